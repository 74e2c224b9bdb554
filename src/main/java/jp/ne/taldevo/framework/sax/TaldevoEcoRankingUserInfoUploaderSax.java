/*
 * Reads an upload result from the trfres and trfcode attributes of the trf-list element and
 * exposes both as strings; element text is never read, and the TAG constants are used here as
 * attribute names.
 */
package jp.ne.taldevo.framework.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoEcoRankingUserInfoUploaderSax extends BaseApiSax {
    
    private String resultStatusOkNg;
    private String resultStatusErrorCode;
    
    protected static final String TAG_TRF_LIST = "trf-list";
    protected static final String TAG_TRFRES = "trfres";
    protected static final String TAG_TRFCODE = "trfcode";
    
    protected boolean inTrfListTag;
    protected boolean inTrfres;
    protected boolean inTrfcode;

    
    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        if(localName.equals(TAG_TRF_LIST)) {
            inTrfListTag = true;
            // Either value stays null if its attribute is absent, and a later trf-list element
            // overwrites both.
            resultStatusOkNg = attributes.getValue(TAG_TRFRES);
            resultStatusErrorCode = attributes.getValue(TAG_TRFCODE);
        }
    }
    
    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {  
        if(localName.equals(TAG_TRF_LIST)) {
            inTrfListTag = false;
        }
    }
    
  
    public String getResultStatusOkNg() {
        return resultStatusOkNg;
    }

    public String getResultStatusErrorCode() {
		return resultStatusErrorCode;
	}

}
