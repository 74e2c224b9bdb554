package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * 購入オプションの延長情報
 */
public class PurchaseOptionManagerExtendData implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** ID */
	private String id;
	/** 月数 */
	private String month;

	/**
	 * @return ID
	 */
	public String getId() {
		return id;
	}

	/**
	 * @param id ID
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @return 月数
	 */
	public String getMonth() {
		return month;
	}

	/**
	 * @param month 月数
	 */
	public void setMonth(String month) {
		this.month = month;
	}

}
