/*
 * Builds a RemoteList tree from a JSON object: the top level holds a list count, a geo type and an
 * array of remote list entries, each entry holds command entries, and each command holds point
 * entries. getlist walks the top-level keys and hands each array down through
 * createRemoteListInfo, createCommandInfo and createPointInfo. Each level copies only the keys it
 * finds into a new bean. Values are read through getStringValue, which turns a failed read into an
 * empty string, and counts that do not parse as integers become 0. Exceptions are caught at each
 * level, so a malformed part leaves fields unset and the rest is still read.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.RemoteCommandInfo;
import jp.ne.taldevo.framework.bean.RemoteList;
import jp.ne.taldevo.framework.bean.RemoteListInfo;
import jp.ne.taldevo.framework.bean.RemoteListType;
import jp.ne.taldevo.framework.bean.RemotePointInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * リモートリストアスキャンダウンローダーAPI 解析
 */
public class RemoteListDownloaderParser {

    /**
     * Replaced at the start of each getlist call, so every call returns a new object.
     */
    private RemoteList remoteList;

    // コマンドタグ
    private static final String STR_CMD_RESULT = "cmd_result";
    /**
     * point_num and point_inf belong to command entries, command_num and command_inf to remote
     * list entries, and list_num to the top level.
     */
    private static final String STR_POINT_NUM = "point_num";
    private static final String STR_COMMAND_NUM = "command_num";
    private static final String STR_LIST_NUM = "list_num";
    private static final String STR_COMMAND_ID = "command_id";
    private static final String STR_COMMAND = "command";
    private static final String STR_COMMAND_URL = "command_url";
    private static final String STR_COMMAND_ROUTE = "command_route";
    private static final String STR_COMMAND_OP = "command_op";
    /**
     * Keys read from point entries by createPointInfo.
     */
    private static final String STR_POI_OP = "poi_op";
    private static final String STR_POI_NAME = "poi_name";
    private static final String STR_LOCATION_X = "location_x";
    private static final String STR_LOCATION_Y = "location_y";
    private static final String STR_ATT = "att";

    /**
     * Keys read from each remote list entry by createRemoteListInfo.
     */
    private static final String STR_SYSTEM_ID = "system_id";
    private static final String STR_DEPATURE_DATE = "departure_date";
    private static final String STR_PRIORITY = "priority";
    private static final String STR_VALIDITY = "validity";
    private static final String STR_SEND_START_DATE = "send_start_date";
    private static final String STR_SEND_END_DATE = "send_end_date";
    private static final String STR_REMOTO_LIST_ID = "remote_list_id";

    /**
     * Keys whose values are arrays, each passed to the next level down.
     */
    private static final String STR_COMMAND_INF = "command_inf";
    private static final String STR_REMOTELIST_LIST_INF = "remote_list_inf";
    private static final String STR_POINT_INF = "point_inf";

    /**
     * Top-level key whose text is turned into a GeoType.
     */
    private static final String STR_GEO_TYPE = "geo_type";

    /**
     * リモートリストデータの取得
     * @param jsonObject 解析対象のJSON
     * @return リモートリスト
     */
    public RemoteList getlist(JSONObject jsonObject) {
        remoteList = new RemoteList();
        // Set before any parsing, so the entry list is present even when the input is null or
        // empty or lacks remote_list_inf.
        remoteList.setRemoteListInfo(new ArrayList<RemoteListInfo>());
        // For null or empty input only the empty entry list is set; list count and geo type stay
        // at the bean's defaults.
        if (jsonObject != null && jsonObject.length() > 0) {

            // Keys are matched one at a time against names(), so each known key is handled once
            // and unknown keys are skipped.
            for (int i = 0; i < jsonObject.names().length(); i++) {
                // The try sits inside the loop, so a failure on one key does not stop the others;
                // a remote_list_inf that is not an array leaves the empty list in place while
                // list_num and geo_type are still read.
                try {
                    if (STR_LIST_NUM.equals(jsonObject.names().getString(i))) {
                        int listnum;

                        try {
                            // A non-numeric value gives 0: "12" gives 12, "abc" gives 0, and a
                            // value getStringValue could not read arrives as "" and also gives 0.
                            listnum = Integer.parseInt(getStringValue(jsonObject, STR_LIST_NUM));
                        } catch (Exception ei) {
                            listnum = 0;
                        }
                        remoteList.setListNum(listnum);
                    }
                    if (STR_GEO_TYPE.equals(jsonObject.names().getString(i))) {
                        // The text-to-GeoType mapping is left to fromStringValue; if it throws,
                        // the catch below leaves the geo type unset.
                        RemoteListType.GeoType geoType = RemoteListType.GeoType.fromStringValue(getStringValue(jsonObject, STR_GEO_TYPE));
                        remoteList.setGeoType(geoType);
                    }
                    if (STR_REMOTELIST_LIST_INF.equals(jsonObject.names().getString(i))) {
                        JSONArray listinfo = jsonObject.getJSONArray(STR_REMOTELIST_LIST_INF);
                        // Replaces the empty list set at the start.
                        remoteList.setRemoteListInfo(createRemoteListInfo(listinfo));
                    }
                } catch (Exception e) {
                }
            }
        }
        return remoteList;
    }

