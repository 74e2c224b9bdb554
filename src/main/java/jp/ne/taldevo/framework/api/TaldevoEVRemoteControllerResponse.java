/*
 * Holds the status line, the raw HttpResponse and the result string for one remote-control call.
 * Each field stays null until its setter runs, so getResult is null when parsing never reaches
 * setResult.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * Holds the HTTP status and response. result is filled from rmt_data.response by
 * TaldevoEVRemoteControllerTask.
 */
public class TaldevoEVRemoteControllerResponse implements ApiResponseIF {

    private StatusLine responseStatus;

    private HttpResponse response;

    private String result;

    // StatusLine
    @Override
    public void setStatusLine(StatusLine status) {
        responseStatus = status;
    }

    @Override
    public StatusLine getStatusLine() {
        return responseStatus;
    }

    // HttpResponse
    @Override
    public void setHttpResponse(HttpResponse res) {
        response = res;
    }

    @Override
    public HttpResponse getHttpResponse() {
        return response;
    }

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
