/*
 * Runs the car-schedule download request and turns its XML body into a
 * TaldevoMyCarScheduleDownloaderResponse. doInBackground creates a fresh response before
 * delegating to the base task, so parseData writes into this run's response. parseData reads the
 * whole body as UTF-8 text, feeds it to a TaldevoMyCarScheduleSax handler and copies the entries
 * out. An empty result or any parse failure sets apiResultCode to -5.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.bean.TaldevoMyCarScheduleData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoMyCarScheduleSax;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class TaldevoMyCarScheduleDownloaderTask extends
		CertificationHttpTask<Void, TaldevoMyCarScheduleDownloaderResponse> {

	private TaldevoMyCarScheduleDownloaderResponse response;

	@Override
	public ApiResponseIF getResponse() {
		return this.response;
	}

	@Override
	protected TaldevoMyCarScheduleDownloaderResponse doInBackground(
			ApiRequestIF... params) {
		response = new TaldevoMyCarScheduleDownloaderResponse();
		super.doInBackground(params);

		return response;
	}

	@Override
	protected void parseData(InputStream is) throws Exception {
		super.parseData(is);

		// With no stream, nothing is parsed, and the response keeps null data and a null status
		// line.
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

			// An empty body skips parsing entirely: data stays null, and apiResultCode is left as
			// the base task set it.
			if (null != responseString && responseString.length() > 0) {
				ByteArrayInputStream bis = new ByteArrayInputStream(
						responseString.getBytes());

				InputSource input = new InputSource(bis);
				reader.parse(input);

				List<TaldevoMyCarScheduleData> data = handler.getData();
				response.setData(data);

				// Entries are the success signal: a null list or one of size 0 copies the
				// handler's error fields and marks the call failed with -5.
				if( null == data || 0 >= data.size() ) {
					response.setErrorCode(handler.getErrorCode());
					response.setErrorMessage(handler.getErrorMessage());

					apiResultCode = -5;
				}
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
