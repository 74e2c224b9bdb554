/*
 * Carries the result of one car schedule registration call: the HTTP status line and raw response
 * from ApiResponseIF, plus a String status code, an error code and an error message. Each getter
 * returns what its setter last stored, or null.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * マイカースケジュール登録APIレスポンスクラスです。
 */
public class TaldevoMyCarScheduleUploaderResponse implements ApiResponseIF {

	/** 処理結果のステータスライン */
	private StatusLine responseStatus;

	/** 処理結果のレスポンス */
	private HttpResponse response;

	/** ステータス */
	private String statusCode;

	/** エラーコード */
	private String errorCode;

	/** エラーメッセージ */
	private String errorMessage;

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
	 * @return ステータス
	 */
	public String getStatusCode() {
		// This statusCode is the API's own String status, separate from the HTTP code held in the
		// status line.
		return statusCode;
	}

	/**
	 * @param statusCode ステータス
	 */
	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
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
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @param errorMessage エラーメッセージ
	 */
	public void setErrorMessage(String errorMessage) {
		// The message is stored as given, with no link to the error code; either may be set alone.
		this.errorMessage = errorMessage;
	}

}
