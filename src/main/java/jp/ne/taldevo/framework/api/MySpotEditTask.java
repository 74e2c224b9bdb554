/*
 * Runs a My Spot edit call in the background and turns the XML reply into a MySpotEditResponse.
 * doInBackground creates the response and hands control to the base task. parseData reads the
 * whole body as UTF-8, feeds it to a MySpotEditSax handler and copies status, error code and data
 * into the response. Each failure path in parseData sets apiResultCode to -7 instead of throwing:
 * no stream, an empty body, or a read, SAX or parser-configuration error.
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
import jp.ne.taldevo.framework.sax.MySpotEditSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * My Spot編集タスククラス<br>
 * 
 */
public class MySpotEditTask extends CertificationHttpTask<Void, MySpotEditResponse>{
	
	/** ﾒﾝﾊﾞ:My Spot編集レスポンスクラス*/
	private MySpotEditResponse response;
	
	/**
	 * 非同期タスクの実処理を実装します。<br>
	 * executeメソッド呼び出し時に別スレッドで実行されます。<br>
	 *
	 * @param params リクエストクラス
	 * @return 呼び出しAPIのレスポンスクラス
	 */
	@Override
	protected MySpotEditResponse doInBackground(ApiRequestIF... params) {
		// Assigned before the base-class work because parseData writes into this field.
		response = new MySpotEditResponse();
		super.doInBackground(params);
		return response;
	}

	/**
	 * レスポンス内容からパースした内容をレスポンスオブジェクトにセットします。<br>
	 * 
	 * @param bodyStream 処理完了時のレスポンスを格納したInputStream
	 * 
	 */
	@Override
	protected void parseData(InputStream bodyStream) throws Exception{
		if(bodyStream != null){
			try{
				SAXParserFactory spf = SAXParserFactory.newInstance();
				javax.xml.parsers.SAXParser sp = spf.newSAXParser();
				XMLReader xr = sp.getXMLReader();
				
				MySpotEditSax hander = new MySpotEditSax();
				xr.setContentHandler(hander);
				String xmlStr = Utility.inputStreamToRawString(bodyStream, "UTF-8");
				
				// The body is read into a string first so an empty reply can be told apart from
				// malformed XML, although both end at -7.
				if (xmlStr != null && xmlStr.length() > 0) {
					ByteArrayInputStream is = new ByteArrayInputStream(xmlStr.getBytes());
					xr.parse(new InputSource(is));
					response.setStatus(hander.getStatus());
					response.setErrorCode(hander.getErrorCode());
					response.setData(hander.getData());
				} else {
					// 空のレスポンス
					apiResultCode = -7;
				}
				// The status line is stored for both empty and parsed bodies, but not when an
				// exception was caught.
				response.setStatusLine(responseStatus);
				
			}catch(IOException e){
				apiResultCode = -7;
				LogO.t(LogO.exceptionToString(e));
				
			}catch(SAXException e){
				apiResultCode = -7;
				LogO.t(LogO.exceptionToString(e));
				
			}catch(ParserConfigurationException e){
				apiResultCode = -7;
				LogO.t(LogO.exceptionToString(e));
			}
		} else {
			apiResultCode = -7;
		}
	}
	
	/**
	 * レスポンスオブジェクトを取得します。<br>
	 * 
	 * @return ApiResponseIF 呼び出しAPIのレスポンスクラス
	 */
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
