/*
 * Parses the history-reference JSON body into a RoadHintsSearchInfo and stores it, together with
 * the history status, in a RoadHintsHistoryReferenceResponse. doInBackground creates that response
 * before the parent's processing, so parseData has an object to fill when it runs. parseData first
 * lets the parent parse, then reads history_status and the search_point array. Each search point
 * becomes a RoadHintsPoiInfo holding its kind and a list of PoiInfo, and each POI may carry
 * coupons and one news item with image sub-entries. Keys checked with isNull are optional and
 * leave bean defaults; the others are required, and a missing one raises JSONException out of
 * parseData.
 */
package jp.ne.taldevo.framework.api.coupon;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.CouponInfo;
import jp.ne.taldevo.framework.bean.PoiInfo;
import jp.ne.taldevo.framework.bean.PoiNewsInfo;
import jp.ne.taldevo.framework.bean.PoiNewsSub;
import jp.ne.taldevo.framework.bean.RoadHintsPoiInfo;
import jp.ne.taldevo.framework.bean.RoadHintsSearchInfo;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 寄り道履歴参照タスククラス<br/>
 * 
 */
public class RoadHintsHistoryReferenceTask extends CertificationHttpTask<Void, RoadHintsHistoryReferenceResponse> {

    /** 画像無し */
    public static final int NO_ANY_IMAGE = -1;

    /**
     * Replaced at the start of each doInBackground run; parseData fills it and getResponse returns
     * it.
     */
    private RoadHintsHistoryReferenceResponse response;

    /**
     * Created in parseData whenever the body is non-null, and handed to the response at the end of
     * the parse.
     */
    private RoadHintsSearchInfo road_hints_search_info = null;
    /**
     * Null unless search_point is present; a null here ends up as a null list in the search info.
     */
    private List<RoadHintsPoiInfo> road_hints_poi_info = null;
    /**
     * Reassigned for each search point, so after parsing it holds only the last point's POI list.
     */
    private List<PoiInfo> poi_info = null;

    /**
     * 寄り道履歴参照処理<br/>
     * このメソッドは直接コールしてはいけません。execute()経由で実行してください。<br/>
     * 
     * @param params
     *            リクエスト
     * @return response
     */
    @Override
    protected RoadHintsHistoryReferenceResponse doInBackground(ApiRequestIF... params) {
        // response初期化
        response = new RoadHintsHistoryReferenceResponse();
        // 親クラスのdoInBackground呼び出し
        super.doInBackground(params);
        // Returns the object filled during the parent's processing; the parent's return value is
        // not used.
        return response;
    }

