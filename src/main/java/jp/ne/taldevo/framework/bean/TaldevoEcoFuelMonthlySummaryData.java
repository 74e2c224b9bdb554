/*
 * Carries a set of string-valued readings, an error code and message, one Date and three message
 * strings as a plain serializable holder. Nearly all of it is plain storage; only two setters do
 * more. setAccl_point turns an empty string into null, while the other string setters store their
 * argument as given. The String overload of setDrive_month parses text of the form yyyyMM through
 * Utility before storing it. Nothing fixes an order of calls, and each getter returns whatever was
 * last set.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;

import jp.ne.taldevo.framework.util.Utility;

public class TaldevoEcoFuelMonthlySummaryData implements Serializable {
	/**
	 * Explicit, so the serialization check compares this value rather than one computed from the
	 * shape of the class.
	 */
	private static final long serialVersionUID = 1L;
	
	private String errorCode;
	private String errorMsg;
	
	private String eco_score;	
	private String accl_point;
	private String brake_point;
	private String idol_point;
	
	private String nenpi;
	private String run_len;
	private String run_time;
	private String spd_ave;
	private String fuel;
	private String save_fuel;
	private Date drive_month;
	
	private String accl_msg;
	private String brake_msg;
	private String idol_msg;
	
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
	public String getEco_score() {
		return eco_score;
	}
	public void setEco_score(String eco_score) {
		this.eco_score = eco_score;
	}
	public String getAccl_point() {
		return accl_point;
	}
	public void setAccl_point(String accl_point) {
		// The argument must not be null, since equals is called on it; an empty string is stored
		// as null, so the getter returns either null or a non-empty string.
		if ( accl_point.equals( "" ) == false ) {
			this.accl_point = accl_point;
		} else {
			this.accl_point = null;
		}
	}
	public String getbrake_point() {
		return brake_point;
	}
	public void setbrake_point(String brake_point) {
		this.brake_point = brake_point;
	}
	public String getIdol_point() {
		return idol_point;
	}
	public void setIdol_point(String idol_point) {
		this.idol_point = idol_point;
	}
	public String getNenpi() {
		return nenpi;
	}
	public void setNenpi(String nenpi) {
		this.nenpi = nenpi;
	}
	public String getRun_len() {
		return run_len;
	}
	public void setRun_len(String run_len) {
		this.run_len = run_len;
	}
	public String getRun_time() {
		return run_time;
	}
	public void setRun_time(String run_time) {
		this.run_time = run_time;
	}
	public String getSpd_ave() {
		return spd_ave;
	}
	public void setSpd_ave(String spd_ave) {
		this.spd_ave = spd_ave;
	}
	public String getFuel() {
		return fuel;
	}
	public void setFuel(String fuel) {
		this.fuel = fuel;
	}
	public String getSave_fuel() {
		return save_fuel;
	}
	public void setSave_fuel(String save_fuel) {
		this.save_fuel = save_fuel;
	}
	
	public Date getDrive_month() {
		return drive_month;
	}
	public void setDrive_month(Date drive_month) {
		this.drive_month = drive_month;
	}

	/**
	 * Expects a four-digit year followed by a two-digit month; how malformed text is handled rests
	 * with Utility. Because both overloads take a reference type, a call with a bare null literal
	 * does not compile without a cast to Date or String.
	 */
	public void setDrive_month(String driveMonth) {
		if (driveMonth != null) {
			this.drive_month = Utility.parseDateStringWithFormat(driveMonth, "yyyyMM");
		} else {
			this.drive_month = null;
		}
	}
	
	public String getAccl_msg() {
		return accl_msg;
	}
	public void setAccl_msg(String accl_msg) {
		this.accl_msg = accl_msg;
	}
	
	public String getbrake_msg() {
		return brake_msg;
	}
	public void setbrake_msg(String brake_msg) {
		this.brake_msg = brake_msg;
	}
	
	public String getIdol_msg() {
		return idol_msg;
	}
	public void setIdol_msg(String idol_msg) {
		this.idol_msg = idol_msg;
	}
}
