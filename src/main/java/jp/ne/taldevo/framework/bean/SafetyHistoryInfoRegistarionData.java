package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * 安否履歴登録データ
 */
public class SafetyHistoryInfoRegistarionData implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 端末種別 */
	private String termKind;
	/** 発生日時 */
	private String occurrenceTime;
	/** 状態 */
	private String state;
	/** 緯度 */
	private String lat;
	/** 経度 */
	private String lon;
	/** 精度 */
	private String accuracy;
	/** 住所 */
	private String addr;

	/**
	 * @return 端末種別
	 */
	public String getTermKind() {
		return termKind;
	}

	/**
	 * @param termKind 端末種別
	 */
	public void setTermKind(String termKind) {
		this.termKind = termKind;
	}

	/**
	 * @return 発生日時
	 */
	public String getOccurrenceTime() {
		return occurrenceTime;
	}

	/**
	 * @param occurrenceTime 発生日時
	 */
	public void setOccurrenceTime(String occurrenceTime) {
		this.occurrenceTime = occurrenceTime;
	}

	/**
	 * @return 状態
	 */
	public String getState() {
		return state;
	}

	/**
	 * @param state 状態
	 */
	public void setState(String state) {
		this.state = state;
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

	/**
	 * @return 精度
	 */
	public String getAccuracy() {
		return accuracy;
	}

	/**
	 * @param accuracy 精度
	 */
	public void setAccuracy(String accuracy) {
		this.accuracy = accuracy;
	}

	/**
	 * @return 住所
	 */
	public String getAddr() {
		return addr;
	}

	/**
	 * @param addr 住所
	 */
	public void setAddr(String addr) {
		this.addr = addr;
	}

}
