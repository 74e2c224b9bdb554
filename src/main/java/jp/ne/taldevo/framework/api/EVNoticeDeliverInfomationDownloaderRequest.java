/*
 * Builds the POST request for the notice-delivery settings call, sending one form field,
 * requestdata, whose value is JSON. getRequest takes the base request from the superclass and, for
 * POST only, attaches a body built by createJsonObject. createJsonObject always writes lang and
 * req_type under notice_request. Only for CmdSetConfig does it add set_config, which createRmtTag
 * and createNoticeTag assemble from notice_data through createOneData. lang and cmd must be set
 * before getRequest, and notice_data too when cmd is CmdSetConfig, or building the JSON throws a
 * NullPointerException.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.EVNoticeDeliverData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class EVNoticeDeliverInfomationDownloaderRequest extends CertificationHttpRequest{
	
	private static final String KEY_JSON = "requestdata";
	private static final String KEY_APL = "apl";
	private static final String KEY_MAIL = "mail";
	private static final String KEY_REQUEST = "notice_request";
	private static final String KEY_LANG = "lang";
	private static final String KEY_REQ_TYPE = "req_type";
	private static final String KEY_SET_CONFIG = "set_config";
	private static final String KEY_RMT_RESULT = "rmt_result";
	private static final String KEY_RMT_CHARGE = "rmt_charge";
	private static final String KEY_RMT_ACON = "rmt_acon";
	private static final String KEY_RMT_EVINFO = "rmt_evinfo";
	private static final String KEY_RMT_TIMER = "rmt_timer";
	private static final String KEY_RMT_DEPART = "rmt_depart";
	private static final String KEY_CAR_NOTICE = "car_notice";
	private static final String KEY_NOTICE_CHARGE = "notice_charge";
	private static final String KEY_NOTICE_ACON = "notice_acon";
	
	/**
	 * Source of the apl/mail values sent with CmdSetConfig; it is not read for any other command.
	 */
	private EVNoticeDeliverData notice_data;
	/**
	 * Decides the req_type value and whether set_config is sent.
	 */
	private EVNoticeDeliverInfomationDownloader.CmdType cmd;
	private EVNoticeDeliverInfomationDownloader.LangType lang;
	
	public EVNoticeDeliverData getNotice_data() {
		return notice_data;
	}
	
	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		List<NameValuePair> nvps = new ArrayList<NameValuePair>();
        nvps.add(new BasicNameValuePair(KEY_JSON, createJsonObject().toString()));
        String urlParam = KEY_JSON + "=" + createJsonObject().toString();
        
		HttpUriRequest request = super.getRequest();
		
		// Other method types get the superclass request back with no body. For POST, the cast
		// below relies on super.getRequest() returning an HttpPost.
		if(MethodType.POST==methodType){
			
			StringEntity entity;
			try {
				// The body is the raw text requestdata=<json>, e.g.
				// requestdata={"notice_request":{"lang":...,"req_type":...}}. On
				// UnsupportedEncodingException only a warning is logged, and the request is
				// returned without this entity.
				entity = new StringEntity(urlParam);
				// Not chunked, so the body is sent with a Content-Length.
				entity.setChunked(false);
				entity.setContentType("application/x-www-form-urlencoded");
				((HttpPost) request).setEntity(entity);
			} catch (UnsupportedEncodingException e) {
				LogO.w(this, LogO.exceptionToString(e));
			}
		
		}
		
		return request;
		
	}
	
	// JSONオブジェクトの作成
	
	public JSONObject createJsonObject(){
		JSONObject jsonData  = new JSONObject();
		JSONObject sendData = new JSONObject();
		try {
			//JSONノードの追加
			jsonData.put(KEY_LANG, lang.getStringValue());
			jsonData.put(KEY_REQ_TYPE, cmd.getStringValue());
			// For CmdSetConfig the result has the shape
			// {"notice_request":{"lang":..,"req_type":..,"set_config":{"rmt_result":{five
			// entries},"car_notice":{two entries}}}}.
			if(cmd == EVNoticeDeliverInfomationDownloader.CmdType.CmdSetConfig){
				JSONObject configData = new JSONObject();
				configData.put(KEY_RMT_RESULT, createRmtTag());
				configData.put(KEY_CAR_NOTICE, createNoticeTag());
				jsonData.put(KEY_SET_CONFIG, configData);
			}
			sendData.put(KEY_REQUEST, jsonData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return sendData;
	}
	
	/**
	 * Returns {"apl":apl,"mail":mail}. With org.json a null value leaves that key out rather than
	 * writing null.
	 */
	public JSONObject createOneData(String apl,String mail){
		JSONObject jsonData  = new JSONObject();
		try {
			jsonData.put(KEY_APL, apl);
			jsonData.put(KEY_MAIL, mail);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonData;
	}
	
	/**
	 * Builds rmt_result from five apl/mail pairs of notice_data: rmt_charge, rmt_acon, rmt_evinfo,
	 * rmt_timer (from the timer-charge fields) and rmt_depart.
	 */
	public JSONObject createRmtTag(){
		JSONObject jsonData  = new JSONObject();
		try {
			jsonData.put(KEY_RMT_CHARGE, createOneData(notice_data.getRmt_charge_apl(),notice_data.getRmt_charge_mail()));
			jsonData.put(KEY_RMT_ACON, createOneData(notice_data.getRmt_acon_apl(),notice_data.getRmt_acon_mail()));
			jsonData.put(KEY_RMT_EVINFO, createOneData(notice_data.getRmt_ev_info_apl(),notice_data.getRmt_ev_info_mail()));
			jsonData.put(KEY_RMT_TIMER, createOneData(notice_data.getRmt_timer_charge_apl(),notice_data.getRmt_timer_charge_mail()));
			jsonData.put(KEY_RMT_DEPART, createOneData(notice_data.getRmt_depart_apl(),notice_data.getRmt_depart_mail()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonData;
	}
	
	/**
	 * Builds car_notice from the two pairs notice_charge and notice_acon.
	 */
	public JSONObject createNoticeTag(){
		JSONObject jsonData  = new JSONObject();
		try {
			jsonData.put(KEY_NOTICE_CHARGE, createOneData(notice_data.getNotice_charge_apl(),notice_data.getNotice_charge_mail()));
			jsonData.put(KEY_NOTICE_ACON, createOneData(notice_data.getNotice_acon_apl(),notice_data.getNotice_acon_mail()));
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonData;
	}
	
	//----------------------------------------------------------------------------------------
	// セッタメソッド群
	//----------------------------------------------------------------------------------------
	
	public void setNotice_data(EVNoticeDeliverData notice_data) {
		this.notice_data = notice_data;
	}
	
	public EVNoticeDeliverInfomationDownloader.CmdType getCmd() {
		return cmd;
	}

	public void setCmd(EVNoticeDeliverInfomationDownloader.CmdType cmd) {
		this.cmd = cmd;
	}

	public EVNoticeDeliverInfomationDownloader.LangType getLang() {
		return lang;
	}

	public void setLang(EVNoticeDeliverInfomationDownloader.LangType lang) {
		this.lang = lang;
	}


	
}
