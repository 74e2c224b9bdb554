/*
 * Carries one vehicle-status response: the result and status of the call, a timestamp, battery
 * level, electric, gas and total cruising ranges, air-conditioning, charging and three mode
 * readings, plug and EVSE state, outside temperature, ignition, a message, timer-charge settings
 * and an update time. Nearly every reading comes as a validity flag plus a value, often with a
 * unit string, all kept as given with no conversion. The two timestamps arrive as text and are
 * parsed through Utility.parseDateStringWithFormat with the pattern "yyyyMMddHHmmss" before being
 * stored as Date, so their setters take a String while their getters return a Date. Only result
 * and status get a starting value; every other reference field stays null and every boolean false
 * until its setter runs.
 */
package jp.ne.taldevo.framework.bean;

import java.io.Serializable;
import java.util.Date;

import jp.ne.taldevo.framework.util.Utility;

/***
 * <p>
 * 車両情報取得
 * </P>
 *
 */
public class TaldevoEVCarInfoData implements Serializable {

	private static final long serialVersionUID = 1L;

	/***
	 * <p>
	 * Responce情報
	 * </P>
	 */
	private String result;
	private String status;
	/**
	 * Only set through setData_time, which stores the parsed Date rather than the text it
	 * received.
	 */
	private Date data_time;

	// バッテリー
	private String battery_unit;
	/**
	 * Unlike the other validity fields this one is a String, so callers compare its text rather
	 * than testing a boolean.
	 */
	private String battery_valid;
	private String battery_value;
	// 走行可能距離
	private String cruising_range_unit;
	/**
	 * Each boolean valid flag tells whether the paired value next to it carries a reading; the
	 * value itself stays a string.
	 */
	private boolean cruising_range_valid;
	private String  cruising_range_value;
	/**
	 * Gas and total ranges have no unit field of their own; the only range unit kept here is
	 * cruising_range_unit.
	 */
	private boolean gas_cruising_range_valid;
	private String  gas_cruising_range_value;
	private boolean total_cruising_range_valid;
	private String  total_cruising_range_value;
	// エアコン
	private boolean aircon_valid;
	private String aircon_status;
	// 充電
	private boolean charge_valid;
	private String charge_status;
	private boolean charge_mode_valid;
	private String charge_mode;
	// mode0
	private String mode0_unit;
	private boolean mode0_valid;
	private String mode0_value;
	// mode1
	private String mode1_unit;
	private boolean mode1_valid;
	private String mode1_value;
	// mode2
	private String mode2_unit;
	private boolean mode2_valid;
	private String mode2_value;
	// プラグ
	private boolean plug_valid;
	private String plug_status;
	// EVSE
	private boolean evse_valid;
	private String evse_status;
	// 車外気温
	private String temp_unit;
	private boolean temp_valid;
	private String temp_value;
	// イグニッション
	private boolean ignition_valid;
	private String ignition_status;
	/**
	 * Stored and returned as given; nothing in this class fills it from the other fields.
	 */
	private String message;
	// タイマー充電
	private boolean timer_valid;
	/**
	 * The timer-charge group holds raw text for the selected timer, its start and end times,
	 * target state of charge and mode, each with no parsing.
	 */
	private String timer_set;
	private String timer1_start_time;
	private String timer1_end_time;
	private boolean timer1_target_soc_valid;
	private String timer1_target_soc_value;
	private boolean timer1_valid;
	private String timer1_mode;
	/**
	 * Set only by setUpdate, which parses text with the same 14-digit pattern as data_time.
	 */
	private Date update;


	/**
	 * Starting result and status at "" means getResult and getStatus return "" rather than null
	 * before their setters run.
	 */
	public TaldevoEVCarInfoData(){
		super();
		// 初期化
		result = "";
		status = "";
	}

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

	public Date getData_time() {
		return data_time;
	}

	/**
	 * Expects 14 digits: four for the year, then two each for month, day, hour (00 to 23), minute
	 * and second; what is stored for text that does not match depends on
	 * Utility.parseDateStringWithFormat.
	 */
	public void setData_time(final String dateTime) {
		this.data_time = Utility.parseDateStringWithFormat(dateTime, "yyyyMMddHHmmss");
	}

