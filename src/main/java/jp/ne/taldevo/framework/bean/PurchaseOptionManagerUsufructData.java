package jp.ne.taldevo.framework.bean;

/**
 * Bean for PurchaseOptionManager.
 */
public class PurchaseOptionManagerUsufructData {
	
	/** ｛UsufructList｝ */
	private String available;			/** 利用可否 */
	/**
	 * One entry of PurchaseOptionManagerData's usufruct list. It carries its own available,
	 * available_date and start_date alongside the parent's fields of the same names.
	 */
	private String disable_reason;		/** 利用不可理由 */
	private String platform_id;			/** プラットフォーム識別ID */
	private String available_date;		/** 購入可能日 */
	private String start_date;			/** 契約開始日 */
	
	/**
	 * Method to get available.
	 * @return --- available.
	 */
	public String getAvailable() {
		return available;
	}
	
	/**
	 * Method to set available.
	 * @param available --- available.
	 */
	public void setAvailable(String available) {
		this.available = available;
	}
	
	/**
	 * Method to get disable_reason.
	 * @return --- disable_reason.
	 */
	public String getDisable_reason() {
		return disable_reason;
	}
	
	/**
	 * Method to set disable_reason.
	 * @param disable_reason : disable_reason.
	 */
	public void setDisable_reason(String disable_reason) {
		this.disable_reason = disable_reason;
	}
	
	/**
	 * Method to get platform_id.
	 * @return --- platform_id.
	 */
	public String getPlatform_id() {
		return platform_id;
	}
	
	/**
	 * Method to set platform_id.
	 * @param platform_id : platform_id.
	 */
	public void setPlatform_id(String platform_id) {
		this.platform_id = platform_id;
	}

	/**
	 * Method to get available_date.
	 * @return --- available_date.
	 */
	public String getAvailable_date() {
		// Dates are held as text exactly as set, with no parsing or format check.
		return available_date;
	}

	/**
	 * Method to set available_date.
	 * @param available_date : available_date.
	 */
	public void setAvailable_date(String available_date) {
		this.available_date = available_date;
	}

	/**
	 * Method to get start_date.
	 * @return --- start_date.
	 */
	public String getStart_date() {
		return start_date;
	}

	/**
	 * Method to set start_date.
	 * @param start_date : start_date.
	 */
	public void setStart_date(String start_date) {
		// Stored unchecked; nothing relates it to available_date.
		this.start_date = start_date;
	}

}
