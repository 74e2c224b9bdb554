/*
 * Holds a user's saved place: point number, name, address, phone, image id, a use category, and
 * latitude and longitude kept as strings. importCoordinate and exportCoordinate overwrite lat and
 * lon from a pair of coordinate strings. They apply a fixed linear correction that mixes both axes
 * and convert between decimal degrees and total seconds through the two private helpers. The
 * remaining members are plain accessors and a toString.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Locale;

public class TaldevoUserPlace implements Serializable {
	private static final long serialVersionUID = 1L;

	/* 地点番号 */
	private Number pointNum;
	/* 地点名 */
	private String pointName;
	/* 緯度 */
	private String lat;
	/* 経度 */
	private String lon;
	/* 住所 */
	private String addrs;
	/* 電話番号 */
	private String phone;
	/* 画像ID */
	private Number imageId;
	/* 個人データ区分 */
	private Integer useKbn;

	/**
	 * Both inputs are parsed with Double.parseDouble before any field is written, so null input
	 * throws NullPointerException and non-numeric text throws NumberFormatException with lat and
	 * lon unchanged. Each corrected axis depends on both inputs. It is then turned into total
	 * seconds and stored with three decimals using Locale.US, so the decimal separator is a dot.
	 */
	public void importCoordinate(String lon_wgs84, String lat_wgs84) {
		double lon_l = Double.parseDouble(lon_wgs84)
				+ (Double.parseDouble(lat_wgs84) * 4.6047e-05)
				+ (Double.parseDouble(lon_wgs84) * 8.3049e-05)
				- 0.010041;
		double lat_l = Double.parseDouble(lat_wgs84)
				+ (Double.parseDouble(lat_wgs84) * 0.00010696)
				- (Double.parseDouble(lon_wgs84) * 1.7467e-05)
				- 0.004602;
		double l_cnv_lon = convertSecond(lon_l);
		double l_cnv_lat = convertSecond(lat_l);
		this.lon = String.format(Locale.US, "%.3f", l_cnv_lon);
		this.lat = String.format(Locale.US, "%.3f", l_cnv_lat);
	}

	/**
	 * Takes total-seconds strings and converts each to decimal degrees first, because the
	 * correction below is applied in degrees. It then applies the cross-axis correction and stores
	 * each result with twelve decimal places.
	 */
	public void exportCoordinate(String lon_l, String lat_l) {
		// 度取り出し
		double l_org_lon = convertDegree(Double.parseDouble(lon_l));
		// 度取り出し
		double l_org_lat = convertDegree(Double.parseDouble(lat_l));
		double l_conv_lon =
				(l_org_lon 
				- (4.6038e-05 * l_org_lat)
				- (8.3043e-05 * l_org_lon)
				+ 0.01004);
		double l_conv_lat =
				(l_org_lat
				- (0.00010695 * l_org_lat)
				+ (l_org_lon * 1.7464e-05)
				+ 0.0046017);
		this.lon = String.format("%.12f", l_conv_lon);
		this.lat = String.format("%.12f", l_conv_lat);
	}

	//秒数を度の小数表記にする
	private double convertDegree(double seconds) {
		// Example: 127800 seconds gives 35 degrees with 1800 seconds remaining. Those split into
		// 30 minutes and 0 seconds, so the method returns 35 + 0.5 + 0 = 35.5.
		int degrees = (int) (seconds / 3600.0);
		double remainSeconds = seconds - degrees * 3600;
		// The cast binds before the division, so the remaining seconds are truncated to a whole
		// number and then integer-divided by 60.
		int minutes = (int) remainSeconds / 60;
		return degrees + minutes / 60.0 + (remainSeconds - minutes * 60) / 3600.0;
	}

	private double convertSecond(double degrees) {
		// Example: 35.5 degrees gives 30 minutes and 0 seconds, so the result is 35*3600 + 30*60 +
		// 0 = 127800. convertDegree turns 127800 back into 35.5. Fractional seconds are kept; only
		// the degree and minute parts are truncated.
		double minutes = (degrees % 1d) * 60d;
		double seconds = (minutes % 1d) * 60d;
		return (int) degrees * 3600 + (int) minutes * 60d + seconds;
	}

	public Number getPointNum() {
		return pointNum;
	}

	public void setPointNum(Number pointNum) {
		this.pointNum = pointNum;
	}

	public String getPointName() {
		return pointName;
	}

	public void setPointName(String pointName) {
		this.pointName = pointName;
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

	public String getAddrs() {
		return addrs;
	}

	public void setAddrs(String addrs) {
		this.addrs = addrs;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public Number getImageId() {
		return imageId;
	}

	public void setImageId(Number imageId) {
		this.imageId = imageId;
	}

	public Integer getUseKbn() {
		return useKbn;
	}

	public void setUseKbn(Integer useKbn) {
		this.useKbn = useKbn;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("TaldevoUserPlace [pointNum=");
		builder.append(pointNum);
		builder.append(", pointName=");
		builder.append(pointName);
		builder.append(", lat=");
		builder.append(lat);
		builder.append(", lon=");
		builder.append(lon);
		builder.append(", addrs=");
		builder.append(addrs);
		builder.append(", phone=");
		builder.append(phone);
		builder.append(", imageId=");
		builder.append(imageId);
		builder.append(", useKbn=");
		builder.append(useKbn);
		builder.append("]");
		return builder.toString();
	}

}
