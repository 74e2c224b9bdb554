/*
 * Parses the mark-read JSON reply. doInBackground creates a fresh response, lets the base task run
 * the call and returns that response. parseData decodes the body as UTF-8 and copies
 * Viewer_markRead.result into the response. If that key is not the first name in the object, it
 * sets apiResultCode to -5 instead.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONObject;

/**
 * Class for TaldevoOnetoOneMarkReadUploaderTask
 * 
 *
 */
public class TaldevoOnetoOneMarkReadUploaderTask
		extends CertificationHttpTask<Void, TaldevoOnetoOneMarkReadUploaderResponse> {

	private TaldevoOnetoOneMarkReadUploaderResponse response;
	InputStream responseBodyStream;

	@Override
	protected TaldevoOnetoOneMarkReadUploaderResponse doInBackground(ApiRequestIF... params) {
		response = new TaldevoOnetoOneMarkReadUploaderResponse();

		super.doInBackground(params);

		return response;
	}

	@Override
	protected void parseData(InputStream body) throws Exception {
		// The charset is fixed to UTF-8 here rather than taken from the base task.
		String responseStr = Utility.inputStreamToString(body, "UTF-8").toString();
		JSONObject data = new JSONObject(responseStr);
		// Only the first key name is compared. A reply whose Viewer_markRead key is not listed
		// first is handled like one without it.
		if (data.names().get(0).equals("Viewer_markRead")) {
			JSONObject viewerMarkReadData = data.getJSONObject("Viewer_markRead");
			response.setResult(viewerMarkReadData.getString("result"));
		} else {
			apiResultCode = -5;
		}
	}

	/* (non-Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF#getResponse()
	 */
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	public InputStream getResponseBodyStream() {
		return responseBodyStream;
	}

	public void setResponseBodyStream(InputStream responseBodyStream) {
		this.responseBodyStream = responseBodyStream;
	}
}
