/*
 * Holds the parsed list of user parts along with the HTTP status line and response that
 * ApiResponseIF requires.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoUserPart;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoUserPartsDownloaderResponse implements ApiResponseIF {
	private StatusLine responseStatus;
	private HttpResponse response;

	/**
	 * Null until TaldevoUserPartsDownloaderTask.parseData sets it, and it stays null when that
	 * method finds no stream.
	 */
	private List<TaldevoUserPart> userParts;

	@Override
	public void setStatusLine(StatusLine statusLine) {
		responseStatus = statusLine;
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

	public List<TaldevoUserPart> getUserParts() {
		return userParts;
	}

	public void setUserParts(List<TaldevoUserPart> userParts) {
		this.userParts = userParts;
	}
}
