/*
 * Describes one coordinate point of a link polyline. It carries flags for a traffic regulation
 * starting at the point and for the end of the polyline, an Android Location, and latitude and
 * longitude each split into a hemisphere flag plus degree, minute, second and sub-second integers.
 * Each component setter compares the new value with the stored one and calls that axis's
 * recalculation method only when the value differs. Setting an unchanged value therefore skips the
 * recalculation.
 */
package jp.ne.taldevo.framework.bean;

import android.location.Location;

import java.io.Serializable;

/**
 * VICSリンク情報の座標情報
 * 
 */
public class TaldevoVicsPolylinePoint implements Serializable {
	private static final long serialVersionUID = 1L;

	// 規制開始フラグ
	private boolean trafficRegulationStart = false;
	// リンク終端フラグ
	private boolean polylineEnd = false;
	// 座標
	private Location location = null;
	// 緯度経度表示判定
	private boolean latitudeEast = true;
	/**
	 * Every degree, minute, second and sub-second field starts at -1. The first call to its setter
	 * with any other value counts as a change and triggers the recalculation.
	 */
	private int latitudeDegree = -1;
	private int latitudeMinute = -1;
	private int latitudeSecond = -1;
	private int latitudeUnderSecond = -1;
	private boolean longitudeNorth = true;
	private int longitudeDegree = -1;
	private int longitudeMinute = -1;
	private int longitudeSecond = -1;
	private int longitudeUnderSecond = -1;

	public void setTrafficRegulationStart(boolean trafficRegulationStart) {
		this.trafficRegulationStart = trafficRegulationStart;
	}

	public boolean isTrafficRegulationStart() {
		return trafficRegulationStart;
	}

	public void setPolylineEnd(boolean polylineEnd) {
		this.polylineEnd = polylineEnd;
	}

	public boolean isPolylineEnd() {
		return polylineEnd;
	}

	public Location getLocation() {
		return location;
	}

	public void setLatitudeEast(boolean latitudeEast) {
		// The comparison has to run before the assignment. Once the field is written, old and new
		// would always match and the recalculation would never fire.
		boolean isUpdate = (this.latitudeEast != latitudeEast);
		this.latitudeEast = latitudeEast;
		if (isUpdate) {
			calculateLatitude();
		}
	}

	/**
	 * Uses the same compare-then-store pattern as the other setters. Latitude setters call only
	 * calculateLatitude, so the longitude side is not touched.
	 */
	public void setLatitudedegree(int latitudeDegree) {
		boolean isUpdate = (this.latitudeDegree != latitudeDegree);
		this.latitudeDegree = latitudeDegree;
		if (isUpdate) {
			calculateLatitude();
		}
	}

	public void setLatitudeMinute(int latitudeMinute) {
		boolean isUpdate = (this.latitudeMinute != latitudeMinute);
		this.latitudeMinute = latitudeMinute;
		if (isUpdate) {
			calculateLatitude();
		}
	}

	public void setLatitudeSecond(int latitudeSecond) {
		boolean isUpdate = (this.latitudeSecond != latitudeSecond);
		this.latitudeSecond = latitudeSecond;
		if (isUpdate) {
			calculateLatitude();
		}
	}

	public void setLatitudeUnderSecond(int latitudeUnderSecond) {
		boolean isUpdate = (this.latitudeUnderSecond != latitudeUnderSecond);
		this.latitudeUnderSecond = latitudeUnderSecond;
		if (isUpdate) {
			calculateLatitude();
		}
	}

	/**
	 * The longitude setters mirror the latitude ones and call only calculateLongitude when their
	 * value changes.
	 */
	public void setLongitudeNorth(boolean longitudeNorth) {
		boolean isUpdate = (this.longitudeNorth != longitudeNorth);
		this.longitudeNorth = longitudeNorth;
		if (isUpdate) {
			calculateLongitude();
		}
	}

	public void setLongitudeDegree(int longitudeDegree) {
		boolean isUpdate = (this.longitudeDegree != longitudeDegree);
		this.longitudeDegree = longitudeDegree;
		if (isUpdate) {
			calculateLongitude();
		}
	}

	public void setLongitudeMinute(int longitudeMinute) {
		boolean isUpdate = (this.longitudeMinute != longitudeMinute);
		this.longitudeMinute = longitudeMinute;
		if (isUpdate) {
			calculateLongitude();
		}
	}

	public void setLongitudeSecond(int longitudeSecond) {
		boolean isUpdate = (this.longitudeSecond != longitudeSecond);
		this.longitudeSecond = longitudeSecond;
		if (isUpdate) {
			calculateLongitude();
		}
	}

	public void setLongitudeUnderSecond(int longitudeUnderSecond) {
		boolean isUpdate = (this.longitudeUnderSecond != longitudeUnderSecond);
		this.longitudeUnderSecond = longitudeUnderSecond;
		if (isUpdate) {
			calculateLongitude();
		}
	}

	private void calculateLatitude() {

	}

	private void calculateLongitude() {

	}
}
