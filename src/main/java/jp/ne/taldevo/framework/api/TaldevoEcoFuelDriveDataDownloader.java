/*
 * Manages one per-day drive eco-fuel request. start chooses the endpoint from ecoVersion, sends
 * the date through a drive request and runs a drive task with this object as delegate.
 * didReceiveResponse defers to the base class and stops while authenticating. Otherwise it maps a
 * server error code to a status and apiResultCode -5, or keeps the single drive record returned.
 * fireReceiveEvent is called at the end of every path except the authentication return.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDriveData;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/***
 * 低燃費グラフ 日別データ取得　マネージャー
 */
public class TaldevoEcoFuelDriveDataDownloader extends BaseApiManager
	implements ApiDelegateIF {

	/**
	 * result is set only on server errors and is never reset on success, so a later successful
	 * call can leave an earlier failure status readable.
	 */
	public static enum TaldevoEcoFuelDriveDataStatus {
		TaldevoEcoFuelDriveDataParameterError,
		TaldevoEcoFuelDriveDataDriveEmptyError,
		TaldevoEcoFuelDriveDataRankEmptyError,
		taldevoEcoFuelDriveDataOtherError;

		public static final int PARAMETER    = 1;
		public static final int DRIVE_EMPTY  = 2;
		public static final int RANK_EMPTY   = 3;
		public static final int OTHER  		 = 4;

	};

	/** 結果 */
	private TaldevoEcoFuelDriveDataStatus result;
	/** エコVer */
	private int ecoVersion;
	/** 日 */
	private String date;	
	/** 低燃費グラフ日別データ */
	private TaldevoEcoFuelDriveData ecoFuelDailyDriveData;
	/** エラーメーセージ */
	private String errorMsg;

	/**
	 * コンストラクタ
	 * 
	 * @param context コンテキスト
	 */
	public TaldevoEcoFuelDriveDataDownloader(Context context) {

		super(context);
	}

	/*
	 *  (非 Javadoc)
	 * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager#start()
	 */
	@Override
	public void start() {
		String uri = "";
		// ecoVersion 3 picks the gas URL; every other value, including the default 0, picks the
		// plain one.
		if (ecoVersion == 3) {
			uri = TaldevoApiURLManager.getUrlDialyDriveNenpiGas();
		} else {
			uri = TaldevoApiURLManager.getUrlDialyDriveNenpi();
		}
		setAutoAuthenticate(true);
		TaldevoEcoFuelDriveDataDownloaderRequest request = new TaldevoEcoFuelDriveDataDownloaderRequest();
		
		// On setup failure apiResultCode becomes -3, and fireReceiveEvent runs without any task
		// being started.
		boolean setup = setupManager(request);
		if( !setup ) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}

		request.setDate(date);
		request.setUriString(uri);
		setAutoAuthenticate(true);
		task = new TaldevoEcoFuelDriveDataDownloaderTask();
		task.setDelegate(this);

		super.setupManager(request);
		task.execute(new ApiRequestIF[]{request});
	}
	
	/*
	 *  (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF#didReceiveResponse(jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF)
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF task) {
		super.didReceiveResponse(task);

		// Nothing is processed or fired while authentication is in progress.
		if(authenticateConnecting){
			return;
		}

		if(apiResultCode == 0){
			//結果処理構文
			if (task instanceof TaldevoEcoFuelDriveDataDownloaderTask) {
				TaldevoEcoFuelDriveDataDownloaderTask downloader =(TaldevoEcoFuelDriveDataDownloaderTask) task;
				TaldevoEcoFuelDriveDataDownloaderResponse response = (TaldevoEcoFuelDriveDataDownloaderResponse) downloader.getResponse();
				if (response.getErrorCode() != null && response.getErrorMsg() != null) {
					// A server error discards any drive data stored by an earlier call, and is
					// then always mapped.
					ecoFuelDailyDriveData = null;
					if (ecoFuelDailyDriveData == null || ecoFuelDailyDriveData.getErrorCode() != null) {
						apiResultCode = -5;	
						// The code is parsed with Integer.parseInt, so a non-numeric code throws
						// NumberFormatException. For example, 1001 to 1004 give ParameterError,
						// 2001 gives DriveEmptyError and keeps the message, 2201 gives
						// RankEmptyError, and anything else gives the OtherError constant.
						if (Integer.parseInt(response.getErrorCode()) == 1001
								|| Integer.parseInt(response.getErrorCode()) == 1002
								|| Integer.parseInt(response.getErrorCode()) == 1003
								|| Integer.parseInt(response.getErrorCode()) == 1004) {
							//失敗_パラメーターエラー
							result = TaldevoEcoFuelDriveDataStatus.TaldevoEcoFuelDriveDataParameterError;
						} else if (Integer.parseInt(response.getErrorCode()) == 2001) {
							//失敗_該当の１日データなし
							result = TaldevoEcoFuelDriveDataStatus.TaldevoEcoFuelDriveDataDriveEmptyError;
							// Only this branch fills errorMsg; the other failures keep the
							// previous message.
							errorMsg = response.getErrorMsg();
						} else if (Integer.parseInt(response.getErrorCode()) == 2201) {
							//失敗_ランキングデータなし
							result = TaldevoEcoFuelDriveDataStatus.TaldevoEcoFuelDriveDataRankEmptyError;
						} else {
							//失敗_その他エラー
							result = TaldevoEcoFuelDriveDataStatus.taldevoEcoFuelDriveDataOtherError;
						}
					}
				} else {
					// On success the record replaces the earlier one, while result and errorMsg
					// are left as they were.
					ecoFuelDailyDriveData = response.getData();
				}
			}
		}

		// Reached after a success, after a server error, and when the base class left
		// apiResultCode non-zero.
		fireReceiveEvent();
	}

	/**
	 * 結果を取得します。
	 * @return 結果
	 */
	public TaldevoEcoFuelDriveDataStatus getResult() {
		return result;
	}

	/**
	 * 結果を設定します。
	 * @param result 結果
	 */
	public void setResult(TaldevoEcoFuelDriveDataStatus result) {
		this.result = result;
	}

	public int getEcoVersion() {
		return ecoVersion;
	}

	public void setEcoVersion(int ecoVersion) {
		this.ecoVersion = ecoVersion;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public TaldevoEcoFuelDriveData getEcoFuelDailyDriveData() {
		return ecoFuelDailyDriveData;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
