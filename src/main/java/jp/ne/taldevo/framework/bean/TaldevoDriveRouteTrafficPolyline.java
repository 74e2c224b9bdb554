/*
 * Pairs one congestion category with the route points it covers, giving one congested stretch of a
 * route. The category reuses the delay enum nested in TaldevoDriveRoutePolylinePoint.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 渋滞区間のポリライン
 */
public class TaldevoDriveRouteTrafficPolyline implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 渋滞区分 */
	private TaldevoDriveRoutePolylinePoint.TaldevoDriveRoutePointDelayStatusType trafficType;
	/** 地点リスト */
	private List<TaldevoDriveRoutePolylinePoint> point;

	/**
	 * @return 渋滞区分
	 */
	public TaldevoDriveRoutePolylinePoint.TaldevoDriveRoutePointDelayStatusType getTrafficType() {
		// Null until setTrafficType is called; the field has no default constant.
		return trafficType;
	}

	/**
	 * @param trafficType 渋滞区分
	 */
	public void setTrafficType(TaldevoDriveRoutePolylinePoint.TaldevoDriveRoutePointDelayStatusType trafficType) {
		this.trafficType = trafficType;
	}

	/**
	 * @return 地点リスト
	 */
	public List<TaldevoDriveRoutePolylinePoint> getPoint() {
		return point;
	}

	/**
	 * @param point 地点リスト
	 */
	public void setPoint(List<TaldevoDriveRoutePolylinePoint> point) {
		// Stores the given list reference without copying or checking it, so both null and empty
		// lists are accepted.
		this.point = point;
	}

}
