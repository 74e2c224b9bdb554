/*
 * Runs the monthly fuel-figure download in the background and turns the JSON reply into a
 * TaldevoFuelCostMonthlyDownloaderAllResponse. doInBackground creates a fresh response before
 * delegating to CertificationHttpTask, so parseData and parseJsonToFuelBean, which both write into
 * that field, must run after it. The summary fields and the rows are both read from the
 * UserNenpi_select_monthly object of the reply. A read or JSON failure in either method sets
 * apiResultCode to -5.
 */
package jp.ne.taldevo.framework.api;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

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
 * 燃料_全月別燃費ダウンロードタスク
 */
public class TaldevoFuelCostMonthlyDownloaderAllTask extends
		CertificationHttpTask<Void, TaldevoFuelCostMonthlyDownloaderAllResponse> {

	/**
	 * Shared by doInBackground, parseData, parseJsonToFuelBean and getResponse. It is null until
	 * doInBackground runs and is replaced on every run.
	 */
	private TaldevoFuelCostMonthlyDownloaderAllResponse response = null;

	@Override
	protected TaldevoFuelCostMonthlyDownloaderAllResponse doInBackground(
			ApiRequestIF... params) {

		// Must be created before super.doInBackground, because parseData calls setters on this
		// field with no null check.
		response = new TaldevoFuelCostMonthlyDownloaderAllResponse();

		super.doInBackground(params);

		return response;
	}

	@Override
	protected void parseData(InputStream inputStream) {
		// Any read or JSON error is logged and the call is marked as failed, so a partly filled
		// response is not taken as a success.
		try{
			//レスポンスの解析
			//==========ヘッダー確認============
			Header[] allHeaders = this.originalResponse.getAllHeaders();
			// Headers are only logged and do not affect the parsed result.
			if(allHeaders != null ){
				for (Header header : allHeaders) {
					LogO.t(header.getName() + ":" + header.getValue());
				}
			}
			//==============================
			String string = Utility.inputStreamToString(inputStream, "UTF-8").toString();
			LogO.t("json:" + string);

			// Text that is not a JSON object throws JSONException here, which sets -5 before any
			// field is written.
			JSONObject rootObject = new JSONObject(string);
			
			//全月別燃費用の処理を追加
			JSONObject userNenpi = rootObject.getJSONObject("UserNenpi_select_monthly");
			//集計期間（年）
			response.setYearOffset(userNenpi.getString("year_offset"));
			
			//集計期間の平均燃費
			response.setNenpiAve(userNenpi.getString("nenpi_ave"));
			
			//データの件数
			response.setMonthly_count(userNenpi.getString("monthly_count"));

			//月別燃費情報リスト
			response.setNenpiListMonthly(parseJsonToFuelBean(rootObject));

		}catch(UnsupportedEncodingException uee){
			LogO.w(this, LogO.exceptionToString(uee));
			// -5 is the code this package uses for an unreadable reply body.
			// TaldevoFuelInformationDownloader, for example, maps -5 to an error status.
			apiResultCode = -5;
		}catch(IOException ie){
			LogO.w(this, LogO.exceptionToString(ie));
			apiResultCode = -5;
		}catch(JSONException je){
			LogO.w(this, LogO.exceptionToString(je));
			apiResultCode = -5;
		}
	}

	/**
	 * Returns null if called before doInBackground has run.
	 */
	@Override
	public ApiResponseIF getResponse() {
		return this.response;
	}

	/**
	 * Never returns null. On a JSON error, the list is emptied and the call is marked as failed.
	 */
	private List<TaldevoFuelCostMonthlyDownloaderAllResponse.TaldevoNenpiMonthlyInformation> parseJsonToFuelBean(JSONObject rootObject) {
		// Builds one row per element of the data array, in array order. For example, with three
		// objects in data, the second of which lacks "nenpi_max", getString throws on that second
		// row, clear() drops the first row, and an empty list comes back with -5 set.
		List<TaldevoFuelCostMonthlyDownloaderAllResponse.TaldevoNenpiMonthlyInformation> ret = new ArrayList<TaldevoFuelCostMonthlyDownloaderAllResponse.TaldevoNenpiMonthlyInformation>();
		
		try{
			//月別燃費情報リストの取得
			JSONObject nenpi_select_monthly = rootObject.getJSONObject("UserNenpi_select_monthly");
			JSONArray jsonfuelarray = nenpi_select_monthly.getJSONArray("data");
			if(jsonfuelarray != null){
				int len = jsonfuelarray.length();
				for(int i=0; i < len; i++){
					// The row type is an inner class of the response, so each row is created
					// through this task's current response.
					TaldevoFuelCostMonthlyDownloaderAllResponse.TaldevoNenpiMonthlyInformation fuel = response.new TaldevoNenpiMonthlyInformation();
					
					JSONObject monthlyRow = jsonfuelarray.getJSONObject(i);
					// The String overload of setMonth is chosen here, so the value is parsed as
					// yyyyMM.
					fuel.setMonth(monthlyRow.getString("month"));
					fuel.setNenpiMonthly(monthlyRow.getString("nenpi_monthly"));
					fuel.setNenpiMax(monthlyRow.getString("nenpi_max"));
					fuel.setNenpiMin(monthlyRow.getString("nenpi_min"));
					fuel.setKyori(monthlyRow.getString("kyori"));
					fuel.setKyori(monthlyRow.getString("kyori"));
					fuel.setRuisekiKyuuyuRyou(monthlyRow.getString("ruiseki_kyuuyu_ryou"));
					fuel.setRuisekiCost(monthlyRow.getString("ruiseki_cost"));

					ret.add(fuel);
				}
			}
		}catch(JSONException je){
			LogO.w(this, LogO.exceptionToString(je));
			ret.clear();
			// Sets -5 even though parseData goes on to store the emptied list.
			apiResultCode = -5;
		}
		return ret;
	}
	

}
