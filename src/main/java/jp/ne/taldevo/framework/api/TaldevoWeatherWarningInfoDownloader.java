/*
 * Requests weather warning information for a location set with setLocation and reads the task's
 * response into warningData. start builds a POST request for that location and wires a
 * TaldevoWeatherWarningInfoDownloaderTask to report back here. It runs the task unless
 * setupManager fails, in which case apiResultCode becomes -3 and fireReceiveEvent runs at once.
 * didReceiveResponse maps the response's analyzed result code onto apiResultCode and keeps the
 * data only for "0000".
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoWeatherWarningInfoData;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class TaldevoWeatherWarningInfoDownloader extends BaseApiManager {
	
	/**
	 * Passed to the request when start runs, so it must be set before start.
	 */
	private LocationCoordinate2D location = null;
	private TaldevoWeatherWarningInfoData warningData = null;
	
	public enum TaldevoWeatherWarningInfoDownloaderErrorCode{
	     dataNotFound,       //データが取得できない
	     calculationFailed,  //計算に失敗
	     parameterError,     //パラメータエラー
	     serverBusy,         //サーバー混雑
	     unknown,            //その他エラー
	};
	
	public TaldevoWeatherWarningInfoDownloader(Context context) {
		super(context);
		
	}
	

	@Override
	public void start() {

		String urlString = TaldevoApiURLManager.getUrlRouteTrfGet();
		setAutoAuthenticate(true);
		TaldevoWeatherWarningInfoDownloaderRequest request = new TaldevoWeatherWarningInfoDownloaderRequest(location);
		request.setUriString(urlString);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);

		task = new TaldevoWeatherWarningInfoDownloaderTask();
		task.setDelegate(this);

		// The task already exists at this point, but it is executed only when setup succeeds.
		if( setupManager(request) == false ) {
			apiResultCode = -3;			
			fireReceiveEvent();
			return;
		}

		task.execute(request);

	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);

		// While authenticateConnecting is set, this returns without firing the receive event.
		if (authenticateConnecting) {
			return;
		}

		if (task instanceof TaldevoWeatherWarningInfoDownloaderTask){
			if (apiResultCode == 0) {
				TaldevoWeatherWarningInfoDownloaderTask tempTask = (TaldevoWeatherWarningInfoDownloaderTask) task;
				TaldevoWeatherWarningInfoDownloaderResponse response = (TaldevoWeatherWarningInfoDownloaderResponse) tempTask
						.getResponse();

				// Only "0000" stores warningData. "0001" leaves apiResultCode at 0 with no data,
				// "0002" and "0004" set -2, and "0003" or any other code sets -5. A null result
				// code throws here.
				if (response.getResultAnalyze().equals("0000")){
					warningData = response.getWetherWarningInfoData();
				}else if (response.getResultAnalyze().equals("0001")){
				}else if (response.getResultAnalyze().equals("0002")){
					apiResultCode = -2;	
				}else if (response.getResultAnalyze().equals("0003")){
					apiResultCode = -5;
				}else if (response.getResultAnalyze().equals("0004")){
					apiResultCode = -2;	
				}else {
					apiResultCode = -5;					
				}
			}
		}
		fireReceiveEvent();
	}

	public void setLocation(LocationCoordinate2D location) {
		this.location = location;
	}

	/**
	 * Stays null until a response with the code "0000" arrives.
	 */
	public TaldevoWeatherWarningInfoData getWarningData() {
		return warningData;
	}

}
