/*
 * Carries the outcome of an app version check call: the HTTP status line and response through the
 * ApiResponseIF accessors, plus result, version detail, error code and error message strings. Each
 * field is null until its setter runs, and the setters store values without checking or converting
 * them.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * アプリバージョンチェックAPIレスポンスクラスです。
 */
public class TaldevoAppVersionCheckResponse implements ApiResponseIF {

	/** 処理結果のステータスライン */
	private StatusLine responseStatus;

	/** 処理結果のレスポンス */
	private HttpResponse response;

	/** 結果 */
	private String result;

	/** バージョン詳細 */
	private String versionDetail;

	/** エラーコード */
	private String errorCode;

	/** エラーメッセージ */
	private String errorMsg;

	@Override
	public void setStatusLine(StatusLine responseStatus) {
		// Kept apart from the status line inside the response; nothing in this class keeps the two
		// in step.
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
		// Returned exactly as set; this class compares nothing with the installed app version.
		return result;
	}

	/**
	 * @param result 結果
	 */
	public void setResult(String result) {
		this.result = result;
	}

	/**
	 * @return バージョン詳細
	 */
	public String getVersionDetail() {
		return versionDetail;
	}

	/**
	 * @param versionDetail バージョン詳細
	 */
	public void setVersionDetail(String versionDetail) {
		this.versionDetail = versionDetail;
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

}
