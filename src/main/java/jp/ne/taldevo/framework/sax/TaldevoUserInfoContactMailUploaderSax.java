/*
 * Collects the status and error_code text of an XML response into two strings read through the
 * getters. Both SAX callbacks pass every element to the base handler first and only then match the
 * two tags, so the base class acts before this class opens or closes its buffer.
 */
package jp.ne.taldevo.framework.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoUserInfoContactMailUploaderSax extends BaseApiSax {

    protected static final String TAG_STATUS = "status";
    protected static final String TAG_RESULT = "result";
    protected static final String TAG_ERROR_CODE = "error_code";

    protected boolean inStatusTag;
    protected boolean inError_code;

    private String status;
    private String errorCode;

    public TaldevoUserInfoContactMailUploaderSax() {
        super();
    }
    
    @Override
    public void startElement(String namespaceURI, String localName, 
            String qName, Attributes atts) throws SAXException {
        
        // Because super runs first, whatever the base does to the buffer at a start tag is
        // overwritten when the tag is status or error_code.
        super.startElement(namespaceURI, localName, qName, atts);
        
        if(localName.equals(TAG_STATUS)) {
            inStatusTag = true;
            buffer = new StringBuffer();
        } else if(localName.equals(TAG_ERROR_CODE)) {
            inError_code = true;
            buffer = new StringBuffer();
        }
    }
    
    @Override
    public void endElement(String namespaceURI, String localName, String qName)
            throws SAXException {
        
        // The base runs before the text is read, so the value taken below is the buffer as the
        // base left it.
        super.endElement(namespaceURI, localName, qName);
        
        if(localName.equals(TAG_STATUS)) {
            inStatusTag = false;
            status = buffer.toString();
            buffer = null;            
        } else if(localName.equals(TAG_ERROR_CODE)) {
            inError_code = false;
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
