/*
 * Reads the text of the status and error_code elements of the purchase option response into two
 * strings, buffering each element's text between its start and end tags. Other elements are
 * ignored.
 */
package jp.ne.taldevo.framework.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoPurchaseOptionManagerSax extends BaseApiSax {

	//----- tag name
	protected static final String TAG_STATUS = "status";
	protected static final String TAG_ERROR_CODE = "error_code";
	
	//----- tag flag
	protected boolean inStatusTag = false;
	protected boolean inErrorCode = false;
	
	//----- result -----//
	private String status;						//ステータス情報
	private String errorCode;					//エラーコード
	
	@Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if(localName.equals(TAG_STATUS))
    	{
    		// ステータス情報
			inStatusTag = true;
			// A fresh buffer per element keeps text from an earlier element out of this value.
			buffer = new StringBuffer();
			
			return;
    	}
		else if (localName.equals(TAG_ERROR_CODE))
		{
			// エラーコード
			inErrorCode = true;
			buffer = new StringBuffer();
			
			return;
		}
    }

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if(localName.equals(TAG_STATUS))
    	{
    		// ステータス情報
			inStatusTag = false;
			
			// If the element appears more than once, the last occurrence wins.
			status = buffer.toString();
			buffer = null;
			
			return;
    	}
		else if (localName.equals(TAG_ERROR_CODE))
		{
			// エラーコード
			inErrorCode = false;
			
			errorCode = buffer.toString();
			buffer = null;
			
			return;
		}
	}
	
	/**
	 * Returns null when the response had no status element; getErrorCode likewise returns null
	 * when error_code was missing.
	 */
	public String getStatus() {
		return status;
	}
	
	public String getErrorCode() {
		return errorCode;
	}
}
