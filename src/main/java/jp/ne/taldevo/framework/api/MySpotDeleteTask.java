/*
 * Runs the delete request in the background and parses the reply XML with MySpotDeleteSax into a
 * MySpotDeleteResponse. doInBackground creates the response before calling the superclass, because
 * parseData, the overridden hook, writes the parsed data and the status line into it. A missing
 * body, an empty body or any read or parse exception sets apiResultCode to -7, and MySpotDelete
 * checks that code before it reads any data.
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
import jp.ne.taldevo.framework.sax.MySpotDeleteSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * マイスポット削除タスク
 *
 */
public class MySpotDeleteTask extends CertificationHttpTask<Void,MySpotDeleteResponse>{
	//レスポンス
	private MySpotDeleteResponse response;
	
	public MySpotDeleteTask(){
	}
	
	@Override
	protected MySpotDeleteResponse doInBackground(ApiRequestIF... request) {
		// A new response on each run keeps results from an earlier run from leaking into this one.
		response = new MySpotDeleteResponse();
		super.doInBackground(request);

		if (responseStatus != null) {
			int statusCode = responseStatus.getStatusCode();
		}
		return response;
	}

	@Override
	protected void parseData(InputStream is) throws Exception {
		if (is != null) {
			
			try {
				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp = spf.newSAXParser();
				XMLReader xr = sp.getXMLReader();

				// 外部エンティティを読み込まない
				try {
					// Turns off loading of external entities named in the reply. A parser that
					// lacks these features throws SAXException, which is ignored.
					xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
					xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (SAXException e) {
					// 未対応のパーサーではそのまま続行する
				}

				MySpotDeleteSax MySpotDeleteSax = new MySpotDeleteSax();

				xr.setContentHandler(MySpotDeleteSax);

				// The body is read fully as UTF-8 so it can be logged and checked for emptiness
				// before parsing.
				String xmlStr = Utility.inputStreamToString(is, "UTF-8")
						.toString();
				LogO.t("通った"+xmlStr.toString());
				// An empty body gives -7 without parsing, so the response data stays null.
				if (xmlStr == null || xmlStr.length() <= 0) {
					// パースエラー
					apiResultCode = -7;
				} else {
					ByteArrayInputStream xmlInput = new ByteArrayInputStream(
							xmlStr.getBytes());
					InputSource xmlSource = new InputSource(xmlInput);
					xr.parse(xmlSource);

					response.setData(MySpotDeleteSax.getData());
				}

				// The status line is stored for an empty body as well as a parsed one, but not
				// when an exception is caught.
				response.setStatusLine(responseStatus);

			} catch (IOException e) {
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
			// A null stream gives the same -7 code as a parse failure.
			apiResultCode = -7;
		}
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
