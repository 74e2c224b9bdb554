/*
 * Runs the category registration request in the background and turns the reply XML into a
 * MySpotCategoryRegisterResponse. doInBackground creates the response object before calling the
 * superclass. parseData, which overrides the superclass hook, writes the parsed data and the
 * status line into that object, so the object must already exist when the superclass call runs.
 * Every read or parse failure sets apiResultCode to -7 and does not throw.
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

public class MySpotCategoryRegisterTask
							extends CertificationHttpTask<Void, MySpotCategoryRegisterResponse>{
		/** レスポンス */
		private MySpotCategoryRegisterResponse response;

		/*
		 * (非 Javadoc)
		 * @see jp.ne.taldevo.framework.connect.CertificationHttpTask#doInBackground(jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF[])
		 */
		@Override
		protected MySpotCategoryRegisterResponse doInBackground(ApiRequestIF... request) {
			// A new response is made on each run, so data from an earlier run is never returned.
			response = new MySpotCategoryRegisterResponse();
			super.doInBackground(request);

			if (responseStatus != null) {
				int statusCode = responseStatus.getStatusCode();
			}
			return response;
		}

		/*
		 * (非 Javadoc)
		 * @see jp.ne.taldevo.framework.connect.CertificationHttpTask#parseData(java.io.InputStream)
		 */
		@Override
		protected void parseData(InputStream is) throws Exception {
			if (is != null) {

				try {
					SAXParserFactory spf = SAXParserFactory.newInstance();
					SAXParser sp = spf.newSAXParser();
					XMLReader xr = sp.getXMLReader();

					// 外部エンティティを読み込まない
					try {
						// These features stop the parser from loading external entities declared
						// in the reply. A parser that does not support them throws SAXException,
						// which is ignored.
						xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
						xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
					} catch (SAXException e) {
						// 未対応のパーサーではそのまま続行する
					}

					MySpotCategorySax mySpotCategorySax = new MySpotCategorySax();

					xr.setContentHandler(mySpotCategorySax);

					// The whole stream is read as UTF-8 into a String, so the body can be logged
					// and checked for emptiness before it is parsed.
					String xmlStr = Utility.inputStreamToString(is, "UTF-8")
							.toString();
					LogO.t("通った"+xmlStr.toString());
					// An empty body counts as a parse error (-7); no data is set, but the status
					// line is still stored below.
					if (xmlStr == null || xmlStr.length() <= 0) {
						// パースエラー
						apiResultCode = -7;
					} else {
						ByteArrayInputStream xmlInput = new ByteArrayInputStream(
								xmlStr.getBytes());
						InputSource xmlSource = new InputSource(xmlInput);
						xr.parse(xmlSource);

						response.setData(mySpotCategorySax.getData());
					}

					// The status line is stored whether or not the body was parsed. It is not
					// stored when one of the exceptions below is caught.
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
				// Having no stream at all is treated as the same parse error, -7.
				apiResultCode = -7;
			}
		}

		/* (非 Javadoc)
		 * @see jp.ne.taldevo.framework.connect.CertificationHttpTask#getResponse()
		 */
		@Override
		public ApiResponseIF getResponse() {
			return response;
		}
	}
