/*
 * Reads a wall message listing from a JSON reply into a TaldevoWallInfomationConf held by the
 * response. doInBackground makes a fresh response and data holder before handing the request to
 * the inherited doInBackground, so parseData has objects to write into. parseData copies max_id,
 * min_id and has_more, then calls parseJsonToWallBean to turn each element of "data" into one
 * entry. That method calls parseJsonTolinksBean and parseJsonTospotsBean to fill each entry's
 * links and spots. Failures set apiResultCode to -5 instead of throwing, and jsonNullCHK turns the
 * literal text "null" into a Java null for optional fields.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoWallInfomationConf;
import jp.ne.taldevo.framework.bean.TaldevoWallInfomationConfData;
import jp.ne.taldevo.framework.bean.TaldevoWallLink;
import jp.ne.taldevo.framework.bean.TaldevoWallSpot;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task that fetches the wall message list and fills an TaldevoWallInfomationConf. That holds
 * max_id, min_id, has_more and one entry per element of "data".
 */
public class TaldevoWallInformationDownloaderTaskConf extends
		CertificationHttpTask<Void, TaldevoWallInformationDownloaderResponse> {
	/**
	 * Replaced on every doInBackground call; parseData writes into it and getResponse returns it.
	 */
	private TaldevoWallInformationDownloaderResponse response;
	private TaldevoWallInfomationConf data;

	@Override
	protected TaldevoWallInformationDownloaderResponse doInBackground(
			ApiRequestIF... param) {
		// Both holders are recreated before the inherited request runs, so a second run never sees
		// values left from the first.
		response = new TaldevoWallInformationDownloaderResponse();
		data = new TaldevoWallInfomationConf();
		super.doInBackground(param);

		return response;
	}

	@Override
	protected void parseData(InputStream body) throws Exception {
		// Json形式の文字列配列を取得
		String resultString = Utility.inputStreamToString(body, charset)
				.toString();

		JSONObject tempObject = new JSONObject(resultString);

		// An empty object such as {} counts as a failed reply: apiResultCode becomes -5 and
		// nothing is stored.
		if (tempObject.length() > 0) {

			try {
				// getString throws when a key is absent; the catch below turns that into -5 and
				// leaves the response with neither data nor result.
				data.setMax_id(tempObject.getString("max_id"));
				data.setMin_id(tempObject.getString("min_id"));
				// When has_more arrives as the text "null", "0" is stored instead; any other value
				// is stored unchanged.
				if ("null".equals(tempObject.getString("has_more"))) {
					data.setHas_more("0");
				} else {
					data.setHas_more(tempObject.getString("has_more"));
				}
				data.setMessage_list(parseJsonToWallBean(tempObject));
				// Result "0" is set once these calls return. parseJsonToWallBean catches its own
				// JSONException, so a bad entry gives a shorter list plus -5 rather than reaching
				// the catch below.
				response.setWallConInfomationConfDatas(data);
				response.setResult("0");

			} catch (Exception e) {
				apiResultCode = -5;
				return;
			}

		} else {
			apiResultCode = -5;
		}

	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	/**
	 * JSONObjectをbeanに格納する。
	 *
	 * @param tempObject
	 */
	private List<TaldevoWallInfomationConfData> parseJsonToWallBean(
			JSONObject tempObject) {

		// Entries are appended in the order of the "data" array. A JSONException partway through
		// stops the loop, and the entries built so far are returned.
		List<TaldevoWallInfomationConfData> message_list = new ArrayList<TaldevoWallInfomationConfData>();

		try {
			// Wallデータのリスト
			JSONArray array = tempObject.getJSONArray("data");
			if (array == null) {
				apiResultCode = -5;
				return message_list;
			}

			int jsonSize = array.length();
			for (int i = 0; i < jsonSize; i++) {
				TaldevoWallInfomationConfData wconf = new TaldevoWallInfomationConfData();
				JSONObject jo = array.getJSONObject(i);

				wconf.setId(jo.getString("id"));
				wconf.setCategory_id(jo.getString("category_id"));
				wconf.setService_id(jo.getString("service_id"));
				// Fields wrapped in jsonNullCHK are optional and become null when the reply holds
				// the text "null". Unwrapped ones such as id and title keep whatever text arrives.
				wconf.setView(jsonNullCHK(jo.getString("view")));
				wconf.setProvider_id(jsonNullCHK(jo.getString("provider_id")));
				wconf.setIns_timestamp(jo.getString("ins_timestamp"));
				wconf.setSeen(jo.getString("seen"));
				wconf.setTable_name(jsonNullCHK(jo.getString("table_name")));
				wconf.setId1(jsonNullCHK(jo.getString("id1")));
				wconf.setId2(jsonNullCHK(jo.getString("id2")));
				wconf.setId3(jsonNullCHK(jo.getString("id3")));
				wconf.setTitle(jo.getString("title"));
				wconf.setText(jo.getString("text"));
				wconf.setTrack(jsonNullCHK(jo.getString("track")));
				wconf.setImage1_id(jsonNullCHK(jo.getString("image1_id")));
				wconf.setImage1_caption(jsonNullCHK(jo
						.getString("image1_caption")));
				wconf.setImage2_id(jsonNullCHK(jo.getString("image2_id")));
				wconf.setImage2_caption(jsonNullCHK(jo
						.getString("image2_caption")));

				// Links and spots are read from this element object jo, not from the top-level
				// reply.
				wconf.setLinks(parseJsonTolinksBean(jo));
				wconf.setSpots(parseJsonTospotsBean(jo));
				message_list.add(wconf);
			}

		} catch (JSONException e) {
			apiResultCode = -5;
			LogO.w(this, LogO.exceptionToString(e));
		}
		return message_list;
	}

	/**
	 * JSONObjectをbeanに格納する。
	 *
	 * @param tempObject
	 */
	private List<TaldevoWallLink> parseJsonTolinksBean(JSONObject tempObject) {

		// A missing or null "links" key gives an empty list. A JSONException inside an element is
		// only logged, so the list keeps the links read before it and apiResultCode is left
		// unchanged.
		List<TaldevoWallLink> links_list = new ArrayList<TaldevoWallLink>();

		try {
			if (!tempObject.isNull("links")) {

				JSONArray array = tempObject.getJSONArray("links");
				if (array == null) {
					apiResultCode = -5;
					return links_list;
				}

				int jsonSize = array.length();
				for (int i = 0; i < jsonSize; i++) {
					TaldevoWallLink wlink = new TaldevoWallLink();
					JSONObject jo = array.getJSONObject(i);

					wlink.setUrl(jo.getString("url"));
					wlink.setUrl_caption(jsonNullCHK(jo
							.getString("url_caption")));
					wlink.setUrl_attrib(jsonNullCHK(jo.getString("url_attrib")));
					links_list.add(wlink);
				}

			}

		} catch (JSONException e) {
			LogO.w(this, LogO.exceptionToString(e));
		}
		return links_list;
	}

	/**
	 * JSONObjectをbeanに格納する。
	 *
	 * @param tempObject
	 */
	private List<TaldevoWallSpot> parseJsonTospotsBean(JSONObject tempObject) {

		// Works the same way as the links parser: an absent or null "spots" key gives an empty
		// list. An exception stops the reading, keeps the earlier spots and only prints the stack
		// trace.
		List<TaldevoWallSpot> spot_list = new ArrayList<TaldevoWallSpot>();

		try {
			if (!tempObject.isNull("spots")) {

				JSONArray array = tempObject.getJSONArray("spots");
				if (array == null) {
					apiResultCode = -5;
					return spot_list;
				}

				int jsonSize = array.length();
				for (int i = 0; i < jsonSize; i++) {
					TaldevoWallSpot wspot = new TaldevoWallSpot();
					JSONObject jo = array.getJSONObject(i);

					// The spot's own "id" goes into spot_id, separate from the message id set in
					// parseJsonToWallBean.
					wspot.setSpot_id(jo.getString("id"));
					wspot.setKanjiname(jsonNullCHK(jo.getString("kanjiname")));
					wspot.setZipcode(jsonNullCHK(jo.getString("zipcode")));
					wspot.setAddrs(jsonNullCHK(jo.getString("addrs")));
					wspot.setPhone(jsonNullCHK(jo.getString("phone")));
					wspot.setLocation_x(jsonNullCHK(jo.getString("location_x")));
					wspot.setLocation_y(jsonNullCHK(jo.getString("location_y")));
					wspot.setConetent(jsonNullCHK(jo.getString("content")));
					wspot.setImage1_id(jsonNullCHK(jo.getString("image1_id")));
					wspot.setImage2_id(jsonNullCHK(jo.getString("image2_id")));
					wspot.setLink_name(jsonNullCHK(jo.getString("link_name")));
					spot_list.add(wspot);
				}

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return spot_list;
	}

	/**
	 * Maps only the exact text "null" to null; every other string passes through unchanged. For
	 * example, "null" gives null and "12" gives "12".
	 */
	public String jsonNullCHK(String str) {
		String value = str;

		if ("null".equals(value)) {
			value = null;
		}
		return value;

	}
}
