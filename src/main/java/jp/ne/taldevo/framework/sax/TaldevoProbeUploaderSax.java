/*
 * Reads the probe upload result from the attributes of the trf-list element: trfres as the OK/NG
 * status and trfcode as the error code. Element text is not buffered, and other elements are
 * ignored.
 */
package jp.ne.taldevo.framework.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoProbeUploaderSax extends BaseApiSax {
	
	//----- tag name
	protected static final String TAG_TRF_LIST = "trf-list";
	protected static final String TAG_TRFRES = "trfres";
	protected static final String TAG_TRFCODE = "trfcode";
		
	//----- tag flag
	protected boolean inTrfListTag = false;
	protected boolean inTrfres = false;
	protected boolean inTrfcode = false;
		
	//----- result -----//
	private String resultStatusOkNg;						//ステータス情報（OK/NG）
	private String resultStatusErrorCode;					//エラーコード
	
	@Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if(localName.equals(TAG_TRF_LIST))
    	{
    		// ステータス情報
			inTrfListTag = true;
	    	
			// SAX getValue returns null for a missing attribute, so either getter can return null.
			// A later trf-list element overwrites both values.
			resultStatusOkNg = attributes.getValue(TAG_TRFRES);
			resultStatusErrorCode = attributes.getValue(TAG_TRFCODE);
			
			return;
    	}
    }

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if(localName.equals(TAG_TRF_LIST))
    	{
    		// ステータス情報
			inTrfListTag = false;
			
			return;
    	}
	}	

	/**
	 * null until a trf-list element has been seen.
	 */
	public String getResultStatusOkNg() {
		return resultStatusOkNg;
	}

	public String getResultStatusErrorCode() {
		return resultStatusErrorCode;
	}
}
