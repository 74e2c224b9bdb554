/*
 * Holds an air-conditioning timer request: an on/off flag and a start time for a weekday schedule
 * and for a holiday schedule, a battery-capacity start condition, and a weekday-or-holiday choice
 * for each of the seven days. Every nested enum turns its constant into a short wire string
 * through getStringValue. The fields start from usable defaults, so a fresh instance already
 * describes both schedules switched off, the capacity condition off at "100" "%", Monday to Friday
 * as weekdays and Saturday and Sunday as holidays. Day setters take a boolean, while the capacity
 * flag can be set from either the enum or its string form.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/***
 * <p>
 * EVプラグインハイブリッドOTA制御用（エアコン制御）
 * </P>
 *
 */
public class TaldevoEVAirconTimerReqData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Four-digit hour and minute with no separator, so 07:30 would be written as "0730"; the
	 * start-time setters here take strings and do not apply this pattern themselves.
	 */
	public static final String DATE_PATTERN = "HHmm";

	/**
	 * Both schedules start off, so getStringValue gives "off" until a caller switches them on.
	 */
	private WeekValueType weekday_value = WeekValueType.WeekRelease;

	/**
	 * Stored exactly as passed, with no format check; it stays "" when never set.
	 */
	private String weekday_start_time = "";

	private WeekValueType holiday_value = WeekValueType.WeekRelease;

	private String holiday_start_time = "";

	/**
	 * Starts off, so the capacity value below has no effect unless the flag becomes StartCapaOn.
	 */
	private StartCapaValidType battery_capacity_valid = StartCapaValidType.StartCapaOff;

	private StartCapaUnitType battery_capacity_unit = StartCapaUnitType.StartCapaUnit;

	/**
	 * Kept as text; with the default unit this default reads as 100 percent.
	 */
	private String battery_capacity_value = "100";

	/**
	 * Defaults follow the usual week: five weekdays, then Saturday and Sunday as holidays.
	 */
	private WeekType current_monday = WeekType.Weekday;

	private WeekType current_tuesday = WeekType.Weekday;

	private WeekType current_wednesday = WeekType.Weekday;

	private WeekType current_thursday = WeekType.Weekday;

	private WeekType current_friday = WeekType.Weekday;

	private WeekType current_saturday = WeekType.Holiday;

	private WeekType current_sunday = WeekType.Holiday;

	// 各種Enumインターフェース
	// 動作タイマー
	public static enum WeekValueType
	{
		WeekRelease, WeekSetup;

		public final static String STR_WeekRelease = "off";
		public final static String STR_WeekSetup = "on";

		/**
		 * Maps WeekRelease to "off" and WeekSetup to "on"; the default branch makes any constant
		 * without its own case fall back to "off".
		 */
		public String getStringValue(){
			String ret = "";

			switch( this )
			{
			case WeekRelease:
				ret = STR_WeekRelease;
				break;
			case WeekSetup:
				ret = STR_WeekSetup;
				break;
			default:
				ret = STR_WeekRelease;
				break;
			}

			return ret;
		};
	};

	// 充電要求条件選択
	public static enum StartCapaValidType {
		StartCapaOff, StartCapaOn;

		public final static String STR_StartCapaOff = "off";
		public final static String STR_StartCapaOn = "on";

		/**
		 * Same mapping shape as the weekday flag: StartCapaOff gives "off", StartCapaOn gives
		 * "on", and anything else gives "off".
		 */
		public String getStringValue(){
			String ret = "";

			switch( this )
			{
			case StartCapaOff:
				ret = STR_StartCapaOff;
				break;
			case StartCapaOn:
				ret = STR_StartCapaOn;
				break;
			default:
				ret = STR_StartCapaOff;
				break;
			}

			return ret;
		};
	};

	// 充電要求容量単位
	public static enum StartCapaUnitType {
		/**
		 * Only one unit exists, so getStringValue always yields "%".
		 */
		StartCapaUnit;

		public final static String STR_StartCapaUnit = "%";

		public String getStringValue(){
			String ret = "";

			switch( this )
			{
			case StartCapaUnit:
				ret = STR_StartCapaUnit;
				break;

			default:
				ret = STR_StartCapaUnit;
				break;
			}

			return ret;
		};
	};

	//各曜日の種別選択（平日か休日か）
	public static enum WeekType
	{
		Weekday, Holiday;
		public final static String STR_Holiday = "holiday";
		public final static String STR_Weekday = "weekday";

		/**
		 * Holiday gives "holiday", Weekday gives "weekday", and the default branch falls back to
		 * "weekday".
		 */
		public String getStringValue(){
			String ret = "";

			switch( this )
			{
			case Holiday:
				ret = STR_Holiday;
				break;

			case Weekday:
				ret = STR_Weekday;
				break;

			default:
				ret = STR_Weekday;
				break;
			}

			return ret;
		};
	};

	public WeekValueType getWeekday_value() {
		return weekday_value;
	}

	public void setWeekday_value(WeekValueType weekdayValue) {
		weekday_value = weekdayValue;
	}

	public String getWeekday_start_time() {
		return weekday_start_time;
	}

	public void setWeekday_start_time(String weekdayStartTime) {
		weekday_start_time = weekdayStartTime;
	}

	public WeekValueType getHoliday_value() {
		return holiday_value;
	}

	public void setHoliday_value(WeekValueType holidayValue) {
		holiday_value = holidayValue;
	}

	public String getHoliday_start_time() {
		return holiday_start_time;
	}

	public void setHoliday_start_time(String holidayStartTime) {
		holiday_start_time = holidayStartTime;
	}

	public StartCapaValidType getBattery_capacity_valid() {
		return battery_capacity_valid;
	}

	public void setBattery_capacity_valid(StartCapaValidType batteryCapacityValid) {
		battery_capacity_valid = batteryCapacityValid;
	}

	/**
	 * Only the exact, case-sensitive text "on" selects StartCapaOn; "ON", "off", "" or any other
	 * text selects StartCapaOff, and a null argument throws NullPointerException because equals is
	 * called on it.
	 */
	public void setBattery_capacity_valid(String batteryCapacityValid) {
		if ( batteryCapacityValid.equals(StartCapaValidType.STR_StartCapaOn)) {
			battery_capacity_valid = StartCapaValidType.StartCapaOn;
		} else {
			battery_capacity_valid = StartCapaValidType.StartCapaOff;
		}
	}

	public StartCapaUnitType getBattery_capacity_unit() {
		return battery_capacity_unit;
	}

	public void setBattery_capacity_unit(StartCapaUnitType batteryCapacityUnit) {
		battery_capacity_unit = batteryCapacityUnit;
	}

	public String getBattery_capacity_value() {
		return battery_capacity_value;
	}

	public void setBattery_capacity_value(String battery_capacity_value) {
		this.battery_capacity_value = battery_capacity_value;
	}

	public WeekType getCurrent_monday() {
		return current_monday;
	}

	/**
	 * true marks the day as Holiday and false as Weekday; the other six day setters follow the
	 * same rule for their own day.
	 */
	public void setCurrent_monday(boolean isHoliday) {
		if ( isHoliday ) {
			this.current_monday = WeekType.Holiday;
		} else {
			this.current_monday = WeekType.Weekday;
		}
	}

	public WeekType getCurrent_tuesday() {
		return current_tuesday;
	}

	public void setCurrent_tuesday(boolean isHoliday) {
		if ( isHoliday ) {
			this.current_tuesday = WeekType.Holiday;
		} else {
			this.current_tuesday = WeekType.Weekday;
		}
	}

	public WeekType getCurrent_wednesday() {
		return current_wednesday;
	}

	public void setCurrent_wednesday(boolean isHoliday) {
		if ( isHoliday ) {
			this.current_wednesday = WeekType.Holiday;
		} else {
			this.current_wednesday = WeekType.Weekday;
		}
	}

	public WeekType getCurrent_thursday() {
		return current_thursday;
	}

	public void setCurrent_thursday(boolean isHoliday) {
		if ( isHoliday ) {
			this.current_thursday = WeekType.Holiday;
		} else {
			this.current_thursday = WeekType.Weekday;
		}
	}

	public WeekType getCurrent_friday() {
		return current_friday;
	}

	public void setCurrent_friday(boolean isHoliday) {
		if ( isHoliday ) {
			this.current_friday = WeekType.Holiday;
		} else {
			this.current_friday = WeekType.Weekday;
		}
	}

	public WeekType getCurrent_saturday() {
		return current_saturday;
	}

	public void setCurrent_saturday(boolean isHoliday) {
		if ( isHoliday ) {
			this.current_saturday = WeekType.Holiday;
		} else {
			this.current_saturday = WeekType.Weekday;
		}
	}

	public WeekType getCurrent_sunday() {
		return current_sunday;
	}

	public void setCurrent_sunday(boolean isHoliday) {
		if ( isHoliday ) {
			this.current_sunday = WeekType.Holiday;
		} else {
			this.current_sunday = WeekType.Weekday;
		}
	}

}
