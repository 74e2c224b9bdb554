/*
 * Fetches all of the user's My Spots in one request through TaldevoMySpotObtainer. Both start()
 * overloads build the same request with WGS84 datum, degree units and UTF-8. They differ only in
 * the own ID: the two-argument form passes null, while the three-argument form passes the caller's
 * ID. Each start() replaces api with the new obtainer, and cancel() stops and clears it only while
 * it is connecting.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import jp.ne.taldevo.framework.api.TaldevoMySpotObtainer;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;

/**
 * インターナビ・リンクから、お客様の登録しているマイスポットを一括受信します。
 *
 */
public class MySpotObtainerManager {
    /**
     * Set by whichever start() overload ran last, and null until then.
     */
    private TaldevoMySpotObtainer api = null;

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
     */
    public boolean start(Context cxt, ManagerListenerIF mlif){
        /* UI部ロジックスレッド開始準備 */
        TaldevoMySpotObtainer mySpotOp = new TaldevoMySpotObtainer(cxt);

        // 測地系タイプ
        mySpotOp.setDatum(TaldevoMySpotObtainer.TaldevoMySpotObtainerDatum.TaldevoMySpotObtainerDatumTypeWGS84);
        // 単位系タイプ
        mySpotOp.setUnit(TaldevoMySpotObtainer.TaldevoMySpotObtainerUnit.TaldevoMySpotObtainerUnitDegree);
        // 文字コードタイプ
        mySpotOp.setCharset(TaldevoMySpotObtainer.TaldevoMySpotObtainerCharset.TaldevoMySpotObtainerCharsetUtf8);

        // 自機ID
        mySpotOp.setOwnId(null);

        // リスナ登録
        mySpotOp.addManagerListener(mlif);
        // スレッド開始
        mySpotOp.start();

        // Any obtainer from an earlier start() is no longer referenced here, so cancel() cannot
        // stop it.
        api = mySpotOp;
        return true;
    }

    /**
     * 指定された処理を開始します。
     *
     * @param cxt コンテキスト
     * @param mlif リスナ
     * @param ownId  自機ID
     */
    public boolean start(Context cxt, ManagerListenerIF mlif, String ownId){
        /* UI部ロジックスレッド開始準備 */
        TaldevoMySpotObtainer mySpotOp = new TaldevoMySpotObtainer(cxt);

        // 測地系タイプ
        mySpotOp.setDatum(TaldevoMySpotObtainer.TaldevoMySpotObtainerDatum.TaldevoMySpotObtainerDatumTypeWGS84);
        // 単位系タイプ
        mySpotOp.setUnit(TaldevoMySpotObtainer.TaldevoMySpotObtainerUnit.TaldevoMySpotObtainerUnitDegree);
        // 文字コードタイプ
        mySpotOp.setCharset(TaldevoMySpotObtainer.TaldevoMySpotObtainerCharset.TaldevoMySpotObtainerCharsetUtf8);

        // 自機ID
        mySpotOp.setOwnId(ownId);

        // リスナ登録
        mySpotOp.addManagerListener(mlif);
        // スレッド開始
        mySpotOp.start();

        // Keep the configuration above identical to the two-argument start(), since the two
        // overloads should differ only in the own ID they pass.
        api = mySpotOp;
        return true;
    }
}
