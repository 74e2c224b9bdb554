/*
 * Wraps one assist-information upload: start builds a TaldevoAssistInformationUploader with the
 * UTF-8 charset, the given data and the listener, launches it, and keeps it so cancel can stop it
 * while it is still connecting.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import jp.ne.taldevo.framework.api.TaldevoAssistInformationUploader;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.bean.TaldevoAssistInformation;

/**
 * 支援情報送信呼び出しをパラメータを渡すのクラス
 */
public class AssistInfoUploader {

    //API
    private TaldevoAssistInformationUploader api = null;

    /**
     * デストラクタ
     */
    public void cancel() {
        // When the upload is not connecting, this call does nothing and the reference is kept.
        if(this.api != null && this.api.isConnecting()) {
            this.api.cancel();
            this.api = null;
        }
    }
    /**
     * 引数設定
     * @param context コンテキスト
     * @param mlifCallBack  リスナー
     * @param assistData データー
     * @return boolean
     */
    public boolean start(Context context, ManagerListenerIF mlifCallBack, TaldevoAssistInformation assistData){
        TaldevoAssistInformationUploader assistInfoUploader = new TaldevoAssistInformationUploader(context);
        assistInfoUploader.setCharset(TaldevoAssistInformationUploader.TaldevoAssistInformationUploaderCharsetType.TaldevoAssistInformationUploaderCharsetTypeUtf8);
        assistInfoUploader.setAssistData(assistData);
        assistInfoUploader.addManagerListener(mlifCallBack);
        assistInfoUploader.start();
        // The reference is stored only after start; calling start again replaces it, so cancel
        // then reaches only the newest upload.
        this.api = assistInfoUploader;
        return true;
    }

}
