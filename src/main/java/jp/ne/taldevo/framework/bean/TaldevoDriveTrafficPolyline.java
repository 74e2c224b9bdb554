/*
 * Describes one predicted congestion line: its direction on the road, its congestion level and the
 * coordinates that trace it. Both nested enums carry an int code and a fromInt lookup. This lets
 * numeric codes be turned into constants, and any code that matches no constant falls back to that
 * enum's Unknown constant.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 渋滞ポリライン
 */
public class TaldevoDriveTrafficPolyline implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/**
	 * 上り・下り
	 */
	public enum TaldevoDriveTrafficRouteType {
		/** 不明 */
		TaldevoDriveTrafficRouteTypeUnknown(0),
		/** 上り */
		TaldevoDriveTrafficRouteTypeUp(1),
		/** 下り */
		TaldevoDriveTrafficRouteTypeDown(2),
		/** 上下線 */
		TaldevoDriveTrafficRouteTypeBoth(3);

		/**
		 * Numeric code paired with each constant; for example, fromInt(2) returns
		 * TaldevoDriveTrafficRouteTypeDown.
		 */
		private final int value;

		private TaldevoDriveTrafficRouteType(int value) {
			this.value = value;
		}

		/**
		 * Any value that matches no constant gives TaldevoDriveTrafficRouteTypeUnknown.
		 */
		public static TaldevoDriveTrafficRouteType fromInt(int value) {
			// Scans values() in declaration order and returns the first constant whose code
			// matches. The codes are distinct, so at most one constant can match.
			for (TaldevoDriveTrafficRouteType type : values()) {
				if (type.value == value) {
					return type;
				}
			}
			// Reached for codes outside 0 to 3: for example, fromInt(7) and fromInt(-1) both end
			// here, so fromInt never returns null.
			return TaldevoDriveTrafficRouteTypeUnknown;
		}
	}

	/**
	 * 渋滞度
	 */
	public enum TaldevoDriveTrafficStatusType {
		/** 情報なし */
		TaldevoDriveTrafficStatusTypeUnknown(1),
		/** 順調 */
		TaldevoDriveTrafficStatusTypeSmooth(2),
		/** 混雑 */
		TaldevoDriveTrafficStatusTypeCrowd(3),
		/** 渋滞 */
		TaldevoDriveTrafficStatusTypeDelay(4);

		/**
		 * Codes here start at 1, and Unknown itself is 1. So fromInt(0) matches no constant, yet
		 * it still yields Unknown through the fallback.
		 */
		private final int value;

		private TaldevoDriveTrafficStatusType(int value) {
			this.value = value;
		}

		/**
		 * Any value that matches no constant gives TaldevoDriveTrafficStatusTypeUnknown.
		 */
		public static TaldevoDriveTrafficStatusType fromInt(int value) {
			for (TaldevoDriveTrafficStatusType type : values()) {
				if (type.value == value) {
					return type;
				}
			}
			return TaldevoDriveTrafficStatusTypeUnknown;
		}
	}

	/** 上り・下り */
	private TaldevoDriveTrafficRouteType trafficRouteType;
	/** 渋滞度 */
	private TaldevoDriveTrafficStatusType trafficStatusType;
	/** 座標リスト */
	private List<TaldevoDrivePolylineCoordinate> coordinates;

	/**
	 * @return 上り・下り
	 */
	public TaldevoDriveTrafficRouteType getTrafficRouteType() {
		return trafficRouteType;
	}

	/**
	 * @param trafficRouteType 上り・下り
	 */
	public void setTrafficRouteType(TaldevoDriveTrafficRouteType trafficRouteType) {
		this.trafficRouteType = trafficRouteType;
	}

	/**
	 * @return 渋滞度
	 */
	public TaldevoDriveTrafficStatusType getTrafficStatusType() {
		return trafficStatusType;
	}

	/**
	 * @param trafficStatusType 渋滞度
	 */
	public void setTrafficStatusType(TaldevoDriveTrafficStatusType trafficStatusType) {
		this.trafficStatusType = trafficStatusType;
	}

	/**
	 * @return 座標リスト
	 */
	public List<TaldevoDrivePolylineCoordinate> getCoordinates() {
		return coordinates;
	}

	/**
	 * @param coordinates 座標リスト
	 */
	public void setCoordinates(List<TaldevoDrivePolylineCoordinate> coordinates) {
		this.coordinates = coordinates;
	}

}
