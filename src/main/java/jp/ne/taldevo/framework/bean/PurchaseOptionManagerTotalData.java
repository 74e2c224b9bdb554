package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * 購入オプションの合計情報
 */
public class PurchaseOptionManagerTotalData implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 月数 */
	private String month;
	/** 件数 */
	private String count;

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

	/**
	 * @return 件数
	 */
	public String getCount() {
		return count;
	}

	/**
	 * @param count 件数
	 */
	public void setCount(String count) {
		this.count = count;
	}

}
