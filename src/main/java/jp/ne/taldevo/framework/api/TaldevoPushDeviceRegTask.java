/*
 * Runs the push-registration call in the background and parses its XML reply. doInBackground makes
 * a fresh response object and passes the requests to CertificationHttpTask. parseData reads the
 * body as UTF-8 text, parses it with TaldevoPushDeviceRegSax, and copies the status and error code
 * into that object. It sets apiResultCode to -7 when the body is missing, empty or unparsable or
 * the status is absent, and to -5 when an error code is present. getResponse hands the same object
 * to the manager's didReceiveResponse.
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
import jp.ne.taldevo.framework.sax.TaldevoPushDeviceRegSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class TaldevoPushDeviceRegTask extends CertificationHttpTask<Void, TaldevoPushDeviceRegResponse> {
	private TaldevoPushDeviceRegResponse response;

	@Override
	protected TaldevoPushDeviceRegResponse doInBackground(ApiRequestIF... params) {
		// Made before the base call so parseData has an object to fill; each run replaces the
		// previous one.
		response = new TaldevoPushDeviceRegResponse();
		super.doInBackground(params);
		return response;
	}

	@Override
	protected void parseData(InputStream is) throws Exception {
		//データ解析
		if (is != null) {
		    try {
	    		XMLReader xr = SAXParserFactory.newInstance().newSAXParser().getXMLReader();
	    		TaldevoPushDeviceRegSax sax = new TaldevoPushDeviceRegSax();
		    	xr.setContentHandler(sax);
		    	//Byte→RawString
				String responseString = Utility.inputStreamToRawString(is, "UTF-8");
				//parse
		    	if (responseString!=null && responseString.length() > 0) {
					//Byte→InputStream
					ByteArrayInputStream receivedStream = new ByteArrayInputStream(responseString.getBytes());
					//parse
					xr.parse(new InputSource(receivedStream));
					response.setStatus(sax.getStatus());
					// The -5 check runs after this one, so a reply with no status but with an
					// error code ends as -5, not -7.
					if (response.getStatus() == null) apiResultCode = -7;
					response.setErrorCode(sax.getErrorCode());
					if (response.getErrorCode() != null) apiResultCode = -5;
		    	} else {
		    		//ERROR
		    		apiResultCode = -7;
		    	}
		    	// The status line is stored for any body that was read, including an empty one,
		    	// but not when an exception was thrown.
		    	response.setStatusLine(responseStatus);
		    } catch (IOException e) {
		    	//エラー
		    	apiResultCode = -7;
		    	// Each catch sets -7 and logs the exception; the response keeps whatever was set
		    	// before the failure.
		    	LogO.t(LogO.exceptionToString(e));
		    } catch (SAXException e) {
		    	//エラー
		    	apiResultCode = -7;
			    LogO.t(LogO.exceptionToString(e));
		    } catch (ParserConfigurationException e) {
		    	//エラー
		    	apiResultCode = -7;
		    	LogO.t(LogO.exceptionToString(e));
		    }
		} else {
			//ERROR
    		apiResultCode = -7;
		}
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
