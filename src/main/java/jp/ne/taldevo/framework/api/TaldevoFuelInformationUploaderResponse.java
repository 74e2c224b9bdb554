/*
 * Carries the result of one upload: the HTTP status line and raw response stored through
 * ApiResponseIF, plus the record id parsed from the body. The uploader task fills kyuuyuId during
 * parsing. The uploader copies it into its own kyuuyuSeq only when the status line is null and the
 * result code is 0.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
* ユーザ給油情報書き込み（自プラ）
*/
public class TaldevoFuelInformationUploaderResponse implements ApiResponseIF {

	/** HttpレスポンスStatusLine */
	private StatusLine responseStatus;
	/** HttpResponse */
	private HttpResponse response;
	/**給油情報Id*/
	private String kyuuyuId;

	@Override
	public void setStatusLine(StatusLine statusLine) {
		responseStatus = statusLine;
	}

	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	@Override
	public void setHttpResponse(HttpResponse res) {
		response = res;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}


	/** getter setter */
	
	/**給油ID を保持*/
	public void setKyuuyuId(String id){
		kyuuyuId = id;
	}
	
	public String getKyuuyuId(){
		return kyuuyuId;
	}
}
