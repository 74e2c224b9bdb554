/*
 * Fetches my spots in the background. doInBackground creates a fresh response and hands the
 * transfer to the base task. parseData reads the body as UTF-8 text, runs it through
 * TaldevoMySpotObtainerSax, and stores the parsed spot and the status line in that response.
 * getResponse returns that same object.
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
import jp.ne.taldevo.framework.sax.TaldevoMySpotObtainerSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * Runs the my-spot fetch and parses the XML reply into an TaldevoMySpotObtainerResponse. Any
 * failure sets apiResultCode to -7.
 */
public class TaldevoMySpotObtainerTask extends CertificationHttpTask<Void, TaldevoMySpotObtainerResponse>{

	/** レスポンス */
	private TaldevoMySpotObtainerResponse response = null;
	
	@Override
	protected TaldevoMySpotObtainerResponse doInBackground( ApiRequestIF... arifs ) {
		// Responseを生成
		response = new TaldevoMySpotObtainerResponse();
		// The response is created just above so that parseData, which writes into this field, has
		// an object to fill.
		super.doInBackground( arifs );
		
		// 取得コード確認
		if( responseStatus != null ) {
			responseStatus.getStatusCode();
		}
		return response;
	}

	@Override
	protected void parseData( InputStream is ) throws Exception {
		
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
				TaldevoMySpotObtainerSax myspot = new TaldevoMySpotObtainerSax();
				xr.setContentHandler(myspot);
				String xmlData = null;
				// The whole body is read into one string first, so it can be logged and checked
				// for emptiness before parsing.
				xmlData = Utility.inputStreamToString(is, "UTF-8").toString();
				
				LogO.t("通った"+xmlData.toString() );
				
				// With an empty body, data stays null and apiResultCode becomes -7, but the status
				// line is still recorded below.
				if( xmlData != null && xmlData.length() > 0 ) {
					// getBytes uses the platform default charset to turn the text back into bytes
					// for the SAX parser.
					InputStream inputStream1 = new ByteArrayInputStream( xmlData.getBytes() );
					xr.parse( new InputSource( inputStream1 ) );
					
					response.setData( myspot.getData() );


				} else { 
					// ERROR
					apiResultCode = -7;
				}
				
				// Reached only when no exception was thrown, so a failed parse leaves the response
				// without a status line.
				response.setStatusLine( responseStatus );
								
			} catch (IOException e) {
				apiResultCode = -7;
				LogO.t( LogO.exceptionToString( e ) );
			} catch (SAXException e) {
				apiResultCode = -7;
				LogO.t( LogO.exceptionToString( e ) );
			} catch (ParserConfigurationException e) {
				apiResultCode = -7;
				LogO.t( LogO.exceptionToString( e ) );
			}
		} else {
			// For a null stream, neither data nor the status line is set.
			apiResultCode = -7;
			return;
		}

	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

}
