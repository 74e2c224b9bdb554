/*
 * SAX handler for the response to an assist-information update. It keeps only the text of the
 * status and error_code elements. startElement opens a fresh buffer for each of these two tags,
 * and endElement stores the text and clears the buffer.
 */
package jp.ne.taldevo.framework.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * アシスト情報更新処理のSAX解析クラス
 */
public class TaldevoAssistInformationUploaderSax extends BaseApiSax {

	protected final static String TAG_STATUS 	= "status";
	protected final static String TAG_ERROR_CODE     	= "error_code";// エラーコード
	
	private String status;
	private String errorCode;

	/* (非 Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		if ( localName.equals( TAG_STATUS ))		// statusの場合
		{
			// Every other tag is ignored, so only these two have text stored.
			buffer = new StringBuffer();
		}
		else if ( localName.equals( TAG_ERROR_CODE )) {		// エラーコード
			buffer = new StringBuffer();
		}
		
	}

	/* (非 Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if ( localName.equals( TAG_STATUS ) )		// status
		{
			// A later status element would overwrite the earlier value.
			status = buffer.toString();
			buffer = null;
		}
		else if ( localName.equals( TAG_ERROR_CODE ) ) {	// エラーコード
			errorCode = buffer.toString();
			buffer = null;
		}
	}


	/**
	 * ステータスのゲター
	 * @return status
	 */
	public String getStatus() {
		// Null until a status element has been parsed.
		return status;
	}

	/**エラーコード
	 */
	public String getErrorCode() {
		// Null when the response had no error_code element.
		return errorCode;
	}
}
