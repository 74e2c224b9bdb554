/*
 * Holds one day's fuel-economy figures as strings, with two Date fields, plus an error code and
 * message carried on the same object. A second group under gas_ names holds its own date and two
 * further figures, one ending in user_nenpi and one in members_nenpi. Each string-taking date
 * setter passes its text to Utility.parseDateStringNoSlashYYYYMMDD. The setters screen input in
 * different ways: some map an empty string to null, one checks for null, and the rest store what
 * they are given.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;

import jp.ne.taldevo.framework.util.Utility;

public class TaldevoEcoFuelDailyData implements Serializable
{
	/**
	 * Fixed at 1, so copies serialized before a field is added still read back, with the new field
	 * left null.
	 */
	private static final long serialVersionUID = 1L;
	
	private String errorCode;		// エラーコード
	private String errorMsg;		// エラーメッセージ
	
	private Date drive_date;		// 集計日
	private String run_len;			// 走行距離
	private String run_time;		// 走行時間
	private String spd_ave;			// 平均走行速度
	private String nenpi;			// 燃費値
	private String eco_score;		// エコスコア
	private String fuel;			// 使用給油量
	private String save_fuel;		// 節約給油量
	private String lifetime_eval;	// LifeTime結果
	
	private Date gas_drive_date;			// 個人平均集計日
	private String gas_user_nenpi;
	private String gas_members_nenpi;
	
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
	/**
	 * String overload: an empty string clears the date and any other text goes to the parser. The
	 * argument must not be null, because equals is called on it.
	 */
	public void setDrive_date(String date) {
		
		if (!date.equals("")) {
			this.drive_date = Utility.parseDateStringNoSlashYYYYMMDD(date);
		} else {
			this.drive_date = null;
		}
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
	public String getNenpi() {
		return nenpi;
	}
	public void setNenpi(String nenpi) {
		this.nenpi = nenpi;
	}
	public String getEco_score() {
		return eco_score;
	}
	public void setEco_score(String eco_score) {
		this.eco_score = eco_score;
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
	public String getLifetime_eval() {
		return lifetime_eval;
	}
	public void setLifetime_eval(String lifetime_eval) {
		this.lifetime_eval = lifetime_eval;
	}
	public Date getGas_drive_date() {
		return gas_drive_date;
	}
	public void setGas_drive_date(Date gas_drive_date) {
		this.gas_drive_date = gas_drive_date;
	}
	/**
	 * gas_drive_date_stringにNULLが渡されるときnull表示する
	 * @param gas_drive_date_string
	 */
	public void setGas_drive_date(String gas_drive_date_string) {
		// Unlike setDrive_date(String), an empty string is not screened out here and is handed to
		// the parser.
		if (gas_drive_date_string != null) {
			this.gas_drive_date = Utility.parseDateStringNoSlashYYYYMMDD(gas_drive_date_string);
		} else {
			this.gas_drive_date = null;
		}
	}
	public String getGas_user_nenpi() {
		return gas_user_nenpi;
	}
	public void setGas_user_nenpi(String gas_user_nenpi) {
		this.gas_user_nenpi = gas_user_nenpi;
	}
	public String getGas_members_nenpi() {
		return gas_members_nenpi;
	}
	public void setGas_members_nenpi(String gas_members_nenpi) {
		
		// An empty string is stored as null, so a caller sees null both when the value was never
		// set and when it was set empty. The argument must not be null, since equals is called on
		// it; gas_user_nenpi takes no such step.
		if (!gas_members_nenpi.equals("")) {
			this.gas_members_nenpi = gas_members_nenpi;
		} else {
			this.gas_members_nenpi = null;				
		}
	}

}
