/*
 * Reads an upload response with SAX, keeping only the text of status and error_code for callers to
 * read after parsing; both stay null when their tags are absent.
 */
package jp.ne.taldevo.framework.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoMyDealerUploaderSax extends BaseApiSax {

	protected static final String TAG_STATUS = "status";
	protected static final String TAG_ERROR_CODE = "error_code";

	/**
	 * ステータスコード (OK等)
	 */
	private String status;

	/**
	 * エラーコード (エラーの場合)
	 */
	private String errorCode;


	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		// バッファ生成
		if (localName.equals(TAG_STATUS)) {
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_ERROR_CODE)) {
			buffer = new StringBuffer();
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {

		if (localName.equals(TAG_STATUS)) {
			// Reads the buffer opened by the matching start tag and then drops it; a repeated
			// status tag overwrites the earlier value.
			status = buffer.toString();
			buffer = null;
		} else if (localName.equals(TAG_ERROR_CODE)) {
			errorCode = buffer.toString();
			buffer = null;
		}
	}

	public String getStatus() {
		return status;
	}

	public String getErrorCode() {
		return errorCode;
	}
}
