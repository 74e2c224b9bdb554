/*
 * Holds the outcome of one existNew call: the status line and HTTP response, plus the result text
 * parsed from the reply. The downloader reads the result into isMessage.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoOnetoOneExistNewDownloaderResponse implements
		ApiResponseIF {
	private StatusLine responseStatus;
	private HttpResponse response;
	/**
	 * Stays null unless parseData reaches setResult; the downloader treats null as the count-empty
	 * case.
	 */
	private String result = null;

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
	 * @return the result
	 */
	public String getResult() {
		return result;
	}

	/**
	 * @param result
	 *            the result to set
	 */
	public void setResult(String result) {
		this.result = result;
	}


}
