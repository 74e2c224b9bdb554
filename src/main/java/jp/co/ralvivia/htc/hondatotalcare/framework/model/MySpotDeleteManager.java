/*
 * Deletes My Spot points. start() hands the given ID list to a new MySpotDelete, registers the
 * listener, starts it and keeps it in api. cancel() stops that request only while it is still
 * connecting, and start() returns true on every call.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import java.util.ArrayList;

import jp.ne.taldevo.framework.api.MySpotDelete;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;

public class MySpotDeleteManager {
    private MySpotDelete api = null;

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
     * @param id MySpotのPONIT_ID
     */
    public boolean start(Context cxt, ManagerListenerIF mlif, ArrayList<String> id){
        /* UI部ロジックスレッド開始準備 */
        MySpotDelete myspdel = new MySpotDelete(cxt);

        myspdel.setDelPoint_num(id);
        // リスナ登録
        myspdel.addManagerListener(mlif);
        // スレッド開始
        myspdel.start();

        // A second start() overwrites this reference, so cancel() then reaches only the newest
        // request.
        api = myspdel;
        return true;
    }
}
