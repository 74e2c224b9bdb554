/*
 * Fetches accident information for a location from the route-traffic URL and keeps the parsed data
 * for callers. start builds a POST request from location and useRainAlarm, binds a new
 * TaldevoAccidentInfoDownloaderTask to this manager and runs it. The task reports back through
 * didReceiveResponse, which turns the server's result status into apiResultCode and notifies
 * listeners with fireReceiveEvent. setLocation and setUseRainAlarm must be called before start to
 * take effect.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoAccidentInfoData;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.model.TrafficDataDelivery;

public class TaldevoAccidentInfoDownloader extends BaseApiManager {
    
	/**
     * レーダーアラームを使うかどうか
     */
    private boolean	useRainAlarm;
	/**
	 * Passed to the request as it is; null when setLocation was never called.
	 */
	private LocationCoordinate2D			location = null;
	/**
	 * Replaced only by a normal result. A later no-data or error result leaves the previous value
	 * in place.
	 */
	private TaldevoAccidentInfoData		accidentInfoData = null;
	
	
	public TaldevoAccidentInfoDownloader(Context context) {
		super(context);
	}

	//----------------------------------------------------------------------------------------
	//	HTTP接続の開始
	//----------------------------------------------------------------------------------------
	@Override
	public void start() {

		String getUrl = TaldevoApiURLManager.getUrlRouteTrfGet();

		this.setAutoAuthenticate(true);

		TaldevoAccidentInfoDownloaderRequest param = new TaldevoAccidentInfoDownloaderRequest(this.location, this.useRainAlarm);
		param.setUriString(getUrl);
		param.setMethodType(CertificationHttpRequest.MethodType.POST);
		
		this.task = new TaldevoAccidentInfoDownloaderTask();
		// The delegate is set before setupManager here, unlike in
		// TaldevoAccidentInfoDownloaderForRouteCalc.
		task.setDelegate(this);
		
        /**
         * HTTP設定
         */
		// If setup fails, listeners get -3 and no task is started.
		if (!setupManager(param)) {
			
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}

		this.task.execute(new ApiRequestIF[]{param});
	}

	//----------------------------------------------------------------------------------------
	// タスク完了通知
	//----------------------------------------------------------------------------------------
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		
		// While an authentication connection is in progress, it returns without mapping a status
		// or notifying listeners.
		if( this.authenticateConnecting ) //認証接続の場合
			return;

		// Mapping runs only when the transport reported success (0); other codes reach listeners
		// unchanged. A normal status stores the data, and no-data or no-weather keep 0. Server
		// error and busy give -2, while a parameter error or any unknown status gives -5.
		if( task instanceof TaldevoAccidentInfoDownloaderTask && apiResultCode == 0 ){
			TaldevoAccidentInfoDownloaderResponse response = (TaldevoAccidentInfoDownloaderResponse)((TaldevoAccidentInfoDownloaderTask)task).getResponse();
			
			if( response.getResultAnalyze().equals(TrafficDataDelivery.ResultStatus.STS_NORMAL.getValue()) ){
				// 解析結果、データあり
				this.accidentInfoData = response.getAccidentInfoData();
				
			}else if( response.getResultAnalyze().equals(TrafficDataDelivery.ResultStatus.STS_NODATA.getValue()) ||
					response.getResultAnalyze().equals(TrafficDataDelivery.ResultStatus.STS_NOWEATHER.getValue()) ){
				// 解析結果、データなし（正常として処理）
				
			}else if( response.getResultAnalyze().equals(TrafficDataDelivery.ResultStatus.STS_SERVER.getValue()) ){
				// サーバでエラーが発生した（サーバ/通信異常）
				apiResultCode = -2;
				
			}else if( response.getResultAnalyze().equals(TrafficDataDelivery.ResultStatus.STS_PARAM.getValue()) ){
				// パラメータエラー（その他】
                apiResultCode = -5;
				
			}else if( response.getResultAnalyze().equals(TrafficDataDelivery.ResultStatus.STS_BUSY.getValue()) ){
				// サーバ繁多（サーバ/通信異常）
				apiResultCode = -2;
			
			}else {
				// その他（その他）
                apiResultCode = -5;
                
			}
		}

		// Reached on every non-authentication path, whether the call succeeded or not.
		fireReceiveEvent();
	}

	public void setLocation(LocationCoordinate2D xy) {
		this.location = xy;
	}

	public void setUseRainAlarm(boolean useRainAlarm) {
		this.useRainAlarm = useRainAlarm;
	}

	public boolean isUseRainALarm() {
		return this.useRainAlarm;
	}
	
	public TaldevoAccidentInfoData getAccidentInfoData() {
		return accidentInfoData;
	}
}
