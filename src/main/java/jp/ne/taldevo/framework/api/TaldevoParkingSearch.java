/*
 * Runs a parking search around a location. start builds a TaldevoParkingSearchRequest from the
 * condition given at construction or through setCondition and executes it on a
 * TaldevoParkingSearchTask. didReceiveResponse turns the parsed records into a status and a list.
 * A missing or empty list is reported as code -5 with status Empty, even when the HTTP call itself
 * worked.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoParkingRecord;
import jp.ne.taldevo.framework.bean.TaldevoParkingSearchCondition;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

public class TaldevoParkingSearch extends BaseApiManager implements ApiDelegateIF{
	
	public enum TaldevoParkingSearchStatus{
		TaldevoParkingSearchStatusError, /**< エラー */
		TaldevoParkingSearchStatusSuccess, /**< 成功 */
		TaldevoParkingSearchStatusFailed, /**< 失敗 */
		TaldevoAParkingSearchStatusLockout, /**< Lockout*/
		TaldevoParkingSearchStatusEmpty; /**< Empty*/
		
		/**
		 * These ints equal the ordinals of the constants above (0 to 4), but nothing in code ties
		 * them together, so reordering the constants needs a matching change here.
		 */
		public static final int ERROR = 0;
		public static final int SUCCESS= 1;
		public static final int FAILED= 2;
		public static final int LOCKOUT= 3;
		public static final int EMPTY= 4;
	}
	
	/**
	 * Stays null until a call returns code 0 or setResult is used; error paths leave it unchanged.
	 */
	private TaldevoParkingSearchStatus result;
	private TaldevoParkingSearchCondition condition;
	private ArrayList<TaldevoParkingRecord> parkingRecord;

	public TaldevoParkingSearch(Context context, TaldevoParkingSearchCondition condition){
		super(context);
		this.condition = condition;
	}
	
		
	/**
	 * 駐車場検索 開始
	 */
	@Override
	public void start() {
		// URL設定
		String urlStr = TaldevoApiURLManager.getUrlParkingSearch();
		// リクエスト準備
		TaldevoParkingSearchRequest request = new TaldevoParkingSearchRequest(condition);
		// No method type is set here, so the request keeps the CertificationHttpRequest default,
		// and it attaches its form body only when that default is POST.
		request.setUriString(urlStr);
		setAutoAuthenticate(true);
		task = new TaldevoParkingSearchTask();
		task.setDelegate(this);
		if(!setupManager(request)) {
			// A request refused by setupManager is reported as -3 without starting the task.
			apiResultCode = -3;
			// 内部エラー通知
			fireReceiveEvent();
			return;
		}
		task.execute(request);
	}

	/***************************************************************************************************
	 * タスク終了リスナー
	 ***************************************************************************************************/
	@Override
	public void didReceiveResponse(ApiTaskIF atif) {
		// 親クラスの処理
		super.didReceiveResponse(atif);
		
		if (authenticateConnecting)
			return;
		
		if (apiResultCode == 0 && atif instanceof TaldevoParkingSearchTask) {
			TaldevoParkingSearchTask task = (TaldevoParkingSearchTask) atif;
			TaldevoParkingSearchResponse response = (TaldevoParkingSearchResponse) task.getResponse();
			// The cast works because TaldevoParkingSearchResponse keeps its data as an ArrayList.
			parkingRecord = (ArrayList<TaldevoParkingRecord>) response.getData();
			// For example, a reply with zero records gives apiResultCode -5 and status Empty; one
			// or more records give status Success with the code left at 0.
			if (parkingRecord == null || parkingRecord.isEmpty()){
				apiResultCode = -5;
				result = TaldevoParkingSearchStatus.TaldevoParkingSearchStatusEmpty;
			}else{
				result = TaldevoParkingSearchStatus.TaldevoParkingSearchStatusSuccess;
			}
		}
		
		// 送信完了時の処理
		fireReceiveEvent();
	}
	
	public TaldevoParkingSearchStatus getResult() {
		return result;
	}
	
	public void setResult(TaldevoParkingSearchStatus result) {
		this.result = result;
	}
	
	public void setCondition(TaldevoParkingSearchCondition condition) {
		this.condition = condition;
	}

	public ArrayList<TaldevoParkingRecord> getParkingRecord() {
		// Holds the list from the last code-0 response, which may be empty after an Empty result.
		return parkingRecord;
	}
	

}
