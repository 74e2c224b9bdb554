/*
 * Builds the HTTP request for one SNS-linkage command. TaldevoSnsCooperationDownloader sets the
 * command and its parameters through the setters; getRequest turns them into form parameters.
 * Every request carries cmd, and the other keys depend on the command. Some keys are sent only
 * when non-empty, and the PrefPut and Put commands pack their fields into one JSON string under
 * data. For POST, the list is attached as a UTF-8 form body to the request that the base class
 * builds.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoSnsCooperationSettingDtlReg;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Snsリクエストクラス
 */
public class TaldevoSnsCooperationDownloaderRequest extends
		CertificationHttpRequest {

	/** Key */
	private static final String KEY_SCCESS_TOKEN = "access_token";
	/** Key */
	private static final String KEY_SCCESS_SECRET = "access_secret";
	/** Key */
	private static final String KEY_SNS_KBN = "sns_kbn";
	/** Key */
	private static final String KEY_SERVICE_ID = "service_id";
	/** Key */
	private static final String KEY_CMD	= "cmd";
	/** Key */
	private static final String KEY_JSON = "data";
	
	private static final String KEY_EXPIRE = "expire";
	
	
	private String sns_kbn = null;
	private String service_id = null;
	private String access_token = null;
	private String access_secret = null;
	private String source_id = null;	
	private String text = null;	
	
	private String expire = null;
	
	
	/**
	 * Must be set before getRequest, which calls getStringValue on it and switches on it.
	 */
	private TaldevoSnsCooperationDownloader.CmdType cmd;

	/**
	 * Read only for CmdTypeSnsPrefPut.
	 */
	private TaldevoSnsCooperationSettingDtlReg snsRegDtlData;
	
	/**
	 * URLパラメータを作成して返す
	 */
	@Override
	public HttpUriRequest getRequest() {
		
		 
		// 既存のヘッダ情報をクリアする
		removeAllHeader();


		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

		// cmd is always the first parameter, for example cmd=snsGet, and the command-specific keys
		// follow it.
		params.add(new BasicNameValuePair(KEY_CMD, cmd.getStringValue()));
		
		switch(cmd){
		case CmdTypeSnsStart:
			params.add(new BasicNameValuePair(KEY_SNS_KBN, sns_kbn));
			params.add(new BasicNameValuePair(KEY_SCCESS_TOKEN, access_token));
			// access_secret is left out when it is null or empty. access_token, sns_kbn and expire
			// are added unconditionally, whatever their values.
			if (this.access_secret != null && this.access_secret.length() > 0){
				params.add(new BasicNameValuePair(KEY_SCCESS_SECRET, access_secret));
			}
			params.add(new BasicNameValuePair(KEY_EXPIRE, this.expire));
			break;
		case CmdTypeSnsGet:
			params.add(new BasicNameValuePair(KEY_SNS_KBN, sns_kbn));
			break;
		case CmdTypeSnsEnd:
			params.add(new BasicNameValuePair(KEY_SNS_KBN, sns_kbn));
			break;
		case CmdTypeSnsPrefPut:
			// The registration bean goes out as a single JSON string under data, holding only its
			// sns_kbn and service_id, in the form {"sns_kbn":…,"service_id":…}.
			params.add(new BasicNameValuePair(KEY_JSON, createJsonObject(this.snsRegDtlData).toString()));
			break;
		case CmdTypeSnsPrefGet:
			// PrefGet and PrefDelete add each filter only when it is non-empty, so a call with
			// both unset sends cmd alone.
			if (this.sns_kbn != null && this.sns_kbn.length() > 0){
				params.add(new BasicNameValuePair(KEY_SNS_KBN, sns_kbn));
			}
			if (this.service_id != null && this.service_id.length() > 0){
				params.add(new BasicNameValuePair(KEY_SERVICE_ID, service_id));
			}
			break;
		case CmdTypeSnsPrefDelete:
			if (this.sns_kbn != null && this.sns_kbn.length() > 0){
				params.add(new BasicNameValuePair(KEY_SNS_KBN, sns_kbn));
			}
			if (this.service_id != null && this.service_id.length() > 0){
				params.add(new BasicNameValuePair(KEY_SERVICE_ID, service_id));
			}
			break;
		case CmdTypeSnsPut:
			// Put sends sns_kbn, text and source_id together as one JSON string under data, not as
			// separate form keys.
			params.add(new BasicNameValuePair(KEY_JSON, createSnsJsonObject(this.sns_kbn, this.text, this.source_id).toString()));	
		}
		
		
		// The parameters reach the request only when methodType is POST. For any other method, the
		// list built above is not attached.
		HttpUriRequest req = super.getRequest();

		if (methodType == MethodType.POST) {
			try {
				((HttpPost) req)
						.setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// An unsupported encoding is only logged, and the request is returned without a
				// body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}

		return req;

	}
	
    /**
     * Jsonオブジェクトを作成して渡す。
     * @param regDtl
     * @return　jsonオブジェクト
     */
	public JSONObject createJsonObject(TaldevoSnsCooperationSettingDtlReg regDtl){
		// Writes only the bean's sns_kbn and service_id. If put throws a JSONException, the stack
		// trace is printed and the object is returned as built so far.
		JSONObject obj = new JSONObject();
		
		try{
			obj.put("sns_kbn", regDtl.getSns_kbn());
			obj.put("service_id", regDtl.getService_id());
			
			System.out.print(obj);
		
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		return obj;
	}
	
	public JSONObject createSnsJsonObject(String sns_kbn, String text, String source_id){
		// Same shape as createJsonObject but with three plain strings; a JSONException is printed
		// and the partly built object is returned.
		JSONObject obj = new JSONObject();
		
		try{
			obj.put("sns_kbn", sns_kbn);
			obj.put("text", text);
			obj.put("source_id", source_id);
			
		}catch(JSONException e){
			e.printStackTrace();
		}
		
		return obj;
	}
	
	
	
	public void setCmd(TaldevoSnsCooperationDownloader.CmdType cmd) {
		this.cmd = cmd;
	}
	
	
	public void setSns_kbn(String sns_kbn) {
		this.sns_kbn = sns_kbn;
	}
	
	public void setService_id(String service_id) {
		this.service_id = service_id;
	}
	
	public void setAccess_token(String access_token) {
		this.access_token = access_token;
	}
	
	public void setAccess_secret(String access_secret) {
		this.access_secret = access_secret;
	}
	public void setText(String txt) {
		this.text = txt;
	}
	public void setSource_id(String srcid) {
		this.source_id = srcid;
	}
	
	public String getExpire() {
		return expire;
	}
	public void setExpire(String expire) {
		this.expire = expire;
	}
	
	public void setSnsRegDtlData(TaldevoSnsCooperationSettingDtlReg isdata){
		this.snsRegDtlData = isdata;
	}
}
