/*
 * Runs a route search request and fills a TaldevoRouteCalcResponse from its reply. The
 * Routecalc-Status header decides whether the body is parsed. Only the normal and no-weather
 * statuses pass the stream and the stored condition to TaldevoRouteCalcAnalyzer, and the
 * analyzer's own status then replaces the header value.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.bean.TaldevoDriveCondition;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.model.TrafficDataDelivery;
import jp.ne.taldevo.framework.sax.TaldevoRouteCalcAnalyzer;

import org.apache.http.Header;

/**
 * Runs the route search and turns the Routecalc-Status header and the response body into an
 * TaldevoRouteCalcResponse.
 */
public class TaldevoRouteCalcTask extends CertificationHttpTask<Void, TaldevoRouteCalcResponse> {
    /**
     * Replaced at the start of every doInBackground run, so getResponse returns the result of the
     * latest run.
     */
    private TaldevoRouteCalcResponse response;
    
    /**
     * Passed unchanged to the analyzer; null unless setCondition is called before the task runs.
     */
    private TaldevoDriveCondition condition = null;

    @Override
    protected TaldevoRouteCalcResponse doInBackground(ApiRequestIF... params) {
        // Created before the base class call so that parseData, which writes into it, has an
        // object to fill.
        response = new TaldevoRouteCalcResponse();

        super.doInBackground(params);

        return response;
    }

    @Override
    protected void parseData(InputStream inputStream) throws Exception {
        if (inputStream == null) {
            return;
        }
        TaldevoRouteCalcAnalyzer parser = null;
        String status = TaldevoRouteCalcAnalyzer.RESULT_ERROR;
        // Needs the HTTP response to be stored in response already. With no header, status stays
        // RESULT_ERROR; with several, only the first is read.
        Header[] headers = response.getHttpResponse().getHeaders("Routecalc-Status");
        if(headers.length>0)
        	status = headers[0].getValue();
        
        if(status.equals(TrafficDataDelivery.ResultStatus.STS_NORMAL.getValue()) || status.equals(TrafficDataDelivery.ResultStatus.STS_NOWEATHER.getValue())){
	        parser = new TaldevoRouteCalcAnalyzer(inputStream,condition);
	        status = parser.analyze();
	        response.setDriveRoute(parser.getRoute());
	        response.setAccidentInfoData(parser.getAccidentInfoData());
        }
        // When the body was not parsed, the header value is stored unchanged and the route and
        // accident data stay null.
        response.setResultAnalyze(status);
    }

    public void setCondition(TaldevoDriveCondition condition){
    	this.condition = condition;
    }
    
    @Override
    public ApiResponseIF getResponse() {
        return response;
    }
    
    @Override
    protected String responseLogOutputNemaGet() {
    	return "TaldevoRouteCalc";
    }
    
    @Override
    protected boolean responseLogCheck() {
	    return true;
    }
    
}
