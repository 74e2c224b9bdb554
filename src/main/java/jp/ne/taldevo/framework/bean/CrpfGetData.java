package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * CRPF取得データ
 */
public class CrpfGetData implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 緯度 */
	private String lat;
	/** 経度 */
	private String lon;
	/** 市区町村 */
	private String city;
	/** 年代 */
	private String age;
	/** 性別 */
	private String gender;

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

	/**
	 * @return 市区町村
	 */
	public String getCity() {
		return city;
	}

	/**
	 * @param city 市区町村
	 */
	public void setCity(String city) {
		this.city = city;
	}

	/**
	 * @return 年代
	 */
	public String getAge() {
		return age;
	}

	/**
	 * @param age 年代
	 */
	public void setAge(String age) {
		this.age = age;
	}

	/**
	 * @return 性別
	 */
	public String getGender() {
		return gender;
	}

	/**
	 * @param gender 性別
	 */
	public void setGender(String gender) {
		this.gender = gender;
	}

}
