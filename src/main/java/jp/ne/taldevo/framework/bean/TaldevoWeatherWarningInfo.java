package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 気象警報情報
 */
public class TaldevoWeatherWarningInfo implements Serializable {

	/** シリアルUID */
	private static final long serialVersionUID = 1L;

	/** 地域 */
	private String area;
	/** 警報 */
	private List<String> alarm;
	/** 注意報 */
	private List<String> caution;

	/**
	 * @return 地域
	 */
	public String getArea() {
		return area;
	}

	/**
	 * @param area 地域
	 */
	public void setArea(String area) {
		this.area = area;
	}

	/**
	 * @return 警報
	 */
	public List<String> getAlarm() {
		return alarm;
	}

	/**
	 * @param alarm 警報
	 */
	public void setAlarm(List<String> alarm) {
		this.alarm = alarm;
	}

	/**
	 * @return 注意報
	 */
	public List<String> getCaution() {
		return caution;
	}

	/**
	 * @param caution 注意報
	 */
	public void setCaution(List<String> caution) {
		this.caution = caution;
	}

}
