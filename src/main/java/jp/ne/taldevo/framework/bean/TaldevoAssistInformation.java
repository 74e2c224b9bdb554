/*
 * A serializable bean for one memo entry. It holds string fields for category, name, text, phone
 * number, navi sync flag and no-data marker, plus a reminder Date. The reminder can be set
 * directly as a Date, or from text through the String overload, which parses a year-month-day
 * string.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;

import jp.ne.taldevo.framework.util.Utility;

public class TaldevoAssistInformation implements Serializable{
	private static final long serialVersionUID = 1L;
	private String 			memoKbn;
	private String 			memoName;
	private String			memo;
	private String			phone;
	private Date			remindDate;
	private String 			naviSyncFlg;
	private String			noData;
	
	public String getMemoKbn()
	{
		return this.memoKbn;
	}
	
	public void setMemoKbn(String memoKbn)
	{
		this.memoKbn = memoKbn;
	}

    /**
     * @return memoName
     */
    public String getMemoName() {
        return memoName;
    }

    /**
     * @param memoName セットする memoName
     */
    public void setMemoName(String memoName) {
        this.memoName = memoName;
    }

	public String getMemo()
	{
		return this.memo;
	}
	
	public void setMemo(String memo)
	{
		this.memo = memo;
	}
	
	public String getPhone()
	{
		return this.phone;
	}
	
	public void setPhone(String phone)
	{
		this.phone = phone;
	}
	
	public Date getRemindDate()
	{
		return this.remindDate;
	}
	
	public void setRemindDate(Date remindDate)
	{
		this.remindDate = remindDate;
	}
	
	/**
	 * An empty string clears the reminder to null. Any other text is parsed with
	 * Utility.parseDateStringWithFormat using the pattern "yyyy-MM-dd". A null argument throws
	 * NullPointerException at the equals call.
	 */
	public void setRemindDate(String remindDate) {
		if (!remindDate.equals(""))
		{
			this.remindDate = Utility.parseDateStringWithFormat(remindDate, "yyyy-MM-dd");
			return;
		}
		else
		{
			this.remindDate = null;
		}
	}

    /**
     * @return naviSyncFlg
     */
    public String getNaviSyncFlg() {
        return naviSyncFlg;
    }

    /**
     * @param naviSyncFlg セットする naviSyncFlg
     */
    public void setNaviSyncFlg(String naviSyncFlg) {
        this.naviSyncFlg = naviSyncFlg;
    }

    /**
     * @return noData
     */
    public String getNoData() {
        return noData;
    }

    /**
     * @param noData セットする noData
     */
    public void setNoData(String noData) {
        this.noData = noData;
    }

	@Override
	public String toString() {
		// Unset fields print as "null", and remindDate prints through Date.toString rather than in
		// the yyyy-MM-dd input format.
		return "TaldevoAssistInformation [memoKbn=" + memoKbn
				+ ", memoName=" + memoName + ", memo=" + memo + ", phone="
				+ phone + ", remindDate=" + remindDate + ", naviSyncFlg="
				+ naviSyncFlg + ", noData=" + noData + "]";
	}
	
	
}
