/*
 * Builds the upload request that tells the server which messages were read. Each getRequest call
 * first clears the headers. It adds the API key header when a key is set and, when the message
 * list is not empty, one X-App-Message-Id header holding every message identifier joined by
 * commas. The parent class then builds the request with those headers.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoMessage;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * Internaviメッセージアップロードリクエストクラス<BR>
 * Internaviメッセージアップロードユースケースにおけるインターナビセンターへのリクエストを行う。<BR>
 * 
 * 
 * @see jp.ne.taldevo.framework.api.TaldevoMessageUploaderRequest
 * @see jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF
 */
public class TaldevoMessageUploaderRequest extends CertificationHttpRequest {

    private String xAppMsgApiKey = null;

    /**
     * When null or empty, no X-App-Message-Id header is sent.
     */
    private List<TaldevoMessage> messages;

    /** InternaviメッセージAPIキーのヘッダ名 */
    private static final String HEADER_KEY_X_APP_MSG_API_KEY = "X-App-Msg-Api-Key";
    /** Internaviメッセージアプリケーション識別子 例) X-App-Message-Id: 00000010,00000011 */
    private static final String HEADER_KEY_X_APP_MESSAGE_ID = "X-App-Message-Id";

    @Override
    public HttpUriRequest getRequest() {

        // 一旦、ヘッダ情報を削除する。
        this.removeAllHeader();

        // Internaviメッセージアップロード用のヘッダ情報を作成する。
        // X-App-Msg-Api-Key
        String xAppMsgApiKey = getxAppMsgApiKey();
        // Only null omits the header. An empty key is still sent as an empty X-App-Msg-Api-Key
        // value.
        if (xAppMsgApiKey != null) {
            this.addHeader(HEADER_KEY_X_APP_MSG_API_KEY, getxAppMsgApiKey());
        }
        // メッセージ一覧からヘッダ情報を作成する。
        // メッセージがある場合のみ。
        if ((messages != null) && messages.size() > 0) {
            // The first identifier is written without a leading comma and each later one with a
            // comma. Identifiers 7, 8 and 9 give "7,8,9", and a single message gives just its
            // identifier.
            StringBuilder appMessageId = new StringBuilder();
            // 最初の１つ目は、カンマなしでアプリ識別子だけ追加
            appMessageId.append(messages.get(0).getIdentifier());
            // 残りについては、カンマ付きで追加
            for (int i = 1; i < messages.size(); i++) {
                appMessageId.append("," + messages.get(i).getIdentifier());
            }

            // X-APP-MESSAGE-ID
            this.addHeader(HEADER_KEY_X_APP_MESSAGE_ID, appMessageId.toString());
        }

        return super.getRequest();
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

}
