/*
 * Downloads the current state of the remote list. start() configures a new RemoteListDownloader
 * with the ITRF geo type, the request data and a timeout, attaches the listener, starts it and
 * keeps it for cancel(). cancel() stops and clears it only while it is connecting.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.api.remotelist.RemoteListDownloader;
import jp.ne.taldevo.framework.bean.RemoteListInfoReqData;
import jp.ne.taldevo.framework.bean.RemoteListType;

/**
 * リモート一覧現在状態を表す情報管理者
 *
 */
public class RemoteListDownloaderManager {

    private   RemoteListDownloader api = null;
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
     * @param reqData 要求データ
     * @param listener リスナ
     * @return 常にtrue
     */
    public boolean start(Context context, RemoteListInfoReqData reqData, ManagerListenerIF listener){
        /* UI部ロジックスレッド開始準備 */
        RemoteListDownloader api = new RemoteListDownloader(context);
        // Unlike the My Spot managers, which request WGS84, this request uses the ITRF geo type.
        api.setGeoType(RemoteListType.GeoType.GeoTypeItrf);
        api.setReqDate(reqData);

        api.addManagerListener(listener);
        // The value passed is 60 * 1000 = 60000.
        api.setTimeOutSecond(60 * 1000);
        api.start();
        // The local variable shadows the field, so this.api is needed to store the new downloader.
        this.api = api;
        return true;
    }
}
