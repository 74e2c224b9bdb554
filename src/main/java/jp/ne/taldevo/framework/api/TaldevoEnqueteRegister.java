/*
 * Sends a poll vote for a POI news item by an authenticated POST and keeps the server's result and
 * error code. Callers set the POI id and news id and then call start. start builds a
 * TaldevoEnqueteRegisterRequest and runs a TaldevoEnqueteRegisterTask with this object as
 * delegate. didReceiveResponse copies the result and error code from the task's response headers
 * and then fires the receive event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * アンケート投票API
 *
 */
public class TaldevoEnqueteRegister extends BaseApiManager {
	
	/**
	 * The POI id and news id are sent as poi_id and poi_news_id.
	 */
	private String poiID;				//POI_ID
	private String poiNewsID;				//ニュースID
    /**
     * The result is "1" for success and "0" for failure, as read from the response header.
     */
    private String result;
    private String errorCode;

	
	/*
	 * 初期化処理
	 * @param context
	 */
	public TaldevoEnqueteRegister(Context context) {
		super(context);
	}

    /**
	 * 通信開始
	 * @override
	 * @see jp.ne.taldevo.framework.api.abstracts.ApiManagerIF#start()
	 */
	@Override
	public void start() {
		// APIのURLを取得
		String url = TaldevoApiURLManager.getUrlEnqueteReg();
		
		//認証の自動承認を設定
		this.setAutoAuthenticate(true);
		
		//リクエスト情報の生成
		TaldevoEnqueteRegisterRequest request = new TaldevoEnqueteRegisterRequest();		
		// If setupManager fails, the call ends with -3 and listeners are told at once, without a
		// network task.
		boolean requestIsOK = setupManager(request);
		if (!requestIsOK) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		// リクエスト情報の設定
		request.setUriString(url);
        request.setPoiNewsID(poiNewsID);
        request.setPoiID(poiID);
		// The request always casts to HttpPost, so this POST setting must stay.
		request.setMethodType(CertificationHttpRequest.MethodType.POST);

		//通信タスクの生成
		task = new TaldevoEnqueteRegisterTask();
		task.setDelegate(this);
		// setupManager runs again once the task exists and this object is its delegate.
		setupManager(request);
		task.execute(request);
	}

	/*
	 * 即答（通信タスク）のレスポンス時
	 * (non-Javadoc)
	 * @see jp.ne.taldevo.framework.api.abstracts.ApiManagerIF#didReceiveResponse(jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF)
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		// During authentication the callback returns without firing the receive event.
		if(authenticateConnecting) {return;}

		// Every code except -4 reads the result and error code from the task's response.
		if(apiResultCode != -4) {
			if (task instanceof TaldevoEnqueteRegisterTask) {
				TaldevoEnqueteRegisterTask dTask = (TaldevoEnqueteRegisterTask)task;
				TaldevoEnqueteRegisterResponse res = (TaldevoEnqueteRegisterResponse) dTask.getResponse();
				this.result = res.getResult();
				this.errorCode = res.getErrorCode();
			}
		}
		// Listeners are told in every case and read getResult and getErrorCode.
		fireReceiveEvent();
	}
	
	
	
	public String getPoiNewsID() 			{ return poiNewsID; }
	public void setPoiNewsID(String poiNewsID) 		{ this.poiNewsID = poiNewsID; }
	
	public String getPoiID() 			{ return poiID; }
	public void setPoiID(String poiID) 		{ this.poiID = poiID; }
	
	/**
	 * Lets a caller replace the result taken from the response.
	 */
	public void setResult(String result) 	{ this.result =  result; }
	public String getResult() 				{ return result; }
	public String getErrorCode() 			{ return errorCode; }
}