	public String getBattery_unit() {
		return battery_unit;
	}

	public void setBattery_unit(String batteryUnit) {
		battery_unit = batteryUnit;
	}

	/**
	 * Returns the raw text as stored, with no conversion to a boolean.
	 */
	public String getBattery_valid() {
		return battery_valid;
	}

	public void setBattery_valid(String batteryValid) {
		battery_valid = batteryValid;
	}

	public String getBattery_value() {
		return battery_value;
	}

	public void setBattery_value(String batteryValue) {
		battery_value = batteryValue;
	}

	public String getCruising_range_unit() {
		return cruising_range_unit;
	}

	public void setCruising_range_unit(String cruisingRangeUnit) {
		cruising_range_unit = cruisingRangeUnit;
	}

	/**
	 * Starts false, so a reading whose flag was never set counts as not valid.
	 */
	public boolean isCruising_range_valid() {
		return cruising_range_valid;
	}

	public void setCruising_range_valid(boolean cruisingRangeValid) {
		cruising_range_valid = cruisingRangeValid;
	}

	public String getCruising_range_value() {
		return cruising_range_value;
	}

	public void setCruising_range_value(String cruisingRangeValue) {
		cruising_range_value = cruisingRangeValue;
	}

	public boolean isGas_cruising_range_valid() {
		return gas_cruising_range_valid;
	}

	public void setGas_cruising_range_valid(boolean gasCruisingRangeValid) {
		gas_cruising_range_valid = gasCruisingRangeValid;
	}

	public String getGas_cruising_range_value() {
		return gas_cruising_range_value;
	}

	public void setGas_cruising_range_value(String gasCruisingRangeValue) {
		gas_cruising_range_value = gasCruisingRangeValue;
	}

	public boolean isTotal_cruising_range_valid() {
		return total_cruising_range_valid;
	}

	public void setTotal_cruising_range_valid(boolean totalCruisingRangeValid) {
		total_cruising_range_valid = totalCruisingRangeValid;
	}

	public String getTotal_cruising_range_value() {
		return total_cruising_range_value;
	}

	public void setTotal_cruising_range_value(String totalCruisingRangeValue) {
		total_cruising_range_value = totalCruisingRangeValue;
	}

	public boolean isAircon_valid() {
		return aircon_valid;
	}

	public void setAircon_valid(boolean airconValid) {
		aircon_valid = airconValid;
	}

	public String getAircon_status() {
		return aircon_status;
	}

	public void setAircon_status(String airconStatus) {
		aircon_status = airconStatus;
	}

	public boolean isCharge_valid() {
		return charge_valid;
	}

	public void setCharge_valid(boolean chargeValid) {
		charge_valid = chargeValid;
	}

	public String getCharge_status() {
		return charge_status;
	}

	public void setCharge_status(String chargeStatus) {
		charge_status = chargeStatus;
	}

	public boolean isCharge_mode_valid() {
		return charge_mode_valid;
	}

	public void setCharge_mode_valid(boolean chargeModeValid) {
		charge_mode_valid = chargeModeValid;
	}

	public String getCharge_mode() {
		return charge_mode;
	}

	public void setCharge_mode(String chargeMode) {
		charge_mode = chargeMode;
	}

	public String getMode0_unit() {
		return mode0_unit;
	}

	public void setMode0_unit(String mode0Unit) {
		mode0_unit = mode0Unit;
	}

	public boolean isMode0_valid() {
		return mode0_valid;
	}

	public void setMode0_valid(boolean mode0Valid) {
		mode0_valid = mode0Valid;
	}

	public String getMode0_value() {
		return mode0_value;
	}

	public void setMode0_value(String mode0Value) {
		mode0_value = mode0Value;
	}

	public String getMode1_unit() {
		return mode1_unit;
	}

	public void setMode1_unit(String mode1Unit) {
		mode1_unit = mode1Unit;
	}

	public boolean isMode1_valid() {
		return mode1_valid;
	}

