/*
 * Holds the result of a report search call. The HTTP status line and response come in through the
 * ApiResponseIF methods, alongside a list of result data and a result string. Every field is a
 * plain holder with no checks or derived values, so its content depends on whoever calls the
 * setters.
 */
package jp.ne.taldevo.framework.api.report;

import java.util.List;

import jp.ne.taldevo.framework.bean.ReportSearchResultData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * レポート検索レスポンス<br>
 */
public class ReportSearchResponse implements ApiResponseIF {

    /**
     * Constants for the result field, where "0" marks NG and "1" marks OK. getResult returns the
     * raw string, so callers compare it with equals against these.
     */
    public static final String RESULT_NG	= "0";
    public static final String RESULT_OK	= "1";

    /** HTTPレスポンスステータス */
    private StatusLine responseStatus;

    /** HTTPレスポンス */
    private HttpResponse response;

    /** レポート検索リストデータ */
    private List<ReportSearchResultData> reportSearchResultDataList;

    /** 結果 */
    private String result;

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

    /**
     * レポート検索リストデータ取得
     * @return レポート検索リストデータ
     */
    public List<ReportSearchResultData> getReportSearchResultDataList() {
        // Null until setReportSearchResultDataList is called. The list is held by reference, so
        // changes made through the returned list show up here.
        return reportSearchResultDataList;
    }

    /**
     * レポート検索リストデータ設定
     * @param reportSearchResultDataList レポート検索リストデータ
     */
    public void setReportSearchResultDataList(List<ReportSearchResultData> reportSearchResultDataList) {
        this.reportSearchResultDataList = reportSearchResultDataList;
    }

    /**
     * 結果取得
     * @return 結果
     */
    public String getResult() {
        return result;
    }

    /**
     * 結果設定
     * @param result 結果
     */
    public void setResult(String result) {
        this.result = result;
    }
}
