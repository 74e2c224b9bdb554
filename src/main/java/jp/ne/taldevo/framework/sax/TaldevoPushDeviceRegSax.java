/*
 * Pulls the status and error_code strings out of an XML response: each start tag swaps in an empty
 * inherited buffer, and the matching end tag copies that buffer into its field and sets the buffer
 * to null.
 */
package jp.ne.taldevo.framework.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoPushDeviceRegSax extends BaseApiSax {
	
	protected static final String TAG_STATUS = "status";
	protected static final String TAG_ERROR_CODE = "error_code";

	protected boolean inStatusTag;
	protected boolean inErrorCode;

	/**
	 * Both hold the last value seen by this instance, because nothing resets them at the start of
	 * a document.
	 */
	private String status;
	private String errorCode;

    @Override
    public void startElement(String namespaceURI, String localName, 
            String qName, Attributes atts) throws SAXException {

        if(localName.equals(TAG_STATUS)) {
            inStatusTag = true;
            buffer = new StringBuffer();
        } else if(localName.equals(TAG_ERROR_CODE)) {
            inErrorCode = true;
            buffer = new StringBuffer();
        }
    }
    
    @Override
    public void endElement(String namespaceURI, String localName, String qName)
            throws SAXException {

        if(localName.equals(TAG_STATUS)) {
            inStatusTag = false;
            status = buffer.toString();
            // The buffer is dropped so that each value comes only from text gathered after its own
            // start tag.
            buffer = null;            
        } else if(localName.equals(TAG_ERROR_CODE)) {
            inErrorCode = false;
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
