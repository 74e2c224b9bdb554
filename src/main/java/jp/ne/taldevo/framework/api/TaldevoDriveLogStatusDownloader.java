/*
 * Fetches the drive log status. start builds the request and calls setupManager. If setup returns
 * false, it sets apiResultCode to -3 and fires the receive event at once, without running the
 * task. Otherwise it sets the URL, creates the task, calls setupManager again, registers itself as
 * delegate and executes. didReceiveResponse takes the parsed status from the response only when
 * apiResultCode is 0, and turns a missing status into -5. The event fires in every case except
 * while authentication is in progress.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoDriveLogStatus;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * @brief    走行ログ 状態取得API
 */

public class TaldevoDriveLogStatusDownloader extends BaseApiManager implements ApiDelegateIF {
	
	/**
	 * Starts as an empty object so the getter returns non-null before any call; a successful
	 * response replaces it, possibly with null.
	 */
	TaldevoDriveLogStatus  drive_status = new TaldevoDriveLogStatus();
	
	public TaldevoDriveLogStatusDownloader(Context context) {
		super(context);
	}
	
	@Override
	public void start() {
		String urlString = TaldevoApiURLManager.getUrlDriveLogGet();

		//認証の自動化
        setAutoAuthenticate(true);

        TaldevoDriveLogStatusDownloaderRequest request = new TaldevoDriveLogStatusDownloaderRequest();
        
        // This first setupManager call happens before the URL is set or the task exists; a false
        // result ends start here.
        if (setupManager(request) == false) {
        	this.apiResultCode = -3;
        	this.fireReceiveEvent();
            return;
        }
        
		request.setUriString(urlString);
		
		task = new TaldevoDriveLogStatusDownloaderTask();
		
		// リクエストをセット
		setupManager(request);
		
		task.setDelegate(this);
		
		task.execute(request);
	}
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager#didReceiveResponse(jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF)
	 */

	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {
		super.didReceiveResponse(apiTask);

		//doInBackground内でエラーがある場合
		if (this.authenticateConnecting) {
			return;
		}

		// A nonzero result code from the base handling leaves drive_status as it was.
		if (this.apiResultCode == 0) {
			if (apiTask instanceof TaldevoDriveLogStatusDownloaderTask) {
				TaldevoDriveLogStatusDownloaderResponse res = (TaldevoDriveLogStatusDownloaderResponse) ((TaldevoDriveLogStatusDownloaderTask) apiTask).getResponse();

				//走行ログ状態取得
				drive_status = res.getDriveLogStatus();
				
				// A response whose body had no parsable status is reported as -5.
				if (drive_status == null) {
					this.apiResultCode = -5;
				}
			}
		}

		this.fireReceiveEvent();
	}
	
	/**
	 * @brief   走行ログ状態の取得
	 * @return  TaldevoDriveLogStatus
	 */	
	public TaldevoDriveLogStatus getDriveLogStatus(){

		return this.drive_status;
	}
	
	/**
	 * @brief   走行ログ状態の設定
	 * @return  void
	 */	
	public void setDriveLogStatus(TaldevoDriveLogStatus input_status){
        this.drive_status = input_status;
	}
}
