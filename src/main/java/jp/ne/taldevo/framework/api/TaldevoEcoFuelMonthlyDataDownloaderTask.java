/*
 * Parses the XML body of the monthly-data request on a background task into a
 * TaldevoEcoFuelMonthlyDataDownloaderResponse. doInBackground creates a fresh response before the
 * superclass runs the request. parseData fills that response from the stream through a SAX
 * handler, and getResponse hands the same object to the caller of the task. The response ends up
 * holding either the handler's error code and message or its data list, along with the HTTP status
 * line.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelMonthlyData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoEcoFuelMonthlyDateSax;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * <月別データ取得処理>のタスク。
 */
public class TaldevoEcoFuelMonthlyDataDownloaderTask extends CertificationHttpTask<Void, TaldevoEcoFuelMonthlyDataDownloaderResponse>{
    
    /**
     * レスポンス
     */
    private TaldevoEcoFuelMonthlyDataDownloaderResponse response;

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
     * AsyncTask#doInBackground をオーバーライドしています。<br>
     * レスポンスを初期化してからリクエストを実行します。
     *
     * @see jp.ne.taldevo.framework.connect.HttpTask#doInBackground(Object)
     */
    @Override
    protected TaldevoEcoFuelMonthlyDataDownloaderResponse doInBackground(ApiRequestIF... params) {
        // response初期化
        this.response = new TaldevoEcoFuelMonthlyDataDownloaderResponse();
        
        // リクエスト実行
        super.doInBackground(params);
        
        // Returns the object created above. If parseData got a null stream, this call gave it
        // neither data nor a status line.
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
        
        // Returning here skips setStatusLine below, so a null stream leaves the response without a
        // status line as well as without data.
        if(is == null){
            // 処理なし
            return;
        }
        
        // リーダー初期化
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser parser = factory.newSAXParser();
        XMLReader xr = parser.getXMLReader();
        TaldevoEcoFuelMonthlyDateSax xmlHandler = new TaldevoEcoFuelMonthlyDateSax();
        // The handler collects the data list and any error code and message while xr.parse runs,
        // and its getters are read only after parse returns.
        xr.setContentHandler(xmlHandler);
        
        // 文字列として読み込み
        String xmlString = Utility.inputStreamToString(is, "UTF-8").toString();
        // An empty body skips parsing entirely but still falls through to setting the status line.
        if(xmlString != null && xmlString.length()>0){
            ByteArrayInputStream bais = new ByteArrayInputStream(xmlString.getBytes());
            
            // パース実行
            xr.parse(new InputSource(bais));
            
            // データ取得
            List<TaldevoEcoFuelMonthlyData> rankItems = xmlHandler.getData();
            
            // The error path is taken only when both code and message are present. With just one
            // of them the data list is stored instead and the lone value is dropped.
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
    }
}
