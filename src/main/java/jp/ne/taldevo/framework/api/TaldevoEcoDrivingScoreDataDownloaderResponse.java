/*
 * Carries one eco driving score reply: the HTTP status line and response, plus the status, error
 * code, error message and score list that the task copies from its SAX handler. The status and the
 * error fields are plain values the caller checks, and the list holds the parsed rows.
 */
package jp.ne.taldevo.framework.api;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEcoDrivingScoreData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * Filled by TaldevoEcoDrivingScoreDataDownloaderTask from the SAX handler's results.
 */
public class TaldevoEcoDrivingScoreDataDownloaderResponse implements ApiResponseIF {

    private StatusLine responseStatus;

    private HttpResponse response;

    /**
     * Null until the task calls setStatus. The task treats null like any failure status.
     */
    private TaldevoEcoDrivingScoreDataDownloader.TaldevoEcoDrivingScoreDataDownloaderStatus status;

    /**
     * Both error fields stay null unless the task sets them from the handler.
     */
    private String errorCode = null;

    private String errorMessage = null;

    private List<TaldevoEcoDrivingScoreData> scoreDatas;

    public TaldevoEcoDrivingScoreDataDownloaderResponse() {
        // Starts as an empty list, so getScoreDatas is non-null before parsing runs.
        scoreDatas = new ArrayList<TaldevoEcoDrivingScoreData>();
    }

    // StatusLine
    @Override
    public void setStatusLine(StatusLine status) {
        responseStatus = status;
    }

    @Override
    public StatusLine getStatusLine() {
        return responseStatus;
    }

    // HttpResponse
    @Override
    public void setHttpResponse(HttpResponse res) {
        response = res;
    }

    @Override
    public HttpResponse getHttpResponse() {
        return response;
    }

    public TaldevoEcoDrivingScoreDataDownloader.TaldevoEcoDrivingScoreDataDownloaderStatus getStatus() {
        return status;
    }

    public void setStatus(TaldevoEcoDrivingScoreDataDownloader.TaldevoEcoDrivingScoreDataDownloaderStatus status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public List<TaldevoEcoDrivingScoreData> getScoreDatas() {
        return scoreDatas;
    }

    public void setScoreDatas(List<TaldevoEcoDrivingScoreData> scoreDatas) {
        // Stores the given list itself, which may be null, so later changes to that list show
        // through this response.
        this.scoreDatas = scoreDatas;
    }

}
