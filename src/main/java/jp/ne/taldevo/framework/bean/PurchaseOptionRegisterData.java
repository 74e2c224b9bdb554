package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * 購入オプション登録APIの結果データ
 */
public class PurchaseOptionRegisterData implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** ステータス */
	private String status;
	/** エラーコード */
	private String errorCode;
	/** 利用可否 */
	private String available;
	/** 利用期限 */
	private String available_date;
	/** 利用開始日 */
	private String start_date;
	/** サービスID */
	private String service_id;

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
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * @param errorCode エラーコード
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @return 利用可否
	 */
	public String getAvailable() {
		return available;
	}

	/**
	 * @param available 利用可否
	 */
	public void setAvailable(String available) {
		this.available = available;
	}

	/**
	 * @return 利用期限
	 */
	public String getAvailable_date() {
		return available_date;
	}

	/**
	 * @param available_date 利用期限
	 */
	public void setAvailable_date(String available_date) {
		this.available_date = available_date;
	}

	/**
	 * @return 利用開始日
	 */
	public String getStart_date() {
		return start_date;
	}

	/**
	 * @param start_date 利用開始日
	 */
	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}

	/**
	 * @return サービスID
	 */
	public String getService_id() {
		return service_id;
	}

	/**
	 * @param service_id サービスID
	 */
	public void setService_id(String service_id) {
		this.service_id = service_id;
	}

}
