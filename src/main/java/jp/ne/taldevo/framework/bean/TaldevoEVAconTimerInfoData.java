/*
 * A serializable holder for air-conditioning timer settings, all kept as strings: result and
 * status, weekday and holiday settings with their start times, a start-valid flag, battery unit
 * and value, and one item for each day from Monday to Sunday. It has only plain getters and
 * setters and does no parsing or validation.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;

public class TaldevoEVAconTimerInfoData implements Serializable{

	/**
	 * Deserialization does not run the field initializers below, so a field missing from the
	 * stream becomes null rather than "" or "OFF".
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * result, status, weekday_set and holiday_set start as empty strings, while the two start
	 * times, the battery fields and the daily items start as null, so readers must handle both
	 * empty and null.
	 */
	private String result = "";
	private String status = "";
	private String weekday_set = "";
	private String weekday_start_time;
	private String holiday_set = "";
	private String holiday_start_time;

	/**
	 * Starts as the text "OFF"; the setter accepts any string, including null.
	 */
	private String start_valid = "OFF";
	private String battery_unit;
	private String battery_value;

	/**
	 * These seven daily items start null and are not checked against weekday_set or holiday_set.
	 */
	private String item_mon;
	private String item_tue;
	private String item_wed;
	private String item_thu;
	private String item_fri;
	private String item_sat;
	private String item_sun;
	public String getResult() {
		return result;
	}
	public void setResult(String result) {
		this.result = result;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getWeekday_set() {
		return weekday_set;
	}
	public void setWeekday_set(String weekday_set) {
		this.weekday_set = weekday_set;
	}
	public String getWeekday_start_time() {
		return weekday_start_time;
	}
	public void setWeekday_start_time(String weekday_start_time) {
		this.weekday_start_time = weekday_start_time;
	}
	public String getHoliday_set() {
		return holiday_set;
	}
	public void setHoliday_set(String holiday_set) {
		this.holiday_set = holiday_set;
	}
	public String getHoliday_start_time() {
		return holiday_start_time;
	}
	public void setHoliday_start_time(String holiday_start_time) {
		this.holiday_start_time = holiday_start_time;
	}
	public String getStart_valid() {
		return start_valid;
	}
	public void setStart_valid(String start_valid) {
		this.start_valid = start_valid;
	}
	public String getBattery_unit() {
		return battery_unit;
	}
	public void setBattery_unit(String battery_unit) {
		this.battery_unit = battery_unit;
	}
	public String getBattery_value() {
		return battery_value;
	}
	public void setBattery_value(String battery_value) {
		this.battery_value = battery_value;
	}
	public String getItem_mon() {
		return item_mon;
	}
	public void setItem_mon(String item_mon) {
		this.item_mon = item_mon;
	}
	public String getItem_tue() {
		return item_tue;
	}
	public void setItem_tue(String item_tue) {
		this.item_tue = item_tue;
	}
	public String getItem_wed() {
		return item_wed;
	}
	public void setItem_wed(String item_wed) {
		this.item_wed = item_wed;
	}
	public String getItem_thu() {
		return item_thu;
	}
	public void setItem_thu(String item_thu) {
		this.item_thu = item_thu;
	}
	public String getItem_fri() {
		return item_fri;
	}
	public void setItem_fri(String item_fri) {
		this.item_fri = item_fri;
	}
	public String getItem_sat() {
		return item_sat;
	}
	public void setItem_sat(String item_sat) {
		this.item_sat = item_sat;
	}
	public String getItem_sun() {
		return item_sun;
	}
	public void setItem_sun(String item_sun) {
		this.item_sun = item_sun;
	}
}
