/*
 * Runs the dealer download request and parses the XML reply into a
 * TaldevoMyDealerDownloaderResponse, which doInBackground creates fresh before delegating to the
 * base task. parseData reads the body as raw UTF-8 text and parses it with
 * TaldevoMyDealerDownloaderSax, copying the status, error code and dealer data. Unlike the
 * car-schedule tasks, it does not call super.parseData and catches no parse errors. Any exception
 * therefore leaves parseData and skips setting the status line.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoMyDealerDownloaderSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

public class TaldevoMyDealerDownloaderTask extends
		CertificationHttpTask<Void, TaldevoMyDealerDownloaderResponse> {
	private TaldevoMyDealerDownloaderResponse response;

	@Override
	public ApiResponseIF getResponse() {
		return this.response;
	}

	@Override
	protected TaldevoMyDealerDownloaderResponse doInBackground(
			ApiRequestIF... params) {
		response = new TaldevoMyDealerDownloaderResponse();
		super.doInBackground(params);

		return response;
	}

	@Override
	protected void parseData(InputStream is) throws Exception {

		// A missing body gets its own failure code, -7, and is logged before returning.
		if( is == null ) {
			apiResultCode = -7;
			LogO.t(this, "HTTPレスポンスなしエラー");
			return;
		}
		
		SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser parser = factory.newSAXParser();
			XMLReader reader = parser.getXMLReader();

			TaldevoMyDealerDownloaderSax handler = new TaldevoMyDealerDownloaderSax();
			reader.setContentHandler(handler);

			// There is no empty-body check; the text is parsed as read.
			String responseString = Utility.inputStreamToRawString(is, "UTF-8");
				ByteArrayInputStream bis = new ByteArrayInputStream(
						responseString.getBytes());

				InputSource input = new InputSource(bis);
				reader.parse(input);

				response.setStatus(handler.getStatus());
				response.setErrorCode(handler.getErrorCode());
				response.setMyDealerInfo(handler.getMyDealerInfo());

			response.setStatusLine(responseStatus);

	}
}
