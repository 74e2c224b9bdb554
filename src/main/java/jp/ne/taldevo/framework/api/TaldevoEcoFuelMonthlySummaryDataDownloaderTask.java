/*
 * Runs the monthly summary request in the background and turns its XML body into a
 * TaldevoEcoFuelMonthlySummaryDataDownloaderResponse. doInBackground creates the response before
 * the superclass runs the request. parseData then reads the stream through
 * TaldevoEcoFuelMonthlySummaryDataSax into that response. The downloader's didReceiveResponse
 * fetches the result through getResponse, and parse failures are printed and then rethrown.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelMonthlySummaryData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoEcoFuelMonthlySummaryDataSax;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * <月別サマリAPI>のタスク。
 *
 */
public class TaldevoEcoFuelMonthlySummaryDataDownloaderTask extends CertificationHttpTask<Void, TaldevoEcoFuelMonthlySummaryDataDownloaderResponse>{
    
    /**
     * レスポンス
     */
    private TaldevoEcoFuelMonthlySummaryDataDownloaderResponse response;

    /*-------------------------
    / Public method
    /-------------------------*/
    /**
     * @see jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF#getResponse()
     */
    @Override
    public ApiResponseIF getResponse() {
        return this.response;
    }

    /*-------------------------
    / Overrides android.os.AsyncTack
    /-------------------------*/
    /**
     * AsyncTask#doInBackground をオーバーライドします。<br>
     * レスポンスを初期化してからリクエストを実行します。
     *
     * @see android.os.AsyncTask#doInBackground(Params...)
     */
    @Override
    protected TaldevoEcoFuelMonthlySummaryDataDownloaderResponse doInBackground(ApiRequestIF... params) {
    	// response初期化
    	this.response = new TaldevoEcoFuelMonthlySummaryDataDownloaderResponse();
    	
    	// リクエスト実行
    	super.doInBackground(params);
    	
    	// Returns the object created above. It is created before the superclass call because
    	// parseData dereferences it.
    	return this.response;
    }
    
    /*-------------------------
    / Overrides jp.ne.taldevo.framework.connect.HttpTask
    /-------------------------*/
    /**
     * HttpTask#parseData をオーバーライドしてレスポンスをパースしています。
     */
    @Override
    protected void parseData(InputStream is) throws Exception {
        
    	// The base implementation receives the stream first, before the null check and before this
    	// method reads it as text.
    	super.parseData(is);
    	
    	// An early return here sets neither data, error fields nor the status line on the
    	// response.
    	if(is == null){
    		// 処理なし
    		return;
    	}
    	
    	// IO, SAX and parser configuration failures are printed here and then rethrown to the
    	// caller, like every other exception.
    	try {
    		
    		// リーダー初期化
	    	SAXParserFactory factory = SAXParserFactory.newInstance();
	    	SAXParser parser = factory.newSAXParser();
	    	XMLReader xr = parser.getXMLReader();
	    	TaldevoEcoFuelMonthlySummaryDataSax xmlHandler = new TaldevoEcoFuelMonthlySummaryDataSax();
	    	// The handler gathers the list and any error code and message during xr.parse, and
	    	// they are read only after parse returns.
	    	xr.setContentHandler(xmlHandler);
	    	
	    	// 文字列として読み込み
	    	String xmlString = Utility.inputStreamToString(is, "UTF-8").toString();
	    	// An empty body skips parsing, but the status line is still set below.
	    	if(xmlString != null && xmlString.length()>0){
		    	ByteArrayInputStream bais = new ByteArrayInputStream(xmlString.getBytes());
		    	
		    	// パース実行
		    	xr.parse(new InputSource(bais));
		    	
		    	// データ取得
		    	List<TaldevoEcoFuelMonthlySummaryData> rankItems = xmlHandler.getData();
		    	
		    	// Both code and message must be non-null to count as an error. Otherwise the list
		    	// is stored, even if one of the error fields was filled.
		    	if(xmlHandler.getErrorCode()!=null&&xmlHandler.getErrorMsg()!=null){
		    	    response.setErrorCode(xmlHandler.getErrorCode());
		    	    response.setErrorMsg(xmlHandler.getErrorMsg());
		    	}else{
			    	// データ設定
			    	response.setData(rankItems);
		    	}
	    	}
	    	
	    	// ステータスコード設定
	    	response.setStatusLine(this.responseStatus);
	    	
		} catch (IOException e) {
			e.printStackTrace();
			throw e;
		} catch (SAXException e) {
			e.printStackTrace();
			throw e;
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			throw e;
		}
    }
}
