/*
 * Carries the outcome of a daily fuel economy summary fetch: the HTTP status line and response
 * through the ApiResponseIF accessors, plus error code, error message and the list of
 * TaldevoEcoFuelDailySummaryData. It has no status field, so the error fields and the HTTP status
 * line are what it offers for judging a call; each field is null until set.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDailySummaryData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 日別燃費サマリー取得APIレスポンスクラスです。
 */
public class TaldevoEcoFuelDailySummaryDataDownloaderResponse implements ApiResponseIF {

	/** 処理結果のステータスライン */
	private StatusLine responseStatus;

	/** 処理結果のレスポンス */
	private HttpResponse response;

	/** エラーコード */
	private String errorCode;

	/** エラーメッセージ */
	private String errorMsg;

	/** 日別サマリーリスト */
	private List<TaldevoEcoFuelDailySummaryData> data;

	@Override
	public void setStatusLine(StatusLine responseStatus) {
		this.responseStatus = responseStatus;
	}

	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	/**
	 * @return エラーコード
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * @param errorCode エラーコード
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @return エラーメッセージ
	 */
	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * @param errorMsg エラーメッセージ
	 */
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * @return 日別サマリーリスト
	 */
	public List<TaldevoEcoFuelDailySummaryData> getData() {
		// Returns the stored list itself, so a caller's changes to it show in this response; null
		// until setData runs.
		return data;
	}

	/**
	 * @param data 日別サマリーリスト
	 */
	public void setData(List<TaldevoEcoFuelDailySummaryData> data) {
		// Stores the caller's list, not a copy.
		this.data = data;
	}

}
