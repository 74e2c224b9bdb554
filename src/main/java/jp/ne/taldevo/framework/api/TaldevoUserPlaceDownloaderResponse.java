/*
 * Carries one user-place reply: the HTTP status line and response required by ApiResponseIF, the
 * parsed list of places and the TSV parser status.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoUserPlace;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TsvParser;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * The object TaldevoUserPlaceDownloaderTask.getResponse returns; the manager reads the list and
 * parser status from it.
 */
public class TaldevoUserPlaceDownloaderResponse implements ApiResponseIF {

	private StatusLine responseStatus;

	private HttpResponse response;


	private List<TaldevoUserPlace> carnaviList = null;

	/**
	 * Null until set; TaldevoUserPlaceDownloader treats null like any non-success status and
	 * reports ApiStatusError.
	 */
	private TsvParser.TaldevoTsvParserStatus parserStatus = null;

	public void setStatusLine(StatusLine statusLine) {
		responseStatus = statusLine;
	}

	public StatusLine getStatusLine() {
		return responseStatus;
	}

	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	public HttpResponse getHttpResponse() {
		return response;
	}

	public List<TaldevoUserPlace> getCarnaviList() {
		return carnaviList;
	}

	public void setCarnaviList(List<TaldevoUserPlace> carnaviList) {
		this.carnaviList = carnaviList;
	}

	/**
	 * Package-private, so only classes in this package can read or set the parser status.
	 */
	TsvParser.TaldevoTsvParserStatus getParserStatus() {
		return parserStatus;
	}

	void setParserStatus(TsvParser.TaldevoTsvParserStatus parserStatus) {
		this.parserStatus = parserStatus;
	}
}
