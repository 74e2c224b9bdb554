/*
 * Fetches accident information through the route calculation API rather than the route-traffic URL
 * used by TaldevoAccidentInfoDownloader. start builds a POST request from the drive condition and
 * the inherited enableAccidentInfo and enableRainAlarm flags, then runs a
 * TaldevoAccidentInfoDownloaderForRouteCalcTask that reports back through didReceiveResponse. The
 * status mapping there matches TaldevoAccidentInfoDownloader, except that success is tested
 * against TaldevoAccidentInfoAnalyzer.RESULT_NORMAL. That is because the task replaces a normal
 * header status with the analyzer's own result. setCondition must be called before start.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoAccidentInfoData;
import jp.ne.taldevo.framework.bean.TaldevoDriveCondition;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.model.TrafficDataDelivery;
import jp.ne.taldevo.framework.sax.TaldevoAccidentInfoAnalyzer;

/**
 * 経路計算APIで事故情報を取得するクラス
 *
 */
public class TaldevoAccidentInfoDownloaderForRouteCalc extends TaldevoRouteCalc {


	/*--------------------------------------------------------------------------------------------------*/
	/* 列挙型 */
	/*--------------------------------------------------------------------------------------------------*/
	/**
	 * エラーコード
	 *
	 */
	public enum TaldevoAccidentInfoDownloaderForRouteCalcErrorCode {
		dataNotFound,	// 対象データなし
		calculationFailed,	// 計算失敗
		parameterError,	// パラメータエラー
		serverBusy,		// サーバ繁多
		unknown			// その他
	}

	/*--------------------------------------------------------------------------------------------------*/
	/* 変数定義 */
	/*--------------------------------------------------------------------------------------------------*/
	/**
	 * 事故情報データ
	 */
	private TaldevoAccidentInfoData accidentInfoData = null;
	/**
	 * 運転条件
	 */
	private TaldevoDriveCondition condition = null;

	/*--------------------------------------------------------------------------------------------------*/
	/* メソッド */
	/*--------------------------------------------------------------------------------------------------*/

	/**
	 * コンストラクタ
	 * @param context コンテキスト
	 */
	public TaldevoAccidentInfoDownloaderForRouteCalc(Context context){
		super(context);
	}

	@Override
	public void start(){
		// Uses the route calculation URL, not the route-traffic one.
		String url = TaldevoApiURLManager.getUrlRouteCalc();
		this.setAutoAuthenticate(true);

		//パラメータ設定
		TaldevoAccidentInfoDownloaderForRouteCalcRequest param = new TaldevoAccidentInfoDownloaderForRouteCalcRequest(condition, enableAccidentInfo, enableRainAlarm);
		param.setUriString(url);
		param.setMethodType(CertificationHttpRequest.MethodType.POST);

		//task
		task = new TaldevoAccidentInfoDownloaderForRouteCalcTask();
		// Here a setup failure is reported as -2, not the -3 used by
		// TaldevoAccidentInfoDownloader. The delegate is set only after this check, so a failed
		// setup never runs the task.
		if (!setupManager(param)) {
			apiResultCode = -2;
			fireReceiveEvent();
			return;
		}

		task.setDelegate(this);


		// Runs only after a successful setup and after the delegate is set, so the task can report
		// back.
		task.execute(new ApiRequestIF[]{param});

	}

	@Override
	public void didReceiveResponse(ApiTaskIF task){
		super.didReceiveResponse(task);
		// During an authentication connection it returns without mapping a status or notifying
		// listeners.
		if (authenticateConnecting) return;

		// Mapping runs only when the transport succeeded. RESULT_NORMAL stores the data, and
		// no-data or no-weather stay 0. Server error and busy become -2, while a parameter error
		// or anything else becomes -5.
		if(apiResultCode == 0){
			if(task instanceof TaldevoAccidentInfoDownloaderForRouteCalcTask){
				//レスポンス
				TaldevoAccidentInfoDownloaderResponse response = (TaldevoAccidentInfoDownloaderResponse)((TaldevoAccidentInfoDownloaderForRouteCalcTask)task).getResponse();

				// Compared with the analyzer constant rather than STS_NORMAL, because the task
				// stores the return value of analyze() when the header said normal.
				if( response.getResultAnalyze().equals(TaldevoAccidentInfoAnalyzer.RESULT_NORMAL) ){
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

				}else{
					// その他（その他）
					apiResultCode = -5;

				}
			}
		}
		// Reached on every non-authentication path, whether the call succeeded or not.
		fireReceiveEvent();
	}

	/*--------------------------------------------------------------------------------------------------*/
	/* ゲッター/セッター */
	/*--------------------------------------------------------------------------------------------------*/

	@Override
	public void setCondition(TaldevoDriveCondition condition) {
		// Stores the condition in this class's own field, which start passes to the request, so it
		// must run before start.
		this.condition = condition;
	}

	public TaldevoAccidentInfoData getAccidentInfoData() {
		return accidentInfoData;
	}

	@Override
	public TaldevoRouteCalc.TaldevoRouteCalculationErrorCode getApiErrorCode(){
		// Returns the inherited apiErrorCode; nothing in this class assigns it.
		return this.apiErrorCode;
	}

}
