/*
 * Sends edited My Spot points. start() configures a new MySpotEdit for WGS84 datum, degree units
 * and UTF-8 text, then passes it the point list and the listener. It starts the request and stores
 * it in api. cancel() stops and forgets that request only while it is still connecting.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.MySpotEdit;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.bean.MySpotEditTypes;

/**
 * マイスポット情報編集管理者
 *
 */
public class MySpotEditManager {
    private MySpotEdit api = null;

    /**
     * 指定された処理をキャンセルします。
     */
    public void cancel() {
        if (api != null && api.isConnecting()) {
            api.cancel();
            api = null;
        }
    }

    /**
     * 指定された処理を開始します。
     *
     * @param cxt コンテキスト
     * @param mlif リスナ
     * @param info マイスポット情報
     */
    public boolean start(Context cxt, ManagerListenerIF mlif, ArrayList<TaldevoMySpotPoint> info){
        /* UI部ロジックスレッド開始準備 */
        MySpotEdit myspedit = new MySpotEdit(cxt);

        // These three settings are fixed to WGS84, degrees and UTF-8 whatever the points contain,
        // so the lat/lon values in info are meant to be given in that form.
        myspedit.setDatum(MySpotEditTypes.MySpotEditRegistrationDatumType.MySpotEditRegistrationDatumTypeWGS84);
        myspedit.setUnit(MySpotEditTypes.MySpotEditRegistrationUnitType.MySpotEditRegistrationUnitTypeDegree);
        myspedit.setCharset(MySpotEditTypes.MySpotEditRegistrationCharsetType.MySpotEditRegistrationCharsetTypeUtf8);

        // マイスポット情報設定
        myspedit.setEditPoints(info);
        // リスナ登録
        myspedit.addManagerListener(mlif);
        // スレッド開始
        myspedit.start();

        api = myspedit;
        return true;
    }
}
