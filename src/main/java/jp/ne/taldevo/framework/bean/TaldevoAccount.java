/*
 * A serializable bean for one user account: its category, car name, car nickname and entry date.
 * Both constructors set the category through setInitValue. One takes the category directly; the
 * other first converts an authenticator user division with getCategoryFromUserDivision. The car
 * name and nickname are read and written through their getters and setters. SetEntryDate stamps
 * the current time, and clearEntryDate or clearData remove it.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Calendar;

import jp.ne.taldevo.framework.api.TaldevoAuthenticate;

public class TaldevoAccount implements Serializable {

    private static final long serialVersionUID = 1L;
	
	private userCategory accountCategory;
	private String carName;      //車の名前
	private String carNickName;  //車のニックネーム
	private Calendar entryDate;

	public TaldevoAccount(TaldevoAuthenticate.TaldevoAuthenticatorUserDivision userCategory,
							String carName,
							String carNickName) {
		// The division is mapped before it is stored, so a division other than the three compared
		// in getCategoryFromUserDivision leaves the category null.
		setInitValue(getCategoryFromUserDivision(userCategory));
	}
	
	public TaldevoAccount(userCategory uCategory,
							String carName,
							String carNickName) {
		setInitValue(uCategory);
	}

	private void setInitValue(userCategory uCategory)
	{
		// ユーザカテゴリ
		this.accountCategory = uCategory; 
	}
	
	/**
	 * Compares the division against Lite, Premium and Moto in that order. A null argument throws
	 * NullPointerException at the first equals call.
	 */
	private userCategory getCategoryFromUserDivision(TaldevoAuthenticate.TaldevoAuthenticatorUserDivision userAuthType)
	{
		userCategory returnValue = null;
		
		if(userAuthType.equals(TaldevoAuthenticate.TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionLite))
		{
			returnValue = userCategory.Linc;
		}
		else if(userAuthType.equals(TaldevoAuthenticate.TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionPremium))
		{
			returnValue = userCategory.Preminum;
		}
		else if(userAuthType.equals(TaldevoAuthenticate.TaldevoAuthenticatorUserDivision.TaldevoAuthenticatorUserDivisionMoto))
		{
			returnValue = userCategory.Moto;
		}
		
		// Stays null when no branch matched.
		return returnValue;
	}
	
	// ユーザカテゴリ
	public enum userCategory
	{
		/**
		 * The numbers 1, 2 and 3 are what getValue returns and what getEnum matches against.
		 */
		Preminum(1),     //定額＆Moto定額
		Linc(2),    		//Lincユーザ
		Moto(3);    		//定額＆Moto従量
		;

		private int mValue = 0;
		
		public int getValue() {
			return mValue;
		}
		
		private userCategory(int value) {
			this.mValue = value;
		}
		
		/**
		 * Compares value with each constant's getValue in turn; for example getEnum(2) returns
		 * Linc, while 0 or 4 returns null. It is an instance method, so it must be called on some
		 * constant.
		 */
		public userCategory getEnum(int value)	{
			userCategory retValue = null;
			if(userCategory.Preminum.getValue() == value)
			{
				retValue = userCategory.Preminum;
			}
			else if(userCategory.Linc.getValue() == value)
			{
				retValue = userCategory.Linc;
			}
			else if(userCategory.Moto.getValue() == value)
			{
				retValue = userCategory.Moto;
			}
			return retValue;
		}
	}
	
	public void setAccountCategory(userCategory accountCategory) {
		this.accountCategory = accountCategory;
	}
	
	public userCategory getAccountCategory() {
		return accountCategory;
	}

	public void setCarName(String carName) {
		this.carName = carName;
	}

	public String getCarName() {
		return carName;
	}

	public void setCarNickName(String carNickName) {
		this.carNickName = carNickName;
	}

	public String getCarNickName() {
		return carNickName;
	}

	
	/**
	 * エントリー日の設定
	 */
	public void SetEntryDate() {
		// Calendar.getInstance captures the current time in the default time zone and locale.
		this.entryDate = Calendar.getInstance();
	}
	/**
	 * エントリー日付の取得
	 * @return entryDate
	 */
	public Calendar getEntryDate() {
		return entryDate;
	}
	/**
	 * エントリー日付情報の破棄
	 */
	public void clearEntryDate() {
		this.entryDate = null;
	}
	/**
	 * Category and entry date become null, but the names become empty strings, so getCarName and
	 * getCarNickName return "" rather than null afterwards.
	 */
	public void clearData() {
		accountCategory = null;
		
		carName = "";
		carNickName = "";
		
		entryDate = null;
	}
}
