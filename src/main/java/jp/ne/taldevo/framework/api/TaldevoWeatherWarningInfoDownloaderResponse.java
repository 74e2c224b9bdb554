/*
 * Carries the outcome of one weather warning call from task to manager. It holds the raw HTTP
 * response and status line, the warning data, and resultAnalyze, the status code that the task's
 * parseData stores.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoWeatherWarningInfoData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 気象情報取得（プローブ）レスポンスクラス
 * 
 */
public class TaldevoWeatherWarningInfoDownloaderResponse implements
		ApiResponseIF {

	private StatusLine responseStatus;
	private HttpResponse response;
	private TaldevoWeatherWarningInfoData warningData;
	private String resultAnalyze;// 解析結果のステータスコード
	/**
	 * Stays null until setAnalyzeErrorMessage is called; the tasks here set only resultAnalyze and
	 * the data.
	 */
	private String analyzeErrorMessage;

	public TaldevoWeatherWarningInfoDownloaderResponse() {
		// Defaults to "0000", so a response that was never parsed, such as one with a null stream,
		// reads as the success code.
		this.resultAnalyze = "0000";
		this.analyzeErrorMessage = null;
		// Starts as an empty data object rather than null, so reading the data before any parse
		// does not return null.
		this.warningData = new TaldevoWeatherWarningInfoData();

	}

	@Override
	public void setStatusLine(StatusLine responseStatus) {
		this.responseStatus = responseStatus;
	}

	@Override
	public StatusLine getStatusLine() {
		return this.responseStatus;
	}

	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return this.response;
	}

	public void setWetherWarningInfoData(TaldevoWeatherWarningInfoData w) {
		this.warningData = w;
	}

	public TaldevoWeatherWarningInfoData getWetherWarningInfoData() {
		return this.warningData;
	}

	public void setResultAnalyze(String resultCode) {
		this.resultAnalyze = resultCode;
	}

	public String getResultAnalyze() {
		return this.resultAnalyze;
	}

	public void setAnalyzeErrorMessage(String msg) {
		this.analyzeErrorMessage = msg;
	}

	public String getAnalyzeErrorMessage() {
		return this.analyzeErrorMessage;
	}

}
