/*
 * Background task for the PC-mail registration. doInBackground makes a new response, passes the
 * requests to CertificationHttpTask and returns that response. parseData sets -7 and stops on a
 * null stream. Otherwise it parses the UTF-8 body with TaldevoUserInfoContactMailUploaderSax,
 * copies the status and error code into the response, and sets -5 when the status is not "1".
 * Parser setup and parse exceptions are not caught here and leave through the throws Exception
 * clause.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoUserInfoContactMailUploaderSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * [ユーザ情報編集AP]
 * 
 *
 */

public class TaldevoUserInfoContactMailUploaderTask 
    extends CertificationHttpTask<Void, TaldevoUserInfoContactMailUploaderResponse>  {

    private TaldevoUserInfoContactMailUploaderResponse response;
    
    @Override
    protected TaldevoUserInfoContactMailUploaderResponse doInBackground(
            ApiRequestIF... params) {
        
        response = new TaldevoUserInfoContactMailUploaderResponse();
        super.doInBackground(params);
        return response;
    }

    @Override
    protected void parseData(InputStream is) throws Exception {
        // With no stream there is nothing to parse, so the code is set to -7 and the response
        // keeps a null status.
        if (is == null) {
            // 戻り値が null
            this.apiResultCode = -7;
            LogO.t(this,"HTTPレスポンスなしエラー");
            return;
        }
        SAXParserFactory spf = SAXParserFactory.newInstance();
        SAXParser sp = spf.newSAXParser();
        XMLReader xr = sp.getXMLReader();
        TaldevoUserInfoContactMailUploaderSax parser = new TaldevoUserInfoContactMailUploaderSax();
        xr.setContentHandler(parser);
        String xmldata = Utility.inputStreamToString(is, "UTF-8").toString();
        LogO.t("通った" + xmldata.toString());
        // An empty body skips parsing and leaves apiResultCode unchanged and the status null.
        if (xmldata != null && xmldata.length() > 0 ){
            ByteArrayInputStream inputStream;
            inputStream = new ByteArrayInputStream(xmldata.getBytes());
            InputSource inputSource = new InputSource(inputStream);
            xr.parse(inputSource);
            // Both values are copied before the result check, so the error code is available even
            // on failure. "1" is the only success value, and anything else, including null when
            // the document had no status, sets -5.
            response.setStatus(parser.getStatus());
            response.setErrorCode(parser.getErrorCode());
            // 結果判定
            if(!"1".equals(response.getStatus())) {
                // 送信失敗, エラーとする
                this.apiResultCode = -5;
            }
        }
    }
    
    /**
     * Returns null until doInBackground has run.
     */
    @Override
    public ApiResponseIF getResponse() {        
        return this.response;
    }
}
