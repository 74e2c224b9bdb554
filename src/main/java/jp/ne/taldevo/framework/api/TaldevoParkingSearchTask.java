/*
 * Runs the parking search in the background and parses the XML reply with SAX. doInBackground
 * creates a new response before handing off to CertificationHttpTask. parseData sets up an
 * XMLReader with external entities turned off, feeds the body through TaldevoParkingSearchSax, and
 * stores the handler's records and the status line on the response.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;
import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoParkingSearchSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class TaldevoParkingSearchTask extends CertificationHttpTask<Void, TaldevoParkingSearchResponse> {
	/**********************************************************************************************
	 * メンバ
	 **********************************************************************************************/
	private TaldevoParkingSearchResponse response;
	
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
	
	@Override
	protected TaldevoParkingSearchResponse doInBackground(ApiRequestIF... request) {
		response = new TaldevoParkingSearchResponse();
		super.doInBackground(request);
		return response;
	}
	
	@Override
	protected void parseData(InputStream content) throws Exception {
		if(content == null) {
			// A null body sets code -7 and returns before either the data or the status line is
			// stored.
			apiResultCode = -7;
			LogO.t(this, "HTTPレスポンスなしエラー");
			return;
		}
		//xmlリーダーを取得
		SAXParserFactory spf = SAXParserFactory.newInstance();
		SAXParser sp = spf.newSAXParser();
		XMLReader xr = sp.getXMLReader();
		
		// 外部エンティティを読み込まない（未対応のパーサではそのまま続行）
		try {
			xr.setFeature("http://xml.org/sax/features/external-general-entities", false);
			xr.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
		} catch (SAXException e) {
			LogO.w(this, LogO.exceptionToString(e));
		}
		
		//ハンドラを設定
		TaldevoParkingSearchSax handler = new TaldevoParkingSearchSax();
		xr.setContentHandler(handler);
		
		// The body is decoded with the task's charset before parsing, so the SAX reader gets text
		// rather than raw bytes.
		String xmlStr = Utility.inputStreamToRawString(content, this.charset);
		LogO.t("通った" + xmlStr.toString());
		
		//パース実行
		if(xmlStr != null && xmlStr.length() > 0){
			// An empty body skips parsing and leaves the data null, which TaldevoParkingSearch
			// reports as status Empty with code -5.
			xr.parse(new InputSource(new StringReader(xmlStr)));

			// パースした値を保存
			this.response.setData(handler.getData());

		}
		
		//レスポンスを保存
		response.setStatusLine(responseStatus);

	}
	
}
