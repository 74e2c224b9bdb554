/*
 * Carries the result of one my-spot fetch: the HTTP status line and response required by
 * ApiResponseIF, plus the parsed TaldevoMySpot. TaldevoMySpotObtainerTask fills in the status line
 * and the data while it parses the reply.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoMySpot;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoMySpotObtainerResponse implements ApiResponseIF {
	
	/** 通信結果ステータス */
	private StatusLine responseStatus = null;
	/** レスポンス */
	private HttpResponse response = null;
	/** 取得したマイスポットデータ */
	private TaldevoMySpot data = null;
	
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

	/**
	 * Stays null unless the reply body was non-empty and parsed without an exception.
	 */
	public TaldevoMySpot getData() {
		return data;
	}
	public void setData(TaldevoMySpot data) {
		this.data = data;
	}
	
}
