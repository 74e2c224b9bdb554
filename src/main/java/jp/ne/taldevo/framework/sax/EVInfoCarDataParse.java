/*
 * Copies sections of an EV vehicle-status JSON into one TaldevoEVCarInfoData. Each method takes
 * the JSONObject for one section and the bean to fill, sets that section's valid flag and its
 * value, plus its unit where it has one, and returns the same bean. A caller can therefore pass
 * one bean through every method in turn to build the full status. A missing or mistyped key throws
 * JSONException, which is printed and swallowed. Fields set before the failing key keep their new
 * values, and the later fields of that section keep their old ones.
 */
package jp.ne.taldevo.framework.sax;

import jp.ne.taldevo.framework.bean.TaldevoEVCarInfoData;

import org.json.JSONException;
import org.json.JSONObject;

public class EVInfoCarDataParse {

	// バッテリー特性
	public TaldevoEVCarInfoData parseJsonToResBatt(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// Unlike the other sections, valid is read with getString, so the battery flag is kept as
		// text.
		try {
			// バッテリー特性のvalid値,単位,値を取得して、クラスに格納
			iaid.setBattery_valid(parseJson.getString("valid"));
			iaid.setBattery_unit(parseJson.getString("unit"));
			iaid.setBattery_value(parseJson.getString("value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}

	// 電池残量
	public TaldevoEVCarInfoData parseJsonToDistBatt(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// If "valid" is missing or is not a boolean or the text "true" or "false", getBoolean
		// throws and neither the value nor the unit is set.
		try {
			// 電池残量（距離）のvalid値,単位,値を取得して、クラスに格納
			iaid.setCruising_range_valid(parseJson.getBoolean("valid"));
			iaid.setCruising_range_value(parseJson.getString("value"));
			iaid.setCruising_range_unit(parseJson.getString("unit"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}

	// ガソリン航続可能距離
	public TaldevoEVCarInfoData parseJsonToResGas(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// Gasoline range has no unit key; only valid and value are read.
		try {
			// valid値,値を取得して、クラスに格納
			iaid.setGas_cruising_range_valid(parseJson.getBoolean("valid"));
			iaid.setGas_cruising_range_value(parseJson.getString("value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}

	// 総航続可能距離
	public TaldevoEVCarInfoData parseJsonToResTtl(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// Total range is stored without a unit, the same as gasoline range.
		try {
			// valid値,値を取得して、クラスに格納
			iaid.setTotal_cruising_range_valid(parseJson.getBoolean("valid"));
			iaid.setTotal_cruising_range_value(parseJson.getString("value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}

	// エアコンステータス
	public TaldevoEVCarInfoData parseJsonToAcStatus(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// Stores the air-conditioner state string as it arrives, without checking it.
		try {
			// valid値,valueを取得して、クラスに格納
			iaid.setAircon_valid(parseJson.getBoolean("valid"));
			iaid.setAircon_status(parseJson.getString("value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}

	// バッテリーステータス
	public TaldevoEVCarInfoData parseJsonToBattStatus(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// The charge status string goes into the charge fields, not into the battery
		// characteristic fields above.
		try {
			// Valid値、バッテリーステータス値を取得して、クラスに格納
			iaid.setCharge_valid(parseJson.getBoolean("valid"));
			iaid.setCharge_status(parseJson.getString("value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}

	// 充電モード
	public TaldevoEVCarInfoData parseJsonToChargeMode(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// Charging mode: valid and value only.
		try {
			// Valid値、充電モード値を取得して、クラスに格納
			iaid.setCharge_mode_valid(parseJson.getBoolean("valid"));
			iaid.setCharge_mode(parseJson.getString("value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}

	// Mode0
	public TaldevoEVCarInfoData parseJsonToTarget0(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// Mode 0, Mode 1-1 and Mode 1-2 share the same valid, unit and value layout but write to
		// separate field groups.
		try {
			// Valid値、単位、値を取得して、クラスに格納
			iaid.setMode0_valid(parseJson.getBoolean("valid"));
			iaid.setMode0_unit(parseJson.getString("unit"));
			iaid.setMode0_value(parseJson.getString("value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}

	// Mode1-1
	public TaldevoEVCarInfoData parseJsonToTarget1(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// Reads the Mode 1-1 section; its fields are named Mode1.
		try {
			// Valid値、単位、値を取得して、クラスに格納
			iaid.setMode1_valid(parseJson.getBoolean("valid"));
			iaid.setMode1_unit(parseJson.getString("unit"));
			iaid.setMode1_value(parseJson.getString("value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}

	// Mode1-2
	public TaldevoEVCarInfoData parseJsonToTarget2(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// Reads the Mode 1-2 section; its fields are named Mode2.
		try {
			// Valid値、単位、値を取得して、クラスに格納
			iaid.setMode2_valid(parseJson.getBoolean("valid"));
			iaid.setMode2_unit(parseJson.getString("unit"));
			iaid.setMode2_value(parseJson.getString("value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}

	// コネクタステータス
	public TaldevoEVCarInfoData parseJsonToPlugStatus(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// Connector status: valid and value only.
		try {
			// valid、コネクタステータス値を取得して、クラスに格納
			iaid.setPlug_valid(parseJson.getBoolean("valid"));
			iaid.setPlug_status(parseJson.getString("value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}

	// EVSEステータス
	public TaldevoEVCarInfoData parseJsonToEVSE(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// EVSE status: valid and value only.
		try {
			// valid、EVSEステータス値を取得して、クラスに格納
			iaid.setEvse_valid(parseJson.getBoolean("valid"));
			iaid.setEvse_status(parseJson.getString("value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}

	// 車内温度
	public TaldevoEVCarInfoData parseJsonToIntTemp(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// Cabin temperature keeps its unit separately, so the value string is stored without
		// conversion.
		try {
			// valid、単位、車内温度値を取得して、クラスに格納
			iaid.setTemp_valid(parseJson.getBoolean("valid"));
			iaid.setTemp_unit(parseJson.getString("unit"));
			iaid.setTemp_value(parseJson.getString("value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}

	// IGステータス
	public TaldevoEVCarInfoData parseJsonToIgStatus(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// Ignition status: valid and value only.
		try {
			// valid、IGステータス値を取得して、クラスに格納
			iaid.setIgnition_valid(parseJson.getBoolean("valid"));
			iaid.setIgnition_status(parseJson.getString("value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}
	
	// 現在のタイマー設定
	public TaldevoEVCarInfoData parseJsonToCurrentTimer(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// Stores the current timer setting as a single string.
		try {
			// valid、タイマー設定値を取得して、クラスに格納
            iaid.setTimer_valid(parseJson.getBoolean("valid"));
            iaid.setTimer_set(parseJson.getString("value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}
	
	// 充電目標値
	public TaldevoEVCarInfoData parseJsonToChargeTarget(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// Stores the charge target in the timer 1 target fields.
		try {
			// valid、充電目標値を取得して、クラスに格納
			iaid.setTimer1_target_soc_valid(parseJson.getBoolean("valid"));
			iaid.setTimer1_target_soc_value(parseJson.getString("value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}
	
	// Timer1-1
	public TaldevoEVCarInfoData parseJsonToChargeMode1(JSONObject parseJson, TaldevoEVCarInfoData iaid) {
		// Stores the Timer 1-1 mode in the timer 1 fields.
		try {
			// Valid値、タイマー1モード値を取得して、クラスに格納
			iaid.setTimer1_valid(parseJson.getBoolean("valid"));
			iaid.setTimer1_mode(parseJson.getString("value"));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return iaid;
	}
}
