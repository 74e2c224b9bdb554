/*
 * Performs the detail call in the background and turns the JSON reply into a TaldevoOneToOneDtl.
 * doInBackground creates a fresh response object and then delegates to the base task, which calls
 * the overridden parseData with the body stream. parseData reads the Viewer_select object, fills
 * dtlData's fields, links and spot, and only then stores dtlData in the response. getResponse
 * hands that response to the downloader's didReceiveResponse.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoOneToOneDtl;
import jp.ne.taldevo.framework.bean.TaldevoOneToOneDtl.Links;
import jp.ne.taldevo.framework.bean.TaldevoOneToOneDtl.Spot;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * HTTP接続を行い、レスポンスの解析を行います。
 */
public class TaldevoOnetoOneDtlDownloaderTask extends
		CertificationHttpTask<Void, TaldevoOnetoOneDtlDownloaderResponse> {
	private TaldevoOnetoOneDtlDownloaderResponse response;
	/**
	 * One detail object per task instance. Links and Spot are inner classes, so both parse helpers
	 * create them through this instance.
	 */
	private TaldevoOneToOneDtl dtlData = new TaldevoOneToOneDtl();

	@Override
	protected TaldevoOnetoOneDtlDownloaderResponse doInBackground(
			ApiRequestIF... params) {
		// Created before super.doInBackground so that parseData, which runs inside that call, has
		// a response to write into.
		response = new TaldevoOnetoOneDtlDownloaderResponse();
		super.doInBackground(params);
		return response;
	}

	/*
	 * Json解析処理
	 * 
	 * 
	 */
	@Override
	protected void parseData(InputStream is) throws Exception {
		String dataString = Utility.inputStreamToString(is, charset).toString();
		JSONObject dataObjJson = new JSONObject(dataString);

		JSONObject viewerInfor = dataObjJson.getJSONObject("Viewer_select");
		if (viewerInfor == null) {
			apiResultCode = -5;
			return;
		}
		// Plain getString throws if the key is missing. That aborts parseData before
		// setMessageDtl, leaving the response's detail null.
		dtlData.setMessage_id((viewerInfor.getString("message_id")));
		dtlData.setContents_id((viewerInfor.getString("contents_id")));
		dtlData.setSeq((viewerInfor.getString("seq")));
		dtlData.setIns_timestamp(viewerInfor
				.getString("ins_timestamp"));
		dtlData.setTitle((viewerInfor.getString("title")));
		dtlData.setText((viewerInfor.getString("text")));
		// Values wrapped in jsonNullCHK become Java null when the reply carries the text null.
		dtlData.setSpot_id(jsonNullCHK(viewerInfor
				.getString("spot_id")));
		dtlData.setImage1_id(jsonNullCHK(viewerInfor
				.getString("image1_id")));
		dtlData.setImage1_caption(jsonNullCHK(viewerInfor
				.getString("image1_caption")));
		dtlData.setImage2_id(jsonNullCHK(viewerInfor
				.getString("image2_id")));
		dtlData.setImage2_caption(jsonNullCHK(viewerInfor
				.getString("image2_caption")));
		
		// Links and spot are parsed again from the top-level object, and each helper catches its
		// own JSON errors. A bad links or spot section therefore yields a short list or a partly
		// filled Spot instead of aborting the parse.
		dtlData.setLinks_t(parseJsonTolinksBean(dataObjJson));
		dtlData.setMessage_kbn(jsonNullCHK(viewerInfor.getString("message_kbn")));
		dtlData.setMessage_kbn_name(viewerInfor.getString("message_kbn_name"));
		dtlData.setSpot(parseJsonSpotBean(dataObjJson));

		
		// Reached only if every required field above was read without error.
		response.setMessageDtl(dtlData);
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	/**
	 * Returns Links built from Viewer_select.links in array order. On a JSON error the links
	 * gathered so far are kept and the error is logged.
	 */
	private List<Links> parseJsonTolinksBean(JSONObject viewerData) {
		List<TaldevoOneToOneDtl.Links> links_t = new ArrayList<TaldevoOneToOneDtl.Links>();
		
		try {
			//links生成及び取得
			JSONObject viewerInfor = viewerData.getJSONObject("Viewer_select");
			JSONArray links = viewerInfor.getJSONArray("links");

			if (links == null) {
				apiResultCode = -5;
				return links_t;
			}
			if ( links !=null){
				int count = links.length();
				// For an array of two objects, two Links are added. Each entry must have a url,
				// while url_caption and url_attrib pass through jsonNullCHK.
				for (int i = 0; i < count; i++) {
					Links link = dtlData.new Links();
					//link配列の下位のデータをJSONObjectで取得
					JSONObject object = links.getJSONObject(i);
					
					link.setUrl(object.getString("url"));
					link.setUrl_caption(jsonNullCHK(object.getString("url_caption")));
					link.setUrl_attrib(jsonNullCHK(object.getString("url_attrib")));
					links_t.add(link);
				}
			}
			
			
		} catch (JSONException e) {
			LogO.w(this, LogO.exceptionToString(e));
		}
		
		return links_t;
	}

	/**
	 * Always returns a Spot. Fields set before a JSON error keep their values: a missing zipcode,
	 * for example, leaves zipcode and every field after it unset.
	 */
	private Spot parseJsonSpotBean(JSONObject viewerData) {
		Spot spots = dtlData.new Spot();
		try {
			// spot生成及び取得
			JSONObject viewerInfor = viewerData.getJSONObject("Viewer_select");
			JSONObject  spot = viewerInfor.getJSONObject("spot");

			//spotに関連する各データを取得
			spots.setSpot_id(spot.getString("spot_id"));
			spots.setKanjiname(jsonNullCHK(spot.getString("kanjiname")));
			spots.setZipcode(jsonNullCHK(spot.getString("zipcode")));
			spots.setAddrs(jsonNullCHK(spot.getString("addrs")));
			spots.setPhone(jsonNullCHK(spot.getString("phone")));
			spots.setLocation_x(jsonNullCHK(spot.getString("location_x")));
			spots.setLocation_y(jsonNullCHK(spot.getString("location_y")));
			spots.setConetent(jsonNullCHK(spot.getString("content")));
			spots.setImage1_id(jsonNullCHK(spot.getString("image1_id")));
			spots.setImage2_id(jsonNullCHK(spot.getString("image2_id")));
			spots.setLink_name(jsonNullCHK(spot.getString("link_name")));
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return spots;
	}


	
	/**
	 * Maps the exact text "null" to Java null and returns any other value unchanged, including
	 * null itself. For example, "null" gives null and "12" gives "12".
	 */
	public String jsonNullCHK(String str) {
		
		String value = null;
		value = "null".equals(str)? null:str;
		return value;
		
	}
}
