/*
 * Holds the result of the history reference: the raw HttpResponse and its status line, set through
 * ApiResponseIF, plus the status, error code, search info and history status.
 * RoadHintsHistoryReferenceTask creates one per run and fills it, and RoadHintsHistoryReference
 * reads it after a successful callback. It only stores values. getResponseStatus/setResponseStatus
 * and getResponse/setResponse are second accessors for the same two fields that the status-line
 * and HttpResponse methods use.
 */
package jp.ne.taldevo.framework.api.coupon;

import jp.ne.taldevo.framework.bean.RoadHintsSearchInfo;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 寄り道履歴参照レスポンス<br/>
 * 寄り道履歴参照リクエストに対するレスポンスです。<br/>
 * 
 * 
 */
public class RoadHintsHistoryReferenceResponse implements ApiResponseIF {

    /** レスポンスステータス */
    private StatusLine responseStatus;

    /** レスポンスクラス */
    private HttpResponse response;

    /** ステータス */
    private String status;

    /** エラーコード */
    private String errorCode;

    /**
     * Set by the task's parser whenever the body stream is non-null; otherwise it stays null.
     */
    private RoadHintsSearchInfo road_hints_serch_info = null;
    /**
     * The parser stores the server value, or "0" when the key is missing.
     */
    private String history_status = null;

    /**
     * ステータスラインを設定します。
     * 
     * @param statusLine
     *            レスポンスのステータス
     */
    @Override
    public void setStatusLine(StatusLine statusLine) {
        // Writes the same field as setResponseStatus, so the later call of the two wins.
        this.responseStatus = statusLine;
    }

    /**
     * ステータスラインを取得します。
     * 
     * @return レスポンスのステータス
     */
    @Override
    public StatusLine getStatusLine() {
        // Returns the same value as getResponseStatus.
        return responseStatus;
    }

    /**
     * 通信ライブラリのレスポンスを設定します。
     * 
     * @param res
     *            通信ライブラリのレスポンス
     */
    @Override
    public void setHttpResponse(HttpResponse res) {
        // Writes the same field as setResponse; the goal-setting and history tasks read their
        // headers from this object.
        this.response = res;

    }

    /**
     * 通信ライブラリのレスポンスを取得します。
     * 
     * @return 通信ライブラリのレスポンス
     */
    @Override
    public HttpResponse getHttpResponse() {
        // Returns the same object as getResponse.
        return response;
    }

    /**
     * @return responseStatus
     */
    public StatusLine getResponseStatus() {
        // An alias for getStatusLine over the responseStatus field.
        return responseStatus;
    }

    /**
     * @param responseStatus
     *            セットする responseStatus
     */
    public void setResponseStatus(StatusLine responseStatus) {
        // An alias for setStatusLine; either setter overwrites the other's value.
        this.responseStatus = responseStatus;
    }

    /**
     * @return response
     */
    public HttpResponse getResponse() {
        // An alias for getHttpResponse over the response field.
        return response;
    }

    /**
     * @param response
     *            セットする response
     */
    public void setResponse(HttpResponse response) {
        // An alias for setHttpResponse; either setter overwrites the other's value.
        this.response = response;
    }

    /**
     * @return status
     */
    public String getStatus() {
        // The manager copies this into its own status field on success.
        return status;
    }

    /**
     * @param status
     *            セットする status
     */
    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * @return errorCode
     */
    public String getErrorCode() {
        return errorCode;
    }

    /**
     * @param errorCode
     *            セットする errorCode
     */
    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    /**
     * @return road_hints_serch_info
     */
    public RoadHintsSearchInfo getRoad_hints_serch_info() {
        // Holds the search points parsed from search_point; its list may be null when that key was
        // absent.
        return road_hints_serch_info;
    }

    /**
     * @param road_hints_serch_info
     *            セットする road_hints_serch_info
     */
    public void setRoad_hints_serch_info(RoadHintsSearchInfo road_hints_serch_info) {
        this.road_hints_serch_info = road_hints_serch_info;
    }

    /**
     * @return history_status
     */
    public String getHistory_status() {
        // Never null after a parse of a non-null body, since a missing key yields "0".
        return history_status;
    }

    /**
     * @param history_status
     *            セットする history_status
     */
    public void setHistory_status(String history_status) {
        this.history_status = history_status;
    }

}
