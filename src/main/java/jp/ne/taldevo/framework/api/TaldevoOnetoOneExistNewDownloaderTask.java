/*
 * Performs the existNew call in the background. The overridden parseData reads
 * Viewer_existNew.result from the JSON reply into a response object that doInBackground creates
 * before delegating to the base task.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONObject;

/**
 * HTTP接続を行い、レスポンスの解析を行います。
 */
public class TaldevoOnetoOneExistNewDownloaderTask extends
		CertificationHttpTask<Void, TaldevoOnetoOneExistNewDownloaderResponse> {
	private TaldevoOnetoOneExistNewDownloaderResponse response;

	@Override
	protected TaldevoOnetoOneExistNewDownloaderResponse doInBackground(
			ApiRequestIF... params) {
		// Created first so that parseData, running inside super.doInBackground, has a response to
		// fill.
		response = new TaldevoOnetoOneExistNewDownloaderResponse();
		super.doInBackground(params);
		return response;
	}

	@Override
	protected void parseData(InputStream is) throws Exception {
		String dataString = Utility.inputStreamToString(is, charset).toString();
		JSONObject dataObjJson = new JSONObject(dataString);

		JSONObject viewerInfor = dataObjJson.getJSONObject("Viewer_existNew");
		if (viewerInfor == null) {
			apiResultCode = -5;
			return;
		}
		// getString throws if result is missing, which ends the parse with the response's result
		// still null.
		String result = viewerInfor.getString("result");
		response.setResult(result);
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
