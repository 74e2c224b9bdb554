/*
 * Carries one car-schedule download result: the HTTP status line and raw response, the parsed
 * schedule entries, and the server's error code and message. TaldevoMyCarScheduleDownloaderTask
 * fills it while parsing and callers read it afterwards; errorCode and errorMessage start empty
 * rather than null until they are set.
 */
package jp.ne.taldevo.framework.api;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoMyCarScheduleData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoMyCarScheduleDownloaderResponse implements ApiResponseIF {

	private StatusLine responseStatus;
	private HttpResponse response;

	private ArrayList<TaldevoMyCarScheduleData> data;
	private String errorCode = "";
	private String errorMessage = "";

	@Override
	public void setStatusLine(StatusLine status) {
		responseStatus = status;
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

	public ArrayList<TaldevoMyCarScheduleData> getData() {
		return data;
	}

	public void setData(List<TaldevoMyCarScheduleData> data) {
		// The argument is cast, so it must be an ArrayList or null; any other List implementation
		// throws ClassCastException here.
		this.data = (ArrayList<TaldevoMyCarScheduleData>) data;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

}