    /**
     * @param listinfo リモートリスト情報の配列
     * @return リモートリスト情報のリスト
     */
    private List<RemoteListInfo> createRemoteListInfo(JSONArray listinfo) {
        List<RemoteListInfo> listinf = new ArrayList<RemoteListInfo>();
        if (listinfo != null) {
            for (int i = 0; i < listinfo.length(); i++) {
                // One bean per array element; it is added after the try, so the output has one
                // entry per input element even when reading it fails partway and leaves it partly
                // filled.
                RemoteListInfo data = new RemoteListInfo();
                try {
                    // If the element is not an object, the catch leaves this bean empty and it is
                    // still added.
                    JSONObject jb = listinfo.getJSONObject(i);
                    for (int j = 0; j < jb.names().length(); j++) {
                        if (STR_REMOTO_LIST_ID.equals(jb.names().getString(j))) {
                            data.setRemoteListId(getStringValue(jb, STR_REMOTO_LIST_ID));
                        }
                        if (STR_SEND_START_DATE.equals(jb.names().getString(j))) {
                            data.setSendStartDate(getStringValue(jb, STR_SEND_START_DATE));
                        }
                        if (STR_SEND_END_DATE.equals(jb.names().getString(j))) {
                            data.setSendEndDate(getStringValue(jb, STR_SEND_END_DATE));
                        }
                        if (STR_PRIORITY.equals(jb.names().getString(j))) {
                            data.setPriority(getStringValue(jb, STR_PRIORITY));
                        }
                        if (STR_VALIDITY.equals(jb.names().getString(j))) {
                            data.setValidity(getStringValue(jb, STR_VALIDITY));
                        }
                        if (STR_SYSTEM_ID.equals(jb.names().getString(j))) {
                            data.setSystemId(getStringValue(jb, STR_SYSTEM_ID));
                        }
                        if (STR_DEPATURE_DATE.equals(jb.names().getString(j))) {
                            data.setDepatureDate(getStringValue(jb, STR_DEPATURE_DATE));
                        }
                        if (STR_COMMAND_NUM.equals(jb.names().getString(j))) {

                            int commandNum;
                            try {
                                // Same 0 fallback as list_num; the number is stored as parsed,
                                // separate from the length of command_inf.
                                commandNum = Integer.parseInt(getStringValue(jb, STR_COMMAND_NUM));
                            } catch (Exception ec) {
                                commandNum = 0;
                            }
                            data.setCommandNum(commandNum);
                        }
                        if (STR_COMMAND_INF.equals(jb.names().getString(j))) {
                            // A non-array value throws here and ends the key loop for this entry,
                            // so keys later in names() order are skipped; failures inside single
                            // command elements are caught inside createCommandInfo.
                            JSONArray commandinfo = jb.getJSONArray(STR_COMMAND_INF);
                            data.setCommandInf(createCommandInfo(commandinfo));
                        }
                    }
                } catch (Exception e) {
                }
                listinf.add(data);

            }

        }
        return listinf;
    }

