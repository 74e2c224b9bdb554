/*
 * Runs the memo registration call and turns the server's XML reply into a
 * TaldevoAssistInformationUploaderResponse. doInBackground creates a fresh response object and
 * hands control to the inherited task. parseData, an override of the inherited hook, receives the
 * reply stream, reads it into a string, parses it with TaldevoAssistInformationUploaderSax and
 * copies the handler's status and error code into the response through responseSet. Both methods
 * record failures in the inherited apiResultCode: -5 for a missing or empty reply and -7 for a
 * reply without a status or with an error code.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoAssistInformationUploaderSax;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * 気づきメモ登録APIタスク
 *
 */
public class TaldevoAssistInformationUploaderTask
        extends CertificationHttpTask<Void, TaldevoAssistInformationUploaderResponse>{

    /**
     * Replaced on each doInBackground run and read by getResponse; null until the first run.
     */
    private TaldevoAssistInformationUploaderResponse response;

    /* (非 Javadoc)
     * @see android.os.AsyncTask#doInBackground(Params[])
     */
    @Override
    protected TaldevoAssistInformationUploaderResponse doInBackground(ApiRequestIF... params) {

        /* 初期化 */
        response = new TaldevoAssistInformationUploaderResponse();

        /* 親を呼び出す */
        super.doInBackground(params);
        
        return response;
    }
    
    
    /* (非 Javadoc)
     * @see jp.ne.taldevo.framework.connect.HttpTask#parseData(java.io.InputStream)
     */
    @Override
    protected void parseData(InputStream inputStream) throws Exception{

        /* パース開始 */
        if (inputStream != null) {
            
            /* パーサの初期化 */
            SAXParserFactory factory = SAXParserFactory.newInstance();
            SAXParser parser = factory.newSAXParser();

            XMLReader reader = parser.getXMLReader();

            /* 紐付け */
            TaldevoAssistInformationUploaderSax handler = new TaldevoAssistInformationUploaderSax();

            reader.setContentHandler(handler);

            /* レスポンスを文字列に変換 */
            String rawString = Utility.inputStreamToRawString(inputStream, "UTF-8");
            // An empty or unreadable body sets -5 and skips parsing, but the status line is still
            // copied into the response below.
            if(rawString == null || rawString.length() <= 0){
                apiResultCode = -5;
            }else{
                // The decoded string is turned back into bytes with the platform default charset
                // before SAX parsing.
                ByteArrayInputStream rawStream = new ByteArrayInputStream(rawString.getBytes());
                
                /* パース実行 */
                reader.parse(new InputSource(rawStream));
                
                
                /* パース結果を設定 */
                responseSet(handler);
            }
            
            /* 完了通知 */
            response.setStatusLine(responseStatus);
        } else {
            /* XML失敗 */
            apiResultCode = -5;
        }
    }
    
    
    /**
     * 結果を格納値に読み替えます。
     *
     * @param handler パースしたハンドラ
     */
    private void responseSet(TaldevoAssistInformationUploaderSax handler) {
     
        /* 気づきメモ登録ステータスを設定 */
        response.setStatus(handler.getStatus());
        // A reply whose status the handler did not capture gets -7; a reply with a status and no
        // error code leaves the result code untouched here.
        if(response.getStatus() == null){
            apiResultCode = -7;
        }
        
        /* エラーコードを設定 */
        response.setErrorCode(handler.getErrorCode());
        // Any error code from the server, even alongside a status, also sets -7.
        if(response.getErrorCode() != null){
            apiResultCode = -7;
        }
    }


    /**
     * ApiResponseIFをGetします。
     *
     * @return ApiResponseIF
     */
    @Override
    public ApiResponseIF getResponse() {
        return response;
    }
}
