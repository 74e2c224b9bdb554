/*
 * Runs the daily eco-fuel data call in the background and turns its XML reply into a response
 * object. doInBackground creates a new response before the base class runs, so parseData always
 * has an object to fill on each run. parseData reads the whole body, parses it with a SAX handler,
 * and then stores either the handler's error code and message or its list of records.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDailyData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoEcoFuelDailyDateSax;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/***
 * 低燃費グラフ 日別データ取得　タスク
 */
public class TaldevoEcoFuelDailyDataDownloaderTask extends CertificationHttpTask<Void, TaldevoEcoFuelDailyDataDownloaderResponse>{
	
	private TaldevoEcoFuelDailyDataDownloaderResponse response;
	
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
	
	@Override
	protected TaldevoEcoFuelDailyDataDownloaderResponse doInBackground(ApiRequestIF... params) {
		response = new TaldevoEcoFuelDailyDataDownloaderResponse();
		super.doInBackground(params);
		return response;
	}
	
	@Override
	protected void parseData(InputStream is) throws Exception {
		if(is != null) {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			TaldevoEcoFuelDailyDateSax ecoSax = new TaldevoEcoFuelDailyDateSax();
			xr.setContentHandler(ecoSax);
			// The body is read fully into a string first. An empty body skips parsing and leaves
			// the data and error fields null, but the status line is still set.
			String responseString = Utility.inputStreamToString(is, "UTF-8").toString();
			if (responseString != null && responseString.length() > 0) {
				InputStream stream = new ByteArrayInputStream(responseString.getBytes());
				xr.parse(new InputSource(stream));
				List<TaldevoEcoFuelDailyData> ecoFuelDailyData = ecoSax.getData();
				// Both code and message must be present to count as an error; a code without a
				// message falls through and the data list is stored instead.
				if (ecoSax.getErrorCode() != null && ecoSax.getErrorMessage() != null) {
					response.setErrorCode(ecoSax.getErrorCode());
					response.setErrorMsg(ecoSax.getErrorMessage());
				} else {
					response.setData(ecoFuelDailyData);
				}
			}
			response.setStatusLine(responseStatus);
		}
	}

}
