/*
 * Reads an XML API response with SAX and keeps the text of its status and error_code elements as
 * plain strings for the caller to read after parsing. startElement opens a fresh inherited buffer
 * at either tag, and endElement turns that buffer into the stored value and then drops it.
 */
package jp.ne.taldevo.framework.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoPurchaseOptionRegisterSax extends BaseApiSax {
    protected static final String TAG_STATUS = "status";
    protected static final String TAG_ERROR_CODE = "error_code";

    protected boolean inStatusTag;
    protected boolean inErrorCode;

    /**
     * Neither value is cleared between parses, so a reused instance keeps the previous document's
     * error code when the next one has none; both are null until their first closing tag.
     */
    private String status;
    private String errorCode;

    public TaldevoPurchaseOptionRegisterSax() {
        super();
    }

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
