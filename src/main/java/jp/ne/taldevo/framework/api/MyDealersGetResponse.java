/*
 * Holds the outcome of the dealer list call. The raw HTTP response and status line arrive through
 * ApiResponseIF, and MyDealersGetTask fills in the parsed status, error code and dealer list.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.MyDealerData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class MyDealersGetResponse implements ApiResponseIF {
	
	private StatusLine responseStatus;	///< HTTPレスポンスステータス
	private HttpResponse response;		///< HTTPレスポンス
	
	private String status;		///< Status:ステータスコード（1:成功　0:失敗）
	private String errorCode;	///< Error-Code
	
	/**
	 * Stays null until a successful parse sets it; on failure only the status and error code are
	 * filled.
	 */
	private List<MyDealerData> myDealerInfo = null;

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
	 * Reads the same field as getStatusLine; both accessor pairs share responseStatus.
	 */
	public StatusLine getResponseStatus() {
		return responseStatus;
	}

	public void setResponseStatus(StatusLine responseStatus) {
		this.responseStatus = responseStatus;
	}

	/**
	 * Returns the same object as getHttpResponse.
	 */
	public HttpResponse getResponse() {
		return response;
	}

	public void setResponse(HttpResponse response) {
		this.response = response;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public List<MyDealerData> getMyDealerInfo() {
		return myDealerInfo;
	}

	public void setMyDealerInfo(List<MyDealerData> myDealerInfo) {
		this.myDealerInfo = myDealerInfo;
	}

}
