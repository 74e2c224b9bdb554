/*
 * Performs the version-check call in the background and fills a TaldevoAppVersionCheckResponse.
 * Once the base doInBackground returns, the result, detail and error code are taken from the first
 * value of three response headers. parseData decodes the body, if there is one, as UTF-8 text and
 * stores it as the error message. A missing header, or a missing raw response, leaves the matching
 * field null.
 */
package jp.ne.taldevo.framework.api;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.Header;

/**
 * アプリバージョンチェックを行うタスクです。
 *
 */
public class TaldevoAppVersionCheckTask extends
		CertificationHttpTask<Void, TaldevoAppVersionCheckResponse> {

	private TaldevoAppVersionCheckResponse response;

	@Override
	protected TaldevoAppVersionCheckResponse doInBackground(
			ApiRequestIF... requests) {
		// Created before the base call, because parseData stores the error message in this object.
		response = new TaldevoAppVersionCheckResponse();
		super.doInBackground(requests);
		response.setResult(getHeaderItem("X-Smartp-Version-Status"));
		response.setVersionDetail(getHeaderItem("X-Smartp-Version-Detail"));
		response.setErrorCode(getHeaderItem("X-Smartp-Version-ErrorCode"));

		return response;
	}

	/**
	 * Only the first header with this name is used, and any duplicates are ignored. When the
	 * header is missing it logs the key and returns null.
	 */
	private String getHeaderItem(String key) {
		String retItem = null;
		if (originalResponse != null) {
			Header[] headers = originalResponse.getHeaders(key);
			if (headers != null && headers.length > 0) {
				retItem = headers[0].getValue();
			} else {
				LogO.d("KEY NOT FOUND IN RESPONSE HEADER:[" + key + "]");
			}
		}
		return retItem;
	}

	@Override
	protected void parseData(InputStream stream) throws Exception {
		if (stream != null) {
			try {
				byte[] stringByte = Utility.inputStreamToByteArray(stream);
				// An empty body leaves the error message null.
				if (stringByte != null && stringByte.length > 0) {
					String value = new String(stringByte,
							StandardCharsets.UTF_8);
					response.setErrorMsg(value);
				}
			} catch (IllegalStateException e) {
				// Read failures are recorded as -5 in apiResultCode rather than thrown out of
				// parseData.
				apiResultCode = -5;
			} catch (IOException e) {
				apiResultCode = -5;
			}
		}
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
