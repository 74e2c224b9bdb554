/*
 * Runs the maintenance-history detail download and turns its JSON reply into a detail list.
 * doInBackground creates a fresh response and returns it. parseData checks the stream, and parse
 * reads the body, checks resultCode and builds the list from the whole JSON object. A null result
 * from parse is stored as is, so the response list is null whenever the reply is rejected.
 */
package jp.ne.taldevo.framework.api.MaintenanceHistory;

import java.io.InputStream;

import jp.ne.taldevo.framework.api.abstracts.NoAuthBaseApiManager;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceHistoryDetailList;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

class TaldevoMaintenanceHistoryDetailDownloaderTask extends
		CertificationHttpTask<Void, TaldevoMaintenanceHistoryDetailDownloaderResponse> {

	private TaldevoMaintenanceHistoryDetailDownloaderResponse response;

	@Override
	protected TaldevoMaintenanceHistoryDetailDownloaderResponse doInBackground(ApiRequestIF... params) {
		response = new TaldevoMaintenanceHistoryDetailDownloaderResponse();
		super.doInBackground(params);
		return response;
	}

	@Override
	protected void parseData(InputStream is) throws Exception {
		// A missing stream sets result code -7 and leaves the response list null.
		if (is == null) {
			apiResultCode = -7;
			LogO.t(this, "HTTPレスポンスなしエラー");
			return;
		}
		TaldevoMaintenanceHistoryDetailList maintenanceHistoryList = parse(is);
		response.setMaintenanceHistoryDetailList(maintenanceHistoryList);
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	protected TaldevoMaintenanceHistoryDetailList parse(InputStream is) throws Exception {
		if (is == null) {
			return null;
		}
		String dataStr = null;
		dataStr = Utility.inputStreamToString(is, charset).toString();
		// An empty body yields null. Text that is not valid JSON makes the JSONObject constructor
		// throw, and the exception leaves parseData.
		if (dataStr.isEmpty()) {
			return null;
		}
		JSONObject objectJSON  = new JSONObject(dataStr);
		String resultCode = getJsonData("resultCode", objectJSON);
		if (resultCode == null) {
			return null;
		}
		// Only resultCode "0" or "-4" produces a list; any other value, such as "-1", gives null.
		// The code is passed on to the list constructor.
		if (!"0".equals(resultCode) && !"-4".equals(resultCode)) {
			return null;
		}
		return new TaldevoMaintenanceHistoryDetailList(NoAuthBaseApiManager.getApplicationContext(), objectJSON, resultCode);
	}

	private String getJsonData(final String key, final JSONObject objectJSON) {
		String value = null;
		// Returns null when the key is absent or holds JSON null; a JSONException from getString
		// is printed and also gives null.
		if(objectJSON.has(key) && !objectJSON.isNull(key)) {
			try {
				value = objectJSON.getString(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return value;
	}

}
