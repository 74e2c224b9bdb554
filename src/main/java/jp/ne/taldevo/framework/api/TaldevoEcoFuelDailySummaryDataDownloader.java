/*
 * Manages one daily summary eco-fuel request. start picks the endpoint from ecoVersion, builds a
 * request from date and group, and runs a summary task with this object as its delegate. When the
 * task finishes, didReceiveResponse lets the base class handle the result first and returns early
 * while it is authenticating. Otherwise it turns a server error code into a status value or keeps
 * the returned summary list, then calls fireReceiveEvent. start reads date, group and ecoVersion,
 * so set them beforehand.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDailySummaryData;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/***
 * 低燃費グラフ 日別データ取得　マネージャー
 */
public class TaldevoEcoFuelDailySummaryDataDownloader extends BaseApiManager
	implements ApiDelegateIF {

	/**
	 * Failure categories chosen in didReceiveResponse from the server's error code. result is
	 * never reset on success, so it can still hold the status from an earlier failed call.
	 */
	public static enum TaldevoEcoFuelDailySummaryDataStatus {
		TaldevoEcoFuelDailySummaryDataParameterError,
		TaldevoEcoFuelDailySummaryDataDriveEmptyError,
		TaldevoEcoFuelDailySummaryDataRankEmptyError,
		TaldevoEcoFuelDailySummaryDataOtherError;

		public static final int PARAMETER    = 1;
		public static final int DRIVE_EMPTY  = 2;
		public static final int RANK_EMPTY   = 3;
		public static final int OTHER  		 = 4;

	};

	/** 結果 */
	private TaldevoEcoFuelDailySummaryDataStatus result;
	/** エコVer */
	private int ecoVersion;
	/** 日 */
	private String date;	
	/** グループ */
	private String group;	
	/** 低燃費グラフデータ*/
	private ArrayList<TaldevoEcoFuelDailySummaryData> ecoFuelDailySummaryData;
	/** エラーメーセージ*/
	private String errorMsg;

	/**
	 * コンストラクタ
	 * 
	 * @param context コンテキスト
	 */
	public TaldevoEcoFuelDailySummaryDataDownloader(Context context) {

		super(context);
	}

	/*
	 *  (非 Javadoc)
	 * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager#start()
	 */
	@Override
	public void start() {
		String uri = "";
		// ecoVersion 3 selects the gas URL; any other value, including the default 0, selects the
		// plain one.
		if (ecoVersion == 3) {
			uri = TaldevoApiURLManager.getUrlDailySummaryNenpiGas();
		} else {
			uri = TaldevoApiURLManager.getUrlDailySummaryNenpi();
		}
		setAutoAuthenticate(true);
		TaldevoEcoFuelDailySummaryDataDownloaderRequest request = new TaldevoEcoFuelDailySummaryDataDownloaderRequest();
		
		// If base setup fails, the call ends here with apiResultCode -3 and no task is started,
		// but fireReceiveEvent is still called, so receivers must check the code.
		boolean setup = setupManager(request);
		if( !setup ) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}

		request.setDate(date);
		request.setGroup(group);
		request.setUriString(uri);
		setAutoAuthenticate(true);
		task = new TaldevoEcoFuelDailySummaryDataDownloaderTask();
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

		// While authentication is in progress, no result is processed and fireReceiveEvent is not
		// called on this pass.
		if(authenticateConnecting){
			return;
		}

		if(apiResultCode == 0){
			//結果処理構文
			if (task instanceof TaldevoEcoFuelDailySummaryDataDownloaderTask) {
				TaldevoEcoFuelDailySummaryDataDownloaderTask downloader =(TaldevoEcoFuelDailySummaryDataDownloaderTask) task;
				TaldevoEcoFuelDailySummaryDataDownloaderResponse response = (TaldevoEcoFuelDailySummaryDataDownloaderResponse) downloader.getResponse();
				if (response.getErrorCode() != null && response.getErrorMsg() != null) {
					apiResultCode = -5;	
				// The code is parsed with Integer.parseInt, so a non-numeric code throws
				// NumberFormatException. For example, 1003 gives ParameterError, 2001 gives
				// DriveEmptyError, 2201 gives RankEmptyError and 9999 gives OtherError.
				if (Integer.parseInt(response.getErrorCode()) == 1001
							|| Integer.parseInt(response.getErrorCode()) == 1002
							|| Integer.parseInt(response.getErrorCode()) == 1003
							|| Integer.parseInt(response.getErrorCode()) == 1004) {
						//失敗_パラメーターエラー
						result = TaldevoEcoFuelDailySummaryDataStatus.TaldevoEcoFuelDailySummaryDataParameterError;
				} else if (Integer.parseInt(response.getErrorCode()) == 2001) {
						//失敗_該当の１日データなし
						result = TaldevoEcoFuelDailySummaryDataStatus.TaldevoEcoFuelDailySummaryDataDriveEmptyError;
						// Only the no-data case copies the server message into errorMsg; the other
						// errors leave it as it was.
						errorMsg = response.getErrorMsg();
				} else if (Integer.parseInt(response.getErrorCode()) == 2201) {
						//失敗_ランキングデータなし
						result = TaldevoEcoFuelDailySummaryDataStatus.TaldevoEcoFuelDailySummaryDataRankEmptyError;
					} else {
						//失敗_その他エラー
						result = TaldevoEcoFuelDailySummaryDataStatus.TaldevoEcoFuelDailySummaryDataOtherError;
					}
				} else {
					// On success the list replaces any earlier one, while result and errorMsg from
					// an earlier failed call are not cleared.
					ecoFuelDailySummaryData = (ArrayList<TaldevoEcoFuelDailySummaryData>) response.getData();
				}
			}
		}

		fireReceiveEvent();
	}

	/**
	 * 結果を取得します。
	 * @return 結果
	 */
	public TaldevoEcoFuelDailySummaryDataStatus getResult() {
		return result;
	}

	/**
	 * 結果を設定します。
	 * @param result 結果
	 */
	public void setResult(TaldevoEcoFuelDailySummaryDataStatus result) {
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

	public String getGroup() {
		return group;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public ArrayList<TaldevoEcoFuelDailySummaryData> getEcoFuelDailySummaryData() {
		return ecoFuelDailySummaryData;
	}

	public String getErrorMsg() {
		return errorMsg;
	}
}
