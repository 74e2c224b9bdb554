package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * ドライブスポット履歴取得APIの結果データ
 */
public class TaldevoDSpotHistory implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** ステータス */
	private String status;
	/** エラーコード */
	private String error_code;
	/** 履歴地点リスト */
	private List<TaldevoDSpotHistoryPoint> point;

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
	 * @return 履歴地点リスト
	 */
	public List<TaldevoDSpotHistoryPoint> getPoint() {
		return point;
	}

	/**
	 * @param point 履歴地点リスト
	 */
	public void setPoint(List<TaldevoDSpotHistoryPoint> point) {
		this.point = point;
	}

}
