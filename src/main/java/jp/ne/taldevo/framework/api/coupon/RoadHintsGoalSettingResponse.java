/*
 * Stores the outcome of one API call: the status line and HTTP response set through ApiResponseIF,
 * and result code, error code and error message strings. Each getter returns its field as last
 * written, or null if its setter never ran. No setter checks or converts its argument.
 */
package jp.ne.taldevo.framework.api.coupon;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 目的地設定登録APIレスポンスクラスです。
 */
public class RoadHintsGoalSettingResponse implements ApiResponseIF {

	/** 処理結果のステータスライン */
	private StatusLine responseStatus;

	/** 処理結果のレスポンス */
	private HttpResponse response;

	/** 結果コード */
	private String resultCode;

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
	 * @return 結果コード
	 */
	public String getResultCode() {
		return resultCode;
	}

	/**
	 * @param resultCode 結果コード
	 */
	public void setResultCode(String resultCode) {
		// The code stays a raw string, so any comparison is up to the caller.
		this.resultCode = resultCode;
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
		this.errorMessage = errorMessage;
	}

}
