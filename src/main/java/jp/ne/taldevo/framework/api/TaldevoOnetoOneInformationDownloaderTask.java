/*
 * Parses the message-list JSON reply. doInBackground creates a fresh response and lets the base
 * task run the call. parseData reads the body as text in the inherited charset and takes the
 * Viewer_selectList object. It stores that object's max_message_id, min_message_id and has_more
 * values and turns its data array into TaldevoOnetoOneListData items. A parse failure in the list
 * sets apiResultCode to -5, which the downloader checks.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoOnetoOneListData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Class for TaldevoOnetoOneInformationDownloaderTask
 * 
 *
 */
public class TaldevoOnetoOneInformationDownloaderTask
		extends CertificationHttpTask<Void, TaldevoOnetoOneInformationDownloaderResponse> {

	private TaldevoOnetoOneInformationDownloaderResponse response;

	@Override
	protected TaldevoOnetoOneInformationDownloaderResponse doInBackground(ApiRequestIF... params) {
		response = new TaldevoOnetoOneInformationDownloaderResponse();

		super.doInBackground(params);

		return response;
	}

	@Override
	protected void parseData(InputStream body) throws Exception {
		String responseStr = Utility.inputStreamToString(body, charset).toString();
		JSONObject data = new JSONObject(responseStr);
		// getJSONObject throws JSONException when the key is missing. That exception leaves
		// parseData, which is declared to throw Exception.
		JSONObject viewerListData = data.getJSONObject("Viewer_selectList");

		if (viewerListData != null) {
			response.setMax_message_id(viewerListData.getString("max_message_id"));
			response.setMin_message_id(viewerListData.getString("min_message_id"));
			response.setHas_more(viewerListData.getString("has_more"));
			// The whole reply object is passed, and the list parser looks up Viewer_selectList
			// again on its own.
			response.setMessageList(parseJsonToFuelBean(data));
		} else {
			apiResultCode = -5;
		}
	}

	/* (non-Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF#getResponse()
	 */
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	/**
	 * jsonのデータをInternaviOnetoOneListDataに落とし込む
	 *
	 * @param data JSONObject レスポンス
	 * @return List<TaldevoOnetoOneListData> 最終結果
	 */
	private List<TaldevoOnetoOneListData> parseJsonToFuelBean(JSONObject data) {

		List<TaldevoOnetoOneListData> list = new ArrayList<TaldevoOnetoOneListData>();

		try {

			// Any JSONException in this block, such as a missing field in one item, is caught
			// here. A warning is logged, apiResultCode becomes -5, and the items parsed before the
			// failure are still returned.
			JSONObject viewerListData = data.getJSONObject("Viewer_selectList");
			JSONArray jsonData = viewerListData.getJSONArray("data");

			if (jsonData != null) {

				int size = jsonData.length();

				for (int i = 0; i < size; i += 1) {
					TaldevoOnetoOneListData oneToOneList = new TaldevoOnetoOneListData();
					// The parameter variable is reused to hold the current array item.
					data = jsonData.getJSONObject(i);

					oneToOneList.setMessage_id(data.getString("message_id"));
					oneToOneList.setContents_id(data.getString("contents_id"));
					// seq arrives as a string and is parsed to int. A non-numeric value throws
					// NumberFormatException, which the JSONException handler does not catch.
					oneToOneList.setSeq(Integer.parseInt(data.getString("seq")));
					oneToOneList.setStatus(data.getString("status"));
					oneToOneList.setIns_timestamp(data.getString("ins_timestamp"));
					// Fields passed through jsonNullCHK turn a JSON null into a Java null. The
					// other fields keep whatever string getString returns.
					oneToOneList.setMessage_kbn(jsonNullCHK(data.getString("message_kbn")));
					oneToOneList.setMessage_kbn_name(jsonNullCHK(data.getString("message_kbn_name")));
					oneToOneList.setRank(jsonNullCHK(data.getString("rank")));
					oneToOneList.setTitle(data.getString("title"));
					oneToOneList.setSummary(data.getString("summary"));
					oneToOneList.setHas_image(jsonNullCHK(data.getString("has_image")));
					oneToOneList.setHas_spot(jsonNullCHK(data.getString("has_spot")));

					list.add(oneToOneList);
				}

			} else {
				apiResultCode = -5;
			}
		} catch (JSONException e) {
			LogO.w(this, LogO.exceptionToString(e));
			apiResultCode = -5;
		}

		return list;
	}

	/** 文字列NULLチェック */
	public String jsonNullCHK(String s) {
		// getString turns a JSON null into the text "null". This method maps exactly that text
		// back to null and returns every other string unchanged, including an empty one.
		if (!"null".equals(s)) {
			return s;
		} else {
			return null;
		}
	}

}
