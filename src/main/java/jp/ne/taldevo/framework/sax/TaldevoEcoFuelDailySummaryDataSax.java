/*
 * Builds a list of daily eco-driving summary records from an XML response while acting as a SAX
 * handler. When a field element opens, startElement sets that field's flag and puts a fresh
 * StringBuffer in the inherited buffer. When the element closes, endElement copies the buffer's
 * text into the record begun at the last data start tag, then drops the buffer. A closed data
 * element joins the list only if it carries an accl_point or drive_date value. The code and
 * message elements fill the error fields instead of a record, and callers read getData,
 * getErrorCode and getErrorMessage after parsing.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDailySummaryData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoEcoFuelDailySummaryDataSax extends BaseApiSax {
	/**
	 * Error tags are matched by local name wherever they appear, including inside data, and the
	 * last one closed sets the value.
	 */
	protected static final String TAG_ERROR_CODE 	 = "code";
	protected static final String TAG_ERROR_MESSAGE 	 = "message";

	/**
	 * Each data element opens a new record, and the field tags below are read as its children,
	 * stored as raw strings with no number or date parsing here.
	 */
	protected static final String TAG_DATA 	 = "data";
	protected static final String TAG_ACCL_POINT 	 = "accl_point";
	protected static final String TAG_BREAK_POINT	 = "brake_point";
	protected static final String TAG_IDOL_POINT 	 = "idol_point";
	protected static final String TAG_ACCL_MSG 	 = "accl_msg";
	protected static final String TAG_BREAK_MSG 	 = "brake_msg";
	protected static final String TAG_IDOL_MSG  	 = "idol_msg";
	protected static final String TAG_ECO_SCORE 	 = "eco_score";
	protected static final String TAG_NENPI 	 = "nenpi";
	protected static final String TAG_GAS_NENPI  	 = "gas_nenpi";
	protected static final String TAG_SPD_AVE   	 = "spd_ave";
	protected static final String TAG_GAS_SPD_AVE 	 = "gas_spd_ave";
	protected static final String TAG_DRIVE_DATE 	 = "drive_date";
	protected static final String TAG_GAS_FUEL   	 = "gas_fuel";
	protected static final String TAG_RUN_LEN    	 = "run_len";
	protected static final String TAG_GAS_RUN_LEN 	 = "gas_run_len";
	protected static final String TAG_RUN_TIME    	 = "run_time";
	protected static final String TAG_GAS_RUN_TIME   = "gas_run_time";

	protected boolean inError_code;
	protected boolean inError_message;

	/**
	 * Each flag is set in startElement when its element opens and cleared in endElement when it
	 * closes; the text itself travels through buffer.
	 */
	protected boolean inDateTag;
	protected boolean inAcclPointTag;
	protected boolean inBrakePointTag;
	protected boolean inIdolPointTag;
	protected boolean inAcclMsgTag;
	protected boolean inBreakMsgTag;
	protected boolean inIdolMsgTag;
	protected boolean inEcoScoreTag;
	protected boolean inNenpiTag;
	protected boolean inGasNenpiTag;
	protected boolean inSpdAveTag;
	protected boolean inGasSpdAveTag;
	protected boolean inDriveDateTag;
	protected boolean inGasFuelTag;
	protected boolean inRunLenTag;
	protected boolean inGasRunLenTag;
	protected boolean inRunTimeTag;
	protected boolean inGasRunTimeTag;

	/**
	 * Stays null until the first data element closes, so getData returns null for a response with
	 * no data elements and an empty list when every record was filtered out.
	 */
	private List<TaldevoEcoFuelDailySummaryData> date = null;
	/**
	 * Record being filled between a data start tag and its end tag; set back to null once it has
	 * been filed or dropped.
	 */
	private TaldevoEcoFuelDailySummaryData ecoFuelDailySummaryDate = null;
	
	/**
	 * Each stays null unless a matching element was closed during parsing.
	 */
	private String errorCode = null;
	private String errorMessage = null;
	
	/**
	 * Returns the field itself, so the caller sees the same list the handler built.
	 */
	public List<TaldevoEcoFuelDailySummaryData> getData() {
		return date;
	}

	/**
	 * Dispatches on localName, not qName, so a parser that reports an empty local name matches no
	 * branch. Each field branch replaces buffer, which keeps text from an earlier element out of
	 * the next field; unknown tags change nothing.
	 */
	@Override
	 public void startElement(String uri, String localName, String qName,
			                  Attributes attributes) throws SAXException {
		if (localName.equals(TAG_DATA)) {
			// No buffer is started here, so text placed directly inside data is not collected.
			ecoFuelDailySummaryDate = new TaldevoEcoFuelDailySummaryData(); 
		} else if (localName.equals(TAG_ACCL_POINT)) {
			inAcclPointTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_BREAK_POINT)) {
			inBrakePointTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_IDOL_POINT)) {
			inIdolPointTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_ACCL_MSG)) {
			inAcclMsgTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_BREAK_MSG)) {
			inBreakMsgTag = true;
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
		} else if (localName.equals(TAG_GAS_NENPI)) {
			inGasNenpiTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_SPD_AVE)) {
			inSpdAveTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_SPD_AVE)) {
			inGasSpdAveTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_DRIVE_DATE)) {
			inDriveDateTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_FUEL)) {
			inGasFuelTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_RUN_LEN)) {
			inRunLenTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_RUN_LEN)) {
			inGasRunLenTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_RUN_TIME)) {
			inRunTimeTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_RUN_TIME)) {
			inGasRunTimeTag = true;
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
     * Each field branch hands the buffer's whole text to the matching setter and then nulls the
     * buffer. A field therefore needs its own start tag and an open data record before its end tag
     * arrives.
     */
    @Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		if (localName.equals(TAG_DATA)) {
			if (date == null) {
				date = new ArrayList<TaldevoEcoFuelDailySummaryData>(); 
			}
			// For example, <data><eco_score>80</eco_score></data> is dropped because both getters
			// return null. <data><drive_date></drive_date></data> is kept, because the empty text
			// becomes "" rather than null.
			if (ecoFuelDailySummaryDate.getAccl_point() != null || ecoFuelDailySummaryDate.getDrive_date() != null) {
				date.add(ecoFuelDailySummaryDate);
			}
			// After this line the record is reachable only through the list, and only if it was
			// added above.
			ecoFuelDailySummaryDate = null;		
		} else if (localName.equals(TAG_ACCL_POINT)) {
			inAcclPointTag = false;
			// accl_point is one of the two fields that decide whether the record is kept when data
			// closes.
			ecoFuelDailySummaryDate.setAccl_point(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_BREAK_POINT)) {
			inBrakePointTag = false;
			ecoFuelDailySummaryDate.setBreak_point(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_IDOL_POINT)) {
			inIdolPointTag = false;
			ecoFuelDailySummaryDate.setIdol_point(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_ACCL_MSG)) {
			inAcclMsgTag = false;
			ecoFuelDailySummaryDate.setAccl_msg(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_BREAK_MSG)) {
			inBreakMsgTag = false;
			ecoFuelDailySummaryDate.setBreak_msg(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_IDOL_MSG)) {
			inIdolMsgTag = false;
			ecoFuelDailySummaryDate.setIdol_msg(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_ECO_SCORE)) {
			inEcoScoreTag = false;
			ecoFuelDailySummaryDate.setEco_score(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_NENPI)) {
			inNenpiTag = false;
			ecoFuelDailySummaryDate.setNenpi(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_NENPI)) {
			inGasNenpiTag = false;
			ecoFuelDailySummaryDate.setGas_nenpi(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_SPD_AVE)) {
			inSpdAveTag = false;
			ecoFuelDailySummaryDate.setSpd_ave(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_SPD_AVE)) {
			inGasSpdAveTag = false;
			ecoFuelDailySummaryDate.setGas_spd_ave(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_DRIVE_DATE)) {
			inDriveDateTag = false;
			// drive_date is the other field tested when data closes; any text, even empty, keeps
			// the record.
			ecoFuelDailySummaryDate.setDrive_date(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_FUEL)) {
			inGasFuelTag = false;
			ecoFuelDailySummaryDate.setGas_fuel(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_RUN_LEN)) {
			inRunLenTag = false;
			ecoFuelDailySummaryDate.setRun_len(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_RUN_LEN)) {
			inGasRunLenTag = false;
			ecoFuelDailySummaryDate.setGas_run_len(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_RUN_TIME)) {
			inRunTimeTag = false;
			ecoFuelDailySummaryDate.setRun_time(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_RUN_TIME)) {
			inGasRunTimeTag = false;
			ecoFuelDailySummaryDate.setGas_run_time(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_ERROR_CODE)){
			inError_code = false;
			// Error text is kept apart from the records and overwrites any earlier code element.
			errorCode = buffer.toString();
			buffer = null;
		} else if (localName.equals(TAG_ERROR_MESSAGE)){
			inError_message = false;
			errorMessage = buffer.toString();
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
     public String getErrorMessage() {
         return errorMessage;
     }
}
