/*
 * Holds one named place whose latitude and longitude are kept in two synced forms: decimal
 * degrees, and four integer parts per axis (degree, minute, second, hundredths of a second).
 * Setting a decimal value through the constructor, the decimal setters or setGeoPoint splits it
 * into the parts with toCoordinate. Setting any single part rebuilds that axis's decimal value
 * with toLocation from all four current parts. Each axis is handled alone, so changing latitude
 * never touches the longitude fields. An enum attribute tags the point, and the decimal pair
 * converts to and from a Maps LatLng.
 */
package jp.ne.taldevo.framework.bean;

import com.google.android.gms.maps.model.LatLng;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LocationCoordinate2D implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * 経緯度の属性
	 */
	public enum LocationAtt {
		LocationAttHwyon		("hwyon"),
		LocationAttHwyoff 		("hwyoff"),
		LocationAttMem			("MEM"),
		LocationAttMemHwyon		("MEM:hwyon"),
		LocationAttMemHwyoff	("MEM:hwyoff"),
		/**
		 * Default for new instances and for this three-argument constructor, and the value
		 * getLocationAtt substitutes when the field is null.
		 */
		LocationAttNotSpecified	(""),			// 未設定
		;

		/**
		 * Set once by the enum constructor and never changed afterwards, since there is no setter.
		 */
		private String value;

		private LocationAtt(String value ) {
			this.value = value;
		}

		public String getValue() {
			return this.value;
		}
	}

	/* 場所の名称 */
	private String locationName = "";
	/* 住所など */
	private String address = "";
	/* 緯度 */
	private double locationLatitude = 0.0;
	/* 経度 */
	private double locationLongitude = 0.0;
	/* 経緯度属性 */
	private LocationAtt locationAtt = LocationAtt.LocationAttNotSpecified;

	/* 自宅か */
	private boolean isUserHome = false;
	/* 緯度：度 */
	private int latitudeDegree = 0;
	/* 緯度：分 */
	private int latitudeMinute = 0;
	/* 緯度：秒 */
	private int latitudeSecond = 0;
	/* 緯度：秒以下(2桁) */
	private int latitudeUnderSecond = 0;
	/* 経度：度 */
	private int longitudeDegree = 0;
	/* 経度：分 */
	private int longitudeMinute = 0;
	/* 経度：秒 */
	private int longitudeSecond = 0;
	/* 経度：秒以下(2桁) */
	private int longitudeUnderSecond = 0;

	/**
	 * コンストラクタ
	 */
	public LocationCoordinate2D() {
	}

	/**
	 * コンストラクタ
	 * 
	 * @param locationName 場所の名称
	 * @param locationLatitude 緯度
	 * @param locationLongitude 経度
	 */
	public LocationCoordinate2D(String locationName, double locationLatitude, double locationLongitude) {
		this.locationName = locationName;
		this.locationLatitude = locationLatitude;
		this.locationLongitude = locationLongitude;
		// Reset explicitly, so this constructor always leaves the attribute unspecified, the same
		// as the field default.
		this.locationAtt = LocationAtt.LocationAttNotSpecified;

		//----- 緯度・経度を正しく設定した後、以下を実行するとcoordinateも正しくなる
		convertLatitudeToCoordinate();
		convertLongitudeToCoordinate();
	}

	/**
	 * 場所の名称を設定します。
	 * 
	 * @param locationName 場所の名称
	 */
	public void setLocationName(String locationName) {
		this.locationName = locationName;
	}

	/**
	 * 場所の名称を取得します。
	 * @return 場所の名称
	 */
	public String getLocationName() {
		return locationName;
	}

	/**
	 * アドレスを取得します。
	 * @return アドレス
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * アドレスを設定します。
	 * @param address アドレス
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * 緯度(10進数表記)を設定します。
	 * 
	 * @param locationLatitude 緯度
	 */
	public void setLocationLatitude(double locationLatitude) {
		this.locationLatitude = locationLatitude;

		// Recomputes only the latitude parts; the longitude parts keep their current values.
		convertLatitudeToCoordinate();
	}

	/**
	 * 緯度(10進数表記)を取得します。
	 * @return 緯度
	 */
	public double getLocationLatitude() {
		return locationLatitude;
	}

	/**
	 * 経度(10進数表記)を設定します。
	 * 
	 * @param locationLongitude 経度
	 */
	public void setLocationLongitude(double locationLongitude) {
		this.locationLongitude = locationLongitude;

		convertLongitudeToCoordinate();
	}

	/**
	 * 経度(10進数表記)を取得します。
	 * @return 経度
	 */
	public double getLocationLongitude() {
		return locationLongitude;
	}

	/**
	 * 緯度・経度(10進数表記)を度分秒に変換します。
	 */
	public void convertLocationToCoordinate() {
		// Re-splits both axes from the current decimal values, overwriting any parts set one by
		// one; each decimal setter already does this for its own axis.
		convertLatitudeToCoordinate();
		convertLongitudeToCoordinate();
	}

	/**
	 * 緯度(10進数表記)を度分秒に変換します。
	 */
	private void convertLatitudeToCoordinate() {
		// Relies on the four-element list toCoordinate builds, ordered degree, minute, second,
		// hundredths.
		List<Integer> coordinates = this.toCoordinate(this.locationLatitude);

		this.latitudeDegree = coordinates.get(0);
		this.latitudeMinute = coordinates.get(1);
		this.latitudeSecond = coordinates.get(2);
		this.latitudeUnderSecond = coordinates.get(3);
	}

	/**
	 * 経度(10進数表記)を度分秒に変換します。
	 */
	private void convertLongitudeToCoordinate() {
		List<Integer> coordinates = this.toCoordinate(this.locationLongitude);

		this.longitudeDegree = coordinates.get(0);
		this.longitudeMinute = coordinates.get(1);
		this.longitudeSecond = coordinates.get(2);
		this.longitudeUnderSecond = coordinates.get(3);
	}

	/**
	 * 緯度・経度(度分秒)を10進数表記に変換します。
	 */
	public void convertCoordinateToLocation() {
		// Works in the opposite direction to convertLocationToCoordinate: rebuilds both decimal
		// values from the stored parts, so any precision finer than hundredths of a second in the
		// earlier decimal value is lost.
		convertCoordinateToLatitude();
		convertCoordinateToLongitude();
	}

	/**
	 * 緯度(度分秒)を緯度(10進数表記)に変換します。
	 */
	private void convertCoordinateToLatitude() {
		this.locationLatitude = toLocation(
				this.latitudeDegree, this.latitudeMinute, this.latitudeSecond, this.latitudeUnderSecond);
	}

	/**
	 * 経度(度分秒)を経度(10進数表記)に変換します。
	 */
	private void convertCoordinateToLongitude() {
		this.locationLongitude = toLocation(
				this.longitudeDegree, this.longitudeMinute, this.longitudeSecond, this.longitudeUnderSecond);
	}

	/**
	 * 緯度・経度(10進数表記)から緯度・経度(度分秒)に変換します。
	 * @param location
	 * @return 度分秒(度,分,秒,秒以下)
	 */
	private List<Integer> toCoordinate(double location) {
		List<Integer> coordinates = new ArrayList<Integer>();

		int degree;
		int minute;
		int second;
		int underSecond;

		double remainder;

		// Each step truncates with an int cast and scales the leftover fraction: 35.6812 gives
		// degree 35, then 0.6812*60 = 40.872 so minute 40, then 0.872*60 = 52.32 so second 52,
		// then 0.32*100 = 32 hundredths. Because nothing is rounded, floating-point error can
		// leave the last part one lower than expected.
		degree = (int)location;
		// For negative input every part comes out zero or negative, because the cast truncates
		// toward zero: -35.5 gives degree -35 and then -0.5*60 = -30 minutes, and toLocation adds
		// such negative parts back to -35.5.
		remainder = (location - degree) * 60;

		minute = (int)remainder;
		remainder = (remainder - minute) * 60;

		second = (int)remainder;
		remainder = (remainder - second) * 100;

		underSecond = (int)remainder;

		// This insertion order is the order the two convert methods read by index.
		coordinates.add(degree);
		coordinates.add(minute);
		coordinates.add(second);
		coordinates.add(underSecond);

		return coordinates;
	}

	/**
	 * 緯度・経度(度分秒)から緯度・経度(10進数表記)に変換します。
	 * @param degree
	 * @param minute
	 * @param second
	 * @param underSecond
	 * @return 緯度・経度(10進数表記)
	 */
	private double toLocation(int degree, int minute, int second, int underSecond) {
		double location;

		double seconds;

		// 3桁以上の秒以下は四捨五入して1桁減らす
		if (underSecond >= 100) {
			// Example: 345 becomes 350 and then 35, that is 0.35 seconds. Only one digit is cut,
			// and values below 100, including negative ones, pass through unchanged.
			underSecond += 5;
			underSecond /= 10;
		}

		// The hundredths are added as a fraction, so second 52 with 32 gives 52.32.
		seconds = second + (underSecond / 100.0);

		// Example: 35, 40 and 52.32 give 35 + 0.666667 + 0.014533 = 35.6812. Parts outside their
		// usual ranges, such as minute 75, are not checked and simply add their share.
		location = degree
				+ ((minute / 60.0))
				+ ((seconds / 60.0) / 60.0);

		return location;
	}

	/**
	 * 緯度(度)を設定します。
	 * @param latitudeDegree 緯度(度)
	 */
	public void setLatitudeDegree(int latitudeDegree) {
		this.latitudeDegree = latitudeDegree;

		// Rebuilds the decimal latitude from all four current latitude parts, so the parts can be
		// set in any order and the decimal value is current after each call.
		convertCoordinateToLatitude();
	}

	/**
	 * 自宅か
	 * @return true : 自宅、false : 自宅以外
	 */
	public boolean isUserHome() {
		return isUserHome;
	}

	public void setUserHome(boolean isUserHome) {
		this.isUserHome = isUserHome;
	}

	/**
	 * 緯度(度)を取得します。
	 * @return 緯度(度)
	 */
	public int getLatitudeDegree() {
		return latitudeDegree;
	}

	/**
	 * 緯度(分)を設定します。
	 * @param latitudeMinute 緯度(分)
	 */
	public void setLatitudeMinute(int latitudeMinute) {
		this.latitudeMinute = latitudeMinute;

		convertCoordinateToLatitude();
	}

	/**
	 * 緯度(分)を取得します。
	 * @return 緯度(分)
	 */
	public int getLatitudeMinute() {
		return latitudeMinute;
	}

	/**
	 * 緯度(秒)を設定します。
	 * @param latitudeSecond 緯度(秒)
	 */
	public void setLatitudeSecond(int latitudeSecond) {
		this.latitudeSecond = latitudeSecond;

		convertCoordinateToLatitude();
	}

	/**
	 * 緯度(秒)を取得します。
	 * @return 緯度(秒)
	 */
	public int getLatitudeSecond() {
		return latitudeSecond;
	}

	/**
	 * 緯度(秒以下)を設定します。
	 * @param latitudeUnderSecond 緯度(秒以下)
	 */
	public void setLatitudeUnderSecond(int latitudeUnderSecond) {
		this.latitudeUnderSecond = latitudeUnderSecond;

		convertCoordinateToLatitude();
	}

	/**
	 * 緯度(秒以下)を取得します。
	 * @return 緯度(秒以下)
	 */
	public int getLatitudeUnderSecond() {
		return latitudeUnderSecond;
	}

	/**
	 * 経度(度)を設定します。
	 * @param longitudeDegree 経度(度)
	 */
	public void setLongitudeDegree(int longitudeDegree) {
		this.longitudeDegree = longitudeDegree;

		// The same rebuild for longitude; latitude is not affected.
		convertCoordinateToLongitude();
	}

	/**
	 * 経度(度)を取得します。
	 * @return 経度(度)
	 */
	public int getLongitudeDegree() {
		return longitudeDegree;
	}

	/**
	 * 経度(分)を設定します。
	 * @param longitudeMinute 経度(分)
	 */
	public void setLongitudeMinute(int longitudeMinute) {
		this.longitudeMinute = longitudeMinute;

		convertCoordinateToLongitude();
	}

	/**
	 * 経度(分)を取得します。
	 * @return 経度(分)
	 */
	public int getLongitudeMinute() {
		return longitudeMinute;
	}

	/**
	 * 経度(秒)を設定します。
	 * @param longitudeSecond 経度(秒)
	 */
	public void setLongitudeSecond(int longitudeSecond) {
		this.longitudeSecond = longitudeSecond;

		convertCoordinateToLongitude();
	}

	/**
	 * 経度(秒)を取得します。
	 * @return 経度(秒)
	 */
	public int getLongitudeSecond() {
		return longitudeSecond;
	}

	/**
	 * 経度(秒以下)を設定します。
	 * @param longitudeUnderSecond 経度(秒以下)
	 */
	public void setLongitudeUnderSecond(int longitudeUnderSecond) {
		this.longitudeUnderSecond = longitudeUnderSecond;

		convertCoordinateToLongitude();
	}

	/**
	 * 経度(秒以下)を取得します。
	 * @return 経度(秒以下)
	 */
	public int getLongitudeUnderSecond() {
		return longitudeUnderSecond;
	}

	/**
	 * lng must not be null, because its fields are read directly. Both decimal values are
	 * replaced, and then both axes are re-split into parts.
	 */
	public void setGeoPoint(LatLng lng) {
		this.locationLatitude = lng.latitude;
		this.locationLongitude = lng.longitude;

		convertLatitudeToCoordinate();
		convertLongitudeToCoordinate();
	}
	
	public LatLng getGeoPoint() {
		// A new LatLng is built from the decimal values on every call; the setters keep those
		// values in line with the parts.
		return new LatLng(this.locationLatitude, this.locationLongitude);
	}

	/**
	 * 経緯度属性を設定します。
	 * @param locationAtt 経緯度属性
	 */
	public void setLocationAtt(LocationAtt locationAtt) {
		this.locationAtt = locationAtt;
	}

	/**
	 * 経緯度属性を取得します。
	 * @return 経緯度属性
	 */
	public LocationAtt getLocationAtt() {
		// setLocationAtt accepts null, so this getter replaces a null with the unspecified
		// constant and stores it; callers of the getter never receive null.
		if (this.locationAtt == null) {
			this.locationAtt = LocationAtt.LocationAttNotSpecified;
		}
		return this.locationAtt;
	}

	@Override
	public String toString() {
		// Reads the fields directly and leaves out the address, the home flag and the
		// degree-minute-second parts.
		return "LocationCoordinate2D [locationName=" + locationName
				+ ", locationLatitude=" + locationLatitude
				+ ", locationLongitude=" + locationLongitude
				+ ", locationAtt=" + locationAtt
				+ "]";
	}
}
