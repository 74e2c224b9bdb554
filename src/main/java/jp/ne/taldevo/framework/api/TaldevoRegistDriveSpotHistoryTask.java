/*
 * Runs one request as a background task and turns the server's XML answer into a
 * TaldevoRegistDriveSpotHistoryResponse. doInBackground creates a fresh response object and hands
 * control to the base task. parseData, the base class hook for the body, parses it with
 * TaldevoRegistDriveSpotHistorySax and stores the handler's data and the status line on that
 * object, or sets apiResultCode on failure. doInBackground and getResponse return the same object,
 * held in one field.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoRegistDriveSpotHistorySax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * ドライブスポット履歴登録APIタスククラスです。
 */
public class TaldevoRegistDriveSpotHistoryTask extends CertificationHttpTask<Void, TaldevoRegistDriveSpotHistoryResponse> {
	/**
	 * Shared by doInBackground, parseData and getResponse; null until the first doInBackground
	 * call.
	 */
	private TaldevoRegistDriveSpotHistoryResponse response;

	@Override
	protected TaldevoRegistDriveSpotHistoryResponse doInBackground(ApiRequestIF... params) {
		// A new response for every execution, so parseData writes into this run's object.
		response = new TaldevoRegistDriveSpotHistoryResponse();
		super.doInBackground(params);
		// The base call's own return value is dropped, so the caller gets the object filled during
		// this run.
		return response;
	}

	/**
	 * A null or empty body, a read error or a parse error give -7 and leave the return value null.
	 */
	@Override
	protected void parseData(InputStream is) throws Exception {
		if (is != null) {
			try {
				XMLReader xr = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
				TaldevoRegistDriveSpotHistorySax sax = new TaldevoRegistDriveSpotHistorySax();
				xr.setContentHandler(sax);
				// The whole body is read into a string first so that an empty answer is caught
				// before any parsing is tried.
				String responseString = Utility.inputStreamToRawString(is, "UTF-8");
				if (responseString != null && responseString.length() > 0) {
					ByteArrayInputStream receivedStream = new ByteArrayInputStream(responseString.getBytes());
					xr.parse(new InputSource(receivedStream));
					response.setRetrunValue(sax.getData());
				} else {
					apiResultCode = -7;
				}
				// Reached for parsed and empty bodies alike, but skipped when one of the
				// exceptions below is caught, which leaves the status line null in that case.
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
			apiResultCode = -7;
		}
	}

	/**
	 * Returns the object from the latest run, or null if the task has never run.
	 */
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
