/*
 * The list is stored and returned as the same reference, with no copy made here, so later changes
 * a caller makes to it show through this object. drive_times is separate text, and nothing here
 * keeps it equal to the list's size.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import jp.ne.taldevo.framework.util.Utility;

/**
 * One day's drives: the date, drive_times and one TaldevoEcoFuelDriveDataInfo per drive.
 */
public class TaldevoEcoFuelDriveData implements Serializable {
	private static final long serialVersionUID = 1L;

	private String errorCode;		// エラーコード
	private String errorMsg;		// エラーメッセージ
	
	private Date drive_date;		// 車両日付
	/**
	 * Text, not a number, so no range or format check is made when it is set.
	 */
	private String drive_times;		// 運転回数
	private List<TaldevoEcoFuelDriveDataInfo> ecoFuelDriveList; // エコ運転リスト

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	public Date getDrive_date() {
		return drive_date;
	}

	public void setDrive_date(Date drive_date) {
		this.drive_date = drive_date;
	}

	public void setDrive_date(String drive_date_string) {
		// Null clears the date; any other string, an empty one included, goes to
		// Utility.parseDateStringNoSlashYYYYMMDD.
		if (drive_date_string != null) {
			this.drive_date = Utility.parseDateStringNoSlashYYYYMMDD(drive_date_string);
		} else {
			this.drive_date = null;
		}
	}

	public String getDrive_times() {
		return drive_times;
	}

	public void setDrive_times(String drive_times) {
		this.drive_times = drive_times;
	}

	public List<TaldevoEcoFuelDriveDataInfo> getEcoFuelDriveList() {
		return ecoFuelDriveList;
	}

	public void setEcoFuelDriveList(List<TaldevoEcoFuelDriveDataInfo> ecoFuelDriveList) {
		this.ecoFuelDriveList = ecoFuelDriveList;
	}
	
}
