/*
 * Runs the my-dealer upload on CertificationHttpTask and turns the XML reply into a
 * TaldevoMyDealerUploaderResponse. doInBackground makes a new response object for each run.
 * parseData reads the reply through TaldevoMyDealerUploaderSax, and responseSet copies its status
 * and error code into the response, setting apiResultCode to -7 or -5 when they show a problem.
 * getResponse returns that same object.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoMyDealerUploaderSax;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 * マイディーラーAPIタスククラス
 *
 */
public class TaldevoMyDealerUploaderTask extends CertificationHttpTask<Void, TaldevoMyDealerUploaderResponse>{

	/** Response */
	private TaldevoMyDealerUploaderResponse response;

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.ne.taldevo.framework.connect.CertificationHttpTask#doInBackground(jp.ne.taldevo.framework.connect. interfaces.ApiRequestIF[])
	 */
	@Override
	protected TaldevoMyDealerUploaderResponse doInBackground(ApiRequestIF... params) {
		// The field is replaced before the superclass runs, so whatever the run writes goes into a
		// fresh object, and that object is what is returned.
		response = new TaldevoMyDealerUploaderResponse();
		super.doInBackground(params);
		return response;
	}

	@Override
	protected void parseData(InputStream is) throws Exception {
		// A null stream sets -7, and in that case the status line is not copied into the response.
		if (is != null) {
			SAXParserFactory factory = SAXParserFactory.newInstance();
			SAXParser sxParser = factory.newSAXParser();
			XMLReader xmlReader = sxParser.getXMLReader();
			// 外部エンティティは読み込まない
			xmlReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xmlReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			TaldevoMyDealerUploaderSax sax = new TaldevoMyDealerUploaderSax();
			xmlReader.setContentHandler(sax);
			// The whole body is read into a string first, so an empty reply can be told apart from
			// XML. Null or empty text sets -7 and skips parsing.
			String raw = Utility.inputStreamToRawString(is, "UTF-8");
			if(raw != null &&  raw.length() > 0) {
				ByteArrayInputStream bis = new ByteArrayInputStream(raw.getBytes());
				xmlReader.parse(new InputSource(bis));
				responseSet(sax);
			} else {
				//生データ無し
				apiResultCode = -7;
			}
			// レスポンスにステータスライン設定
			response.setStatusLine(responseStatus);
		} else {
			// 生データ無し
			apiResultCode = -7;
		}
	}

	/**
	 * The error code wins over the status, because both checks run in order. A reply with no
	 * status but error code "01" ends with -5, not -7.
	 */
	private void responseSet(TaldevoMyDealerUploaderSax sax){
		response.setStatus(sax.getStatus());
		response.setErrorCode(sax.getErrorCode());
		if (response.getStatus() == null) {
			apiResultCode = -7;
		}
		if (response.getErrorCode() != null) {
			apiResultCode = -5;
		}

	}

	/*
	 * (非 Javadoc)
	 * 
	 * @see jp.ne.taldevo.framework.connect.CertificationHttpTask#getResponse()
	 */
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

}
