/*
 * Carries one drive-log status record: user info, title, main text, start and end times, an error
 * code and message, an interval and a log hour. Each field is a string except the two times. Each
 * time can be set from a Date or from a "yyyyMMddHHmmss" string parsed by
 * Utility.parseDateStringWithFormat.
 */
package jp.ne.taldevo.framework.bean;

import java.util.Date;

import jp.ne.taldevo.framework.util.Utility;

public class TaldevoDriveLogStatus {

	private String userinfo;

	private String title;


	private String main_text;

	private Date start_time;

	private Date end_time;

	private String error_code;

	private String error_msg;

	private String interval;

	private String log_hour;

	public String getUserInfo() {
		return userinfo;
	}

	public void setUserInfo(String userinfo) {
		this.userinfo = userinfo;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getMainText() {
		return main_text;
	}

	public void setMainText(String main_text) {
		this.main_text = main_text;
	}

	public Date getStartTime() {
		return start_time;
	}

	public void setStartTime(Date start_time) {
		this.start_time = start_time;
	}

	/**
	 * A null or empty string is ignored, so an earlier start_time is kept rather than cleared. A
	 * bare null literal does not compile here because both overloads match, so cast it to Date to
	 * clear the time.
	 */
	public void setStartTime(String startTime) {
		if (startTime != null && startTime.length() != 0) {
			this.start_time = Utility.parseDateStringWithFormat(startTime, "yyyyMMddHHmmss");
		}
	}

	public Date getEndTime() {
		return end_time;
	}

	public void setEndTime(Date end_time) {
		this.end_time = end_time;
	}

	/**
	 * Works like setStartTime(String): a null or empty input keeps the old end_time, and a bare
	 * null literal needs a cast to pick an overload.
	 */
	public void setEndTime(String endTime) {
		if (endTime != null && endTime.length() != 0) {
			this.end_time = Utility.parseDateStringWithFormat(endTime, "yyyyMMddHHmmss");
		}
	}

	public String getErrCode() {
		return error_code;
	}

	public void setErrCode(String error_code) {
		this.error_code= error_code;
	}

	public String getErrMsg() {
		return error_msg;
	}

	public void setErrMsg(String error_msg) {
		this.error_msg = error_msg;
	}

	public String getInterval() {
		return interval;
	}

	public void setInterval(String interval) {
		this.interval = interval;
	}

	public String getLogHour() {
		return log_hour;
	}

	public void setLogHour(String log_hour) {
		this.log_hour = log_hour;
	}



}
