/*
 * Drives one provider-mark image download. start builds a POST request carrying the command string
 * and provider ID, attaches a TaldevoProviderImageDownloaderTask, and executes it with this object
 * as delegate. When the task finishes, didReceiveResponse lets the base manager handle the reply
 * and skips authentication round-trips. On result code 0 it copies the decoded Bitmap into
 * myCarImage, or sets -5 when none was decoded. Listeners are notified through fireReceiveEvent on
 * each non-authentication path, including setup failure. setImgId must be called before start,
 * because the ID is read when the request is built.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;
import android.graphics.Bitmap;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * Internaviプロバイダーマーク取得APIを実行します。
 *
 */
public class TaldevoProviderImageDownloader extends BaseApiManager implements ApiDelegateIF {

    /**
     * 取得タイプ
     */
    private CmdType cmd = CmdType.CmdTypeProviver;

    //プロバイダのID
    private String ImgId;

    /**
     * マイカーアイコン画像
     */
    private Bitmap myCarImage;

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public TaldevoProviderImageDownloader(Context context) {
        super(context);
    }

    /**
     * 通信開始
     */
    @Override
    public void start() {

        String url = TaldevoApiURLManager.getUrlSouceDeliver();

        // 認証の開始。
        super.setAutoAuthenticate(true);

        // リクエストを生成
        TaldevoProviderImageDownloaderRequest request = new TaldevoProviderImageDownloaderRequest();
        request.setUriString(url);
        request.setMethodType(CertificationHttpRequest.MethodType.POST);
        request.setCmd(cmd.getStringValue());
        request.setProviderId(ImgId);

        // タスクを生成
        this.task = new TaldevoProviderImageDownloaderTask();

        // setupManager decides whether the request can be sent. When it returns false, the task is
        // never executed.
        boolean setupResult = setupManager(request);

        // リクエストをセットアップできない場合
        if (!setupResult) {
            // Setup failure is reported as -2, and listeners are told at once, so callers are
            // notified even though no request was sent.
            apiResultCode = -2;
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

        // The base class handles the reply first. The checks below read the authenticateConnecting
        // and apiResultCode fields it shares with this class.
        super.didReceiveResponse(task);

        // 認証のやり取りの場合は処理を抜ける
        if (authenticateConnecting) {
            // An authentication exchange returns here without notifying listeners.
            return;
        }

        // 正常終了時
        if (this.apiResultCode == 0) {

            // If the finished task is some other type, the code stays as it is and no image is
            // stored.
            if (task instanceof TaldevoProviderImageDownloaderTask) {
                TaldevoProviderImageDownloaderTask at = (TaldevoProviderImageDownloaderTask)task;

                TaldevoProviderImageDownloaderResponse res = (TaldevoProviderImageDownloaderResponse)at.getResponse();

                // マイカー画像が取得できた場合
                if (res.getImage() != null) {
                    myCarImage = res.getImage();
                }
                // マイカー画像が取得できない場合
                else {
                    // A 0 result with no decodable image becomes -5, so a reply that decodes to no
                    // Bitmap is not reported as success.
                    apiResultCode = -5;
                }
            }
        }

        //リスナーにイベントを通知。
        fireReceiveEvent();

    }

    /**
     * InternaviマイカーカーイコンAPIのステータスを定義します。
     */
    public enum TaldevoProviderImageDownloaderStatus {

        // エラー
        TaldevoEcoFuelGraphDownloaderStatusError,

        // 成功
        TaldevoEcoFuelGraphDownloaderStatusSuccess,

        // 試行失敗
        TaldevoEcoFuelGraphDownloaderStatusFailed,

        // ロックアウト
        TaldevoEcoFuelGraphDownloadertatusLockout;

        /**
         * These ints equal the constants' ordinals in declaration order, from ERROR 0 to LOCKOUT
         * 3.
         */
        public final static int ERROR = 0;
        public final static int SUCCESS = 1;
        public final static int FAILED = 2;
        public final static int LOCKOUT = 3;

    }

    /**
     * Internaviマイカーカーイコンのエラーコードを定義します。
     */
    public enum TaldevoProviderImageDownloaderErrorCode {

        // パラメータ不正
        ErrorCodeParam,

        // 内部エラー
        ErrorCodeInternal;

        /**
         * String forms that correspond to ErrorCodeParam ("01") and ErrorCodeInternal ("02").
         */
        public final static String PARAM = "01";

        public final static String INTERNAL = "02";

    }

    /**
     * Internaviプロバイダーマーク取得タイプ.
     */
    public enum CmdType {
        // プロロバイダ取得
        CmdTypeProviver;

        // プロロバイダ取得文字列
        public static final String STR_CmdTypeProvider = "provider";

        /**
         * Maps the constant to the value sent as the cmd form field. CmdTypeProviver gives
         * "provider", and the default branch would yield null.
         */
        public String getStringValue() {
            String str = null;
            switch (this) {
                case CmdTypeProviver:
                    str = STR_CmdTypeProvider;
                    break;
                default:
                    break;
            }
            return str;
        }
    }

    /**
     * 取得した画像を返します。
     *
     * @return 取得した画像
     */
    public Bitmap getImage() {
        return myCarImage;
    }

    /**
     * プロバイダのIDを取得します。
     *
     * @return プロバイダのID
     */
    public String getImgId() {
        return ImgId;
    }

    /**
     * プロバイダのIDをセットします。
     *
     * @param iD プロバイダのID
     */
    public void setImgId(String iD) {
        // start reads this when it builds the request, so set it before calling start. A null ID
        // is passed into the form field unchanged.
        ImgId = iD;
    }

}
