package jp.ne.taldevo.framework.bean;

import java.util.List;

import jp.ne.taldevo.framework.ui.ActivityParamIF;

/**
 * Bean for PurchaseOptionManager.
 */
public class PurchaseOptionManagerData implements ActivityParamIF {
	
	protected static final long serialVersionUID = 1L;
	
	/**
	 * All state values are kept as raw strings. Nothing in this class checks or converts them.
	 */
	protected String status;		/* ステータス */
	protected String available;		/* 利用可否 */
	protected String reason;		/* 利用不可理由 */
	protected String error_code;	/* エラーコード */
	protected String available_date;/* 購入可能日 */
	protected String start_date;	/* 契約開始日 **/
	protected List<PurchaseOptionManagerUsufructData> usufruct_list; /** 利用権情報 */
	protected List<PurchaseOptionManagerExtendData> extend_list; /** 延長オプション情報 */
	/**
	 * Holds a single PurchaseOptionManagerTotalData object, not a collection. It is null until
	 * set.
	 */
	protected PurchaseOptionManagerTotalData total_list; /** 合計情報 */
	
	/**
	 * Method to get status.
	 * @return --- status.
	 */
	public String getStatus() {
		return status;
	}
	
	/**
	 * Method to set status.
	 * @param status : status.
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	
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
	 * Method to get reason.
	 * @return --- reason.
	 */
	public String getReason() {
		return reason;
	}
	
	/**
	 * Method to set reason.
	 * @param reason : reason.
	 */
	public void setReason_id(String reason) {
		this.reason = reason;
	}

	/**
	 * Method to get error code.
	 * @return --- error code.
	 */
	public String getErrorCode() {
		return error_code;
	}

	/**
	 * Method to set error code.
	 * @param error_code : error code.
	 */
	public void setErrorCode(String error_code) {
		this.error_code = error_code;
	}
	
	/**
	 * Method to get available date.
	 * @return --- available date.
	 */
	public String getAvailable_date() {
		return available_date;
	}

	/**
	 * Method to set available date.
	 * @param available_date : available date.
	 */
	public void setAvailable_date(String available_date) {
		this.available_date = available_date;
	}
	
	/**
	 * Method to get start date.
	 * @return --- start date.
	 */
	public String getStart_date() {
		return start_date;
	}

	/**
	 * Method to set start date.
	 * @param start_date : start date.
	 */
	public void setStart_date(String start_date) {
		this.start_date = start_date;
	}
	
	/**
	 * Method to get usufruct_list.
	 * @return --- usufruct list.
	 */
	public List<PurchaseOptionManagerUsufructData> getUsufruct_list() {
		return usufruct_list;
	}

	/**
	 * Method to set usufruct_list.
	 * @param usufruct_list : usufruct list.
	 */
	public void setUsufruct_list(List<PurchaseOptionManagerUsufructData> usufruct_list) {
		this.usufruct_list = usufruct_list;
	}

	/**
	 * Method to get extend_list.
	 * @return --- extend list.
	 */
	public List<PurchaseOptionManagerExtendData> getExtend_list() {
		return extend_list;
	}

	/**
	 * Method to set extend_list.
	 * @param extend_list : extend list.
	 */
	public void setExtend_list(List<PurchaseOptionManagerExtendData> extend_list) {
		this.extend_list = extend_list;
	}

	/**
	 * Method to get total_list.
	 * @return --- total list.
	 */
	public PurchaseOptionManagerTotalData getTotal_list() {
		return total_list;
	}

	/**
	 * Method to set total_list.
	 * @param total_list : total list.
	 */
	public void setTotal_list(PurchaseOptionManagerTotalData total_list) {
		this.total_list = total_list;
	}
	
}
