/*
 * Holds what comes back from the user part upload API: the HTTP status line and response through
 * the ApiResponseIF methods, plus the parsed part value. The upload task in this document sets
 * only partKbn, from its parser; it never sets status.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * ユーザー部品情報アップロードAPIから戻ったレスポンスを格納するクラス
 */
public class TaldevoUserpartUploaderResponse implements ApiResponseIF {
	private StatusLine responseStatus;
	private HttpResponse response;

	private String status;
	/**
	 * A Number, not a String like the partKbn sent in the request.
	 */
	private Number partKbn;
	/* setter/getter */

	@Override
	public void setStatusLine(StatusLine responseStatus)
	{
		this.responseStatus = responseStatus;
	}

	@Override
	public StatusLine getStatusLine()
	{
		return this.responseStatus;
	}

	@Override
	public void setHttpResponse(HttpResponse response)
	{
		this.response = response;
	}

	@Override
	public HttpResponse getHttpResponse()
	{
		return this.response;
	}
	
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public Number getPartKbn() {
		return partKbn;
	}
	public void setPartKbn(Number partKbn) {
		this.partKbn = partKbn;
	}
}
