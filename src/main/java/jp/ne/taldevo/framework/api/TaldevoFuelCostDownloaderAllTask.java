/*
 * Turns the all-records fuel economy HTTP reply into a TaldevoFuelCostDownloaderAllResponse.
 * doInBackground creates a fresh response and then hands off to the base task. parseData logs the
 * headers and the body, then reads the UserNenpi_select_all object for the year offset, the
 * average and the count. parseJsonToFuelBean converts that object's data array into rows, which go
 * both into a map keyed by kyuuyu_seq and into the nenpiListNoKey field that the response then
 * references. A JSON error among the rows clears both collections and sets apiResultCode to -5.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Task that parses the UserNenpi_select_all JSON body into an
 * TaldevoFuelCostDownloaderAllResponse.
 */
public class TaldevoFuelCostDownloaderAllTask extends
		CertificationHttpTask<Void, TaldevoFuelCostDownloaderAllResponse> {

	private TaldevoFuelCostDownloaderAllResponse response;
	/**
	 * Created once for each task instance; parseJsonToFuelBean appends to it, and the response
	 * receives this same list.
	 */
	private List<TaldevoFuelCostDownloaderAllResponse.TaldevoNenpiInformation> nenpiListNoKey = new ArrayList<TaldevoFuelCostDownloaderAllResponse.TaldevoNenpiInformation>();//no key but fuel data list

	@Override
	protected TaldevoFuelCostDownloaderAllResponse doInBackground(
			ApiRequestIF... params) {
		// parseData writes into this field, so the field must exist before the base task processes
		// the reply.
		response = new TaldevoFuelCostDownloaderAllResponse();
		super.doInBackground(params);
		return response;
	}

	@Override
	protected void parseData(InputStream is) throws Exception {

		Header[] da = originalResponse.getAllHeaders();
		if (da != null) {
			for (Header dr : da) {
				LogO.t((dr.getName() + ":" + dr.getValue()));
			}
		}
		StringBuilder greenpointjson;

		greenpointjson = Utility.inputStreamToString(
				is, "UTF-8");
		String greenpointstring = greenpointjson.toString();
		LogO.t("json:" + greenpointstring);

		// A body that is not a JSON object, or one that lacks UserNenpi_select_all or any of its
		// three string fields, throws out of parseData instead of being caught here.
		JSONObject json = new JSONObject(greenpointstring);
		JSONObject nenpiSelectAll = json.getJSONObject("UserNenpi_select_all");
		if (nenpiSelectAll != null) {
			response.setYearOffset(nenpiSelectAll.getString("year_offset"));
			response.setNenpiAve(nenpiSelectAll.getString("nenpi_ave"));
			response.setNenpi_count(nenpiSelectAll.getString("nenpi_count"));
			
			// This runs after the three scalar fields are set, so they stay set even if row
			// parsing fails.
			response.setNenpiList(parseJsonToFuelBean(json));
			response.setNenpiListNoKey(nenpiListNoKey);
		}
		else{
			apiResultCode = -5;
		}
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}


	private Map<String, TaldevoFuelCostDownloaderAllResponse.TaldevoNenpiInformation> parseJsonToFuelBean(
			JSONObject jo) {

		Map<String, TaldevoFuelCostDownloaderAllResponse.TaldevoNenpiInformation> fuelInformationMap = new HashMap<String, TaldevoFuelCostDownloaderAllResponse.TaldevoNenpiInformation>();
		JSONObject nenpiSelectAll;
		try {
			// UserNenpi_select_all is read again from the root object passed in.
			nenpiSelectAll = jo.getJSONObject("UserNenpi_select_all");

			JSONArray ja = nenpiSelectAll.getJSONArray("data");
			if (ja != null) {
				int c = ja.length();
				for (int i = 0; i < c; i++) {
					// The outer response instance is required because TaldevoNenpiInformation is
					// an inner class.
					TaldevoFuelCostDownloaderAllResponse.TaldevoNenpiInformation fuelInformation = response.new TaldevoNenpiInformation();
					JSONObject nenpiRow = ja.getJSONObject(i);
					fuelInformation.setNenpi(nenpiRow.getString("nenpi"));
					fuelInformation.setKyuuyuSeq(nenpiRow.getString("kyuuyu_seq"));
					fuelInformation.setKyuuyuDate(nenpiRow.getString("kyuuyu_date"));
					fuelInformation
							.setRuisekiKyori(nenpiRow.getString("ruiseki_kyori"));
					fuelInformation.setPrevKyori(nenpiRow.getString("prev_kyori"));
					fuelInformation.setKyori(nenpiRow.getString("kyori"));
					fuelInformation.setRuisekiKyuuyuRyou(nenpiRow
							.getString("ruiseki_kyuuyu_ryou"));
					fuelInformation
							.setRuisekiCost(nenpiRow.getString("ruiseki_cost"));
					// Both collections receive each row; with kyuuyu_seq values "3", "3", "4" the
					// list holds three rows and the map two, because the second "3" row replaces
					// the first.
					nenpiListNoKey.add(fuelInformation);
					fuelInformationMap.put(fuelInformation.getKyuuyuSeq(),
							fuelInformation);
				}
			}
		} catch (JSONException e) {
			// Rows parsed before the failing row are dropped from both the list and the map, and
			// the call is marked as failed.
			LogO.w(this, LogO.exceptionToString(e));
			nenpiListNoKey.clear();
			fuelInformationMap.clear();
			apiResultCode = -5;
		}
		return fuelInformationMap;
	}



}
