package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * ジオコード検索の地点
 */
public class TaldevoGeocodePoint implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 種別 */
	private String type;
	/** 名称 */
	private String name;
	/** 緯度 */
	private String lat;
	/** 経度 */
	private String lon;

	/**
	 * @return 種別
	 */
	public String getType() {
		return type;
	}

	/**
	 * @param type 種別
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return 名称
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name 名称
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @return 緯度
	 */
	public String getLat() {
		return lat;
	}

	/**
	 * @param lat 緯度
	 */
	public void setLat(String lat) {
		this.lat = lat;
	}

	/**
	 * @return 経度
	 */
	public String getLon() {
		return lon;
	}

	/**
	 * @param lon 経度
	 */
	public void setLon(String lon) {
		this.lon = lon;
	}

}
