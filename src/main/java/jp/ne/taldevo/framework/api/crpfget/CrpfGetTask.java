/*
 * Runs the fetch in the background and turns the JSON body into CrpfGetData. Each doInBackground
 * call creates a fresh CrpfGetResponse before delegating to the base task, so parseData can write
 * into it. parseData attaches data to the response only when lat and lon are not "0" and city is
 * non-empty. In every other case the response's crpfData stays null.
 */
package jp.ne.taldevo.framework.api.crpfget;

import java.io.InputStream;

import jp.ne.taldevo.framework.bean.CrpfGetData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONException;
import org.json.JSONObject;

public class CrpfGetTask extends CertificationHttpTask<Void, CrpfGetResponse> {

    private String KEY_GENDER = "gender";
    private String KEY_AGE = "age";
    private String KEY_LOCATION = "location";
    private String KEY_CITY = "city";
    private String KEY_LAT = "lat";
    private String KEY_LON = "lon";
    /**
     * Compared as a string with the lat and lon values, so only the exact text "0" is rejected; a
     * value of "0.0" passes.
     */
    private static String LONLAT_FAILED = "0";

    private CrpfGetResponse response;


    @Override
    protected CrpfGetResponse doInBackground(ApiRequestIF... apiRequests) {
        // Must be created before super.doInBackground, because parseData writes into this field.
        response = new CrpfGetResponse();
        super.doInBackground(apiRequests);
        return response;

    }

    @Override
    protected void parseData(InputStream is) throws Exception {

        // The empty-string fills in the branches below only touch this local object; it is never
        // attached to the response, so the manager sees null.
        CrpfGetData crpfData = new CrpfGetData();

        try {
            if (is != null) {
                String jsondata = Utility.inputStreamToString(is, charset).toString();

                if (jsondata.length() == 0 || "".equals(jsondata)) {

                    crpfData.setGender("");
                    crpfData.setAge("");
                    crpfData.setCity("");
                    crpfData.setLat("");
                    crpfData.setLon("");

                    return;
                }

                JSONObject jsonobj = new JSONObject(jsondata);
                // A missing "location" object throws JSONException, which the catch below absorbs.
                JSONObject jsonobjLocation = jsonobj.getJSONObject(KEY_LOCATION);

                //lon, latの両方が0ではない
                //市区郡に値が入っている
                //この場合のみ、結果とする
                if (!LONLAT_FAILED.equals(jsonobjLocation.getString(KEY_LAT)) &&
                        !LONLAT_FAILED.equals(jsonobjLocation.getString(KEY_LON)) &&
                        checkTag(KEY_CITY, jsonobjLocation)) {


                    // Worked example: lat "35.6", lon "139.7" and city "Naka" pass the check and
                    // are stored. With lat "0", nothing is stored.
                    crpfData.setGender(jsonobj.getString(KEY_GENDER));
                    crpfData.setAge(jsonobj.getString(KEY_AGE));
                    crpfData.setCity(jsonobjLocation.getString(KEY_CITY));
                    crpfData.setLat(jsonobjLocation.getString(KEY_LAT));
                    crpfData.setLon(jsonobjLocation.getString(KEY_LON));
                    // Attached last, so if gender or age is missing, getString throws first and
                    // the response keeps null.
                    response.setCrpfData(crpfData);

                }


            } else {

                crpfData.setGender("");
                crpfData.setAge("");
                crpfData.setCity("");
                crpfData.setLat("");
                crpfData.setLon("");

            }


        } catch (JSONException e) {

            // Only JSONException is absorbed here; any other exception thrown while reading the
            // stream leaves parseData to its caller.
            crpfData.setGender("");
            crpfData.setAge("");
            crpfData.setCity("");
            crpfData.setLat("");
            crpfData.setLon("");

        }

    }

    /**
     * タグ存在チェック
     */
    protected boolean checkTag(String KEY, JSONObject json) throws JSONException {

        // Returns true only if the key exists and its string value is non-empty, for example city
        // "" gives false.
        boolean ret = false;

        if (json.has(KEY)) {
            if (isDataEmpty(json.getString(KEY))) {
                ret = true;
            }
        }

        return ret;
    }

    /**
     * EMPTYチェック
     *
     * @param key JSON Key Value
     * @return 正しい値かどうか
     */
    private boolean isDataEmpty(String key) {
        // Despite its name, this returns true for a non-null, non-empty string and false
        // otherwise.
        if ((null != key) && (0 < key.length())) {
            return true;
        } else {
            return false;
        }
    }


    @Override
    public ApiResponseIF getResponse() {
        // Null until doInBackground has run, and replaced on each run.
        return response;
    }


}
