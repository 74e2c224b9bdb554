/*
 * Holds the outcome of one probe-upload call: the HTTP status line and response object that
 * ApiResponseIF requires, plus the ok/ng result string and error code that
 * TaldevoProbeUploaderTask copies in after parsing the XML body. Every member is a plain field
 * with a setter and getter, and the class does no checking of its own.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * InternaviプローブXMLAPIの応答を保持します。
 *
 * <p>
 * 本クラスは、TaldevoProbeUploaderTaskで使用されます。
 *
 */
public class TaldevoProbeUploaderResponse implements ApiResponseIF {

    /**
     * HTTP応答ステータス
     */
    private StatusLine responseStatus;

    /**
     * HTTP応答
     */
    private HttpResponse response;

    /**
     * Result string copied from the SAX handler. It stays null unless parseData gets past its
     * null-stream check and finishes parsing.
     */
    private String resultStatusOkNg;

    /**
     * Error code copied from the SAX handler in the same step as resultStatusOkNg. It is null when
     * the reply carried none.
     */
    private String resultStatusErrorCode;

    /**
     * HTTP応答ステータスを格納します。
     *
     * @param status HTTP応答ステータス
     */
    @Override
    public void setStatusLine(StatusLine status) {
        this.responseStatus = status;
    }

    /**
     * HTTP応答ステータスを取得します。
     *
     * @return HTTP応答ステータス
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
     * HTTP応答ステータスok/ngを取得します。
     *
     */
    public String getResultStatusOkNg() {
        return resultStatusOkNg;
    }

    /**
     * HTTP応答ステータスok/ngを設定します。
     *
     */
    public void setResultStatusOkNg(String resultStatusOkNg) {
        this.resultStatusOkNg = resultStatusOkNg;
    }

    /**
     * HTTP応答エラーコードを取得します。
     *
     */
    public String getResultStatusErrorCode() {
        return resultStatusErrorCode;
    }

    /**
     * HTTP応答エラーコードを設定します。
     *
     */
    public void setResultStatusErrorCode(String resultStatusErrorCode) {
        this.resultStatusErrorCode = resultStatusErrorCode;
    }

}
