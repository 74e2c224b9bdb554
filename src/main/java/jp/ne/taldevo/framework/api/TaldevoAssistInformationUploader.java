/*
 * Sends a memo registration to the server and reports the outcome through inherited event
 * callbacks. A caller sets the charset and memo data, then calls start(), which builds a
 * TaldevoAssistInformationUploaderRequest from them, points it at the URL from
 * TaldevoApiURLManager and runs a TaldevoAssistInformationUploaderTask whose delegate is this
 * object. When the task finishes, didReceiveResponse turns the inherited apiResultCode and the
 * response's error code into the status and errorCode fields, then fires the receive event.
 * getStatus and getErrorType expose those fields. The nested enums define the charset codes sent
 * in the request and the result categories.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.bean.TaldevoAssistInformation;
import jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;

/**
 * 気づきメモ登録APIクライアント
 *
 */
public class TaldevoAssistInformationUploader extends BaseApiManager implements ApiDelegateIF {

    
    /* 文字コード種別 */
    public enum TaldevoAssistInformationUploaderCharsetType {

        /* 定義 */
        TaldevoAssistInformationUploaderCharsetTypeEucJp, /* EUCJP */
        TaldevoAssistInformationUploaderCharsetTypeUtf8;  /* UTF8 */
        
        /**
         * These values equal the ordinals of the two constants above (EucJp is 0, Utf8 is 1),
         * which is what lets getStringValue switch on ordinal(); reordering the constants changes
         * which code each one sends.
         */
        final int EUCJP = 0;
        final int UTF8 = 1;
        
        public static final String STR_CHARASET_TYPE_EUCJP   = "1";
        public static final String STR_CHARASET_TYPE_UTF8    = "2";

        
        /**
         * 文字列に変換
         *
         * @return 文字列
         */
        public String getStringValue() {
        
            String result;
            // Any ordinal other than 0 falls through to the default, so only EucJp yields "1" and
            // every other constant yields "2".
            switch (this.ordinal()) {
            
                case EUCJP:
                    result = STR_CHARASET_TYPE_EUCJP;
                    break;
                    
                case UTF8:    
                default:
                    result = STR_CHARASET_TYPE_UTF8;
                    break;
            }
    
            return result;
        }


        /**
         * String→enumに変換
         *
         * @param string 文字列
         * 
         * @return enum
         */
        public static TaldevoAssistInformationUploaderCharsetType fromStringValue(String string) {
        
            // Null maps to null, "1" maps to EucJp, and "2" or any other string, for example "3"
            // or "", maps to Utf8.
            if(string == null) {
                return null;
            } else if (STR_CHARASET_TYPE_EUCJP.equals(string)) {
                return TaldevoAssistInformationUploaderCharsetTypeEucJp;
            } else if (STR_CHARASET_TYPE_UTF8.equals(string)) {
                return TaldevoAssistInformationUploaderCharsetTypeUtf8;
            } else {
                return TaldevoAssistInformationUploaderCharsetTypeUtf8;
            }
        }
    }


    /* 通信ステータス */
    public enum TaldevoAssistInformationUploaderStatus {

        /* 定義 */
        TaldevoAssistInformationUploaderStatusError,      /* Error */
        TaldevoAssistInformationUploaderStatusSuccess,    /* Success */
    }


    /* 通信エラー種別 */
    public enum TaldevoAssistInformationUploaderErrorType {

        /* 定義 */
        TaldevoAssistInformationUploaderErrorTypeNone,                /* なし */
        TaldevoAssistInformationUploaderErrorTypeParameter,           /* パラメータ不正  */
        TaldevoAssistInformationUploaderErrorTypeInternalServer;      /* 内部サーバエラー */
    
        /**
         * Codes compared with the response's error code in didReceiveResponse: "01" is read as a
         * parameter error and "02" as an internal server error.
         */
        public static final String STR_ERROR_TYPE_PARA   = "01";
        public static final String STR_ERROR_TYPE_SERVER = "02";
    
    }

    /* 入力情報*/
    private TaldevoAssistInformationUploaderCharsetType charset;
    /**
     * Set through setAssistData before start(); it is passed as-is to the request, which reads its
     * fields when the POST body is built.
     */
    private TaldevoAssistInformation assistData;
    
    /* 成功時 */
    private TaldevoAssistInformationUploaderStatus status;

    /* エラー時 */
    private TaldevoAssistInformationUploaderErrorType errorCode;
    

