package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoRoadService;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * Holds one road service fetch. roadServiceInfo is filled by TaldevoRoadServiceTask.parseData.
 */
public class TaldevoRoadServiceResponse implements ApiResponseIF {
	
	/** HttpのレスポンスStatus */
	private StatusLine responseStatus;
	
	/** Httpのレスポンス */
	private HttpResponse response;
	
	/** ステータス */
	private String status;
	
	/** エラーコード */
	private String errorCode;

	/** 利用状況 */
	private TaldevoRoadService roadServiceInfo = null;
	

	/**
	 * Every field starts null until the framework or the task sets it.
	 */
	public TaldevoRoadServiceResponse()
	{
	}
	
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setStatusLine(org.apache.http.StatusLine)
	 */
	@Override
	public void setStatusLine(StatusLine status)
	{
		this.responseStatus = status;
	}
	
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getStatusLine()
	 */
	@Override
	public StatusLine getStatusLine()
	{
		return this.responseStatus;
	}
	
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setHttpResponse(org.apache.http.HttpResponse)
	 */
	@Override
	public void setHttpResponse(HttpResponse response)
	{
		this.response = response;
	}
	
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getHttpResponse()
	 */
	@Override
	public HttpResponse getHttpResponse()
	{
		return this.response;
	}
	
	//////////////////////////////////////////////////////////

	/**
	 * responseStatus を取得する。
	 * @return responseStatus
	 */
	public StatusLine getResponseStatus() {
		// Shares the field with getStatusLine, so either setter changes what both getters return.
		return responseStatus;
	}

	/**
	 * responseStatus をセットする
	 * @param responseStatus セットする responseStatus
	 */
	public void setResponseStatus(StatusLine responseStatus) {
		this.responseStatus = responseStatus;
	}

	/**
	 * response を取得する。
	 * @return response
	 */
	public HttpResponse getResponse() {
		// Shares the field with getHttpResponse. Setting either one replaces the value for both.
		return response;
	}

	/**
	 * response をセットする
	 * @param response セットする response
	 */
	public void setResponse(HttpResponse response) {
		this.response = response;
	}

	/**
	 * status を取得する。
	 * @return ステータス
	 */
	public String getStatus() {
		// This is the API status string, not the HTTP status line. The manager copies it into its
		// own status.
		return status;
	}

	/**
	 * status をセットする。
	 * @param status セットする status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * errorCode を取得する。
	 * @return エラーコード
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * errorCode をセットする
	 * @param errorCode セットする errorCode
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * roadServiceInfo を取得する。
	 * @return roadServiceInfo
	 */
	public TaldevoRoadService getRoadService() {
		// Null when X-Api-Status was not "1", or when the body stream was null.
		return roadServiceInfo;
	}

	/**
	 * roadServiceInfo をセットする
	 * @param roadService セットする roadServiceInfo
	 */
	public void setRoadService(TaldevoRoadService roadService) {
		this.roadServiceInfo = roadService;
	}

}
