/*
 * Describes a single drive: its number, start and end times, distance, duration, average speed,
 * fuel economy, eco score and fuel figures. Every value is kept as the string it was given except
 * run_time, a Date, whose string overload parses through Utility.parseDateStringWithFormat and
 * clears the field on null.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;

import jp.ne.taldevo.framework.util.Utility;

/**
 * One entry of TaldevoEcoFuelDriveData's ecoFuelDriveList. It has no error fields of its own.
 */
public class TaldevoEcoFuelDriveDataInfo implements Serializable {
	
	private static final long serialVersionUID = 1L;
	
	/**
	 * Held as text; nothing here ties it to the entry's position in the parent list.
	 */
	private String drive_num;		// 運転番号
	private String start_time;		// 開始時刻
	private String end_time;		// 終了時刻
	private String run_len;			// 走行距離
	/**
	 * The only Date field, so it is also the only one whose string overload rewrites input rather
	 * than storing it as given.
	 */
	private Date run_time;
	private String spd_ave;
	private String nenpi;
	private String eco_score;
	private String fuel;
	private String save_fuel;

	public String getDrive_num() {
		return drive_num;
	}
	public void setDrive_num(String drive_num) {
		this.drive_num = drive_num;
	}
	public String getStart_time() {
		return start_time;
	}
	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}
	public String getEnd_time() {
		return end_time;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public String getRun_len() {
		return run_len;
	}
	public void setRun_len(String run_len) {
		this.run_len = run_len;
	}
	public Date getRun_time() {
		return run_time;
	}
	public void setRun_time(Date run_time) {
		this.run_time = run_time;
	}
	public void setRun_time(String run_time_string) {
		// The pattern here is "h:mm" with a lowercase h, whereas setDrive_time(String) in
		// TaldevoEcoFuelDriveSummaryData passes "H:mm". An empty string is not screened out and
		// reaches the parser.
		if (run_time_string != null) {
			this.run_time = Utility.parseDateStringWithFormat(run_time_string, "h:mm");
		} else {
			this.run_time = null;
		}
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

}
