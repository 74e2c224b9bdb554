/*
 * Holds the parking search result: the status line, the raw HttpResponse, and the record list set
 * by TaldevoParkingSearchTask. The list is kept as an ArrayList, which lets TaldevoParkingSearch
 * cast getData back to that type.
 */
package jp.ne.taldevo.framework.api;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoParkingRecord;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoParkingSearchResponse implements ApiResponseIF {
	/**********************************************************************************************
	 * メンバ
	 **********************************************************************************************/
	private StatusLine responseStatus;
	private HttpResponse response;
	private ArrayList<TaldevoParkingRecord> data;
	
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
		return this.response;
	}

	public List<TaldevoParkingRecord> getData() {
		return data;
	}

	public void setData(List<TaldevoParkingRecord> data) {
		// The cast means a List that is not an ArrayList throws ClassCastException here; null
		// passes through unchanged.
		this.data = (ArrayList<TaldevoParkingRecord>) data;
	}

}
