/*
 * Builds the HTTP request for one remote-control command. getRequest clears the headers, takes the
 * JSON from createJsonObject, prefixes it with "requestdata=" and attaches it as a non-chunked
 * form-urlencoded body when the method is POST. createJsonObject writes lang and req_type, adds at
 * most one command sub-object chosen by cmd, and wraps the result under rmt_request. The
 * charge-timer and aircon-timer sub-objects read the request-data beans, so the matching setter
 * must run before getRequest for those commands. If the bean is missing, a NullPointerException
 * escapes, because only JSONException is caught.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;

import jp.ne.taldevo.framework.bean.TaldevoEVAirconTimerReqData;
import jp.ne.taldevo.framework.bean.TaldevoEVChargeTimerReqData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class TaldevoEVRemoteControllerRequest extends CertificationHttpRequest {

    private static final String KEY_LANG = "lang";

    private static final String KEY_REQ_TYPE = "req_type";

    /**
     * Key of the single outer object that wraps lang, req_type and the command sub-object.
     */
    private static final String KEY_REQUEST = "rmt_request";

    /**
     * Decides which sub-object createJsonObject adds and which of the fields below it reads.
     */
    private TaldevoEVRemoteController.CmdType cmd = TaldevoEVRemoteController.CmdType.CmdStatusUpdate;
    
    private TaldevoEVRemoteController.LangType lang = TaldevoEVRemoteController.LangType.LangTypeJap;
    
    /**
     * Sent as "delivery" under set_notice, and only when cmd is CmdStatusUpdate.
     */
    private String delivary;
    
    /**
     * Sent as acon_type under set_start_acon, and only when cmd is CmdStartAcon.
     */
    private String airconType;
    
    /**
     * Read only for CmdChargeTimer, and must be non-null then.
     */
    private TaldevoEVChargeTimerReqData chargetimerReqdata;
    
    /**
     * Read only for CmdAconTimer, and must be non-null then.
     */
    private TaldevoEVAirconTimerReqData airconTimerReqdata;

    @Override
    public HttpUriRequest getRequest() {

        removeAllHeader();
        // The body is the form field text, for example
        // requestdata={"rmt_request":{"lang":…,"req_type":…,"set_notice":{"delivery":…}}}, with
        // the JSON written as is.
        String reqBody = "requestdata="+createJsonObject().toString();

        HttpUriRequest request = super.getRequest();

        // Only POST gets a body. The cast below throws ClassCastException if super.getRequest
        // returns anything other than an HttpPost for POST.
        if (methodType == MethodType.POST)  {
            try {
                // No charset is passed, so StringEntity falls back to its default charset when it
                // encodes the JSON text.
                StringEntity sendEntity = new StringEntity(reqBody);
                // Turning chunking off makes the entity report its full length instead of using
                // chunked transfer.
                sendEntity.setChunked(false);
                sendEntity.setContentType("application/x-www-form-urlencoded");
                ((HttpPost)request).setEntity(sendEntity);

            } catch (UnsupportedEncodingException e) {
                // On an encoding failure the request is still returned, without a body, and the
                // error is only logged.
                LogO.w(this, LogO.exceptionToString(e));

            }
        }
        return request;
    }
    
    /**
     * Returns the full JSON tree that getRequest serialises into the requestdata field.
     */
    public JSONObject createJsonObject(){
    	JSONObject topobj = new JSONObject();
    	JSONObject rmt_request = new JSONObject();
    	
    	try{
    		topobj.put(this.KEY_LANG, lang.getStringValue());
        	topobj.put(this.KEY_REQ_TYPE, cmd.getStringValue());
        	// Any cmd other than these four gets only lang and req_type, with no command
        	// sub-object.
        	if(cmd == TaldevoEVRemoteController.CmdType.CmdStatusUpdate){
        		topobj.put("set_notice", setNoticeJson());
        	}else if(cmd == TaldevoEVRemoteController.CmdType.CmdChargeTimer){
        		topobj.put("set_charge_timer", setChargeTimerJson());
        	}else if(cmd == TaldevoEVRemoteController.CmdType.CmdStartAcon){
        		topobj.put("set_start_acon", setStartAirconJson());
        	}else if(cmd == TaldevoEVRemoteController.CmdType.CmdAconTimer){
        		topobj.put("set_acon_timer", setAirconTimerJson());
        	}
        	
        	System.out.print(topobj);
        	// The wrapper is filled last, so if an earlier put throws, the caller gets an empty
        	// object and the body becomes requestdata={}.
        	rmt_request.put(this.KEY_REQUEST, topobj);
        	
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    	return rmt_request;
    }
    
    private JSONObject setNoticeJson(){
    	JSONObject delibary = new JSONObject();
    	
    	try{
    		// With org.json, putting a null value removes the key, so a null delivary yields an
    		// empty set_notice object.
    		delibary.put("delivery", this.delivary);
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    	return delibary ;
    }
    
    private JSONObject setChargeTimerJson(){
    	JSONObject timer  = new JSONObject();
    	
    	try{
    		// current_timer_setting is always written. item_timer_1 is added only when the setting
    		// is not TimeSetTypeRelease, so a release request carries just the setting string.
    		timer.put("current_timer_setting", chargetimerReqdata.getTimeSet().getStringValue());
    		if(chargetimerReqdata.getTimeSet() !=  TaldevoEVChargeTimerReqData.TimeSetType.TimeSetTypeRelease){
    			timer.put("item_timer_1", currentTimerSetJson());
    		}
    		
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    	return timer ;
    }
    
    private JSONObject currentTimerSetJson(){
    	JSONObject timerset = new JSONObject();
    	
    	try{
    		 // A null start time drops the key under org.json's put semantics.
    		 timerset.put("start_time", chargetimerReqdata.getStart_time());
    		 // end_time is omitted both when it is null and when it is an empty string.
    		 if(chargetimerReqdata.getEnd_time() != null && chargetimerReqdata.getEnd_time().length() > 0){
    			 timerset.put("end_time", chargetimerReqdata.getEnd_time());
    		 }
    		 // Exactly one of mode or charge_target_soc_1 is sent: mode when it is anything but
    		 // ModeTypeNull, otherwise the target value.
    		 if(chargetimerReqdata.getMode() != TaldevoEVChargeTimerReqData.ModeType.ModeTypeNull){
    			 timerset.put("mode", chargetimerReqdata.getMode().getStringValue());
    		 }else{
    			 timerset.put("charge_target_soc_1", chargetimerReqdata.getTarget_Soc());
    		 }
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    	return timerset ;
    }
    
    private JSONObject setStartAirconJson(){
    	JSONObject airconStart = new JSONObject();
    	
    	try{
    		// A null airconType gives an empty set_start_acon object.
    		airconStart.put("acon_type", this.airconType);
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    	return airconStart ;
    }
    
    private JSONObject setAirconTimerJson(){
    	JSONObject airconTimer = new JSONObject();
    	
    	try{
    		// All four sub-objects are always written, and each one dereferences
    		// airconTimerReqdata.
    		airconTimer.put("item_weekday", weekdayJson());
    		airconTimer.put("item_holiday", holidayJson());
    		airconTimer.put("acon_start_soc_condition", airconStartCondition());
    		airconTimer.put("acon_current_timer_week", timerWeekJson());
    		
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    	return airconTimer ;
    }
    
    private JSONObject weekdayJson(){
    	JSONObject weekjson = new JSONObject();
    	try{
    		// A null weekday enum throws NullPointerException, which the JSONException handler
    		// does not catch.
    		weekjson.put("value", airconTimerReqdata.getWeekday_value().getStringValue());
    		weekjson.put("start_time", airconTimerReqdata.getWeekday_start_time());
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    	return weekjson ;
    }
    
    private JSONObject holidayJson(){
    	JSONObject holidayjson = new JSONObject();
    	try{
    		holidayjson.put("value", airconTimerReqdata.getHoliday_value().getStringValue());
    		holidayjson.put("start_time", airconTimerReqdata.getHoliday_start_time());
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    	return holidayjson ;
    }
    
    private JSONObject airconStartCondition(){
    	JSONObject conditionjson = new JSONObject();
    	try{
    		// start_valid and unit come from enums, while value is put exactly as the bean returns
    		// it.
    		conditionjson.put("start_valid", airconTimerReqdata.getBattery_capacity_valid().getStringValue());
    		conditionjson.put("unit", airconTimerReqdata.getBattery_capacity_unit().getStringValue());
    		conditionjson.put("value", airconTimerReqdata.getBattery_capacity_value());
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    	return conditionjson ;
    }
    
    private JSONObject timerWeekJson(){
    	JSONObject timerjson = new JSONObject();
    	
    	try{
    		// Each of the seven days must hold a non-null enum, and each is sent as its string
    		// value.
    		timerjson.put("item_mon", airconTimerReqdata.getCurrent_monday().getStringValue());
    		timerjson.put("item_tue", airconTimerReqdata.getCurrent_tuesday().getStringValue());
    		timerjson.put("item_wed", airconTimerReqdata.getCurrent_wednesday().getStringValue());
    		timerjson.put("item_thu", airconTimerReqdata.getCurrent_thursday().getStringValue());
    		timerjson.put("item_fri", airconTimerReqdata.getCurrent_friday().getStringValue());
    		timerjson.put("item_sat", airconTimerReqdata.getCurrent_saturday().getStringValue());
    		timerjson.put("item_sun", airconTimerReqdata.getCurrent_sunday().getStringValue());
    	
    	}catch(JSONException e){
    		e.printStackTrace();
    	}
    	return timerjson ;
    }


	public TaldevoEVChargeTimerReqData getChargetimerReqdata() {
		return chargetimerReqdata;
	}

	public void setChargetimerReqdata(TaldevoEVChargeTimerReqData chargetimerReqdata) {
		this.chargetimerReqdata = chargetimerReqdata;
	}

	public TaldevoEVAirconTimerReqData getAirconTimerReqdata() {
		return airconTimerReqdata;
	}

	public void setAirconTimerReqdata(TaldevoEVAirconTimerReqData airconTimerReqdata) {
		this.airconTimerReqdata = airconTimerReqdata;
	}

	public TaldevoEVRemoteController.CmdType getCmd() {
		return cmd;
	}

	/**
	 * Changing cmd switches which sub-object is emitted and which of the other fields are read.
	 */
	public void setCmd(TaldevoEVRemoteController.CmdType cmd) {
		this.cmd = cmd;
	}

	public TaldevoEVRemoteController.LangType getLang() {
		return lang;
	}

	public void setLang(TaldevoEVRemoteController.LangType lang) {
		this.lang = lang;
	}

	public String getDelivary() {
		return delivary;
	}

	public void setDelivary(String delivary) {
		this.delivary = delivary;
	}


	public String getAirconType() {
		return airconType;
	}

	public void setAirconType(String airconType) {
		this.airconType = airconType;
	}
	


}
