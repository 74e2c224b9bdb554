/*
 * Registers the device's push token and, on success, stores it in PushData. The constructor keeps
 * the context and both tokens and creates the TaldevoPushDeviceReg. start() sets the new token,
 * the old token only when it differs, and the app version, then registers this object as the
 * listener and starts the request. receiveEvent() screens out error outcomes.
 * receiveRegDeviceTask() sets the token on the PushData singleton and flushes it only when the API
 * result code is 0. cancel() stops the request while it is connecting and drops it.
 */
package jp.co.ralvivia.htc.hondatotalcare.framework.model;

import android.content.Context;

import jp.co.ralvivia.htc.hondatotalcare.util.CommonUtil;
import jp.ne.taldevo.framework.api.TaldevoAuthenticate;
import jp.ne.taldevo.framework.api.TaldevoPushDeviceReg;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.local.PushData;
import jp.ne.taldevo.framework.util.LogO;

public class RegDeviceTask implements ManagerListenerIF{

    private Context cxt                               = null;
    private TaldevoPushDeviceReg regDeviceApi       = null;
    private String regId;
    private String oldRegId;

    /**
     * The API object is created once here and not in start(). After cancel() clears regDeviceApi,
     * start() would dereference null, so each task is meant for a single start().
     */
    public RegDeviceTask(Context context, String regId, String oldRegId){
        this.cxt = context;
        this.regId = regId;
        this.oldRegId = oldRegId;
        /* UI部ロジックスレッド開始準備 */
        regDeviceApi = new TaldevoPushDeviceReg(cxt);
    }

    /* ==================================================
     * タスクキャンセル
     * ================================================== */
    public void cancel() {
        if (regDeviceApi != null && regDeviceApi.isConnecting()) {
            regDeviceApi.cancel();
            regDeviceApi = null;
        }
    }

    /* ==================================================
     * タスク開始
     * ================================================== */
    public boolean start() {
        LogO.i("RegDeviceTask",
                "*-------------------< デバイス登録API処理 >-------------*");
        LogO.i("RegDeviceTask",
                "*                                                       *");
        LogO.i("RegDeviceTask",
                "*-------------------------------------------------------*");
        // regId must be non-null, because it is used below as the receiver of equals().
        regDeviceApi.setDeviceToken(regId);

        //前トークンは変更時のみ投げる
        if (! regId.equals(oldRegId) ) {
            // For example, regId "B" and oldRegId "A" differ, so "A" is sent as the old token,
            // while with both set to "A" nothing is set here. A null oldRegId never equals a
            // non-null regId, so null is passed in that case.
            regDeviceApi.setOldDeviceToken(oldRegId);
        }

        //全てのKick時に付加
        TaldevoPushDeviceReg.setAppVer(CommonUtil.getAppVer(cxt));

        // リスナ登録
        regDeviceApi.addManagerListener(RegDeviceTask.this);
        // スレッド開始
        regDeviceApi.start();

        return true;
    }

    /* ==================================================
     * 終期処理
     * 引数
     *   引数１: マネージャIF
     * ================================================== */
    @SuppressWarnings("static-access")
	@Override
    public void receiveEvent(ManagerIF mif) {
        TaldevoAuthenticate.TaldevoAuthenticatorStatus status = mif.getAuthenticatorStatus();

        // An event counts as an error when the status is Expire, TransitionEnd, Failed or
        // OldIdUnavailable, or when the API result code is -1. Any other status combined with any
        // other code counts as success here.
        Boolean isErr = false;

        // 異常系チェック
        if (status != TaldevoAuthenticate.TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusExpire
                && status != TaldevoAuthenticate.TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusTransitionEnd
                && mif.getApiResultCode() != -1
                && status != TaldevoAuthenticate.TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusFailed
                && status != TaldevoAuthenticate.TaldevoAuthenticatorStatus.TaldevoAuthenticatorStatusOldIdUnavailable) {
            isErr = false;
        } else {
            isErr = true;
        }

        // Errors and events from other manager types are dropped here without logging or retry.
        if (mif instanceof TaldevoPushDeviceReg && isErr == false  ) {
            /* -------------------------------------------------- *
             *      デバイス登録                                     *
             * -------------------------------------------------- */
            receiveRegDeviceTask(mif);
        }
    }

    /**
     * Only a result code of 0 changes PushData. Any other code is logged and ignored, so the token
     * held there is left as it was.
     */
    private void receiveRegDeviceTask(ManagerIF mif) {

        TaldevoPushDeviceReg push = (TaldevoPushDeviceReg)mif;
        /* -------------------------------------------------- *
         *      TALDEVO Push 登録結果表示
         * -------------------------------------------------- */

        LogO.w("PushManager", "*----------------< デバイス登録 結果 >------------------*");
        LogO.w("PushManager", "*  rtn       :" + push.getApiResultCode());
        LogO.w("PushManager", "*-------------------------------------------------------*");

        // 正常系のみ実施
        if(push.getApiResultCode() == 0){
            // プッシュデータへセット
            PushData  pushData = PushData.getInstance();
            // RegIDを保持
            pushData.setReg_Id(regId);
            // flush is called right after setReg_Id, using the context captured in the
            // constructor.
            pushData.flush(cxt);
        }
    }
}
