/*
 * Runs the service-ID lookup in the background and turns the JSON body into RoadHintsServiceIdInfo
 * objects. doInBackground creates a fresh response before it delegates to CertificationHttpTask,
 * and parseData reads response.getHttpResponse(), so the HttpResponse must be stored on that
 * response before parseData runs. parseData reads the body only when the first X-Api-Status header
 * value is "1". getResponse exposes the filled response to RoadHintsServiceIdGet.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.RoadHintsServiceIdInfo;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.json.JSONArray;
import org.json.JSONObject;

public class RoadHintsServiceIdGetTask extends
		CertificationHttpTask<Void, RoadHintsServiceIdGetResponse>
{

	/** レスポンス格納 */
	private RoadHintsServiceIdGetResponse response;
	/** API処理結果キー */
	private static final String KEY_API_STATUS = "X-Api-Status";
	

	
	/********************************************************************
	 * (オーバーライド)APIマネージャを起動します。
	 * 
	 * @param params ApiRequest
	 * @return	RoadHintsServiceIdGetResponseクラスインスタンス
	 *******************************************************************/
	@Override
	protected RoadHintsServiceIdGetResponse doInBackground(
			ApiRequestIF... params) {
		// A new response is created before super.doInBackground, so the superclass work and
		// parseData fill this object and not the one from an earlier run.
		response = new RoadHintsServiceIdGetResponse();
		super.doInBackground(params);
		return response;
	}
	

	/********************************************************************
	 * (オーバーライド) APIから返されたレスポンスからボディを取り出します。
	 * 
	 * @param	is	InputStream
	 * @exception	Exception
	 *******************************************************************/
	@Override
	protected void parseData(InputStream is) throws Exception {

		if (is!=null) {
			HttpResponse httpRes = response.getHttpResponse();
			Header[] status = httpRes.getHeaders(KEY_API_STATUS);
			// Needs at least one X-Api-Status header whose first value is exactly "1". With no
			// header, or a first value such as "0", the body is skipped and the response keeps its
			// empty list.
			if(status.length > 0 && status[0].getValue().equals("1"))
			{
				String result = Utility.inputStreamToString(is, charset).toString();
				List<RoadHintsServiceIdInfo> serviceIdinfoList = new ArrayList<RoadHintsServiceIdInfo>();
				JSONObject jobj = new JSONObject(result);
				// getJSONArray throws JSONException when user_service is missing or is not an
				// array. getString below does the same for a missing service_id or status. The
				// exception leaves parseData and no list is set.
				JSONArray jary = jobj.getJSONArray("user_service");
				for(int i=0; i<jary.length(); i++){
					JSONObject jObj = jary.getJSONObject(i);
					RoadHintsServiceIdInfo sp = new RoadHintsServiceIdInfo();
					
					sp.setServiceId(jObj.getString("service_id"));
					sp.setServiceStatus(jObj.getString("status"));

					serviceIdinfoList.add(sp);
				}
				
				// Set only after every element has parsed, so a failure part-way leaves the empty
				// list and never a partial one.
				response.setServiceInfo(serviceIdinfoList);
			}
		}
		
	}


	/** (オーバーライド)レスポンスデータオブジェクトを返します。 */
	@Override
	public ApiResponseIF getResponse() {
		return (ApiResponseIF) response;
	}
}
