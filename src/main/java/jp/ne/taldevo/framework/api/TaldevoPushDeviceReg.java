/*
 * Registers this device's push token with the server and reports the outcome to listeners. Callers
 * set the fields through the setters, then call start(), which copies them into a
 * TaldevoPushDeviceRegRequest and runs a TaldevoPushDeviceRegTask with this object as delegate.
 * When the task finishes, didReceiveResponse turns apiResultCode and the reply's error code into
 * result and errorCode, then fires the receive event so listeners can read them through the
 * getters. If setupManager fails, no request is sent, apiResultCode is -3 and the event fires at
 * once.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

/**
 * プッシュ通知の端末トークン登録
 *
 */
public class TaldevoPushDeviceReg extends BaseApiManager implements ApiDelegateIF {
	//ステータス
	public enum TaldevoPushDeviceRegStatus {
		TaldevoPushDeviceRegError,						//エラー
		TaldevoPushDeviceRegSuccess,						//成功
	}
	//エラーコード
	public enum TaldevoPushDeviceRegErrorCode{
		ErrorCodeParam,					//パラメーターエラー
		ErrorCodeInternal,				//内部エラー
		;
		/**
		 * These are the reply codes that didReceiveResponse compares with the response's error
		 * code; the enum constants carry no string of their own.
		 */
		public static final String PARAM = "01";
		public static final String INTERNAL = "02";
	}
	//端末機種
	public enum TaldevoPushDeviceRegDeviceModel{
		TaldevoPushDeviceRegDeviceModelIphone,			//iPhone
		TaldevoPushDeviceRegDeviceModelIpodtouch,			//iPod touch
		TaldevoPushDeviceRegDeviceModelIpod,				//iPod
		TaldevoPushDeviceRegDeviceModelAndroid,			//Android
		;
		public static final String DeviceModelIphone = "1";
		public static final String DeviceModelIpodtouch = "2";
		public static final String DeviceModelIpod = "3";
		public static final String DeviceModelAndroid = "4";
		
		/**
		 * Gives the code sent as device_model, for example Iphone gives "1" and Ipod gives "3";
		 * the default branch also maps any other value to Android's "4".
		 */
		public String getStringValue(){
			switch(this){
			case TaldevoPushDeviceRegDeviceModelIphone:
				return DeviceModelIphone;
			case TaldevoPushDeviceRegDeviceModelIpodtouch:
				return DeviceModelIpodtouch;
			case TaldevoPushDeviceRegDeviceModelIpod:
				return DeviceModelIpod;
			case TaldevoPushDeviceRegDeviceModelAndroid:
			default:
				return DeviceModelAndroid;
			}
		}
	}
	//許容区分
	public enum TaldevoPushDeviceRegPermission{
		TaldevoPushDeviceRegPermissionDisabled,			//否
		TaldevoPushDeviceRegPermissionEnabled,			//可
		;
		public static final String PermissionDisabled = "0";
		public static final String PermissionEnabled = "1";
		
		/**
		 * Disabled gives "0" and Enabled gives "1"; start() sends this only for permissions that
		 * are not null.
		 */
		public String getStringValue(){
			switch(this){
			case TaldevoPushDeviceRegPermissionDisabled:
				return PermissionDisabled;
			case TaldevoPushDeviceRegPermissionEnabled:
				return PermissionEnabled;
			default:
				return null;
			}
		}
	}
	//ステータス
	private TaldevoPushDeviceRegStatus result;
	//エラーコード
	private TaldevoPushDeviceRegErrorCode errorCode;
	//端末トークン
	private String deviceToken = null;
	//前回端末トークン
	private String oldDeviceToken = null;
	//端末機種
	private TaldevoPushDeviceRegDeviceModel deviceModel = TaldevoPushDeviceRegDeviceModel.TaldevoPushDeviceRegDeviceModelAndroid;
	//端末バージョン
	private String deviceVersion = null;
	//アプリバージョン
	private String appVersion = null;
	//プッシュ通知(バッジ)の利用許容
	private TaldevoPushDeviceRegPermission pushBadge = null;
	//プッシュ通知(アラート)の利用許容
	private TaldevoPushDeviceRegPermission pushAlert = null;
	//プッシュ通知(サウンド)の利用許容
	private TaldevoPushDeviceRegPermission pushSound = null;
	//登録・更新コード
	private String insUpdCd = Constants.INS_UPD_CD;
	
	public TaldevoPushDeviceReg(Context context) {
		super(context);
	}

