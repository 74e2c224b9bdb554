/*
 * Carries one dealer download result: the HTTP status line and raw response, the parsed dealer
 * data, and the status and error code read from the body. TaldevoMyDealerDownloaderTask fills it
 * after parsing, and TaldevoMyDealerDownloader reads the status and dealer data from it.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoMyDealerData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoMyDealerDownloaderResponse implements ApiResponseIF {

	private StatusLine responseStatus;
	private HttpResponse response;
	/**
	 * Set from the SAX handler after a successful parse; stays null if parsing never completed.
	 */
	private TaldevoMyDealerData MyDealerInfo;

	/**
	 * All body fields start null; TaldevoMyDealerDownloaderTask never sets errorMessage, so it
	 * stays null.
	 */
	private String status;
	private String errorCode;
	private String errorMessage;

	@Override
	public void setStatusLine(StatusLine status) {
		responseStatus = status;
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

	public TaldevoMyDealerData getMyDealerInfo() {
		return MyDealerInfo;
	}

	public void setMyDealerInfo(TaldevoMyDealerData myDealerInfo) {
		MyDealerInfo = myDealerInfo;
	}
	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}
}
