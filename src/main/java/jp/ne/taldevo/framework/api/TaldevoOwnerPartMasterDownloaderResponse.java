/*
 * Holds the result of the owner-part master call: the status line and raw HttpResponse set through
 * ApiResponseIF, and the parsed part list stored by TaldevoOwnerPartMasterDownloaderTask.
 * ownerParts stays null until setOwnerParts is called.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoOwnerPart;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoOwnerPartMasterDownloaderResponse implements ApiResponseIF{

	private StatusLine responseStatus;
	private HttpResponse response;
	private List<TaldevoOwnerPart> ownerParts;
	
	@Override
	public void setStatusLine(StatusLine responseStatus) {
		this.responseStatus = responseStatus;		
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
	
	public List<TaldevoOwnerPart> getOwnerParts() {
		return ownerParts;
	}

	public void setOwnerParts(List<TaldevoOwnerPart> ownerParts) {
		this.ownerParts = ownerParts;
	}
}
