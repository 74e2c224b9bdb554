package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * マイスポット取得APIの結果データ
 */
public class TaldevoMySpot implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** ステータス */
	private String status;
	/** エラーコード */
	private String error_code;
	/** マイスポットリスト */
	private List<TaldevoMySpotPoint> point;
	/** カテゴリーリスト */
	private List<TaldevoMySpotCate> categori;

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
	 * @return マイスポットリスト
	 */
	public List<TaldevoMySpotPoint> getPoint() {
		return point;
	}

	/**
	 * @param point マイスポットリスト
	 */
	public void setPoint(List<TaldevoMySpotPoint> point) {
		this.point = point;
	}

	/**
	 * @return カテゴリーリスト
	 */
	public List<TaldevoMySpotCate> getCategori() {
		return categori;
	}

	/**
	 * @param categori カテゴリーリスト
	 */
	public void setCategori(List<TaldevoMySpotCate> categori) {
		this.categori = categori;
	}

}
