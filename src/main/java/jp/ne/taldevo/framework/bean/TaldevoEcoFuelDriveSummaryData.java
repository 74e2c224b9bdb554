/*
 * Holds a driving summary for one date: start and end times, a drive time held as a Date, a count,
 * acceleration, braking and idling points and messages, and the eco score, fuel economy, fuel
 * used, distance and average speed. Two string overloads turn text into Dates:
 * setDrive_date(String) through Utility.parseDateStringNoSlashYYYYMMDD and setDrive_time(String)
 * through Utility.parseDateStringWithFormat, both clearing their field on null. setAccl_point
 * instead maps an empty string to null. toString prints fields in declaration order.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;

import jp.ne.taldevo.framework.util.Utility;

public class TaldevoEcoFuelDriveSummaryData implements Serializable {
	/**
	 * Fixed at 1, so the serialized form stays readable after fields are added, and those come
	 * back null.
	 */
	private static final long serialVersionUID = 1L;

	private String errorCode;		// エラーコード
	private String errorMsg;		// エラーメッセージ
	
	private Date drive_date;		// 車両日付
	private String start_time;		// 開始時刻
	private String end_time;		// 終了時刻
	/**
	 * The only time value held as a Date; start_time and end_time stay as the text they were
	 * given.
	 */
	private Date drive_time;		// 運転時間
	private String drive_num;		// 出庫回数
	private String accl_point;		// エコ評価加速の合計ポイント
	private String brake_point;		// エコ評価ブレーキの合計ポイント
	private String idol_point;		// エコ評価アイドリングの合計ポイント
	private String accl_msg;		// エコ評価加速のメッセージ
	private String brake_msg;		// エコ評価ブレーキのメッセージ
	private String idol_msg;		// エコ評価アイドリングのメッセージ
	private String eco_score;		// エコスコア
	private String nenpi;			// 燃費
	private String fuel;			// 使用燃料給油量
	private String run_len;			// 日の走行距離
	private String spd_ave;			// 日の平均速度
	
	/**
	 * Explicit no-argument constructor; every field starts null and can be filled only through the
	 * setters.
	 */
	public TaldevoEcoFuelDriveSummaryData() {
		
	}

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
		// Null clears the date; an empty string is not screened out and goes to the parser, unlike
		// the empty-string rule in setAccl_point.
		if (drive_date_string != null) {
			this.drive_date = Utility.parseDateStringNoSlashYYYYMMDD(drive_date_string);
		} else {
			this.drive_date = null;
		}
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

	public Date getDrive_time() {
		return drive_time;
	}

	public void setDrive_time(Date drive_time) {
		this.drive_time = drive_time;
	}

	public void setDrive_time(String drive_time_string) {
		// Hours and minutes, in the colon form TaldevoEcoFuelDriveDataInfo reads for run_time. Null
		// clears it, while an empty string is still parsed.
		if (drive_time_string != null) {
			this.drive_time = Utility.parseDateStringWithFormat(drive_time_string, "H:mm");
		} else {
			this.drive_time = null;
		}
	}

	public String getDrive_num() {
		return drive_num;
	}

	public void setDrive_num(String drive_num) {
		this.drive_num = drive_num;
	}

	public String getAccl_point() {
		return accl_point;
	}

	public void setAccl_point(String accl_point) {
		// An empty string is stored as null, so toString then omits the field; the argument must
		// not be null, since equals is called on it. setBrake_point and setIdol_point keep an
		// empty string, which toString prints as "brake_point=, ".
		if (!accl_point.equals("")) {
			this.accl_point = accl_point;
		} else {
			this.accl_point = null;
		}
	}

	public String getBrake_point() {
		return brake_point;
	}

	public void setBrake_point(String brake_point) {
		this.brake_point = brake_point;
	}

	public String getIdol_point() {
		return idol_point;
	}

	public void setIdol_point(String idol_point) {
		this.idol_point = idol_point;
	}

	public String getAccl_msg() {
		return accl_msg;
	}

	public void setAccl_msg(String accl_msg) {
		this.accl_msg = accl_msg;
	}

	public String getBrake_msg() {
		return brake_msg;
	}

	public void setBrake_msg(String brake_msg) {
		this.brake_msg = brake_msg;
	}

	public String getIdol_msg() {
		return idol_msg;
	}

	public void setIdol_msg(String idol_msg) {
		this.idol_msg = idol_msg;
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

	public String getFuel() {
		return fuel;
	}

	public void setFuel(String fuel) {
		this.fuel = fuel;
	}

	public String getRun_len() {
		return run_len;
	}

	public void setRun_len(String run_len) {
		this.run_len = run_len;
	}

	public String getSpd_ave() {
		return spd_ave;
	}

	public void setSpd_ave(String spd_ave) {
		this.spd_ave = spd_ave;
	}

	/**
	 * Null fields are left out entirely. Every field but spd_ave is followed by ", ", so with only
	 * errorCode "E1" set the result is "TaldevoEcoFuelDriveSummaryData [errorCode=E1, ]".
	 */
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TaldevoEcoFuelDriveSummaryData [");
		if (errorCode != null)
			builder.append("errorCode=").append(errorCode).append(", ");
		if (errorMsg != null)
			builder.append("errorMsg=").append(errorMsg).append(", ");
		// A Date is appended through its own toString, so the output shows Date's default text
		// form, not the string it was parsed from.
		if (drive_date != null)
			builder.append("drive_date=").append(drive_date).append(", ");
		if (start_time != null)
			builder.append("start_time=").append(start_time).append(", ");
		if (end_time != null)
			builder.append("end_time=").append(end_time).append(", ");
		// drive_time also prints in Date's full default form, so a value parsed from hours and
		// minutes appears with a full date and time zone.
		if (drive_time != null)
			builder.append("drive_time=").append(drive_time).append(", ");
		if (drive_num != null)
			builder.append("drive_num=").append(drive_num).append(", ");
		if (accl_point != null)
			builder.append("accl_point=").append(accl_point).append(", ");
		if (brake_point != null)
			builder.append("brake_point=").append(brake_point).append(", ");
		if (idol_point != null)
			builder.append("idol_point=").append(idol_point).append(", ");
		if (accl_msg != null)
			builder.append("accl_msg=").append(accl_msg).append(", ");
		if (brake_msg != null)
			builder.append("brake_msg=").append(brake_msg).append(", ");
		if (idol_msg != null)
			builder.append("idol_msg=").append(idol_msg).append(", ");
		if (eco_score != null)
			builder.append("eco_score=").append(eco_score).append(", ");
		if (nenpi != null)
			builder.append("nenpi=").append(nenpi).append(", ");
		if (fuel != null)
			builder.append("fuel=").append(fuel).append(", ");
		if (run_len != null)
			builder.append("run_len=").append(run_len).append(", ");
		if (spd_ave != null)
			builder.append("spd_ave=").append(spd_ave);
		builder.append("]");
		return builder.toString();
	}
	
}
