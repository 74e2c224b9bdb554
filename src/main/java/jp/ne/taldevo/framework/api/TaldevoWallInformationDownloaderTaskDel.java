/*
 * Runs a certified HTTP request and reads an id from the JSON reply into a response created fresh
 * on each doInBackground call. parseData passes a non-empty object to searchJsonObject, which
 * stores "id" only when it is the first key name. An empty object, or any other first key, sets
 * apiResultCode to -5.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class TaldevoWallInformationDownloaderTaskDel extends CertificationHttpTask<Void, TaldevoWallInformationDownloaderResponse> {

	private TaldevoWallInformationDownloaderResponse response;
	
	@Override
	protected TaldevoWallInformationDownloaderResponse doInBackground(
					ApiRequestIF... param) {
		
		response = new TaldevoWallInformationDownloaderResponse();
		super.doInBackground(param);
		
		return response;
	}
	
	@Override
	protected void parseData(InputStream body) throws Exception {
		// Json形式の文字列配列を取得
		String resultString = Utility.inputStreamToString(body, charset).toString();
		
		// 構文解析
		JSONObject tempObject = new JSONObject(resultString);
		
		if(tempObject.length() > 0){
			searchJsonObject(tempObject);
		}else{
			apiResultCode = -5;
		}
			
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	public void searchJsonObject(JSONObject tempObject) {
		try {
			 tempObject.isNull("id");
			 // Reached only after parseData has ruled out an empty object, so names() has at least
			 // one entry. A reply whose first listed key is not "id" is rejected with -5.
			 if("id".equals(tempObject.names().getString(0))){
				 response.setId(tempObject.getString("id"));
			 }else{
				 apiResultCode = -5;
				 return;
			 }
			
			
		} catch (JSONException e) {
			apiResultCode = -5;
			e.printStackTrace();
		}
	}

}
