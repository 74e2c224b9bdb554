/*
 * Holds the result of one maintenance data call. The status line and the raw HTTP response are set
 * through ApiResponseIF, and the parsed record list is set by the task's parseData. Every field
 * starts null, so the list stays null when nothing was parsed.
 */
package jp.ne.taldevo.framework.api.MaintenanceData;

import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoMaintenanceData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * メンテナンスデータ取得API
 *
 */
public class TaldevoMaintenanceDataDownloaderResponse implements ApiResponseIF {

	/**
	 * レスポンスステータス
	 */
	private StatusLine responseStatus = null;

	/**
	 * Raw response stored beside the status line; getMaintenanceDataList returns the stored list
	 * reference as it is, without copying.
	 */
	private HttpResponse response = null;

	/**
	 * 結果_list
	 */
	private List<TaldevoMaintenanceData> maintenanceDataList = null;

	
	/* (Not Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setStatusLine(org.apache.http.StatusLine)
	 */
	@Override
	public void setStatusLine(StatusLine responseStatus) {
		this.responseStatus = responseStatus;
	}
	@Override
	public StatusLine getStatusLine() {
		return this.responseStatus;
	}

	/* 
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setHttpResponse(org.apache.http.HttpResponse)
	 */
	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}
	@Override
	public HttpResponse getHttpResponse() {
		return this.response;
	}

	// 結果リスト
	public List<TaldevoMaintenanceData> getMaintenanceDataList() {
		return this.maintenanceDataList;
	}

	public void setMaintenanceDataList(List<TaldevoMaintenanceData> maintenanceDataList) {
		this.maintenanceDataList = maintenanceDataList;
	}

}
