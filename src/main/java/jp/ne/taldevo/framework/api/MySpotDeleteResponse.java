/*
 * Holds the result of the delete call: the status line and HTTP response from the interface
 * setters, plus the parsed MySpotDeleteData from which MySpotDelete reads the status, error code
 * and deleted IDs.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.MySpotDeleteData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * マイスポット削除レスポンス
 *
 */
public class MySpotDeleteResponse implements ApiResponseIF{
	//サーバーからのステータス
	private StatusLine responseStatus;
	//サーバーからのレスポンス
	private HttpResponse response;

	/**
	 * Stays null unless MySpotDeleteTask parsed a non-empty body without an exception.
	 */
	private MySpotDeleteData data;

	@Override
	public void setStatusLine(StatusLine status) {
		this.responseStatus = status;
	}
	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}
	@Override
	public void setHttpResponse(HttpResponse res) {
		this.response = res;
	}
	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}
	
	/** 
	 * Getter 
	 */
	public MySpotDeleteData getData(){
		return data;
	}
	
	/**
	 * Setter
	 */
	public void setData(MySpotDeleteData data){
		this.data = data;
	}
}
