package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * ポリラインの座標
 */
public class TaldevoDrivePolylineCoordinate implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 緯度 */
	private double latitude;
	/** 経度 */
	private double longitude;

	/**
	 * @return 緯度
	 */
	public double getLatitude() {
		return latitude;
	}

	/**
	 * @param latitude 緯度
	 */
	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	/**
	 * @return 経度
	 */
	public double getLongitude() {
		return longitude;
	}

	/**
	 * @param longitude 経度
	 */
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

}
