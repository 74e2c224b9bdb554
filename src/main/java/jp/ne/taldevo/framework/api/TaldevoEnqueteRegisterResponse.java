/*
 * Carries the result of one questionnaire registration call: the HTTP status line and raw response
 * from ApiResponseIF, plus a result string and an error code. Each getter returns what its setter
 * last stored, or null.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * アンケート登録APIレスポンスクラスです。
 */
public class TaldevoEnqueteRegisterResponse implements ApiResponseIF {

	/** 処理結果のステータスライン */
	private StatusLine responseStatus;

	/** 処理結果のレスポンス */
	private HttpResponse response;

	/** 結果 */
	private String result;

	/** エラーコード */
	private String errorCode;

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
	 * @return 結果
	 */
	public String getResult() {
		// The outcome is a plain String named result rather than status, and nothing here checks
		// its value.
		return result;
	}

	/**
	 * @param result 結果
	 */
	public void setResult(String result) {
		this.result = result;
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

}
