package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 逆ジオコードAPIの結果データ
 */
public class TaldevoReverseGeocoder implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** ステータス */
	private String status;
	/** エラーコード */
	private String error_code;
	/** 地名リスト */
	private List<String> name;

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
	 * @return 地名リスト
	 */
	public List<String> getName() {
		return name;
	}

	/**
	 * @param name 地名リスト
	 */
	public void setName(List<String> name) {
		this.name = name;
	}

}
