/*
 * Collects monthly fuel-economy summary records from SAX parse events into a list of
 * TaldevoEcoFuelMonthlySummaryData. startElement creates a record at each data element; for each
 * known field tag it sets that tag's flag and gives the inherited buffer a new empty StringBuffer.
 * endElement writes the buffer text into the open record through a setter, clears the flag and
 * nulls the buffer. Closing data keeps the record only if it has an acceleration point or a drive
 * month. The gas_ tags are written through the same setters as their general counterparts. The
 * code and message tags are kept on the parser for getErrorCode and getErrorMsg.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelMonthlySummaryData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 月別燃費サマリーデータのSAX
 *
 */
public class TaldevoEcoFuelMonthlySummaryDataSax extends BaseApiSax {

	
	////////////////////////////////////////////////////////////
	// 解析タグ
	////////////////////////////////////////////////////////////
	/** データのタグ */
	protected static final String TAG_DATA = "data";
	/** エコスコア */
	protected static final String TAG_ECO_SCORE = "eco_score";
	/** 加速ポイント */
	protected static final String TAG_ACCL_POINT= "accl_point";
	/** 減速ポイント */
	protected static final String TAG_BRAKE_POINT= "brake_point";
	/** アイドルポイント */
	protected static final String TAG_IDOL_POINT= "idol_point";
	/** 燃費 */
	protected static final String TAG_NENPI= "nenpi";
	/** 運転距離 */
	protected static final String TAG_RUN_LEN= "run_len";
	/** 運転時間 */
	protected static final String TAG_RUN_TIME= "run_time";
	/** 平均速度 */
	protected static final String TAG_SPD_AVE= "spd_ave";
	/** 燃料使用量 */
	protected static final String TAG_FUEL= "fuel";
	/** 節約燃料 */
	protected static final String TAG_SAVE_FUEL= "save_fuel";
	/** 加速メッセージ */
	protected static final String TAG_ACCL_MSG = "accl_msg";
	/** 減速メッセージ */
	protected static final String TAG_BRAKE_MSG = "brake_msg";
	/** アイドルメッセージ */
	protected static final String TAG_IDOL_MSG = "idol_msg";
	/** 運転月のタグ */
	protected static final String TAG_DRIVE_MONTH = "drive_month";

	// ガソリン関連のタグ
	/** ガソリン使用月 */
	protected static final String TAG_GAS_DRIVE_MONTH= "gas_drive_month";
	/** ガソリン燃費 */
	protected static final String TAG_GAS_NENPI= "gas_nenpi";
	/** 運転距離 */
	protected static final String TAG_GAS_RUN_LEN= "gas_run_len";
	/** 燃料使用量 */
	protected static final String TAG_GAS_FUEL= "gas_fuel";
	/** 運転時間 */
	protected static final String TAG_GAS_RUN_TIME= "gas_run_time";
	/** 平均速度*/
	protected static final String TAG_GAS_SPD_AVE= "gas_spd_ave";
	
	
	/** エラーのタグ */
	protected static final String TAG_ERROR = "error";
	/** エラーコード のタグ */
	protected static final String TAG_ERROR_CODE = "code";
	/** エラーメッセージ のタグ */
	protected static final String TAG_ERROR_MESSAGE = "message";

	////////////////////////////////////////////////////////////
	// 解析状態フラグ
	////////////////////////////////////////////////////////////
	/** データタグの状態を表すフラグ */
	protected boolean inDateTag;	
	/** エコスコアの状態を表すフラグ */
	protected boolean inEcoScoreTag;
	/** 加速ポイントの状態を表すフラグ */
	protected boolean inAcclPointTag;
	/** 減速ポイントの状態を表すフラグ */
	protected boolean inBrakePointTag;
	/** アイドルポイントの状態を表すフラグ */
	protected boolean inIdolPointTag;
	/** 燃費の状態を表すフラグ */
	protected boolean inNenpiTag;
	/** 運転距離の状態を表すフラグ */
	protected boolean inRunLenTag;
	/** 運転時間の状態を表すフラグ */
	protected boolean inRunTimeTag;
	/** 平均速度の状態を表すフラグ */
	protected boolean inSpdAveTag;
	/** 燃料使用量の状態を表すフラグ */
	protected boolean inFuelTag;
	/** 節約燃料の状態を表すフラグ */
	protected boolean inSaveFuelTag;
	/** 加速メッセージの状態を表すフラグ */
	protected boolean inAcclMsgTag;
	/** 減速メッセージの状態を表すフラグ */
	protected boolean inbrakeMsgTag;
	/** アイドルメッセージの状態を表すフラグ */
	protected boolean inIdolMsgTag;
	/** 運転月の状態を表すフラグ */
	protected boolean inDriveMonthTag;
	

