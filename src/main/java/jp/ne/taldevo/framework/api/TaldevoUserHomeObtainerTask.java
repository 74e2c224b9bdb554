/*
 * Runs the user-home-info request through CertificationHttpTask and turns the XML reply into a
 * TaldevoUserHomeObtainerResponse. doInBackground makes a new response before the base call, and
 * parseData fills it with the data from TaldevoUserHomeObtainerSax and the HTTP status line. A
 * null or empty body, and any I/O, SAX or parser-configuration exception, sets apiResultCode to -7
 * instead of propagating.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoUserHomeObtainerSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * [ユーザホーム情報取得AP]のReusult通知クラス
 */
public class TaldevoUserHomeObtainerTask extends CertificationHttpTask<Void, TaldevoUserHomeObtainerResponse>{
    
    /**
     * One response per run, replaced at the start of every doInBackground and returned by
     * getResponse.
     */
    private TaldevoUserHomeObtainerResponse response;
    
    @Override
    protected TaldevoUserHomeObtainerResponse doInBackground(ApiRequestIF... param) {
        
        // Created before the base call so that parseData always has an object to write into.
        response = new TaldevoUserHomeObtainerResponse();
        
        super.doInBackground(param);
        
        if (this.responseStatus != null) {
            this.responseStatus.getStatusCode();
        }
        
        return response;
    }

    @Override
    protected void parseData(InputStream is) throws Exception {
        
        // A null stream skips parsing and the status line, and only sets -7.
        if (is != null) {
            try {
                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser sp = spf.newSAXParser();
                XMLReader xr = sp.getXMLReader();
                TaldevoUserHomeObtainerSax sax2Handler = new TaldevoUserHomeObtainerSax();
                xr.setContentHandler(sax2Handler);
                String xmldata = Utility.inputStreamToString(is, "UTF-8").toString();
                LogO.t("通った" + xmldata.toString());
                // An empty body sets -7 without setting data, but the status line below is still
                // recorded.
                if (xmldata != null && xmldata.length() > 0 ){
                    ByteArrayInputStream inputStream;
                    inputStream = new ByteArrayInputStream(xmldata.getBytes());
                    InputSource inputSource = new InputSource(inputStream);
                    xr.parse(inputSource);
                    response.setData(sax2Handler.getData());
                }else{
                    this.apiResultCode = -7;
                }
                // Reached for both a parsed and an empty body, but skipped when an exception was
                // thrown earlier in the try.
                response.setStatusLine(responseStatus);
    
            } catch (IOException e) {
                this.apiResultCode = -7;
                LogO.t(LogO.exceptionToString(e));
            } catch (SAXException e) {
                this.apiResultCode = -7;
                LogO.t(LogO.exceptionToString(e));
            } catch (ParserConfigurationException e) {
                this.apiResultCode = -7;
                LogO.t(LogO.exceptionToString(e));
            }
    
        }else{
            this.apiResultCode = -7;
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
