/*
 * Runs the probe-upload request in the background and turns its XML reply into a
 * TaldevoProbeUploaderResponse. doInBackground creates a fresh response and then hands control to
 * the superclass. The parseData override runs a SAX handler over the body and copies its two
 * result fields and the status line into that response.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoProbeUploaderSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * InternaviプローブアップローダーInternaviProbeUploaderのバックグラウンド処理です。
 *
 * <p>
 * 本クラスでは以下の処理を行います。
 * <li>認証バックグラウンド処理を実行</li>
 * <li>TaldevoAPIのレスポンス用バックグラウンド処理</li>
 *
 */
public class TaldevoProbeUploaderTask extends CertificationHttpTask<Void, TaldevoProbeUploaderResponse> {

    /**
     *
     * InternaviプローブアップローダーInternaviProbeUploaderのレスポンス保持クラス
     *
     */
    private TaldevoProbeUploaderResponse response;

    @Override
    protected TaldevoProbeUploaderResponse doInBackground(ApiRequestIF... arifs) {
        // The response must exist before super.doInBackground runs, because parseData writes into
        // it.
        this.response = new TaldevoProbeUploaderResponse();

        super.doInBackground(arifs);

        return response;
    }

    /**
     * レスポンス処理
     * @param is レスポンスのストリーム
     * @throws Exception
     */
    @Override
    protected void parseData(InputStream is) throws Exception {
        if (is == null) {
            // A missing stream is recorded as result code -7 and leaves every response field null.
            apiResultCode = -7;
            LogO.t(this, "HTTPレスポンスなしエラー");
            return;
        }

        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser parser = factory.newSAXParser();
        XMLReader reader = parser.getXMLReader();

        // InternaviプローブXMLSaxを生成
        TaldevoProbeUploaderSax sax = new TaldevoProbeUploaderSax();

        // 処理対象の定義
        reader.setContentHandler(sax);

        // SAX処理の開始
        String body = Utility.inputStreamToRawString(is, "UTF-8");
        // The body is read fully as UTF-8 text and then turned back into bytes with getBytes(),
        // which uses the platform default charset.
        ByteArrayInputStream bais = new ByteArrayInputStream(body.getBytes());
        InputSource inputSource = new InputSource(bais);
        reader.parse(inputSource);

        // These copies run only after a successful parse. A parse exception propagates out of
        // parseData and skips them.
        response.setResultStatusOkNg(sax.getResultStatusOkNg());
        response.setResultStatusErrorCode(sax.getResultStatusErrorCode());

        // Copies the status line that the superclass exposes as responseStatus, so callers can
        // read it from the response object.
        response.setStatusLine(responseStatus);

    }

    @Override
    public ApiResponseIF getResponse() {
        return response;
    }

}
