/*
 * Turns an XML response of per-drive eco-driving summaries into a list of records while acting as
 * a SAX handler. Opening a field element sets its flag and starts a fresh StringBuffer in the
 * inherited buffer. Closing it passes the buffer's text to the matching setter on the record begun
 * at the last data start tag, then drops the buffer. A closed data element joins the list only
 * when it has a drive_date or accl_point value. The code and message elements feed getErrorCode
 * and getErrorMsg rather than a record.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDriveSummaryData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoEcoFuelDriveSummaryDataSax extends BaseApiSax {
	protected static final String TAG_ERROR 		 = "error";
	/**
	 * Matched by local name anywhere in the document, including inside data; the last such element
	 * closed sets the value.
	 */
	protected static final String TAG_ERROR_CODE 	 = "code";
	protected static final String TAG_ERROR_MESSAGE 	 = "message";

	/**
	 * Start of one drive record, whose child field values are stored as raw strings with no number
	 * or time parsing in this class.
	 */
	protected static final String TAG_DATA 	 = "data";
	protected static final String TAG_DRIVE_DATE 	 = "drive_date";
	protected static final String TAG_START_TIME 	 = "start_time";
	protected static final String TAG_END_TIME 	 = "end_time";
	protected static final String TAG_DRIVE_TIME 	 = "drive_time";
	protected static final String TAG_DRIVE_NUM 	 = "drive_num";
	protected static final String TAG_ACCL_POINT 	 = "accl_point";
	protected static final String TAG_BRAKE_POINT  	 = "brake_point";
	protected static final String TAG_IDOL_POINT 	 = "idol_point";
	protected static final String TAG_ACCL_MSG 	 = "accl_msg";
	protected static final String TAG_BRAKE_MSG 	 = "brake_msg";
	protected static final String TAG_IDOL_MSG 	 = "idol_msg";
	protected static final String TAG_ECO_SCORE 	 = "eco_score";
	protected static final String TAG_NENPI 	 = "nenpi";
	protected static final String TAG_FUEL 			 = "fuel";

	/**
	 * Each flag is set in startElement when its element opens and cleared in endElement when it
	 * closes; the text itself arrives through buffer.
	 */
	protected boolean inError_code;
	protected boolean inError_message;

	protected boolean inDateTag;
	protected boolean inDriveDateTag;
	protected boolean inStartTimeTag;
	protected boolean inEndTimeTag ;
	protected boolean inDriveTimeTag ;
	protected boolean inDriveNumTag ;
	protected boolean inAcclPointTag;
	protected boolean inBrakePointTag;
	protected boolean inIdolPointTag;
	protected boolean inAcclMsgTag;
	protected boolean inBrakeMsgTag;
	protected boolean inIdolMsgTag;
	protected boolean inEcoScoreTag;
	protected boolean inNenpiTag;
	protected boolean inFuelTag;
	protected boolean inGasNenpiTag;

	/**
	 * Null until the first data element closes, so getData returns null when no data element
	 * appeared and an empty list when every record was filtered out.
	 */
	private List<TaldevoEcoFuelDriveSummaryData> date = null;
	/**
	 * Record being filled between a data start tag and its end tag; reset to null after the data
	 * element closes.
	 */
	private TaldevoEcoFuelDriveSummaryData ecoFuelDriveSummaryDate = null;

	private String errorCode = null;
	private String errorMsg = null;
	
	/**
	 * Returns the field itself, so the caller sees the list exactly as the handler built it.
	 */
	public List<TaldevoEcoFuelDriveSummaryData> getData() {
		return date;
	}

	/**
	 * Dispatches on localName, not qName, so a parser that reports an empty local name matches no
	 * branch. Each field branch replaces buffer so no earlier text carries into the next field.
	 */
	@Override
	 public void startElement(String uri, String localName, String qName,
			                  Attributes attributes) throws SAXException {
		if (localName.equals(TAG_DATA)) {
			// No buffer is started here, so text directly inside data is not collected.
			ecoFuelDriveSummaryDate = new TaldevoEcoFuelDriveSummaryData(); 
		} else if (localName.equals(TAG_DRIVE_DATE)) {
			inDriveDateTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_START_TIME)) {
			inStartTimeTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_END_TIME)) {
			inEndTimeTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_DRIVE_TIME)) {
			inDriveTimeTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_DRIVE_NUM)) {
			inDriveNumTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_ACCL_POINT)) {
			inAcclPointTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_BRAKE_POINT)) {
			inBrakePointTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_IDOL_POINT)) {
			inIdolPointTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_ACCL_MSG)) {
			inAcclMsgTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_BRAKE_MSG)) {
			inBrakeMsgTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_IDOL_MSG)) {
			inIdolMsgTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_ECO_SCORE)) {
			inEcoScoreTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_NENPI)) {
			inNenpiTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_FUEL)) {
			inFuelTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_ERROR_CODE)){
			inError_code = true;
			buffer = new StringBuffer();
		}else if (localName.equals(TAG_ERROR_MESSAGE)){
			inError_message = true;
			buffer = new StringBuffer();
		}
	}

    /**
     * Each field branch stores the buffer's full text through the matching setter and nulls the
     * buffer. A field's end tag therefore needs both its start tag and an open data record.
     */
    @Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equals(TAG_DATA)) {
			if (date == null) {
				date = new ArrayList<TaldevoEcoFuelDriveSummaryData>(); 
			}
			// For example, <data><fuel>3.2</fuel><nenpi>15</nenpi></data> is discarded because
			// neither drive_date nor accl_point was set. An empty <accl_point></accl_point> keeps
			// the record, because its text is "" rather than null.
			if (ecoFuelDriveSummaryDate.getDrive_date() != null || ecoFuelDriveSummaryDate.getAccl_point() != null) {
				date.add(ecoFuelDriveSummaryDate);
			}
			// From here the record is reachable only through the list, and only if the check above
			// added it.
			ecoFuelDriveSummaryDate = null;	
		} else if (localName.equals(TAG_DRIVE_DATE)) {
			inDriveDateTag = false;
			ecoFuelDriveSummaryDate.setDrive_date(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_START_TIME)) {
			inStartTimeTag = false;
			ecoFuelDriveSummaryDate.setStart_time(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_END_TIME)) {
			inEndTimeTag = false;
			ecoFuelDriveSummaryDate.setEnd_time(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_DRIVE_TIME)) {
			inDriveTimeTag = false;
			ecoFuelDriveSummaryDate.setDrive_time(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_DRIVE_NUM)) {
			inDriveNumTag = false;
			ecoFuelDriveSummaryDate.setDrive_num(buffer.toString());
			buffer = null;
		}  else if (localName.equals(TAG_ACCL_POINT)) {
			inAcclPointTag = false;
			ecoFuelDriveSummaryDate.setAccl_point(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_BRAKE_POINT)) {
			inBrakePointTag = false;
			ecoFuelDriveSummaryDate.setBrake_point(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_IDOL_POINT)) {
			inIdolPointTag = false;
			ecoFuelDriveSummaryDate.setIdol_point(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_ACCL_MSG)) {
			inAcclMsgTag = false;
			ecoFuelDriveSummaryDate.setAccl_msg(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_BRAKE_MSG)) {
			inBrakeMsgTag = false;
			ecoFuelDriveSummaryDate.setBrake_msg(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_IDOL_MSG)) {
			inIdolMsgTag = false;
			ecoFuelDriveSummaryDate.setIdol_msg(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_ECO_SCORE)) {
			inEcoScoreTag = false;
			ecoFuelDriveSummaryDate.setEco_score(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_NENPI)) {
			inNenpiTag = false;
			ecoFuelDriveSummaryDate.setNenpi(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_FUEL)) {
			inFuelTag = false;
			ecoFuelDriveSummaryDate.setFuel(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_ERROR_CODE)){
			inError_code = false;
			// Error values are held apart from the records, and a later code element replaces an
			// earlier one.
			errorCode = buffer.toString();
			buffer = null;
		} else if (localName.equals(TAG_ERROR_MESSAGE)){
			inError_message = false;
			errorMsg = buffer.toString();
			buffer = null;
		}
	}

	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	
    /**
     * Null unless a code element was closed during parsing.
     */
    public String getErrorCode() {
         return errorCode;
     }

     /**
      * Null unless a message element was closed; read it together with getErrorCode.
      */
     public String getErrorMsg() {
         return errorMsg;
     }
}
