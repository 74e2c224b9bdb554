package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * ルートのポリライン
 */
public class TaldevoDriveRoutePolyline implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/**
	 * ポリライン種別
	 */
	public enum TaldevoDriveRoutePolylineType {
		/** 指定なし */
		TaldevoDriveRoutePolylineTypeNone;
	}

	/**
	 * 東経・西経
	 */
	public enum TaldevoDriveRoutePointLongitudeType {
		/** 東経 */
		TaldevoDriveRoutePointLongitudeTypeEast,
		/** 西経 */
		TaldevoDriveRoutePointLongitudeTypeWest;
	}

	/**
	 * 北緯・南緯
	 */
	public enum TaldevoDriveRoutePointLatitudeType {
		/** 北緯 */
		TaldevoDriveRoutePointLatitudeTypeNorth,
		/** 南緯 */
		TaldevoDriveRoutePointLatitudeTypeSouth;
	}

	/** 種別 */
	private TaldevoDriveRoutePolylineType type;
	/** ファイル通番 */
	private int fileSequentialNumber;
	/** ファイル総数 */
	private int fileTotalCount;
	/** 総距離 */
	private long totalDistance;
	/** 総所要時間 */
	private long totalTime;
	/** 有料道路の総距離 */
	private long payRoadTotalDistance;
	/** 有料道路の総所要時間 */
	private long payRoadTotalTime;
	/** 一般道路の総距離 */
	private long freeRoadTotalDistance;
	/** 一般道路の総所要時間 */
	private long freeRoadTotalTime;
	/** 東経・西経 */
	private TaldevoDriveRoutePointLongitudeType longitudeType;
	/** 北緯・南緯 */
	private TaldevoDriveRoutePointLatitudeType latitudeType;
	/** 地点数 */
	private int count;
	/** 地点リスト */
	private List<TaldevoDriveRoutePolylinePoint> point;

	/**
	 * @return 種別
	 */
	public TaldevoDriveRoutePolylineType getType() {
		return type;
	}

	/**
	 * @param type 種別
	 */
	public void setType(TaldevoDriveRoutePolylineType type) {
		this.type = type;
	}

	/**
	 * @return ファイル通番
	 */
	public int getFileSequentialNumber() {
		return fileSequentialNumber;
	}

	/**
	 * @param fileSequentialNumber ファイル通番
	 */
	public void setfileSequentialNumber(int fileSequentialNumber) {
		this.fileSequentialNumber = fileSequentialNumber;
	}

	/**
	 * @return ファイル総数
	 */
	public int getFileTotalCount() {
		return fileTotalCount;
	}

	/**
	 * @param fileTotalCount ファイル総数
	 */
	public void setFileTotalCount(int fileTotalCount) {
		this.fileTotalCount = fileTotalCount;
	}

	/**
	 * @return 総距離
	 */
	public long getTotalDistance() {
		return totalDistance;
	}

	/**
	 * @param totalDistance 総距離
	 */
	public void setTotalDistance(long totalDistance) {
		this.totalDistance = totalDistance;
	}

	/**
	 * @return 総所要時間
	 */
	public long getTotalTime() {
		return totalTime;
	}

	/**
	 * @param totalTime 総所要時間
	 */
	public void setTotalTime(long totalTime) {
		this.totalTime = totalTime;
	}

	/**
	 * @return 有料道路の総距離
	 */
	public long getPayRoadTotalDistance() {
		return payRoadTotalDistance;
	}

	/**
	 * @param payRoadTotalDistance 有料道路の総距離
	 */
	public void setPayRoadTotalDistance(long payRoadTotalDistance) {
		this.payRoadTotalDistance = payRoadTotalDistance;
	}

	/**
	 * @return 有料道路の総所要時間
	 */
	public long getPayRoadTotalTime() {
		return payRoadTotalTime;
	}

	/**
	 * @param payRoadTotalTime 有料道路の総所要時間
	 */
	public void setPayRoadTotalTime(long payRoadTotalTime) {
		this.payRoadTotalTime = payRoadTotalTime;
	}

	/**
	 * @return 一般道路の総距離
	 */
	public long getFreeRoadTotalDistance() {
		return freeRoadTotalDistance;
	}

	/**
	 * @param freeRoadTotalDistance 一般道路の総距離
	 */
	public void setFreeRoadTotalDistance(long freeRoadTotalDistance) {
		this.freeRoadTotalDistance = freeRoadTotalDistance;
	}

	/**
	 * @return 一般道路の総所要時間
	 */
	public long getFreeRoadTotalTime() {
		return freeRoadTotalTime;
	}

	/**
	 * @param freeRoadTotalTime 一般道路の総所要時間
	 */
	public void setFreeRoadTotalTime(long freeRoadTotalTime) {
		this.freeRoadTotalTime = freeRoadTotalTime;
	}

	/**
	 * @return 東経・西経
	 */
	public TaldevoDriveRoutePointLongitudeType getLongitudeType() {
		return longitudeType;
	}

	/**
	 * @param longitudeType 東経・西経
	 */
	public void setLongitudeType(TaldevoDriveRoutePointLongitudeType longitudeType) {
		this.longitudeType = longitudeType;
	}

	/**
	 * @return 北緯・南緯
	 */
	public TaldevoDriveRoutePointLatitudeType getLatitudeType() {
		return latitudeType;
	}

	/**
	 * @param latitudeType 北緯・南緯
	 */
	public void setLatitudeType(TaldevoDriveRoutePointLatitudeType latitudeType) {
		this.latitudeType = latitudeType;
	}

	/**
	 * @return 地点数
	 */
	public int getCount() {
		return count;
	}

	/**
	 * @param count 地点数
	 */
	public void setCount(int count) {
		this.count = count;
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
		this.point = point;
	}

}
