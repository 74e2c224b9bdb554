/*
 * Runs the route-calc accident query in the background. It records a status string and, once
 * parsed, the accident data in a TaldevoAccidentInfoDownloaderResponse. The status comes first
 * from the Routecalc-Status header; when that says normal, TaldevoAccidentInfoAnalyzer reads the
 * body and its result takes over.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.model.TrafficDataDelivery;
import jp.ne.taldevo.framework.sax.TaldevoAccidentInfoAnalyzer;

import org.apache.http.Header;

public class TaldevoAccidentInfoDownloaderForRouteCalcTask extends CertificationHttpTask<Void, TaldevoAccidentInfoDownloaderResponse>{

	/*--------------------------------------------------------------------------------------------------*/
	/* 変数定義 */
	/*--------------------------------------------------------------------------------------------------*/
	/**
	 * ジェネリクス継続用のレスポンス
	 */
	private TaldevoAccidentInfoDownloaderResponse response;

	/*--------------------------------------------------------------------------------------------------*/
	/* メソッド */
	/*--------------------------------------------------------------------------------------------------*/



	@Override
	protected TaldevoAccidentInfoDownloaderResponse doInBackground(ApiRequestIF... params) {

		// Created before the superclass run because parseData writes into it.
		response  = new TaldevoAccidentInfoDownloaderResponse();
		
        super.doInBackground(params);
        
		return response;
	}
	
	@Override
	protected void parseData(InputStream is) throws Exception {
		
		// Defaults to normal, so a reply without the header still gets its body analysed.
		String resultAnalyze = TrafficDataDelivery.ResultStatus.STS_NORMAL.getValue();
		
		// With a null stream, nothing is recorded in the response.
		if(is != null){
			// 経路計算の結果ステータスはヘッダで返される
			Header[] rcStatus = response.getHttpResponse().getHeaders("Routecalc-Status");
			if(rcStatus.length > 0){
				// Only the first header value is used.
				resultAnalyze = rcStatus[0].getValue();
			}
			if( resultAnalyze.equals(TrafficDataDelivery.ResultStatus.STS_NORMAL.getValue()) ){
				
				TaldevoAccidentInfoAnalyzer analyzer = new TaldevoAccidentInfoAnalyzer(is);
				// The analyzer's result replaces the normal status. Callers test it against
				// TaldevoAccidentInfoAnalyzer.RESULT_NORMAL.
				resultAnalyze = analyzer.analyze();
				
				// Stored whatever analyze() returned.
				response.setAccidentInfoData(analyzer.getAccidentInfoData());
				
			}
			
			// Either the header status or the analyzer result. A non-normal header leaves the
			// accident data unset.
			response.setResultAnalyze(resultAnalyze);
		}
		
		return;
	}


	//----------------------------------------------------------------------------------------
	//	getterメソッド群
	//----------------------------------------------------------------------------------------
	 @Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
