/*
 * Collects monthly fuel-economy records from SAX parse events into a list of
 * TaldevoEcoFuelMonthlyData. startElement opens a new record at each data element; for each known
 * field tag it sets that tag's flag and replaces the inherited buffer with an empty StringBuffer.
 * endElement copies the buffer text into the open record through the matching setter, then clears
 * the flag and drops the buffer. Closing data keeps the record only if it has a minimum
 * consumption value, then forgets it. The code and message tags are stored on the parser, and
 * callers read the results through getData, getErrorCode and getErrorMsg once parsing is done.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelMonthlyData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 月別燃費データのSAX
 *
 */
public class TaldevoEcoFuelMonthlyDateSax extends BaseApiSax {

	
	////////////////////////////////////////////////////////////
	// 解析タグ
	////////////////////////////////////////////////////////////
	/** データのタグ */
	protected static final String TAG_DATA = "data";
	/** 運転月のタグ */
	protected static final String TAG_DRIVE_MONTH = "drive_month";
	/** 燃費最低値のタグ */
	protected static final String TAG_NENPI_MIN = "nenpi_min";
	/** 燃費最高値のタグ */
	protected static final String TAG_NENPI_MAX = "nenpi_max";
	/** 燃費平均値のタグ */
	protected static final String TAG_NENPI_AVE = "nenpi_ave";
	/** エコスコアのタグ */
	protected static final String TAG_ECO_SCORE = "eco_score";
	/** 生涯評価のタグ */
	protected static final String TAG_LIFETIME_EVAL  = "lifetime_eval";
	/** ガソリン使用月のタグ */
	protected static final String TAG_GAS_DRIVE_MONTH = "gas_drive_month";
	/** ガソリン燃費最低値のタグ */
	protected static final String TAG_GAS_USER_MIN = "gas_user_nenpi_min";
	/** ガソリン燃費最高値のタグ */
	protected static final String TAG_GAS_USER_MAX = "gas_user_nenpi_max";
	/** ガソリン燃費平均値のタグ */
	protected static final String TAG_GAS_USER_AVE = "gas_user_nenpi_ave";
	/** ガソリン燃費の全体平均のタグ */
	protected static final String TAG_GAS_MEMBERS_NENPI = "gas_members_nenpi_ave";
	
	////////////////////////////////////////////////////////////
	// エラーのタグ
	////////////////////////////////////////////////////////////
	/** エラーコード のタグ */
	protected static final String TAG_ERROR_CODE = "code";
	/** エラーメッセージ のタグ */
	protected static final String TAG_ERROR_MESSAGE = "message";

	////////////////////////////////////////////////////////////
	// 解析状態フラグ
	////////////////////////////////////////////////////////////
	/** データタグの状態を表すフラグ */
	protected boolean inDateTag;	
	/** 運転月の状態を表すフラグ */
	protected boolean inDriveMonthTag;
	/** 燃費最低値の状態を表すフラグ */
	protected boolean inNenpiMinTag;
	/** 燃費最高値の状態を表すフラグ */
	protected boolean inNenpiMaxTag;
	/** 燃費平均値の状態を表すフラグ */
	protected boolean inNenpiAveTag;
	/** エコスコアの状態を表すフラグ */
	protected boolean inEcoScoreTag;
	/** 生涯評価の状態を表すフラグ */
	protected boolean inLifetimeEvalTag;
	/** ガソリン使用月の状態を表すフラグ */
	protected boolean inGasDriveMonthTag;
	/** ガソリン燃費最低値の状態を表すフラグ */
	protected boolean inGasUserNenpiMinTag;
	/** ガソリン燃費最高値の状態を表すフラグ */
	protected boolean inGasUserNenpiMaxTag;
	/** ガソリン燃費平均値の状態を表すフラグ */
	protected boolean inGasUserNenpiAveTag;
	/** ガソリン燃費全体平均の状態を表すフラグ */
	protected boolean inGasMembersNenpiTag;
	/** エラーコードのXMLタグ状態フラグ */
	protected boolean inError_code;
	/** エラーメッセージのXMLタグ状態フラグ */
	protected boolean inError_message;

	/** エラーコード */
	private String errorCode = null;
	/** エラーメッセージ */
	private String errorMsg = null;
	
	/** 月別燃費データリスト */
	private List<TaldevoEcoFuelMonthlyData> date = null;
	/** 解析中の月別燃費データ */
	private TaldevoEcoFuelMonthlyData ecoFuelMonthlyDate = null;
	

	/**
	 * @return 月別燃費データリストを返す
	 */
	public List<TaldevoEcoFuelMonthlyData> getData() {
		// Stays null until the first data element closes. If every closed record was filtered out,
		// it is an empty list instead, so callers must handle both null and empty.
		return date;
	}

