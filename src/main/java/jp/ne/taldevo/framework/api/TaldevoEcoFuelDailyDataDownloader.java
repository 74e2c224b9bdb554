/*
 * Fetches daily fuel data. start picks the URL from ecoVersion, builds a request carrying mode,
 * and runs the task with this object as its delegate. didReceiveResponse either maps a reported
 * error code into result or stores the returned list. Afterwards it fires the receive event,
 * except while authentication is still in progress.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDailyData;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class TaldevoEcoFuelDailyDataDownloader extends BaseApiManager implements ApiDelegateIF {

	/**
	 * Kinds of error a daily-data reply can report. didReceiveResponse picks one from the numeric
	 * error code.
	 */
	public enum TaldevoEcoFuelDailyDataStatus {
	    TaldevoEcoFuelDailyDataParameterError, // パラメタエラー
	    TaldevoEcoFuelDailyDataDriveEmptyError, // 走行なし
	    TaldevoEcoFuelDailyDataRankEmptyError, // ランキングなし
	    TaldevoEcoFuelDailyDataOtherError; // その他

	    public static final int PARAMETER = 1;
	    public static final int DRIVE_EMPTY = 2;
	    public static final int RANK_EMPTY = 3;
	    public static final int OTHER = 4;
	}

    /**
     * Assigned only when an error code arrives, so after a later success it still holds the
     * previous value.
     */
    private TaldevoEcoFuelDailyDataStatus result;
    
	private int ecoVersion;
	/**
	 * Defaults to "merge" and is copied onto each request in start.
	 */
	private String mode = "merge";

	private ArrayList<TaldevoEcoFuelDailyData> ecoFuelDailyData;
	
	/**
	 * Set only for error code 2001. Other errors leave the earlier text in place.
	 */
	private String errorMsg;

	public TaldevoEcoFuelDailyDataDownloader(Context context) {
		super(context);
	}

	@Override
	public void start() {

		// URL
		String uri;
		// Only ecoVersion 3 selects getUrlDailyNenpiGas; every other value, including the default
		// 0, uses getUrlDailyNenpi.
		if(ecoVersion == 3){
			uri = TaldevoApiURLManager.getUrlDailyNenpiGas();
		}else { 
			uri = TaldevoApiURLManager.getUrlDailyNenpi();
		} 
		
		// 自動認証
		setAutoAuthenticate(true);

		// RequestEntity作ってタスクへ渡す
		TaldevoEcoFuelDailyDataDownloaderRequest request = new TaldevoEcoFuelDailyDataDownloaderRequest();

		// 自動認証処理
		if (!setupManager(request)) {
			// When setup fails, listeners receive -3 and no task is created or run.
			apiResultCode = -3;
			fireReceiveEvent();
			
			return;
		}
		
		// mode and the URL are set after the setup check, so a failed setup never touches them.
		request.setMode(mode);
		request.setUriString(uri);
		
		// 自動認証
		setAutoAuthenticate(true);
		// タスク作成
		task = new TaldevoEcoFuelDailyDataDownloaderTask();
		task.setDelegate(this);

		// 自動認証処理
		setupManager(request);

		task.execute(request);

	}

	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);
		// While authentication is still in progress, no event fires and the data is not read.
		if (authenticateConnecting) {
			return;
		}
		
		// The body is read only for result code 0 from the matching task type. Any other code
		// passes to listeners unchanged.
		if(apiResultCode == 0 &&
				task instanceof TaldevoEcoFuelDailyDataDownloaderTask ) {
			TaldevoEcoFuelDailyDataDownloaderResponse response =
                (TaldevoEcoFuelDailyDataDownloaderResponse)((TaldevoEcoFuelDailyDataDownloaderTask)task).getResponse();
			
			// An error counts only when both code and message are present, and it turns the code
			// into -5. For example, "1003" gives ParameterError, "2001" gives DriveEmptyError and
			// keeps its message, "2201" gives RankEmptyError, and "9999" gives OtherError. A
			// non-numeric code makes parseInt throw NumberFormatException.
			if(response.getErrorCode() != null && response.getErrorMsg() != null){
				apiResultCode = -5;
				if(Integer.parseInt(response.getErrorCode()) == 1001||Integer.parseInt(response.getErrorCode()) == 1002||Integer.parseInt(response.getErrorCode()) == 1003||Integer.parseInt(response.getErrorCode()) == 1004)
				{
					result = TaldevoEcoFuelDailyDataStatus.TaldevoEcoFuelDailyDataParameterError;
				}else if(Integer.parseInt(response.getErrorCode()) == 2001){
					result = TaldevoEcoFuelDailyDataStatus.TaldevoEcoFuelDailyDataDriveEmptyError;
					errorMsg = response.getErrorMsg();
				}else if(Integer.parseInt(response.getErrorCode()) == 2201){
					result = TaldevoEcoFuelDailyDataStatus.TaldevoEcoFuelDailyDataRankEmptyError;
			       }else{
					result = TaldevoEcoFuelDailyDataStatus.TaldevoEcoFuelDailyDataOtherError;
			       }
			}else{
				// Raw cast of the response's own list. The list is not copied, so it is shared
				// with the response.
				ecoFuelDailyData = (ArrayList) response.getData();
			}
		}
		// Runs for every result code once authentication is finished.
		fireReceiveEvent();
	}

	public TaldevoEcoFuelDailyDataStatus getResult() {
		return result;
	}

	public void setResult(TaldevoEcoFuelDailyDataStatus result) {
		this.result = result;
	}


	public int getEcoVersion() {
		return ecoVersion;
	}

	public void setEcoVersion(int ecoVersion) {
		this.ecoVersion = ecoVersion;
	}

	public String getMode() {
		return mode;
	}

	public void setMode(String mode) {
		this.mode = mode;
	}

	public ArrayList<TaldevoEcoFuelDailyData> getEcoFuelDailyData() {
		return ecoFuelDailyData;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

}
