/*
 * Imports My Spot points from the source named by roobaOwnId. start() gives a new MySpotImport
 * that source ID and the point numbers to copy, attaches the listener, starts it and keeps it for
 * cancel(). Results come back only through the listener, and start() returns true on every call.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.MySpotImport;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;

/**
 *
 * MySpotImportManager MySpot情報をインポートクラスです。
 *
 */
public class MySpotImportManager {
    private MySpotImport api = null;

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
     * @param roobaOwnId  ロオバID
     * @param pointNums   ポイント番号
     * @param mlif リスナ
     */
    public boolean start(Context cxt, String roobaOwnId, List<String> pointNums, ManagerListenerIF mlif){
        /* UI部ロジックスレッド開始準備 */
        MySpotImport myspimp = new MySpotImport(cxt);
        // Unlike the sibling managers, this start() takes the listener as its last parameter, so
        // callers must pass arguments in this order.
        myspimp.setSourceProductOwnId(roobaOwnId);
        myspimp.setSourcePointNums(pointNums);
        // リスナ登録
        myspimp.addManagerListener(mlif);
        // スレッド開始
        myspimp.start();

        api = myspimp;
        return true;
    }
}
