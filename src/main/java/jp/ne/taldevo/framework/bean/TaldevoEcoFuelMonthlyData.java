/*
 * Holds one month's fuel-economy results: the month as a Date, minimum, maximum and average
 * figures, an eco score and an evaluation. A second group under gas_ names holds its own month,
 * user minimum, maximum and average, and a members' average. Both string-taking month setters
 * parse with the pattern "yyyyMM" through Utility.parseDateStringWithFormat and treat null or
 * empty input as no month. Three figure setters turn an empty string into null; the rest keep what
 * they are given.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;

import jp.ne.taldevo.framework.util.Utility;

public class TaldevoEcoFuelMonthlyData implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String errorCode;		// エラーコード
	private String errorMsg;		// エラーメッセージ
	
	private Date drive_month;			// 集計月
	private String nenpi_min;		// 燃費値（月個人最小値）
	private String nenpi_max;		// 燃費値（月個人最大値）
	private String nenpi_ave;		// 燃費値（月個人平均値）
	private String eco_score;		// エコスコア
	private String lifetime_eval;	// LifeTime結果
	
	private Date gas_drive_month;			// 個人平均集計月
	private String gas_user_nenpi_min;
	private String gas_user_nenpi_max;
	private String gas_user_nenpi_ave;
	private String gas_members_nenpi_ave;
	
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
	public Date getDrive_month() {
		return drive_month;
	}
	public void setDrive_month(Date drive_month) {
		this.drive_month = drive_month;
	}
	public void setDrive_month(String drive_month_string) {
		
		// Both null and the empty string leave the month null without calling the parser; any
		// other text, however short, is parsed.
		if (drive_month_string != null && drive_month_string.length() > 0) {
			this.drive_month = Utility.parseDateStringWithFormat(drive_month_string, "yyyyMM");
		} else {
			this.drive_month = null;
		}
	}
	public String getNenpi_min() {
		return nenpi_min;
	}
	public void setNenpi_min(String nenpi_min) {
		
		// An empty string becomes null; the argument must not be null, since equals is called on
		// it. nenpi_max and nenpi_ave are stored as given, so an empty string stays empty there.
		if (!nenpi_min.equals("")) {
			this.nenpi_min = nenpi_min;
		} else {
			this.nenpi_min = null;				
		}
	}
	public String getNenpi_max() {
		return nenpi_max;
	}
	public void setNenpi_max(String nenpi_max) {
		this.nenpi_max = nenpi_max;
	}
	public String getNenpi_ave() {
		return nenpi_ave;
	}
	public void setNenpi_ave(String nenpi_ave) {
		this.nenpi_ave = nenpi_ave;
	}
	public String getEco_score() {
		return eco_score;
	}
	public void setEco_score(String eco_score) {
		this.eco_score = eco_score;
	}
	public String getLifetime_eval() {
		return lifetime_eval;
	}
	public void setLifetime_eval(String lifetime_eval) {
		this.lifetime_eval = lifetime_eval;
	}
	public Date getGas_drive_month() {
		return gas_drive_month;
	}
	public void setGas_drive_month(Date gas_drive_month) {
		this.gas_drive_month = gas_drive_month;
	}

	public void setGas_drive_month(String gas_drive_month_string) {
		if (gas_drive_month_string != null && gas_drive_month_string.length() > 0) {
			this.gas_drive_month = Utility.parseDateStringWithFormat(gas_drive_month_string, "yyyyMM");
		} else {
			this.gas_drive_month = null;
		}
	}
	public String getGas_user_nenpi_min() {
		return gas_user_nenpi_min;
	}
	public void setGas_user_nenpi_min(String gas_user_nenpi_min) {
		
		if (!gas_user_nenpi_min.equals("")) {
			this.gas_user_nenpi_min = gas_user_nenpi_min;
		} else {
			this.gas_user_nenpi_min = null;				
		}
	}
	public String getGas_user_nenpi_max() {
		return gas_user_nenpi_max;
	}
	public void setGas_user_nenpi_max(String gas_user_nenpi_max) {
		this.gas_user_nenpi_max = gas_user_nenpi_max;
	}
	public String getGas_user_nenpi_ave() {
		return gas_user_nenpi_ave;
	}
	public void setGas_user_nenpi_ave(String gas_user_nenpi_ave) {
		this.gas_user_nenpi_ave = gas_user_nenpi_ave;
	}
	public String getGas_members_nenpi_ave() {
		return gas_members_nenpi_ave;
	}
	public void setGas_members_nenpi_ave(String gas_members_nenpi_ave) {
		
		// As with the two _min setters, an empty string becomes null, and a null argument is not
		// accepted because equals is called on it.
		if (!gas_members_nenpi_ave.equals("")) {
			this.gas_members_nenpi_ave = gas_members_nenpi_ave;		
		} else {
			this.gas_members_nenpi_ave = null;
		}
	}
}
