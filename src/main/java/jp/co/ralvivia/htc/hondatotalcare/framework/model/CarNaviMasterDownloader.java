/*
 * Wraps a single TaldevoCarNaviMasterDownloader run: start attaches the listener and launches the
 * download, and the instance is kept so cancel can stop it.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import jp.ne.taldevo.framework.api.TaldevoCarNaviMasterDownloader;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;

/**
 * 車機能ダウンロード呼び出しをパラメータを渡すのクラス
 */
public class CarNaviMasterDownloader {

    //API
    private TaldevoCarNaviMasterDownloader api = null;

    /**
     * デストラクタ
     */
    public void cancel() {
        // Acts only while the download is connecting; after cancelling, the field is cleared so a
        // second cancel does nothing.
        if(this.api != null && this.api.isConnecting()) {
            this.api.cancel();
            this.api = null;
        }
    }
    /**
     * 引数設定
     * @param context コンテキスト
     * @param mlifCallBack  リスナー
     * @return boolean
     */
    public boolean start(Context context, ManagerListenerIF mlifCallBack){
        TaldevoCarNaviMasterDownloader carNaviMasterDownloader = new TaldevoCarNaviMasterDownloader(context);
        carNaviMasterDownloader.addManagerListener(mlifCallBack);
        carNaviMasterDownloader.start();
        this.api = carNaviMasterDownloader;
        return true;
    }

}
