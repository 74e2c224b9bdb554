/*
 * Holds a charge-timer request: which timer slot is selected, start and end times, a charge mode
 * and a target state of charge. TimeSetType and ModeType turn their constants into wire strings,
 * and times can be set either as text or from a Date that is reduced to hour and minute.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/***
 * <p>
 * EVプラグインハイブリッド充電制御OTAデータ
 * </P>
 *
 */
public class TaldevoEVChargeTimerReqData implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Hour and minute only, so a Date at 22:05 becomes "2205" and its day, month and seconds are
	 * dropped.
	 */
	private static String DATE_PATTERN = "HHmm";

	private TimeSetType timeSet = TimeSetType.TimeSetTypeRelease;

	private String start_time = "";

	private String end_time = "";

	/**
	 * Defaults to full; ModeTypeNull stands for no mode and maps to "".
	 */
	private ModeType mode = ModeType.ModeTypeFull;

	private String  target_soc = "";


	public enum TimeSetType{
		TimeSetTypeRelease, TimeSetTypeTimer1, TimeSetTypeTimer2;

		public final static String STR_TimeSetTypeRelease = "off";
		public final static String STR_TimeSetTypeTimer1 = "timer1";
		public final static String STR_TimeSetTypeTimer2 = "timer2";

		public String getStringValue(){
			String ret = "";

			switch( this )
			{
			case TimeSetTypeRelease:
				ret = STR_TimeSetTypeRelease;
				break;
			case TimeSetTypeTimer1:
				ret = STR_TimeSetTypeTimer1;
				break;
			case TimeSetTypeTimer2:
				ret = STR_TimeSetTypeTimer2;
				break;
			default:
				ret = STR_TimeSetTypeRelease;
			break;
			}

			return ret;
		};
	};

	public enum ModeType{
		ModeTypeFull, ModeTypeTime, ModeTypeNull;

		public final static String STR_ModeTypeFull = "full";
		public final static String STR_ModeTypeTime = "time";
		public final static String STR_ModeTypeNull = "";

		public String getStringValue(){
			String ret = "";

			switch( this )
			{
			case ModeTypeFull:
				ret = STR_ModeTypeFull;
				break;
			case ModeTypeTime:
				ret = STR_ModeTypeTime;
				break;
			case ModeTypeNull:
				ret = STR_ModeTypeNull;
				break;
			default:
				ret = STR_ModeTypeFull;
				break;
			}

			return ret;
		};
	};

	public TimeSetType getTimeSet() {
		return timeSet;
	}

	public void setTimeSet(TimeSetType timeSet) {
		this.timeSet = timeSet;
	}

	public String getStart_time() {
		return start_time;
	}

	/**
	 * Builds a new SimpleDateFormat on each call and formats in the default time zone; the String
	 * overload below stores text without this conversion.
	 */
	public void setStart_time(Date start_time) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
		this.start_time = sdf.format(start_time);
	}


	public void setStart_time(String start_time) {
		this.start_time = start_time;
	}

	public String getEnd_time() {
		return end_time;
	}

	public void setEnd_time(Date end_time) {
		SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN);
		this.end_time = sdf.format(end_time);
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public ModeType getMode() {
		return mode;
	}

	public void setMode(ModeType mode) {
		this.mode = mode;
	}

	public String getTarget_Soc() {
		return target_soc;
	}

	/**
	 * The target is kept as text and stays "" until set; it is read through getTarget_Soc and
	 * written through setTarger_Soc, spelled exactly so.
	 */
	public void setTarger_Soc(String target_soc) {
		this.target_soc = target_soc;
	}
}