	/** ガソリン使用月の状態を表すフラグ **/
	protected boolean inGasDriveMonthTag;
	/** ガソリン燃費の状態を表すフラグ **/
	protected boolean inGasNenpiTag;
	/** ガソリン運転距離の状態を表すフラグ **/
	protected boolean inGasRunLenTag;
	/** ガソリン燃料使用量の状態を表すフラグ **/
	protected boolean inGasFuelTag;
	/** ガソリン運転時間の状態を表すフラグ **/
	protected boolean inGasRunTimeTag;
	/** ガソリン平均速度の状態を表すフラグ **/
	protected boolean inGasSpdAveTag;
	
	
	/** エラーのXMLタグ状態フラグ */
	protected boolean inError;
	/** エラーコードのXMLタグ状態フラグ */
	protected boolean inError_code;
	/** エラーメッセージのXMLタグ状態フラグ */
	protected boolean inError_message;

	/** エラーコード */
	private String errorCode = null;
	/** エラーメッセージ */
	private String errorMsg = null;
	
	/** 月別燃費サマリーデータリスト */
	private List<TaldevoEcoFuelMonthlySummaryData> date = null;
	/** 解析中の月別燃費サマリーデータ */
	private TaldevoEcoFuelMonthlySummaryData ecoFuelMonthlySummaryDate = null;
	

	/**
	 * @return 月別燃費サマリーデータリストを返す
	 */
	public List<TaldevoEcoFuelMonthlySummaryData> getData() {
		// Null until the first data element closes. It is an empty list when every closed record
		// failed the filter in endElement, so callers must check for both cases.
		return date;
	}

