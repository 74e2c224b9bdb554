package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDailyData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX handler for the daily eco fuel response. Each data element becomes one
 * TaldevoEcoFuelDailyData. The code and message elements are kept apart from the list. Tags are
 * matched on localName only, and the in...Tag flags are set and cleared here but never read.
 */
public class TaldevoEcoFuelDailyDateSax extends BaseApiSax {

	// データー番号
	protected static final String TAG_DATA = "data";

	// 走行日時
	protected static final String TAG_DRIVE_DATE = "drive_date";

	// 走行距離
	protected static final String TAG_RUN_LEN = "run_len";

	// 走行時間
	protected static final String TAG_RUN_TIME = "run_time";

	// 平均速度
	protected static final String TAG_SPD_AVE = "spd_ave";

	// 燃費
	protected static final String TAG_NENPI = "nenpi";

	// エコスコア
	protected static final String TAG_ECO_SCORE = "eco_score";

	// 燃料消費
	protected static final String TAG_FUEL = "fuel";

	// 燃料削減
	protected static final String TAG_SAVE_FUEL = "save_fuel";

	// ELC
	protected static final String TAG_LIFETIME_EVAL = "lifetime_eval";

	// ガソリン車時の走行日
	protected static final String TAG_GAS_DRIVE_DATE = "gas_drive_date";

	// ガソリン車操作者の燃費
	protected static final String TAG_GAS_USER_NENPI = "gas_user_nenpi";

	// ガソリン車ユーザの燃費
	protected static final String TAG_GAS_MEMBERS_NENPI = "gas_members_nenpi";

	// エラー コード
	protected static final String TAG_ERROR_CODE = "code";

	// エラー メッセージ
	protected static final String TAG_ERROR_MESSAGE = "message";

	// タグ開始／終了判定
	// データー番号開始／終了判定
	protected boolean inDateTag;
	// 走行日時開始／終了判定
	protected boolean inDriveDateTag;
	// 走行距離開始／終了判定
	protected boolean inRunLenTag;
	// 走行時間開始／終了判定
	protected boolean inRunTimeTag;
	// 平均速度開始／終了判定
	protected boolean inSpdAveTag;
	// 燃費開始／終了判定
	protected boolean inNenpiTag;
	// エコスコア開始／終了判定
	protected boolean inEcoScoreTag;
	// 燃料消費開始／終了判定
	protected boolean inFuelTag;
	// 燃料削減開始／終了判定
	protected boolean inSaveFuelTag;
	// ELC開始／終了判定
	protected boolean inLifetimeEvalTag;
	// ガソリン車時の走行日開始／終了判定
	protected boolean inGasDriveDateTag;
	// ガソリン車操作者の燃費開始／終了判定
	protected boolean inGasUserNenpiTag;
	// ガソリン車ユーザの燃費開始／終了判定
	protected boolean inGasMembersNenpiTag;
	// エラコード開始／終了判定
	protected boolean inError_code;
	// メッセージ開始／終了判定
	protected boolean inError_message;
	
	// エラーコード
	private String errorCode = null;
	// エラーメッセージ
	private String errorMessage = null;
	
