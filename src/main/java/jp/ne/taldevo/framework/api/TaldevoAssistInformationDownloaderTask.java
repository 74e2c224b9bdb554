/*
 * Runs the drive assist request in the background and parses the XML reply into a
 * TaldevoAssistInformationDownloaderResponse with a SAX handler. doInBackground creates a fresh
 * response before the base task runs. parseData reads the whole body as UTF-8 text and parses it
 * with external entities disabled where the parser allows. It then copies the status, the error
 * code and the assist list into the response. Every problem the task detects is reported as
 * apiResultCode -7: no body, empty text, a missing status, an empty list or a server error code.
 * TaldevoAssistInformationDownloader reads these results once the task completes.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoAssistInformationDownloaderSax;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * ドライブアシスト情報取得UPLTASK
 *
 */
public class TaldevoAssistInformationDownloaderTask extends
		CertificationHttpTask<Void, TaldevoAssistInformationDownloaderResponse> {

	private TaldevoAssistInformationDownloaderResponse response;

	@Override
	protected TaldevoAssistInformationDownloaderResponse doInBackground(
			ApiRequestIF... requests) {
		// Created before the base call, because parseData and responseSet write into it.
		response = new TaldevoAssistInformationDownloaderResponse();
		super.doInBackground(requests);
		return response;
	}

	@Override
	protected void parseData(InputStream stream) throws Exception {

		if (stream != null) {

			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser;

			parser = factory.newSAXParser();
			XMLReader xmlreader = parser.getXMLReader();

			// 外部エンティティを読み込まない
			try {
				// A parser that lacks these features throws SAXException, and parsing then
				// continues with that parser's defaults.
				xmlreader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				xmlreader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				// 未対応のパーサではそのまま続行する
			}

			TaldevoAssistInformationDownloaderSax sax = new TaldevoAssistInformationDownloaderSax();
			xmlreader.setContentHandler(sax);

			// The whole body is read into memory as text before parsing starts.
			String xml = Utility.inputStreamToRawString(stream, "UTF-8");

			if (xml == null || xml.length() <= 0) {
				apiResultCode = -7;
			} else {
				// The text is encoded again with the platform default charset to give the parser a
				// byte stream.
				ByteArrayInputStream isr = new ByteArrayInputStream(xml.getBytes());

				// Parse errors are not caught here; they propagate out of parseData, which is
				// declared to throw Exception.
				xmlreader.parse(new InputSource(isr));

				// レスポンスとして値をセットする
				responseSet(sax);
			}

			// The status line is copied whenever a body stream exists, even when the text was
			// empty.
			response.setStatusLine(this.responseStatus);
		} else {
			// A missing stream leaves every response field unset.
			apiResultCode = -7;
		}
	}

	/**
	 * レスポンスに値をセットする。
	 *
	 * @param sax
	 *            解析結果
	 */
	private void responseSet(TaldevoAssistInformationDownloaderSax sax) {
		// statusセット。必須データなのでエラーチェックを行う
		response.setStatus(sax.getStatus());
		// errorCodeセット。
		response.setErrorCode(sax.getErrorCode());

		// AssistInformation。複数取れてくるのでリストでレスポンスに保持する
		response.setAssistList(sax.getAssistList());

		// データがそろっていない時はエラー処理
		if (response.getStatus() == null) {
			// A missing status gives -7 first. With a status present, a null or empty list also
			// gives -7.
			this.apiResultCode = -7;
		} else if (response.getAssistList() == null
				|| response.getAssistList().size() == 0) {
			this.apiResultCode = -7;
		}

		// サーバエラーの場合はエラー処理
		if (response.getErrorCode() != null) {
			// Even with a status and a non-empty list, any non-null error code forces -7, so
			// success requires all of the checks to pass.
			this.apiResultCode = -7;
		}
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