	/**
	 * Branches on localName only, which SAX fills in when the parser is namespace aware; qName and
	 * attributes are ignored. Unlisted tags, including error, change neither the flags nor buffer.
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if (localName.equals(TAG_DATA)) {
			// Unlike the field tags, data sets inDateTag and creates the record but leaves buffer
			// alone. The new record replaces any earlier one.
			inDateTag = true;
			ecoFuelMonthlySummaryDate = new TaldevoEcoFuelMonthlySummaryData();
		} else if (localName.equals(TAG_ECO_SCORE)) {
			inEcoScoreTag = true;
			// A new buffer at every field start means the text read at the end tag belongs to this
			// element only.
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
		} else if (localName.equals(TAG_NENPI)) {
			inNenpiTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_RUN_LEN)) {
			inRunLenTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_RUN_TIME)) {
			inRunTimeTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_SPD_AVE)) {
			inSpdAveTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_FUEL)) {
			inFuelTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_SAVE_FUEL)) {
			inSaveFuelTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_ACCL_MSG)) {
			inAcclMsgTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_BRAKE_MSG)) {
			inbrakeMsgTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_IDOL_MSG)) {
			inIdolMsgTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_DRIVE_MONTH)) {
			inDriveMonthTag = true;
			buffer = new StringBuffer();
			
		} else if (localName.equals(TAG_GAS_DRIVE_MONTH)) {
			inGasDriveMonthTag = true;
			// The gas tags have flags of their own here, but endElement writes their text into the
			// same bean properties as the general tags.
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_NENPI)) {
			inGasNenpiTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_RUN_LEN)) {
			inGasRunLenTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_FUEL)) {
			inGasFuelTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_RUN_TIME)) {
			inGasRunTimeTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_SPD_AVE)) {
			inGasSpdAveTag = true;
			buffer = new StringBuffer();
		
		} else if (localName.equals(TAG_ERROR_CODE)) {
			// code and message are matched wherever they appear, inside a data element or not, and
			// their text is kept on the parser rather than in a record.
			inError_code = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_ERROR_MESSAGE)) {
			inError_message = true;
			buffer = new StringBuffer();
		}
	}

	/**
	 * Each field branch reads buffer and then nulls it, so a field's end tag must follow its own
	 * start tag. The setters use ecoFuelMonthlySummaryDate, which exists only between a data start
	 * and its end, so field tags must sit inside data.
	 */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (localName.equals(TAG_DATA)) {
			if (date == null) {
				// The list is created lazily here, so one closed data element is enough to turn a
				// null result into a list, even an empty one.
				date = new ArrayList<TaldevoEcoFuelMonthlySummaryData>();
			}
			
			// 加速ポイントも運転月も無いデータはリストに含めない
			if( ecoFuelMonthlySummaryDate.getAccl_point() != null || ecoFuelMonthlySummaryDate.getDrive_month() != null){
				// gas_drive_month is also stored via setDrive_month, so a record with only gas
				// fields plus gas_drive_month passes this check. A record with neither accl_point
				// nor either month tag is dropped.
				date.add(ecoFuelMonthlySummaryDate);
			}
			
			// After this there is no open record until the next data start.
			ecoFuelMonthlySummaryDate = null;
		} else if (localName.equals(TAG_ECO_SCORE)) {
			inEcoScoreTag = false;
			// Values reach the bean as raw strings, with no trimming or number parsing; an empty
			// element passes an empty string.
			ecoFuelMonthlySummaryDate.setEco_score(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_ACCL_POINT)) {
			inAcclPointTag = false;
			ecoFuelMonthlySummaryDate.setAccl_point(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_BRAKE_POINT)) {
			inBrakePointTag = false;
			ecoFuelMonthlySummaryDate.setbrake_point(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_IDOL_POINT)) {
			inIdolPointTag = false;
			ecoFuelMonthlySummaryDate.setIdol_point(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_NENPI)) {
			inNenpiTag = false;
			ecoFuelMonthlySummaryDate.setNenpi(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_RUN_LEN)) {
			inRunLenTag = false;
			ecoFuelMonthlySummaryDate.setRun_len(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_RUN_TIME)) {
			inRunTimeTag = false;
			ecoFuelMonthlySummaryDate.setRun_time(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_SPD_AVE)) {
			inSpdAveTag = false;
			ecoFuelMonthlySummaryDate.setSpd_ave(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_FUEL)) {
			inFuelTag = false;
			ecoFuelMonthlySummaryDate.setFuel(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_SAVE_FUEL)) {
			inSaveFuelTag = false;
			ecoFuelMonthlySummaryDate.setSave_fuel(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_DRIVE_MONTH)) {
			inDriveMonthTag = false;
			// drive_month and gas_drive_month share setDrive_month, so the one closed later in a
			// record wins. For example, drive_month followed by gas_drive_month leaves the gas
			// value in the record.
			ecoFuelMonthlySummaryDate.setDrive_month(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_ACCL_MSG)) {
			inAcclMsgTag = false;
			ecoFuelMonthlySummaryDate.setAccl_msg(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_BRAKE_MSG)) {
			inbrakeMsgTag = false;
			ecoFuelMonthlySummaryDate.setbrake_msg(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_IDOL_MSG)) {
			inIdolMsgTag = false;
			ecoFuelMonthlySummaryDate.setIdol_msg(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_DRIVE_MONTH)) {
			inGasDriveMonthTag = false;
			// From here each gas field goes through the general setter for the same quantity:
			// gas_nenpi to setNenpi, gas_run_len to setRun_len, gas_fuel to setFuel, gas_run_time
			// to setRun_time and gas_spd_ave to setSpd_ave. A record holding both the general and
			// the gas tag therefore keeps whichever closed last.
			ecoFuelMonthlySummaryDate.setDrive_month(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_NENPI)) {
			inGasNenpiTag = false;
			ecoFuelMonthlySummaryDate.setNenpi(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_RUN_LEN)) {
			inGasRunLenTag = false;
			ecoFuelMonthlySummaryDate.setRun_len(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_FUEL)) {
			inGasFuelTag = false;
			ecoFuelMonthlySummaryDate.setFuel(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_RUN_TIME)) {
			inGasRunTimeTag = false;
			ecoFuelMonthlySummaryDate.setRun_time(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_SPD_AVE)) {
			inGasSpdAveTag = false;
			ecoFuelMonthlySummaryDate.setSpd_ave(buffer.toString());
			buffer = null;
		
		} else if (localName.equals(TAG_ERROR_CODE)) {
			inError_code = false;
			// A later code element overwrites this one, so only the last error code in the
			// document is returned by getErrorCode.
			errorCode = buffer.toString();
			buffer = null;
		} else if (localName.equals(TAG_ERROR_MESSAGE)) {
			inError_message = false;
			// Same as the code, only the last message element is kept. It stays null if the
			// document has no message tag.
			errorMsg = buffer.toString();
			buffer = null;
		}
	}
	

	/**
	 * ドキュメント解析完了イベント
	 */
	@Override
	public void endDocument() throws SAXException {
		// Only delegates to the base class; the record list and error fields are not changed here.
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
