/*
 * Holds one service-state reply: the HTTP status line and raw response set through ApiResponseIF,
 * plus the parsed object. PurchaseOptionManagerTask creates a new instance per run.
 * purchaseOptionDatas stays null when the body is empty or is {}.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class PurchaseOptionManagerResponse<T> implements ApiResponseIF
{
	private StatusLine responseStatus;
	private HttpResponse response;
	private T purchaseOptionDatas = null;
	
	@Override
	public void setStatusLine(StatusLine status)
	{
		this.responseStatus = status;
	}
	
	@Override
	public StatusLine getStatusLine()
	{
		return responseStatus;
	}
	
	@Override
	public void setHttpResponse(HttpResponse response)
	{
		this.response = response;
	}
	
	@Override
	public HttpResponse getHttpResponse()
	{
		return response;
	}

	public T getPurchaseOptionDatas() {
		return purchaseOptionDatas;
	}

	public void setPurchaseOptionDatas(T purchaseOptionDatas) {
		this.purchaseOptionDatas = purchaseOptionDatas;
	}
}
