/*
 * Deletes remote list entries. start() hands the list of request strings to a new
 * RemoteListDelete, attaches the listener, starts it and keeps it in api. cancel() can stop that
 * request while it is connecting, and start() returns true on every call.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.api.remotelist.RemoteListDelete;

/**
 * リモート一覧データを削除する
 *
 */
public class RemoteListDeleteManager {

    private RemoteListDelete api = null;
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
     * @param context コンテキスト
     * @param reqDataList 削除対象の要求データ
     * @param listener リスナ
     * @return 常にtrue
     */
    public boolean start(Context context, List<String> reqDataList, ManagerListenerIF listener){
        /* UI部ロジックスレッド開始準備 */
        RemoteListDelete api = new RemoteListDelete(context);
        // No check for a null or empty list is made here; the list goes to RemoteListDelete as
        // given.
        api.setReqDate(reqDataList);

        api.addManagerListener(listener);
        api.start();
        // The local variable shadows the field, so this.api is needed to store it.
        this.api = api;
        return true;
    }
}
