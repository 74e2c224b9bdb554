/*
 * Carries the outcome of the refuelling-record download: the HTTP status line and raw response
 * through the ApiResponseIF methods, plus the record count and the list of TaldevoFuelInformation.
 * TaldevoFuelInformationDownloader ends its callback early when getStatusLine is non-null, and
 * otherwise treats a count of "0" or an empty list as no data.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoFuelInformation;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 燃費報告ダウンロードレスポンス情報保持
 * 
 */
public class TaldevoFuelInformationDownloaderResponse implements ApiResponseIF {
	
	/**
	 * A non-null value makes TaldevoFuelInformationDownloader return from its callback without
	 * notifying listeners.
	 */
	private StatusLine responseStatus;
	//org.apache.http.HttpResponse
	private HttpResponse response;
	
	// 給油レコード件数
	private String kyuuyu_count = null;
	// 燃料情報リスト
	private List<TaldevoFuelInformation> fuelList = null;
	
	@Override
	public void setStatusLine(StatusLine statusline) {
		this.responseStatus = statusline;
	}

	@Override
	public StatusLine getStatusLine() {
		return this.responseStatus;
	}

	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return this.response;
	}
	
	/**
	 * 給油レコード件数
	 * @return kyuuyu_count
	 */
	public String getKyuuyuCount() {
		return kyuuyu_count;
	}
	
	/**
	 * 給油レコード件数
	 * @param kyuuyu_count
	 */
	public void setKyuuyuCount(String kyuuyu_count) {
		// Stored as given. The downloader compares it with "0" as text, so a value such as "00" is
		// not treated as empty.
		this.kyuuyu_count = kyuuyu_count;
	}
	
	/**
	 * 燃料情報リスト
	 */
	public List<TaldevoFuelInformation> getFuelList() {
		return fuelList;
	}
	
	/**
	 * Stores the reference that was passed in. The downloader exposes this same list through its
	 * own getFuelList and calls size() on it.
	 */
	public void setFuelList(List<TaldevoFuelInformation> fuelList) {
		this.fuelList = fuelList;
	}

}