	public void setMode1_valid(boolean mode1Valid) {
		mode1_valid = mode1Valid;
	}

	public String getMode1_value() {
		return mode1_value;
	}

	public void setMode1_value(String mode1Value) {
		mode1_value = mode1Value;
	}

	public String getMode2_unit() {
		return mode2_unit;
	}

	public void setMode2_unit(String mode2Unit) {
		mode2_unit = mode2Unit;
	}

	public boolean isMode2_valid() {
		return mode2_valid;
	}

	public void setMode2_valid(boolean mode2Valid) {
		mode2_valid = mode2Valid;
	}

	public String getMode2_value() {
		return mode2_value;
	}

	public void setMode2_value(String mode2Value) {
		mode2_value = mode2Value;
	}

	public boolean isPlug_valid() {
		return plug_valid;
	}

	public void setPlug_valid(boolean plugValid) {
		plug_valid = plugValid;
	}

	public String getPlug_status() {
		return plug_status;
	}

	public void setPlug_status(String plugStatus) {
		plug_status = plugStatus;
	}

	public boolean isEvse_valid() {
		return evse_valid;
	}

	public void setEvse_valid(boolean evseValid) {
		evse_valid = evseValid;
	}

	public String getEvse_status() {
		return evse_status;
	}

	public void setEvse_status(String evseStatus) {
		evse_status = evseStatus;
	}

	public String getTemp_unit() {
		return temp_unit;
	}

	public void setTemp_unit(String tempUnit) {
		temp_unit = tempUnit;
	}

	public boolean isTemp_valid() {
		return temp_valid;
	}

	public void setTemp_valid(boolean tempValid) {
		temp_valid = tempValid;
	}

	public String getTemp_value() {
		return temp_value;
	}

	public void setTemp_value(String tempValue) {
		temp_value = tempValue;
	}

	public boolean isIgnition_valid() {
		return ignition_valid;
	}

	public void setIgnition_valid(boolean ignitionValid) {
		ignition_valid = ignitionValid;
	}

	public String getIgnition_status() {
		return ignition_status;
	}

	public void setIgnition_status(String ignitionStatus) {
		ignition_status = ignitionStatus;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isTimer_valid() {
		return timer_valid;
	}

	public void setTimer_valid(boolean timerValid) {
		timer_valid = timerValid;
	}

	public String getTimer_set() {
		return timer_set;
	}

	public void setTimer_set(String timerSet) {
		timer_set = timerSet;
	}

	public String getTimer1_start_time() {
		return timer1_start_time;
	}

	public void setTimer1_start_time(String timer1StartTime) {
		timer1_start_time = timer1StartTime;
	}

	public String getTimer1_end_time() {
		return timer1_end_time;
	}

	public void setTimer1_end_time(String timer1EndTime) {
		timer1_end_time = timer1EndTime;
	}

	public boolean isTimer1_target_soc_valid() {
		return timer1_target_soc_valid;
	}

	public void setTimer1_target_soc_valid(boolean timer1TargetSocValid) {
		timer1_target_soc_valid = timer1TargetSocValid;
	}

	public String getTimer1_target_soc_value() {
		return timer1_target_soc_value;
	}

	public void setTimer1_target_soc_value(String timer1TargetSocValue) {
		timer1_target_soc_value = timer1TargetSocValue;
	}

	public boolean isTimer1_valid() {
		return timer1_valid;
	}

	public void setTimer1_valid(boolean timer1Valid) {
		timer1_valid = timer1Valid;
	}

	public String getTimer1_mode() {
		return timer1_mode;
	}

	public void setTimer1_mode(String timer1Mode) {
		timer1_mode = timer1Mode;
	}

	/**
	 * Returns the stored Date object itself, so changes a caller makes to it show up in this bean.
	 */
	public Date getUpdate() {
		return update;
	}

	/**
	 * Uses the same "yyyyMMddHHmmss" parse as setData_time and replaces any earlier value.
	 */
	public void setUpdate(final String dateTime) {
		this.update = Utility.parseDateStringWithFormat(dateTime, "yyyyMMddHHmmss");
	}


}
