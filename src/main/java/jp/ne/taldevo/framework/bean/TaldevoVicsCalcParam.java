/*
 * Collects the parameters for a traffic calculation request: a traffic source type, a jam level, a
 * request mode, a datum, a position as latitude and longitude strings, a mesh count, a calculation
 * date and an offset. Each nested enum exposes getIntValue, which turns its constant into the
 * integer code held in its INT_ fields instead of its ordinal. getCalcDateString renders the date
 * through Utility with a fixed pattern.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;

import jp.ne.taldevo.framework.util.Utility;

public class TaldevoVicsCalcParam implements Serializable {
	private static final long serialVersionUID = 1L;

	public enum DriveTrafficType {
		/**
		 * The seven constants carry codes 0 to 6 in declaration order, but the codes come from the
		 * INT_ fields, not from ordinal().
		 */
		DriveTrafficTypeVics(), DriveTrafficTypeVicsRegulation(), DriveTrafficTypeProbeStatisticsOnlyWithoutVics(), DriveTrafficTypeProbeRealtimeWithProbeStatisticsWithoutVics(), DriveTrafficTypeProbeRealtimeOnlyWithoutVics(), DriveTrafficTypeProbeRealtimeWithProbeStatistics(), DriveTrafficTypeProbeRealtimeOnly();

		public final static int INT_DriveTrafficTypeVics = 0;
		public final static int INT_DriveTrafficTypeVicsRegulation = 1;
		public final static int INT_DriveTrafficTypeProbeStatisticsOnlyWithoutVics = 2;
		public final static int INT_DriveTrafficTypeProbeRealtimeWithProbeStatisticsWithoutVics = 3;
		public final static int INT_DriveTrafficTypeProbeRealtimeOnlyWithoutVics = 4;
		public final static int INT_DriveTrafficTypeProbeRealtimeWithProbeStatistics = 5;
		public final static int INT_DriveTrafficTypeProbeRealtimeOnly = 6;

		public int getIntValue() {
			return DriveTrafficType.convertTypeToInt(this);
		}

		/**
		 * Translates with an explicit switch in which every constant has a case, so no constant
		 * reaches the trailing return 0. getIntValue always passes this, so the argument is never
		 * null on that path.
		 */
		private static int convertTypeToInt(DriveTrafficType type) {
			switch (type) {
			case DriveTrafficTypeVics:
				return INT_DriveTrafficTypeVics;
			case DriveTrafficTypeVicsRegulation:
				return INT_DriveTrafficTypeVicsRegulation;
			case DriveTrafficTypeProbeStatisticsOnlyWithoutVics:
				return INT_DriveTrafficTypeProbeStatisticsOnlyWithoutVics;
			case DriveTrafficTypeProbeRealtimeWithProbeStatisticsWithoutVics:
				return INT_DriveTrafficTypeProbeRealtimeWithProbeStatisticsWithoutVics;
			case DriveTrafficTypeProbeRealtimeOnlyWithoutVics:
				return INT_DriveTrafficTypeProbeRealtimeOnlyWithoutVics;
			case DriveTrafficTypeProbeRealtimeWithProbeStatistics:
				return INT_DriveTrafficTypeProbeRealtimeWithProbeStatistics;
			case DriveTrafficTypeProbeRealtimeOnly:
				return INT_DriveTrafficTypeProbeRealtimeOnly;
			}
			return 0;
		}
	}

	public enum DriveTrafficInfoJamType {
		/**
		 * The codes are 15 for All and 12 for Half, not ordinals. All is also the default-branch
		 * result and the initial value of trafficInfoJam.
		 */
		DriveTrafficInfoJamTypeAll(), DriveTrafficInfoJamTypeHalf();
		public final static int INT_DriveTrafficInfoJamTypeAll = 15;
		public final static int INT_DriveTrafficInfoJamTypeHalf = 12;

		public int getIntValue() {
			switch (this) {
			case DriveTrafficInfoJamTypeAll:
				return DriveTrafficInfoJamType.INT_DriveTrafficInfoJamTypeAll;
			case DriveTrafficInfoJamTypeHalf:
				return DriveTrafficInfoJamType.INT_DriveTrafficInfoJamTypeHalf;
			default:
				return DriveTrafficInfoJamType.INT_DriveTrafficInfoJamTypeAll;
			}
		}
	};

	public enum ReqMode {
		ReqModeCoordinates();
		public final static int INT_ReqModeCoordinates = 1;

		/**
		 * Only one constant exists, so this returns 1 without checking which constant it is called
		 * on.
		 */
		public int getIntValue() {
			return ReqMode.INT_ReqModeCoordinates;
		}
	};

	public enum DatumType {
		DatumTypeITRF();
		public final static int INT_DatumTypeITRF = 1;

		/**
		 * Same single-constant shape as ReqMode: the result is always 1.
		 */
		public int getIntValue() {
			return INT_DatumTypeITRF;
		}
	};

	/**
	 * type has no default and starts null. The three enum fields below start at jam All (code 15),
	 * request mode 1 and datum 1, so a fresh instance already yields codes for those.
	 */
	private DriveTrafficType type;
	private DriveTrafficInfoJamType trafficInfoJam = DriveTrafficInfoJamType.DriveTrafficInfoJamTypeAll;
	private ReqMode reqMode = ReqMode.ReqModeCoordinates;
	private DatumType datum = DatumType.DatumTypeITRF;
	private String lat;
	private String lon;
	/**
	 * meshNum starts at 1, offset starts at 0 as an unset int, and calcDate starts null.
	 */
	private int meshNum = 1;
	private Date calcDate;
	private int offset;

	public DriveTrafficType getType() {
		return type;
	}

	public void setType(DriveTrafficType type) {
		this.type = type;
	}

	public DriveTrafficInfoJamType getTrafficInfoJam() {
		return trafficInfoJam;
	}

	public void setTrafficInfoJam(DriveTrafficInfoJamType trafficInfoJam) {
		this.trafficInfoJam = trafficInfoJam;
	}
	
	public ReqMode getReqMode() {
		return reqMode;
	}

	public void setReqMode(ReqMode reqMode) {
		this.reqMode = reqMode;
	}

	public DatumType getDatum() {
		return datum;
	}

	public void setDatum(DatumType datum) {
		this.datum = datum;
	}

	public String getLat() {
		return lat;
	}

	public void setLat(String lat) {
		this.lat = lat;
	}

	public String getLon() {
		return lon;
	}

	public void setLon(String lon) {
		this.lon = lon;
	}

	public int getMeshNum() {
		return meshNum;
	}

	public void setMeshNum(int meshNum) {
		this.meshNum = meshNum;
	}

	public Date getCalcDate() {
		return calcDate;
	}

	/**
	 * 日付取得 yyyyMMddkkmm形式で
	 * @return 日付文字列
	 */
	public String getCalcDateString() {
		// No null check is made here; calcDate is handed to Utility as it is, even though it
		// starts null until setCalcDate is called.
		return Utility.formatDateStringToFormat(calcDate, "yyyyMMddkkmm");
	}
	
	public void setCalcDate(Date calcDate) {
		this.calcDate = calcDate;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

}
