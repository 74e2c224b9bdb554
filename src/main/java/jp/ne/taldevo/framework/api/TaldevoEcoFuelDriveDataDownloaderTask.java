/*
 * Runs the per-day drive call in the background and parses its XML body with a SAX handler into a
 * drive response. That response holds either one drive record or an error code and message.
 * doInBackground creates the response before the base class runs, so parseData has a new object to
 * fill on each run.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDriveData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoEcoFuelDailyDriveDataSax;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/***
 * 低燃費グラフ 日別データ取得　タスク
 */
public class TaldevoEcoFuelDriveDataDownloaderTask extends CertificationHttpTask<Void, TaldevoEcoFuelDriveDataDownloaderResponse>{
	
	/**
	 * Shared by doInBackground, parseData and getResponse; it is null until doInBackground has
	 * started.
	 */
	private TaldevoEcoFuelDriveDataDownloaderResponse response;
	
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
	
	@Override
	protected TaldevoEcoFuelDriveDataDownloaderResponse doInBackground(ApiRequestIF... params) {
		response = new TaldevoEcoFuelDriveDataDownloaderResponse();
		super.doInBackground(params);
		return response;
	}
	
	@Override
	protected void parseData(InputStream is) throws Exception {
		super.parseData(is);
		if (is != null) {
			SAXParserFactory spf;
			SAXParser sp;
			XMLReader xr;
			try {
				spf = SAXParserFactory.newInstance();
				sp = spf.newSAXParser();
				xr = sp.getXMLReader();
				TaldevoEcoFuelDailyDriveDataSax ecoSax = new TaldevoEcoFuelDailyDriveDataSax();
				xr.setContentHandler(ecoSax);
				// An empty body skips parsing, so only the status line is stored.
				String responseString = Utility.inputStreamToString(is, "UTF-8").toString();
				if (responseString != null && responseString.length() > 0) {
					InputStream istream = new ByteArrayInputStream(responseString.getBytes());
					xr.parse(new InputSource(istream));
					TaldevoEcoFuelDriveData ecoFuelDriveData = ecoSax.getEcoFuelDriveDate();
					// The error branch needs both code and message; otherwise the handler's record
					// is stored as the data.
					if (ecoSax.getErrorCode() != null && ecoSax.getErrorMessage() != null) {
						response.setErrorCode(ecoSax.getErrorCode());
						response.setErrorMsg(ecoSax.getErrorMessage());
					} else {
						response.setData(ecoFuelDriveData);
					}
				}
				response.setStatusLine(responseStatus);
			} catch (IOException e) {
				e.printStackTrace();
			} catch (SAXException e) {
				e.printStackTrace();
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			};
		}
	}

}
