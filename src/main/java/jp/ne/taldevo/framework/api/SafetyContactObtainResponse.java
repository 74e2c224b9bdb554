/*
 * Carries the result of one safety-contact fetch: the HttpResponse and status line stored through
 * ApiResponseIF, plus the SafetyContactObtainData that SafetyContactObtainTask builds from the
 * body. safetyData starts as null and stays null unless the task's parseData reaches one of its
 * setSafetyData calls. SafetyContactObtain treats that null as a failure.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.SafetyContactObtainData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/********************************************************************
 * 安否情報APIのレスポンスクラス																		
 *******************************************************************/
public class SafetyContactObtainResponse implements ApiResponseIF {

	
	/** 安否情報 */
	private SafetyContactObtainData safetyData = null;
	/** リスポンス取得用 */
	private HttpResponse response;
	/** ステータスライン */
	private StatusLine responseStatus;
	
	
	/********************************************************************
	 * SafetyContactObtainResponseクラスインスタンス生成処理
	 * 
	 * @return	SafetyContactObtainResponseクラスインスタンス
	 *******************************************************************/
	public SafetyContactObtainResponse() {
		
	}
	
	// WarningStatusLine
	/** レスポンスステータスをセットします。*/ 
	@Override
	public void setStatusLine(StatusLine responseStatus) {
		this.responseStatus = responseStatus;
	}

	/** レスポンスステータスを返します。*/ 
	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}
	
	// WarningHttpResponse
	/** HttpResponseをセットします。*/ 
	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	/** HttpResponseを返します。*/ 
	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}
	
	
	/********************************************************************
	 * 最新の安否情報を取得します。
	 * 
	 * @return	安否情報
	 *******************************************************************/
	public SafetyContactObtainData getSafetyData() {
		// Returns the stored object itself, so SafetyContactObtain and this response share one
		// instance.
		return safetyData;
	}
	
	/********************************************************************
	 * 最新の安否情報を格納します。
	 * 
	 * @param safetyData
	 *******************************************************************/
	public void setSafetyData(SafetyContactObtainData safetyData){
		// A null argument is stored as it is, and SafetyContactObtain then reports it with
		// apiResultCode -5.
		this.safetyData = safetyData;
	}

	
}
