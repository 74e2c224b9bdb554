/*
 * Holds the result of the eco ranking upload: the HTTP status line and raw response set through
 * ApiResponseIF, plus the server's OK/NG status and error code. The fields are null until their
 * setters run.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 燃費向上ランキング・アップロードAPIレスポンスクラス
 *
 */
public class TaldevoEcoRankingUserInfoUploaderResponse implements ApiResponseIF
{
	/**
	 * The status line and raw response are stored separately so callers can read the status
	 * without the full response.
	 */
	private StatusLine responseStatus;
	private HttpResponse response;
	
	/**
	 * Holds "OK" or "NG" as set by the upload task, or null if it never parsed a body.
	 */
	private String resultStatusOkNg;			// ステータス結果
	private String resultStatusErrorCode;		// ステータスエラーコード
	
	/**
	 * Nothing is set here, so every field starts as null.
	 */
	public TaldevoEcoRankingUserInfoUploaderResponse() {
	}
	
	@Override
	public void setStatusLine(StatusLine status) {
		this.responseStatus = status;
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

	public String getResultStatusOkNg() { return resultStatusOkNg; }
	public void setResultStatusOkNg(String resultStatusOkNg) { this.resultStatusOkNg = resultStatusOkNg; }

	public String getResultStatusErrorCode() { return resultStatusErrorCode; }
	public void setResultStatusErrorCode(String resultStatusErrorCode) { this.resultStatusErrorCode = resultStatusErrorCode; }


}
