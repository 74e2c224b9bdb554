/*
 * Reduces an XML registration response to one result string. It starts as "00", a status of "1"
 * sets it to "00", and an error_code element replaces it with that element's text. So a response
 * with status "0" and error_code "E1" yields "E1".
 */
package jp.ne.taldevo.framework.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoRegistDriveSpotHistorySax extends BaseApiSax {
    protected static final String TAG_STATUS = "status";
    protected boolean inStatusTag = false;
    protected static final String TAG_ERROR_CODE = "error_code";
    protected boolean inErrorCodeTag = false;
    /**
     * Never reset between parses, so an error code from one document stays for the next unless a
     * status of "1" follows.
     */
    private String returnValue = "00";

    public TaldevoRegistDriveSpotHistorySax() {
        super();
    }

    public String getData() {
        return returnValue;
    }
    
    /**
     * 開始手前
     */
    @Override
    public void startElement(String namespaceURI, String localName, 
            String qName, Attributes atts) throws SAXException {

        if(localName.equals(TAG_STATUS)) {
            inStatusTag = true;
            buffer = new StringBuffer();
        }else if(localName.equals(TAG_ERROR_CODE)){
        	inErrorCodeTag = true;
        	buffer = new StringBuffer();
        }
    }
    
    /*
     * 終了手前
     */
    @Override
    public void endElement(String namespaceURI, String localName, String qName)
            throws SAXException {

        if(localName.equals(TAG_STATUS)) {
            inStatusTag = false;
            
            // Only the exact text "1" changes the value. Any other status leaves whatever an
            // earlier error_code or the initial "00" set, and a "1" that comes after an error_code
            // overwrites that code.
            if (buffer.toString().equals("1")) {
                // 登録成功を通知
                returnValue = "00";
            }
            
            buffer = null;
        }else if(localName.equals(TAG_ERROR_CODE)){
        	inErrorCodeTag = false;
        	returnValue = buffer.toString();
        	buffer = null;
        }
    }
}
