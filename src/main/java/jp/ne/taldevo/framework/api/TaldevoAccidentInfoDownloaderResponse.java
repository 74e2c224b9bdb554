/*
 * Holds the outcome of one traffic information request. The task framework sets the HTTP status
 * line and the raw HTTP response on it. TaldevoAccidentInfoDownloaderTask creates a fresh instance
 * for each run, reads the response headers from it while parsing, and stores the parsed traffic
 * data and an analysis result code in it for the caller.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoAccidentInfoData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 渋滞・規制、交通情報を取得するためのレスポンス
 *
 */
public class TaldevoAccidentInfoDownloaderResponse implements
		ApiResponseIF {

	/**
	 * Stays null unless the status header reported the normal status and the analyzer ran over the
	 * body.
	 */
	private TaldevoAccidentInfoData accidentInfoData = null;
	/**
	 * The task replaces this whenever it gets a non-null body stream, so the initial value remains
	 * only when parsing was skipped.
	 */
	private String resultAnalyze = "0000";
	/**
	 * Null until setAnalyzeErrorMessage is called.
	 */
	private String analyzeErrorMessage = null;

	private StatusLine responseStatus;

	@Override
	public void setStatusLine(StatusLine responseStatus) {
		this.responseStatus = responseStatus;
	}

	@Override
	public StatusLine getStatusLine() {
		return this.responseStatus;
	}

	/**
	 * parseData in the task reads the status header from this object, so it must be set before
	 * parsing starts.
	 */
	private HttpResponse response;

	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	/**
	 * 交通情報データを設定します。
	 *
	 * @param accidentInfoData
	 *            交通情報データ
	 */
	public void setAccidentInfoData(
			TaldevoAccidentInfoData accidentInfoData) {
		this.accidentInfoData = accidentInfoData;
	}

	/**
	 * 交通情報データを取得します。
	 *
	 * @return 交通情報データ
	 */
	public TaldevoAccidentInfoData getAccidentInfoData() {
		return accidentInfoData;
	}

	/**
	 * 交通情報の解析結果を設定します。
	 *
	 * @param resultAnalyze
	 *            解析結果
	 */
	public void setResultAnalyze(String resultAnalyze) {
		this.resultAnalyze = resultAnalyze;
	}

	/**
	 * 交通情報の解析結果を取得します。
	 *
	 * @return 解析結果
	 */
	public String getResultAnalyze() {
		return resultAnalyze;
	}

	/**
	 * 交通情報の解析のエラーメッセージをセットします。
	 *
	 * @param analyzeErrorMessage
	 *            解析のエラーメッセージ
	 */
	public void setAnalyzeErrorMessage(String analyzeErrorMessage) {
		this.analyzeErrorMessage = analyzeErrorMessage;
	}

	/**
	 * 交通情報の解析のエラーメッセージを取得します。
	 *
	 * @return 解析のエラーメッセージ
	 */
	public String getAnalyzeErrorMessage() {
		return analyzeErrorMessage;
	}

}
