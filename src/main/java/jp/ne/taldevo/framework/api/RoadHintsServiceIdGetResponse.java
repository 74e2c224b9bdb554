/*
 * Holds the outcome of one service-ID lookup: the raw HttpResponse and its status line, set
 * through ApiResponseIF, and the list of RoadHintsServiceIdInfo that RoadHintsServiceIdGetTask
 * fills from the JSON body. The list starts as an empty ArrayList, so a response whose body was
 * never parsed still returns a non-null empty list. X_API_STATUS and X_API_ERROR_CODE hold
 * response header names; the task reads the status header through its own constant with the same
 * text.
 */
package jp.ne.taldevo.framework.api;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.RoadHintsServiceIdInfo;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/********************************************************************
 * 自身の保有するサービス確認API レスポンスクラス																		
 *******************************************************************/
public class RoadHintsServiceIdGetResponse implements ApiResponseIF
{
	/** レスポンスヘッダキー（API独自結果（バイナリベース）） */
	public static final String X_API_STATUS = "X-Api-Status";
	/** レスポンスヘッダキー（API独自結果（エラー詳細キー）） */
	public static final String X_API_ERROR_CODE = "X-Api-Error-Code";
	/** サービス情報 リスト */
	private List<RoadHintsServiceIdInfo> serviceIdInfo = new ArrayList<RoadHintsServiceIdInfo>();
	/** エラーコード格納 */
	private String errorCode;
	/** リスポンス取得用 */
	private HttpResponse response;
	/** ステータスライン */
	private StatusLine responseStatus;


	/********************************************************************
	 * RoadHintsServiceIdGetResponseクラスインスタンス生成処理
	 * 
	 * @return	RoadHintsServiceIdGetResponseクラスインスタンス
	 *******************************************************************/
	public RoadHintsServiceIdGetResponse() {
		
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
		// RoadHintsServiceIdGetTask.parseData reads the X-Api-Status header from the object
		// returned here, so it must be set before parseData runs.
		return response;
	}
	
	/********************************************************************
	 * REST結果としてサービスID情報リストを返します。
	 * 
	 * @return List<RoadHintsServiceIdInfo>
	 *******************************************************************/
	public List<RoadHintsServiceIdInfo> getServiceInfo() {
		// Returns the stored list object itself, so changes a caller makes to it show up in this
		// response as well.
		return serviceIdInfo;
	}
	/********************************************************************
	 * サービス情報リストをセットします。
	 * 
	 * @param serviceIdInfo List<RoadHintsServiceIdInfo>
	 *******************************************************************/
	public void setServiceInfo(List<RoadHintsServiceIdInfo> serviceIdInfo) {
		// Replaces the list rather than adding to it. The task calls this once per parse with a
		// newly built list.
		this.serviceIdInfo = serviceIdInfo;
	}
	/********************************************************************
	 * エラーコードを返します。
	 * 
	 * @return String
	 *******************************************************************/
	public String getErrorCode()
	{
		// null until setErrorCode is called.
		return errorCode;
	}
	/********************************************************************
	 * エラーコードをセットします。
	 * 
	 * @param errorCode
	 *******************************************************************/
	public void setErrorCode(String errorCode)
	{
		this.errorCode = errorCode;
	}
	
}