	/**
	 * Branches on localName only, which SAX fills in when the parser is namespace aware; qName and
	 * attributes are not read. Any tag not listed here leaves the flags and buffer as they were.
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes)throws SAXException {
		if (localName.equals(TAG_DATA)) {
			// A fresh record replaces any earlier one and is the target of every field setter
			// until the matching data end tag.
			ecoFuelMonthlyDate = new TaldevoEcoFuelMonthlyData();
		} else if (localName.equals(TAG_DRIVE_MONTH)) {
			inDriveMonthTag = true;
			// Each field start throws away earlier text, so the string read at this element's end
			// tag comes from a buffer created for this element alone.
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_NENPI_MIN)) {
			inNenpiMinTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_NENPI_MAX)) {
			inNenpiMaxTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_NENPI_AVE)) {
			inNenpiAveTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_ECO_SCORE)) {
			inEcoScoreTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_LIFETIME_EVAL)) {
			inLifetimeEvalTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_DRIVE_MONTH)) {
			inGasDriveMonthTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_USER_MIN)) {
			inGasUserNenpiMinTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_USER_MAX)) {
			inGasUserNenpiMaxTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_USER_AVE)) {
			inGasUserNenpiAveTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_MEMBERS_NENPI)) {
			inGasMembersNenpiTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_ERROR_CODE)) {
			// code and message are not tied to a data element, so their text goes to fields on the
			// parser and is available even when no record is produced.
			inError_code = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_ERROR_MESSAGE)) {
			inError_message = true;
			buffer = new StringBuffer();
		}
	}

	/**
	 * Each field branch reads buffer before nulling it, so a field end tag must follow its own
	 * start tag. The setters also need ecoFuelMonthlyDate, which exists only between a data start
	 * and its end.
	 */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (localName.equals(TAG_DATA)) {
			if (date == null) {
				// The list is created lazily on the first closed data element; this is what makes
				// getData return an empty list instead of null.
				date = new ArrayList<TaldevoEcoFuelMonthlyData>();
			}
			
			// 燃費最低値が無いデータはリストに含めない
			if( ecoFuelMonthlyDate.getNenpi_min() != null || ecoFuelMonthlyDate.getGas_user_nenpi_min() != null){
				// For example, a record without nenpi_min but with gas_user_nenpi_min is kept,
				// while a record whose getters for both return null is dropped.
				date.add(ecoFuelMonthlyDate);
			}
			
			// Clearing the record leaves no target until the next data start, so field tags are
			// only valid inside a data element.
			ecoFuelMonthlyDate = null;
		} else if (localName.equals(TAG_DRIVE_MONTH)) {
			inDriveMonthTag = false;
			// The text reaches the bean as a raw string with no trimming or number parsing; an
			// empty element such as <drive_month/> passes an empty string.
			ecoFuelMonthlyDate.setDrive_month(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_NENPI_MIN)) {
			inNenpiMinTag = false;
			ecoFuelMonthlyDate.setNenpi_min(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_NENPI_MAX)) {
			inNenpiMaxTag = false;
			ecoFuelMonthlyDate.setNenpi_max(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_NENPI_AVE)) {
			inNenpiAveTag = false;
			ecoFuelMonthlyDate.setNenpi_ave(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_ECO_SCORE)) {
			inEcoScoreTag = false;
			ecoFuelMonthlyDate.setEco_score(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_LIFETIME_EVAL)) {
			inLifetimeEvalTag = false;
			ecoFuelMonthlyDate.setLifetime_eval(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_DRIVE_MONTH)) {
			inGasDriveMonthTag = false;
			ecoFuelMonthlyDate.setGas_drive_month(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_USER_MIN)) {
			inGasUserNenpiMinTag = false;
			ecoFuelMonthlyDate.setGas_user_nenpi_min(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_USER_MAX)) {
			inGasUserNenpiMaxTag = false;
			ecoFuelMonthlyDate.setGas_user_nenpi_max(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_USER_AVE)) {
			inGasUserNenpiAveTag = false;
			ecoFuelMonthlyDate.setGas_user_nenpi_ave(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_MEMBERS_NENPI)) {
			inGasMembersNenpiTag = false;
			ecoFuelMonthlyDate.setGas_members_nenpi_ave(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_ERROR_CODE)) {
			inError_code = false;
			// If the document has more than one code element, each one overwrites the previous
			// value, so only the last is kept.
			errorCode = buffer.toString();
			buffer = null;
		} else if (localName.equals(TAG_ERROR_MESSAGE)) {
			inError_message = false;
			errorMsg = buffer.toString();
			buffer = null;
		}
	}
	

	/**
	 * ドキュメント解析完了イベント
	 */
	@Override
	public void endDocument() throws SAXException {
		// Only delegates to the base class; nothing in the list or the error fields is finalised
		// here.
		super.endDocument();
	}

	/**
	 * @return errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}		

	/**
	 * @return errorMsg
	 */
	public String getErrorMsg() {
		return errorMsg;
	}
}
