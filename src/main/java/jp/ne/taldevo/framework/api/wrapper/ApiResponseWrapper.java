/*
 * Holds one HTTP call's result. The status line and response are set through ApiResponseIF, and
 * ApiTaskWrapper fills the public headers and json fields while reading the body. json stays null
 * when the body stream is absent or empty. headers is set even then, because ApiTaskWrapper stores
 * the headers before checking the stream.
 */
package jp.ne.taldevo.framework.api.wrapper;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.json.JSONObject;

/**
 *リクエストの結果を保持するためのラッパー<br>
 */
public class ApiResponseWrapper implements ApiResponseIF {

    /** HTTPレスポンスヘッダ */
    public Header[] headers;

    /** HTTPレスポンスの文字列をJSONObject化したオブジェクト */
    public JSONObject json;

    /** HTTPレスポンスステータス */
    private StatusLine responseStatus;

    /** HTTPレスポンスオブジェクト */
    private HttpResponse response;

    @Override
    public void setStatusLine(StatusLine status) {
        responseStatus = status;
    }

    @Override
    public StatusLine getStatusLine() {
        return responseStatus;
    }

    @Override
    public void setHttpResponse(HttpResponse response) {
        this.response = response;
    }

    @Override
    public HttpResponse getHttpResponse() {
        return response;
    }

}
