/*
 * Carries one day's driving summary: acceleration, deceleration and idling points with their
 * messages, an eco score, and figures that mostly come in pairs, one plain and one with a gas_
 * prefix (fuel economy, average speed, distance, time). Every value but the date is a string; the
 * date arrives either as a Date or as text handed to Utility.parseDateStringNoSlashYYYYMMDD. Error
 * code and message fields travel on the same object. Only setAccl_point and setDrive_date(String)
 * alter their input; every other setter stores what it is given.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;

import jp.ne.taldevo.framework.util.Utility;

public class TaldevoEcoFuelDailySummaryData implements Serializable {

	/**
	 * Fixed at 1, so adding a field keeps older serialized copies readable, with the new field
	 * left null.
	 */
	private static final long serialVersionUID = 1L;

	private String errorCode;		// エラーコード
	private String errorMsg;		// エラーメッセージ

	/**
	 * Spelled break_ here, while TaldevoEcoFuelDriveSummaryData uses brake_, so copying between
	 * the two classes must map these names by hand.
	 */
	private String accl_point;		// 加速ポイント
	private String break_point;		// 減速ポイント
	private String idol_point;		// アイドリングポイント
	private String eco_score;		// Ｅｃｏスコア
	private String nenpi;			// 燃費
	private String gas_nenpi;		// ガソリン燃費
	private String spd_ave;			// 平均車速
	private String gas_spd_ave;		// ガソリン平均車速
	/**
	 * The only value kept as a Date, so its string overload must parse before storing.
	 */
	private Date drive_date;		// 車両日付
	private String gas_fuel;		// ガソリン使用量
	private String run_len;			// 走行距離
	private String gas_run_len;		// ガソリン走行距離
	private String run_time;		// 走行時間
	private String gas_run_time;	// ガソリン走行時間
	private String accl_msg;		// 加速メッセージ
	private String break_msg;		// 減速メッセージ
	private String idol_msg;		// アイドリングメッセージ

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
	public String getAccl_point() {
		return accl_point;
	}
	public void setAccl_point(String accl_point) {
		
		// An empty string becomes null; the argument must not be null, since equals is called on
		// it. setBreak_point and setIdol_point take no such step, so an empty value stays empty
		// there.
		if (!accl_point.equals("")) {
			this.accl_point = accl_point;
		} else {
			this.accl_point = null;				
		}
	}
	public String getBreak_point() {
		return break_point;
	}
	public void setBreak_point(String break_point) {
		this.break_point = break_point;
	}
	public String getIdol_point() {
		return idol_point;
	}
	public void setIdol_point(String idol_point) {
		this.idol_point = idol_point;
	}
	public String getEco_score() {
		return eco_score;
	}
	public void setEco_score(String eco_score) {
		this.eco_score = eco_score;
	}
	public String getNenpi() {
		return nenpi;
	}
	public void setNenpi(String nenpi) {
		this.nenpi = nenpi;
	}
	public String getGas_nenpi() {
		return gas_nenpi;
	}
	public void setGas_nenpi(String gas_nenpi) {
		this.gas_nenpi = gas_nenpi;
	}
	public String getSpd_ave() {
		return spd_ave;
	}
	public void setSpd_ave(String spd_ave) {
		this.spd_ave = spd_ave;
	}
	public String getGas_spd_ave() {
		return gas_spd_ave;
	}
	public void setGas_spd_ave(String gas_spd_ave) {
		this.gas_spd_ave = gas_spd_ave;
	}
	public Date getDrive_date() {
		return drive_date;
	}
	public void setDrive_date(Date drive_date) {
		this.drive_date = drive_date;
	}
	public void setDrive_date(String drive_date_string) {
		// Null clears the date; an empty string is not screened out and goes to the parser.
		if (drive_date_string != null) {
			this.drive_date = Utility.parseDateStringNoSlashYYYYMMDD(drive_date_string);
		} else {
			this.drive_date = null;
		}
	}
	public String getGas_fuel() {
		return gas_fuel;
	}
	public void setGas_fuel(String gas_fuel) {
		this.gas_fuel = gas_fuel;
	}
	public String getRun_len() {
		return run_len;
	}
	public void setRun_len(String run_len) {
		this.run_len = run_len;
	}
	public String getGas_run_len() {
		return gas_run_len;
	}
	public void setGas_run_len(String gas_run_len) {
		this.gas_run_len = gas_run_len;
	}
	public String getRun_time() {
		return run_time;
	}
	public void setRun_time(String run_time) {
		this.run_time = run_time;
	}
	public String getGas_run_time() {
		return gas_run_time;
	}
	public void setGas_run_time(String gas_run_time) {
		this.gas_run_time = gas_run_time;
	}
	public String getAccl_msg() {
		return accl_msg;
	}
	public void setAccl_msg(String accl_msg) {
		this.accl_msg = accl_msg;
	}
	public String getBreak_msg() {
		return break_msg;
	}
	public void setBreak_msg(String break_msg) {
		this.break_msg = break_msg;
	}
	public String getIdol_msg() {
		return idol_msg;
	}
	public void setIdol_msg(String idol_msg) {
		this.idol_msg = idol_msg;
	}
	
}
