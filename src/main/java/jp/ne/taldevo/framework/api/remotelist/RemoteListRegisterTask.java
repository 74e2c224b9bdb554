/*
 * Performs the registration request in the background and fills a RemoteListRegisterResponse.
 * parseData first reads X-Api-Status from the stored HttpResponse, and reads X-Api-Error-Code when
 * the status is "0". It then parses the body JSON, and parseJson wraps the request-id in a
 * one-element result list. Every failure path sets apiResultCode to -5 and the result to NG.
 * onPostExecute notifies the delegate, which is RemoteListRegister.didReceiveResponse.
 */
package jp.ne.taldevo.framework.api.remotelist;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.RemoteListRegisterData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteListRegisterTask extends CertificationHttpTask<Void, RemoteListRegisterResponse> {

	RemoteListRegisterResponse response;

	@Override
	protected RemoteListRegisterResponse doInBackground(ApiRequestIF... params) {
		// The response is created before the base call because parseData writes into it.
		response =  new RemoteListRegisterResponse();
		super.doInBackground(params);

		return response;
	}

	@Override
	protected void parseData(InputStream resultStream) throws Exception {

		// A null stream marks the call as failed (-5, NG) without touching the headers.
		if(resultStream == null) {
			apiResultCode = -5;
			response.setResult(RemoteListRegisterResponse.RESULT_NG);
		} else {
			Header[] header = response.getHttpResponse().getHeaders("X-Api-Status");
			// A missing status header marks the call as failed, and the body is not read.
			if(header.length <= 0) {
				apiResultCode = -5;
				response.setResult(RemoteListRegisterResponse.RESULT_NG);
			} else {
				response.setResult(header[0].getValue());
				// The error code is looked up only for status "0"; other status values leave it
				// null.
				if(header[0].getValue().equals(RemoteListRegisterResponse.RESULT_NG)) {
					Header[] header2 = response.getHttpResponse().getHeaders("X-Api-Error-Code");
					if(header2.length > 0 && header2[0] != null){
						response.setErrorCode(header2[0].getValue());
					}
				}
				
				// BODYの値取得
				String jsonStr = Utility.inputStreamToString(resultStream, charset).toString();

				// An empty body sets the result to NG even when the header reported "1".
				if (jsonStr.length() < 1) {
					apiResultCode = -5;
					response.setResult(RemoteListRegisterResponse.RESULT_NG);
				} else {

					JSONObject responseObjcet = new JSONObject(jsonStr);
					parseJson(responseObjcet);
				}
			}
		}
	}

	public void parseJson(JSONObject responseObjcet) {

		List<RemoteListRegisterData> remoteListRegisterDataList = new ArrayList<RemoteListRegisterData>();
		RemoteListRegisterData remoteListRegisterData = new RemoteListRegisterData();

		try {
			// Without request-id, the list still gets one entry, with no request id set.
			if(responseObjcet.has("request-id")) {
				remoteListRegisterData.setRequestId(responseObjcet.getString("request-id").toString());
			}
			
			// If getString throws, this add is skipped and an empty list is stored.
			remoteListRegisterDataList.add(remoteListRegisterData);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		response.setRemoteListRegisterDataList(remoteListRegisterDataList);
	}

	@Override
	public ApiResponseIF getResponse() {
		return (ApiResponseIF) response;
	}

	@Override
	protected void onPostExecute(RemoteListRegisterResponse response) {
		super.onPostExecute(response);

		// With no delegate set, completion is not reported anywhere.
		if(delegate != null) {
			delegate.didReceiveResponse(this);
		}
	}
}
