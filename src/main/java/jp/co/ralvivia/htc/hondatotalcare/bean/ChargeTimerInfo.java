/*
 * Holds one charge-timer setting: enable flags, which timer slot is selected, start and end times,
 * and a charge mode of "full" or "time". Times are read as "HHmm" text, where null or "9999" means
 * unset. The mode setter accepts either the numeric or the word form but stores the word.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 充電タイマー情報Bean
 */
public  class ChargeTimerInfo {
	private static final String DATE_UNSETTING = "9999";
	private static final String DATE_PATTERN = "HHmm";

	public  static final String TIMER_MODE_FULL_NUM = "0";
	public  static final String TIMER_MODE_TIME_NUM = "1";
	public  static final String TIMER_MODE_FULL_STR = "full";
	public  static final String TIMER_MODE_TIME_STR = "time";
	public  static final String SETTING_MODE_OFF = "0";
	public  static final String SETTING_MODE_TIMER1 = "1";
	public  static final String SETTING_MODE_TIMER2 = "2";

	/** 充電タイマー有効/無効 */
	private boolean timer_valid = false;
	/** タイマーの設定[0：なし/ 1:タイマー1/ 2:タイマー2 */
	private String current_timer_setting = SETTING_MODE_OFF;

	/** 充電開始時間 */
	private Date start_time = new Date(0,0,0,0,0);
	/** 充電終了時間 */
	private Date end_time = new Date(0,0,0,0,0);
	/** 充電設定 */
	private String mode = TIMER_MODE_FULL_STR;

	private boolean timer1_valid =false;

	public boolean isTimer_valid() {
		return timer_valid;
	}
	public void setTimer_valid(boolean timer_valid) {
		this.timer_valid = timer_valid;
	}
	public String getCurrent_timer_setting() {
		return current_timer_setting;
	}
	public void setCurrent_timer_setting(String current_timer_setting) {
		this.current_timer_setting = current_timer_setting;
	}
	public Date getStart_time() {
		return start_time;
	}
	public void setStart_time(Date start_time) {
		this.start_time = start_time;
	}
	public void setStart_time(String start_time) {
		// Null or "9999" resets the hours and minutes of the existing Date in place, so a Date
		// passed earlier through setStart_time(Date) is changed for its other holders too; parse
		// failures are printed and leave the time unchanged.
		if(start_time != null && !start_time.equals(DATE_UNSETTING)) {
				SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
				try {
					this.start_time = sdf.parse(start_time);
				} catch (ParseException e) {
					e.printStackTrace();
				}
		}
		else {
			this.start_time.setHours(0);
			this.start_time.setMinutes(0);
		}
	}
	public Date getEnd_time() {
		return end_time;
	}
	public void setEnd_time(Date end_time) {
		this.end_time = end_time;
	}
	public void setEnd_time(String end_time) {
		// Same rules as setStart_time, applied to the end time.
		if(end_time != null && !end_time.equals(DATE_UNSETTING)) {
			SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
			try {
				this.end_time = sdf.parse(end_time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
		else {
			this.end_time.setHours(0);
			this.end_time.setMinutes(0);
		}
	}

	public boolean isTimer1_valid() {
		return timer1_valid;
	}
	public void setTimer1_valid(boolean timer1_valid) {
		this.timer1_valid = timer1_valid;
	}

	public String getMode() {
		return mode;
	}
	public void setMode(String modeName) {
		// "1" or "time" select end-time mode; any other value, including "0", "full" or an unknown
		// code, falls back to full charge, and null throws NullPointerException.
		if(modeName.equals(TIMER_MODE_TIME_NUM) || modeName.equals(TIMER_MODE_TIME_STR)) {
			this.mode = TIMER_MODE_TIME_STR;	// 完了時刻指定
		}
		else {
			this.mode = TIMER_MODE_FULL_STR;	// 満充電
		}
	}

	public void changeMode() {
		// Toggles between the two word values; the stored mode is only ever set to one of those
		// two words, so the else branch always means "time".
		if(this.mode.equals(ChargeTimerInfo.TIMER_MODE_FULL_STR)) {
			this.mode = ChargeTimerInfo.TIMER_MODE_TIME_STR;
		}
		else {
			this.mode = ChargeTimerInfo.TIMER_MODE_FULL_STR;
		}
	}
}
