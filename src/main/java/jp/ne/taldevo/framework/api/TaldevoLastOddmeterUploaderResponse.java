/*
 * Holds the outcome of a last odometer upload. This is the raw HTTP response and status line, set
 * through the ApiResponseIF methods, and the TSV parser status that the task stores after parsing.
 * In the shown code, the errorCode string is only set and read through its own accessors.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TsvParser;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 最終ODOメータ値アップロードレスポンスオブジェクトです。
 *
 */
public class TaldevoLastOddmeterUploaderResponse implements ApiResponseIF {
	/** レスポンス */
	private HttpResponse response;
	
	/** レスポンスステータス */
	private StatusLine responseStatus;
	
	/** ステータス */
	private TsvParser.TaldevoTsvParserStatus status;
	
	/** エラーコード */
	private String errorCode;

	@Override
	public void setStatusLine(StatusLine status) {
		responseStatus = status;
	}

	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}
	
	@Override
	public void setHttpResponse(HttpResponse _response) {
		response = _response;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	/**
	 * Null until the task's parseData has reached its final step.
	 */
	public TsvParser.TaldevoTsvParserStatus getStatus() {
		return status;
	}

	public void setStatus(TsvParser.TaldevoTsvParserStatus status) {
		this.status = status;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
}