    /**
     * 寄り道履歴データ解析<br/>
     * このメソッドは直接コールしてはいけません。実行メソッド経由で非同期に実行してください。<br/>
     * 
     * @param result
     *            レスポンスデータ
     */
    @Override
    protected void parseData(InputStream result) throws Exception {
        // 親クラスのパースをコール
        super.parseData(result);

        // データ取得
        if (result != null) {
            // JSONに変換
            String jsonData = Utility.inputStreamToString(result, this.charset).toString();

            // Throws JSONException if the body is not a JSON object; nothing here catches it.
            JSONObject json = new JSONObject(jsonData);
            // A placeholder that is replaced by the search_point array when that key exists.
            JSONArray jsonAr = new JSONArray();

            /** 履歴ステータスがあるか判断 */
            if (json.has("history_status")) {
                // 履歴ステータス取得
                response.setHistory_status(json.getString("history_status"));
            } else {
                // A missing history_status is stored as "0", so after a parse of a body the
                // response never holds null here.
                response.setHistory_status("0");
            }
            // This initial list is never stored, because each search point below gets its own
            // list.
            poi_info = new ArrayList<PoiInfo>();
            // Created even when search_point is absent, so the response always gets a search info
            // once there is a body.
            road_hints_search_info = new RoadHintsSearchInfo();

            /**
             * 寄り道サーチポイント
             * **/
            if (json.has("search_point")) {
                // Throws JSONException if search_point is present but is not an array.
                jsonAr = json.getJSONArray("search_point");
                road_hints_poi_info = new ArrayList<RoadHintsPoiInfo>();

                // Each element is one search point; for example, two elements yield two
                // RoadHintsPoiInfo entries in the same order.
                for (int i = 0; i < jsonAr.length(); i++) {
                    // A fresh list for each search point keeps POIs from being shared between
                    // points.
                    poi_info = new ArrayList<PoiInfo>();
                    JSONObject poi_obj = jsonAr.getJSONObject(i);
                    RoadHintsPoiInfo poi_info_bean = new RoadHintsPoiInfo();

                    /** 寄り道サーチPOI種別 */
                    poi_info_bean.setSearch_point_kind(poi_obj.getString("search_point_kind").toString());

                    JSONArray poi_ar = new JSONArray();
                    // poi is required in every search point; without it the whole parse fails.
                    poi_ar = poi_obj.getJSONArray("poi");
                    // Each element becomes one PoiInfo, appended in array order.
                    for (int k = 0; k < poi_ar.length(); k++) {
                        JSONObject poiObj = new JSONObject();
                        PoiInfo poi = new PoiInfo();
                        poiObj = poi_ar.getJSONObject(k);
                        // POI
                        poi.setPoi_id(poiObj.getInt("poi_id"));
                        // Every getString without an isNull guard marks a required key; a missing
                        // key throws and aborts the whole parse, not only this POI.
                        poi.setPoi_name(poiObj.getString("poi_name").toString());
                        poi.setPoi_name_tts(poiObj.getString("poi_name_tts").toString());
                        poi.setGroup(poiObj.getString("group").toString());
                        poi.setTel(poiObj.getString("tel").toString());
                        poi.setAddress(poiObj.getString("address").toString());
                        poi.setLat(poiObj.getString("lat").toString());
                        poi.setLon(poiObj.getString("lon").toString());
                        poi.setRoad_kind(poiObj.getString("road_kind").toString());
                        poi.setLocation(poiObj.getString("location").toString());
                        poi.setOpen_lunch_weekday(poiObj.getString("open_lunch_weekday").toString());
                        poi.setOpen_lunch_weekend(poiObj.getString("open_lunch_weekend").toString());
                        poi.setClosed_lunch_weekday(poiObj.getString("closed_lunch_weekday").toString());
                        poi.setClosed_lunch_weekend(poiObj.getString("closed_lunch_weekend").toString());
                        poi.setOpen_dinner_weekday(poiObj.getString("open_dinner_weekday").toString());
                        poi.setOpen_dinner_weekend(poiObj.getString("open_dinner_weekend").toString());
                        poi.setClosed_dinner_weekday(poiObj.getString("closed_dinner_weekday").toString());
                        poi.setClosed_dinner_weekend(poiObj.getString("closed_dinner_weekend").toString());
                        // isNull is true both for a missing key and for JSON null, so in either
                        // case the setter is skipped and the bean keeps its default.
                        if (!poiObj.isNull("closed")) {
                            poi.setClosed(poiObj.getString("closed").toString());
                        }
                        if (!poiObj.isNull("url")) {
                            poi.setUrl(poiObj.getString("url").toString());
                        }
                        if (!poiObj.isNull("url_description")) {
                            poi.setUrl_description(poiObj.getString("url_description").toString());
                        }
                        poi.setGenre_name(poiObj.getString("genre_name").toString());
                        poi.setPoi_text(poiObj.getString("poi_text").toString());
                        poi.setAverage_cost_lunch_high(poiObj.getString("average_cost_lunch_high").toString());
                        poi.setAverage_cost_lunch_low(poiObj.getString("average_cost_lunch_low").toString());
                        poi.setAverage_cost_dinner_high(poiObj.getString("average_cost_dinner_high").toString());
                        poi.setAverage_cost_dinner_low(poiObj.getString("average_cost_dinner_low").toString());
                        // card_kind, smoking_kind, parking_kind, distance and priority are
                        // required numbers.
                        poi.setCard_kind(poiObj.getInt("card_kind"));
                        poi.setSmoking_kind(poiObj.getInt("smoking_kind"));
                        poi.setSpace_equip(poiObj.getString("space_equip").toString());
                        poi.setParking_kind(poiObj.getInt("parking_kind"));
                        poi.setParking_info(poiObj.getString("parking_info").toString());
                        // remarks has no isNull guard, so it is required like the other plain
                        // getString keys.
                        poi.setRemarks(poiObj.getString("remarks"));
                        poi.setDistance(poiObj.getInt("distance"));
                        poi.setPriority(poiObj.getInt("priority"));
                        poi.setValue(poiObj.getString("value").toString());
                        // The route length, mesh and send date are optional and are set only when
                        // present and not null.
                        if (!poiObj.isNull("rte_leng")) {
                            poi.setRte_leng(poiObj.getInt("rte_leng"));
                        }
                        if (!poiObj.isNull("poi_mesh")) {
                            poi.setPoi_mesh(poiObj.getInt("poi_mesh"));
                        }
                        if (!poiObj.isNull("poi_send_date")) {
                            poi.setPoi_send_date(poiObj.getString("poi_send_date"));
                        }
                        // A present coupon key must hold an array; otherwise getJSONArray throws.
                        if (!poiObj.isNull("coupon")) { // クーポンオブジェクトnullチェック
                            JSONArray coupon_ar = new JSONArray();
                            coupon_ar = poiObj.getJSONArray("coupon");
                            // Built per POI and attached only when the coupon key is present.
                            List<CouponInfo> couponItemList = new ArrayList<CouponInfo>();
                            for (int j = 0; j < coupon_ar.length(); j++) {
                                JSONObject couponObj = new JSONObject();
                                couponObj = coupon_ar.getJSONObject(j);
                                CouponInfo item = new CouponInfo(); // 販促データ
                                // クーポンデータ
                                item.setCoupon_id(couponObj.getInt("coupon_id"));
                                item.setCoupon_title(couponObj.getString("coupon_title")
                                        .toString());
                                item.setCoupon_text(couponObj.getString("coupon_text").toString());
                                item.setCoupon_image_id(couponObj.getInt("coupon_image_id"));

                                /** 任意画像があるかチェック **/
                                item.setCoupon_any_image_id(NO_ANY_IMAGE);
                                if (!couponObj.isNull("coupon_any_image_id")) {
                                    item.setCoupon_any_image_id(couponObj.getInt("coupon_any_image_id"));
                                }

                                item.setCoupon_use_condition(couponObj.getString("coupon_use_condition")
                                        .toString());
                                item.setCoupon_show_condition(couponObj.getString("coupon_show_condition")
                                        .toString());
                                item.setCoupon_begin(couponObj.getString("coupon_begin").toString());
                                item.setCoupon_end(couponObj.getString("coupon_end").toString());
                                // Coupons keep their array order.
                                couponItemList.add(item);
                            }
                            // Without a coupon key, setCoupon_info is never called and the POI
                            // keeps its default value.
                            poi.setCoupon_info(couponItemList); // クーポンがある場合
                        }

                        /** 店舗ニュースデータ */
                        if (!poiObj.isNull("poi_news")) { // 店舗ニュースオブジェクトnullチェック
                            // poi_news is a single object, not an array, despite the variable's
                            // name.
                            JSONObject poi_news_ar = new JSONObject();
                            poi_news_ar = poiObj.getJSONObject("poi_news");

                            PoiNewsInfo news = new PoiNewsInfo();
                            // id, title, text and start/end dates are required; kind, expiry date,
                            // URL and URL description are optional.
                            news.setPoi_news_id(poi_news_ar.getInt("poi_news_id"));
                            news.setPoi_news_title(poi_news_ar.getString("poi_news_title").toString());
                            news.setPoi_news_text(poi_news_ar.getString("poi_news_text").toString());
                            if (!poi_news_ar.isNull("poi_news_kind")) {
                                news.setPoi_news_kind(poi_news_ar.getInt("poi_news_kind"));
                            }
                            news.setPoi_news_start_date(poi_news_ar.getString("poi_news_start_date").toString());
                            news.setPoi_news_end_date(poi_news_ar.getString("poi_news_end_date").toString());
                            if (!poi_news_ar.isNull("poi_news_expire_date")) {
                                news.setPoi_news_expire_date(poi_news_ar.getString("poi_news_expire_date").toString());
                            }
                            // The group id is always set to 0 here and is not read from the body.
                            news.setPoi_news_group_id(0);
                            if (!poi_news_ar.isNull("poi_news_url")) {
                                news.setPoi_news_url(poi_news_ar.getString("poi_news_url").toString());
                            }
                            if (!poi_news_ar.isNull("poi_news_url_description")) {
                                news.setPoi_news_url_description(poi_news_ar.getString("poi_news_url_description")
                                        .toString());
                            }
                            // Only a present, non-null poi_news_sub sets the sub list; otherwise
                            // the news keeps its default.
                            if (!poi_news_ar.isNull("poi_news_sub")) {
                                JSONArray poi_news_sub_ar = new JSONArray();
                                List<PoiNewsSub> newsNewsSubItemList = new ArrayList<PoiNewsSub>();
                                // JSON errors inside this block are caught, so a malformed
                                // poi_news_sub falls back to an entry with image id "-1" instead
                                // of aborting the parse.
                                try {
                                    poi_news_sub_ar = poi_news_ar.getJSONArray("poi_news_sub");
                                    JSONObject poi_news_sub_obj = new JSONObject();
                                    PoiNewsSub newsNews_Sub_Item = new PoiNewsSub();

                                    // 配列が空の場合は画像IDは存在しないため-1を設定して返す
                                    if (poi_news_sub_ar.length() == 0) {
                                        newsNews_Sub_Item.setPoi_news_image_id("-1");
                                        newsNewsSubItemList.add(newsNews_Sub_Item);
                                    }

                                    // For n elements, the list gets n entries in order, each
                                    // holding its poi_news_image_id as text.
                                    for (int j = 0; j < poi_news_sub_ar.length(); j++) {

                                        newsNews_Sub_Item = new PoiNewsSub();
                                        poi_news_sub_obj = poi_news_sub_ar.getJSONObject(j);
                                        newsNews_Sub_Item.setPoi_news_image_id(poi_news_sub_obj.getString("poi_news_image_id").toString()); // 画像ID取得
                                        newsNewsSubItemList.add(newsNews_Sub_Item);
                                    }
                                    news.setPoi_news_sub(newsNewsSubItemList);
                                } catch (JSONException e) {
                                    // The list was created before the try, so entries added before
                                    // a failure stay and the "-1" entry is appended after them;
                                    // for example, a failure at index 2 of 3 gives the first two
                                    // ids plus "-1".
                                    PoiNewsSub newsNews_Sub_Item = new PoiNewsSub();

                                    // 例外処理が生じたら(画像IDは存在しないため)-1を設定して返す
                                    newsNews_Sub_Item.setPoi_news_image_id("-1");
                                    newsNewsSubItemList.add(newsNews_Sub_Item);
                                    news.setPoi_news_sub(newsNewsSubItemList);
                                }
                            }
                            // The news item is attached only when poi_news is present and not
                            // null.
                            poi.setPoi_news_info(news); // 店舗ニュースデータを設定
                        }
                        // Added only after all its required keys parsed, since any throw above
                        // leaves this POI out along with the rest of the parse.
                        poi_info.add(poi);
                    }

                    // Attaches this search point's own list, built fresh for this point.
                    poi_info_bean.setPoi_info(poi_info);
                    // Search points keep their array order.
                    road_hints_poi_info.add(poi_info_bean);
                }
            }
            // When search_point is absent, this stores the field's null list.
            road_hints_search_info.setRoad_hints_poi_info(road_hints_poi_info);

            // Runs only for a non-null body; with a null body the response keeps null search info
            // and a null history status.
            response.setRoad_hints_serch_info(road_hints_search_info);
        }
    }

    /**
     * レスポンスを返します。(継承元のabstractメソッドをオーバーライド)
     * 
     * @return レスポンスクラス
     */
    @Override
    public ApiResponseIF getResponse() {
        // Returns the same object as doInBackground; it is null before the task runs.
        return response;
    }

    /**
     * @return road_hints_serch_info
     */
    public RoadHintsSearchInfo getRoad_hints_serch_info() {
        // Returns the task's field; calling the setter below later does not change what the
        // response already holds.
        return road_hints_search_info;
    }

    /**
     * @param road_hints_search_info
     *            セットする road_hints_search_info
     */
    public void setRoad_hints_serch_info(RoadHintsSearchInfo road_hints_search_info) {
        this.road_hints_search_info = road_hints_search_info;
    }
}
