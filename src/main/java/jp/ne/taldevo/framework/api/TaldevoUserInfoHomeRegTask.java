/*
 * Runs the home registration call in the background and turns its XML reply into a
 * TaldevoUserInfoHomeRegResponse. doInBackground makes a fresh response before delegating to
 * CertificationHttpTask. parseData fills in status, error code and status line from a
 * TaldevoUserInfoHomeRegSax handler, and getResponse hands that same object to the manager.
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
import jp.ne.taldevo.framework.sax.TaldevoUserInfoHomeRegSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class TaldevoUserInfoHomeRegTask extends
		CertificationHttpTask<Void, TaldevoUserInfoHomeRegResponse> {
	private TaldevoUserInfoHomeRegResponse response;

	@Override
	protected TaldevoUserInfoHomeRegResponse doInBackground(
			ApiRequestIF... params) {
		// Created before super.doInBackground so each run starts with a new object and parseData
		// has somewhere to write.
		response = new TaldevoUserInfoHomeRegResponse();
		super.doInBackground(params);
		return response;
	}

	@Override
	protected void parseData(InputStream ins) throws Exception {

		// A null stream leaves the response empty, so its status stays null;
		// TaldevoUserInfoHomeReg maps that to -7 when the task code is 0.
		if (ins != null) {
			try {
				SAXParserFactory spf = SAXParserFactory.newInstance();
				SAXParser sp;
				sp = spf.newSAXParser();
				XMLReader xr = sp.getXMLReader();
				try {
					xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
					xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
				} catch (SAXException ignored) {
					// the parser does not support these features
				}
				TaldevoUserInfoHomeRegSax userinfohomereg = new TaldevoUserInfoHomeRegSax();
				xr.setContentHandler(userinfohomereg);

				// The whole body is read as UTF-8 text first; an empty body skips parsing but
				// still records the status line below.
				String jsonString = Utility.inputStreamToRawString(ins, "UTF-8");
				if (jsonString != null && 0 < jsonString.length()) {
					ByteArrayInputStream bufis = new ByteArrayInputStream(
							jsonString.getBytes());
					xr.parse(new InputSource(bufis));
					response.setStatus(userinfohomereg.getStatus());
					response.setErrorCode(userinfohomereg.getErrorCode());
				}
				response.setStatusLine(responseStatus);
			} catch (IOException e1) {
				// I/O, SAX and parser setup failures are logged and swallowed, and when one occurs
				// the status line is not recorded; any other exception propagates out of
				// parseData.
				LogO.t(LogO.exceptionToString(e1));
			} catch (SAXException e2) {
				LogO.t(LogO.exceptionToString(e2));
			} catch (ParserConfigurationException pce) {
				LogO.t(LogO.exceptionToString(pce));
			}
		}
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

}
