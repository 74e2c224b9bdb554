/*
 * Holds the outcome of one message download: the HTTP status line and response, plus the values
 * taken from the body. Those values are either the parsed API key and message list, or a status or
 * error-code string. TaldevoMessageDownloaderTask fills these fields while parsing, and the caller
 * reads them afterwards. Every field starts as null and stays null until its setter is called, so
 * a caller must check which group was filled before using it.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoMessage;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * Internaviメッセージダウンロードレスポンスクラス<BR>
 * Internaviメッセージダウンロードユースケースにおけるインターナビセンターからのレスポンスを処理する。<BR>
 * 
 * 
 * @see jp.ne.taldevo.framework.api.TaldevoMessageDownloaderResponse
 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF
 */
public class TaldevoMessageDownloaderResponse implements ApiResponseIF {
    /**
     * Set at the end of the task's parseData. It stays null when the body stream was null.
     */
    private StatusLine responseStatus;
    private HttpResponse response;
    /**
     * Internavi専用チャネルダウンロードレスポンスから取得した X-APP-MSG-API-KEY
     */
    private String xAppMsgApiKey = null;
    /**
     * Internavi専用チャネルダウンロードレスポンス（Body情報）
     */
    private List<TaldevoMessage> messages = null;

    /**
     * HTTPレスポンスのステータスを設定します。
     * 
     * @param responseStatus
     *            HTTPレスポンスステータス
     */
    @Override
    public void setStatusLine(StatusLine responseStatus) {
        this.responseStatus = responseStatus;
    }

    /**
     * HTTPレスポンスのステータスを取得します。
     * 
     * @return HTTPレスポンスステータス
     */
    @Override
    public StatusLine getStatusLine() {
        return this.responseStatus;
    }

    @Override
    public void setHttpResponse(HttpResponse response) {

        this.response = response;
    }

    @Override
    public HttpResponse getHttpResponse() {

        return this.response;
    }

    /**
     * xAppMsgApiKeyを取得します。
     * 
     * @return xAppMsgApiKey
     */
    public String getxAppMsgApiKey() {
        // Null unless the body was parsed as XML. In that case it holds what the SAX handler read
        // for the key tag.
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
        // Null unless the body was parsed as XML. The list is passed straight through from the SAX
        // handler.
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

    /** ステータス */
    private String status;
    /** エラーコード */
    private String errorCode;

    /**
     * 処理ステータスを取得する。
     * 
     * @return status
     */
    public String getStatus() {
        return status;
    }

    /**
     * 処理ステータスを設定する。
     * 
     * @param status
     */
    public void setStatus(String status) {
        // The task stores only the bare body value "11" here. Every other outcome leaves the
        // status null.
        this.status = status;
    }

    /**
     * エラーコード(01:パラメータエラー、02:内部エラー)
     * 
     * @return errorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * エラーコードを設定する(01:パラメータエラー、02:内部エラー)
     * 
     * @param errorCode
     */
    public void setErrorCode(String errorCode) {
        // The task stores "01" or "02" here. In the same step it sets its result code to -5, so
        // the code and this string always arrive together.
        this.errorCode = errorCode;
    }

}