    /**
     * @param commandinfo コマンド情報の配列
     * @return コマンド情報のリスト
     */
    private List<RemoteCommandInfo> createCommandInfo(JSONArray commandinfo) {
        List<RemoteCommandInfo> comminf = new ArrayList<RemoteCommandInfo>();
        if (commandinfo != null) {
            for (int i = 0; i < commandinfo.length(); i++) {
                // As at the level above, one bean per element whether or not it is read fully.
                RemoteCommandInfo data = new RemoteCommandInfo();
                try {
                    JSONObject jb = commandinfo.getJSONObject(i);
                    for (int j = 0; j < jb.names().length(); j++) {
                        if (STR_COMMAND_ID.equals(jb.names().getString(j))) {
                            data.setCommandId(getStringValue(jb, STR_COMMAND_ID));
                        }
                        if (STR_COMMAND.equals(jb.names().getString(j))) {
                            data.setCommand(getStringValue(jb, STR_COMMAND));
                        }
                        if (STR_COMMAND_URL.equals(jb.names().getString(j))) {
                            data.setCommandUrl(getStringValue(jb, STR_COMMAND_URL));
                        }
                        if (STR_COMMAND_ROUTE.equals(jb.names().getString(j))) {
                            data.setCommandRoute(getStringValue(jb, STR_COMMAND_ROUTE));
                        }
                        if (STR_COMMAND_OP.equals(jb.names().getString(j))) {
                            data.setCommandOp(getStringValue(jb, STR_COMMAND_OP));
                        }
                        if (STR_CMD_RESULT.equals(jb.names().getString(j))) {
                            data.setCmdResult(getStringValue(jb, STR_CMD_RESULT));
                        }
                        if (STR_POINT_NUM.equals(jb.names().getString(j))) {
                            int pointInf;
                            try {
                                // A non-numeric or unreadable point_num gives 0, as with the other
                                // counts.
                                pointInf = Integer.parseInt(getStringValue(jb, STR_POINT_NUM));
                            } catch (Exception ep) {
                                pointInf = 0;
                            }
                            data.setPointNum(pointInf);
                        }
                        if (STR_POINT_INF.equals(jb.names().getString(j))) {
                            // Each command's point_inf array is parsed on its own, so a bad point
                            // array affects only this command.
                            JSONArray pointinfo = jb.getJSONArray(STR_POINT_INF);
                            data.setPointInf(createPointInfo(pointinfo));
                        }
                    }
                } catch (Exception e) {
                }
                comminf.add(data);

            }

        }
        return comminf;
    }

    /**
     * @param pointinfo 地点情報の配列
     * @return 地点情報のリスト
     */
    private List<RemotePointInfo> createPointInfo(JSONArray pointinfo) {
        List<RemotePointInfo> pinf = new ArrayList<RemotePointInfo>();

        if (pointinfo != null) {
            for (int i = 0; i < pointinfo.length(); i++) {
                // Point fields, location_x and location_y included, are kept as strings.
                RemotePointInfo data = new RemotePointInfo();
                try {
                    JSONObject jb = pointinfo.getJSONObject(i);
                    for (int j = 0; j < jb.names().length(); j++) {
                        if (STR_POI_OP.equals(jb.names().getString(j))) {
                            data.setPoiOp(getStringValue(jb, STR_POI_OP));
                        }
                        if (STR_POI_NAME.equals(jb.names().getString(j))) {
                            data.setPoiName(getStringValue(jb, STR_POI_NAME));
                        }
                        if (STR_LOCATION_X.equals(jb.names().getString(j))) {
                            data.setLocationX(getStringValue(jb, STR_LOCATION_X));
                        }
                        if (STR_LOCATION_Y.equals(jb.names().getString(j))) {
                            data.setLocationY(getStringValue(jb, STR_LOCATION_Y));
                        }
                        if (STR_ATT.equals(jb.names().getString(j))) {
                            data.setAtt(getStringValue(jb, STR_ATT));
                        }
                    }
                } catch (Exception e) {
                }
                // Added outside the try, so the point list always matches the array length.
                pinf.add(data);

            }

        }
        return pinf;
    }

    private String getStringValue(final JSONObject json, final String name) {
        // 値が取得できない場合は空文字を返す
        try {
            // Every value in this class is read here; a missing key or another read failure raises
            // JSONException, which turns into the empty string below.
            return json.getString(name);
        } catch (JSONException e) {
        }
        // This empty string is what the integer parses above turn into 0.
        return "";
    }
}
