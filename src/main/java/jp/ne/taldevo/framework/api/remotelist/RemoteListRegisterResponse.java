/*
 * Holds the outcome of a remote list registration. It stores the status line, the raw
 * HttpResponse, the result from X-Api-Status, the error code from X-Api-Error-Code, and the
 * registration result list. RemoteListRegisterTask fills these in, and RemoteListRegister reads
 * them after the task completes.
 */
package jp.ne.taldevo.framework.api.remotelist;

import java.util.List;

import jp.ne.taldevo.framework.bean.RemoteListRegisterData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class RemoteListRegisterResponse implements ApiResponseIF {

	/**
	 * RemoteListRegister compares the result against RESULT_OK. The task sets RESULT_NG itself on
	 * failure paths and reads the error code only when the header equals RESULT_NG.
	 */
	public static final String	RESULT_OK			= "1";						///< 処理結果（OK）
	public static final String	RESULT_NG			= "0";						///< 処理結果（NG）
	public static final String	REGIST_REPETITION_ERROR			= "1004";						///< 登録重複時

	
	private StatusLine responseStatus;
	/**
	 * The task reads headers from this object inside parseData, so it must already be set when the
	 * body is parsed.
	 */
	private HttpResponse response;
	
	/**
	 * When parseJson succeeds, the list holds one element that carries the request-id.
	 */
	private List<RemoteListRegisterData> remoteListRegisterDataList;
	/**
	 * This is the raw X-Api-Status value, so values other than "1" and "0" are stored unchanged.
	 */
	private String result;														///< 通信結果（OK/NG）
	private String errorCode;													///< エラーコード
	

	public void setStatusLine(StatusLine responseStatus) {
		this.responseStatus = responseStatus;
	}

	public StatusLine getStatusLine() {
		return responseStatus;
	}

	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	public HttpResponse getHttpResponse() {
		return response;
	}
	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public List<RemoteListRegisterData> getRemoteListRegisterDataList() {
		return remoteListRegisterDataList;
	}

	public void setRemoteListRegisterDataList(
			List<RemoteListRegisterData> remoteListRegisterDataList) {
		this.remoteListRegisterDataList = remoteListRegisterDataList;
	}
}
