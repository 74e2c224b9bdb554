/*
 * Runs the message download in the background and turns the body into a
 * TaldevoMessageDownloaderResponse. doInBackground creates a fresh response before delegating to
 * the parent class. Any parseData call made during that work therefore writes into the object that
 * doInBackground returns and getResponse exposes. parseData reads the whole body as UTF-8 text and
 * treats the bare strings "11", "01" and "02" as result codes. Any other text is parsed as XML by
 * a SAX handler that supplies the key and message list.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoMessageDownloaderSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Internaviメッセージダウンロードタスククラス<BR>
 * Internaviメッセージダウンロードユースケースにおけるインターナビセンターからの受信処理、レスポンス生成処理を行う。<BR>
 * 
 * 
 * @see jp.ne.taldevo.framework.api.TaldevoMessageDownloaderTask
 * @see jp.ne.taldevo.framework.connect.CertificationHttpTask
 */
public class TaldevoMessageDownloaderTask extends CertificationHttpTask<Void, TaldevoMessageDownloaderResponse> {

    /** レスポンス */
    private TaldevoMessageDownloaderResponse response;

    @Override
    protected TaldevoMessageDownloaderResponse doInBackground(ApiRequestIF... arifs) {
        // レスポンス生成
        response = new TaldevoMessageDownloaderResponse();
        // The response must exist before this call, because parseData writes into it.
        super.doInBackground(arifs);
        return response;
    }

    @Override
    public ApiResponseIF getResponse() {
        return this.response;
    }

    /**
     * APIレスポンスを解析する<BR>＜概要＞<BR>
     * 受信データを解析してレスポンスにセットする <BR>
     * 
     * @param is
     * @exception Exception
     */
    @Override
    protected void parseData(InputStream is) throws Exception {

        // エラーレスポンスの場合はInputStreamがNULL
        if (is == null) {
            // A null stream is reported as result code -3. The response then gets no status line
            // and no body values.
            apiResultCode = -3;
            LogO.t(this, "HTTPレスポンスなしエラー");
            return;
        }

        // サックスをインスタンス化
        // SAXParserFactoryインスタンスの生成
        SAXParserFactory factory = SAXParserFactory.newInstance();
        SAXParser saxParser = factory.newSAXParser();
        XMLReader xerc = saxParser.getXMLReader();
        // 外部エンティティを無効化する（未対応のパーサではそのまま続行）
        try {
            // Both SAX features turn off external entities. A parser that does not support them
            // throws SAXException, which is swallowed, so parsing continues with the parser's
            // defaults.
            xerc.setFeature("http://xml.org/sax/features/external-general-entities", false);
            xerc.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
        } catch (SAXException e) {
            // 設定できない場合は既定の動作で解析する
        }
        TaldevoMessageDownloaderSax handler = new TaldevoMessageDownloaderSax();
        // xercに作成したhandlerを渡し、登録する。
        xerc.setContentHandler(handler);

        // InputStreamをStringBufferにコピーする。
        StringBuffer xml = new StringBuffer(Utility.inputStreamToString(is, "UTF-8"));

        // Trimmed so that a code followed by a line break still matches, e.g. "01\n" becomes "01".
        String errStr = xml.toString().trim();
        // "11" is stored as the status without parsing and without changing apiResultCode.
        if (errStr.equals("11")) {
            // XMLを解析せずにそのまま結果を設定
            response.setStatus(errStr);
        } else if (errStr.equals("01")) {
            // 01:パラメータエラー
            apiResultCode = -5;
            response.setErrorCode(errStr);

        } else if (errStr.equals("02")) {
            // 02:内部エラー
            apiResultCode = -5;
            response.setErrorCode(errStr);

        } else {
            // xercに解析したいXMLデータを渡す。
            // ByteArrayInputStreamを使って文字列をストリームにする
            InputStream isrXmlData = new ByteArrayInputStream(errStr.getBytes());
            // isrにストリームとして情報を渡す。（XMLデータを渡す）
            xerc.parse(new InputSource(isrXmlData));

            // handlerクラスから取得した情報をresponseにセット
            response.setxAppMsgApiKey(handler.getAppMsgApiKeyTag()); // X-APP-MSG-API-KEY
            // The key and message list are set only on this XML branch. The three code branches
            // above leave both null.
            response.setMessages(handler.getMessages()); // 配信分リスト（複数）
        }

        // Reached after every branch of the comparison, so the status line is recorded whether the
        // body was a code or XML.
        response.setStatusLine(responseStatus);
    }
}