	// リスト
	private List<TaldevoEcoFuelDailyData> date = null;
	// 日別データー情報
	private TaldevoEcoFuelDailyData ecoFuelDailyDate = null;
	

	
	/**
	 * リスト取得
	 * 		
	 * @return 日別エコ情報
	 */
	public List<TaldevoEcoFuelDailyData> getData() {	
		// Null when the document held no data element. It is an empty list when data elements
		// appeared but none carried a drive date.
		return date;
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

		if (localName.equals(TAG_DATA)) {
			// データー番号タグの開始
			inDateTag = true;
			// Value elements must sit inside a data element. Their end handlers write to this
			// record, which is null outside one.
			ecoFuelDailyDate = new TaldevoEcoFuelDailyData();
		} else if (localName.equals(TAG_DRIVE_DATE)) {
			// 走行日時タグの開始
			inDriveDateTag = true;
			// Each value element starts with a fresh buffer. Its end handler reads it and sets it
			// back to null.
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_RUN_LEN)) {
			// 走行距離タグの開始
			inRunLenTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_RUN_TIME)) {
			// 走行時間タグの開始
			inRunTimeTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_SPD_AVE)) {
			// 平均速度タグの開始
			inSpdAveTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_NENPI)) {
			// 燃費タグの開始
			inNenpiTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_ECO_SCORE)) {
			// エコスコアタグの開始
			inEcoScoreTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_FUEL)) {
			// 燃料消費タグの開始
			inFuelTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_SAVE_FUEL)) {
			// 燃料削減タグの開始
			inSaveFuelTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_LIFETIME_EVAL)) {
			// ELCタグの開始
			inLifetimeEvalTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_DRIVE_DATE)) {
			// ガソリン車時の走行日タグの開始
			inGasDriveDateTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_USER_NENPI)) {
			// ガソリン車操作者の燃費タグの開始
			inGasUserNenpiTag = true;
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_GAS_MEMBERS_NENPI)) {
			// ガソリン車ユーザの燃費タグの開始
			inGasMembersNenpiTag = true;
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

		if (localName.equals(TAG_DATA)) {
			inDateTag = false;
			// The list is created at the first closing data element, so it exists even if no
			// record is kept.
			if (date == null) {
				date = new ArrayList<TaldevoEcoFuelDailyData>();
			}
			// ガソリン車以外
			if(ecoFuelDailyDate.getDrive_date() != null){		
				date.add(ecoFuelDailyDate);		
			// ガソリン車
			}else if (ecoFuelDailyDate.getGas_drive_date() != null){
				date.add(ecoFuelDailyDate);	
			}
			// Cleared so later values cannot land in a record already added to the list.
			ecoFuelDailyDate = null;
			
		} else if (localName.equals(TAG_DRIVE_DATE)) {
			// 走行日時タグの終了
			inDriveDateTag = false;
			ecoFuelDailyDate.setDrive_date(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_RUN_LEN)) {
			// 走行距離タグの終了
			inRunLenTag = false;
			ecoFuelDailyDate.setRun_len(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_RUN_TIME)) {
			// 走行時間タグの終了
			inRunTimeTag = false;
			ecoFuelDailyDate.setRun_time(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_SPD_AVE)) {
			// 平均速度タグの終了
			inSpdAveTag = false;
			ecoFuelDailyDate.setSpd_ave(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_NENPI)) {
			// 燃費タグの終了
			inNenpiTag = false;
			ecoFuelDailyDate.setNenpi(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_ECO_SCORE)) {
			// エコスコアタグの終了
			inEcoScoreTag = false;
			ecoFuelDailyDate.setEco_score(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_FUEL)) {
			// 燃料消費タグの終了
			inFuelTag = false;
			ecoFuelDailyDate.setFuel(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_SAVE_FUEL)) {
			// 燃料削減タグの終了
			inSaveFuelTag = false;
			ecoFuelDailyDate.setSave_fuel(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_LIFETIME_EVAL)) {
			// ELCタグの終了
			inLifetimeEvalTag = false;
			ecoFuelDailyDate.setLifetime_eval(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_DRIVE_DATE)) {
			// ガソリン車時の走行日タグの終了
			inGasDriveDateTag = false;
			ecoFuelDailyDate.setGas_drive_date(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_USER_NENPI)) {
			// ガソリン車操作者の燃費タグの終了
			inGasUserNenpiTag = false;
			ecoFuelDailyDate.setGas_user_nenpi(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_GAS_MEMBERS_NENPI)) {
			// ガソリン車ユーザの燃費タグの終了
			inGasMembersNenpiTag = false;
			ecoFuelDailyDate.setGas_members_nenpi(buffer.toString());
			buffer = null;
		} else if (localName.equals(TAG_ERROR_CODE)) {
			// エラーコードタグの終了
			inError_code = false;
			// Read at any depth. If several code elements appear, the last one wins.
			errorCode = buffer.toString();
			buffer = null;
		} else if (localName.equals(TAG_ERROR_MESSAGE)) {
			// エラーメッセージタグの終了
			inError_message = false;
			errorMessage = buffer.toString();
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
        // Adds nothing at document end. The list is complete once the last data element closes.
        super.endDocument();
    }
    
	//エラー コードの取得
	public String getErrorCode(){
		// Null unless a code element appeared.
		return errorCode;
	}

	//エラー メッセージの取得
	public String getErrorMessage(){
		return errorMessage;
	}

}
