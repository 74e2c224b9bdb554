/*
 * SAX handler that reads a message list into TaldevoMessage objects and keeps the text of the
 * app_msg_api_key element. startElement opens a new inherited buffer for each text element, and
 * for a message element it creates the message object from its msg_id attribute. endElement copies
 * the collected text into that message or into the key, then drops the buffer. A message is added
 * to the list when its element closes, so title, content and start_date must sit inside a message
 * element.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoMessage;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX handler for a message list. It collects one TaldevoMessage per message element and keeps
 * the app_msg_api_key text.
 */
public class TaldevoMessageDownloaderSax extends BaseApiSax {
	protected static final String TAG_MSG = "message";
	protected static final String TAG_APP_MSG_API_KEY = "app_msg_api_key";
	protected static final String TAG_TITLE = "title";
	protected static final String TAG_START_DATE = "start_date";
	protected static final String TAG_CONTENT = "content";
	protected static final String ATTR_MSG_ID = "msg_id";

	/**
	 * Flags mark which element is open; this class only sets and clears them.
	 */
	protected boolean inMsgTag;
	protected boolean inAppMsgApiKeyTag;
	protected boolean inTitleTag;
	protected boolean inStartDateTag;
	protected boolean inContentTag;

	/**
	 * Text of the app_msg_api_key element; it stays null if the document has none.
	 */
	private String appMsgApiKeyTag = null;
	private List<TaldevoMessage> messages = null;
	/**
	 * Message under construction; it is null outside a message element.
	 */
	private TaldevoMessage oneMessage = null;

	public String getAppMsgApiKeyTag() {
		return appMsgApiKeyTag;
	}

	public List<TaldevoMessage> getMessages() {
		return messages;
	}

	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if(localName.equals(TAG_APP_MSG_API_KEY)){
			this.inAppMsgApiKeyTag = false;
			this.appMsgApiKeyTag = buffer.toString();
			// Dropping the buffer after each element keeps text of one element out of the next.
			buffer = null;
		} else if(localName.equals(TAG_MSG)){
			this.inMsgTag = false;
			// The message is added only when its element ends, after its child fields are set.
			this.messages.add(oneMessage);
			buffer = null;
			oneMessage = null;
		} else if(localName.equals(TAG_TITLE)){
			this.inTitleTag = false;
			this.oneMessage.setTitle(buffer.toString());
			buffer = null;
		} else if(localName.equals(TAG_CONTENT)){
			this.inContentTag = false;
			this.oneMessage.setContent(buffer.toString());
			buffer = null;
		} else if(localName.equals(TAG_START_DATE)){
			this.inStartDateTag = false;
			this.oneMessage.setStartDate(buffer.toString());
			buffer = null;
		}
	}
	
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		// A new list per document, so a reused handler starts empty.
		this.messages = new ArrayList<TaldevoMessage>();
	}

	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		if(localName.equals(TAG_APP_MSG_API_KEY)){
			this.inAppMsgApiKeyTag = true;
			this.buffer = new StringBuffer();
		} else if(localName.equals(TAG_MSG)){
			this.inMsgTag = true;
			this.oneMessage = new TaldevoMessage();
			String value = attributes.getValue(ATTR_MSG_ID);
			// Long.parseLong throws NumberFormatException when msg_id is missing or not a number,
			// which ends the parse.
			this.oneMessage.setIdentifier(Long.parseLong(value));
		} else if(localName.equals(TAG_TITLE)){
			this.inTitleTag = true;
			this.buffer = new StringBuffer();	
		} else if(localName.equals(TAG_CONTENT)){
			this.inContentTag = true;
			this.buffer = new StringBuffer();	
		} else if(localName.equals(TAG_START_DATE)){
			this.inStartDateTag = true;
			this.buffer = new StringBuffer();
		}
	}

}
