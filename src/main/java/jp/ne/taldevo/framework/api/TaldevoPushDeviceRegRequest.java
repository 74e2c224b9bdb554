/*
 * Holds the push-registration values as strings and, when getRequest is called, writes them as a
 * UTF-8 URL-encoded form body onto the POST built by CertificationHttpRequest.
 * TaldevoPushDeviceReg.start() fills the fields, and the form keys are the fixed constants below.
 * device_token, device_model and ins_upd_cd are always added; the other keys are added only when
 * their value is not null.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

public class TaldevoPushDeviceRegRequest extends CertificationHttpRequest {

	/**
	 * These are the server's form field names; changing one changes the body that every
	 * registration sends.
	 */
	private static final String KEY_DEVICE_TOKEN = "device_token";			//端末トークン
	private static final String KEY_OLD_DEVICE_TOKEN = "old_device_token";	//前回端末トークン
	private static final String KEY_DEVICE_MODEL = "device_model";			//端末機種
	private static final String KEY_DEVICE_VERSION = "device_version";		//端末バージョン
	private static final String KEY_APP_VERSION = "app_version";			//アプリバージョン
	private static final String KEY_PUSH_BADGE = "push_badge";				//プッシュ通知(バッジ)の利用許容
	private static final String KEY_PUSH_ALERT = "push_alert";				//プッシュ通知(アラート)の利用許容
	private static final String KEY_PUSH_SOUND = "push_sound";				//プッシュ通知(サウンド)の利用許容
	private static final String KEY_INS_UPD_CD = "ins_upd_cd";				//登録・更新コード
	
	private String deviceToken = null;		//端末トークン
	private String oldDeviceToken = null;	//前回端末トークン
	private String deviceModel = null;		//端末機種
	private String deviceVersion = null;	//端末バージョン
	private String appVersion = null;		//アプリバージョン
	private String pushBadge = null;		//プッシュ通知(バッジ)の利用許容
	private String pushAlert = null;		//プッシュ通知(アラート)の利用許容
	private String pushSound = null;		//プッシュ通知(サウンド)の利用許容
	private String insUpdCd = null;			//登録・更新コード
	
	/**
	 * Builds a new body from the current fields on each call, so setters called before this are
	 * reflected in the body.
	 */
	@Override
	public HttpUriRequest getRequest() {
		//ヘッダから必要な物だけを抜くため、最初にすべてのヘッダを削除
		removeAllHeader();
		
		// The base class builds the request object; the cast below assumes it is an HttpPost
		// whenever methodType is POST.
		HttpUriRequest request = super.getRequest();
		// For any other method type no body is attached, and all the fields below are ignored.
		if (methodType == MethodType.POST) {
			List<NameValuePair> list = new ArrayList<NameValuePair>();
			// device_token is added even when its value is null, and so are device_model and
			// ins_upd_cd below.
			list.add(new BasicNameValuePair(TaldevoPushDeviceRegRequest.KEY_DEVICE_TOKEN, deviceToken));
			// Pairs go into the body in list order. For example, with an old token and only
			// push_alert set, the keys are device_token, old_device_token, device_model,
			// push_alert, ins_upd_cd.
			if (oldDeviceToken!=null) list.add(new BasicNameValuePair(TaldevoPushDeviceRegRequest.KEY_OLD_DEVICE_TOKEN, oldDeviceToken));
			list.add(new BasicNameValuePair(TaldevoPushDeviceRegRequest.KEY_DEVICE_MODEL, deviceModel));
			if (deviceVersion!=null) list.add(new BasicNameValuePair(TaldevoPushDeviceRegRequest.KEY_DEVICE_VERSION, deviceVersion));
			if (appVersion!=null) list.add(new BasicNameValuePair(TaldevoPushDeviceRegRequest.KEY_APP_VERSION, appVersion));
			if (pushBadge!=null) list.add(new BasicNameValuePair(TaldevoPushDeviceRegRequest.KEY_PUSH_BADGE, pushBadge));
			if (pushAlert!=null) list.add(new BasicNameValuePair(TaldevoPushDeviceRegRequest.KEY_PUSH_ALERT, pushAlert));
			if (pushSound!=null) list.add(new BasicNameValuePair(TaldevoPushDeviceRegRequest.KEY_PUSH_SOUND, pushSound));
			list.add(new BasicNameValuePair(TaldevoPushDeviceRegRequest.KEY_INS_UPD_CD, insUpdCd));
		    
			// Java requires UTF-8 support, so this catch should not run; if it does, a warning is
			// logged and the request is returned without a body.
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(list, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return request;
	}
	
	/**
	 * Values are stored as given, with no check; the only filtering is the null test in
	 * getRequest.
	 */
	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}
	
	public String getOldDeviceToken() {
		return oldDeviceToken;
	}
	public void setOldDeviceToken(String oldDeviceToken) {
		this.oldDeviceToken = oldDeviceToken;
	}
	
	public String getDeviceModel() {
		return deviceModel;
	}
	public void setDeviceModel(String deviceModel) {
		this.deviceModel = deviceModel;
	}
	
	public String getDeviceVersion() {
		return deviceVersion;
	}
	public void setDeviceVersion(String deviceVersion) {
		this.deviceVersion = deviceVersion;
	}
	
	public String getAppVersion() {
		return appVersion;
	}
	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}
	
	public String getPushBadge() {
		return pushBadge;
	}
	public void setPushBadge(String pushBadge) {
		this.pushBadge = pushBadge;
	}
	
	public String getPushAlert() {
		return pushAlert;
	}
	public void setPushAlert(String pushAlert) {
		this.pushAlert = pushAlert;
	}
	
	public String getPushSound() {
		return pushSound;
	}
	public void setPushSound(String pushSound) {
		this.pushSound = pushSound;
	}
	
	public String getInsUpdCd() {
		return insUpdCd;
	}
	public void setInsUpdCd(String insUpdCd) {
		this.insUpdCd = insUpdCd;
	}
}
