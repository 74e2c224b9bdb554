/*
 * Holds the output of one recommendation download: the HTTP status line and the raw response, set
 * through ApiResponseIF. It also holds the parsed recommendation list, which the task sets in
 * parseData. TaldevoMaintenanceRecDownloader reads that list after a result code of 0.
 */
package jp.ne.taldevo.framework.api.MaintenanceRecommend;

import java.util.ArrayList;

import jp.ne.taldevo.framework.bean.TaldevoMaintenanceRec;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoMaintenanceRecDownloaderResponse implements
		ApiResponseIF {

	private StatusLine responseStatus;
	
	private HttpResponse response;

	/**
	 * Holds whatever the parser returned. It stays null when parseData returns early on a missing
	 * body.
	 */
	private ArrayList<TaldevoMaintenanceRec> carnaviList = null;
	
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setStatusLine(org.apache.http.StatusLine)
	 */
	@Override
	public void setStatusLine(StatusLine status) {
		responseStatus = status;
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getStatusLine()
	 */
	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setHttpResponse(org.apache.http.HttpResponse)
	 */
	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getHttpResponse()
	 */
	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}


	public ArrayList<TaldevoMaintenanceRec> getCarnaviList() {
		return carnaviList;
	}

	public void setCarnaviList(ArrayList<TaldevoMaintenanceRec> carnaviList) {
		this.carnaviList = carnaviList;
	}
	

}
