/*
 * Parses a master-data reply into a TaldevoWallMasterDownloaderResponse created fresh on each run.
 * When the first key is "categories", the reply becomes a map from category_id to category_name
 * and the result is set to "0". Otherwise the first element of the "error" array supplies the
 * result, taken as the first character of its code. An empty object sets apiResultCode to -5.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.util.TreeMap;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaldevoWallMasterDownloaderTask extends CertificationHttpTask<Void, TaldevoWallMasterDownloaderResponse> {

	private TaldevoWallMasterDownloaderResponse response;
	
	@Override
	protected TaldevoWallMasterDownloaderResponse doInBackground(
					ApiRequestIF... param) {
		
		response = new TaldevoWallMasterDownloaderResponse();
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
			if("categories".equals(tempObject.names().getString(0))){
				TreeMap<String, String> link = parseJsonTolinksBean(tempObject);
				response.setCategoryTable(link);
				response.setResult("0");
			}else{
				// An object without "categories" as its first key must carry an "error" array. If
				// it does not, getJSONArray throws out of parseData.
				JSONArray array = tempObject.getJSONArray("error");
				JSONObject jo = array.getJSONObject(0);
				String status = jo.getString("code"); //ステータス取得
				// Only the first character is kept; for example, a code "2101" gives the result
				// "2".
				status = status.substring(0, 1); //先頭1文字取得
				response.setResult(status);
			}
		}else{
			apiResultCode = -5;
		}
			
	}

	/**
	 * JSONObjectをbeanに格納する。
	 * @param tempObject
	 */
	private TreeMap<String, String> parseJsonTolinksBean(JSONObject tempObject) {
		
		// The TreeMap keeps categories sorted by id as strings, so "10" sorts before "2". A
		// repeated category_id keeps the last name read.
		TreeMap<String, String> categoryTtable = new TreeMap<String, String>();

		try {
				
				JSONArray array = tempObject.getJSONArray("categories");	
				if(array == null){
					apiResultCode = -5;					
					return categoryTtable;
				}
				
				int jsonSize = array.length();
				for (int i = 0; i < jsonSize; i++) {
					JSONObject jo = array.getJSONObject(i);
					categoryTtable.put(jo.getString("category_id"), jo.getString("category_name"));
				}
				
		} catch (JSONException e) {
			// On a bad element the table keeps the entries read before it, and parseData still
			// records the result "0".
			LogO.w(this, LogO.exceptionToString(e));
		}
		return categoryTtable;
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
