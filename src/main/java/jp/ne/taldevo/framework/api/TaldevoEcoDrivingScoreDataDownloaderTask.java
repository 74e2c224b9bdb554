/*
 * Downloads and parses the eco driving score XML. doInBackground creates a fresh response, then
 * runs the base task. parseData reads the body into a string, feeds it through a SAX handler,
 * copies the handler's status, error fields and score list into the response, and derives
 * apiResultCode from the status. Parse errors propagate out of parseData before any field is
 * copied.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoEcoDrivingScoreDataDownloaderSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class TaldevoEcoDrivingScoreDataDownloaderTask extends
        CertificationHttpTask<Void, TaldevoEcoDrivingScoreDataDownloaderResponse> {

    /**
     * Replaced on every doInBackground, so each call reports only its own result.
     */
    private TaldevoEcoDrivingScoreDataDownloaderResponse response;

    @Override
    protected TaldevoEcoDrivingScoreDataDownloaderResponse doInBackground(ApiRequestIF... request) {

        // レスポンスクラス作成
        response = new TaldevoEcoDrivingScoreDataDownloaderResponse();

        super.doInBackground(request);

        return response;
    }

    @Override
    protected void parseData(InputStream in) throws Exception {

        // With no body the code is -7, and the response keeps its defaults: null status, null
        // error fields and an empty list.
        if (null == in) {
            apiResultCode = -7;
            LogO.t(this, "HTTPレスポンスなしエラー");
            return;
        }

        // XML解析
        SAXParserFactory factory = SAXParserFactory.newInstance();
        // A new factory, parser and handler are created on each call, so no parse state carries
        // over between calls.
        SAXParser parser = factory.newSAXParser();
        XMLReader reader = parser.getXMLReader();
        TaldevoEcoDrivingScoreDataDownloaderSax sax = new TaldevoEcoDrivingScoreDataDownloaderSax();
        reader.setContentHandler(sax);

        // InputStream → String
        String result = Utility.inputStreamToRawString(in, charset);
        // Parsing from a Reader means the text decoding was already fixed by charset when the
        // stream was read, not by the XML itself.
        reader.parse(new InputSource(new StringReader(result)));

        // These four copies run for every status, including failures, so error details reach the
        // caller.
        response.setStatus(sax.getStatus());
        response.setErrorCode(sax.getErrorCode());
        response.setErrorMessage(sax.getErrorMessage());
        response.setScoreDatas(sax.getScoreDatas());

        // Success and Empty both map to 0, so the downloader takes the score list in both cases.
        // For Empty that list is whatever the handler returned.
        if (sax.getStatus() == TaldevoEcoDrivingScoreDataDownloader.TaldevoEcoDrivingScoreDataDownloaderStatus.TaldevoEcoDrivingScoreDataDownloaderStatusSuccess) {
            apiResultCode = 0;
        }else if (sax.getStatus() == TaldevoEcoDrivingScoreDataDownloader.TaldevoEcoDrivingScoreDataDownloaderStatus.TaldevoEcoDrivingScoreDataDownloaderStatusEmpty) {
                apiResultCode = 0;
        } else {
            // Any other status, including null, gives -5, and the downloader then copies the
            // status and error fields but not the score list.
            apiResultCode = -5;
        }

    }

    @Override
    public ApiResponseIF getResponse() {
        return response;
    }

}
