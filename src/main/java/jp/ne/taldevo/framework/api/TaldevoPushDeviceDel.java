/*
 * Sends a request that deletes this device's push registration and turns the outcome into a status
 * and error-code pair. start builds a POST request from deviceToken and insUpdCd, fills in the
 * session key from PushData when the request has none, and runs a TaldevoPushDeviceDelTask with
 * this object as delegate. didReceiveResponse maps result code 0 to success and -5 to an error
 * whose kind comes from the server's error code string. Callers read result and errorCode after
 * fireReceiveEvent, and deviceToken must be set before start.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.local.PushData;

/**
 * PUSH配信登録削除APIを実行します。
 *
 */
public class TaldevoPushDeviceDel extends BaseApiManager implements ApiDelegateIF {

    /**
     * PUSH配信登録削除のステータス
     */
    private TaldevoPushDeviceDelStatus result;

    /**
     * PUSH配信登録削除のエラーコード
     */
    private TaldevoPushDeviceDelErrorCode errorCode;

    /**
     * Androidシステム発行のデバイストークン
     */
    private String deviceToken = null;

    /**
     * デバイス毎の固定文字列
     */
    private String insUpdCd = Constants.INS_UPD_CD;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public TaldevoPushDeviceDel(Context context) {
        super(context);
    }

    /**
     * 通信開始
     */
    @Override
    public void start() {


        String url = TaldevoApiURLManager.getUrlPushDeviceDel();

        // 認証の開始。
        super.setAutoAuthenticate(true);

        // リクエストを生成
        TaldevoPushDeviceDelRequest request = new TaldevoPushDeviceDelRequest(deviceToken, insUpdCd);

        request.setUriString(url);
        request.setMethodType(CertificationHttpRequest.MethodType.POST);

        // タスクを生成
        this.task = new TaldevoPushDeviceDelTask();

        // Setup runs before the session-key check below, but its result is acted on only after
        // that check.
        boolean setupResult = setupManager(request);

        //セッションキーを格納
        if (request.getSessionKey() == null) {
            // A key already on the request is kept. Only a null key is filled from the PushData
            // singleton.
            request.setSessionKey(PushData.getInstance().getSessionKey());
        }

        // リクエストをセットアップできない場合
        if (!setupResult) {
            // Setup failure is reported as -3. result and errorCode are cleared so that values
            // from a previous call are not read as this call's.
            apiResultCode = -3;


            this.result = null;
            this.errorCode = null;

            // イベントを通知
            fireReceiveEvent();

            return;
        }

        // デリゲートを設定。
        task.setDelegate(this);

        // 通信を開始
        task.execute(request);
    }


    /**
     * 通信完了時に実行される。
     *
     * ApiDelegateImpl
     *
     * @param task
     */
    @Override
    public void didReceiveResponse(ApiTaskIF task) {

        super.didReceiveResponse(task);

        // 認証のやり取りの場合は処理を抜ける
        if (authenticateConnecting) {
            // An authentication exchange returns without notifying listeners or touching result.
            return;
        }

        if (task instanceof TaldevoPushDeviceDelTask) {

            TaldevoPushDeviceDelTask at = (TaldevoPushDeviceDelTask) task;

            TaldevoPushDeviceDelResponse res = (TaldevoPushDeviceDelResponse) at.getResponse();

            // Only 0 and -5 change result. Any other code, such as -7 from the task, leaves result
            // and errorCode as they were.
            if (this.apiResultCode == 0) {

                // errorCode is not reset here, so it keeps any value from an earlier call.
                this.result = TaldevoPushDeviceDelStatus.TaldevoPushDeviceDelSuccess;

            } else if (this.apiResultCode == -5) {
                // For example, -5 with error code "01" gives Error with ErrorCodeParam, and "02"
                // gives ErrorCodeInternal. Any other string leaves result and errorCode unchanged.
                if (TaldevoPushDeviceDelErrorCode.PARAM.equals(res.getErrorCode())) {

                    this.result = TaldevoPushDeviceDelStatus.TaldevoPushDeviceDelError;
                    this.errorCode = TaldevoPushDeviceDelErrorCode.ErrorCodeParam;

                } else if (TaldevoPushDeviceDelErrorCode.INTERNAL.equals(res.getErrorCode())) {

                    this.result = TaldevoPushDeviceDelStatus.TaldevoPushDeviceDelError;
                    this.errorCode = TaldevoPushDeviceDelErrorCode.ErrorCodeInternal;

                }
            }
        }

        //リスナーにイベントを通知。
        fireReceiveEvent();

    }

    /**
     * TaldevoPUSH配信登録削除APIのステータスを定義します。
     */
    public enum TaldevoPushDeviceDelStatus {
        // エラー
        TaldevoPushDeviceDelError,

        // 成功
        TaldevoPushDeviceDelSuccess;
    }


    /**
     * TaldevoPUSH配信登録削除APIのエラーコードを定義します。
     */
    public enum TaldevoPushDeviceDelErrorCode {

        // パラメータ不正
        ErrorCodeParam,

        // 内部エラー
        ErrorCodeInternal;

        /**
         * These strings are compared with the reply's error code in didReceiveResponse.
         */
        public final static String PARAM = "01";

        public final static String INTERNAL = "02";

    }

    /**
     * @return result 取得した Status
     */
    public TaldevoPushDeviceDelStatus getResult() {
        return result;
    }

    /**
     * @param status セットする Status
     */
    public void setResult(TaldevoPushDeviceDelStatus status) {
        this.result = status;
    }

    /**
     * @return errorCode 取得した errorCode
     */
    public TaldevoPushDeviceDelErrorCode getErrorCode() {
        return errorCode;
    }

    /**
     * @param errorCode セットする errorCode
     */
    public void setErrorCode(TaldevoPushDeviceDelErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @return deviceToken 取得した deviceToken
     */
    public String getDeviceToken() {
        return deviceToken;
    }

    /**
     * @param deviceToken セットする deviceToken
     */
    public void setDeviceToken(String deviceToken) {
        // start reads this when it builds the request, so it must be set beforehand. Left null, it
        // is sent as a null form value.
        this.deviceToken = deviceToken;
    }

    /**
     * @return insUpdCd 取得 insUpdCd
     */
    public String getInsUpdCd() {
        return insUpdCd;
    }

    /**
     * @param insUpdCd セットする insUpdCd
     */
    public void setInsUpdCd(String insUpdCd) {
        // Starts as Constants.INS_UPD_CD. A value set here replaces it for the next start.
        this.insUpdCd = insUpdCd;
    }

}
