/*
 * Downloads the maintenance history and turns the JSON reply into a history list. doInBackground
 * makes a fresh response holder and lets the base class run the request. parseData then fills that
 * holder through parse, which builds a list only when the "resultCode" field equals "0". A null
 * body sets apiResultCode to -7 instead.
 */
package jp.ne.taldevo.framework.api.MaintenanceHistory;

import java.io.InputStream;

import jp.ne.taldevo.framework.api.abstracts.NoAuthBaseApiManager;
import jp.ne.taldevo.framework.bean.TaldevoMaintenanceHistoryList;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * メンテナンス履歴ダウンロード通信タスククラス
 * 
 */
class TaldevoMaintenanceHistoryDownloaderTask extends
		CertificationHttpTask<Void, TaldevoMaintenanceHistoryDownloaderResponse> {

	private TaldevoMaintenanceHistoryDownloaderResponse response;

	@Override
	protected TaldevoMaintenanceHistoryDownloaderResponse doInBackground( ApiRequestIF... params) {
		// A new holder is made on every run before the base class is called, so parseData and
		// getResponse use this run's holder and not an earlier one.
		response = new TaldevoMaintenanceHistoryDownloaderResponse();
		// メンテナンス履歴ダウンロード機能実行
		super.doInBackground(params);
		return response;
	}

	/**
	 * HTTPのボディ情報解析
	 * 
	 */
	@Override
	protected void parseData( InputStream body) throws Exception {
		if (body == null) {
			// A missing body is reported only through this code and a log line, and the holder
			// keeps a null list.
			apiResultCode = -7;
			LogO.t(this, "HTTPレスポンスなしエラー");
			return;
		}
		// メンテナンス履歴解析
		TaldevoMaintenanceHistoryList maintenanceHistoryList = parse(body);

		response.setResponse( maintenanceHistoryList);
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
	
	/**
	 * レスポンスのJSONを解析する
	 * @param body
	 * @return TaldevoMaintenanceHistoryList
	 */
	protected TaldevoMaintenanceHistoryList parse( InputStream body) throws Exception {
		
		if( body != null) {
			// 入力ストリームからJSONObjectを生成
			String responseJSON = Utility.inputStreamToString( body, charset).toString();
			
			// An empty body returns null before JSONObject is built, so it raises no
			// JSONException. Non-empty text that is not valid JSON still throws out of parse.
			if( responseJSON.isEmpty()) {
				return null;
			}
			
			JSONObject rootObj = new JSONObject( responseJSON);
			
			String resultCode = getJsonData("resultCode", rootObj);
			if( resultCode == null ){
				return null;
			} else if( !("0".equals( resultCode))){
				return null;
			}
			return new TaldevoMaintenanceHistoryList( NoAuthBaseApiManager.getApplicationContext(), rootObj);
		}
		
		return null;
		
	}
	
	/**
	 * jsonDataからのデータ取得
	 * 
	 * @return jsonObjectから取り出した文字列
	 */
	private String getJsonData( String key, JSONObject json) {
		// Returns null when the key is absent, holds JSON null, or getString throws, so callers
		// only need a null check.
		if (json.has(key) && false == json.isNull(key)) {
			try {
				return json.getString(key);
			} catch (JSONException e) {
				e.printStackTrace();
				return null;
			}
		} else {
			return null;
		}
	}

}
