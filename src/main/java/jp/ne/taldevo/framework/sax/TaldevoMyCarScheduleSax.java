/*
 * Parses an XML schedule response with SAX into a list of schedule beans plus status, error code
 * and error message strings. startElement opens a fresh inherited buffer for each text tag, and
 * endElement copies the buffer's text into the current schedule bean or a string field, then drops
 * the buffer. When a schedule tag closes, its bean is appended to the list only if its kind value
 * is 1 to 5. Callers read getData and the getters after parsing ends.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoMyCarScheduleData;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoMyCarScheduleSax extends BaseApiSax {
	private static final String TAG_REMIND_DAY = "remind_day";
	
	protected static final String TAG_DATA = "data";
	protected static final String TAG_SCHEDULES = "schedules";
	protected static final String TAG_SCHEDULE = "schedule";
	protected static final String TAG_REMIND_KBN = "remind_kbn";
	protected static final String TAG_REMIND_NAME = "remind_name";
	protected static final String TAG_REMIND_DATE = "remind_date";
	protected static final String TAG_COST = "cost";
	protected static final String TAG_STATUS = "status";
	protected static final String TAG_ERROR_CODE = "error_code";
	protected static final String TAG_ERROR_MESSAGE = "error_message";
		
	
	
	protected boolean inRemind_kbnTag;
	protected boolean inRemind_nameTag;
	protected boolean inRemind_dateTag;
	protected boolean inCostTag;
	protected boolean inStatusTag;
	protected boolean inScheduleTag;
	
	protected boolean inError_code;
	protected boolean inError_message;
	
	private boolean inRemindDayTag = false;

	/**
	 * Stays an empty string, not null, when the response has no status tag; errorCode and
	 * errorMessage default the same way.
	 */
	private String statusCode = "";
	private String errorCode = "";
	private String errorMessage = "";

	/**
	 * Stays null until a schedules tag opens, so getData returns null for a response without one.
	 * Schedule tags are expected inside schedules, because closing a schedule adds its bean to
	 * this list.
	 */
	private List<TaldevoMyCarScheduleData> date = null;
	
	/**
	 * The schedule being filled. It is set when schedule opens (and again when remind_kbn opens)
	 * and cleared when schedule closes, so field tags outside a schedule have no bean to write to.
	 */
	private TaldevoMyCarScheduleData myCarScheduleDate = null;
	
	/**
	 * 記録したデータを取得する
	 * @return	記録データ
	 */
	public List<TaldevoMyCarScheduleData> getData() {
		return this.date;
	}
	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		// レスポンスのスケジュール情報を作成
		if( localName.equals(TAG_REMIND_KBN) ){
			// This new bean replaces the one made at schedule start, so remind_kbn has to be the
			// first field inside a schedule; any field set before it is discarded with the old
			// bean.
			myCarScheduleDate = new TaldevoMyCarScheduleData();
			this.inRemind_kbnTag = true;
			this.buffer = new StringBuffer();
		// ステータスの取得
		}else if( localName.equals(TAG_STATUS) ){
			this.inStatusTag = true;
			this.buffer = new StringBuffer();
		// スケジュールの取得
		}else if( localName.equals(TAG_SCHEDULE) ){
			this.inScheduleTag = true;
			myCarScheduleDate = new TaldevoMyCarScheduleData();
		// スケジュール情報の配列の取得
		}else if( localName.equals(TAG_SCHEDULES) ){
			// An existing list is kept, so schedules from several schedules blocks accumulate in
			// one list.
			if( null == this.date ){
				//リスト登録
				this.date = new ArrayList<TaldevoMyCarScheduleData>();
			}
		// スケジュールの名前
		}else if( localName.equals(TAG_REMIND_NAME) ){
			this.inRemind_nameTag = true;
			this.buffer = new StringBuffer();
		// スケジュールの予定日
		}else if( localName.equals(TAG_REMIND_DATE) ){
			this.inRemind_dateTag = true;
			this.buffer = new StringBuffer();
		// スケジュールのリマインド日数
		}else if( localName.equals(TAG_REMIND_DAY) ){
			this.inRemindDayTag = true;
			this.buffer = new StringBuffer();
		// スケジュールの費用
		}else if( localName.equals(TAG_COST) ){
			this.inCostTag = true;
			this.buffer = new StringBuffer();
		// エラーコード
		}else if( localName.equals(TAG_ERROR_CODE) ){
			this.inError_code = true;
			this.buffer = new StringBuffer();
		// エラーメッセージ
		}else if( localName.equals(TAG_ERROR_MESSAGE) ){
			this.inError_message = true;
			this.buffer = new StringBuffer();
		}

	}

	@Override
	public void endElement(String uri, String localName, String qName)
            throws SAXException {
		// スケジュールの予定日
		if( localName.equals(TAG_REMIND_DATE) ){
			this.inRemind_dateTag = false;
			this.myCarScheduleDate.setRemind_date(this.buffer.toString());
			this.buffer = null;	
		// スケジュールの種類
		}else if( localName.equals(TAG_REMIND_KBN) ){
			this.inRemind_kbnTag = false;
			// Integer.parseInt throws NumberFormatException for empty or non-numeric text such as
			// "" or " 3", which stops the parse; remind_day below has the same rule.
			this.myCarScheduleDate.setRemind_kbn(Integer.parseInt(this.buffer.toString()));
			this.buffer = null;
		// スケジュールの名前
		}else if( localName.equals(TAG_REMIND_NAME) ){
			this.inRemind_nameTag = false;
			this.myCarScheduleDate.setRemind_name(this.buffer.toString());
			this.buffer = null;
		// スケジュールの費用
		}else if( localName.equals(TAG_COST) ){
			this.inCostTag = false;
			this.myCarScheduleDate.setCost(this.buffer.toString());
			this.buffer = null;
		// スケジュールのリマインド日数
		}else if( localName.equals(TAG_REMIND_DAY) ){
			this.inRemindDayTag = false;
			this.myCarScheduleDate.setRemindDay(Integer.parseInt(this.buffer.toString()));
			this.buffer = null;
		// ステータスコード
		}else if( localName.equals(TAG_STATUS) ){
			this.inStatusTag = false;
			this.statusCode = this.buffer.toString();
			this.buffer = null;
		// スケジュールの終了
		}else if( localName.equals(TAG_SCHEDULE) ){
			this.inScheduleTag = false;
			// Only kinds 1 through 5 inclusive are kept. A schedule with kind 3 is added; one with
			// kind 0, kind 6 or no remind_kbn tag is dropped.
			if(myCarScheduleDate.getRemind_kbn() != null 
					&& (myCarScheduleDate.getRemind_kbn() >=1 && myCarScheduleDate.getRemind_kbn() <=5 )){
				this.date.add(this.myCarScheduleDate);
			}
			// Clearing the bean makes the next schedule start from a new object rather than the
			// one just stored.
			this.myCarScheduleDate = null;	
			this.buffer = null;
		// エラーコード
		}else if( localName.equals(TAG_ERROR_CODE) ){
			this.inError_code = false;
			this.errorCode = this.buffer.toString();
			this.buffer = null;
		// エラーメッセージ
		}else if( localName.equals(TAG_ERROR_MESSAGE) ){
			this.inError_message = false;
			this.errorMessage = this.buffer.toString();
			this.buffer = null;
		}
	}
	
	@Override
	public void endDocument() throws SAXException {
		super.endDocument();
	}

	public String getStatusCode() {
		return statusCode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}
}
