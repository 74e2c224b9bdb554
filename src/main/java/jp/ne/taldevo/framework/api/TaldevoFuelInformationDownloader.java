/*
 * Requests a user's refuelling records with the command "select" and optional kyuuyuId, fromDate
 * and toDate filters, then exposes the parsed list and a status. start copies these fields into a
 * TaldevoFuelInformationDownloaderRequest sent as POST, prepares it with setupManager, and runs a
 * TaldevoFuelInformationDownloaderTask with this object as its delegate. didReceiveResponse reads
 * the task's response, turns an empty result into -5 with a count-empty status, and notifies
 * listeners through fireReceiveEvent. The filters must be set before start, because they are
 * copied into the request there.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoFuelInformation;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

import org.apache.http.StatusLine;

/**
 * 燃料給油情報ダウンロードSDKのメインクラス
 */
public class TaldevoFuelInformationDownloader extends BaseApiManager implements ApiDelegateIF {
	
	/**
	 * コマンド
	 */
	private String cmd = "select";
	/**
	 * 給油ID
	 */
	private String kyuuyuId;
	/**
	 * 取得開始日付
	 */
	private String fromDate;
	/**
	 * 取得終了日付
	 */
	private String toDate;
	
	/**
	 * 燃料情報リスト
	 */
	private List<TaldevoFuelInformation> fuelList = null;
	
	/**
	 * 燃費報告ダウンロード結果受け取り ステータス
	 */
	private TaldevoFuelInformationDataStatus result;
	
	/**
	 * 結果受け取りステータス 定義
	 */
	public static enum TaldevoFuelInformationDataStatus {
		/**
		 * 異常
		 */
		 TaldevoFuelInformationDownloaderStatusError,
		/**
		 * 給油データ有無エラー（更新日時以後）
		 */
		 TaldevoFuelInformationDataCountEmptyError,
		/**
		 * ユーザ給油ID有無エラー
		 */
		 TaldevoEcoFuelDailyDataKyuuyuEmptyError;
		
		 /** エラー */
		 public final static int STATUS_ERROR = 1;
	
		 /** 給油データ有無エラー（更新日時以後） */
		 public final static int COUNT_EMPTY = 2;
	
		 /** 給油データ有無エラー */
		 public final static int KYUUYU_EMPTY = 3;
	}
	
	/**
	 * コンストラクタ
	 * 
	 * @param context コンテキスト
	 */
	public TaldevoFuelInformationDownloader(Context context) {
		super(context);
	}
	
	/**
	 * 起動メソッド
	 */
	@Override
	public void start() {
		// URLを取得
		String url = TaldevoApiURLManager.getUrlUserKyuuyu();
		
		// 認証の自動実行
		setAutoAuthenticate(true);
		
		// リクエストの生成
		TaldevoFuelInformationDownloaderRequest downloaderRequest = new TaldevoFuelInformationDownloaderRequest();
		
		// When setup fails, apiResultCode is set to -3 and listeners are fired before any request
		// fields or task are set up.
		if (!this.setupManager(downloaderRequest)) {
			apiResultCode = -3;
			fireReceiveEvent();
			return;
		}
		//コマンド
		downloaderRequest.setCmd(cmd);
		// 給油ID
		downloaderRequest.setKyuuyuId(kyuuyuId);
		// 取得開始日付
		downloaderRequest.setFromDate(fromDate);
		// 取得終了日付
		downloaderRequest.setToDate(toDate);
		// URL生成
		downloaderRequest.setUriString(url);
		// Method Type設定
		downloaderRequest.setMethodType(CertificationHttpRequest.MethodType.POST);
		
		// Task生成
		task = new TaldevoFuelInformationDownloaderTask();
		// Each start creates a new task, with this object as the delegate that receives its
		// response.
		task.setDelegate(this);
		
		// 認証関連のデータを引き渡す
		this.setupManager(downloaderRequest);
		
		// Task開始
		task.execute(downloaderRequest);
	}
	
	/**
	 * レスポンスメソッド
	 */
	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {
		// bFuel is true only for a TaldevoFuelInformationDownloaderTask. Any other task skips
		// super.didReceiveResponse and goes straight to fireReceiveEvent.
		boolean bFuel = true;
		
		if (apiTask instanceof TaldevoFuelInformationDownloaderTask) {
			bFuel = true;
		} else {
			bFuel = false;
		}
		
		if (bFuel) {
			super.didReceiveResponse(apiTask);
			// レスポンスData
			TaldevoFuelInformationDownloaderResponse response = (TaldevoFuelInformationDownloaderResponse)apiTask.getResponse();
			// ステータスラインがある場合は終了
			if(response.getStatusLine() != null){
				// A non-null status line ends the method here, before fireReceiveEvent, so
				// listeners are not notified on this path.
				return;
			}
			
			// Only 0 and -5 are handled; any other code leaves result unchanged.
			if (apiResultCode == 0) {
				// 保有燃費情報リスト
				if (bFuel == true) {
					TaldevoFuelInformationDownloaderResponse resposeFuel = (TaldevoFuelInformationDownloaderResponse)((TaldevoFuelInformationDownloaderTask)apiTask).getResponse();
					
					fuelList = resposeFuel.getFuelList();
					
					// Either test marks the reply as empty. For example, a count of "3" with an
					// empty list still becomes -5 with CountEmptyError. fuelList has already been
					// assigned by this point.
					if(resposeFuel.getKyuuyuCount().equals("0")|| resposeFuel.getFuelList().size() <= 0) {
						/** 燃料給油データが存在しない */
						apiResultCode = -5;
						result = TaldevoFuelInformationDataStatus.TaldevoFuelInformationDataCountEmptyError;
					}
				}
			}
			else if (apiResultCode == -5) {
				/** 燃費報告ダウンロード結果受け取りステータス=異常*/
				result = TaldevoFuelInformationDataStatus.TaldevoFuelInformationDownloaderStatusError;
			}
		}
		
		// Reached on every path except the early return for a non-null status line.
		fireReceiveEvent();
	}
	
	/**
	 * Only the two error branches assign this, so it is null after a first successful fetch with
	 * data. It keeps an earlier value across calls unless setResult resets it.
	 */
	public TaldevoFuelInformationDataStatus getResult() {
		return result;
	}

	public void setResult(TaldevoFuelInformationDataStatus result) {
		this.result = result;
	}

	public String getKyuuyuId() {
		return kyuuyuId;
	}

	public void setKyuuyuId(String kyuuyuId) {
		this.kyuuyuId = kyuuyuId;
	}

	public String getFromDate() {
		return fromDate;
	}
	
	public void setFromDate(String fromDate) {
		this.fromDate = fromDate;
	}
	
	public String getToDate() {
		return toDate;
	}
	
	public void setToDate(String toDate) {
		this.toDate = toDate;
	}

	/**
	 * 燃料情報リストを取得する
	 */
	public List<TaldevoFuelInformation> getFuelList() {
		// Assigned only when apiResultCode is 0 after super.didReceiveResponse, so it may be an
		// empty list. Otherwise it keeps the list from an earlier call.
		return fuelList;
	}
	
	public void didFailWithError(StatusLine statusLine, ApiResponseIF response) {
	}
}
