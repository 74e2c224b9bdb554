/*
 * Runs the maintenance-data upload. It creates a fresh response for each run and fills in the
 * status it reads from the TSV reply body, and the caller gets that same object from
 * doInBackground and getResponse.
 */
package jp.ne.taldevo.framework.api.MaintenanceData;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TsvParser;
import jp.ne.taldevo.framework.util.Utility;

public class TaldevoMaintenanceDataUploaderTask extends
		CertificationHttpTask<Void, TaldevoMaintenanceDataUploaderResponse> {

	private TaldevoMaintenanceDataUploaderResponse response;

	@Override
	protected TaldevoMaintenanceDataUploaderResponse doInBackground(
			ApiRequestIF... params) {
		// The response is created before the inherited doInBackground runs, because parseData
		// writes into it; this object is what gets returned.
		response = new TaldevoMaintenanceDataUploaderResponse();
		super.doInBackground(params);
		return response;
	}

	@Override
	protected void parseData(InputStream is) throws Exception {
		// The whole body is read as raw text using the inherited charset before TSV parsing; only
		// the parsed status is kept.
		String body = Utility.inputStreamToRawString(is, charset);
		TsvParser parser = new TsvParser();
		parser.parse(body);
		response.setStatus(parser.getStatus().getIntValue());
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
