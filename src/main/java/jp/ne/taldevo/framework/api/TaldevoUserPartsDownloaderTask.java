/*
 * Runs the user-part request in the background and parses its text body with
 * TaldevoUserPartDownloaderParser. Each run fills a fresh TaldevoUserPartsDownloaderResponse,
 * which getResponse returns to the manager.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoUserPartDownloaderParser;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

public class TaldevoUserPartsDownloaderTask extends
		CertificationHttpTask<Void, TaldevoUserPartsDownloaderResponse> {

	private TaldevoUserPartsDownloaderResponse response;

	@Override
	protected TaldevoUserPartsDownloaderResponse doInBackground(
			ApiRequestIF... params) {
		response = new TaldevoUserPartsDownloaderResponse();
		super.doInBackground(params);
		return response;
	}

	@Override
	protected void parseData(InputStream ins) throws Exception {
		// With no stream the code becomes -7, so the manager keeps its earlier list and userParts
		// here stays null.
		if (ins == null) {
			apiResultCode = -7;

			LogO.t(this, "HTTPレスポンスなしエラー");

			return;
		}

		// Decoded with the charset held by the base task; any exception from reading or parsing is
		// not caught here.
		String jsonStr = Utility.inputStreamToRawString(ins, charset);

		TaldevoUserPartDownloaderParser parser = new TaldevoUserPartDownloaderParser();

		parser.parse(jsonStr);

		response.setUserParts(parser.getUserParts());

	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

}
