package jp.ne.taldevo.framework.bean;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 点検記録リスト取得結果.
 *
 */
public class TaldevoMaintenanceHistoryList extends ArrayList<TaldevoMaintenanceHistory> implements Serializable {
    /** シリアルUID */
    private static final long serialVersionUID = -3121521800475307706L;

    /** 後続レコード有り */
    private boolean isExistRemainingData;

    /** 次データ */
    private int mNextStartPos;

    /**
     * コンストラクタ.
     * @param context
     * @param jsonObject
     * @throws JSONException
     */
    public TaldevoMaintenanceHistoryList(Context context, JSONObject jsonObject) throws JSONException {
		// A missing or JSON-null paging key gives null, and then the else branch applies.
		String totalCount = getJsonData("totalCount", jsonObject);
		String lastRecordNo = getJsonData("lastRecordNo", jsonObject);
		if (totalCount != null && lastRecordNo != null) {
			// The values are compared as text. For example, total "20" with last "10" means more
			// remain.
			isExistRemainingData = !totalCount.equals(lastRecordNo);
			// A last record number of "10" gives a next start position of 11. A non-numeric value
			// throws NumberFormatException.
			mNextStartPos = Integer.valueOf(lastRecordNo) + 1;
		} else {
			isExistRemainingData = Boolean.FALSE;
			mNextStartPos = 0;
		}
		// The array is required. A missing key throws JSONException.
		JSONArray jsonArray = jsonObject.getJSONArray("mainteInfoList"); 
		for (int i = 0; i < jsonArray.length(); i++) {
			JSONObject obj = jsonArray.getJSONObject(i);
			this.add(new TaldevoMaintenanceHistory(context, obj));
		}
    }

    /**
     * The cast means only another TaldevoMaintenanceHistoryList may be passed; anything else
     * throws ClassCastException after its items are appended. Paging state is overwritten with the
     * appended page's, and the method always returns true.
     */
    @Override
    public boolean addAll(Collection<? extends TaldevoMaintenanceHistory> list) {
    	super.addAll(list);
        final TaldevoMaintenanceHistoryList listData = (TaldevoMaintenanceHistoryList)list;
        isExistRemainingData = listData.isExistRemainingData();
        mNextStartPos = listData.getNextStartPos();
		return true;
    }

    /**
     * コンストラクタ 後続データあり
     * @param loaded
     * @param nextPage
     */
    public TaldevoMaintenanceHistoryList(TaldevoMaintenanceHistoryList loaded, TaldevoMaintenanceHistoryList nextPage) {
        // Each call goes through the addAll override, so paging state is already taken from nextPage
        // after the second call. The two assignments below set the same values again.
        this.addAll(loaded);
        this.addAll(nextPage);
        isExistRemainingData = nextPage.isExistRemainingData();
        mNextStartPos = nextPage.getNextStartPos();
    }

    public boolean isExistRemainingData() {
        return isExistRemainingData;
    }

    public int getNextStartPos() {
        return mNextStartPos;
    }
    
    /**
     * Returns null for an absent or JSON-null key. A conversion failure is logged and also gives
     * null.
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
