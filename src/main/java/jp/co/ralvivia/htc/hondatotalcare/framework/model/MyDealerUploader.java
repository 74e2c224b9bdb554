/*
 * Sends a dealer registration through TaldevoMyDealerUploader. start() builds a new uploader set
 * to UTF-8, gives it the dealer data and the listener, starts it and keeps it in api so that
 * cancel() can stop it. The outcome reaches the caller only through the listener, and start()
 * returns true on every call.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import jp.ne.taldevo.framework.api.TaldevoMyDealerUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoMyDealerData;

/**********************************************************************
  マイディーラー登録クラス
  **********************************************************************
*/
public class MyDealerUploader {
    /**
     * Holds the uploader from the latest start(). It is null before the first start() and after a
     * cancel() made while connecting.
     */
    private TaldevoMyDealerUploader   api = null;

    /* ==================================================
     * キャンセル
     * ================================================== */
    public void cancel() {
        // Cancels and clears the uploader only while it reports that it is connecting. Otherwise
        // the reference is kept.
        if (api != null && api.isConnecting()) {
            api.cancel();
            api = null;
        }
    }

    /* ==================================================
     * 開始
     * 引数
     *   引数１: コンテキスト
     *   引数２: リスナー
     *   引数３: マイディーラーデータ
     * ================================================== */
    public boolean start(Context cxt, ManagerListenerIF mlif, TaldevoMyDealerData info) {
        /* UI部ロジックスレッド開始準備 */
        TaldevoMyDealerUploader myDealerUploader = new TaldevoMyDealerUploader(cxt);
        myDealerUploader.setCharset(TaldevoMyDealerUploader.TaldevoMyDealerUploaderCharsetType.TaldevoMyDealerUploaderCharsetTypeUtf8);
        myDealerUploader.setMyDealerInfo(info);
        // リスナ登録
        myDealerUploader.addManagerListener(mlif);
        // スレッド開始
        myDealerUploader.start();

        api = myDealerUploader;
        return true;
    }
}
