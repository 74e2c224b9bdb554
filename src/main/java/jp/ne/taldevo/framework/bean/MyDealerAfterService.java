/*
 * Serializable record of a memo kind, a memo name and an optional reminder date, which can be
 * supplied either as a Date or as text.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;

import jp.ne.taldevo.framework.util.Utility;

public class MyDealerAfterService implements Serializable {
	private static final long serialVersionUID = 1L;
	private String memoKbn;
	private String memoName;
	private Date remindDate;

	public String getMemoKbn() {
		return memoKbn;
	}

	public void setMemoKbn(String memoKbn) {
		this.memoKbn = memoKbn;
	}

	public String getMemoName() {
		return memoName;
	}

	public void setMemoName(String memoName) {
		this.memoName = memoName;
	}

	public Date getRemindDate() {
		return remindDate;
	}

	public void setRemindDate(Date remindDate) {
		this.remindDate = remindDate;
	}

	public void setRemindDate(String remindDate) {
		// The string must not be null, because equals is called on it. An empty string clears the
		// date, and any other text is parsed as year-month-day.
		if (!remindDate.equals("")) {
			this.remindDate = Utility.parseDateStringWithFormat(remindDate, "yyyy-MM-dd");
		} else {
			this.remindDate = null;
		}
	}
}
