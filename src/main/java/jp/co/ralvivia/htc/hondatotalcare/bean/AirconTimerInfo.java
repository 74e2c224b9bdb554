/*
 * Holds the air-conditioner timer settings as strings: weekday and holiday on/off flags, a
 * departure time for each, a start-capacity setting, and which of the seven days follow the
 * holiday schedule. Each flag has a String setter that stores the value as given, a boolean setter
 * that maps to "on"/"off" (or "holiday"/"weekday"), and an is-getter that compares against those
 * constants. Times are kept as Date but go in and out as four-digit "HHmm" text, with "9999"
 * standing for an unset time. getWeeksArray and isSetting combine the per-day and per-schedule
 * flags for callers.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * エアコンタイマー情報
 */
public class AirconTimerInfo implements Serializable {
	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 曜日区分 */
	public  static final String WEEKDAY =  "weekday";
	public  static final String HOLIDAY =  "holiday";
	/**
	 * Only the exact, case-sensitive string "on" counts as enabled in the is-getters; any other
	 * value stored through a String setter, including "ON", reads as off.
	 */
	public  static final String SETTING_MODE_OFF = "off";
	public  static final String SETTING_MODE_ON = "on";
	public  static final String TIMER_MODE_FULL = "0";
	public  static final String TIMER_MODE_END = "1";
	/**
	 * Returned by the string time getters when a schedule is off, and ignored by the string time
	 * setters, so a disabled schedule round-trips without losing its stored time.
	 */
	private static final String DATE_UNSETTING = "9999";
	/**
	 * Hours in 24-hour form and minutes with no separator; for example 7:30 formats as "0730", and
	 * "1845" parses to 18:45 on the epoch day in the default time zone.
	 */
	private static final String DATE_PATTERN = "HHmm";

	/** 平日エアコン設定 */
	private String weekday_val = SETTING_MODE_OFF;
	/** 平日出発時刻 */
	private Date weekday_start_time = new Date(0,0,0,0,0);
	/** 休日エアコン設定 */
	private String holiday_val = SETTING_MODE_OFF;
	/** 休日出発時刻 */
	private Date holiday_start_time = new Date(0,0,0,0,0);
	/** エアコン開始設定 */
	private String aircon_start_setting = SETTING_MODE_OFF;
	/** エアコン開始容量 */
	private String aircon_start_capacity = "100";
	/** 単位 "%" */
	private String battery_unit = "%";

	/** 現在の設定値 月曜日 holiday：休日　/　weekday：平日 */
	private String current_monday = WEEKDAY;
	/** 現在の設定値 火曜日 holiday：休日　/　weekday：平日 */
	private String current_tuesday = WEEKDAY;
	/** 現在の設定値 水曜日 holiday：休日　/　weekday：平日 */
	private String current_wednesday = WEEKDAY;
	/** 現在の設定値 木曜日 holiday：休日　/　weekday：平日 */
	private String current_thursday = WEEKDAY;
	/** 現在の設定値 金曜日 holiday：休日　/　weekday：平日 */
	private String current_friday = WEEKDAY;
	/** 現在の設定値 土曜日 holiday：休日　/　weekday：平日 */
	private String current_saturday = HOLIDAY;
	/** 現在の設定値 日曜日 holiday：休日　/　weekday：平日 */
	private String current_sunday = HOLIDAY;

