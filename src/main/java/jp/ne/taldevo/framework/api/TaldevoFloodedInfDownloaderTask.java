/*
 * Performs the download in the background and turns the XML reply into a list on a fresh
 * TaldevoFloodedInfDownloaderResponse. parseData reads the whole body as UTF-8 text, parses it
 * with TaldevoFloodedInfSax and stores the parser's data. A null or empty body and any I/O, SAX or
 * parser-setup error set apiResultCode to -7 instead and are logged.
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
import jp.ne.taldevo.framework.sax.TaldevoFloodedInfSax;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

public class TaldevoFloodedInfDownloaderTask extends CertificationHttpTask<Void, TaldevoFloodedInfDownloaderResponse>{
	
	private TaldevoFloodedInfDownloaderResponse response;
	
	
	@Override
	protected TaldevoFloodedInfDownloaderResponse doInBackground(ApiRequestIF... httpRequests) {
		// Created before the base doInBackground runs, so parseData has an object to write into.
		response = new TaldevoFloodedInfDownloaderResponse();
		super.doInBackground(httpRequests);
		return response;
	}
	

	@Override
	protected void parseData(InputStream content) throws Exception{
		// レスポンスがnullならエラー
		if (content == null) {
			// A missing body is recorded as -7 and logged, and the response is left empty.
			apiResultCode = -7;
			LogO.t(this,"HTTP\u30ec\u30b9\u30dd\u30f3\u30b9\u306a\u3057\u30a8\u30e9\u30fc");
			return;
		}
		
		InputSource is      = null;
		XMLReader   xr      = null;

		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = null;
			sp = spf.newSAXParser();
			xr = sp.getXMLReader();
			TaldevoFloodedInfSax TaldevoFloodedInfSax = new TaldevoFloodedInfSax();
			xr.setContentHandler(TaldevoFloodedInfSax);
			
			String xmlString = null;			
			// The whole body is held in memory as one string before parsing.
			xmlString = Utility.inputStreamToString(content, "UTF-8").toString();
			LogO.t("\u901a\u3063\u305f"+xmlString.toString());
			
			// 解析
			if(xmlString != null && xmlString.length() >0) {
				// getBytes() re-encodes the text with the platform default charset, and the parser
				// reads those bytes.
				ByteArrayInputStream stream = new ByteArrayInputStream(xmlString.getBytes());
				is = new InputSource(stream);
				xr.parse(is);
				// Stored only after parse returns; a SAX error skips this and leaves the list
				// null.
				response.setRetrunValue(TaldevoFloodedInfSax.getData());

				}
			else
			{
				apiResultCode = -7;
			}
			// The status line is copied for both non-empty and empty bodies, but not when an
			// exception was caught.
			response.setStatusLine(responseStatus);
		} 
		catch (IOException e) {
			LogO.t(LogO.exceptionToString(e));
			apiResultCode = -7;
		} 
		catch (SAXException e) {
			LogO.t(LogO.exceptionToString(e));
			apiResultCode = -7;
		} 
		catch (ParserConfigurationException e) {
			LogO.t(LogO.exceptionToString(e));
			apiResultCode = -7;
		}


	}

	
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	
	@Override
	protected String responseLogOutputNemaGet() {
		// The name this task passes to the base class's response logging.
		return "TaldevoFloodedInfDownloader";
	}
	

	@Override
	protected boolean responseLogCheck() {
		return true;
	}
}
