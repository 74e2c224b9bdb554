/*
 * Holds the parameters of a basic-information request: which set of information to fetch, the
 * language, and the units for remaining time, distance, outside temperature and battery. Each
 * parameter is a nested enum whose getStringValue yields the text sent for it, and each switch
 * falls back to a fixed value in its default branch. Only the command has more than one choice;
 * the other five enums have a single constant, so a fresh instance yields "all_info", "ja", "min",
 * "km", "C" and "%".
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/***
 * <p>
 * EVプラグインハイブリッド基本情報OTAデータ
 * </P>
 *
 */
public class TaldevoEVInfoReqData implements Serializable {

	private static final long serialVersionUID = 1L;

	// コマンド種別
	private CmdType cmd = CmdType.CmdTypeAll;
	// 言語種別
	private LangType lang = LangType.LangTypeJap;
	// 残時間単位
	private TimeUnitType timeunit = TimeUnitType.TimeMin;
	// 距離単位
	private DistUnitType distunit = DistUnitType.DistKm;
	// 車外気温単位
	private TempUnitType tempunit = TempUnitType.TempC;
	// バッテリー単位
	private BattUnitType battunit = BattUnitType.BatPer;


	/**
	 * 各種Enumインターフェース
	 *
	 */
	// コマンド種別
	public enum CmdType{
		/**
		 * CmdTypeCarInfo gives "car_info", CmdTypeStatus "status_info", CmdTypeAcon
		 * "acon_timer_info" and CmdTypeAll "all_info"; the field defaults to CmdTypeAll.
		 */
		CmdTypeCarInfo, CmdTypeStatus, CmdTypeAcon, CmdTypeAll;

		public final static String STR_CmdTypeCarInfo = "car_info";
		public final static String STR_CmdTypeStatus = "status_info";
		public final static String STR_CmdTypeAcon = "acon_timer_info";
		public final static String STR_CmdTypeAll = "all_info";

		public String getStringValue(){
			String ret = "";

			switch( this )
			{
			case CmdTypeCarInfo:
				ret = STR_CmdTypeCarInfo;
				break;
			case CmdTypeStatus:
				ret = STR_CmdTypeStatus;
				break;
			case CmdTypeAcon:
				ret = STR_CmdTypeAcon;
				break;
			case CmdTypeAll:
				ret = STR_CmdTypeAll;
				break;
			// A constant added without its own case would be sent as "all_info".
			default:
				ret = STR_CmdTypeAll;
				break;
			}

			return ret;
		};
	};

	// 言語種別
	public enum LangType {
		/**
		 * Single constant, so getStringValue always returns "ja".
		 */
		LangTypeJap;
		public final static String STR_LangTypeJap = "ja";

		public String getStringValue(){
			String ret = "";

			switch( this )
			{
			case LangTypeJap:
				ret = STR_LangTypeJap;
				break;

			default:
				ret = STR_LangTypeJap;
				break;
			}

			return ret;
		};
	};

	// 時間単位
	public enum TimeUnitType {
		/**
		 * Like the other unit enums below, one constant and one fixed string, here "min".
		 */
		TimeMin;
		public final static String STR_TimeMin = "min";

		public String getStringValue(){
			String ret = "";

			switch( this )
			{
			case TimeMin:
				ret = STR_TimeMin;
				break;
			default:
				ret = STR_TimeMin;
				break;
			}

			return ret;
		};
	};

	public enum DistUnitType {
		DistKm;
		public final static String STR_DistKm = "km";

		public String getStringValue(){
			String ret = "";

			switch( this )
			{
			case DistKm:
				ret = STR_DistKm;
				break;
			default:
				ret = STR_DistKm;
				break;
			}

			return ret;
		};
	};

	// 外気温単位
	public enum TempUnitType {
		TempC;
		public final static String STR_TempC = "C";

		public String getStringValue(){
			String ret = "";

			switch( this )
			{
			case TempC:
				ret = STR_TempC;
				break;
			default:
				ret = STR_TempC;
				break;
			}

			return ret;
		};
	};

	// バッテリー単位
	public enum BattUnitType {
		BatPer;
		public final static String STR_BatPer = "%";

		public String getStringValue(){
			String ret = "";

			switch( this )
			{
			case BatPer:
				ret = STR_BatPer;
				break;
			default:
				ret = STR_BatPer;
				break;
			}

			return ret;
		};
	};

	public CmdType getCmd() {
		return cmd;
	}

	/**
	 * Setters accept null without a check, and calling getStringValue on a null value read back
	 * then throws NullPointerException.
	 */
	public void setCmd(CmdType cmd) {
		this.cmd = cmd;
	}

	public LangType getLang() {
		return lang;
	}

	public void setLang(LangType lang) {
		this.lang = lang;
	}

	public TimeUnitType getTimeunit() {
		return timeunit;
	}

	public void setTimeunit(TimeUnitType timeunit) {
		this.timeunit = timeunit;
	}

	public DistUnitType getDistunit() {
		return distunit;
	}

	public void setDistunit(DistUnitType distunit) {
		this.distunit = distunit;
	}

	public TempUnitType getTempunit() {
		return tempunit;
	}

	public void setTempunit(TempUnitType tempunit) {
		this.tempunit = tempunit;
	}

	public BattUnitType getBattunit() {
		return battunit;
	}

	public void setBattunit(BattUnitType battunit) {
		this.battunit = battunit;
	}

}
