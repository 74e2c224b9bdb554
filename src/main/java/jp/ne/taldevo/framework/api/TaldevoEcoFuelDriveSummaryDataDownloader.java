/*
 * Fetches drive fuel-economy summary records for one date and drive number from a server endpoint,
 * then classifies the outcome. The caller sets date and drive_num and calls start, which builds a
 * request carrying those two values and runs an asynchronous task with this object as its
 * delegate. When the task reports back, didReceiveResponse either stores the returned list or, if
 * the server sent both an error code and a message, records a status from the nested enum. Unless
 * an authentication exchange is still in progress, it then calls fireReceiveEvent so listeners can
 * read getResult, getEcoFuelDriveSummaryData and getErrorMsg.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDriveSummaryData;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * ドライブ燃費データ取得を行うクラスです。
 *
 */
public class TaldevoEcoFuelDriveSummaryDataDownloader extends BaseApiManager implements ApiDelegateIF {

	public TaldevoEcoFuelDriveSummaryDataDownloader(Context context) {
		super(context);
	}

	//メンバ

	/**
	 * 取得結果ステータス
	 *
	 */
	public enum TaldevoEcoFuelDriveSummaryDataStatus {
		/* パラメーター不正 */
		TaldevoEcoFuelDriveSummaryDataParameterError,
		/* 取得データなし */
		TaldevoEcoFuelDriveSummaryDataDriveEmptyError,
		/* ランクデータなし */
		TaldevoEcoFuelDriveSummaryDataRankEmptyError,
		/* その他 */
		TaldevoEcoFuelDriveSummaryDataOtherError;

		/** パラメーター不正 */
		public static final int PARAMETER = 1;
		/** 取得データなし */
		public static final int DRIVE_EMPTY = 2;
		/** ランクデータなし */
		public static final int RANK_EMPTY = 3;
		/** その他 */
		public static final int OTHER = 4;
	}

	/**
	 * Assigned only in didReceiveResponse, and only when the response carries both an error code
	 * and an error message.
	 */
	private TaldevoEcoFuelDriveSummaryDataStatus result;

	/** データ日付 */
	private String date;
	/** ドライブ番号 */
	private String drive_num;

	/** 取得したEco燃費一覧 */
	private List<TaldevoEcoFuelDriveSummaryData> ecoFuelDriveSummaryData;

	/** ｴﾗｰﾒｯｾｰｼﾞ */
	private String errorMsg;

	//API
	/**
     * APIスタート
     */
	@Override
    public void start() {
        // The URL comes from the shared URL manager and is placed on the request only after
        // setupManager has accepted it.
        String url = TaldevoApiURLManager.getUrlDriveNenpi();

        //認証フラグ
        this.setAutoAuthenticate(true);

        //リクエストを作成
        TaldevoEcoFuelDriveSummaryDataDownloaderRequest request = new TaldevoEcoFuelDriveSummaryDataDownloaderRequest();
        // If setupManager rejects the request, listeners are notified at once with result code -3
        // and no task is started.
        if (!this.setupManager(request)) {
            //可能な限り即時リターン
        	apiResultCode = -3;
            fireReceiveEvent();
            return;
        }

        //リクエストのセットアップ
        request.setDate(date);
        // date and drive_num are copied into the request here, so both must be set before start;
        // changing the fields afterwards does not reach a request already built.
        request.setDrive_num(drive_num);

        request.setUriString(url);

        //Taskのセットアップ、実行
        this.setAutoAuthenticate(true);
        // The task is given this object as its delegate before execute, so it reports back through
        // didReceiveResponse below.
        task = new TaldevoEcoFuelDriveSummaryDataDownloaderTask();
        task.setDelegate(this);
        this.setupManager(request);
        task.execute(request);
    }


    @Override
    public void didReceiveResponse(ApiTaskIF atif) {
    	// The base handling runs first; the fields checked below are read only after it returns.
    	super.didReceiveResponse(atif);

		// While authenticateConnecting is true, this returns without firing the receive event, so
		// listeners hear nothing for this response.
		if(authenticateConnecting) {
			return;
		}

        // Only a zero result code leads to reading the response body; any other code goes straight
        // to the event, with no data or status stored.
        if (apiResultCode == 0) {
        	if (atif instanceof TaldevoEcoFuelDriveSummaryDataDownloaderTask) {
        		TaldevoEcoFuelDriveSummaryDataDownloaderTask task =
								(TaldevoEcoFuelDriveSummaryDataDownloaderTask)atif;

        		TaldevoEcoFuelDriveSummaryDataDownloaderResponse response =  (TaldevoEcoFuelDriveSummaryDataDownloaderResponse)task.getResponse();

        		// An error needs both a code and a message. For example, code "2001" with any
        		// message sets apiResultCode to -5, sets result to DriveEmptyError and copies the
        		// message into errorMsg; no other branch copies the message.
        		if(response.getErrorCode()!=null && response.getErrorMsg()!=null) {
        			this.apiResultCode = -5;
        			// Codes 1001, 1002, 1003 and 1004 all map to ParameterError, 2001 to
        			// DriveEmptyError, 2201 to RankEmptyError, and any other numeric code to
        			// OtherError.
        			if((Integer.parseInt(response.getErrorCode())==1001)||(Integer.parseInt(response.getErrorCode())==1002)||(Integer.parseInt(response.getErrorCode())==1003)||(Integer.parseInt(response.getErrorCode())==1004)) {
        				// パラメーター不正
        				result = TaldevoEcoFuelDriveSummaryDataStatus.TaldevoEcoFuelDriveSummaryDataParameterError;
        			} else if (Integer.parseInt(response.getErrorCode())==2001){
        				//データが取得出来ない
        				result = TaldevoEcoFuelDriveSummaryDataStatus.TaldevoEcoFuelDriveSummaryDataDriveEmptyError;
        				errorMsg = response.getErrorMsg();
        			} else if (Integer.parseInt(response.getErrorCode())==2201) {
        				//ランクデータが取得出来ない
        				result = TaldevoEcoFuelDriveSummaryDataStatus.TaldevoEcoFuelDriveSummaryDataRankEmptyError;
        			} else {
        				// その他のエラー
        				result = TaldevoEcoFuelDriveSummaryDataStatus.TaldevoEcoFuelDriveSummaryDataOtherError;
        			}
        		}else{
        			// On this success path result and errorMsg are left as they were.
        			this.ecoFuelDriveSummaryData = response.getData();
        		}
        	}
        }
        //イベント実行
        fireReceiveEvent();
	}

	public TaldevoEcoFuelDriveSummaryDataStatus getResult() {
		return result;
	}
	public void setResult(TaldevoEcoFuelDriveSummaryDataStatus result) {
		this.result = result;
	}
	public String getDate() {
		return date;
	}
	public void setDate(String date) {
		this.date = date;
	}
	public String getDrive_num() {
		return drive_num;
	}
	public void setDrive_num(String drive_num) {
		this.drive_num = drive_num;
	}

	/**
	 * Null until a response without an error has been received.
	 */
	public List<TaldevoEcoFuelDriveSummaryData> getEcoFuelDriveSummaryData() {
		return ecoFuelDriveSummaryData;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
