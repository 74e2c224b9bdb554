/*
 * Runs the push-registration delete in the background and interprets its XML reply. doInBackground
 * creates a fresh response before the superclass runs. The parseData override parses a non-empty
 * body with TaldevoPushDeviceDelSax, copies the handler's status and error code into the response,
 * and sets apiResultCode for failures. A missing stream, an empty body, a missing status or a
 * parse error gives -7, and any error code in the reply gives -5, which TaldevoPushDeviceDel maps
 * to an error kind.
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
import jp.ne.taldevo.framework.sax.TaldevoPushDeviceDelSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * PUSH配信登録削除APIのバックグラウンド処理です。
 *
 * <p>
 * 本クラスでは以下の処理を行います。
 * <li>認証バックグラウンド処理を実行</li>
 * <li>PUSH配信登録削除APIのレスポンス用バックグラウンド処理</li>
 *
 */
public class TaldevoPushDeviceDelTask extends CertificationHttpTask<Void, TaldevoPushDeviceDelResponse> {

    private TaldevoPushDeviceDelResponse response;

    @Override
    protected TaldevoPushDeviceDelResponse doInBackground(ApiRequestIF... arifs) {
        // レスポンス用インスタンス
        this.response = new TaldevoPushDeviceDelResponse();

        // The response must already exist here, because parseData writes its status, error code
        // and status line into it.
        super.doInBackground(arifs);

        return response;

    }

    @Override
    protected void parseData(InputStream is) throws Exception {
        if (is != null) {
            try {
                SAXParserFactory factory = SAXParserFactory.newInstance();
                SAXParser parser = factory.newSAXParser();
                XMLReader reader = parser.getXMLReader();

                // PUSH配信登録削除XMLSAXを生成
                TaldevoPushDeviceDelSax sax = new TaldevoPushDeviceDelSax();

                reader.setContentHandler(sax);

                // A body that reads as null or has zero length skips parsing and is marked -7.
                String body = Utility.inputStreamToRawString(is, "UTF-8");
                //SAX処理の開始
                if (body != null && body.length() > 0) {


                    // The UTF-8 decoded text is turned back into bytes with the platform default
                    // charset before parsing.
                    ByteArrayInputStream bais = new ByteArrayInputStream(body.getBytes());
                    reader.parse(new InputSource(bais));

                    response.setStatus(sax.getStatus());
                    // A reply without a status is marked -7 first, and an error code below can
                    // still overwrite it with -5. For example, a missing status with error "01"
                    // ends at -5.
                    if (response.getStatus() == null) {
                        apiResultCode = -7;
                    }
                    response.setErrorCode(sax.getErrorCode());
                    // For example, a present status with error code "02" gives -5, while a present
                    // status with no error code leaves apiResultCode unchanged.
                    if (response.getErrorCode() != null) {
                        apiResultCode = -5;
                    }
                } else {
                    apiResultCode = -7;
                }

                // The status line is copied on both the parsed and the empty-body paths. It is not
                // copied when an exception is caught or the stream is null.
                response.setStatusLine(responseStatus);

            } catch (IOException e) {
                // Read, SAX and parser-setup failures all become -7 and are logged instead of
                // thrown.
                apiResultCode = -7;
                LogO.t(LogO.exceptionToString(e));
            } catch (SAXException e) {
                apiResultCode = -7;
                LogO.t(LogO.exceptionToString(e));
            } catch (ParserConfigurationException e) {
                apiResultCode = -7;
                LogO.t(LogO.exceptionToString(e));
            }

        } else {
            // On a null stream, the code is -7, and the response status, error code and status
            // line stay null.
            apiResultCode = -7;
        }
    }

    @Override
    public ApiResponseIF getResponse() {
        return response;
    }


}
