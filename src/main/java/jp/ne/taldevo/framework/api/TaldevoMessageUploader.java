/*
 * Drives the read-notification upload. The caller sets the API key and the message list, calls
 * start, and learns the outcome through fireReceiveEvent. start builds a
 * TaldevoMessageUploaderRequest for the message-read URL with automatic authentication off, wires
 * a TaldevoMessageUploaderTask to report back to this object, and runs it. If the connection
 * manager cannot be set up, it reports result code -3 at once. didReceiveResponse maps
 * apiResultCode and the response's error string onto the status and error-code enums that
 * getResult and getErrorCode expose.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import java.util.List;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoMessage;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * Internaviメッセージアップロードクラス<BR>
 * Internaviメッセージアップロードユースケースにおいて外部APIとしてインスタンス化されInternaviメッセージアップロード処理実行をコントロールする。<BR>
 * 
 * 
 * @see jp.ne.taldevo.framework.api.TaldevoMessageUploader
 * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager
 * @see jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF
 */
public class TaldevoMessageUploader extends BaseApiManager implements ApiDelegateIF {

    /**
     * Null until a response is mapped. start resets it to null when setup fails. An apiResultCode
     * other than 0 or -5 leaves it as it was.
     */
    private TaldevoMessageUploaderStatus result;
    private TaldevoMessageUploaderErrorCode errorCode;
    /**
     * Copied into the request in start, so it must be set before start is called.
     */
    private String xAppMsgApiKey = null;
    private List<TaldevoMessage> messages;

    /**
     * コンストラクタ<BR>
     * 
     * 
     */
    public TaldevoMessageUploader(Context context) {
        super(context);

    }

    @Override
    public void start() {
        // 1.URLの取得 インターナビメッセージ既読(チャネル配信既読したことを通知)URL
        String urlMessageRead = TaldevoApiURLManager.getUrlMessageRead();
        // 2.オートオーセンチケート状態の設定
        setAutoAuthenticate(false);
        //
        TaldevoMessageUploaderRequest request = new TaldevoMessageUploaderRequest();
        // 認証URL設定
        request.setUriString(urlMessageRead);

        // The key and the message list are handed to the request here. Replacing them through this
        // object's setters afterwards does not change the request already built.
        request.setxAppMsgApiKey(xAppMsgApiKey);
        // リクエストパラメータの設定
        request.setMessages(messages);

        // A new task is created on each start call. Its delegate is this object, so the task
        // reports back through didReceiveResponse.
        task = new TaldevoMessageUploaderTask();
        task.setDelegate(this);

        // 接続マネージャのセットアップ
        if (!setupManager(request)) {
            // Setup failure is reported as -3 with both result fields cleared. Listeners are
            // notified at once, without any task running.
            this.apiResultCode = -3;

            this.result = null;
            this.errorCode = null;

            fireReceiveEvent();
            return;
        }

        task.execute(request);

    }

    @Override
    public void didReceiveResponse(ApiTaskIF atif) {
        super.didReceiveResponse(atif);

        if (atif instanceof TaldevoMessageUploaderTask) {

            TaldevoMessageUploaderResponse response = (TaldevoMessageUploaderResponse) ((TaldevoMessageUploaderTask) atif).getResponse();

            // 0 maps to success. -5 is what the task sets when the body was "01" or "02".
            if (apiResultCode == 0) {

                this.result = TaldevoMessageUploaderStatus.TaldevoMessageUploaderSuccess;

            } else if (apiResultCode == -5) {

                // The response's string code is compared with the enum constants. For example,
                // body "01" gives TaldevoMessageUploaderError with ErrorCodeParam. Any other
                // string under -5 leaves result and errorCode unchanged.
                if (TaldevoMessageUploaderErrorCode.PARAM.equals(response.getErrorCode())) {
                    this.result = TaldevoMessageUploaderStatus.TaldevoMessageUploaderError;
                    this.errorCode = TaldevoMessageUploaderErrorCode.ErrorCodeParam;
                } else if (TaldevoMessageUploaderErrorCode.INTERNAL.equals(response.getErrorCode())) {
                    this.result = TaldevoMessageUploaderStatus.TaldevoMessageUploaderError;
                    this.errorCode = TaldevoMessageUploaderErrorCode.ErrorCodeInternal;
                }
            }
        }

        // レスポンスを渡す。
        fireReceiveEvent();
        return;
    }

