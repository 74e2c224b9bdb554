/*
 * Reads an upload response and keeps only the text of its status element, which getData returns.
 * An error_code element is collected into the buffer, but its text is dropped when the tag closes.
 */
package jp.ne.taldevo.framework.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoUserHomeObtainerUploaderParser extends BaseApiSax {
    
    protected static final String TAG_STATUS = "status";
    protected static final String TAG_RESULT = "result";
    protected static final String TAG_ERROR_CODE = "error_code";

    protected boolean inStatusTag;
    protected boolean inError_code;
    
    private String rowData   = null;
    
    public TaldevoUserHomeObtainerUploaderParser() {
        super();
    }

    public String getData() {
        return rowData;
    }
    
    /**
     * Does nothing, so rowData is not cleared between parses: a document without a status keeps
     * the previous document's value, and the value is null only until the first status tag.
     */
    @Override
    public void startDocument() throws SAXException {
    }

    /**
     * 開始
     */
    @Override
    public void startElement(String namespaceURI, String localName, 
            String qName, Attributes atts) throws SAXException {
        
        if(localName.equals(TAG_STATUS)) {
            inStatusTag = true;
            buffer = new StringBuffer();
        } else if(localName.equals(TAG_ERROR_CODE)) {
            inError_code = true;
            buffer = new StringBuffer();
        }
    }
    
    /*
     * 終了
     */
    @Override
    public void endElement(String namespaceURI, String localName, String qName)
            throws SAXException {
        
        if(localName.equals(TAG_STATUS)) {
            inStatusTag = false;
            rowData = buffer.toString();
            buffer = null;
        } else if(localName.equals(TAG_ERROR_CODE)) {
            // Only the flag and the buffer are reset here, so callers get no error code from this
            // parser.
            inError_code = false;
            buffer = null;
        } 
    }
}
