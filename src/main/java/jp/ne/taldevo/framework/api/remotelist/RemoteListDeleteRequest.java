/*
 * Builds the body of the delete request. Each ID becomes a JSON object {"remote_list_id": id}
 * inside a JSON array. The array's text is sent as the single form field REMOTE_LIST_ID, encoded
 * as EUC-JP, when the method is POST. setReqData must be called with a non-null list before
 * getRequest.
 */
package jp.ne.taldevo.framework.api.remotelist;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * リモートリスト削除APIリクエストクラスです.
 * */
public class RemoteListDeleteRequest extends CertificationHttpRequest {
	
	/**
	 * リモートリストID.
	 */
	private List<String> reqDate;

	/**
	 * リモートリストIDキー.
	 */
	private static final String KEY_REMOTE_LIST_ID = "REMOTE_LIST_ID";
	
	/**
	 * リモートリストIDキー2.
	 */
	private static final String KEY_LEMOTE_LIST_ID2 = "remote_list_id";
	
	/**
	 * リクエスト情報を返す.
	 */
	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		List<BasicNameValuePair> dataList = new ArrayList<BasicNameValuePair>();
		
		// For IDs ["a","b"], the field value is [{"remote_list_id":"a"},{"remote_list_id":"b"}]
		// before URL encoding, and an empty list sends "[]". The JSON is built before the method
		// check, so it runs for every method type.
		dataList.add(new BasicNameValuePair(KEY_REMOTE_LIST_ID,createJsonObject().toString()));
		HttpUriRequest httpJanbootRequest = super.getRequest();
		if(methodType == MethodType.POST) {
			try {
				((HttpPost)httpJanbootRequest).setEntity(new UrlEncodedFormEntity(dataList, "EUC-JP"));
			}
			catch(UnsupportedEncodingException e) {
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return httpJanbootRequest;
	}

	/**
	 * jSON作成.
	 */
	public JSONArray createJsonObject() {
		JSONArray jsonArray = new JSONArray();
		// A null reqDate throws NullPointerException here. The IDs keep their list order in the
		// array.
		for(int i = 0; i < reqDate.size(); i++ )
		{
			JSONObject json = new JSONObject();
			// If put fails, the empty object is still appended, so the array always has one
			// element per ID.
			try {
				//引数を設定
				json.put(KEY_LEMOTE_LIST_ID2, reqDate.get(i));
				
			} catch (JSONException e) {
				// 何もしない
			}
			jsonArray.put(json);
		}
		return jsonArray;
	}
	
	/**
	 * データを設定します.<br>
	 * 
	 * @param reqData セットするリモートリスト削除リクエスト
	 */
	public void setReqData(List<String> reqData) {
		// The list is stored as given, so later changes to it by the caller affect the body built
		// by getRequest.
		this.reqDate = reqData;
	}

}
