package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDriveData;
import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDriveDataInfo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX handler for the per-drive eco fuel response. Top-level drive date, drive count and error
 * elements fill one TaldevoEcoFuelDriveData. Each data element becomes an
 * TaldevoEcoFuelDriveDataInfo. Every hybrid tag and its gas_ counterpart call the same setter,
 * so both vehicle kinds yield the same shape. If both appear, the one closed last wins.
 */
public class TaldevoEcoFuelDailyDriveDataSax extends BaseApiSax { 

	// 走行日時
	protected static final String TAG_DRIVE_DATE = "drive_date";

	// ガソリン車時
	protected static final String TAG_GAS_DRIVE_DATE = "gas_drive_date";
	// ハイブリッド車時
	protected static final String TAG_DRIVE_TIMES = "drive_times";

	// ガソリン車時
	protected static final String TAG_GAS_DRIVE_TIMES = "gas_drive_times";

	// 情報
	protected static final String TAG_DATA = "data";

	// ハイブリッド車時
	protected static final String TAG_DRIVE_NUM = "drive_num";

	// ガソリン車時
	protected static final String TAG_GAS_DRIVE_NUM = "gas_drive_num";

	// ハイブリッド車時
	protected static final String TAG_START_TIME = "start_time";

	// ガソリン車時
	protected static final String TAG_GAS_START_TIME = "gas_start_time";

	// ハイブリッド車時
	protected static final String TAG_END_TIME = "end_time";

	// ガソリン車時
	protected static final String TAG_GAS_END_TIME = "gas_end_time";

	// ハイブリッド車時
	protected static final String TAG_RUN_LEN = "run_len";

	// ガソリン車時
	protected static final String TAG_GAS_RUN_LEN = "gas_run_len";

	// 走行時間
	protected static final String TAG_RUN_TIME = "run_time";

	// 燃費
	protected static final String TAG_NENPI = "nenpi";

	// ガソリン車時
	protected static final String TAG_GAS_NENPI = "gas_nenpi";

	// エコスコア
	protected static final String TAG_ECO_SCORE = "eco_score";

	// 平均速度
	protected static final String TAG_SPD_AVE = "spad_ave";

	// 燃料消費
	protected static final String TAG_FUEL = "fuel";

	// 燃料削減
	protected static final String TAG_SAVE_FUEL = "save_fuel";

	// ガソリン車時
	protected static final String TAG_GAS_FUEL = "gas_fuel";


	// ガソリン車時
	protected static final String TAG_GAS_DRIVE_TIME = "gas_drive_time";




	// エラー コード
	protected static final String TAG_ERROR_CODE = "code";

	// エラー メッセージ
	protected static final String TAG_ERROR_MESSAGE = "message";

	// 　タグ開始／終了判定
	// 走行日時開始／終了判定
	protected boolean inDriveDateTag;
	// ガソリン車時開始／終了判定
	protected boolean inGasDriveDateTag;
	// ハイブリッド車時開始／終了判定
	protected boolean inDriveTimesTag;
	// ガソリン車時開始／終了判定
	protected boolean inGasDriveTimesTag;
	// 情報開始／終了判定
	protected boolean inDateTag;
	// ガソリン車時開始／終了判定
	protected boolean inGasDriveNumTag;
	// ハイブリッド車時開始／終了判定
	protected boolean inDriveNumTag;
	// ハイブリッド車時開始／終了判定
	protected boolean inStartTimeTag;
	// ガソリン車時開始／終了判定
	protected boolean inGasStartTimeTag;
	// ハイブリッド車時開始／終了判定
	protected boolean inEndTimeTag;
	// ガソリン車時開始／終了判定
	protected boolean inGasEndTimeTag;
	// ハイブリッド車時開始／終了判定
	protected boolean inRunLenTag;
	// ガソリン車時開始／終了判定
	protected boolean inGasRunLenTag;
	// 走行時間開始／終了判定
	protected boolean inRunTimeTag;
	// 平均速度開始／終了判定
	protected boolean inSpdAveTag;
	// 燃費開始／終了判定
	protected boolean inNenpiTag;
	// ガソリン車時開始／終了判定
	protected boolean inGasNenpiTag;
	// エコスコア開始／終了判定
	protected boolean inEcoScoreTag;
	// 燃料消費開始／終了判定
	protected boolean inFuelTag;
	// ガソリン車時開始／終了判定
	protected boolean inGasFuelTag;
	// 燃料削減開始／終了判定
	protected boolean inSaveFuelTag;
	// ガソリン車時開始／終了判定
	protected boolean inGasDriveTimeTag;




