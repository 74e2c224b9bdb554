/*
 * Holds the outcome of a master-data fetch. The HTTP status line and response are set through
 * ApiResponseIF, and TaldevoWallMasterDownloaderTask fills in the category table and result code.
 * TaldevoWallMasterDownloader reads getResult and takes the table only when the result is "0".
 */
package jp.ne.taldevo.framework.api;

import java.util.TreeMap;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoWallMasterDownloaderResponse implements ApiResponseIF{
	
	private StatusLine responseStatus;
	private HttpResponse response;
	private TreeMap<String, String> categoryTable;
	private String result;

	@Override
	public void setStatusLine(StatusLine httpStatusLine) {
		responseStatus = httpStatusLine;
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
		return this.response;
	}

	public TreeMap<String, String> getCategoryTable() {
		return categoryTable;
	}

	public void setCategoryTable(TreeMap<String, String> categoryTable) {
		this.categoryTable = categoryTable;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

}
