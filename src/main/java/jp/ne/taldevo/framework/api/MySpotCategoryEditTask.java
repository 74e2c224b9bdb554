/*
 * Sends the edit request in the background and converts its XML reply into a
 * MySpotCategoryEditResponse. doInBackground creates the response object before handing off to
 * CertificationHttpTask. parseData buffers the body as text, parses it with a MySpotCategorySax
 * handler, and copies the handler's data and the status line onto that object. A missing or empty
 * body, or an IO, SAX or parser-configuration exception, sets apiResultCode to -7 instead.
 * getResponse returns that same object to MySpotCategoryEdit.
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
 * MySpotカテゴリ編集Task
 */
public class MySpotCategoryEditTask extends CertificationHttpTask<Void, MySpotCategoryEditResponse> {

    private MySpotCategoryEditResponse response;

    @Override
    protected MySpotCategoryEditResponse doInBackground(ApiRequestIF... items) {
        
        // Created before super.doInBackground so that parseData has a field to fill.
        this.response = new MySpotCategoryEditResponse();
        super.doInBackground(items);
        if (responseStatus != null) {
            @SuppressWarnings("unused")
            int code = responseStatus.getStatusCode();
        }
        // Returned even after a parse failure; MySpotCategoryEdit checks apiResultCode before
        // reading it.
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

                // The full body is read into memory first, so it can be logged and an empty reply
                // can be caught before the parser runs.
                String line = Utility.inputStreamToString(responseData, "UTF-8").toString();
                LogO.t("通った" + line.toString());

                // xml返り値のパースはここで
                // 0バイトの場合
                if (line != null && line.length() > 0) {

                    // The text is wrapped again as a byte stream, because the reader parses from
                    // an InputSource.
                    ByteArrayInputStream sbs = new ByteArrayInputStream(line.getBytes());
                    InputSource is = new InputSource(sbs);
                    reader.parse(is);

                    // Skipped when parse throws, which leaves data null on the response.
                    response.setData(mySpotCategorySax.getData());

                } else {
                    apiResultCode = -7; // パース失敗
                }

                // Runs after both the parsed and the empty-body branches, but not once an
                // exception has been caught.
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
            // A null stream gets the same -7 code as an empty body.
            apiResultCode = -7; // パース失敗
        }
    }

    public ApiResponseIF getResponse() {
        return response;
    }

}
