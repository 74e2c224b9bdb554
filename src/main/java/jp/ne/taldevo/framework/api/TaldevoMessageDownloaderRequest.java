/*
 * Builds the HTTP request for the message download call. The API key passed to the constructor is
 * stored. Each time getRequest is called, the header set is cleared and the X-App-Msg-Api-Key
 * header is added before the parent class assembles the request.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * Internaviメッセージダウンロードリクエストクラス<BR>
 * Internaviメッセージダウンロードユースケースにおけるインターナビセンターへのリクエストを行う。<BR>
 * 
 * 
 * @see jp.ne.taldevo.framework.api.TaldevoMessageDownloaderRequest
 * @see jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF
 */
public class TaldevoMessageDownloaderRequest extends CertificationHttpRequest {

    /**
     * Key sent as the X-App-Msg-Api-Key header. It is fixed at construction, because this class
     * offers no setter.
     */
    private String xAppMsgApiKey;

    /** InternaviメッセージダウンロードAPIキーのヘッダ名 */
    private static final String HEADER_KEY_X_APP_MSG_API_KEY = "X-App-Msg-Api-Key";

    /**
     * コンストラクタ
     * 
     */
    public TaldevoMessageDownloaderRequest(String xAppMsgApiKey) {
       
        this.xAppMsgApiKey = xAppMsgApiKey;
    }

    @Override
    public HttpUriRequest getRequest() {

        // 一旦、ヘッダ情報を削除する。
        this.removeAllHeader();

        // Internaviメッセージダウンロード用のヘッダ情報を作成する。
        // X-App-Msg-Api-Key
        String xAppMsgApiKey = this.xAppMsgApiKey;
        // A null or empty key adds no header, so the request goes out without X-App-Msg-Api-Key.
        if (xAppMsgApiKey != null && xAppMsgApiKey.length() > 0) {
            this.addHeader(HEADER_KEY_X_APP_MSG_API_KEY, this.xAppMsgApiKey);
        }

        return super.getRequest();
    }
}
