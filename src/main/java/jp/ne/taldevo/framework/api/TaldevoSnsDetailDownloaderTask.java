/*
 * Fetches the SNS cooperation detail settings through an authenticated HTTP task and turns the
 * JSON reply into a TaldevoSnsCooperationDownloaderResponse. doInBackground creates a fresh
 * response, then the superclass call runs, and parseData fills that response with either the
 * parsed settings bean or the server's error code. apiResultCode is set to -5 on any reply that is
 * not a "prefs" reply.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.bean.TaldevoSnsCooperationSettingDtl;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * SNS連携取得クラス
 *
 */
public class TaldevoSnsDetailDownloaderTask extends
					CertificationHttpTask<Void, TaldevoSnsCooperationDownloaderResponse> {
					
	/**
	 * Replaced on every doInBackground call, so getResponse returns null before the first run and
	 * the latest run's object after it.
	 */
	private TaldevoSnsCooperationDownloaderResponse response;
	
	@Override
	protected TaldevoSnsCooperationDownloaderResponse doInBackground( ApiRequestIF ... params) {
		// レスポンスクラスインスタンス化
		response = new TaldevoSnsCooperationDownloaderResponse();
		// parseData writes into response, so response has to be created before this call.
		super.doInBackground(params);
		return response;
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	/**
	 * Only the first key name picks the branch. "prefs" stores the settings and sets result "0".
	 * "error" stores the error object's code as the result and sets apiResultCode to -5. Any other
	 * first key sets -5 and leaves the result unset.
	 */
	@Override
	protected void parseData(InputStream result) throws Exception {

		// The whole body is read as text using the inherited charset before parsing; a body that
		// is not a JSON object makes the JSONObject constructor throw out of parseData.
		final String body = Utility.inputStreamToString(result, charset).toString();
		JSONObject jsonData = new JSONObject(body);
		
		//===============================================
		// SNS詳細情報を取得（取得成功した場合）
		//===============================================
		if ("prefs".equals(jsonData.names().getString(0))) {
			response.setSnsSettingDtlInfo(parseJsonToSnsBean(jsonData));
			
			// 0:取得成功の場合
			response.setResult("0");
		
		//===============================================
		// SNS詳細情報を取得（取得失敗した場合）
		//===============================================
		} else if ("error".equals(jsonData.names().getString(0))) {
			// 取得失敗
			JSONObject errorJson = jsonData.getJSONObject("error");
			// The error object's code string is stored as-is as the result; a missing "code" key
			// makes getString throw.
			response.setResult(errorJson.getString("code"));
			
			// APIから失敗報告
			apiResultCode = -5;
		//===============================================
		// 取得できなかった場合
		//===============================================
		} else {
			// 失敗の場合
			apiResultCode = -5;
		}
	}
	
	/**
	 * SNS詳細情報にセットする
	 */
	private TaldevoSnsCooperationSettingDtl parseJsonToSnsBean(JSONObject jsonData ) {
		// Every element of "prefs" writes the same two fields, so after the loop the bean holds
		// the last element's values; an empty array leaves both fields unset.
		TaldevoSnsCooperationSettingDtl taldevoSnsBean = new TaldevoSnsCooperationSettingDtl();
		JSONObject pref = null;
		try {
			JSONArray jsonArray = jsonData.getJSONArray("prefs");
			int jsonArraySize = jsonArray.length();
			for (int i = 0; i < jsonArraySize; i++) {
				pref = jsonArray.getJSONObject(i);
				taldevoSnsBean.setSns_kbn(jsonNullCHK(pref.getString("sns_kbn")));
				taldevoSnsBean.setService_id(jsonNullCHK(pref.getString("service_id")));
			}
		} catch (JSONException e) {
			// On a JSON error the bean is still returned with whatever fields were set before the
			// failure, and parseData still sets the result to "0".
			LogO.w(this, LogO.exceptionToString(e));
		}
		return taldevoSnsBean;
	}

	/**
	 * Maps the literal text "null" to a Java null; any other string, including an empty one, is
	 * returned unchanged.
	 */
	public String jsonNullCHK(String getVal) {
		String res = null;
		if("null".equals(getVal)) {
			return res;
		} else {
			return getVal;
		}
	}

}
