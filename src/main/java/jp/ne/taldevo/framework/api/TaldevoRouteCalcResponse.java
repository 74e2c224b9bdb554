/*
 * Holds the result of one route search: the HTTP status line and response, the result code, the
 * parsed route and accident data, and an error message. TaldevoRouteCalcTask creates a new holder
 * for each run and fills it, and any field the task does not reach keeps its default.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoAccidentInfoData;
import jp.ne.taldevo.framework.bean.TaldevoDriveRoute;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * Result holder filled by TaldevoRouteCalcTask. It carries the HTTP status and response, the
 * result status string, and the route and accident data when the body was parsed.
 */
public class TaldevoRouteCalcResponse implements ApiResponseIF {
    private StatusLine responseStatus;
    private HttpResponse response;
    /**
     * Null unless the body was parsed after a normal or no-weather status.
     */
    private TaldevoDriveRoute driveRoute = null;
    /**
     * Default result code, kept when parseData does not run or receives a null stream.
     */
    private String resultAnalyze = "0000";
    /**
     * Stays null unless setAnalyzeErrorMessage is called.
     */
    private String analyzeErrorMessage = null;
	private TaldevoAccidentInfoData accidentInfoData = null;

    @Override
    public void setStatusLine(StatusLine status) {
        this.responseStatus = status;
    }

    @Override
    public StatusLine getStatusLine() {
        return this.responseStatus;
    }

    @Override
    public void setHttpResponse(HttpResponse res) {
        this.response = res;
    }

    @Override
    public HttpResponse getHttpResponse() {
        return this.response;
    }

    public void setDriveRoute(TaldevoDriveRoute driveRoute) {
        this.driveRoute = driveRoute;
    }

    public TaldevoDriveRoute getDriveRoute() {
        return driveRoute;
    }

    public void setResultAnalyze(String resultAnalyze) {
        this.resultAnalyze = resultAnalyze;
    }

    public String getResultAnalyze() {
        return resultAnalyze;
    }

    public void setAnalyzeErrorMessage(String analyzeErrorMessage) {
        this.analyzeErrorMessage = analyzeErrorMessage;
    }

    public String getAnalyzeErrorMessage() {
        return analyzeErrorMessage;
    }
    
    public void setAccidentInfoData(TaldevoAccidentInfoData accidentInfoData){
    	this.accidentInfoData = accidentInfoData;
    }
    public TaldevoAccidentInfoData getAccidentInfoData(){
    	return accidentInfoData;
    }
}
