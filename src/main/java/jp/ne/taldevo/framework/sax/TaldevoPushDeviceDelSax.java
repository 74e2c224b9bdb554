/*
 * Captures the status and error_code text of an XML response through the shared inherited buffer,
 * for the caller to read with the getters once parsing ends.
 */
package jp.ne.taldevo.framework.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoPushDeviceDelSax extends BaseApiSax {
    protected boolean inStatusTag = false;
    protected boolean inErrorCode = false;
    
    protected static final String TAG_STATUS = "status";
    protected static final String TAG_ERROR_CODE = "error_code";
    
    private String status;
    private String errorCode;
    
    public TaldevoPushDeviceDelSax() {
        super();
    }
    
    public String getStatus(){
        return status;
    }
    
    public String getErrorCode(){
        return errorCode;
    }
    
    @Override
    public void startElement(String namespaceURI, String localName, 
            String qName, Attributes atts) throws SAXException {

        // Tags are matched on localName, which SAX leaves empty when namespace processing is off,
        // so the parser must be namespace-aware for either tag to be recognised.
        if(localName.equals(TAG_STATUS)) {
            inStatusTag = true;
            buffer = new StringBuffer();
        }else if(localName.equals(TAG_ERROR_CODE)){
        	inErrorCode = true;
        	buffer = new StringBuffer();
        }
    }
    
    @Override
    public void endElement(String namespaceURI, String localName, String qName)
            throws SAXException {

        if(localName.equals(TAG_STATUS)) {
            inStatusTag = false;
            
            // An empty element stores an empty string, not null; null means this instance has
            // never seen the tag close.
            status = buffer.toString();
            buffer = null;
            
        }else if(localName.equals(TAG_ERROR_CODE)){
        	inErrorCode = false;
        	
        	errorCode = buffer.toString();
        	buffer = null;
        }
    }
}
