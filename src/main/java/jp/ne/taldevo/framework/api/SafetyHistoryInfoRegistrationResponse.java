/*
 * Carries the result of one safety history registration: the HttpResponse and status line stored
 * through ApiResponseIF, and the STATUS text parsed by SafetyHistoryInfoRegistrationTask.
 * SafetyHistoryInfoRegistration reads the status line first and then compares result with "OK".
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/********************************************************************
 * 安否情報APIのレスポンスクラス																		
 *******************************************************************/
public class SafetyHistoryInfoRegistrationResponse implements ApiResponseIF {

	
	
	/** 登録結果 */
	private String result;

	/** リスポンス取得用 */
	private HttpResponse response;
	/** ステータスライン */
	private StatusLine responseStatus;
	
	
	/********************************************************************
	 * SafetyHistoryInfoRegistrationResponseクラスインスタンス生成処理
	 * 
	 * @return	SafetyHistoryInfoRegistrationResponseクラスインスタンス
	 *******************************************************************/
	public SafetyHistoryInfoRegistrationResponse() {
		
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
		// SafetyHistoryInfoRegistration checks this for null before it looks at the result.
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
	 * 登録結果を取得します。
	 * 
	 * @return	登録結果を取得
	 *******************************************************************/
	public String getResult(){
		// null until the task's parseData runs. Once parseData has run, it holds "NG" or the
		// body's STATUS value.
		return result;
	}
	/********************************************************************
	 * 登録結果を格納します。
	 * 
	 * @param result
	 *******************************************************************/
	public void setResult(String result){
		this.result = result;
	}

	
}
