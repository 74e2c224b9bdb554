/*
 * Builds one page of maintenance-record detail items from a JSON response and keeps the status
 * code and paging state: whether more records remain and where the next page starts. The
 * constructor reads totalCount and lastRecordNo through getJsonData, then turns each element of
 * mainteDetailInfoList into a TaldevoMaintenanceHistoryDetail. addAll appends a later page and
 * takes over that page's paging state.
 */
package jp.ne.taldevo.framework.bean;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点検記録明細情報.
 */
public class TaldevoMaintenanceHistoryDetailList extends ArrayList<TaldevoMaintenanceHistoryDetail> implements Serializable {
	/** シリアルUID */
	private static final long serialVersionUID = -2524694241279195131L;

	/** ステータスコード */
    private String mStatusCode;

    /** 後続レコード有り */
    private boolean isExistRemainingData;

    /** 次データ */
    private int mNextStartPos;

    /**
     * コンストラクタ.
     * @param context
     * @param jsonObject
     * @param statusCode
     * @throws JSONException
     */
	public TaldevoMaintenanceHistoryDetailList(Context context, JSONObject jsonObject, String statusCode) throws JSONException {
		mStatusCode = statusCode;
		// With this status code no JSON is read at all, so the list stays empty,
		// isExistRemainingData stays false and mNextStartPos stays 0.
		if ("-4".equals(statusCode)) {
			//点検記録が存在しない
		} else {
			String totalCount = getJsonData("totalCount", jsonObject);
			String lastRecordNo = getJsonData("lastRecordNo", jsonObject);
			if (totalCount != null && lastRecordNo != null) {
				// Compares the two strings, not numbers. For example, totalCount "30" and
				// lastRecordNo "20" gives true and a next start of 21, while "30" and "30" gives
				// false.
				isExistRemainingData = !totalCount.equals(lastRecordNo);
				// Integer.valueOf throws NumberFormatException if lastRecordNo is not a decimal
				// integer, and the constructor does not catch it.
				mNextStartPos = Integer.valueOf(lastRecordNo) + 1;
			} else {
				isExistRemainingData = Boolean.FALSE;
				mNextStartPos = 0;
			}
			// org.json's getJSONArray throws JSONException when the key is missing or is not an
			// array, and the constructor passes that exception on.
			JSONArray jsonArray = jsonObject.getJSONArray("mainteDetailInfoList"); 
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject obj = jsonArray.getJSONObject(i);
				this.add(new TaldevoMaintenanceHistoryDetail(context,obj));
			}
		}
	}

	@Override
	public boolean addAll(Collection<? extends TaldevoMaintenanceHistoryDetail> collection) {
		super.addAll(collection);
		// The cast means the argument must be another TaldevoMaintenanceHistoryDetailList. Any
		// other collection throws ClassCastException after its items have already been appended.
		final TaldevoMaintenanceHistoryDetailList list = (TaldevoMaintenanceHistoryDetailList)collection;
		isExistRemainingData = list.isExistRemainingData();
		mNextStartPos = list.getNextStartPos();
		return true;
	}

	public String getStatusCode() {
		return mStatusCode;
	}

    public boolean isExistRemainingData() {
        return isExistRemainingData;
    }

    public int getNextStartPos() {
        return mNextStartPos;
    }
    
    /**
     * Returns null when the key is absent or holds JSON null. If getString fails, the stack trace
     * is printed and null is returned.
     */
    private String getJsonData(String key, JSONObject obj) {
    	String ret = null;
    	if(obj.has(key) && !obj.isNull(key)) {
			try {
				ret = obj.getString(key);
			} catch (JSONException e) {
				e.printStackTrace();
			}
    	}
    	return ret;
    }
}