	public String getWeekday_val() {
		return weekday_val;
	}
	public boolean isWeekday_val() {
		if(weekday_val.equals(SETTING_MODE_ON)) {
			return true;
		}
		return false;
	}
	public void setWeekday_val(String weekday_val) {
		this.weekday_val = weekday_val;
	}
	/**
	 * Maps true to "on" and false to "off", so only these two values are stored this way.
	 */
	public void setWeekday_val(boolean weekday_val) {
		if(weekday_val)
			this.weekday_val = SETTING_MODE_ON;
		else
			this.weekday_val = SETTING_MODE_OFF;
	}
	public Date getWeekday_start_time() {
		return weekday_start_time;
	}
	public String getStrWeekday_start_time() {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
		// Formats only when the weekday flag is "on"; otherwise it returns "9999" whatever time is
		// stored.
		return isWeekday_val() == true ? sdf.format(this.weekday_start_time) : DATE_UNSETTING;
	}
	public void setWeekday_start_time(Date weekday_start_time) {
		this.weekday_start_time = weekday_start_time;
	}
	public void setWeekday_start_time(String weekday_start_time) {
		// A "9999" input leaves the previous time in place; a null input throws
		// NullPointerException from this equals call.
		if(!weekday_start_time.equals(DATE_UNSETTING)) {
			SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
			try {
				this.weekday_start_time = sdf.parse(weekday_start_time);
			} catch (ParseException e) {
				// Text that fails to parse is only printed, and the previous time is kept.
				e.printStackTrace();
			}
		}
	}
	public String getHoliday_val() {
		return holiday_val;
	}
	public boolean isHoliday_val() {
		if(this.holiday_val.equals(SETTING_MODE_ON)) {
			return true;
		}
		return false;
	}
	public void setHoliday_val(String holiday_val) {
		this.holiday_val = holiday_val;
	}
	public void setHoliday_val(boolean holiday_val) {
		if(holiday_val)
			this.holiday_val = SETTING_MODE_ON;
		else
			this.holiday_val = SETTING_MODE_OFF;
	}
	public Date getHoliday_start_time() {
		return holiday_start_time;
	}
	public String getStrHoliday_start_time() {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
		// Same rule as the weekday getter, keyed on the holiday flag instead.
		return isHoliday_val() == true ? sdf.format(holiday_start_time) : DATE_UNSETTING;
	}
	public void setHoliday_start_time(Date holiday_start_time) {
		this.holiday_start_time = holiday_start_time;
	}
	public void setHoliday_start_time(String holiday_start_time) {
		// Mirrors the weekday string setter: "9999" keeps the old time, null throws, and a parse
		// failure is printed and ignored.
		if(!holiday_start_time.equals(DATE_UNSETTING)) {
			SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
			try {
				this.holiday_start_time = sdf.parse(holiday_start_time);
			} catch (ParseException e) {
				e.printStackTrace();
			}
		}
	}
	public String getAircon_start_setting() {
		return aircon_start_setting;
	}
	public boolean isAircon_start_setting() {
		if(aircon_start_setting.equals(SETTING_MODE_ON)) {
			return true;
		}
		return false;
	}
	public void setAircon_start_setting(String aircon_start_setting) {
		this.aircon_start_setting = aircon_start_setting;
	}
	public void setAircon_start_setting(boolean aircon_start_setting) {
		if(aircon_start_setting)
			this.aircon_start_setting = SETTING_MODE_ON;
		else
			this.aircon_start_setting = SETTING_MODE_OFF;
	}
	public String getAircon_start_capacity() {
		return aircon_start_capacity;
	}
	/**
	 * Returns the same stored text as getAircon_start_capacity, with no reformatting.
	 */
	public String getStrAircon_start_capacity() {
		return aircon_start_capacity;
	}
	public void setAircon_start_capacity(float aircon_start_capacity) {
		// A float is stored through String.valueOf, so 80 becomes "80.0", unlike the default "100"
		// or values given as text.
		this.aircon_start_capacity = String.valueOf(aircon_start_capacity);
	}
	public void setAircon_start_capacity(String aircon_start_capacity) {
		this.aircon_start_capacity = aircon_start_capacity;
	}
	public String getBattery_unit() {
		return battery_unit;
	}
	public void setBattery_unit(String battery_unit) {
		// A null unit is ignored, so the "%" default or the last unit set stays.
		if(battery_unit!=null) {
			this.battery_unit = battery_unit;
		}
	}
	public boolean isCurrent_monday() {
		// True means this day uses the holiday schedule; any stored value other than "holiday"
		// counts as weekday.
		if(current_monday.equals(HOLIDAY)) {
			return true;
		}
		return false;
	}
	public void setCurrent_monday(String current_monday) {
		this.current_monday = current_monday;
	}
	public void setCurrent_monday(boolean current_monday) {
		// Passing true stores "holiday", the same value that the Saturday and Sunday fields start
		// with.
		if(current_monday)
			this.current_monday = HOLIDAY;
		else
			this.current_monday = WEEKDAY;
	}

