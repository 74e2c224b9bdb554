/*
 * Runs the drive summary request in the background and turns the XML reply into a response object.
 * doInBackground creates a fresh response, then lets the base class carry out the HTTP exchange,
 * during which parseData receives the body stream. parseData reads the whole stream into a string,
 * parses it with a SAX handler, and stores either the error code and message or the data list. The
 * downloader reads the outcome through getResponse once the task reports back.
 */
package jp.ne.taldevo.framework.api;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDriveSummaryData;
import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.sax.TaldevoEcoFuelDriveSummaryDataSax;
import jp.ne.taldevo.framework.util.Utility;

import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;

/**
 * API:ドライブEco燃費のデータ取得の非同期通信実行クラス<br>
 *
 */
public class TaldevoEcoFuelDriveSummaryDataDownloaderTask extends CertificationHttpTask<Void, TaldevoEcoFuelDriveSummaryDataDownloaderResponse>{

	/**
	 * Replaced on each doInBackground run; getResponse returns the instance created by the latest
	 * run.
	 */
	private TaldevoEcoFuelDriveSummaryDataDownloaderResponse response;
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	/**
	 * タスクを新規実行する。
	 */
	@Override
	protected TaldevoEcoFuelDriveSummaryDataDownloaderResponse doInBackground(ApiRequestIF... params) {
		// Created before super.doInBackground so that parseData has an object to fill.
		response = new TaldevoEcoFuelDriveSummaryDataDownloaderResponse();
		super.doInBackground(params);
		return this.response;
	}

	/** 通信データのパース
	 * 通信結果が取得された後呼び出される<br>
	 * エラーコードとエラーメッセージがある場合はそれを、ない場合はデータをレスポンスに設定する。 */
	@Override
	protected void parseData(InputStream inputStream) throws Exception {
		super.parseData(inputStream);
		if(inputStream != null){
			try {
				SAXParser sp = SAXParserFactory.newInstance().newSAXParser();
				XMLReader reader = sp.getXMLReader();
				TaldevoEcoFuelDriveSummaryDataSax sax = new TaldevoEcoFuelDriveSummaryDataSax();
				reader.setContentHandler(sax);

				// The whole body is read as UTF-8 before parsing; an empty body skips the parse,
				// leaving the response with neither data nor an error.
				String xml = Utility.inputStreamToString(inputStream,"UTF-8").toString();

				if( xml != null && xml.length() > 0 ){
					ByteArrayInputStream resultByteStream = new ByteArrayInputStream( xml.getBytes() );
					reader.parse(new InputSource(resultByteStream));
					List<TaldevoEcoFuelDriveSummaryData> data = sax.getData();
					// Same rule as the downloader: both code and message must be present to count
					// as an error; otherwise the parsed list is stored.
					if(sax.getErrorCode()!=null && sax.getErrorMsg()!=null){
						response.setErrorCode(sax.getErrorCode());
						response.setErrorMsg(sax.getErrorMsg());
					}else{
						response.setData(data);
					}
				}
				// The status line is stored whether or not the body was empty.
				response.setStatusLine(this.responseStatus);
			} catch (IOException e) {
				e.printStackTrace();
				// IO and SAX failures are printed and rethrown to the base class, while a parser
				// configuration failure is only printed.
				throw e;
			} catch (SAXException e) {
				e.printStackTrace();
				throw e;
			} catch (ParserConfigurationException e) {
				e.printStackTrace();
			}
		}
	}
}
