/*
 * Builds the HTTP POST for the EV information call. getRequest gets the base request from the
 * superclass and, when the method is POST, attaches a form-encoded body. That body has a single
 * field, requestdata, whose value is the JSON text that createJsonObject builds from the command
 * and language in reqdata.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEVInfoReqData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class TaldevoEVInfoDownloaderRequest extends CertificationHttpRequest {

    /**
     * The JSON keys give the shape {"evinfo_request":{"req_type":<command string>,"lang":<language
     * string>}}.
     */
    private static final String KEY_REQUEST  = "evinfo_request";
    private static final String KEY_JSON     = "requestdata";
    private static final String KEY_REQ_TYPE = "req_type";
    private static final String KEY_LANG     = "lang";




    private TaldevoEVInfoReqData reqdata;
    @Override
    public HttpUriRequest getRequest() {
        // Headers are cleared before the base request is built, so none carry over from earlier
        // use of this object.
        removeAllHeader();


        List<NameValuePair> values = new ArrayList<NameValuePair>();
        values.add(new BasicNameValuePair(KEY_JSON, createJsonObject(reqdata).toString()));


        String jsonString = null;
        // The body is the key, "=" and the raw JSON text, with no URL encoding of the JSON, for
        // example requestdata={"evinfo_request":{...}}.
        jsonString = KEY_JSON  + "=" + createJsonObject(reqdata).toString();

        HttpUriRequest request = super.getRequest();

        if ( methodType == MethodType.POST ) {
            try {
                // If StringEntity throws UnsupportedEncodingException, the exception is only
                // logged and the request is returned without a body.
                StringEntity entity = new StringEntity(jsonString);
                entity.setChunked(false);
                entity.setContentType("application/x-www-form-urlencoded");
                ((HttpPost) request).setEntity(entity);
            } catch (UnsupportedEncodingException e) {
                LogO.w(this,LogO.exceptionToString(e));
            }
        }


        return request;
    }   
    
    
    /**
     * JSon形式のDataを作成
     */
    public JSONObject createJsonObject(TaldevoEVInfoReqData reqdata){
        JSONObject requestObj = new JSONObject();
        JSONObject bodyObj = new JSONObject();

        try {

                bodyObj.put(KEY_REQ_TYPE, reqdata.getCmd().getStringValue());
                bodyObj.put(KEY_LANG, reqdata.getLang().getStringValue());

                requestObj.put(KEY_REQUEST, bodyObj);

                System.out.print(requestObj);



        } catch (JSONException e) {
            e.printStackTrace();
        }
        return requestObj;

    }

	public TaldevoEVInfoReqData getReqdata() {
		return reqdata;
	}

	public void setReqdata(TaldevoEVInfoReqData reqdata) {
		this.reqdata = reqdata;
	}
}