    /**
     * アップローダーの処理結果を取得する。<br>
     * アップロードされたかどうかを表す値<br>
     * 
     * @return TaldevoMessageUploaderStatus型値
     * @see jp.ne.taldevo.framework.api.TaldevoMessageUploader.TaldevoMessageUploaderStatus
     */
    public TaldevoMessageUploaderStatus getResult() {
        return result;
    }

    /**
     * アップローダーの処理結果を設定する。<br>
     * アップロードされたかどうかを表す値<br>
     * 
     * @param result
     *            TaldevoMessageUploaderStatus型値
     * @see jp.ne.taldevo.framework.api.TaldevoMessageUploader.TaldevoMessageUploaderStatus
     */
    public void setResult(TaldevoMessageUploaderStatus result) {
        this.result = result;
    }

    /**
     * エラーコードを取得する。<br>
     * アップロードの処理結果が、”TaldevoMessageUploaderError”の場合に設定される。<br>
     * 
     * @return TaldevoMessageUploaderErrorCode型です。
     * @see jp.ne.taldevo.framework.api.TaldevoMessageUploader.TaldevoMessageUploaderErrorCode
     */
    public TaldevoMessageUploaderErrorCode getErrorCode() {
        // Non-null only together with result TaldevoMessageUploaderError.
        return errorCode;
    }

    /**
     * エラーコードを設定する。<br>
     * アップロードの処理結果が、”TaldevoMessageUploaderError”の場合に設定する。<br>
     * 
     * @param errorCode
     *            TaldevoMessageUploaderErrorCode型値
     * @see jp.ne.taldevo.framework.api.TaldevoMessageUploader.TaldevoMessageUploaderErrorCode
     */
    public void setErrorCode(TaldevoMessageUploaderErrorCode errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * xAppMsgApiKeyを取得します。
     * 
     * @return xAppMsgApiKey
     */
    public String getxAppMsgApiKey() {
        return xAppMsgApiKey;
    }

    /**
     * xAppMsgApiKeyを設定します。
     * 
     * @param xAppMsgApiKey
     */
    public void setxAppMsgApiKey(String xAppMsgApiKey) {
        this.xAppMsgApiKey = xAppMsgApiKey;
    }

    /**
     * messagesを取得します。
     * 
     * @return messages
     */
    public List<TaldevoMessage> getMessages() {
        return messages;
    }

    /**
     * messagesを設定します。
     * 
     * @param messages
     */
    public void setMessages(List<TaldevoMessage> messages) {
        this.messages = messages;
    }

    /**
     * Internaviメッセージアップロードリクエストの処理ステータス列挙クラス<BR>
     * 
     * @see jp.ne.taldevo.framework.api.TaldevoMessageUploader
     */
    public enum TaldevoMessageUploaderStatus {
        /** エラー */
        TaldevoMessageUploaderError,
        /** 成功 */
        TaldevoMessageUploaderSuccess;

        /** レスポンス（正常） */
        public static final String SUCCESS = "00";
    }

    /**
     * Internaviメッセージアップロードエラーコード列挙クラス<BR>
     * 
     * @see jp.ne.taldevo.framework.api.TaldevoMessageUploader
     */
    public enum TaldevoMessageUploaderErrorCode {
        /** パラメータ */
        ErrorCodeParam,
        /** 内部 */
        ErrorCodeInternal;
        /** レスポンス（パラメータエラー） */
        public static final String PARAM = "01";
        /** レスポンス（内部エラー） */
        public static final String INTERNAL = "02";
    }
}
