/*
 * Performs the geocode HTTP call in the background through CertificationHttpTask and turns the XML
 * body into a TaldevoGeocodeSearchResponse. doInBackground creates the response object before the
 * base method runs, because parseData writes into that object. parseData reads the whole body as
 * UTF-8 text, feeds it to a SAX reader with TaldevoGeocodeSearchSax as the content handler, and
 * stores the handler's data. Any read or parse failure, and a null stream, set apiResultCode to
 * -7.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoGeocodeSearchSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * 住所検索機能のレスポンスを受信/パースする
 */
public class TaldevoGeocodeSearchTask extends CertificationHttpTask<Void, TaldevoGeocodeSearchResponse> {

	private TaldevoGeocodeSearchResponse response; // 住所検索のレスポンス

	@Override
	protected TaldevoGeocodeSearchResponse doInBackground(ApiRequestIF... request) {

		// 結果受け取りオブジェクト生成
		response = new TaldevoGeocodeSearchResponse();

		// 基底クラスのメソッド呼び出し
		super.doInBackground(request);

		// ステータスコード取得（エラーハンドリングは上位クラスにまかせる）
		if (responseStatus != null) {
			responseStatus.getStatusCode();
		}

		return response;
	}

	@Override
	protected void parseData(InputStream responseData) throws Exception {
		// 通信レスポンスパース

		if(responseData != null) {

			// XMLとしてパース
			try {
				//SAXパーサ生成
				SAXParserFactory s_sf = SAXParserFactory.newInstance();
				SAXParser s_sp = s_sf.newSAXParser();
				XMLReader s_xmlReader = s_sp.getXMLReader();

				// 外部エンティティは読み込まない
				s_xmlReader.setEntityResolver(new EntityResolver() {
					@Override
					public InputSource resolveEntity(String publicId, String systemId) {
						// Every external entity resolves to empty input, so references in a
						// DOCTYPE are never fetched.
						return new InputSource(new StringReader(""));
					}
				});

				// ハンドラ生成
				TaldevoGeocodeSearchSax geocodeSearchHandler = new TaldevoGeocodeSearchSax();
				// ハンドラ設定
				s_xmlReader.setContentHandler(geocodeSearchHandler);

				// XMLパース
				String resStr = Utility.inputStreamToString(responseData, "UTF-8").toString();
				LogO.t("通った" + resStr.toString());

				// An empty body leaves data null but still sets the status line and leaves the
				// result code unchanged.
				if (resStr != null && resStr.length() > 0) {
					ByteArrayInputStream bis = new ByteArrayInputStream(resStr.getBytes());
					InputSource is = new InputSource(bis);
					s_xmlReader.parse(is);

					// getData returns whatever the handler collected during the parse.
					response.setData(geocodeSearchHandler.getData());
				}

				// レスポンスステータス設定
				response.setStatusLine(responseStatus);

			} catch (IOException e) {
				// I/O, SAX and parser-configuration failures and a null stream all set the same
				// code, so they cannot be told apart by the code alone.
				apiResultCode = -7;
				// コンソールログ
				LogO.t(LogO.exceptionToString(e));
			} catch (SAXException e) {
				apiResultCode = -7;
				// コンソールログ
				LogO.t(LogO.exceptionToString(e));
			} catch (ParserConfigurationException e) {
				apiResultCode = -7;
				// コンソールログ
				LogO.t(LogO.exceptionToString(e));
			}
		} else {
			apiResultCode = -7;
		}
	}

	/**
	 * レスポンスを取得する
	 * @return TaldevoGeocodeSearchResponse レスポンスデータ
	 */
	@Override
	public ApiResponseIF getResponse() {

		return this.response;
	}
}
