/*
 * Holds an earthquake notice's status, place and intensity. It keeps the occurrence time both as
 * the received seconds string and as a Date that setOccurrenceTime derives from it.
 */
package jp.ne.taldevo.framework.bean;

import java.util.Date;

/**
 * SafetyContactObtainData
 *
 */
public class SafetyContactObtainData {

	private String status;
	
	private String occurrenceTime;
	
	/**
	 * There is no setter; only setOccurrenceTime fills this, and it stays null until that is
	 * called.
	 */
	private Date occurrenceDate;
	
	private String earthquakePlace;
	
	private int intensity;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getOccurrenceTime() {
		return occurrenceTime;
	}

	public void setOccurrenceTime(String occurrenceTime) {
		// Null or empty becomes "0", so the Date falls back to the epoch. A non-numeric string
		// throws NumberFormatException after the string field is already assigned.
		if(occurrenceTime == null || "".equals(occurrenceTime))
		{
			occurrenceTime = "0";
		}
		this.occurrenceTime = occurrenceTime;
		long timeInteger = Long.parseLong(occurrenceTime);
		//UNIX時間(秒)をミリ秒に変換するため1000を乗じる
		long currentTime = timeInteger * 1000;
		occurrenceDate = new Date(currentTime);
	}

	public Date getOccurrenceDate() {
		return occurrenceDate;
	}

	public String getEarthquakePlace() {
		return earthquakePlace;
	}

	public void setEarthquakePlace(String earthquakePlace) {
		this.earthquakePlace = earthquakePlace;
	}

	public int getIntensity() {
		return intensity;
	}

	public void setIntensity(int intensity) {
		this.intensity = intensity;
	}
	
}