	// エラーコード開始／終了判定
	protected boolean inError_code;
	// メッセージ開始／終了判定
	protected boolean inError_message;




	// エラーコード
	private String errorCode = null;
	// エラーメッセージ
	private String errorMessage = null;

	// ECOデーター情報
	private TaldevoEcoFuelDriveData ecoFuelDriveDate = null;	
	// データーリスト 	
	private List<TaldevoEcoFuelDriveDataInfo> date = null;
	// ECOデーター情報
	private TaldevoEcoFuelDriveDataInfo driveDate = null;

	/**
	 * ECOデーター情報取得
	 * 		
	 * @return ECOデーター情報
	 */
	public TaldevoEcoFuelDriveData getEcoFuelDriveDate() {			
		// Null until a drive_date, gas_drive_date, code or message element closes. The record list
		// and the error text are attached to this object.
		return ecoFuelDriveDate;
	}



	/**
	 * startElement
	 * 
	 * @param uri
	 *            uri
	 * 
	 * @param localName
	 *            タグ
	 * 
	 * @param qName
	 *            qName
	 * 
	 * @param attributes attributes
	 * 
	 * @throws SAXException SAXException
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// 走行日時タグの開始
		if (localName.equals(TAG_DRIVE_DATE)) {
			inDriveDateTag = true;
			buffer = new StringBuffer();
			//ガソリン車時
		} else if (localName.equals(TAG_GAS_DRIVE_DATE)) {
			inGasDriveDateTag = true;
			buffer = new StringBuffer();
			//ハイブリッド車時
		} else if (localName.equals(TAG_DRIVE_TIMES)) {
			inDriveTimesTag =true;
			buffer = new StringBuffer();
			//ガソリン車時
		} else if (localName.equals(TAG_GAS_DRIVE_TIMES)) {
			inGasDriveTimesTag =true;
			buffer = new StringBuffer();
			//情報
		} else if (localName.equals(TAG_DATA)) {
			inDateTag =true;
			// Fresh record per data element. Per-drive value elements must be nested inside one,
			// because their end handlers write to this record.
			driveDate = new TaldevoEcoFuelDriveDataInfo();
			//ハイブリッド車時
		} else if (localName.equals(TAG_DRIVE_NUM)) {
			inDriveNumTag =true;
			buffer = new StringBuffer();
			//ガソリン車時
		} else if (localName.equals(TAG_GAS_DRIVE_NUM)) {
			inGasDriveNumTag =true;
			buffer = new StringBuffer();
			//ハイブリッド車時
		} else if (localName.equals(TAG_START_TIME)) {
			inStartTimeTag =true;
			buffer = new StringBuffer();
			//ガソリン車時
		} else if (localName.equals(TAG_GAS_START_TIME)) {
			inGasStartTimeTag =true;
			buffer = new StringBuffer();
			//ハイブリッド車時
		} else if (localName.equals(TAG_END_TIME)) {
			inEndTimeTag =true;
			buffer = new StringBuffer();
			//ガソリン車時
		} else if (localName.equals(TAG_GAS_END_TIME)) {
			inGasEndTimeTag =true;
			buffer = new StringBuffer();
			//ガソリン車時
		} else if (localName.equals(TAG_GAS_DRIVE_TIME)) {
			inGasDriveTimeTag =true;
			buffer = new StringBuffer();
			//ハイブリッド車時
		} else if (localName.equals(TAG_RUN_LEN)) {
			inRunLenTag =true;
			buffer = new StringBuffer();
			//ガソリン車時
		} else if (localName.equals(TAG_GAS_RUN_LEN)) {
			inGasRunLenTag =true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_RUN_TIME)) {
			// 走行時間タグの開始
			inRunTimeTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_SPD_AVE)) {
			// 平均速度タグの開始
			inSpdAveTag = true;
			buffer = new StringBuffer();
			//ハイブリッド車時
		} else if (localName.equals(TAG_NENPI)) {
			inNenpiTag = true;
			buffer = new StringBuffer();
			// ガソリン車時
		} else if (localName.equals(TAG_GAS_NENPI)) {
			inGasNenpiTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_ECO_SCORE)) {
			// エコ・スコア タグの開始
			inEcoScoreTag = true;
			buffer = new StringBuffer();
			//ハイブリッド車時	
		} else if (localName.equals(TAG_FUEL)) {
			inFuelTag = true;
			buffer = new StringBuffer();
			// ガソリン車時
		} else if (localName.equals(TAG_GAS_FUEL)) {
			inGasFuelTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_SAVE_FUEL)) {
			// 燃料削減タグの開始
			inSaveFuelTag = true;
			buffer = new StringBuffer();




		} else if (localName.equals(TAG_ERROR_CODE)) {
			// エラーコードタグの開始
			inError_code = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_ERROR_MESSAGE)) {
			// エラーメッセージタグの開始
			inError_message = true;
			buffer = new StringBuffer();
		}
	}





	/**
	 * endElement
	 * 
	 * @param uri
	 *            uri
	 * 
	 * @param localName
	 *            タグ
	 * 
	 * @param qName
	 *            qName
	 * 
	 * @throws SAXException
	 *             SAXException
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
	throws SAXException {

		// 走行日時タグの終了
		if (localName.equals(TAG_DRIVE_DATE)) {
			// The summary object is created here, for gas_drive_date, and for code and message.
			// drive_times writes to it without creating it, so a date element must close before it.
			if (ecoFuelDriveDate == null) {
				ecoFuelDriveDate = new TaldevoEcoFuelDriveData();
			}
			inDriveDateTag = false;		
			ecoFuelDriveDate.setDrive_date(buffer.toString());
			buffer = null;		
			//ガソリン車時
		} else if (localName.equals(TAG_GAS_DRIVE_DATE)) {
			if (ecoFuelDriveDate == null) {
				ecoFuelDriveDate = new TaldevoEcoFuelDriveData();
			}
			inGasDriveDateTag = false;			
			// The gas date goes through the same setter as drive_date.
			ecoFuelDriveDate.setDrive_date(buffer.toString());
			buffer = null;			
			//ハイブリッド車時
		} else if (localName.equals(TAG_DRIVE_TIMES)) {
			inDriveTimesTag = false;			
			// Needs the summary object made by an earlier date element.
			ecoFuelDriveDate.setDrive_times(buffer.toString());
			buffer = null;			
			//ガソリン車時
		} else if (localName.equals(TAG_GAS_DRIVE_TIMES)) {
			inGasDriveTimesTag = false;			
			ecoFuelDriveDate.setDrive_times(buffer.toString());
			buffer = null;			
			//情報
		} else if (localName.equals(TAG_DATA)) {
			// Created at the first closing data element. It stays null when the document has none,
			// and endDocument then attaches null.
			if (date == null) {
				date = new ArrayList<TaldevoEcoFuelDriveDataInfo>();
			}
			// 走行番号のある情報のみ追加
			if(driveDate.getDrive_num() != null){
				date.add(driveDate);
			}
			// Cleared so values after this point cannot reach a record already in the list.
			driveDate = null;
			//ハイブリッド車時
		} else if (localName.equals(TAG_DRIVE_NUM)) {
			inDriveNumTag = false;			
			driveDate.setDrive_num(buffer.toString());
			buffer = null;			
			//ガソリン車時
		} else if (localName.equals(TAG_GAS_DRIVE_NUM)) {
			inGasDriveNumTag = false;			
			driveDate.setDrive_num(buffer.toString());
			buffer = null;	
			//ハイブリッド車時
		} else if (localName.equals(TAG_START_TIME)) {
			inStartTimeTag = false;			
			driveDate.setStart_time(buffer.toString());
			buffer = null;			
			//ガソリン車時
		} else if (localName.equals(TAG_GAS_START_TIME)) {
			inGasStartTimeTag = false;			
			driveDate.setStart_time(buffer.toString());
			buffer = null;			
			//ハイブリッド車時
		} else if (localName.equals(TAG_END_TIME)) {
			inEndTimeTag = false;			
			driveDate.setEnd_time(buffer.toString());
			buffer = null;			
			//ガソリン車時
		} else if (localName.equals(TAG_GAS_END_TIME)) {
			inGasEndTimeTag = false;			
			driveDate.setEnd_time(buffer.toString());
			buffer = null;			
			//ガソリン車時
		} else if (localName.equals(TAG_GAS_DRIVE_TIME)) {
			inGasDriveTimeTag = false;			
			// gas_drive_time feeds run_time, the same field the run_time element sets.
			driveDate.setRun_time(buffer.toString());
			buffer = null;			
			//ハイブリッド車時
		} else if (localName.equals(TAG_RUN_LEN)) {
			inRunLenTag = false;			
			driveDate.setRun_len(buffer.toString());
			buffer = null;			
			//ガソリン車時
		} else if (localName.equals(TAG_GAS_RUN_LEN)) {
			inGasRunLenTag = false;			
			driveDate.setRun_len(buffer.toString());
			buffer = null;			
		} else if (localName.equals(TAG_RUN_TIME)) {
			// 走行時間タグの終了
			inRunTimeTag = false;			
			driveDate.setRun_time(buffer.toString());
			buffer = null;			
	
		} else if (localName.equals(TAG_SPD_AVE)) {
			// 平均速度タグの終了
			inSpdAveTag = false;			
			// Reached only for the element named spad_ave. The daily parser's constant with the
			// same name matches spd_ave.
			driveDate.setSpd_ave(buffer.toString());
			buffer = null;			
			//ハイブリッド車時
		} else if (localName.equals(TAG_NENPI)) {
			// 燃費タグの終了
			inNenpiTag = false;			
			driveDate.setNenpi(buffer.toString());
			buffer = null;			
			// ガソリン車時
		} else if (localName.equals(TAG_GAS_NENPI)) {
			// 燃費タグの終了
			inGasNenpiTag = false;			
			driveDate.setNenpi(buffer.toString());
			buffer = null;			
		} else if (localName.equals(TAG_ECO_SCORE)) {
			// エコ・スコア タグの終了
			inEcoScoreTag = false;			
			driveDate.setEco_score(buffer.toString());
			buffer = null;			
			//ハイブリッド車時	
		} else if (localName.equals(TAG_FUEL)) {
			// 燃料消費タグの終了
			inFuelTag = false;			
			driveDate.setFuel(buffer.toString());
			buffer = null;			
			// ガソリン車時
		} else if (localName.equals(TAG_GAS_FUEL)) {
			// 燃料消費タグの終了
			inGasFuelTag = false;			
			driveDate.setFuel(buffer.toString());
			buffer = null;			
		} else if (localName.equals(TAG_SAVE_FUEL)) {
			// 燃料削減タグの終了
			inSaveFuelTag = false;			
			driveDate.setSave_fuel(buffer.toString());
			buffer = null;			




		} else if (localName.equals(TAG_ERROR_CODE)) {
			// エラーコードタグの終了
			inError_code = false;
			// The error code and message are stored on the summary object rather than in this
			// class's errorCode and errorMessage fields.
			if (ecoFuelDriveDate == null) {
				ecoFuelDriveDate = new TaldevoEcoFuelDriveData();
			}
			ecoFuelDriveDate.setErrorCode(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_ERROR_MESSAGE)) {
			// エラーメッセージタグの終了
			inError_message = false;
			if (ecoFuelDriveDate == null) {
				ecoFuelDriveDate = new TaldevoEcoFuelDriveData();
			}
			ecoFuelDriveDate.setErrorMsg(buffer.toString());
			buffer = null;
		} 
	}


	/**
	 * endDocument
	 * 
	 * @throws SAXException
	 *             SAXException
	 */
	@Override
	public void endDocument() throws SAXException {
		// The list is attached only at document end, so the summary's list is unset until parsing
		// finishes. The list is attached only when the summary object exists.
		if (ecoFuelDriveDate != null) {
			ecoFuelDriveDate.setEcoFuelDriveList(date);
		}
		super.endDocument();
	}

	//エラー コードの取得
	public String getErrorCode(){
		return errorCode;
	}

	//エラー メッセージの取得
	public String getErrorMessage(){
		return errorMessage;
	}
}
