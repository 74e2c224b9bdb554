/*
 * Runs the drive log status call in the background. doInBackground creates a fresh response before
 * passing control to the superclass. parseData first runs the base parseData on the same stream,
 * then reads the body as UTF-8 text. It parses that text with TaldevoDriveLogStatusDownloaderSax
 * and stores the handler's status in the response. Unlike the clip task, failures here only print
 * a stack trace and never change apiResultCode.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.bean.TaldevoDriveLogStatus;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoDriveLogStatusDownloaderSax;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * @brief    TaldevoDriveLogStatusDownloaderTask 
 */

public class TaldevoDriveLogStatusDownloaderTask extends CertificationHttpTask<Void, TaldevoDriveLogStatusDownloaderResponse> {

	private TaldevoDriveLogStatusDownloaderResponse response;

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	@Override
	protected TaldevoDriveLogStatusDownloaderResponse doInBackground(ApiRequestIF... params) {
		response = new TaldevoDriveLogStatusDownloaderResponse();

		super.doInBackground(params);
		
		return response;
	}

	@Override
	protected void parseData(InputStream is) throws Exception {
		super.parseData(is);

		// A null stream returns without setting the status line.
		if (is == null) {
			return;
		}
		
		try {
			SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
			XMLReader reader = parser.getXMLReader();
			
			TaldevoDriveLogStatusDownloaderSax sc = new TaldevoDriveLogStatusDownloaderSax();
			
			reader.setContentHandler(sc);
			String xmlData = Utility.inputStreamToString(is, "UTF-8").toString();
			// On an empty body the drive log status stays null, but the status line is still
			// stored below.
			if (xmlData != null && xmlData.length() > 0) {
				ByteArrayInputStream newis = new ByteArrayInputStream( xmlData.getBytes() );
				reader.parse(new InputSource( newis ));

				//走行ログ状態取得
				TaldevoDriveLogStatus drive_status = sc.getDriveLogStatus();
				//走行ログ状態の保存
				this.response.setDriveLogStatus(drive_status);
			
			} 
				
			//Statusをset
			this.response.setStatusLine(responseStatus);
		} catch (IOException e) {
			// In each catch block the status line is not stored, and the caller sees only whatever
			// the response already holds.
			e.printStackTrace();
		} catch (SAXException e) {
			e.printStackTrace();
		} catch (ParserConfigurationException e) {
			e.printStackTrace();
		}
        return;        
	}

}
