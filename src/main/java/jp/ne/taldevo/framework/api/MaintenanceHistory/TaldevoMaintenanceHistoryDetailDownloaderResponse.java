/*
 * Carries a detail download's HTTP status line, raw response and parsed detail list between the
 * task and the manager. The list accessors are package-private, so only code in this package can
 * read or set the list.
 */
package jp.ne.taldevo.framework.api.MaintenanceHistory;

import jp.ne.taldevo.framework.bean.TaldevoMaintenanceHistoryDetailList;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

class TaldevoMaintenanceHistoryDetailDownloaderResponse implements ApiResponseIF {

	private StatusLine responseStatus;
	private HttpResponse response;
	/**
	 * Stays null when the task gets no body or rejects the reply; the manager reads it only on a
	 * zero result code.
	 */
	private TaldevoMaintenanceHistoryDetailList maintenanceHistoryDetailList = null;
	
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
	
	TaldevoMaintenanceHistoryDetailList getMaintenanceHistoryDetailList() {
		return maintenanceHistoryDetailList;
	}
	
	void setMaintenanceHistoryDetailList(TaldevoMaintenanceHistoryDetailList data) {
		maintenanceHistoryDetailList = data;
	}

}
