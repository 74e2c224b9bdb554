/*
 * Holds the outcome of a remote list download: the HTTP status line, the raw response, the values
 * of the X-Api-Status and X-Api-Error-Code headers, and the parsed RemoteList.
 * RemoteListDownloaderTask fills it in.
 */
package jp.ne.taldevo.framework.api.remotelist;

import jp.ne.taldevo.framework.bean.RemoteList;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class RemoteListDownloaderResponse implements ApiResponseIF {
	
	/**
	 * These names are looked up by RemoteListDownloaderTask.getHeaderItem; a missing header leaves
	 * the matching field null.
	 */
	public static final String	X_API_STATUS			= "X-Api-Status";						///< レスポンスヘッダキー（ステータス）
	public static final String	X_API_ERROR_CODE		= "X-Api-Error-Code";					///< レスポンスヘッダキー（エラーコード）
	
	private StatusLine responseStatus;
	private HttpResponse response;
	
	private String status;
	private String errorCode;
	/**
	 * Stays null unless the response body held a non-null remotelist_list_out object.
	 */
	private RemoteList	remoteList;									///< ルート通知リスト情報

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

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public RemoteList getRemoteList() {
		return remoteList;
	}

	public void setRemoteList(RemoteList remoteList) {
		this.remoteList = remoteList;
	}

}
