package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * ルート上の渋滞情報
 */
public class TaldevoDriveRouteTraffic implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 道路名 */
	private String roadName;
	/** 案内地点番号 */
	private int guidePointNumber;
	/** 渋滞区分 */
	private TaldevoDriveRoutePolylinePoint.TaldevoDriveRoutePointDelayStatusType trafficType;
	/** 交差点からの距離 */
	private float distanceForIntersection;
	/** 位置 */
	private LocationCoordinate2D location;
	/** 渋滞距離 */
	private float distance;

	/**
	 * @return 道路名
	 */
	public String getRoadName() {
		return roadName;
	}

	/**
	 * @param roadName 道路名
	 */
	public void setRoadName(String roadName) {
		this.roadName = roadName;
	}

	/**
	 * @return 案内地点番号
	 */
	public int getGuidePointNumber() {
		return guidePointNumber;
	}

	/**
	 * @param guidePointNumber 案内地点番号
	 */
	public void setGuidePointNumebr(int guidePointNumber) {
		this.guidePointNumber = guidePointNumber;
	}

	/**
	 * @return 渋滞区分
	 */
	public TaldevoDriveRoutePolylinePoint.TaldevoDriveRoutePointDelayStatusType getTrafficType() {
		return trafficType;
	}

	/**
	 * @param trafficType 渋滞区分
	 */
	public void setTrafficType(TaldevoDriveRoutePolylinePoint.TaldevoDriveRoutePointDelayStatusType trafficType) {
		this.trafficType = trafficType;
	}

	/**
	 * @return 交差点からの距離
	 */
	public float getDistanceForIntersection() {
		return distanceForIntersection;
	}

	/**
	 * @param distanceForIntersection 交差点からの距離
	 */
	public void setDistanceForIntersection(float distanceForIntersection) {
		this.distanceForIntersection = distanceForIntersection;
	}

	/**
	 * @return 位置
	 */
	public LocationCoordinate2D getLocation() {
		return location;
	}

	/**
	 * @param location 位置
	 */
	public void setLocation(LocationCoordinate2D location) {
		this.location = location;
	}

	/**
	 * @return 渋滞距離
	 */
	public float getDistance() {
		return distance;
	}

	/**
	 * @param distance 渋滞距離
	 */
	public void setDistance(float distance) {
		this.distance = distance;
	}

}
