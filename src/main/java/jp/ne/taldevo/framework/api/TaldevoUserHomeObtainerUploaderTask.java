/*
 * Background task for the mail-settings upload. doInBackground makes a new response, passes the
 * requests to CertificationHttpTask and returns that response. parseData reads the reply as UTF-8
 * text, runs it through TaldevoUserHomeObtainerUploaderParser and stores getData as the response's
 * user-info status. It never changes apiResultCode itself. A null or empty body, or a caught
 * exception, leaves the status null, which the manager turns into -7 when the task's code is 0.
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
import jp.ne.taldevo.framework.sax.TaldevoUserHomeObtainerUploaderParser;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * [ユーザ情報編集AP]
 *
 */

public class TaldevoUserHomeObtainerUploaderTask extends CertificationHttpTask<Void, TaldevoUserHomeObtainerUploaderResponse>  {

    private TaldevoUserHomeObtainerUploaderResponse response;
    
    @Override
    protected TaldevoUserHomeObtainerUploaderResponse doInBackground(
            ApiRequestIF... params) {
        
        // Replaced on every run and created before the base call so that parseData has a target.
        response = new TaldevoUserHomeObtainerUploaderResponse();
        super.doInBackground(params);
        return response;
    }

    @Override
    protected void parseData(InputStream is) throws Exception {
        if (is != null) {
            try {
                SAXParserFactory spf = SAXParserFactory.newInstance();
                SAXParser sp = spf.newSAXParser();
                XMLReader xr = sp.getXMLReader();
                TaldevoUserHomeObtainerUploaderParser parser = new TaldevoUserHomeObtainerUploaderParser();
                xr.setContentHandler(parser);
                String xmldata = Utility.inputStreamToString(is, "UTF-8").toString();
                LogO.t("通った" + xmldata.toString());
                // An empty body skips parsing and leaves the status null.
                if (xmldata != null && xmldata.length() > 0 ){
                    ByteArrayInputStream inputStream;
                    inputStream = new ByteArrayInputStream(xmldata.getBytes());
                    InputSource inputSource = new InputSource(inputStream);
                    xr.parse(inputSource);
                    response.setUserInfoStatus(parser.getData());
                }
    
            } catch (IOException e) {
                // Failures are only logged; setUserInfoStatus is never reached, so the status
                // stays null for the manager to detect.
                LogO.t(LogO.exceptionToString(e));
            } catch (SAXException e) {
                LogO.t(LogO.exceptionToString(e));
            } catch (ParserConfigurationException e) {
                LogO.t(LogO.exceptionToString(e));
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
