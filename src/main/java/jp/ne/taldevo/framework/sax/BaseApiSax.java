package jp.ne.taldevo.framework.sax;

import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * API用SAXハンドラーの基底クラス
 * A subclass opens buffer at a start tag it wants; the text of that element is collected in it
 * until the subclass reads and clears it at the end tag.
 */
public abstract class BaseApiSax extends DefaultHandler {

	/** 要素のテキスト (null while no element is being read) */
	protected StringBuffer buffer = null;

	/**
	 * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
	 */
	@Override
	public void characters(char[] ch, int start, int length) throws SAXException {
		if (buffer != null) {
			buffer.append(ch, start, length);
		}
	}
}
