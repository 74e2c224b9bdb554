/*
 * Contract for an API call: it holds the delegate to notify and the response with its HTTP status
 * line, and it reports an API result code and a version error message.
 */
package jp.ne.taldevo.framework.connect.interfaces;

import org.apache.http.StatusLine;

public interface ApiTaskIF {
    public void setDelegate(ApiDelegateIF delegate);
    public ApiDelegateIF getDelegate();
    public ApiResponseIF getResponse();
    /**
     * HTTP ステータスライン。
     */
    public StatusLine getResponseStatus();

    /**
     * APIの結果コードを返します。
     */
    public int getApiResultCode();

    /**
     * 独自バージョンエラーメッセージ。
     */
    public String getVersionErrorMessage();

}
