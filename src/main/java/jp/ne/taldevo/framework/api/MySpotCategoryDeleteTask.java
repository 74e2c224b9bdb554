/*
 * Runs the delete request in the background and turns the XML reply into a
 * MySpotCategoryDeleteResponse. doInBackground creates a fresh response object before delegating
 * to CertificationHttpTask. parseData reads the body into a string, runs it through a
 * MySpotCategorySax handler, and stores the handler's data and the status line on that object. A
 * null or empty body, or any read or parse exception, sets apiResultCode to -7 instead.
 * getResponse hands back the same object.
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
import jp.ne.taldevo.framework.sax.MySpotCategorySax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * MySpotカテゴリ削除Task
 */
public class MySpotCategoryDeleteTask extends CertificationHttpTask<Void, MySpotCategoryDeleteResponse> {

    private MySpotCategoryDeleteResponse response;

    @Override
    protected MySpotCategoryDeleteResponse doInBackground(ApiRequestIF... items) {
        
        // Created before super.doInBackground so that the field exists when parseData writes to
        // it.
        this.response = new MySpotCategoryDeleteResponse();
        super.doInBackground(items);
        if (responseStatus != null) {
            @SuppressWarnings("unused")
            int code = responseStatus.getStatusCode();
        }
        // Returned even when parsing failed, so the outcome has to be read from apiResultCode
        // rather than from a null check.
        return response;
    }

    protected void parseData(InputStream responseData) throws Exception {

        if (responseData != null) {
            try {

                SAXParser parser = null;
                SAXParserFactory factory = null;
                XMLReader reader = null;
                MySpotCategorySax mySpotCategorySax = null;

                factory = SAXParserFactory.newInstance();
                parser = factory.newSAXParser();
                reader = parser.getXMLReader();
                mySpotCategorySax = new MySpotCategorySax();
                reader.setContentHandler(mySpotCategorySax);

                // The whole body is buffered into a string first, which lets it be logged and lets
                // an empty reply be detected before parsing.
                String line = Utility.inputStreamToString(responseData, "UTF-8").toString();
                LogO.t("通った" + line.toString());

                // xml返り値のパースはここで
                // 0バイトの場合
                if (line != null && line.length() > 0) {

                    // The buffered text is wrapped as a byte stream again, because the reader
                    // parses from an InputSource.
                    ByteArrayInputStream sbs = new ByteArrayInputStream(line.getBytes());
                    InputSource is = new InputSource(sbs);
                    reader.parse(is);

                    // Only reached after a complete parse; on an exception this step is skipped
                    // and data stays null.
                    response.setData(mySpotCategorySax.getData());

                } else {
                    apiResultCode = -7; // パース失敗
                }

                // Set for both the parsed and the empty-body branch, but skipped when one of the
                // exceptions below is caught.
                response.setStatusLine(responseStatus);

            } catch (IOException e) {
                apiResultCode = -7; // パース失敗
                LogO.t(LogO.exceptionToString(e));
            } catch (SAXException e) {
                apiResultCode = -7; // パース失敗
                LogO.t(LogO.exceptionToString(e));
            } catch (ParserConfigurationException e) {
                apiResultCode = -7; // パース失敗
                LogO.t(LogO.exceptionToString(e));
            }
        } else {
            // A null stream is treated the same as an empty body, with the same code -7.
            apiResultCode = -7; // パース失敗
        }
    }

    public ApiResponseIF getResponse() {
        return response;
    }

}
