/*
 * Sends a coupon registration to the server and reports the outcome to listeners. Callers fill the
 * identifiers and the optional coordinates through the setters, then call start. start builds a
 * RoadHintsCouponRegisterRequest, attaches basic-auth credentials from string resources and runs a
 * RoadHintsCouponRegisterTask with this object as its delegate. When the task finishes,
 * didReceiveResponse copies the server result code, a mapped error code and the error message into
 * fields, then fires the receive event so listeners can read them through the getters. The setters
 * must run before start, because the request is filled from the fields at that moment.
 */
package jp.ne.taldevo.framework.api.coupon;

import android.content.Context;

import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.api.AppLauncherDownloader;
import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class RoadHintsCouponRegister extends BaseApiManager implements ApiDelegateIF {

	/**
	 * Copied into the request when start runs, so a setter called after start does not change a
	 * request already built.
	 */
	private String hashId;
	private String poiId;
	private String couponId;
	private String latitude;
	private String longitude;
	/**
	 * Set by didReceiveResponse when apiResultCode is 0. errorCode and errorMessage are written
	 * only when the result is not "0", so after a success they keep whatever they held before.
	 */
	private String result;
	private String errorCode;
	private String errorMessage;

	public RoadHintsCouponRegister(Context context) {
		super(context);
	}

	@Override
	public void start() {
		String url = TaldevoApiURLManager.getUrlCouponRegister();

		setAutoAuthenticate(true);
		final RoadHintsCouponRegisterRequest reqData = new RoadHintsCouponRegisterRequest();
		boolean isSetup = setupManager(reqData);
		
    	// When setup fails, the code -3 is reported through the usual receive event and no task is
    	// created, so listeners see this failure the same way as a finished call.
    	if(!isSetup){
    		// 初期化エラー
			apiResultCode = -3;
			fireReceiveEvent();
	    	return;
    	}
		
		reqData.setHashId(hashId); // ユーザ毎のHash値を設定。
		reqData.setPoiId(poiId); // クーポン毎のID
		reqData.setCouponId(couponId); // クーポン毎のID
		
		// Coordinates are optional. A null value is not passed on, which leaves the lat or lon
		// pair out of the POST body.
		if(latitude != null){
			reqData.setlatitude(latitude); //緯度。
		}
		if(longitude != null){
			reqData.setlongitude(longitude); //経度
		}
		
		reqData.setUriString(url);
		reqData.setMethodType(CertificationHttpRequest.MethodType.POST);
		// Credentials come from app string resources and are given to both the request and the
		// task.
		reqData.setUsername(getContext().getString(R.string.app_settings_roadhints_basic_auth_user));
		reqData.setPassword(getContext().getString(R.string.app_settings_roadhints_basic_auth_password));

		task = new RoadHintsCouponRegisterTask();
    	if(!isSetup){
    		// 初期化エラー
			apiResultCode = -3;
			fireReceiveEvent();
	    	return;
    	}
		task.setUsername(getContext().getString(R.string.app_settings_roadhints_basic_auth_user));
		task.setPassword(getContext().getString(R.string.app_settings_roadhints_basic_auth_password));
		// The delegate routes the finished task back to didReceiveResponse.
		task.setDelegate(this);
		isSetup = setupManager(reqData);
		// The task runs in the background and start returns without waiting; the outcome arrives
		// through didReceiveResponse.
		task.execute(new ApiRequestIF[]{reqData});
	
	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {

		super.didReceiveResponse(task);
		// While authenticateConnecting is set, this returns without reading the task or firing the
		// event.
		if (authenticateConnecting) {
			return;
		}

		if (apiResultCode == 0) {
			if (task instanceof RoadHintsCouponRegisterTask) {
				RoadHintsCouponRegisterTask recvTask = (RoadHintsCouponRegisterTask) task;
				RoadHintsCouponRegisterResponse response = (RoadHintsCouponRegisterResponse) recvTask
						.getResponse();
				// The raw status header value is stored, and "0" counts as success. If the task
				// got no body the value stays null; "0".equals(null) is false, so the error branch
				// runs.
				result = response.getResultCode();
				if (!RoadHintsCouponRegisterTask.KEY_STATUS_CODE_SUCCESS
						.equals(response.getResultCode())) {
					String serverErrorCode = response.getErrorCode();
					// Only the PARAM and INTERNAL server codes are translated. Any other code
					// leaves errorCode as it was.
					if (serverErrorCode != null) {
						if (serverErrorCode.equals(AppLauncherDownloader.AppLauncherDownloaderErrorCode.PARAM)) {
							errorCode = AppLauncherDownloader.AppLauncherDownloaderErrorCode.ErrorCodeParam
									.toString();
						} else if (serverErrorCode.equals(AppLauncherDownloader.AppLauncherDownloaderErrorCode.INTERNAL)) {
							errorCode = AppLauncherDownloader.AppLauncherDownloaderErrorCode.ErrorCodeInternal
									.toString();
						}
					}
					errorMessage = response.getErrorMessage();
				}
			}
		}
		// Event発行
		fireReceiveEvent();
	}

	/**
	 * ユーザ毎のhash値を設定する
	 * 
	 * @param hashId 認証用のhash値
	 */
	public void setHashId(String hashId) {
		this.hashId = hashId;
	}

	/**
	 * クーポン毎のIDを設定する
	 * 
	 * @param poiId クーポン毎のID
	 */
	public void setPoiId(String poiId) {
		this.poiId = poiId;
	}
	
	
	/**
	 * クーポン毎のIDを設定する
	 * 
	 * @param couponId クーポン毎のID
	 */
	public void setCouponId(String couponId) {
		this.couponId = couponId;
	}
	
	/**
	 * 緯度を設定する
	 * 
	 * @param latitude 緯度
	 */
	public void setlatitude(String latitude) {
		this.latitude = latitude;
	}
	
	
	/**
	 * 経度を設定する
	 * 
	 * @param longitude 経度
	 */
	public void setlongitude(String longitude) {
		this.longitude = longitude;
	}

	/**
	 * 結果コードを設定する
	 * 
	 * @param result 結果コード
	 */
	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * 取得したレスポンス情報から結果コードを取得する
	 * 
	 * @return 取得したレスポンス情報から結果コード
	 */
	public String getResult() {
		return result;
	}

	/**
	 * 結果から受信したエラーコード
	 * 
	 * @return errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * 結果から受信したエラーメッセージ
	 * 
	 * @return errorMessage
	 */
	@Override
	public String getErrorMessage() {
		return errorMessage;
	}

}
