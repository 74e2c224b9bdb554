/*
 * SAX handler for an assist-information (urgent memo) response. Each urgentmemo element becomes a
 * TaldevoAssistInformation and is added to a list created at urgentmemos. Its child tags fill the
 * fields of the memo being built. startElement opens a fresh buffer for each text tag and
 * endElement copies the text into a field and clears the buffer. status and error_code are kept
 * apart from the memos.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoAssistInformation;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * アシスト情報取得処理のSAX解析クラス
 */
public class TaldevoAssistInformationDownloaderSax extends BaseApiSax {

	protected final static String TAG_STATUS 	= "status";
	protected final static String TAG_URGENTMEMOS 	= "urgentmemos";;
	protected final static String TAG_URGENTMEMO 	= "urgentmemo";
	protected final static String TAG_MEMO_KBN 	= "memo_kbn";
	protected final static String TAG_MEMO_NAME 	= "memo_name";
	protected final static String TAG_MEMO 	= "memo";
	protected final static String TAG_PHONE 	= "phone";
	protected final static String TAG_REMIND_DATE 	= "remind_date";
	protected final static String TAG_NAVI_SYNC_FLG 	= "navi_sync_flg";
	protected final static String TAG_NODATA		 	= "nodata";// データ無し
	protected final static String TAG_ERROR_CODE     	= "error_code";// エラーコード
	
	/**
	 * Text of the status element, or null if the response has none.
	 */
	private String status;
	private String errorCode;

	//アシスト情報
	private List<TaldevoAssistInformation> assistList = null;
	//アシスト情報
	TaldevoAssistInformation dataAssist = null;;

	/* (非 Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {

		if ( localName.equals( TAG_STATUS ))		// statusの場合
		{
			buffer = new StringBuffer();
		}
		else if ( localName.equals( TAG_URGENTMEMOS ))		// アシスト情報リストの場合
		{
			// A second urgentmemos element would replace the list and drop the memos collected so
			// far.
			assistList = new ArrayList<TaldevoAssistInformation>();
		}
		else if ( localName.equals( TAG_URGENTMEMO ))		// アシスト情報ブロックの場合
		{
			 // Child tags must come after this, because endElement writes into dataAssist without
			 // a null check.
			 dataAssist = new TaldevoAssistInformation();
		}
		else if ( localName.equals( TAG_MEMO_KBN ))		// アシスト種類の場合
		{
			buffer = new StringBuffer();
		}
		else if ( localName.equals( TAG_MEMO_NAME ))		// 目的地名の場合
		{
			buffer = new StringBuffer();
		}

		else if ( localName.equals( TAG_MEMO ) ) { // 施設住所の場合
			buffer = new StringBuffer();
		}
		else if ( localName.equals( TAG_PHONE ))		// 電話番号の場合
		{
			buffer = new StringBuffer();
		}
		else if ( localName.equals( TAG_REMIND_DATE ))		// リマインド時刻の場合
		{
			buffer = new StringBuffer();
		}
		else if ( localName.equals( TAG_NAVI_SYNC_FLG ))		// 同期フラグの場合
		{
			buffer = new StringBuffer();
		}
		else if ( localName.equals( TAG_NODATA )) {		// データなし
			buffer = new StringBuffer();
		} 
		else if ( localName.equals( TAG_ERROR_CODE )) {		// エラーコード
			buffer = new StringBuffer();
		}
		
	}

	/* (非 Javadoc)
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		
		// status is set from the buffer that startElement created; the text is stored without
		// trimming.
		if ( localName.equals( TAG_STATUS ) )		// status
		{
			status = buffer.toString();
			buffer = null;
		}
		else if ( localName.equals( TAG_URGENTMEMO ) )		// アシスト情報
		{	
			// Adds the finished memo to the list and clears it, so any field tag after this point
			// has no memo to write to.
			assistList.add(dataAssist);
			dataAssist = null;
		}
		else if ( localName.equals( TAG_MEMO_KBN ) )		// アシスト種類
		{	
			// Each field tag copies the buffer text into the current memo and then clears the
			// buffer; the text is stored as is.
			dataAssist.setMemoKbn( buffer.toString() );
			buffer = null;
		}
		else if ( localName.equals( TAG_MEMO_NAME ) ){		// 目的地名
			dataAssist.setMemoName( buffer.toString() );
			buffer = null;
		}
		else if ( localName.equals( TAG_MEMO ) ){	// 施設住所
			dataAssist.setMemo( buffer.toString() );
			buffer = null;
		}
		else if ( localName.equals( TAG_PHONE ) ){		// 電話番号
			dataAssist.setPhone( buffer.toString() );
			buffer = null;
		}
		else if ( localName.equals( TAG_REMIND_DATE ) ) {		// リマインド時刻
			dataAssist.setRemindDate( buffer.toString() );
			buffer = null;
		}
		else if ( localName.equals( TAG_NAVI_SYNC_FLG ) ) {	// ナビ同期フラグ
			dataAssist.setNaviSyncFlg( buffer.toString() );
			buffer = null;
		}
		else if ( localName.equals( TAG_NODATA ) ) {	//データなし
			// nodata is stored on the current memo, so it is recorded only when it appears inside
			// an urgentmemo.
			dataAssist.setNoData( buffer.toString() );
			buffer = null;
		}
		else if ( localName.equals( TAG_ERROR_CODE ) ) {	//	エラーコード
			// Stores the error_code text; it is null when the response has none.
			errorCode = buffer.toString();
			buffer = null;
		}
	}

	/**
	 * ステータスのゲター
	 * @return status
	 */
	public String getStatus() {
		return status;
	}

	/**エラーコード
	 */
	public String getErrorCode() {
		return errorCode;
	}
	
	/**
	 * アシスト情報ブロック
	 * @return assistList
	 */
	public List<TaldevoAssistInformation> getAssistList() {
		// Returns the list itself in document order, or null when there was no urgentmemos
		// element.
		return assistList;
	}
}
