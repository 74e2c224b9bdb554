/*
 * Runs the national fuel-economy statistics request in the background and parses its XML reply
 * into a TaldevoEcoRankingAveNenpiDataDownloaderResponse. Besides filling the response, parseData
 * sets the task's apiResultCode: -7 when there is no body, 0 when the handler reports
 * StatusSuccess, and -5 otherwise. The downloader reads the response through getResponse once the
 * task completes.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoEcoRankingAveNenpiDataDownloaderSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * <全国統計燃費集計サーバ連携ユーザ連携API>のタスク。
 */
public class TaldevoEcoRankingAveNenpiDataDownloaderTask extends CertificationHttpTask<Void, TaldevoEcoRankingAveNenpiDataDownloaderResponse>{
    
	/**
     * レスポンス
     */
    private TaldevoEcoRankingAveNenpiDataDownloaderResponse response;
	
    /*-------------------------
    / Overrides android.os.AsyncTack
    /-------------------------*/
    /**
     * AsyncTask#doInBackground をオーバーライドしています。<br>
     * レスポンスを初期化してからリクエストを実行します。
     *
     * @see jp.ne.taldevo.framework.connect.HttpTask#doInBackground(Object)
     */
    @Override
    protected TaldevoEcoRankingAveNenpiDataDownloaderResponse doInBackground(ApiRequestIF... params) {
    	
    	// response初期化
    	this.response = new TaldevoEcoRankingAveNenpiDataDownloaderResponse();
    	
    	// リクエスト実行
    	super.doInBackground(params);
    	
    	// The response is created before the superclass call because parseData dereferences it. It
    	// is returned even when no body was parsed.
    	return this.response;
    }

    /*-------------------------
    / Overrides jp.ne.taldevo.framework.connect.HttpTask
    /-------------------------*/
    /**
     * HttpTask#parseData をオーバーライドしてレスポンスをパースしています。<br>
     */
    @Override
    protected void parseData(InputStream is) throws Exception {
    	
    	if (is == null) {
            // A missing body is marked -7 and leaves the response unfilled.
            this.apiResultCode = -7;
            LogO.t(this, "HTTPレスポンスなしエラー");
            return;
        }
    	
    	// リーダー初期化
    	SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser parser = factory.newSAXParser();
        XMLReader xr = parser.getXMLReader();
        TaldevoEcoRankingAveNenpiDataDownloaderSax xmlHandler = new TaldevoEcoRankingAveNenpiDataDownloaderSax();
        xr.setContentHandler(xmlHandler);
        
        // パース実行
        String body = Utility.inputStreamToRawString(is, this.charset);
        // The body is decoded once with the task's charset and handed to the parser as characters,
        // so no second byte conversion takes place.
        StringReader reader = new StringReader(body);
        xr.parse(new InputSource(reader));
        
        // パース結果をレスポンスに設定
        this.response.setStatus(xmlHandler.getStatus());
        // All five handler values are copied whatever the status, so an error reply still carries
        // its codes and messages.
        this.response.setErrorCode(xmlHandler.getErrorCode());
    	this.response.setErrorMessage(xmlHandler.getErrorMessage());
    	this.response.setUserMessage(xmlHandler.getUserMessage());
        this.response.setNenpiDatas(xmlHandler.getNenpiDatas());
        
        // 成功の場合
        if (xmlHandler.getStatus() == TaldevoEcoRankingAveNenpiDataDownloader.
        		TaldevoEcoRankingAveNenpiDataDownloaderStatus.TaldevoEcoRankingAveNenpiDataDownloaderStatusSuccess) {
        	this.apiResultCode = 0;
        }
        // 失敗の場合
        else {
        	// Any other status, for example StatusEmpty or StatusLoginError, or null if the
        	// handler set none, gives -5.
        	this.apiResultCode = -5;
        }
    }

    /*-------------------------
    / Overrides ApiTaskIF
    /-------------------------*/
    /**
     * レスポンスを取得します。<br>
     * Taskオブジェクトからapi内の情報を取得するのに利用します。
     */
    @Override
    public ApiResponseIF getResponse() {
    	return this.response;
    }

}
