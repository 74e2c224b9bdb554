/*
 * Holds what the detail task produced for one call: the HTTP status line and response, plus the
 * parsed TaldevoOneToOneDtl. The downloader reads getStatusLine and getMessageDtl from it in
 * didReceiveResponse.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoOneToOneDtl;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoOnetoOneDtlDownloaderResponse implements
		ApiResponseIF {
	private StatusLine responseStatus;
	private HttpResponse response;
	/**
	 * Stays null unless the task's parse reaches its final step. The downloader treats null as the
	 * count-empty case.
	 */
	private TaldevoOneToOneDtl messageDtl = null;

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
	 * @return the messageDtl
	 */
	public TaldevoOneToOneDtl getMessageDtl() {
		return messageDtl;
	}

	/**
	 * @param messageDtl
	 *            the messageDtl to set
	 */
	public void setMessageDtl(TaldevoOneToOneDtl messageDtl) {
		this.messageDtl = messageDtl;
	}

	
}
