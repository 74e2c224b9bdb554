/*
 * Registers a my spot in the background. doInBackground creates a fresh response before handing
 * off to the base task. parseData runs the body through TaldevoMySpotRegisterSax and copies the
 * status, error code and point into that response. Unlike the fetch task, parse failures here are
 * only logged and do not change apiResultCode.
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
import jp.ne.taldevo.framework.sax.TaldevoMySpotRegisterSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Runs the my-spot registration and copies the parsed status, error code and point into an
 * TaldevoMySpotRegisterResponse.
 */
public class TaldevoMySpotRegisterTask extends CertificationHttpTask<Void, TaldevoMySpotRegisterResponse>{

	/** レスポンス */
	private TaldevoMySpotRegisterResponse response = null;
	
	@Override
	protected TaldevoMySpotRegisterResponse doInBackground( ApiRequestIF... arifs ) {

		// Responseを生成
		response = new TaldevoMySpotRegisterResponse();
		// The response exists before the base call so that parseData, which writes into this
		// field, has an object to fill.
		super.doInBackground( arifs );
		return response;
	}

	@Override
	protected void parseData( InputStream is ) throws Exception {
		// With a null stream, the response keeps all of its fields null, including the status
		// line.
		if( is != null ) {
			try {
				// サックスファクトリ生成
				SAXParserFactory spf = SAXParserFactory.newInstance();
				// サックスパーサー
				SAXParser sp;
				sp = spf.newSAXParser();
				// xmlリーダーインスタンス取得
				XMLReader xr = sp.getXMLReader();
				// 静的ハンドルクラスをリーダーのコントローラクラス登録
				TaldevoMySpotRegisterSax myspot = new TaldevoMySpotRegisterSax();
				xr.setContentHandler(myspot);
				
				String xmlData = null;
				xmlData = Utility.inputStreamToRawString(is, "UTF-8");
				// With an empty body, status, error code and data stay null; if apiResultCode is
				// 0, TaldevoMySpotRegister then treats the missing status as an error with code
				// "05".
				if( xmlData != null && xmlData.length() > 0 ) {
					// getBytes uses the platform default charset to turn the text back into bytes
					// for the parser.
					InputStream inputStream1 = new ByteArrayInputStream( xmlData.getBytes() );
					xr.parse( new InputSource( inputStream1 ) );
					
					response.setStatus( myspot.getStatus() );
					response.setErrorCode( myspot.getErrorCode() );
					response.setData( myspot.getData() );
				}
				
				// Set even for an empty body, but skipped when an exception is thrown above.
				response.setStatusLine( responseStatus );
								
			} catch (IOException e) {
				LogO.t( LogO.exceptionToString( e ) );
			} catch (SAXException e) {
				LogO.t( LogO.exceptionToString( e ) );
			} catch (ParserConfigurationException e) {
				LogO.t( LogO.exceptionToString( e ) );
			}
		}

	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

}
