/*
 * Holds the outcome of a dealer master call: the HTTP status line and response, passed in through
 * the ApiResponseIF setters, plus status, error code and dealer list fields that the manager reads
 * after a successful call.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.MyDealerMaster;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class MyDealerMasterGetResponse  implements ApiResponseIF {

	private StatusLine responseStatus;
	private HttpResponse response;
	private String status;
	/**
	 * This is a String here, while the manager's own errorCode is an int that is never copied from
	 * this field.
	 */
	private String errorCode;
	private List<MyDealerMaster> myDealerMasterInfo;

	public MyDealerMasterGetResponse() {
		// Stays null until setMyDealerMasterInfo is called; the manager passes that null on to its
		// callers.
		myDealerMasterInfo = null;
	}

	/**
	 * setStatusLine and setResponseStatus write the same field, as do setHttpResponse and
	 * setResponse, so the interface accessors and the plain getters always return the same
	 * objects.
	 */
	@Override
	public void setStatusLine(StatusLine responseStatus) {
		this.responseStatus = responseStatus;
	}

	@Override
	public StatusLine getStatusLine() {
		return this.responseStatus;
	}

	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return this.response;
	}

	public StatusLine getResponseStatus() {
		return responseStatus;
	}

	public void setResponseStatus(StatusLine responseStatus) {
		this.responseStatus = responseStatus;
	}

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

	public List<MyDealerMaster> getMyDealerMasterInfo() {
		return myDealerMasterInfo;
	}

	public void setMyDealerMasterInfo(List<MyDealerMaster> myDealerMasterInfo) {
		this.myDealerMasterInfo = myDealerMasterInfo;
	}

}
