/*
 * Registers a spot: start reads the spot's name and decimal latitude and longitude, converts each
 * coordinate through LocationCoordinate2D into a total number of seconds, and passes the name, the
 * ITRF datum and those strings to TaldevoClipRegister before launching it. The started API is kept
 * so cancel can stop it.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import jp.ne.taldevo.framework.api.TaldevoClipRegister;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;

/**
 * スポット登録呼び出しをパラメータを渡すのクラス
 */
public class ClipRegisterManager {

    //API
    private TaldevoClipRegister api = null;

    /**
     * デストラクタ
     */
    public void cancel() {
        if(this.api != null && this.api.isConnecting()) {
            this.api.cancel();
            this.api = null;
        }
    }
    /**
     * 引数設定
     * @param context コンテキスト
     * @param mlifCallBack  リスナー
     * @param spotData スポット情報
     * @return boolean
     */
    public boolean start(Context context, ManagerListenerIF mlifCallBack ,TaldevoMySpotPoint spotData){
        TaldevoClipRegister clipRegisterApi = new TaldevoClipRegister(context);
        clipRegisterApi.setDatum(TaldevoClipRegister.TaldevoClipDatum.TaldevoClipDatumITRF);
        clipRegisterApi.setPointName(spotData.getPoint_name());
        LocationCoordinate2D location = new LocationCoordinate2D();
        // Double.parseDouble throws NumberFormatException for text that is not a number and
        // NullPointerException for null, so start fails before any request is sent.
        location.setLocationLatitude(Double.parseDouble(spotData.getLat()));// 緯度
        location.setLocationLongitude(Double.parseDouble(spotData.getLon()));// 経度
        // Each coordinate is split into degree, minute, second and sub-second parts, then rejoined
        // here as a single seconds value.
        String lat = locationRealToSecond(location.getLatitudeDegree(),location.getLatitudeMinute(),
                location.getLatitudeSecond(),location.getLatitudeUnderSecond());
        String lon = locationRealToSecond(location.getLongitudeDegree(),location.getLongitudeMinute(),
                location.getLongitudeSecond(),location.getLongitudeUnderSecond());
        clipRegisterApi.setLat(lat);
        clipRegisterApi.setLon(lon);
        clipRegisterApi.addManagerListener(mlifCallBack);
        clipRegisterApi.start();
        this.api = clipRegisterApi;
        return true;
    }

    /**
     * 座標変換（SECOND変換）の演算処理
     * @param degree 度
     * @param minute 分
     * @param second 秒
     * @param underSecond 秒以下
     * @return 秒表記の座標
     */
    private String locationRealToSecond(int degree, int minute, int second, int underSecond){
        // Example: 35 degrees, 40 minutes, 12 seconds and sub-second 5 give 12 + 2400 + 126000 =
        // 128412, returned as "128412.5".
        int iResult = second + minute * 60 + degree * 60 * 60;
        // The sub-second part is appended as its plain digits after a dot; zero or less drops the
        // fraction entirely.
        if(underSecond > 0){
            String strResult = String.valueOf(iResult) + "." + String.valueOf(underSecond);
            return strResult;
        } else {
            return String.valueOf(iResult);
        }
    }

}
