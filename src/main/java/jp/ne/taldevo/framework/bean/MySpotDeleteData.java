package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * マイスポット削除APIの結果データ
 */
public class MySpotDeleteData implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** ステータス */
	private String status;
	/** エラーコード */
	private String error_code;
	/** 削除したマイスポットID */
	private ArrayList<String> point_num;

	/**
	 * @return ステータス
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status ステータス
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * @return エラーコード
	 */
	public String getError_code() {
		return error_code;
	}

	/**
	 * @param error_code エラーコード
	 */
	public void setError_code(String error_code) {
		this.error_code = error_code;
	}

	/**
	 * @return 削除したマイスポットID
	 */
	public ArrayList<String> getPoint_num() {
		return point_num;
	}

	/**
	 * @param point_num 削除したマイスポットID
	 */
	public void setPoint_num(ArrayList<String> point_num) {
		this.point_num = point_num;
	}

}
