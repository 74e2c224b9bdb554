/*
 * Runs the car-schedule registration request and parses its XML reply into a
 * TaldevoMyCarScheduleUploaderResponse. doInBackground creates a fresh response before delegating
 * to the base task, so parseData writes into this run's response. parseData reads the body as
 * UTF-8, parses it with TaldevoMyCarScheduleSax and copies the status code, error code and
 * message. It leaves judging the status code to TaldevoMyCarScheduleUploader and changes
 * apiResultCode only to -5, when parsing fails.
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
import jp.ne.taldevo.framework.sax.TaldevoMyCarScheduleSax;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class TaldevoMyCarScheduleUploaderTask extends
		CertificationHttpTask<Void, TaldevoMyCarScheduleUploaderResponse> {
	private TaldevoMyCarScheduleUploaderResponse response;

	@Override
	public ApiResponseIF getResponse() {
		return this.response;
	}

	@Override
	protected TaldevoMyCarScheduleUploaderResponse doInBackground(
			ApiRequestIF... params) {
		response = new TaldevoMyCarScheduleUploaderResponse();

		super.doInBackground(params);

		return response;
	}

	@Override
	protected void parseData(InputStream is) throws Exception {
		super.parseData(is);

		// HTTPレスポンスなしの回避
		if( is == null ) {
			return;
		}
		
		try {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			XMLReader reader = parser.getXMLReader();

			TaldevoMyCarScheduleSax handler = new TaldevoMyCarScheduleSax();
			reader.setContentHandler(handler);

			String responseString = Utility.inputStreamToString(is, "UTF-8")
					.toString();

			// An empty body leaves the status code null, which the uploader treats as not "0", so
			// the call can still count as a success.
			if (null != responseString && responseString.length() > 0) {
				ByteArrayInputStream bis = new ByteArrayInputStream(
						responseString.getBytes());

				InputSource input = new InputSource(bis);
				reader.parse(input);

				// All three fields are copied whatever the status, even when the call succeeded.
				response.setStatusCode(handler.getStatusCode());
				response.setErrorCode(handler.getErrorCode());
				response.setErrorMessage(handler.getErrorMessage());
			}

			// Skipped when parsing throws; those exceptions set apiResultCode -5, and the status
			// line stays null.
			response.setStatusLine(responseStatus);

		} catch (IOException e) {
			e.printStackTrace();
			apiResultCode = -5;
		} catch (SAXException e) {
			e.printStackTrace();
			apiResultCode = -5;
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
			apiResultCode = -5;
		}
	}

}
