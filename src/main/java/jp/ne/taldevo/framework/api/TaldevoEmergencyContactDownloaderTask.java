/*
 * Parses the emergency contact XML in the background into a
 * TaldevoEmergencyContactDownloaderResponse. doInBackground creates the response before calling
 * the base class, and parseData fills it. parseData first calls the base parseData, then, for a
 * non-null, non-empty body, runs the SAX handler and copies the contact list and status. It copies
 * the error code and message only when the list is empty. IO, SAX and parser setup errors are
 * rethrown to the base class.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.bean.TaldevoEmergencyContactData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoEmergencyContactSax;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * 緊急連絡先情報取得のタスクAPI
 *
 */
public class TaldevoEmergencyContactDownloaderTask extends CertificationHttpTask<Void, TaldevoEmergencyContactDownloaderResponse>
{
	/**
	 * Filled by parseData during doInBackground and returned by getResponse.
	 */
	private TaldevoEmergencyContactDownloaderResponse response;

	/*
	 * (non-Javadoc)
	 * @see jp.ne.taldevo.framework.connect.HttpTask#getResponse()
	 */
	@Override
	public ApiResponseIF getResponse() {
		// Returns null until doInBackground has run.
		return response;
	}
	
	/*
	 * (non-Javadoc)
	 * @see jp.ne.taldevo.framework.connect.HttpTask#doInBackground(jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF[])
	 */
	@Override
	protected TaldevoEmergencyContactDownloaderResponse doInBackground(ApiRequestIF... requests)
	{
		// Created before the base call because parseData, run during that call, writes into it.
		response = new TaldevoEmergencyContactDownloaderResponse();
		super.doInBackground(requests);
		return response;
	}
	
	/**
	 * 結果データの解析
	 * @override
	 * @see jp.ne.taldevo.framework.connect.HttpTask#parseData(java.io.InputStream)
	 */
	@Override
	protected void parseData(InputStream is) throws Exception 
	{
		// The base parseData runs first, before any XML handling here.
		super.parseData(is);
		// A null stream skips parsing and also skips recording the status line.
		if(is!=null){
			SAXParserFactory factory = null;
			SAXParser parser = null;
			XMLReader reader = null;
	
			try{
				// インスタンス生成
	            factory = SAXParserFactory.newInstance();
	
	            parser = factory.newSAXParser();
	
	            reader = parser.getXMLReader();

	            // 外部エンティティを無効化
	            reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
	            // Both external entity features are switched off before parsing, so the reader
	            // does not fetch resources that the body's DTD names.
	            reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
	
	            // パーサクラス生成
	            TaldevoEmergencyContactSax sax = new TaldevoEmergencyContactSax();
	
	            // イベントハンドラ登録
	            reader.setContentHandler(sax);
	            
	            //inputstreamが空かnullだとエラーになるため、判定をいれる
	            String xml = Utility.inputStreamToString(is, "UTF-8").toString();
	            // An empty body skips the parser, which would fail on empty input. The data and
	            // status stay unset, but the status line is still recorded.
	            if (xml != null && xml.length() > 0) {
		            // InputStreamのフォーマットを統一する。(<?xml から始まるように修正)
		            ByteArrayInputStream bis = new ByteArrayInputStream(xml.getBytes());
		            // The body is decoded as UTF-8 and then turned back into bytes with the
		            // platform default charset before the parser reads it.
		            reader.parse(new InputSource(bis));
	
		            List<TaldevoEmergencyContactData> data = sax.getData();
		            response.setData(data);
		            // The status comes from the handler's getString value; the manager treats "0"
		            // as failure.
		            response.setStatus(sax.getString());
		            // Error details are copied only when no contacts came back, whether the list
		            // is null or has zero entries.
		            if (data == null || data.size() <= 0) {
		            	response.setErrorCode(sax.getErrorCode());
		            	response.setErrorMessage(sax.getErrorMessage());
		            }
	            }
	            
	            //レスポンスのステータスを記録
	            response.setStatusLine(responseStatus);
	            
			} catch (IOException e){
	            // IO, SAX and parser setup errors are printed and passed on to the caller.
	            e.printStackTrace();
	            // Each exception is rethrown after printing, so parsing failures still reach the
	            // base class.
	            throw e;
	        } catch (SAXException e){
	            e.printStackTrace();
	            throw e;
	        } catch (ParserConfigurationException e) {
	            e.printStackTrace();
	            throw e;
	        }
		}
	}
}
