/*
 * Posts the user hash, POI ID and news ID to the URL from getUrlRoadhintsDetailRead and reports
 * the outcome to listeners. Callers set the fields, then call start, which builds a
 * RoadHintsDetailReadRequest and runs a RoadHintsDetailReadTask with basic-auth credentials from
 * string resources and this object as its delegate. When the task finishes, didReceiveResponse
 * stores the result code, a mapped error code and the error message, then fires the receive event.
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

public class RoadHintsDetailRead extends BaseApiManager implements ApiDelegateIF {

	/**
	 * Read into the request when start runs, so the setters must be called first.
	 */
	private String hashId;
	private String poiId;
	private String result;
	/**
	 * Written only when the result is not "0". After a success they keep any earlier value.
	 */
	private String errorCode;
	private String errorMessage;
	private String newsId;
	public RoadHintsDetailRead(Context context) {
		super(context);
	}

	@Override
	public void start() {
		String url = TaldevoApiURLManager.getUrlRoadhintsDetailRead();

		setAutoAuthenticate(true);
		final RoadHintsDetailReadRequest reqData = new RoadHintsDetailReadRequest();
		boolean isSetup = setupManager(reqData);
		
    	// A setup failure is reported as -3 through the normal receive event, and no task is
    	// started.
    	if(!isSetup){
    		// 初期化エラー
			apiResultCode = -3;
			fireReceiveEvent();
	    	return;
    	}
		
		reqData.setHashId(hashId); // ユーザ毎のHash値を設定。
		reqData.setPoiId(poiId);
		reqData.setNewsId(newsId);
		reqData.setUriString(url);
		reqData.setMethodType(CertificationHttpRequest.MethodType.POST);

		task = new RoadHintsDetailReadTask();
		// Links the finished task back to didReceiveResponse; execute then runs it without
		// blocking start.
		task.setDelegate(this);
		task.setUsername(getContext().getString(R.string.app_settings_roadhints_basic_auth_user));
		task.setPassword(getContext().getString(R.string.app_settings_roadhints_basic_auth_password));
		isSetup = setupManager(reqData);
		task.execute(new ApiRequestIF[]{reqData});
	
	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {

		super.didReceiveResponse(task);
		// While authenticateConnecting is set, nothing is read and no event fires here.
		if (authenticateConnecting) {
			return;
		}

		if (apiResultCode == 0) {
			if (task instanceof RoadHintsDetailReadTask) {
				RoadHintsDetailReadTask recvTask = (RoadHintsDetailReadTask) task;
				RoadHintsDetailReadResponse response = (RoadHintsDetailReadResponse) recvTask
						.getResponse();
				// Stored even on success. A null code from a bodiless reply fails the "0" check
				// and takes the error branch.
				result = response.getResultCode();
				if (!RoadHintsDetailReadTask.KEY_STATUS_CODE_SUCCESS
						.equals(response.getResultCode())) {
					String serverErrorCode = response.getErrorCode();
					// Only the PARAM and INTERNAL codes are mapped; other codes leave errorCode
					// unchanged.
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

	public void setPoiId(String poiId) {
		this.poiId = poiId;
	}

	public void setResult(String result) {
		this.result = result;
	}
	
	public void setNewsId(String newsId) {
		this.newsId = newsId;
	}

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
