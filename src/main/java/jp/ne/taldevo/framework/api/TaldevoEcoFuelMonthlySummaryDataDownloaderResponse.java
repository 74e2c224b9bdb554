/*
 * Holds the outcome of one monthly summary call: the parsed summary list, the HTTP status line and
 * raw response, and the server's error code and message. The summary task sets either the error
 * pair or the list, so a caller checks the error fields first, as the downloader does.
 */
package jp.ne.taldevo.framework.api;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelMonthlySummaryData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * <月別サマリAPI>へのレスポンスです。
 *
 */
public class TaldevoEcoFuelMonthlySummaryDataDownloaderResponse implements ApiResponseIF {
    
    /**
     * <月別サマリAPI>の結果。
     */
    private ArrayList<TaldevoEcoFuelMonthlySummaryData> data;
    
    /** HTTP Response ヘッダのステータスコード */
    private StatusLine responseStatus;
    
    /**
     * Raw HTTP response, reachable only through setHttpResponse and getHttpResponse.
     */
    private HttpResponse response;
    
    /**
     * エラーコード。
     */
    private String errorCode;
    /**
     * エラーメッセージ。
     */
    private String errorMsg;
    
    /**
     * Response ヘッダを設定します。<br>
     */
    @Override
    public void setStatusLine(StatusLine responseStatus) {
        this.responseStatus = responseStatus;
    }
    
    /**
     * Response ヘッダを取得します。<br>
     */
    @Override
    public StatusLine getStatusLine() {
        return responseStatus;
    }
    
    /**
     * HttpResponse を設定します。<br>
     */
    @Override
    public void setHttpResponse(HttpResponse response) {
        this.response = response;
    }
    
    /**
     * HttpResponse を取得します。<br>
     */
    @Override
    public HttpResponse getHttpResponse() {
        return response;
    }
    
    /**月別サマリAPIの一覧を取得します。
     * @return 取得した月別サマリAPIの一覧 */
    public List<TaldevoEcoFuelMonthlySummaryData> getData() {
        return data;
    }

    /**月別サマリAPIの一覧を設定します。
     * @param data　取得した月別サマリAPIの一覧 */
    public void setData(List<TaldevoEcoFuelMonthlySummaryData> data) {
        // The argument must be an ArrayList or null; any other List implementation makes this cast
        // throw ClassCastException.
        this.data = (ArrayList<TaldevoEcoFuelMonthlySummaryData>) data;
    }
    
    /**
     * Kept as the server's text, which the downloader parses with Integer.parseInt to choose a
     * status.
     */
    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String info) {
        this.errorCode = info;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String message) {
        this.errorMsg = message;
    }

}
