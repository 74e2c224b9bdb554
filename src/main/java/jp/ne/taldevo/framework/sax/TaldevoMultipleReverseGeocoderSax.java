/*
 * SAX handler for a reverse geocode response with several points. It fills one
 * TaldevoReverseGeocoder with the text of status and error_code and with a list of the name texts.
 * The list is created when a points element starts, each name element adds its text on close, and
 * endDocument hands the list to the result.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoReverseGeocoder;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Multiple Reverse Geocodeの取得用SAX。
 *
 */
public class TaldevoMultipleReverseGeocoderSax extends BaseApiSax {
    protected static final String TAG_RESULT = "result";
    protected static final String TAG_POINTS = "points";
    protected static final String TAG_NAME = "name";
    protected static final String TAG_STATUS = "status";
    protected static final String TAG_ERROR_CODE = "error_code";

    protected boolean inStatusTag;
    protected boolean inNameTag;
    protected boolean inError_code;

    private TaldevoReverseGeocoder data = null;
    /**
     * Names collected under points; it is not reset in startDocument, so it stays null only until
     * the first points element.
     */
    private List<String> name;

    public TaldevoReverseGeocoder getData() {
		return data;
	}

	@Override
	public void startDocument() throws SAXException {
		// Creates the result holder without calling the superclass startDocument.
		data = new TaldevoReverseGeocoder();         
	}

	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if(localName.equals(TAG_STATUS)){
			this.inStatusTag = true;
			this.buffer = new StringBuffer();
		} else if(localName.equals(TAG_POINTS)){
			// A points element starts a new, empty name list.
			this.name = new ArrayList<String>();                       
		} else if(localName.equals(TAG_NAME)){
			this.inNameTag = true;
			this.buffer = new StringBuffer();	
		} else if(localName.equals(TAG_ERROR_CODE)){
			this.inError_code = true;
			this.buffer = new StringBuffer();	
		}
	}

	@Override
	public void endElement(String uri, String localName, String qName)
		throws SAXException {
		if(localName.equals(TAG_STATUS)){
			this.inStatusTag = false;
			this.data.setStatus(buffer.toString());
			buffer = null;
		} else if(localName.equals(TAG_NAME)){
			this.inNameTag = false;
			// Each name is appended in document order; a name before any points element finds a
			// null list.
			this.name.add(buffer.toString());
			buffer = null;
		} else if(localName.equals(TAG_ERROR_CODE)){
			this.inError_code = false;
			this.data.setError_code(buffer.toString());
			buffer = null;
		}
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
        // Passes the list itself to the result; with no points element it passes null or the
        // previous document's list.
        this.data.setName(name);
	}

}
