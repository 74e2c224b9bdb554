/*
 * Performs the remote list download in the background and builds a RemoteListDownloaderResponse.
 * doInBackground creates the response, runs the base request handling, and then copies the status
 * and error-code headers from originalResponse into it. parseData reads the body as JSON and
 * passes the remotelist_list_out object to RemoteListDownloaderParser. It stores the resulting
 * list both in this task and in the response. An empty body or a missing or null
 * remotelist_list_out sets apiResultCode to -5 and leaves the list null.
 */
package jp.ne.taldevo.framework.api.remotelist;

import java.io.InputStream;

import jp.ne.taldevo.framework.bean.RemoteList;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.RemoteListDownloaderParser;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.Header;
import org.json.JSONObject;

public class RemoteListDownloaderTask extends CertificationHttpTask<Void, RemoteListDownloaderResponse> {

	private static final String STR_REMOTELIST_LIST_OUT	= "remotelist_list_out";		///< JSONキー（ルート通知リスト）

	private RemoteListDownloaderResponse response;
	private RemoteList	remoteList;				///< ルート通知リスト情報

	@Override
	protected RemoteListDownloaderResponse doInBackground(ApiRequestIF... args) {
		response =  new RemoteListDownloaderResponse();
		// parseData writes into response, so response is created before the base call rather than
		// after.
		super.doInBackground(args);
		// Each value is null when originalResponse is null or when the header is absent.
		response.setStatus(getHeaderItem(RemoteListDownloaderResponse.X_API_STATUS));
		response.setErrorCode(getHeaderItem(RemoteListDownloaderResponse.X_API_ERROR_CODE));
		return response;
	}

	@Override
	protected void parseData(InputStream responseStream) throws Exception {
		super.parseData(responseStream);
		String jsonStr = Utility.inputStreamToString(responseStream, charset).toString();

		// An empty body is treated as an API error (-5), not as an empty list.
		if (jsonStr.length() < 1) {
			apiResultCode = -5;
			return;
		} else {

			JSONObject responseObjcet = new JSONObject(jsonStr);
			// isNull is true both for an absent key and for an explicit JSON null, so either case
			// ends as -5.
			if(responseObjcet.isNull(STR_REMOTELIST_LIST_OUT)) {
				apiResultCode = -5;
				return;
			} else {
				JSONObject communityData =
						responseObjcet.getJSONObject(STR_REMOTELIST_LIST_OUT);
				RemoteListDownloaderParser parser = new RemoteListDownloaderParser();
				remoteList = parser.getlist(communityData);
				response.setRemoteList(remoteList);
			}
		}
	}

	/**
	 * Returns only the first header with the given name; later duplicates are ignored.
	 */
	private String getHeaderItem(String key) {
		String value = null;

		if (originalResponse != null) {
			Header[] headers = originalResponse.getHeaders(key);
			if(headers != null && headers.length > 0) {
				value = headers[0].getValue();
			}
			else {
				LogO.d("KEY NOT FOUND IN RESPONSE HEADER:[" + key + "]");
			}
		}
		return value;
	}

	/**
	 * Returns the same object that doInBackground produced, so its headers and list are visible
	 * through either path.
	 */
	@Override
	public ApiResponseIF getResponse() {
		return (ApiResponseIF) response;
	}

	public RemoteList getRemoteList() {
		return remoteList;
	}

}
