/*
 * Holds the result of the category registration call: the status line and HTTP response passed in
 * through the interface setters, plus the MySpotCategoryData parsed from the body. The setters
 * store references exactly as given.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.MySpotCategoryData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class MySpotCategoryRegisterResponse implements ApiResponseIF {
	/** サーバーからのステータス */
	private StatusLine responseStatus;
	/** サーバーからのレスポンス */
	private HttpResponse response;

	/**
	 * This is set by MySpotCategoryRegisterTask after a successful parse. It stays null when the
	 * body was missing or empty, or when parsing threw.
	 */
	private MySpotCategoryData data;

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
		return responseStatus;
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setHttpResponse(org.apache.http.HttpResponse)
	 */
	@Override
	public void setHttpResponse(HttpResponse res) {
		this.response = res;
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getHttpResponse()
	 */
	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	/** Getter */
	public MySpotCategoryData getData() {
		return data;
	}

	/** Setter */
	public void setData(MySpotCategoryData data) {
		this.data = data;
	}

}
