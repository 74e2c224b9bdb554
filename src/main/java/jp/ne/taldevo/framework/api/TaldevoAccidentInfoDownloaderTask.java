/*
 * Runs the traffic information request in the background and fills a
 * TaldevoAccidentInfoDownloaderResponse. doInBackground creates a new response before handing the
 * requests to the base task, which calls parseData with the body. parseData reads the result from
 * the first "Gettrfdata-Status" header. Only when that value is the normal status does it pass the
 * body to TaldevoAccidentInfoAnalyzer.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.model.TrafficDataDelivery;
import jp.ne.taldevo.framework.sax.TaldevoAccidentInfoAnalyzer;

import org.apache.http.Header;

/**
 * 規制・渋滞、交通情報を取得するタスク
 *
 */
public class TaldevoAccidentInfoDownloaderTask
		extends
		CertificationHttpTask<Void, TaldevoAccidentInfoDownloaderResponse> {

	private TaldevoAccidentInfoDownloaderResponse response;

	@Override
	protected TaldevoAccidentInfoDownloaderResponse doInBackground(
			ApiRequestIF... requests) {
		// Must be created before super.doInBackground, because parseData writes into this object
		// and reads its HTTP response.
		response = new TaldevoAccidentInfoDownloaderResponse();
		super.doInBackground(requests);
		return response;
	}

	@Override
	protected void parseData(InputStream responseStream) throws Exception {

		if (responseStream != null) {
			// Used when the reply carries no status header, so a missing header is treated as an
			// error.
			String resultAnalyze = TaldevoAccidentInfoAnalyzer.RESULT_ERROR;
			Header[] resultStatusHeaders = response.getHttpResponse().getHeaders(
					"Gettrfdata-Status");
			if (resultStatusHeaders.length > 0) {
				resultAnalyze = resultStatusHeaders[0].getValue();
			}

			TaldevoAccidentInfoAnalyzer analyzer = null;
			// For any other status value the body is not read, the accident data stays null and
			// the header value itself becomes the result.
			if (resultAnalyze.equals(TrafficDataDelivery.ResultStatus.STS_NORMAL.getValue())) {
				analyzer = new TaldevoAccidentInfoAnalyzer(responseStream);
				// The analyzer's own result replaces the header status, so a parse failure can
				// still override a normal header.
				resultAnalyze = analyzer.analyze();
				response.setAccidentInfoData(analyzer.getAccidentInfoData());
			}

			response.setResultAnalyze(resultAnalyze);
		}
	}

	@Override
	public ApiResponseIF getResponse() {
		return this.response;
	}
}
