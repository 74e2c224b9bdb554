/*
 * Fetches monthly fuel-economy records and classifies the outcome. The caller sets ecoVersion and
 * calls start, which picks one of two endpoints, builds a request with no parameters of its own,
 * and runs an asynchronous task with this object as its delegate. When the task reports back,
 * didReceiveResponse stores the list, or, if the server sent both an error code and a message,
 * maps the code onto the nested status enum. Unless authentication is still in progress, it then
 * calls fireReceiveEvent so listeners can read getResult, getEcoFuelMonthlyData and getErrorMsg.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoEcoFuelMonthlyData;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * 月間データ取得を行うクラスです。
 *
 */
public class TaldevoEcoFuelMonthlyDataDownloader extends BaseApiManager implements ApiDelegateIF {

	/**
	 * Read only in start to choose the endpoint.
	 */
	private int ecoVersion;				// =3:GasKing, !=3:BLEau

	public TaldevoEcoFuelMonthlyDataDownloader(Context context) {
		super(context);
	}

	//メンバ

	/**
	 * 取得結果ステータス
	 *
	 */
	public enum TaldevoEcoFuelMonthlyDataStatus {
		/* パラメーター不正 */
		TaldevoEcoFuelMonthlyDataParameterError,
		/* 取得データなし */
		TaldevoEcoFuelMonthlyDataDriveEmptyError,
		/* ランクデータなし */
		TaldevoEcoFuelMonthlyDataRankEmptyError,
		/* その他 */
		TaldevoEcoFuelMonthlyDataOtherError;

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
	 * Assigned only when the response carries both an error code and an error message.
	 */
	private TaldevoEcoFuelMonthlyDataStatus result;

	/** 取得したEco燃費一覧 */
	private ArrayList<TaldevoEcoFuelMonthlyData> ecoFuelMonthlyData;

	/** ｴﾗｰﾒｯｾｰｼﾞ */
	private String errorMsg;

	//API
	/**
     * APIスタート
     */
	@Override
    public void start() {
	    String url = "";

	    // ecoVersion must be set before start. The value 3 selects the URL from
	    // getUrlMonthlyNenpiGas, and any other value, including the default 0, selects the one
	    // from getUrlMonthlyNenpi.
	    if (ecoVersion == 3) {
	    	// GasKing
	    	url = TaldevoApiURLManager.getUrlMonthlyNenpiGas();
	    } else {
	    	// BLEau
	    	url = TaldevoApiURLManager.getUrlMonthlyNenpi();
	    }

        //認証フラグ
        this.setAutoAuthenticate(true);

        //リクエストを作成
        TaldevoEcoFuelMonthlyDataDownloaderRequest request = new TaldevoEcoFuelMonthlyDataDownloaderRequest();
        // If setup fails, listeners receive result code -3 at once and no task runs.
        if (!this.setupManager(request)) {
            //可能な限り即時リターン
        	apiResultCode = -3;
            fireReceiveEvent();
            return;
        }

        // The request sends no parameters of its own, so the URL alone decides what is fetched.
        request.setUriString(url);

        //Taskのセットアップ、実行
        this.setAutoAuthenticate(true);
        task = new TaldevoEcoFuelMonthlyDataDownloaderTask();
        // Registers this object so the task calls didReceiveResponse on it.
        task.setDelegate(this);
        this.setupManager(request);
        task.execute(request);
    }


    @Override
    public void didReceiveResponse(ApiTaskIF atif) {
    	// The base handling runs first; the fields checked below are read only after it returns.
    	super.didReceiveResponse(atif);

		// Returns without firing the event while authentication is still in progress.
		if(authenticateConnecting) {
			return;
		}

        // Only a zero result code leads to reading the response body.
        if (apiResultCode == 0) {
        	if (atif instanceof TaldevoEcoFuelMonthlyDataDownloaderTask) {
        		TaldevoEcoFuelMonthlyDataDownloaderTask task = (TaldevoEcoFuelMonthlyDataDownloaderTask)atif;
        		TaldevoEcoFuelMonthlyDataDownloaderResponse response =  (TaldevoEcoFuelMonthlyDataDownloaderResponse)task.getResponse();
        		// For example, code "2201" with a message gives apiResultCode -5 and
        		// RankEmptyError but leaves errorMsg as it was; only code 2001 copies the message.
        		if(response.getErrorCode()!=null && response.getErrorMsg()!=null) {
	        		this.apiResultCode = -5;
        			// Codes 1001 through 1004 map to ParameterError, 2001 to DriveEmptyError, 2201
        			// to RankEmptyError, and any other numeric code to OtherError.
        			if((Integer.parseInt(response.getErrorCode())==1001) || 
        			   (Integer.parseInt(response.getErrorCode())==1002) ||
        			   (Integer.parseInt(response.getErrorCode())==1003) ||
        			   (Integer.parseInt(response.getErrorCode())==1004)) {
        				// パラメーター不正
        				result = TaldevoEcoFuelMonthlyDataStatus.TaldevoEcoFuelMonthlyDataParameterError;
        			} else if (Integer.parseInt(response.getErrorCode())==2001){
        				//データが取得出来ない
        				result = TaldevoEcoFuelMonthlyDataStatus.TaldevoEcoFuelMonthlyDataDriveEmptyError;
        				errorMsg = response.getErrorMsg();
        			} else if (Integer.parseInt(response.getErrorCode())==2201) {
        				//ランクデータが取得出来ない
        				result = TaldevoEcoFuelMonthlyDataStatus.TaldevoEcoFuelMonthlyDataRankEmptyError;
        			} else {
        				// その他のエラー
        				result = TaldevoEcoFuelMonthlyDataStatus.TaldevoEcoFuelMonthlyDataOtherError;
        			}
        		}else{
        			// The response keeps its list as an ArrayList, so this cast matches what its
        			// setData stored.
        			this.ecoFuelMonthlyData = (ArrayList<TaldevoEcoFuelMonthlyData>)response.getData();
        		}
        	}
        }

        //イベント実行
        fireReceiveEvent();
	}

	public TaldevoEcoFuelMonthlyDataStatus getResult() {
		return result;
	}
	public void setResult(TaldevoEcoFuelMonthlyDataStatus result) {
		this.result = result;
	}
	public int getEcoVersion() {
		return ecoVersion;
	}

	public void setEcoVersion(int ecoVersion) {
		this.ecoVersion = ecoVersion;
	}

	/**
	 * Null until a response without an error has been received.
	 */
	public ArrayList<TaldevoEcoFuelMonthlyData> getEcoFuelMonthlyData() {
		return ecoFuelMonthlyData;
	}
	public String getErrorMsg() {
		return errorMsg;
	}
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
