/*
 * Holds what TaldevoLastOddmeterDownloaderTask fills in: the HTTP status line, the raw response
 * and the parsed previous odometer value. lastOddMeter stays null unless the TSV status is one of
 * the two success states.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 前回積算距離のResponseクラス
 */
public class TaldevoLastOddmeterDownloaderResponse implements ApiResponseIF{

	public TaldevoLastOddmeterDownloaderResponse() {
		super();
	}

	private StatusLine responseStatus;

	@Override
	public void setStatusLine(StatusLine status) {
		responseStatus = status;
	}

	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	private HttpResponse response;

	@Override
	public void setHttpResponse(HttpResponse response) {

		this.response = response;
	}

	@Override
	public HttpResponse getHttpResponse() {

		return this.response;
	}

	/**　前回積算距離 */
	private Number lastOddMeter;

	public Number getLastOddMeter() {
		return lastOddMeter;
	}

	/**
	 * The value keeps the parser's Number type, so callers choose the conversion they need, such
	 * as intValue or doubleValue.
	 */
	public void setLastOddMeter(Number lastOddMeter) {
		this.lastOddMeter = lastOddMeter;
	}
}
