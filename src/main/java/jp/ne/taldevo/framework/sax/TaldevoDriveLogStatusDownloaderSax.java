/*
 * Reads a drive log status reply into one TaldevoDriveLogStatus. Opening drvlog creates the bean.
 * Each recognised child start tag sets its flag and starts a new buffer, and the matching end tag
 * copies the buffer text into the bean, clears the flag and drops the buffer. The drvlog and
 * status elements only reset the buffer, so their own text is never stored, and getDriveLogStatus
 * returns the bean once parsing is done.
 */
package jp.ne.taldevo.framework.sax;

import jp.ne.taldevo.framework.bean.TaldevoDriveLogStatus;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Builds a single TaldevoDriveLogStatus from the reply. Every field is kept as a string,
 * including the times, interval and log hour.
 */
public class TaldevoDriveLogStatusDownloaderSax extends BaseApiSax {

	/**
	 * Null until a drvlog element opens. A second drvlog replaces it with an empty bean, so fields
	 * set before it are lost.
	 */
	TaldevoDriveLogStatus  drive_log_status;
	
	/**
	 * The is...Tag flags are set and cleared in this class but never read here.
	 */
	protected boolean isDrvlogTag;
	protected static final String  TAG_DRVLOG = "drvlog";
	
	protected boolean isStatusTag;
	protected static final String  TAG_STATUS = "status";
	
	protected boolean isUserInfoTag;
	protected static final String  TAG_USER_INFO = "user_info";
	
	protected boolean isTitleTag;
	protected static final String  TAG_TITLE = "title";
	
	protected boolean isMainTxtTag;
	protected static final String  TAG_TEXT = "main_txt";
	
	protected boolean isStartTimeTag;
	protected static final String  TAG_STARTTIME= "start_time";
	
	protected boolean isEndTimeTag;
	protected static final String  TAG_ENDTIME = "end_time";
	
	protected boolean isCodeTag;
	protected static final String  TAG_CODE = "code";
	
	protected boolean isMessageTag;
	protected static final String  TAG_MSG = "message";
	
	protected boolean isIntval;
	protected static final String  TAG_INTERVAL  = "post_intval";
	
	protected boolean isLogHour;
	protected static final String  TAG_LOGHOUR  = "log_hour";

    @Override
    public void startElement(String uri, String localName, String name,
            Attributes attrs) throws SAXException {
		
		// Child elements rely on drvlog having opened first, because their end tags write into
		// drive_log_status.
		if (localName.equals(TAG_DRVLOG)) {
			drive_log_status = new TaldevoDriveLogStatus();
			buffer = new StringBuffer();
			isDrvlogTag = true;
			
		} else if (localName.equals(TAG_STATUS)) {
			isStatusTag = true;
			buffer = new StringBuffer();
			
		} else if (localName.equals(TAG_USER_INFO)) {
			isUserInfoTag = true;
			buffer = new StringBuffer();
			
		} else if (localName.equals(TAG_TITLE)) {
			isTitleTag = true;
			buffer = new StringBuffer();
			
		} else if (localName.equals(TAG_TEXT)) {
			isMainTxtTag = true;
			buffer = new StringBuffer();
			
		} else if (localName.equals(TAG_STARTTIME)) {
			isStartTimeTag = true;
			buffer = new StringBuffer();
			
		} else if (localName.equals(TAG_ENDTIME)) {
			isEndTimeTag = true;
			buffer = new StringBuffer();
			
		} else if (localName.equals(TAG_CODE)) {
			isCodeTag = true;
			buffer = new StringBuffer();
			
		} else if (localName.equals(TAG_MSG)) {
			isMessageTag = true;
			buffer = new StringBuffer();
			
		} else if (localName.equals(TAG_INTERVAL)) {
			isIntval = true;
			buffer = new StringBuffer();
			
		} else if (localName.equals(TAG_LOGHOUR)) {
			isLogHour = true;
			buffer = new StringBuffer();
		}
	}
	
	@Override
	public void endElement(String uri, String localName, String name)
			throws SAXException {
		
		// Closing drvlog leaves the bean in place for getDriveLogStatus and drops only the buffer.
		if (localName.equals(TAG_DRVLOG)) {
			buffer = null;
			isDrvlogTag = false;
			
		} else if (localName.equals(TAG_STATUS)) {
			buffer = null;
			isStatusTag = false;
			
		} else if (localName.equals(TAG_USER_INFO)) {
			drive_log_status.setUserInfo(buffer.toString());
			buffer = null;
			isUserInfoTag = false;
			
		} else if (localName.equals(TAG_TITLE)) {
			drive_log_status.setTitle(buffer.toString());
			buffer = null;
			isTitleTag = false;
			
		} else if (localName.equals(TAG_TEXT)) {
			drive_log_status.setMainText(buffer.toString());
			buffer = null;
			isMainTxtTag = false;
			
		} else if (localName.equals(TAG_STARTTIME)) {
			drive_log_status.setStartTime(buffer.toString());
			buffer = null;
			isStartTimeTag = false;
			
		} else if (localName.equals(TAG_ENDTIME)) {
			drive_log_status.setEndTime(buffer.toString());
			buffer = null;
			isEndTimeTag = false;
			
		} else if (localName.equals(TAG_CODE)) {
			drive_log_status.setErrCode(buffer.toString());
			buffer = null;
			isCodeTag = false;
			
		} else if (localName.equals(TAG_MSG)) {
			drive_log_status.setErrMsg(buffer.toString());
			buffer = null;
			isMessageTag = false;
			
		} else if (localName.equals(TAG_INTERVAL)) {
			// Interval and log hour are stored as the raw text, with no numeric check.
			drive_log_status.setInterval(buffer.toString());
			isIntval = false;
			buffer = null;
			
		} else if (localName.equals(TAG_LOGHOUR)) {
			drive_log_status.setLogHour(buffer.toString());
			isLogHour = false;
			buffer = null;
		}
	}
	
	/**
	 * Returns null when the reply had no drvlog element.
	 */
	public TaldevoDriveLogStatus getDriveLogStatus() {
	    return drive_log_status;
	}

	/**
	 * Adds nothing to the parent's end-of-document handling.
	 */
	@Override
	public void endDocument() throws SAXException {
	    super.endDocument();
	}

}
