/*
 * Captures the text of the Code and Detail elements from a clip registration reply, for the caller
 * to read through getCode and getDetail.
 */
package jp.ne.taldevo.framework.sax;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoClipRegisterSax extends BaseApiSax {
	
	/**
	 * Both stay empty strings if the reply lacks the element, and if an element repeats, the last
	 * one's text wins.
	 */
	private String code = "";
	private String detail = "";
	
	protected boolean inCodeTag;
	protected static final String TAG_CODE = "Code";
	
	protected boolean inDetail;
	protected static final String TAG_DETAIL = "Detail";

	public String getCode() {
		return code;
	}
	
	public String getDetail() {
		return detail;
	}
	
	@Override
	public void startElement(String uri, String localName, String name, Attributes attrs) throws SAXException {
		
		// Each element gets a new buffer, so the end tag reads only what was gathered for that
		// element.
		if (localName.equals(TAG_CODE)) {
			inCodeTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_DETAIL)) {
			inDetail = true;
			buffer = new StringBuffer();
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {
		if (localName.equals(TAG_CODE)) {
			inCodeTag = false;
			code = buffer.toString();
			buffer = null;
		} else if (localName.equals(TAG_DETAIL)) {
			inDetail = false;
			detail = buffer.toString();
			buffer = null;
		}
	}
}
