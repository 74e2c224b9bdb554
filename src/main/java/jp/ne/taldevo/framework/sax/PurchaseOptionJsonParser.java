/*
 * Turns JSON response objects into beans: a list of usufruct entries, a list of extend entries and
 * one total object. Each method reads one key from the object it is given, copies selected string
 * fields into new beans, and logs a JSONException instead of throwing it. The result built up to
 * the failure is returned. The three methods share no state, so they can be called in any order
 * and on different objects.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.PurchaseOptionManagerExtendData;
import jp.ne.taldevo.framework.bean.PurchaseOptionManagerTotalData;
import jp.ne.taldevo.framework.bean.PurchaseOptionManagerUsufructData;
import jp.ne.taldevo.framework.util.LogO;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 利用権情報取得API、トータル利用回数取得APIのJSONデータをパースするJsonParserクラス
 */
public class PurchaseOptionJsonParser {

    /**
     * JSON key names; MONTH is used both for extend entries and for the total object.
     */
    private final String AVAILBLE = "available";
    private final String AVAILBLE_DATE = "available_date";
    private final String ID = "id";
    private final String MONTH = "month";
    private final String COUNT = "count";
    private final String START_DATE = "start_date";
    private final String DISABLE_REASON = "disable_reason";
    private final String USUFRUCT = "usufruct";
    private final String EXTEND = "extend";
    private final String TOTAL = "total";

    /**
     * 利用権情報取得：usufruct
     */
    public List<PurchaseOptionManagerUsufructData> parseJsonToUsufructBean(JSONObject object) {

        // Returned even when parsing fails, so callers get an empty or partial list, never null.
        List<PurchaseOptionManagerUsufructData> list = new ArrayList<PurchaseOptionManagerUsufructData>();
        try {

            // With org.json a missing usufruct key throws JSONException, which is caught below and
            // yields an empty list.
            JSONArray usufructList = object.getJSONArray(USUFRUCT);

            if (usufructList != null) {

                for (int i = 0; i < usufructList.length(); i++) {

                    PurchaseOptionManagerUsufructData listData = new PurchaseOptionManagerUsufructData();
                    JSONObject list_usufructData = usufructList.getJSONObject(i);

                    // 存在するキーのみ設定する
                    for (int j = 0; j < list_usufructData.names().length(); j++) {

                        // 利用権ステータスチェック
                        if (AVAILBLE.equals(list_usufructData.names().getString(j))) {
                            // getString is called only for a name already found in the entry, so
                            // these reads cannot fail on a missing key; each array element becomes
                            // one bean even if it holds none of the four keys.
                            listData.setAvailable(list_usufructData.getString(AVAILBLE));
                        }
                        // 利用権有効期限チェック
                        if (AVAILBLE_DATE.equals(list_usufructData.names().getString(j))) {
                            listData.setAvailable_date(list_usufructData.getString(AVAILBLE_DATE));
                        }

                        // 利用権開始日
                        if (START_DATE.equals(list_usufructData.names().getString(j))) {
                            listData.setStart_date(list_usufructData.getString(START_DATE));
                        }

                        // 利用権無効理由
                        if (DISABLE_REASON.equals(list_usufructData.names().getString(j))) {
                            listData.setDisable_reason(list_usufructData.getString(DISABLE_REASON));
                        }
                    }
                    // リスト追加
                    list.add(listData);
                }
            }
        } catch (JSONException e) {
            // Entries parsed before the exception stay in the list; if the third array element is
            // not an object, the list holds two beans.
            LogO.w(this, LogO.exceptionToString(e));
        }
        return list;
    }

    /**
     * 利用権情報取得：extend
     */
    public List<PurchaseOptionManagerExtendData> parseJsonToExtendBean(JSONObject object) {

        // Same contract as the usufruct list: empty or partial on failure, never null.
        List<PurchaseOptionManagerExtendData> list = new ArrayList<PurchaseOptionManagerExtendData>();

        try {

            JSONArray usufructList = object.getJSONArray(EXTEND);

            if (usufructList != null) {

                for (int i = 0; i < usufructList.length(); i++) {

                    PurchaseOptionManagerExtendData listData = new PurchaseOptionManagerExtendData();
                    JSONObject list_extendData = usufructList.getJSONObject(i);

                    // id and month are read without a presence check, so an entry missing either
                    // throws, dropping it and every entry after it; with four entries and the
                    // second lacking month, only the first is returned.
                    listData.setId(list_extendData.getString(ID));
                    listData.setMonth(list_extendData.getString(MONTH));

                    list.add(listData);
                }
            }
        } catch (JSONException e) {
            LogO.w(this, LogO.exceptionToString(e));
        }
        return list;
    }

    /**
     * トータル利用回数取得：total
     */
    public PurchaseOptionManagerTotalData parseJsonToTotalBean(JSONObject object) {

        PurchaseOptionManagerTotalData total = new PurchaseOptionManagerTotalData();
        JSONObject totalList;
        try {

            // isNull is true for a missing key or a JSON null, and in both cases an empty bean is
            // returned.
            if (!object.isNull(TOTAL)) {
                totalList = object.getJSONObject(TOTAL);

                for (int i = 0; i < totalList.names().length(); i++) {
                    // 最大利用回数
                    if (COUNT.equals(totalList.names().getString(i))) {
                        // count and month are set only when present in total; an absent key leaves
                        // that field at the bean's default.
                        total.setCount(totalList.getString(COUNT));
                    }

                    // 最大累計月数
                    if (MONTH.equals(totalList.names().getString(i))) {
                        total.setMonth(totalList.getString(MONTH));
                    }
                }
            }
        } catch (JSONException e) {
            LogO.w(this, LogO.exceptionToString(e));

        }
        // Always a non-null bean, even after a logged exception.
        return total;
    }
}
