/*
 * Reads an upload response with SAX, copying the text of error_code and error_message into fields
 * that callers read after parsing.
 */
package jp.ne.taldevo.framework.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Keeps only the error code and message from an upload response. The status text is buffered but
 * not stored.
 */
public class TaldevoMyCarScheduleUploaderParser extends BaseApiSax {
	protected static final String TAG_STATUS = "status";
	protected static final String TAG_ERROR_CODE = "error_code";
	protected static final String TAG_ERROR_MESSAGE = "error_message";

	protected boolean inError_code;
	protected boolean inError_message;

	/**
	 * Both stay empty strings, not null, when the response carries no error tags or carries empty
	 * ones.
	 */
	private String errorCode = "";
	private String errorMessage = "";
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// ステータスの取得
		if( localName.equals(TAG_STATUS) ){
			this.buffer = new StringBuffer();
		// エラーコード
		}else if( localName.equals(TAG_ERROR_CODE) ){
			this.inError_code = true;
			this.buffer = new StringBuffer();
		// エラーメッセージ
		}else if( localName.equals(TAG_ERROR_MESSAGE) ){
			this.inError_message = true;
			this.buffer = new StringBuffer();
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
            throws SAXException {
		// ステータスコード
		if( localName.equals(TAG_STATUS) ){
			// Dropping the buffer here leaves nothing of the status text for the getters.
			this.buffer = null;
		// エラーコード
		}else if( localName.equals(TAG_ERROR_CODE) ){
			this.inError_code = false;
			// Reads the buffer opened by the matching start tag; the buffer is nulled after each
			// handled end tag, so an error_code end tag without its own start tag would find null.
			this.errorCode = this.buffer.toString();
			this.buffer = null;
		// エラーメッセージ
		}else if( localName.equals(TAG_ERROR_MESSAGE) ){
			this.inError_message = false;
			this.errorMessage = this.buffer.toString();
			this.buffer = null;
		}
	}
	
	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}
}
