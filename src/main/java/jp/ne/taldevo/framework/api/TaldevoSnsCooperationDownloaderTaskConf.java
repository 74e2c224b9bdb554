/*
 * Background task for CmdTypeSnsGet. It creates a fresh response, runs the base request, and
 * parses the body into a list of provider beans. parseData branches on the first key of the JSON
 * object: snss yields the list and result "0", error copies its code, and anything else sets
 * apiResultCode to -5. parseJsonToSnsBean maps each array element to a
 * TaldevoSnsCooperationProviderInfo. The string "null" becomes Java null, and a missing token
 * status or a null expire yields the unauthorized status value.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoSnsCooperationProviderInfo;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaldevoSnsCooperationDownloaderTaskConf extends
		CertificationHttpTask<Void, TaldevoSnsCooperationDownloaderResponse> {

	/**リターン*/
    private TaldevoSnsCooperationDownloaderResponse response;
    /**未認証時のトークン状態*/

    private final int STATUS_UNAUTHORIZED = 0;;
    
    
    /**
     * 非同期で呼び出される。<br>
     * 通信先のURLにリクエストを行いこの時点で得られたデータよりデータを解析する。
     */

    @Override
    protected TaldevoSnsCooperationDownloaderResponse doInBackground(ApiRequestIF... requests) {
        // Created before the base call, so that parseData, which writes into it, has a target.
        response = new TaldevoSnsCooperationDownloaderResponse();
        super.doInBackground(requests);

        return response;
    }
    
    /**
     * JSONを解析しネット連携一覧データを作成する 通信データ処理
     */
	@Override
    protected void parseData(InputStream is) throws Exception {
		
		String jsonString = Utility.inputStreamToString(is, charset).toString();
		JSONObject obj = new JSONObject(jsonString);
		/*
		 * 取得の場合のみ実行。
		 */
		if ("snss".equals(obj.names().getString(0))) {
			response.setSnsProviderInfo(parseJsonToSnsBean(obj));
			response.setResult("0");
		}else if("error".equals(obj.names().getString(0))){
			JSONObject errObj = obj.getJSONObject("error");
			response.setResult(errObj.getString("code"));
			apiResultCode = -5;
		}else{
			apiResultCode = -5;
		}

		
    }
	
	 @Override
	    public ApiResponseIF getResponse() {
	        return response;
	    }
	 
	 
	 /**
	  * JSONオブジェクトよりJavaBean型式に変換する
	  * @param jsonObj　JSONオブジェクト
	  * @return　jsonBean
	  */
	private List<TaldevoSnsCooperationProviderInfo> parseJsonToSnsBean(JSONObject jsonObj) {
		List<TaldevoSnsCooperationProviderInfo> snsList = new ArrayList<TaldevoSnsCooperationProviderInfo>();
		
		try{
			JSONArray jsonArray = jsonObj.getJSONArray("snss");
			
			if (jsonArray == null) {
				apiResultCode = -5;
				return snsList;
			}
			
			int jsonSize = jsonArray.length();
			
			for(int i = 0; i < jsonSize; i++){
				TaldevoSnsCooperationProviderInfo data = new TaldevoSnsCooperationProviderInfo();
				
				JSONObject object = jsonArray.getJSONObject(i);
				
				data.setSns_kbn(object.getString("sns_kbn"));
				data.setAccess_token(jsonNullCHK(object.getString("access_token")));
				
				data.setAccess_secret(jsonNullCHK(object.getString("access_secret")));
				//token_status
				if (object.get("token_status") == JSONObject.NULL) {
					data.setToken_status(STATUS_UNAUTHORIZED);
				} else if ("null".equals(object.getString("token_status"))) {
					data.setToken_status(STATUS_UNAUTHORIZED);
				} else {
					data.setToken_status(Integer.parseInt(object.getString("token_status")));
				}
				// A null expire overrides any token_status read above with the unauthorized value
				// and stores a fixed expiry string.
				if (object.isNull("expire")) {
					data.setExpire_date("20121012235959");
					data.setToken_status(STATUS_UNAUTHORIZED);
				}else {
					data.setExpire_date(jsonNullCHK(object.getString("expire")));
				}
			
				//setbean
				snsList.add(data);
			}
			
			
		}catch(JSONException e){
			// If an element is malformed, the loop stops, the error is logged, and the entries
			// parsed before it are still returned.
			LogO.w(this,LogO.exceptionToString(e));
		}

		
		return snsList;
	}
	/**
	 * JSONで値がNullの際に"null"が出力される場合内部的にはNULLとして処理する
	 * @param value Json値
	 * @return 値がnullの場合はnullを、違う場合はそのままの値を返す。
	 */
	public String jsonNullCHK(String value) {
	// Only the exact text "null" becomes null. For example, "" stays "" and null stays null.
	String rst = value;
	if ("null".equals(value)) {
		rst = null;
	}
	return rst;
	}
	 
	 
	 
	
	
	
	
}
