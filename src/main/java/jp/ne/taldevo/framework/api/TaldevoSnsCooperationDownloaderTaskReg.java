/*
 * Background task for the commands that need only a success code: Start, End, PrefPut, PrefDelete
 * and Put. It creates a fresh response, runs the base request, and parses the body into result. An
 * empty JSON object sets apiResultCode to -5. Otherwise searchJsonObject stores either the result
 * value or the code inside error, and TaldevoSnsCooperationDownloader treats anything other than
 * "0" as failure.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class TaldevoSnsCooperationDownloaderTaskReg extends
		CertificationHttpTask<Void, TaldevoSnsCooperationDownloaderResponse> {

	/** リターンデータ */
    private TaldevoSnsCooperationDownloaderResponse response;
    
    
    /**
     * 非同期で呼び出される。<br>
     * 通信先のURLにリクエストを行いこの時点で得られたデータよりデータを解析する。
     */

    @Override
    protected TaldevoSnsCooperationDownloaderResponse doInBackground(ApiRequestIF... requests) {
        // Created before the base call, so that parseData and searchJsonObject have a response to
        // write into.
        response = new TaldevoSnsCooperationDownloaderResponse();
        super.doInBackground(requests);

        return response;
    }
    
    /**
     * JSONを解析しウォール登録・更新・削除データを作成する 通信データ処理
     */
	@Override
    protected void parseData(InputStream is) throws Exception {
		
		
		String jsonString = Utility.inputStreamToString(is, charset).toString();
		JSONObject obj = new JSONObject(jsonString);

		 if (obj.length() > 0) {
		        //JSONを解析する
		        searchJsonObject(obj);
		        
		 }else {
            apiResultCode = -5;
        }
		
		
    }

	 @Override
	    public ApiResponseIF getResponse() {
	        return response;
	    }
	
	 
	 /**
	  * レスポンス解析処理
	  * @param obj レスポンスが格納されたJSONObjectオブジェクト
	  */
	    public void searchJsonObject(JSONObject obj) {
	        try {
	            // Only the first key is examined. If it is not result, the body must contain an
	            // error object; otherwise the JSONException is printed and result stays null.
	            if ("result".equals(obj.names().getString(0))) {
					response.setResult(obj.getString("result"));
				} else {
					JSONObject errObj = obj.getJSONObject("error");
					response.setResult(errObj.getString("code"));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
	    }
}
