package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * ルートのポリラインの地点
 */
public class TaldevoDriveRoutePolylinePoint implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/**
	 * 渋滞区分
	 */
	public enum TaldevoDriveRoutePointDelayStatusType {
		/** 渋滞なし */
		TaldevoDriveRoutePointDelayStatusTypeNone,
		/** 混雑 */
		TaldevoDriveRoutePointDelayStatusTypeCrowd,
		/** 渋滞 */
		TaldevoDriveRoutePointDelayStatusTypeDelay;
	}

	/** 座標 */
	private LocationCoordinate2D location;
	/** 渋滞区分 */
	private TaldevoDriveRoutePointDelayStatusType delayStatus;
	/** フェリー乗り場 */
	private boolean ferryLandingPoint;
	/** 案内地点 */
	private boolean guidePoint;
	/** 有料道路 */
	private boolean tollRoad;
	/** 幹線道路 */
	private boolean trunkRoad;
	/** 経由地 */
	private boolean viaSpot;

	/**
	 * @return 座標
	 */
	public LocationCoordinate2D getLocation() {
		return location;
	}

	/**
	 * @param location 座標
	 */
	public void setLocation(LocationCoordinate2D location) {
		this.location = location;
	}

	/**
	 * @return 渋滞区分
	 */
	public TaldevoDriveRoutePointDelayStatusType isDelayStatus() {
		return delayStatus;
	}

	/**
	 * @param delayStatus 渋滞区分
	 */
	public void setDelayStatus(TaldevoDriveRoutePointDelayStatusType delayStatus) {
		this.delayStatus = delayStatus;
	}

	/**
	 * @return フェリー乗り場
	 */
	public boolean isFerryLandingPoint() {
		return ferryLandingPoint;
	}

	/**
	 * @param ferryLandingPoint フェリー乗り場
	 */
	public void setFerryLandingPoint(boolean ferryLandingPoint) {
		this.ferryLandingPoint = ferryLandingPoint;
	}

	/**
	 * @return 案内地点
	 */
	public boolean isGuidePoint() {
		return guidePoint;
	}

	/**
	 * @param guidePoint 案内地点
	 */
	public void setGuidePoint(boolean guidePoint) {
		this.guidePoint = guidePoint;
	}

	/**
	 * @return 有料道路
	 */
	public boolean isTollRoad() {
		return tollRoad;
	}

	/**
	 * @param tollRoad 有料道路
	 */
	public void setTollRoad(boolean tollRoad) {
		this.tollRoad = tollRoad;
	}

	/**
	 * @return 幹線道路
	 */
	public boolean isTrunkRoad() {
		return trunkRoad;
	}

	/**
	 * @param trunkRoad 幹線道路
	 */
	public void setTrunkRoad(boolean trunkRoad) {
		this.trunkRoad = trunkRoad;
	}

	/**
	 * @return 経由地
	 */
	public boolean isViaSpot() {
		return viaSpot;
	}

	/**
	 * @param viaSpot 経由地
	 */
	public void setViaSpot(boolean viaSpot) {
		this.viaSpot = viaSpot;
	}

}