	/**
	 * Reads the fields when it is called, so setters must run before start(); changing a field
	 * afterwards does not alter a request already built.
	 */
	@Override
	public void start() {
		String url = TaldevoApiURLManager.getUrlPushDeviceReg();
		
		//認証のために必要（認証タイミングを遅らせる場合は個別に発行すること）
		setAutoAuthenticate(true);
		
		//リクエスト
		TaldevoPushDeviceRegRequest request = new TaldevoPushDeviceRegRequest();
		// deviceToken is passed even when null, but deviceModel must not be null, because
		// getStringValue is called on it.
		request.setDeviceToken(deviceToken);
		// Optional values are copied only when set, so the request keeps its own null and leaves
		// that form pair out of the body.
		if (oldDeviceToken!=null) request.setOldDeviceToken(oldDeviceToken);
		request.setDeviceModel(deviceModel.getStringValue());
		if (deviceVersion!=null) request.setDeviceVersion(deviceVersion);
		if (appVersion!=null) request.setAppVersion(appVersion);
		if (pushBadge!=null) request.setPushBadge(pushBadge.getStringValue());
		if (pushAlert!=null) request.setPushAlert(pushAlert.getStringValue());
		if (pushSound!=null) request.setPushSound(pushSound.getStringValue());
		// Unless setInsUpdCd was called, this sends the default from Constants.INS_UPD_CD.
		request.setInsUpdCd(insUpdCd);
		request.setUriString(url);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);
		
		//タスク生成
		task = new TaldevoPushDeviceRegTask();
		
		//認証、権限の設定等
		if (!setupManager(request)) {
			// -3 marks a setup failure. result and errorCode are cleared so listeners do not read
			// values left from an earlier run.
			apiResultCode = -3;
			this.result = null;
			this.errorCode = null;

			//イベントリスナを発火させる
			fireReceiveEvent();
			return ;
		}
		
		//コールバック先がこのAPIになるようにする
		task.setDelegate(this);
		
		//通信開始
		task.execute(new ApiRequestIF[]{request});
	}
	
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		// The base class runs first; if it leaves authenticateConnecting true, this returns
		// without firing the event.
		super.didReceiveResponse(task);
		
		if (authenticateConnecting) return ;
		
		//レスポンス
		if (task instanceof TaldevoPushDeviceRegTask) {
			// The cast holds because TaldevoPushDeviceRegTask.getResponse returns the
			// TaldevoPushDeviceRegResponse it filled.
			TaldevoPushDeviceRegResponse res = (TaldevoPushDeviceRegResponse) ((TaldevoPushDeviceRegTask) task).getResponse();
			
			// The task sets -5 when the response carried an error code. For any other non-zero
			// code, or an error code other than "01" or "02", result and errorCode are left null.
			result = null;
			errorCode = null;
			// For example, 0 gives Success with errorCode null, -5 with "02" gives Error and
			// ErrorCodeInternal, and -7 leaves both null.
			if (apiResultCode == 0) {
				//通信成功
				result = TaldevoPushDeviceRegStatus.TaldevoPushDeviceRegSuccess;
			} else if (apiResultCode == -5) {
				// Calling equals on the constant keeps a null error code from throwing.
				if (TaldevoPushDeviceRegErrorCode.PARAM.equals(res.getErrorCode())) {
					//パラメータエラー
					result = TaldevoPushDeviceRegStatus.TaldevoPushDeviceRegError;
					errorCode = TaldevoPushDeviceRegErrorCode.ErrorCodeParam;
				} else if (TaldevoPushDeviceRegErrorCode.INTERNAL.equals(res.getErrorCode())) {
					//内部エラー
					result = TaldevoPushDeviceRegStatus.TaldevoPushDeviceRegError;
					errorCode = TaldevoPushDeviceRegErrorCode.ErrorCodeInternal;
				}
			}
			
		}

		//イベントリスナを発火させる
		fireReceiveEvent();
	}
	
	/**
	 * Returns null before any run, after a setup failure, and for any result code or error code
	 * not matched above.
	 */
	public TaldevoPushDeviceRegStatus getResult() {
		return result;
	}
	public void setResult(TaldevoPushDeviceRegStatus result) {
		this.result = result;
	}
	
	public TaldevoPushDeviceRegErrorCode getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(TaldevoPushDeviceRegErrorCode errorCode) {
		this.errorCode = errorCode;
	}
	
	public String getDeviceToken() {
		return deviceToken;
	}
	public void setDeviceToken(String deviceToken) {
		this.deviceToken = deviceToken;
	}
	
	public String getOldDeviceToken() {
		return oldDeviceToken;
	}
	public void setOldDeviceToken(String oldDeviceToken) {
		this.oldDeviceToken = oldDeviceToken;
	}
	
	public TaldevoPushDeviceRegDeviceModel getDeviceModel() {
		return deviceModel;
	}
	public void setDeviceModel(TaldevoPushDeviceRegDeviceModel deviceModel) {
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
	
	public TaldevoPushDeviceRegPermission getPushBadge() {
		return pushBadge;
	}
	public void setPushBadge(TaldevoPushDeviceRegPermission pushBadge) {
		this.pushBadge = pushBadge;
	}
	
	public TaldevoPushDeviceRegPermission getPushAlert() {
		return pushAlert;
	}
	public void setPushAlert(TaldevoPushDeviceRegPermission pushAlert) {
		this.pushAlert = pushAlert;
	}
	
	public TaldevoPushDeviceRegPermission getPushSound() {
		return pushSound;
	}
	public void setPushSound(TaldevoPushDeviceRegPermission pushSound) {
		this.pushSound = pushSound;
	}
	
	public String getInsUpdCd() {
		return insUpdCd;
	}
	public void setInsUpdCd(String insUpdCd) {
		this.insUpdCd = insUpdCd;
	}
	
}
