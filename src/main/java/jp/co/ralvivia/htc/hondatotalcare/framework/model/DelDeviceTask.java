/*
 * Unregisters this device's push token. The constructor creates a TaldevoPushDeviceDel for the
 * given token; start sets the token and app version, registers this object as the listener and
 * launches the request; receiveEvent then handles the reply. On an accepted reply, the stored
 * registration ID in PushData is cleared and saved, and the caller's callback is then told the
 * work is over.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import jp.co.ralvivia.htc.hondatotalcare.util.CommonUtil;
import jp.ne.taldevo.framework.api.TaldevoAuthenticate;
import jp.ne.taldevo.framework.api.TaldevoPushDeviceDel;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.local.PushData;
import jp.ne.taldevo.framework.util.LogO;

/**
 * デバイス削除I/Fクラス
 */
public class DelDeviceTask implements ManagerListenerIF {

    /** コンテキスト */
    private Context cxt;
    /** デバイス削除I/F */
    private TaldevoPushDeviceDel delDeviceApi = null;
    /** デバイストークンID */
    private String regId;

    /**
     * Set by start and read in receiveEvent; it stays null until start is called.
     */
    private DelDeviceTaskCallback callback = null;

    /**
     * コンストラクタ
     *
     * @param cxt
     *            コンテキスト
     * @param regId
     *            デバイストークンID
     */
    public DelDeviceTask(Context cxt, String regId) {
        super();
        this.cxt = cxt;
        this.regId = regId;
        this.delDeviceApi = new TaldevoPushDeviceDel(cxt);
    }

    /**
     * キャンセル
     */
    public void cancel() {

        if ((null != this.delDeviceApi) && (this.delDeviceApi.isConnecting())) {
            this.delDeviceApi.cancel();
            this.delDeviceApi = null;
        }
    }

    /**
     * 呼び出しをパラメータを渡すのクラス
     *
     * @param callback
     *            コンプリートリスター
     * @return 常にtrue
     */
    public boolean start(DelDeviceTaskCallback callback) {

        LogO.i("DelDeviceTask", "*-------------------< デバイス削除API処理 >-------------*");
        LogO.i("DelDeviceTask", "*                                                        *");
        LogO.i("DelDeviceTask", "*-------------------------------------------------------*");
        // Stored before the request starts so that receiveEvent already has it if the reply
        // arrives.
        this.callback = callback;
        this.delDeviceApi.setDeviceToken(this.regId);
        // The app version is set through a static call, so it applies to every
        // TaldevoPushDeviceDel, not just this one.
        TaldevoPushDeviceDel.setAppVer(CommonUtil.getAppVer(cxt));
        this.delDeviceApi.addManagerListener(this);
        this.delDeviceApi.start();

        return true;
    }

    /**
     * AppEventManagerからレスポンス通知
     *
     * @param mif
     *            ManagerIF型
     */
    @Override
    public void receiveEvent(ManagerIF mif) {
        // The reply is handled only when the auth status is none of Expire, TransitionEnd, Failed
        // or OldIdUnavailable, the result code is not -1, and the event comes from a
        // TaldevoPushDeviceDel.
        if ((TaldevoAuthenticate.TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusExpire != mif.getAuthenticatorStatus())
                && (TaldevoAuthenticate.TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusTransitionEnd != mif
                        .getAuthenticatorStatus()) && (-1 != mif.getApiResultCode())
                && (TaldevoAuthenticate.TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusFailed != mif.getAuthenticatorStatus())
                && (TaldevoAuthenticate.TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusOldIdUnavailable != mif
                        .getAuthenticatorStatus()) && mif instanceof TaldevoPushDeviceDel) {
            receiveDelDeviceTask(mif);
        }
        // Runs whether or not the reply passed the check above, so the caller hears of failures
        // too but cannot tell them apart here.
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * デバイス削除レスポンス通知
     *
     * @param mif
     *            ManagerIF型
     */
    private void receiveDelDeviceTask(ManagerIF mif) {
        int rtn;

        TaldevoPushDeviceDel api = (TaldevoPushDeviceDel) mif;
        // The result code is only logged; it does not change what happens next.
        rtn = api.getApiResultCode();
        final PushData info = PushData.getInstance();

        LogO.w("PushManager", "*----------------< デバイス削除 結果 >------------------*");
        LogO.w("PushManager", "*  rtn       :" + rtn);
        LogO.w("PushManager", "*-------------------------------------------------------*");


        // Any reply that reaches this point clears the saved registration ID and writes PushData
        // to storage, whatever rtn holds.
        info.setReg_Id(null);
        info.flush(cxt);

    }

    /**
     * 実行完了リスター
     */
    public interface DelDeviceTaskCallback {

        /**
         * 完了を通知する。<BR>
         *
         */
        public abstract void onComplete();
    }
}
