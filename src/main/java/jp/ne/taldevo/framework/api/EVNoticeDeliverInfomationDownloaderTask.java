/*
 * Runs the notice-delivery call in the background and turns its JSON reply into an
 * EVNoticeDeliverInfomationDownloaderResponse. doInBackground creates a fresh response before the
 * superclass run, and parseData fills that response from the body stream. parseData sets
 * apiResultCode to -5 for a body of at most one character, or when notice_data.response is "NG".
 * Otherwise it copies get_config_info, when present, into an EVNoticeDeliverData through
 * parseJsonToNoticeBean.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.bean.EVNoticeDeliverData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class EVNoticeDeliverInfomationDownloaderTask extends CertificationHttpTask<Void, EVNoticeDeliverInfomationDownloaderResponse>{
	
    /**
     * Replaced at the start of every doInBackground, so it holds only the latest run's result.
     */
    EVNoticeDeliverInfomationDownloaderResponse response;
    
    //----------------------------------------------------------------------------------------
    //	非同期処理を行うためのオーバーライドしたメソッド群
    //----------------------------------------------------------------------------------------
    @Override
	protected EVNoticeDeliverInfomationDownloaderResponse doInBackground(ApiRequestIF... params) {
        // Created before super.doInBackground because parseData writes into it.
        response  = new EVNoticeDeliverInfomationDownloaderResponse();
        super.doInBackground(params);
        
		return response;
	}
	
	@Override
	protected void parseData(InputStream is) throws Exception {
		
		String stringResult = Utility.inputStreamToString(is, charset).toString();
		// An empty or one-character body, e.g. "" or "0", is treated as a failure with code -5.
		if(stringResult.length() <= 1){
            apiResultCode = -5;
			return;
		}
		JSONObject jsonObj = new JSONObject(stringResult);	
		// A missing notice_data object or response string throws JSONException out of parseData.
		JSONObject recordsObj = jsonObj.getJSONObject("notice_data");
		String resultStr = recordsObj.getString("response");
		
		// Only the exact string "NG" counts as failure; any other value goes on to the config
		// check.
		if("NG".equals(resultStr)){
			apiResultCode = -5;
			response.setResult(resultStr);
			return;
		}
		// isNull is true both for a missing key and for JSON null. In either case ev_data stays
		// unset and apiResultCode is left as it was.
		if(!recordsObj.isNull("get_config_info")){
			JSONObject configObj = recordsObj.getJSONObject("get_config_info");
			response.setEv_data(parseJsonToNoticeBean(configObj));
		}


		return;
	}
	
	
	/**
	 * Copies the 14 apl/mail strings of rmt_result (five entries) and car_notice (two entries)
	 * into a new bean. At the first missing key the stack trace is printed, and the bean is
	 * returned with only the fields set so far. For example, with rmt_acon absent only the two
	 * rmt_charge fields are filled.
	 */
	public EVNoticeDeliverData parseJsonToNoticeBean(JSONObject configObj){
		EVNoticeDeliverData data = new EVNoticeDeliverData();

		try {
			JSONObject rmt_result = configObj.getJSONObject("rmt_result");
			JSONObject car_notice = configObj.getJSONObject("car_notice");		
			data.setRmt_charge_apl(rmt_result.getJSONObject("rmt_charge").getString("apl").toString());
			data.setRmt_charge_mail(rmt_result.getJSONObject("rmt_charge").getString("mail").toString());
			data.setRmt_acon_apl(rmt_result.getJSONObject("rmt_acon").getString("apl").toString());
			data.setRmt_acon_mail(rmt_result.getJSONObject("rmt_acon").getString("mail").toString());
			data.setRmt_ev_info_apl(rmt_result.getJSONObject("rmt_evinfo").getString("apl").toString());
			data.setRmt_ev_info_mail(rmt_result.getJSONObject("rmt_evinfo").getString("mail").toString());
			data.setRmt_timer_charge_apl(rmt_result.getJSONObject("rmt_timer").getString("apl").toString());
			data.setRmt_timer_charge_mail(rmt_result.getJSONObject("rmt_timer").getString("mail").toString());
			data.setRmt_depart_apl(rmt_result.getJSONObject("rmt_depart").getString("apl").toString());
			data.setRmt_depart_mail(rmt_result.getJSONObject("rmt_depart").getString("mail").toString());
			data.setNotice_charge_apl(car_notice.getJSONObject("notice_charge").getString("apl").toString());
			data.setNotice_charge_mail(car_notice.getJSONObject("notice_charge").getString("mail").toString());
			data.setNotice_acon_apl(car_notice.getJSONObject("notice_acon").getString("apl").toString());
			data.setNotice_acon_mail(car_notice.getJSONObject("notice_acon").getString("mail").toString());
			return data;
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return data;

	}


	//----------------------------------------------------------------------------------------
	//	getterメソッド群
	//----------------------------------------------------------------------------------------
    @Override
    public ApiResponseIF getResponse() {
        return response;
    }

}
