/*
 * Holds the result of a maintenance-data upload: the HTTP status line and response passed in
 * through the interface setters, and an integer status that the upload task takes from the parsed
 * reply.
 */
package jp.ne.taldevo.framework.api.MaintenanceData;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoMaintenanceDataUploaderResponse implements ApiResponseIF {
	private StatusLine responseStatus;
	private HttpResponse response;
	/**
	 * Filled by the task from the parsed TSV body; it stays 0 until parseData sets it.
	 */
	private int status;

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

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

}
