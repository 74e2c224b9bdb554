/*
 * Holds one jam-message API result: the raw HttpResponse and status line, the parsed
 * FcdJamMessageInfo, and the result code and error message. TaldevoFcdJamMessageTask creates a
 * fresh instance for each execution and fills it in parseData. TaldevoFcdJamMessage reads the
 * code, info and message in didReceiveResponse.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.FcdJamMessageInfo;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

// 道路渋滞情報原データダウンロードのレスポンス
public class TaldevoFcdJamMessageResponse implements ApiResponseIF {

	private HttpResponse response;
	private StatusLine responseStatus;

	/**
	 * Set by the task only when the parsed result is "0000"; otherwise stays null.
	 */
	private FcdJamMessageInfo fcdJamMessageInfo;

	/**
	 * Starts as the success code. A response whose body was never parsed therefore still reads as
	 * "0000" to TaldevoFcdJamMessage.
	 */
	private String resultAnalyze = "0000";
	/**
	 * Set by the task only for results "1002" and "1004".
	 */
	private String analyzeErrorMessage = null;
	
	public TaldevoFcdJamMessageResponse() {
	}

	@Override
	public void setStatusLine(StatusLine status) {
		responseStatus = status;
	}

	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	@Override
	public void setHttpResponse(HttpResponse httpResponse) {
		response = httpResponse;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	public void setFcdJamMessageInfo(FcdJamMessageInfo info) {
		fcdJamMessageInfo = info;
	}

	public FcdJamMessageInfo getFcdJamMessageInfo() {
		return fcdJamMessageInfo;
	}

	public void setResultAnalyze(String resultAnalyze) {
		this.resultAnalyze = resultAnalyze;
	}

	public String getResultAnalyze() {
		return resultAnalyze;
	}

	public void setAnalyzeErrorMessage(String analyzeErrorMessage) {
		this.analyzeErrorMessage = analyzeErrorMessage;
	}

	public String getAnalyzeErrorMessage() {
		return analyzeErrorMessage;
	}
}
