/*
 * Parses the related-services JSON reply into RelatedServicesData items. doInBackground creates a
 * fresh response before the parent's run, which calls parseData with the body stream. parseData
 * reads the body as text and takes the related_service array. It keeps each entry that has
 * non-empty name and url strings and stores the resulting list on the response. A null stream sets
 * apiResultCode to -5 instead.
 */
package jp.ne.taldevo.framework.api.relatedservices;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.RelatedServicesData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ニーナビIDサービス提供メニュー生成APIタスククラスです.
 * */
public class RelatedServicesTask extends CertificationHttpTask<Void, RelatedServicesResponse> {
	/** レスポンス.	 */
	private RelatedServicesResponse response = null;
	
	/** KEY 関連サービス	 */
	private String KEY_RELATED_SERVICES = "related_service";
	
	/** KEY 名称	 */
	private String KEY_NAME = "name";
	
	/** KEY URL	 */
	private String KEY_URL = "url";

	/**
	 * APIタスク実行メソッドです.
	 * 
	 * @param	request	リクエスト情報
	 * @return	レスポンス情報
	 * */
	@Override
	protected RelatedServicesResponse doInBackground(ApiRequestIF... request) {
		response = new RelatedServicesResponse();
		super.doInBackground(request);
		return response;
	}
	
	/**
	 * レスポンスの解析メソッドです.
	 * 
	 * @param			is										InputStream
	 * @exception		Exception						IOException,JSONException
	 * */
	@Override
	protected void parseData(InputStream is) throws Exception {
		if(is != null) {
			// The body is decoded with the charset held by the parent task.
			String rawString = Utility.inputStreamToString(is, charset).toString();
			
			// The list is created up front, so an empty related_service array gives an empty list
			// rather than null.
			List<RelatedServicesData> contentList = new ArrayList<RelatedServicesData>();
			
			// Jsonにする
			JSONArray jsonArray;
			JSONObject jsonObject = new JSONObject(rawString);
			// getJSONArray throws JSONException if the key is missing or is not an array.
			// parseData lets that exception propagate.
			jsonArray = jsonObject.getJSONArray(KEY_RELATED_SERVICES);
			// 各サービス情報を取得
			for(int i=0; i<jsonArray.length(); i++){
				// The jsonObject variable is reused for each element. getJSONObject throws if an
				// element is not an object.
				jsonObject = jsonArray.getJSONObject(i);

				// An entry missing either field, or with an empty value, is skipped. For example,
				// {"name":"A","url":""} is dropped and {"name":"A","url":"x"} is kept.
				if(checkTag(KEY_NAME, jsonObject) && checkTag(KEY_URL, jsonObject)){
					RelatedServicesData data = new RelatedServicesData();
					
					data.setName(jsonObject.getString(KEY_NAME));
					data.setUrl(jsonObject.getString(KEY_URL));

					contentList.add(data);
				}	
			}
			// The list is set on the response once, after every element has been examined.
			response.setContentList(contentList);
		}
		else
		{
			// A null stream leaves the content list unset on the response.
			apiResultCode = -5;
		}
	}

	/**
	 * ボディチェックを行う
	 * 
	 * @param key キー
	 * @param checkTag チェッカー
	 * @return 存在した時はTrue 存在しないときはfalseを返却
	 * @throws JSONException	JSONオブジェクトがない場合
	 */
	protected boolean checkTag(String key,JSONObject checkTag) throws JSONException
	{
		// Returns true only when the key is present and its string value is non-empty.
		if(checkTag.has(key))
		{
			return isDataEmpty(checkTag.getString(key));
		}
		return false;
	}
	
	/**
	 * データ存在チェック
	 * 
	 * @param value バリュー
	 * @return 存在時はTrue 存在しない時はfalseを返却
	 */
	private boolean isDataEmpty(String value){
		// True when the value is non-null and has at least one character.
		return value != null && value.length() > 0;
	}
	
	/**
	 * レスポンス情報を返します.
	 * 
	 * @return	レスポンス情報
	 * */
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
	
}
