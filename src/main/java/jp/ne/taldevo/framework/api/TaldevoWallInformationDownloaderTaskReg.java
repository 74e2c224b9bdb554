/*
 * Runs a certified HTTP request and copies the reply's "result" string, plus its "id" when
 * present, into a response created fresh on each doInBackground call. parseData rejects an empty
 * JSON object with apiResultCode -5 and passes any other object to searchJsonObject, which
 * branches on the first key name.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class TaldevoWallInformationDownloaderTaskReg extends CertificationHttpTask<Void, TaldevoWallInformationDownloaderResponse> {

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
			 // If "result" is listed first, only the result is kept. If "id" is first, both id and
			 // result are read, so {"id":"9","result":"0"} fills both. A missing "result" in that
			 // branch throws after id is already set; the catch only prints the trace and leaves
			 // apiResultCode unchanged.
			 if("result".equals(tempObject.names().getString(0))){
				 response.setResult(tempObject.getString("result"));
			 }else if("id".equals(tempObject.names().getString(0))){
				 response.setId(tempObject.getString("id"));
				 response.setResult(tempObject.getString("result"));
			 }else{
				 apiResultCode = -5;
			 }
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

}
