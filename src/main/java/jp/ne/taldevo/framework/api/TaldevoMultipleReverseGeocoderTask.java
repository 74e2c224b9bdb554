/*
 * Runs the bulk reverse-geocoding request as a certified HTTP task and turns its XML reply into a
 * TaldevoMultipleReverseGeocoderResponse. doInBackground creates a fresh response and then hands
 * off to the base task. parseData fills that same response with the data collected by
 * TaldevoMultipleReverseGeocoderSax and the HTTP status line. Any read or parse failure is
 * reported only through apiResultCode -7.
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
import jp.ne.taldevo.framework.sax.TaldevoMultipleReverseGeocoderSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * 逆引き(一括)のタスク実装クラス.<br>
 */
public class TaldevoMultipleReverseGeocoderTask extends
			CertificationHttpTask<Void, TaldevoMultipleReverseGeocoderResponse> {

	/** レスポンス. */
	private TaldevoMultipleReverseGeocoderResponse response;


	/**
	 * インスタンスを生成する.<br>
	 */
	public TaldevoMultipleReverseGeocoderTask() {
		super();
	}
	
	@Override
	protected TaldevoMultipleReverseGeocoderResponse doInBackground(
			ApiRequestIF... params) {
		// Must run before super.doInBackground, because parseData writes into this field;
		// otherwise it would fill a previous response or hit null.
		response = new TaldevoMultipleReverseGeocoderResponse();
		super.doInBackground(params);
		if (responseStatus != null) {
			responseStatus.getStatusCode();
		}
		return response;
	}

	@Override
	protected void parseData(InputStream is) throws Exception {
		if (is != null) {
			try {
				SAXParserFactory saxParserFactory = SAXParserFactory.newInstance();
				SAXParser saxParser = saxParserFactory.newSAXParser();
				XMLReader xmlReader;
				xmlReader = saxParser.getXMLReader();
				TaldevoMultipleReverseGeocoderSax sax = new TaldevoMultipleReverseGeocoderSax();
				xmlReader.setContentHandler(sax);
				// The body is read fully as UTF-8 so it can be logged, then turned back into bytes
				// for the parser.
				String postData = Utility.inputStreamToString(is, "UTF-8")
						.toString();
				LogO.t(postData.toString());
				byte[] data = postData.getBytes();
				InputStream dis = new ByteArrayInputStream(data);
				InputSource source = new InputSource(dis);
				xmlReader.parse(source);
				response.setData(sax.getData());
				response.setStatusLine(responseStatus);
			} catch (IOException e) {
				// IO, SAX and parser-setup failures all map to -7 and leave the response without
				// data or status line.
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
			// A null stream is treated like a parse failure: the code is -7 and the response stays
			// empty.
			apiResultCode = -7;
		}
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
