/*
 * Sends the clip registration call in the background and parses its XML reply. doInBackground
 * makes a fresh response before passing control to the superclass, so whatever parseData writes
 * lands in this run's response. parseData reads the body as a UTF-8 string, runs it through
 * TaldevoClipRegisterSax and copies the handler's code and detail into the response. A code other
 * than "OK" sets apiResultCode to -5. An empty body, or an I/O, SAX or parser setup failure, sets
 * it to -7.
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
import jp.ne.taldevo.framework.sax.TaldevoClipRegisterSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class TaldevoClipRegisterTask extends CertificationHttpTask<Void, TaldevoClipRegisterResponse> {

	private TaldevoClipRegisterResponse response;

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	@Override
	protected TaldevoClipRegisterResponse doInBackground(ApiRequestIF... params) {
		response = new TaldevoClipRegisterResponse();
		super.doInBackground(params);
		return response;
	}
	
	@Override
	protected void parseData(InputStream is) throws Exception {
		// A null stream returns at once, leaving apiResultCode and the status line unchanged.
		if (is == null) {
			return;
		}
		
		try {
			SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
			XMLReader reader = parser.getXMLReader();
			TaldevoClipRegisterSax sc = new TaldevoClipRegisterSax();
			
			reader.setContentHandler(sc);
			String xmlData = Utility.inputStreamToRawString(is, "UTF-8");
			
			if (xmlData != null && xmlData.length() > 0) {
				// The decoded text is turned back into bytes with the platform default charset and
				// parsed from memory.
				ByteArrayInputStream newis = new ByteArrayInputStream(xmlData.getBytes());
				reader.parse(new InputSource(newis));
				this.response.setCode(sc.getCode());
				this.response.setDetail(sc.getDetail());

				if (!sc.getCode().equals("OK")) {
					apiResultCode = -5;
				}		
			} else {
				apiResultCode = -7;	//HTTP空コンテンツエラー
			}

			// The status line is stored on both the parsed and the empty-body paths, but not when
			// an exception is caught.
			this.response.setStatusLine(responseStatus);

		} catch (IOException e) {
			apiResultCode = -7;	//HTTP空コンテンツエラー
			LogO.t(LogO.exceptionToString(e));
		} catch (SAXException e) {
			apiResultCode = -7;	//HTTP空コンテンツエラー
			LogO.t(LogO.exceptionToString(e));
		} catch (ParserConfigurationException e) {
			apiResultCode = -7;	//HTTP空コンテンツエラー
			LogO.t(LogO.exceptionToString(e));
		}
	}

}