	public boolean isCurrent_tuesday() {
		if(current_tuesday.equals(HOLIDAY)) {
			return true;
		}
		return false;
	}
	public void setCurrent_tuesday(String current_tuesday) {
		this.current_tuesday = current_tuesday;
	}
	public void setCurrent_tuesday(boolean current_tuesday) {
		if(current_tuesday)
			this.current_tuesday = HOLIDAY;
		else
			this.current_tuesday = WEEKDAY;
	}

	public boolean isCurrent_wednesday() {
		if(current_wednesday.equals(HOLIDAY)) {
			return true;
		}
		return false;
	}
	public void setCurrent_wednesday(String current_wednesday) {
		this.current_wednesday = current_wednesday;
	}
	public void setCurrent_wednesday(boolean current_wednesday) {
		if(current_wednesday)
			this.current_wednesday = HOLIDAY;
		else
			this.current_wednesday = WEEKDAY;
	}
	public boolean isCurrent_thursday() {
		if(current_thursday.equals(HOLIDAY)) {
			return true;
		}
		return false;
	}
	public void setCurrent_thursday(String current_thursday) {
		this.current_thursday = current_thursday;
	}
	public void setCurrent_thursday(boolean current_thursday) {
		if(current_thursday)
			this.current_thursday = HOLIDAY;
		else
			this.current_thursday = WEEKDAY;
	}
	public boolean isCurrent_friday() {
		if(current_friday.equals(HOLIDAY)) {
			return true;
		}
		return false;
	}
	public void setCurrent_friday(String current_friday) {
		this.current_friday = current_friday;
	}
	public void setCurrent_friday(boolean current_friday) {
		if(current_friday)
			this.current_friday = HOLIDAY;
		else
			this.current_friday = WEEKDAY;
	}
	public boolean isCurrent_saturday() {
		if(current_saturday.equals(HOLIDAY)) {
			return true;
		}
		return false;
	}
	public void setCurrent_saturday(String current_saturday) {
		this.current_saturday = current_saturday;
	}
	public void setCurrent_saturday(boolean current_saturday) {
		if(current_saturday)
			this.current_saturday = HOLIDAY;
		else
			this.current_saturday = WEEKDAY;
	}
	public boolean isCurrent_sunday() {
		if(current_sunday.equals(HOLIDAY)) {
			return true;
		}
		return false;
	}
	public void setCurrent_sunday(String current_sunday) {
		this.current_sunday = current_sunday;
	}
	public void setCurrent_sunday(boolean current_sunday) {
		if(current_sunday)
			this.current_sunday = HOLIDAY;
		else
			this.current_sunday = WEEKDAY;
	}

	/**
	 * 曜日配列を取得する
	 * @return 月曜日　から　日曜日までの boolean 配列
	 */
	public boolean[] getWeeksArray() {
		// Index 0 is Monday and 6 is Sunday; with the defaults the result is five false values
		// followed by two true ones.
		boolean[] values = {	this.isCurrent_monday(),
								this.isCurrent_tuesday(),
								this.isCurrent_wednesday(),
								this.isCurrent_thursday(),
								this.isCurrent_friday(),
								this.isCurrent_saturday(),
								this.isCurrent_sunday()};
		return values;
	}

	/**
	 * 平日・休日の両方の設定がONかどうかを判断する
	 * @return true は平日・休日ともにON
	 */
	public boolean isSetting() {
		// False if either schedule is off, even when the other one is on.
		return this.isWeekday_val() && this.isHoliday_val();
	}
}
