package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * 緊急連絡先データ
 */
public class TaldevoEmergencyContactData implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** メモ区分 */
	private Integer memoKbn;
	/** メモ名 */
	private String memoName;
	/** メモ */
	private String memo;
	/** 電話番号 */
	private String phone;

	/**
	 * @return メモ区分
	 */
	public Integer getMemoKbn() {
		return memoKbn;
	}

	/**
	 * @param memoKbn メモ区分
	 */
	public void setMemoKbn(Integer memoKbn) {
		this.memoKbn = memoKbn;
	}

	/**
	 * @return メモ名
	 */
	public String getMemoName() {
		return memoName;
	}

	/**
	 * @param memoName メモ名
	 */
	public void setMemoName(String memoName) {
		this.memoName = memoName;
	}

	/**
	 * @return メモ
	 */
	public String getMemo() {
		return memo;
	}

	/**
	 * @param memo メモ
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}

	/**
	 * @return 電話番号
	 */
	public String getPhone() {
		return phone;
	}

	/**
	 * @param phone 電話番号
	 */
	public void setPhone(String phone) {
		this.phone = phone;
	}

}
