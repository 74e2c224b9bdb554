/*
 * Holds the status line and HTTP response handed in through ApiResponseIF, plus a return value
 * string that is filled and read only through its own setter and getter; the class does no parsing
 * itself.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * ドライブスポット履歴登録のレスポンス
 */
public class TaldevoRegistDriveSpotHistoryResponse implements ApiResponseIF {

	/** HttpのレスポンスStatus */
	private StatusLine responseStatus;
	
	/** Httpのレスポンス */
	private HttpResponse response;
	

	/** 返り値 */
	private String returnValue;

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setStatusLine(org.apache.http.StatusLine)
	 */
	@Override
	public void setStatusLine(StatusLine status) {
		this.responseStatus = status;
	}
	
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getStatusLine()
	 */
	@Override
	public StatusLine getStatusLine() {
		return this.responseStatus;
	}
	
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setHttpResponse(org.apache.http.HttpResponse)
	 */
	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}
	
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getHttpResponse()
	 */
	@Override
	public HttpResponse getHttpResponse() {
		return this.response;
	}


	public String getReturnValue() {
		return returnValue;
	}

	/**
	 * The only writer of returnValue; getReturnValue returns null until this has been called.
	 */
	public void setRetrunValue(String returnValue) {
		this.returnValue = returnValue;
	}

}
