/*
 * Requests weather warning data for a drive condition from the route calculation URL and exposes
 * the parsed warnings. setCondition must come before start, because start passes the stored
 * condition into a new request that a TaldevoWeatherWarningInfoDownloaderForRouteCalcTask posts.
 * The task's callback reaches didReceiveResponse. That method maps the parsed status code onto
 * apiResultCode, keeps the warning data only on "0000", and fires one receive event.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoDriveCondition;
import jp.ne.taldevo.framework.bean.TaldevoWeatherWarningInfoData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class TaldevoWeatherWarningInfoDownloaderForRouteCalc extends
		TaldevoRouteCalc {

	private TaldevoWeatherWarningInfoData warningData;
	private TaldevoDriveCondition condition;
	private TaldevoRouteCalculationErrorCode apiErrorCode;

	public static enum TaldevoWeatherWarningInfoDownloaderErrorCode {
		dataNotFound, calculationFailed, parameterError, serverBusy, unknown
	}

	public TaldevoWeatherWarningInfoDownloaderForRouteCalc(Context context) {
		super(context);

		this.warningData = null;
		this.condition = null;
		this.apiErrorCode = null;

	}

	@Override
	public void start() {

		String urlstring = TaldevoApiURLManager.getUrlRouteCalc();
		this.setAutoAuthenticate(true);

		TaldevoWeatherWarningInfoDownloaderForRouteCalcRequest request = new TaldevoWeatherWarningInfoDownloaderForRouteCalcRequest(
				this.condition);
		request.setUriString(urlstring);
		request.setMethodType(CertificationHttpRequest.MethodType.POST);

		// The task is created before setup runs. If setup fails, the task is never executed and
		// listeners get result -2.
		this.task = new TaldevoWeatherWarningInfoDownloaderForRouteCalcTask();
		// セットアップが失敗したらエラーを返して処理を中断する
		if (!this.setupManager(request)) {
			apiResultCode = -2;
			this.fireReceiveEvent();
			return;
		}

		this.task.setDelegate(this);
		this.task.execute(new ApiRequestIF[] { request });

	}

	@Override
	public void didReceiveResponse(ApiTaskIF api) {
		super.didReceiveResponse(api);
		if (this.authenticateConnecting) {
			return;
		}

		// Status mapping: "0000" stores the warning data, "0001" leaves the result code at 0,
		// "0002" and "0004" give -2, and "0003" or any other value gives -5. Other values include
		// "CNCL" and the task's default "9999". For example, a header value of "0004" yields -2
		// and no data.
		if (this.apiResultCode == 0) {
			if (api instanceof TaldevoWeatherWarningInfoDownloaderForRouteCalcTask) {
				TaldevoWeatherWarningInfoDownloaderForRouteCalcTask wwTask = (TaldevoWeatherWarningInfoDownloaderForRouteCalcTask) api;
				TaldevoWeatherWarningInfoDownloaderResponse wworesp = (TaldevoWeatherWarningInfoDownloaderResponse) wwTask
						.getResponse();

				// 処理結果の解析

				if (wworesp.getResultAnalyze().equals("0000")) {
					this.warningData = wworesp.getWetherWarningInfoData();
				} else if (wworesp.getResultAnalyze().equals("0001")) {
					// 結果コードはそのまま
				} else if (wworesp.getResultAnalyze().equals("0002")) {
					this.apiResultCode = -2;
				} else if (wworesp.getResultAnalyze().equals("0003")) {
					this.apiResultCode = -5;
				} else if (wworesp.getResultAnalyze().equals("0004")) {
					this.apiResultCode = -2;
				} else {
					this.apiResultCode = -5;
				}
			}

		}

		this.fireReceiveEvent();

	}

	@Override
	public void setCondition(TaldevoDriveCondition condition) {
		this.condition = condition;
	}

	/**
	 * Null until a "0000" result arrives; after that it holds whatever data object the task left
	 * on the response.
	 */
	public TaldevoWeatherWarningInfoData getWarningItem() {
		return this.warningData;
	}

	@Override
	public TaldevoRouteCalculationErrorCode getApiErrorCode() {
		return this.apiErrorCode;
	}

}
