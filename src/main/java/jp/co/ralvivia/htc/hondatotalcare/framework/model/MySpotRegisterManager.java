/*
 * Registers one My Spot on the server. start() copies the name, latitude, longitude, address,
 * phone, sync flag and category ID from the given point into a new TaldevoMySpotRegister. It fixes
 * the datum to WGS84, the units to degrees, the charset to UTF-8 and the icon type to DriveInfo.
 * It then attaches the listener, starts the request and keeps it in api, and cancel() stops and
 * clears it only while it is connecting.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import jp.ne.taldevo.framework.api.TaldevoMySpotRegister;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.bean.TaldevoMySpotRegisterTypes;

/**
 * マイスポット情報送信登録します。
 *
 */
public class MySpotRegisterManager {
    /**
     * Null until start() runs, and null again after a cancel() made while connecting.
     */
    private TaldevoMySpotRegister api = null;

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
     * @param info マイスポット登録情報
     */
    public boolean start(Context cxt, ManagerListenerIF mlif, TaldevoMySpotPoint info){
        /* UI部ロジックスレッド開始準備 */
        TaldevoMySpotRegister myspreg = new TaldevoMySpotRegister(cxt);

        // 測地系設定
        myspreg.setDatum(TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationDatumType.TaldevoMySpotRegisterRegistrationDatumTypeWGS84);
        // 単位系設定
        myspreg.setUnit(TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationUnitType.TaldevoMySpotRegisterRegistrationUnitTypeDegree);
        // 文字コード設定
        myspreg.setCharset(TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationCharsetType.TaldevoMySpotRegisterRegistrationCharsetTypeUtf8);
        // ポイント名称
        myspreg.setPointName(info.getPoint_name());
        // 緯度
        myspreg.setLat(info.getLat());
        // 経度
        myspreg.setLon(info.getLon());
        // 住所
        myspreg.setAddrs(info.getAddrs());
        // 電話番号
        myspreg.setPhone(info.getPhone());
        // 同期フラグ
        myspreg.setSyncFlg(info.getSyncFlg());
        // カテゴリID
        myspreg.setCat_id(info.getCat_id());
        // アイコンタイプ
        myspreg.setCicon1(TaldevoMySpotRegisterTypes.TaldevoMySpotRegisterRegistrationCicon1Type.TaldevoMySpotRegisterRegistrationCicon1TypeDriveInfo);
        // リスナ登録
        myspreg.addManagerListener(mlif);
        // スレッド開始
        myspreg.start();

        // info must be non-null, because its getters are called unconditionally above. The icon
        // type is always DriveInfo, whatever info holds.
        api = myspreg;
        return true;
    }
}
