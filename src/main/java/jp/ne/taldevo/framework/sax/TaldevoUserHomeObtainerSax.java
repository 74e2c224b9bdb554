/*
 * Turns a user-home XML response into one bean. startDocument makes a fresh bean, so each parse
 * starts empty and getData returns null until a parse begins. startElement raises the matching
 * tag's flag and opens an empty inherited buffer. endElement lowers the flag and hands the buffer
 * text to the bean's setter. endDocument stamps the bean with the moment parsing finished. Tags
 * are matched by name alone, so a lat found anywhere in the document lands in the same field, and
 * a repeated tag leaves its last value.
 */
package jp.ne.taldevo.framework.sax;

import java.util.Calendar;
import java.util.Date;

import jp.ne.taldevo.framework.bean.TaldevoUserHome;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds one TaldevoUserHome per parsed document from the status, location, mail and error_code
 * tags; all text is stored unparsed.
 */
public class TaldevoUserHomeObtainerSax extends BaseApiSax {
	
	protected static final String TAG_USERINFO = "userinfo";
	protected static final String TAG_HOME = "home";
	protected static final String TAG_MAIL_CONFIG = "mail_config";
    protected static final String TAG_STATUS = "status";
    protected static final String TAG_LAT = "lat";
    protected static final String TAG_LON = "lon";
    protected static final String TAG_PC_MAIL_ADDRESS = "pc_mail_address";
    protected static final String TAG_USER_EMAIL2 = "user_email2";
    protected static final String TAG_PC_MAIL_FLG = "pc_mail_flg";
    protected static final String TAG_REMIND_MAIL_FLG = "remind_mail_flg";
    protected static final String TAG_REC_MAIL_FLG = "rec_mail_flg";
    protected static final String TAG_HOTNEWS_MAIL_FLG = "hotnews_mail_flg";
    protected static final String TAG_QQCALL_MAIL_FLG = "qqcall_mail_flg";
    protected static final String TAG_CONTACT_MAIL = "contact_mail";
    protected static final String TAG_ERROR_CODE = "error_code";

    /**
     * Each flag is true only between its own tag's start and end events.
     */
    protected boolean inStatusTag;
    protected boolean inLatTag;
    protected boolean inLonTag;
    protected boolean inPc_mail_address;
    protected boolean inUser_email2;
    protected boolean inPc_mail_flg;
    protected boolean inRemind_mail_flg;
    protected boolean inRec_mail_flg;
    protected boolean inHotnews_mail_flg;
    protected boolean inQqcall_mail_flg;
    protected boolean inError_code;
    
    /**
     * Replaced at each startDocument, so a bean returned by an earlier parse is not changed by a
     * later parse on the same instance.
     */
    private TaldevoUserHome data = null;

    public TaldevoUserHomeObtainerSax() {
        super();
    }
    
    public TaldevoUserHome getData() {
        return data;
    }
    
    @Override
    public void startDocument() throws SAXException {
        
        data = new TaldevoUserHome();
    }

    /**
     * 開始
     */
    @Override
    public void startElement(String namespaceURI, String localName, 
            String qName, Attributes atts) throws SAXException {

        // Each recognised branch both raises a flag and replaces the buffer; tags that match no
        // branch leave the buffer as it is.
        if(localName.equals(TAG_STATUS)) {
            inStatusTag = true;
            buffer = new StringBuffer();
        } else if(localName.equals(TAG_LAT)) {
            inLatTag = true;
            buffer = new StringBuffer();
        } else if(localName.equals(TAG_LON)) {
            inLonTag = true;
            buffer = new StringBuffer();
        } else if(localName.equals(TAG_PC_MAIL_ADDRESS)) {
            inPc_mail_address = true;
            buffer = new StringBuffer();
        } else if(localName.equals(TAG_USER_EMAIL2)) {
            inUser_email2 = true;
            buffer = new StringBuffer();
        } else if(localName.equals(TAG_PC_MAIL_FLG)) {
            inPc_mail_flg = true;
            buffer = new StringBuffer();
        } else if(localName.equals(TAG_REMIND_MAIL_FLG)) {
            inRemind_mail_flg = true;
            buffer = new StringBuffer();
        } else if(localName.equals(TAG_REC_MAIL_FLG)) {
            inRec_mail_flg = true;
            buffer = new StringBuffer();
        } else if(localName.equals(TAG_HOTNEWS_MAIL_FLG)) {
            inHotnews_mail_flg = true;
            buffer = new StringBuffer();
        } else if(localName.equals(TAG_QQCALL_MAIL_FLG)) {
            inQqcall_mail_flg = true;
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

        // endElement relies on the start tag having created the buffer. For <lat>35.68</lat> the
        // bean gets setLat("35.68"), and an empty element passes an empty string.
        if(localName.equals(TAG_STATUS)) {
            inStatusTag = false;
            data.setStatus(buffer.toString());
            // Nulling the buffer after each value means the next field must start from its own
            // start tag.
            buffer = null;
        } else if(localName.equals(TAG_LAT)) {
            inLatTag = false;
            data.setLat(buffer.toString());
            buffer = null;
        } else if(localName.equals(TAG_LON)) {
            inLonTag = false;
            data.setLon(buffer.toString());
            buffer = null;
        } else if(localName.equals(TAG_PC_MAIL_ADDRESS)) {
            inPc_mail_address = false;
            data.setPc_mail_address(buffer.toString());
            buffer = null;
        } else if(localName.equals(TAG_USER_EMAIL2)) {
            inUser_email2 = false;
            data.setUser_email2(buffer.toString());
            buffer = null;
        } else if(localName.equals(TAG_PC_MAIL_FLG)) {
            inPc_mail_flg = false;
            data.setPc_mail_flg(buffer.toString());
            buffer = null;
        } else if(localName.equals(TAG_REMIND_MAIL_FLG)) {
            inRemind_mail_flg = false;
            data.setRemind_mail_flg(buffer.toString());
            buffer = null;
        } else if(localName.equals(TAG_REC_MAIL_FLG)) {
            inRec_mail_flg = false;
            data.setRec_mail_flg(buffer.toString());
            buffer = null;
        } else if(localName.equals(TAG_HOTNEWS_MAIL_FLG)) {
            inHotnews_mail_flg = false;
            data.setHotnews_mail_flg(buffer.toString());
            buffer = null;
        } else if(localName.equals(TAG_QQCALL_MAIL_FLG)) {
            inQqcall_mail_flg = false;
            data.setQqcall_mail_flg(buffer.toString());
            buffer = null;
        } else if(localName.equals(TAG_ERROR_CODE)) {
            inError_code = false;
            // The error code goes into the same bean as the data fields, so a caller reads success
            // or failure and the values from one object.
            data.setError_code(buffer.toString());
            buffer = null;
        } 
    }
    

    @Override
    public void endDocument() throws SAXException {
        
        // The base class finishes its document handling before the bean is stamped.
        super.endDocument();
        
        // The archive date is the current instant when endDocument runs, so it records when the
        // response was read, not any time carried inside it.
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        data.setArchiveDate(date);
    }
}