    /**
     * コンストラクタ
     *
     * @param context コンテキスト
     */
    public TaldevoAssistInformationUploader(Context context) {
        super(context);
        
        /* 初期化 */
        assistData = null;
    }
    
    
    /* (非 Javadoc)
     * @see jp.ne.taldevo.framework.api.abstracts.BaseApiManager#start()
     */
    public void start() {
        
        TaldevoAssistInformationUploaderRequest request;

        /* URL取得 */
        String requestUri;
        requestUri = TaldevoApiURLManager.getUrlUrgentmemoReg();

        /* 接続準備 */
        setAutoAuthenticate(true);

        // charset must be set with setCharset before start(), because it is dereferenced here; its
        // string code, "1" or "2", is what goes into the request's charset element.
        String charset = this.charset.getStringValue();

        /* リクエスト作成 */
        request = new TaldevoAssistInformationUploaderRequest(charset, assistData);

        /* URLセット */
        request.setUriString(requestUri);

        /* タスク作成 */
        this.task = new TaldevoAssistInformationUploaderTask();
        // The delegate is set before the task runs so that the finished task can call back into
        // didReceiveResponse on this object.
        this.task.setDelegate(this);
        
        // If the inherited setup rejects the request, the task is never executed and the failure
        // is reported at once with result code -3 through the same receive event a response would
        // fire.
        if (!super.setupManager(request)) {
            
            /* 通信失敗 */
            apiResultCode = -3;
            fireReceiveEvent();
            
            return;
        }
        
        /* API発行 */
        this.task.execute(request);
    }
    
    
    /* (非 Javadoc)
     * @see jp.ne.taldevo.framework.connect.interfaces.ApiDelegateIF#didReceiveResponse(jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF)
     */
    @Override
    public void didReceiveResponse(ApiTaskIF task) {
        super.didReceiveResponse(task);
        // While the inherited authenticateConnecting flag is set, this response is not mapped or
        // reported; the method returns before touching status or errorCode.
        if (authenticateConnecting) {
            return;
        }
        TaldevoAssistInformationUploaderResponse response;
        // The cast relies on the task being the TaldevoAssistInformationUploaderTask created in
        // start().
        response = (TaldevoAssistInformationUploaderResponse) ((TaldevoAssistInformationUploaderTask)task).getResponse();
        // status and errorCode are set only for result 0, or for -5 with error code "01" or "02".
        // For any other result they are left null.
        status = null;
        // Both fields are cleared on each reported response so a value left from an earlier
        // response is not reported again.
        errorCode = null;
        if(apiResultCode == 0){
            status = TaldevoAssistInformationUploaderStatus.TaldevoAssistInformationUploaderStatusSuccess;
        } else if (apiResultCode == -5) {
            // For example, result -5 with error code "02" skips this branch and gives Error with
            // InternalServer, while result -5 with code "03" leaves both null.
            if(TaldevoAssistInformationUploaderErrorType.STR_ERROR_TYPE_PARA.equals(response.getErrorCode())){
                status = TaldevoAssistInformationUploaderStatus.TaldevoAssistInformationUploaderStatusError;
                errorCode = TaldevoAssistInformationUploaderErrorType.TaldevoAssistInformationUploaderErrorTypeParameter;
            } else if (TaldevoAssistInformationUploaderErrorType.STR_ERROR_TYPE_SERVER.equals(response.getErrorCode())){
                status = TaldevoAssistInformationUploaderStatus.TaldevoAssistInformationUploaderStatusError;
                errorCode = TaldevoAssistInformationUploaderErrorType.TaldevoAssistInformationUploaderErrorTypeInternalServer;
            }
        }
        fireReceiveEvent();
    }
    
    
    /**
     * 文字コードを取得します。
     *
     * @return 文字コード
     */
    public TaldevoAssistInformationUploaderCharsetType getCharset() {
        return charset;
    }


    /**
     * 文字コード種別を設定します。
     *
     * @param charset 文字コード種別
     */
    public void setCharset(TaldevoAssistInformationUploaderCharsetType charset) {
        this.charset = charset;
    }
    
    
    /**
     * 気づきメモ情報を取得します。
     *
     * @return 気づきメモ情報
     */
    public TaldevoAssistInformation getAssistData() {
        return assistData;
    }


    /**
     * 気づきメモ情報を設定します。
     *
     * @param assistData 気づきメモ情報
     */
    public void setAssistData(TaldevoAssistInformation assistData) {
        this.assistData = assistData;
    }
    
    
    /**
     * ステータスを取得します。
     *
     * @return ステータス
     */
    public TaldevoAssistInformationUploaderStatus getStatus() {
        return this.status;
    }
    
    
    /**
     * エラータイプを取得します
     *
     * @return エラータイプ
     */
    public TaldevoAssistInformationUploaderErrorType getErrorType() {
        // Holds Parameter or InternalServer only after result -5; after a success it is null, not
        // None.
        return this.errorCode;
    }

}
