/*
 * Carries a history download's HTTP status line, raw response and parsed history list from the
 * task to the manager. The list accessors are package-private, and the manager reads the list only
 * when the result code is 0.
 */
package jp.ne.taldevo.framework.api.MaintenanceHistory;

import jp.ne.taldevo.framework.bean.TaldevoMaintenanceHistoryList;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 履歴ダウンロードのレスポンス
 */
class TaldevoMaintenanceHistoryDownloaderResponse implements ApiResponseIF {

	private StatusLine responseStatus;
	private HttpResponse response;
	private TaldevoMaintenanceHistoryList maintenanceHistoryList = null;
	
	@Override
	public void setStatusLine(StatusLine statusLine) {
		responseStatus = statusLine;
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
	
	TaldevoMaintenanceHistoryList getMaintenanceHistoryList() {
		return maintenanceHistoryList;
	}
	
	/**
	 * setResponse stores the parsed list, not the HTTP response; until it is called,
	 * getMaintenanceHistoryList returns null.
	 */
	void setResponse(TaldevoMaintenanceHistoryList data) {
		maintenanceHistoryList = data;
	}

}
