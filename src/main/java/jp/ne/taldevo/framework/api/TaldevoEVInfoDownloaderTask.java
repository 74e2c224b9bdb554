/*
 * Runs the EV information call in the background and turns the JSON reply into beans.
 * doInBackground creates a new response object before handing control to the superclass, so
 * parseData writes into that object when it is called. parseData reads the body, checks the
 * evinfo_data response flag, and then, for each of three optional sections, calls the matching
 * parseJsonTo method and stores the bean on the response. A failure inside a section sets
 * apiResultCode to -5 instead of throwing. A body that is not JSON, or has no evinfo_data or
 * response key, throws out of parseData.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.bean.TaldevoEVAconTimerInfoData;
import jp.ne.taldevo.framework.bean.TaldevoEVCarInfoData;
import jp.ne.taldevo.framework.bean.TaldevoEVStatusInfoData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.EVInfoCarDataParse;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * TaldevoEVInfoDownloaderタスク
 *
 */
public class TaldevoEVInfoDownloaderTask
		extends CertificationHttpTask<Void, TaldevoEVInfoDownloaderResponse> {

    /**
     * The expected reply has the shape
     * {"evinfo_data":{"response":...,"get_car_info":{...},"get_status_info":{...},"get_acon_timer_info":{...}}}.
     */
    private static final String STR_EVINFO_DATA     = "evinfo_data";
    private static final String STR_RESPONSE        = "response";
    private static final String STR_CAR_INFO        = "get_car_info";
    private static final String STR_STATUS_INFO     = "get_status_info";
    private static final String STR_ACON_INFO       = "get_acon_timer_info";


    /**
     * Replaced on every doInBackground call, so the beans from one run never mix with those of the
     * next.
     */
    TaldevoEVInfoDownloaderResponse response;
	/**
	 * Replaced with a new parser each time car information is parsed.
	 */
	EVInfoCarDataParse car_info_parse;

	@Override
	protected TaldevoEVInfoDownloaderResponse doInBackground(ApiRequestIF... params) {
		// Must exist before super.doInBackground runs, because parseData stores the result and the
		// beans into this field.
		response = new TaldevoEVInfoDownloaderResponse();

		super.doInBackground(params);

		// parse受信データ.
		return response;
	}

	@Override
	protected void parseData(InputStream is) throws Exception {
        super.parseData(is);
        // The whole body is read into one string, using the charset held by the superclass.
        String result = Utility.inputStreamToString(is, charset).toString();
        // An empty body yields -5 and leaves the response with null beans and a null result.
        if(result.length() < 1)
        {
            this.apiResultCode = -5;
            return;
        }
        JSONObject json = new JSONObject(result);
        JSONObject infoObj;
        infoObj = json.getJSONObject(STR_EVINFO_DATA);

        // This local response string shadows the field, so the lines below use this.response to
        // reach the response object.
        String response = infoObj.getString(STR_RESPONSE);

        // "NG" is both flagged as -5 and stored as the result, which lets the downloader see it as
        // well, and no section is parsed.
        if ( "NG".equals( response ) ) {
            this.apiResultCode = -5;
            this.response.setResult(response);
            return;
        }
        // isNull is true both for a missing key and for a JSON null, so in either case the
        // section's bean stays null.
        if(infoObj.isNull(STR_CAR_INFO) == false) {
            JSONObject car_info_list = infoObj.getJSONObject(STR_CAR_INFO);
            this.response.setCar_info(parseJsonToCarInfoBean(car_info_list));
        }
        if(infoObj.isNull(STR_STATUS_INFO) == false) {
            JSONObject status_info = infoObj.getJSONObject(STR_STATUS_INFO);
            this.response.setStatus_info(parseJsonToStatusInfoBean(status_info));
        }
        if(infoObj.isNull(STR_ACON_INFO) == false){
            JSONObject acon_info_list = infoObj.getJSONObject(STR_ACON_INFO);
            this.response.setAcon_info(parseJsonToAconInfoBean(acon_info_list));
        }



	}

    /**
     * All seventeen sub-objects are fetched before any helper runs, so if one is missing none of
     * them is parsed. On a JSONException the code becomes -5, but the bean is still returned
     * rather than null, so car_info is set even when parsing failed.
     */
    public TaldevoEVCarInfoData parseJsonToCarInfoBean(JSONObject jsonobj){
        TaldevoEVCarInfoData resbatt = new TaldevoEVCarInfoData();
        car_info_parse = new EVInfoCarDataParse();
        try {
            JSONObject res_batt  = jsonobj.getJSONObject("res_batt");
            JSONObject res_dist_batt  = jsonobj.getJSONObject("res_dist_batt");
            JSONObject res_dist_gas  = jsonobj.getJSONObject("res_dist_gas");
            JSONObject res_dist_ttl  = jsonobj.getJSONObject("res_dist_ttl");
            JSONObject ac_status  = jsonobj.getJSONObject("ac_status");
            JSONObject batt_status  = jsonobj.getJSONObject("batt_status");
            JSONObject charge_mode  = jsonobj.getJSONObject("charge_mode");
            JSONObject time_to_target_0  = jsonobj.getJSONObject("time_to_target_0");
            JSONObject time_to_target_1  = jsonobj.getJSONObject("time_to_target_1");
            JSONObject time_to_target_2  = jsonobj.getJSONObject("time_to_target_2");
            JSONObject plug_status  = jsonobj.getJSONObject("plug_status");
            JSONObject evse_status  = jsonobj.getJSONObject("evse_status");
            JSONObject int_temp  = jsonobj.getJSONObject("int_temp");
            JSONObject ig_status  = jsonobj.getJSONObject("ig_status");
            JSONObject current_timer_setting  = jsonobj.getJSONObject("current_timer_setting");
            JSONObject charge_target_soc_1  = jsonobj.getJSONObject("charge_target_soc_1");
            JSONObject charge_mode_1  = jsonobj.getJSONObject("charge_mode_1");

            // Each helper takes the bean, fills in its part and returns it, so the same instance
            // flows through the whole chain.
            resbatt = car_info_parse.parseJsonToResBatt(res_batt,resbatt);
            resbatt = car_info_parse.parseJsonToAcStatus(ac_status,resbatt);
            resbatt = car_info_parse.parseJsonToBattStatus(batt_status,resbatt);
            resbatt = car_info_parse.parseJsonToChargeMode(charge_mode,resbatt);
            resbatt = car_info_parse.parseJsonToChargeTarget(charge_target_soc_1,resbatt);
            resbatt = car_info_parse.parseJsonToChargeMode1(charge_mode_1,resbatt);
            resbatt = car_info_parse.parseJsonToCurrentTimer(current_timer_setting,resbatt);
            resbatt = car_info_parse.parseJsonToDistBatt(res_dist_batt,resbatt);
            resbatt = car_info_parse.parseJsonToResGas(res_dist_gas,resbatt);
            resbatt = car_info_parse.parseJsonToResTtl(res_dist_ttl,resbatt);
            resbatt = car_info_parse.parseJsonToEVSE(evse_status,resbatt);
            resbatt = car_info_parse.parseJsonToIgStatus(ig_status,resbatt);
            resbatt = car_info_parse.parseJsonToIntTemp(int_temp,resbatt);
            resbatt = car_info_parse.parseJsonToPlugStatus(plug_status,resbatt);
            resbatt = car_info_parse.parseJsonToTarget0(time_to_target_0,resbatt);
            resbatt = car_info_parse.parseJsonToTarget1(time_to_target_1,resbatt);
            resbatt = car_info_parse.parseJsonToTarget2(time_to_target_2,resbatt);
            // These five values are plain strings on the section itself. If one of them is
            // missing, the exception comes after all the helpers have already filled the bean.
            resbatt.setData_time(jsonobj.getString("data_time"));
            resbatt.setMessage(jsonobj.getString("msg_code"));
            resbatt.setTimer1_start_time(jsonobj.getString("charge_start_time_1"));
            resbatt.setTimer1_end_time(jsonobj.getString("charge_end_time_1"));
            resbatt.setUpdate(jsonobj.getString("upd"));
            return resbatt;
        } catch (JSONException e) {
            LogO.t("車両基本情報パース失敗");
            this.apiResultCode = -5;
            e.printStackTrace();
            return resbatt;
        }
    }
    /**
     * Reads three strings from the status section. If any is missing, the method returns null and
     * the code becomes -5, so status_info ends up null.
     */
    public TaldevoEVStatusInfoData parseJsonToStatusInfoBean(JSONObject jsonobj){

        TaldevoEVStatusInfoData statusinfo = new TaldevoEVStatusInfoData();
        try {
            statusinfo.setCommand(jsonobj.getString("command"));
            statusinfo.setRemote_date(jsonobj.getString("ins"));
            statusinfo.setRemote_Status(jsonobj.getString("remote_status"));
        } catch (JSONException e) {
            LogO.t("ステータス情報パース失敗");
            this.apiResultCode = -5;
            e.printStackTrace();
            return null;
        }

        return statusinfo;
    }
    /**
     * Needs four sub-objects: weekday and holiday, each giving value and start_time; the
     * start-of-charge condition, giving start_valid, unit and value; and the weekly timer, giving
     * item_mon through item_sun. If any key is missing, the method returns null and the code
     * becomes -5.
     */
    public TaldevoEVAconTimerInfoData parseJsonToAconInfoBean(JSONObject jsonobj){

        TaldevoEVAconTimerInfoData aconInfo = new TaldevoEVAconTimerInfoData();
        try {
            JSONObject item_weekday = jsonobj.getJSONObject("item_weekday");
            JSONObject item_holiday = jsonobj.getJSONObject("item_holiday");
            JSONObject acon_start_soc_condition = jsonobj.getJSONObject("acon_start_soc_condition");

            JSONObject acon_current_timer_week = jsonobj.getJSONObject("acon_current_timer_week");
            aconInfo.setWeekday_set(item_weekday.getString("value"));
            aconInfo.setWeekday_start_time(item_weekday.getString("start_time"));


            aconInfo.setHoliday_set(item_holiday.getString("value"));
            aconInfo.setHoliday_start_time(item_holiday.getString("start_time"));

            aconInfo.setStart_valid(acon_start_soc_condition.getString("start_valid"));
            aconInfo.setBattery_unit(acon_start_soc_condition.getString("unit"));
            aconInfo.setBattery_value(acon_start_soc_condition.getString("value"));

            aconInfo.setItem_mon(acon_current_timer_week.getString("item_mon"));
            aconInfo.setItem_tue(acon_current_timer_week.getString("item_tue"));
            aconInfo.setItem_wed(acon_current_timer_week.getString("item_wed"));
            aconInfo.setItem_thu(acon_current_timer_week.getString("item_thu"));
            aconInfo.setItem_fri(acon_current_timer_week.getString("item_fri"));
            aconInfo.setItem_sat(acon_current_timer_week.getString("item_sat"));
            aconInfo.setItem_sun(acon_current_timer_week.getString("item_sun"));



        } catch (JSONException e) {
            this.apiResultCode = -5;
            LogO.t("お出かけ前エアコンパース失敗");
            e.printStackTrace();
            return null;
        }

        return aconInfo;
    }
    /**
     * Returns the object created by the most recent doInBackground, and null before the first run.
     */
    @Override
	public ApiResponseIF getResponse() {
		return response;
	}

}
