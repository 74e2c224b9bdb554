/*
 * Fetches a user's refuelling records over an authenticated request and turns the JSON reply into
 * a count plus a list of TaldevoFuelInformation beans. doInBackground creates a fresh response
 * object, lets the base task run the request, and returns that object. parseData fills the object
 * from the UserKyuuyu_select part of the body and hands each record of its data array to
 * parseJsonToFuelBean. Parse problems in the list builder are reported through the inherited
 * apiResultCode, set to -5, rather than by throwing.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoFuelInformation;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * ユーザ給油情報取得
 */
public class TaldevoFuelInformationDownloaderTask extends CertificationHttpTask<Void, TaldevoFuelInformationDownloaderResponse>{


	/** responseデータ */
	private TaldevoFuelInformationDownloaderResponse responses;

	@Override
	protected TaldevoFuelInformationDownloaderResponse doInBackground(
			ApiRequestIF... request) {
		// Created before the base request runs because parseData writes into this field; a new
		// instance per call keeps results from an earlier run out of this one.
		responses = new TaldevoFuelInformationDownloaderResponse();
		super.doInBackground(request);
		// 結果を格納済みのResponsを返す
		return responses;
	}

	@Override
	protected void parseData(InputStream responseBodyStream) throws Exception {
		// charset is inherited from the base task, so the body is decoded with whatever encoding
		// it holds there.
		String data = Utility.inputStreamToString(responseBodyStream, charset).toString();

		JSONObject jsonObject = new JSONObject(data);
		// With org.json, getJSONObject throws JSONException when the key is missing or not an
		// object, and that exception leaves parseData before the count or list is set.
		JSONObject results = jsonObject.getJSONObject("UserKyuuyu_select");

		if(results != null){
			// 給油件数をセット
			responses.setKyuuyuCount(results.getString("kyuuyu_count"));
			// 給油情報リストのセット
			responses.setFuelList(parseJsonToFuelBean(jsonObject));
		}else{
			super.apiResultCode = -5;
		}

	}

	@Override
	public ApiResponseIF getResponse() {
		return responses;
	}

	/**
	 * 自プラ用セット処理
	 * @param jsonObject
	 * @return list
	 */
	private  List<TaldevoFuelInformation> parseJsonToFuelBean(JSONObject jsonObject){
		// Never returns null. If a JSONException occurs on any record, the list is emptied and
		// the call is marked as failed.
		List<TaldevoFuelInformation> list = new ArrayList<TaldevoFuelInformation>();
		try {
   		 	// The root object is passed in, so the UserKyuuyu_select object is looked up again
   		 	// here before its data array is read.
   		 	JSONObject obj = jsonObject.getJSONObject("UserKyuuyu_select");
			JSONArray jsonArray = obj.getJSONArray("data");
			if(jsonArray != null){
				// 要素数
				int jsonLength = jsonArray.length();


				// 要素数分ループ
				for(int i = 0; i < jsonLength; i++){
					TaldevoFuelInformation fuelInformation = new TaldevoFuelInformation();

					// json配列から要素を取得
					JSONObject jsonWork = jsonArray.getJSONObject(i);

					// 給油データセット
					fuelInformation.setKyuuyuSeq(jsonWork.getString("kyuuyu_seq"));
					fuelInformation.setKyuuyuDate(jsonWork.getString("kyuuyu_date"));
					fuelInformation.setRuisekiKyori(jsonWork.getString("ruiseki_kyori"));
					// 給油量がnullだったときの処理
					if(!jsonWork.getString("kyuuyu_ryou").equals("null")){
						// With org.json, getString on a JSON null yields the text "null", which is
						// what the check above compares against; such a record leaves kyuuyuRyou
						// unset on the bean.
						fuelInformation.setKyuuyuRyou(jsonWork.getString("kyuuyu_ryou"));
					}
					fuelInformation.setMemoCont(jsonWork.getString("memo_cont"));
					fuelInformation.setGasType(jsonWork.getString("gas_type"));
					fuelInformation.setMantanFlg(jsonWork.getString("mantan_flg"));
					fuelInformation.setPrevFlg(jsonWork.getString("no_prev_flg"));
					// 給油料金がnullだったときの処理
					if(!jsonWork.getString("cost").equals("null")){
						fuelInformation.setCost(jsonWork.getString("cost"));
					}else{
						// Unlike quantity and point code, a null cost is stored as "0", so cost is
						// always set on the bean.
						fuelInformation.setCost("0");
					}
					// 地点コードがnullだったときの処理
					if(!jsonWork.getString("point_num").equals("null")){
						fuelInformation.setPointNum(jsonWork.getString("point_num"));
					}

					fuelInformation.setPlaceKbn(jsonWork.getString("place_kbn"));
					fuelInformation.setPointName(jsonWork.getString("point_name"));

					// occurrence_seq is the only optional key here. getString and getInt throw on
					// any other missing key, which fails the whole list.
					if(jsonWork.has("occurrence_seq")){
						// getInt throws if the value is present but not numeric, which also fails
						// the whole list.
						fuelInformation.setOccurrenceSeq(jsonWork.getInt("occurrence_seq"));
					}
					fuelInformation.setOccurrenceName(jsonWork.getString("occurrence_name"));

					// Only the exact text "1" counts as true; "0", "null" or any other value gives
					// false.
					fuelInformation.setTriplogFlg(jsonWork.getString("triplog_flg").equals("1"));

					fuelInformation.setLocation(jsonWork.getString("location"));

					list.add(fuelInformation);
				}
			}
		} catch (JSONException e) {
			LogO.w(this, LogO.exceptionToString(e));
			// Records added before the failing one are discarded, so callers see either every
			// record or none.
			list.clear();
			super.apiResultCode = -5;
		}

		return list;
	}
}
