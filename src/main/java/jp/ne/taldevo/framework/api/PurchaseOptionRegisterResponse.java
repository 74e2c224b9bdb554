/*
 * Carries one application reply: the HTTP status line and response set through ApiResponseIF, plus
 * the PurchaseOptionRegisterData that PurchaseOptionRegisterTask attaches after parsing.
 * purchaseRegisterDatas stays null when the body is empty, is {}, or has no result object.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.PurchaseOptionRegisterData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class PurchaseOptionRegisterResponse implements ApiResponseIF
{
	private StatusLine responseStatus;
	private HttpResponse response;
	private PurchaseOptionRegisterData purchaseRegisterDatas = null;
	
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
	
	public PurchaseOptionRegisterData getPurchaseRegisterDatas() {
		return purchaseRegisterDatas;
	}

	public void setPurchaseRegisterDatas(PurchaseOptionRegisterData purchaseRegisterDatas) {
		this.purchaseRegisterDatas = purchaseRegisterDatas;
	}
}
