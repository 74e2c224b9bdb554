package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * マイスポットカテゴリーAPIの結果データ
 */
public class MySpotCategoryData implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** ステータス */
	private String status;
	/** エラーコード */
	private String error_code;
	/** カテゴリーリスト */
	private ArrayList<TaldevoMySpotCate> cate;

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
	 * @return カテゴリーリスト
	 */
	public ArrayList<TaldevoMySpotCate> getCate() {
		return cate;
	}

	/**
	 * @param cate カテゴリーリスト
	 */
	public void setCate(ArrayList<TaldevoMySpotCate> cate) {
		this.cate = cate;
	}

}
