package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

/**
 * 事故・災害情報
 */
public class TaldevoAccidentInfo implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 名称 */
	private String accidentName;
	/** アイコンコード */
	private String iconCode;
	/** 地図情報 */
	private String mapInfo;
	/** 時刻 */
	private String time;
	/** 読み上げ情報 */
	private String ttsInfo;

	/**
	 * @return 名称
	 */
	public String getAccidentName() {
		return accidentName;
	}

	/**
	 * @param accidentName 名称
	 */
	public void setAccidentName(String accidentName) {
		this.accidentName = accidentName;
	}

	/**
	 * @return アイコンコード
	 */
	public String getIconCode() {
		return iconCode;
	}

	/**
	 * @param iconCode アイコンコード
	 */
	public void setIconCode(String iconCode) {
		this.iconCode = iconCode;
	}

	/**
	 * @return 地図情報
	 */
	public String getMapInfo() {
		return mapInfo;
	}

	/**
	 * @param mapInfo 地図情報
	 */
	public void setMapInfo(String mapInfo) {
		this.mapInfo = mapInfo;
	}

	/**
	 * @return 時刻
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @param time 時刻
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * @return 読み上げ情報
	 */
	public String getTtsInfo() {
		return ttsInfo;
	}

	/**
	 * @param ttsInfo 読み上げ情報
	 */
	public void setTtsInfo(String ttsInfo) {
		this.ttsInfo = ttsInfo;
	}

}
