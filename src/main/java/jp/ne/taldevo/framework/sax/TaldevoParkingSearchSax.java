/*
 * Turns a parking search XML response into a status string and a list of TaldevoParkingRecord
 * objects, one per data element. startElement and endElement share state: a flag per element, the
 * record being built, and the inherited buffer that holds an element's text between its start and
 * end tags. Opening-hour and charge blocks create a fresh Open or Charge on the current record at
 * their start and append it to the record's list at their end. Vehicle-limit values go straight
 * onto the record. Most numeric fields are test-parsed and then stored as their original text, so
 * a malformed number throws and ends the parse.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoParkingRecord;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * SAX handler for the parking search response: keeps the status text and one
 * TaldevoParkingRecord per data element, with their opening hours, charges and vehicle limits.
 */
public class TaldevoParkingSearchSax extends BaseApiSax {

	
		/**
		 * Tag names are matched against localName. The names type, start_time, end_time and other
		 * occur in several blocks, so the block flag that is set decides which field they fill.
		 */
		protected static final String TAG_STATUS = "status";													// ステータス
		protected static final String TAG_DATA = "data";														// 地点データ
		protected static final String TAG_OPENINF_T = "openinf_t";												// 営業時間情報タグ
		protected static final String TAG_OPEN_TYPE = "type";													// 営業タイプ
		protected static final String TAG_OPEN_START_TIME = "start_time";										// 開始時間
		protected static final String TAG_OPEN_END_TIME = "end_time";											// 終了時間
		protected static final String TAG_OPEN_OTHER = "other";													// その他営業時間
		
		protected static final String TAG_CHARGEINF_T = "chargeinf_t";											// 料金情報タグ
		protected static final String TAG_CHARGE_TYPE = "type";													// 料金タイプ
		protected static final String TAG_CHARGE_HOUR_FEE = "hour_fee";											// 時間料金
		protected static final String TAG_CHARGE_START_TIME = "start_time";										// 料金開始時間
		protected static final String TAG_CHARGE_END_TIME = "end_time";											// 料金終了時間
		protected static final String TAG_CHARGE_UNIT_TIME = "unit_time";										// 単位時間
		protected static final String TAG_CHARGE_UNIT_TIME_FEE = "unit_time_fee";								// 単位時間料金
		protected static final String TAG_CHARGE_OTHER = "other";												// その他料金
		
		protected static final String TAG_TYPELIMINF_T = "typeliminf_t";										// タイプ別適合情報
		protected static final String TAG_TYPE_HEIGHT = "height";												// 適合高さ
		protected static final String TAG_TYPE_WIDTH = "width";													// 適合巾
		protected static final String TAG_TYPE_LENGTH = "length";												// 適合長さ
		protected static final String TAG_TYPE_WEIGHT = "weight";												// 適合重量
		protected static final String TAG_TYPE_NUMBER3 = "number3";												// 適合ナンバー３ケタ
		protected static final String TAG_TYPE_RV = "rv";														// 適合RV
		protected static final String TAG_TYPE_BOX1 = "box1";													// 適合ボックス1ナンバー
		protected static final String TAG_TYPE_IMPORT = "import";												// 適合輸入車
		protected static final String TAG_TYPE_OTHER = "other";													// 適合その他制限

		protected static final String TAG_SUP_ID = "sup_id";													// ＩＤ
		protected static final String TAG_PARK_NUM = "park_num";												// 収容可能台数
		protected static final String TAG_PNAME_KANJI = "pname_kanji";											// 駐車場名
		protected static final String TAG_BUSYNESS = "busyness";												// 駐車場の混み具合情報
		protected static final String TAG_BUSY_PST = "busy_pst";												// 駐車場の混み具合状況
		protected static final String TAG_WAIT_TIME = "wait_time";												// 待ち時間
		protected static final String TAG_CURRENT_HOUR_FEE = "current_hour_fee";								// 時間当駐車場料金
		protected static final String TAG_HANDI_VACANT_NUM = "handi_vacant_num";								// 予約可能台数
		protected static final String TAG_INFORMATION_TIME = "information_time";								// 更新日時
		protected static final String TAG_DISTANCE = "distance";												// 距離
		protected static final String TAG_BEARING = "bearing";													// 方向
		protected static final String TAG_LAT = "lat";															// 緯度
		protected static final String TAG_LON = "lon";															// 経度
		
		//----- tag flag
		protected boolean inStatusTag = false;
		/**
		 * Each flag is set on its element's start and cleared on its end. Of these flags, only the
		 * three block flags change how later tags are routed.
		 */
		protected boolean inDataTag = false;
		protected boolean inOpeninfTTag = false;
		protected boolean inOpenTypeTag = false;
		protected boolean inOpenStartTimeTag = false;
		protected boolean inOpenEndTimeTag = false;
		protected boolean inOpenOtherTag = false;
		
		protected boolean inChargeinfTTag = false;
		protected boolean inChargeTypeTag = false;
		protected boolean inChargeHourFeeTag = false;
		protected boolean inChargeStartTimeTag = false;
		protected boolean inChargeEndTimeTag = false;
		protected boolean inChargeUnitTimeTag = false;
		protected boolean inChargeUnitTimeFeeTag = false;
		protected boolean inChargeOtherTag = false;
		
		protected boolean inTypeliminfTTag = false;
		protected boolean inTypeHeightTag = false;
		protected boolean inTypeWidthTag = false;
		protected boolean inTypeLengthTag = false;
		protected boolean inTypeWeightTag = false;
		protected boolean inTypeNumber3Tag = false;
		protected boolean inTypeRvTag = false;
		protected boolean inTypeBox1Tag = false;
		protected boolean inTypeImportTag = false;
		protected boolean inTypeOtherTag = false;

		protected boolean inSupIdTag = false;
		protected boolean inParkNumTag = false;
		protected boolean inPnameKanjiTag = false;
		protected boolean inBusynessTag = false;
		protected boolean inBusyPstTag = false;
		protected boolean inWaitTimeTag = false;
		protected boolean inCurrentHourFeeTag = false;
		protected boolean inHandiVacantNumTag = false;
		protected boolean inInformationTimeTag = false;
		protected boolean inDistanceTag = false;
		protected boolean inBearingTag = false;
		protected boolean inLatTag = false;
		protected boolean inLonTag = false;

				
		//----- result -----//
		private String status = null;										//ステータス
		/**
		 * The list is created when the first data element closes, so it stays null when the
		 * response has none.
		 */
		private List<TaldevoParkingRecord> data = null;					//駐車場情報
		/**
		 * This is the record being built and is replaced at each data start. Child elements must
		 * appear inside a data element; otherwise this is null and storing their values throws
		 * NullPointerException.
		 */
		private TaldevoParkingRecord parkingRecord = null;				//駐車場情報を格納

		/**
		 * Returns null if no data element was closed; records are kept in document order.
		 */
		public List<TaldevoParkingRecord> getData() {
			return data;
		}

		/**
		 * Returns the text of the status element, or null when none was seen.
		 */
		public String getStatus() {
			return status;
		}
		
		/**
		 * Routes each opening tag in a fixed order. Tags recognised anywhere are checked first,
		 * then children of an open opening-hours, charge or vehicle-limit block, and last the
		 * location and fee fields, which are recognised only outside all three blocks. Each
		 * text-bearing tag sets its flag and starts an empty buffer; unknown tags are ignored.
		 */
		@Override        
	    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException        
	    {
	    	// status is recognised at any depth, and its text becomes the overall status.
	    	if(localName.equals(TAG_STATUS))
	    	{
	    		// ステータス
	    		inStatusTag = true;
	    		buffer = new StringBuffer();
	    		return;
	    	}
			
			if(localName.equals(TAG_DATA))
	    	{
	    		// 地点データ
				inDataTag = true;
				// Each data element gets a new record with an empty location, so lat, lon and
				// pname_kanji can write into it without a null check.
				parkingRecord = new TaldevoParkingRecord();
				parkingRecord.setLocation(new LocationCoordinate2D());
				return;
	    	}
			
			if(localName.equals(TAG_OPENINF_T))
	    	{
	    		// 営業時間情報タグ
				inOpeninfTTag = true;
				// Open is an inner class of TaldevoParkingRecord, so each instance is bound to the
				// record it is created from. It becomes the current opening-hours entry that the
				// child tags fill.
				parkingRecord.setOpen(parkingRecord.new Open());
				return;
	    	}
			
			if(localName.equals(TAG_CHARGEINF_T))
	    	{
	    		// 料金情報タグ
				inChargeinfTTag = true;
				// As with Open, the new Charge stays the current entry until chargeinf_t closes.
				parkingRecord.setCharge(parkingRecord.new Charge());
				return;
	    	}
			
			// No object is created here; the vehicle-limit values are stored directly on the
			// record.
			if(localName.equals(TAG_TYPELIMINF_T))
	    	{
	    		// タイプ別適合情報
				inTypeliminfTTag = true;
				return;
	    	}
			
			// These tags are matched before the block checks, so they are recognised both inside
			// and outside the three blocks.
			if(localName.equals(TAG_SUP_ID))
	    	{
	    		// ＩＤ
				inSupIdTag = true;
				buffer = new StringBuffer();
				return;
	    	}
			
			if(localName.equals(TAG_PNAME_KANJI))
	    	{
	    		// 駐車場名
				inPnameKanjiTag = true;
				buffer = new StringBuffer();
				return;
	    	}
			
			if(localName.equals(TAG_PARK_NUM))
	    	{
	    		// 収容可能台数
				inParkNumTag = true;
				buffer = new StringBuffer();
				return;
	    	}
			
			if(localName.equals(TAG_BUSYNESS))
	    	{
	    		// 駐車場の混み具合情報
				inBusynessTag = true;
				buffer = new StringBuffer();
				return;
	    	}
			
			if(localName.equals(TAG_BUSY_PST))
	    	{
	    		// 駐車場の混み具合状況
				inBusyPstTag = true;
				buffer = new StringBuffer();
				return;
	    	}
			
			if(localName.equals(TAG_WAIT_TIME))
	    	{
	    		// 待ち時間
				inWaitTimeTag = true;
				buffer = new StringBuffer();
				return;
	    	}
			
			if(localName.equals(TAG_HANDI_VACANT_NUM))
	    	{
	    		// 予約可能台数
				inHandiVacantNumTag = true;
				buffer = new StringBuffer();
				return;
	    	}
			
			// ********** 営業時間情報タグ **********
			if(inOpeninfTTag)
			{
				// Reached only while an openinf_t block is open. Because this branch is tested
				// first, a type or other tag here never reaches the charge or vehicle-limit
				// branches.
				if(localName.equals(TAG_OPEN_TYPE))
		    	{
		    		// 営業タイプ
					inOpenTypeTag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_OPEN_START_TIME))
		    	{
		    		// 開始時間
					inOpenStartTimeTag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_OPEN_END_TIME))
		    	{
		    		// 終了時間
					inOpenEndTimeTag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_OPEN_OTHER))
		    	{
		    		// その他営業時間
					inOpenOtherTag = true;
					buffer = new StringBuffer();
					return;
		    	}
			}
			
			// ********** 料金情報タグ **********
			else if(inChargeinfTTag)
			{
				// Charge fields share names with the opening-hours fields and are told apart only
				// by inChargeinfTTag.
				if(localName.equals(TAG_CHARGE_TYPE))
		    	{
		    		// 料金タイプ
					inChargeTypeTag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_CHARGE_START_TIME))
		    	{
		    		// 料金開始時間
					inChargeStartTimeTag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_CHARGE_END_TIME))
		    	{
		    		// 料金終了時間
					inChargeEndTimeTag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_CHARGE_HOUR_FEE))
		    	{
		    		// 時間料金
					inChargeHourFeeTag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_CHARGE_UNIT_TIME))
		    	{
		    		// 単位時間
					inChargeUnitTimeTag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_CHARGE_UNIT_TIME_FEE))
		    	{
		    		// 単位時間料金
					inChargeUnitTimeFeeTag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_CHARGE_OTHER))
		    	{
		    		// その他料金
					inChargeOtherTag = true;
					buffer = new StringBuffer();
					return;
		    	}
			}
			
			// ********** タイプ別適合情報 **********
			else if(inTypeliminfTTag)
			{
				// Vehicle-limit fields. Here "other" fills the record's type_other rather than a
				// field of an Open or Charge.
				if(localName.equals(TAG_TYPE_HEIGHT))
		    	{
		    		// 適合高さ
					inTypeHeightTag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_TYPE_WIDTH))
		    	{
		    		// 適合巾
					inTypeWidthTag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_TYPE_LENGTH))
		    	{
		    		// 適合長さ
					inTypeLengthTag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_TYPE_WEIGHT))
		    	{
		    		// 適合重量
					inTypeWeightTag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_TYPE_NUMBER3))
		    	{
		    		// 適合ナンバー３ケタ
					inTypeNumber3Tag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_TYPE_RV))
		    	{
		    		// 適合RV
					inTypeRvTag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_TYPE_BOX1))
		    	{
		    		// 適合ボックス1ナンバー
					inTypeBox1Tag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_TYPE_IMPORT))
		    	{
		    		// 適合輸入車
					inTypeImportTag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_TYPE_OTHER))
		    	{
		    		// 適合その他制限
					inTypeOtherTag = true;
					buffer = new StringBuffer();
					return;
		    	}
			}
			else
			{
				// Reached only when no block flag is set, so a lat or distance tag inside a block
				// is ignored.
				if(localName.equals(TAG_LAT))
				{
					inLatTag = true;
					buffer = new StringBuffer();
					return;
				}
				
				if(localName.equals(TAG_LON))
				{
					inLonTag = true;
					buffer = new StringBuffer();
					return;
				}
				
				if(localName.equals(TAG_DISTANCE))
				{
					inDistanceTag = true;
					buffer = new StringBuffer();
					return;
				}
				
				if(localName.equals(TAG_BEARING))
				{
					inBearingTag = true;
					buffer = new StringBuffer();
					return;
				}
				
				if(localName.equals(TAG_CURRENT_HOUR_FEE))
		    	{
		    		// 時間当駐車場料金
					inCurrentHourFeeTag = true;
					buffer = new StringBuffer();
					return;
		    	}
				
				if(localName.equals(TAG_INFORMATION_TIME))
		    	{
		    		// 更新日時
					inInformationTimeTag = true;
					buffer = new StringBuffer();
					return;
		    	}
			}
		}

		/**
		 * Mirrors startElement's routing in the same order. For each closing tag it clears the
		 * flag, validates or converts the buffered text, stores it on the current record or its
		 * current Open or Charge, and drops the buffer. Closing tags of the opening-hours and
		 * charge blocks commit the current Open or Charge to the record's list.
		 */
		@Override
		public void endElement(String uri, String localName, String qName)        
	        throws SAXException, NumberFormatException        
	    {
			// The buffered text is stored as it is; no trimming is done here.
			if(localName.equals(TAG_STATUS))
	    	{
	    		// ステータス
	    		inStatusTag = false;
	    		
	    		status = buffer.toString();
	    		buffer = null;
	    		return;
	    	}
			
			// Adds the finished record. The list is created here on first use, so getData stays
			// null until the first record closes.
			if(localName.equals(TAG_DATA))
	    	{
	    		// 地点データ
				inDataTag = false;
				
				if(data == null)
					data = new ArrayList<TaldevoParkingRecord>();
				data.add(parkingRecord);
				
				return;
	    	}
			
			if(localName.equals(TAG_OPENINF_T))
	    	{
	    		// 営業時間情報タグ
				inOpeninfTTag = false;
				
				// The Open list is created on first use, so a record with several openinf_t blocks
				// gets one entry per block in document order. For example, two blocks give a list
				// of size two.
				if(parkingRecord.getOpen_t() == null)
					parkingRecord.setOpen_t(new ArrayList<TaldevoParkingRecord.Open>());
				parkingRecord.getOpen_t().add(parkingRecord.getOpen());
				
				return;
	    	}
			
			if(localName.equals(TAG_CHARGEINF_T))
	    	{
	    		// 料金情報タグ
				inChargeinfTTag = false;
				
				// The charge list is likewise created on first use; each chargeinf_t block adds
				// the Charge built since its start.
				if(parkingRecord.getCharge_t() == null)
					parkingRecord.setCharge_t(new ArrayList<TaldevoParkingRecord.Charge>());
				parkingRecord.getCharge_t().add(parkingRecord.getCharge());
				
				return;
	    	}
			
			// Only clears the flag, because the values are already on the record. A second
			// typeliminf_t block overwrites the first one's values.
			if(localName.equals(TAG_TYPELIMINF_T))
	    	{
	    		// タイプ別適合情報
				inTypeliminfTTag = false;
				
				return;
	    	}
			
			if(localName.equals(TAG_SUP_ID))
	    	{
	    		// ＩＤ
				inSupIdTag = false;
				
				// The parse result is discarded; the call only checks that the text is an integer.
				// Text such as "12a", " 12" or an empty element throws NumberFormatException and
				// stops the parse, while "12" is stored as the string "12".
				Integer.parseInt(buffer.toString());
				parkingRecord.setSup_id(buffer.toString());
				buffer = null;
				
				return;
	    	}
			
			if(localName.equals(TAG_PNAME_KANJI))
	    	{
	    		// 駐車場名
				inPnameKanjiTag = false;
				
				// The parking name goes to the location object, not to a field of the record.
				parkingRecord.getLocation().setLocationName(buffer.toString());
				buffer = null;
				
				return;
	    	}
			
			if(localName.equals(TAG_PARK_NUM))
	    	{
	    		// 収容可能台数
				inParkNumTag = false;
				
				Integer.parseInt(buffer.toString());
				parkingRecord.setPark_num(buffer.toString());
				buffer = null;
				
				return;
	    	}
			
			if(localName.equals(TAG_BUSYNESS))
	    	{
	    		// 駐車場の混み具合情報
				inBusynessTag = false;
				
				Integer.parseInt(buffer.toString());
				parkingRecord.setBusyness(buffer.toString());
				buffer = null;
				
				return;
	    	}
			
			// busy_pst is stored without a numeric check.
			if(localName.equals(TAG_BUSY_PST))
	    	{
	    		// 駐車場の混み具合状況
				inBusyPstTag = false;
				
				parkingRecord.setBusy_pst(buffer.toString());
				buffer = null;
				
				return;
	    	}
			
			if(localName.equals(TAG_WAIT_TIME))
	    	{
	    		// 待ち時間
				inWaitTimeTag = false;
				
				Integer.parseInt(buffer.toString());
				parkingRecord.setWait_time(buffer.toString());
				buffer = null;
				
				return;
	    	}
			
			if(localName.equals(TAG_HANDI_VACANT_NUM))
	    	{
	    		// 予約可能台数
				inHandiVacantNumTag = false;
				
				Integer.parseInt(buffer.toString());
				parkingRecord.setHandi_vacant_num(buffer.toString());
				buffer = null;
				
				return;
	    	}
			
			// ********** 営業時間情報タグ **********
			if(inOpeninfTTag)
			{
				if(localName.equals(TAG_OPEN_TYPE))
		    	{
		    		// 営業タイプ
					inOpenTypeTag = false;
					
					// Opening-hours values are written to the record's current Open, the one
					// created at the latest openinf_t start.
					Integer.parseInt(buffer.toString());
					parkingRecord.getOpen().setType(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_OPEN_START_TIME))
		    	{
		    		// 開始時間
					inOpenStartTimeTag = false;
					
					Integer.parseInt(buffer.toString());
					parkingRecord.getOpen().setStart_time(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_OPEN_END_TIME))
		    	{
		    		// 終了時間
					inOpenEndTimeTag = false;
					
					Integer.parseInt(buffer.toString());
					parkingRecord.getOpen().setEnd_time(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_OPEN_OTHER))
		    	{
		    		// その他営業時間
					inOpenOtherTag = false;
					
					// Free text, stored without a check.
					parkingRecord.getOpen().setOther(buffer.toString());
					buffer = null;
					
					return;
		    	}
			}
			
			// ********** 料金情報タグ **********
			else if(inChargeinfTTag)
			{
				if(localName.equals(TAG_CHARGE_TYPE))
		    	{
		    		// 料金タイプ
					inChargeTypeTag = false;
					
					Integer.parseInt(buffer.toString());
					// Charge values go to the Charge created at the latest chargeinf_t start,
					// after the same integer check.
					parkingRecord.getCharge().setType(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_CHARGE_START_TIME))
		    	{
		    		// 料金開始時間
					inChargeStartTimeTag = false;
					
					Integer.parseInt(buffer.toString());
					parkingRecord.getCharge().setStart_time(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_CHARGE_END_TIME))
		    	{
		    		// 料金終了時間
					inChargeEndTimeTag = false;
					
					Integer.parseInt(buffer.toString());
					parkingRecord.getCharge().setEnd_time(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_CHARGE_HOUR_FEE))
		    	{
		    		// 時間料金
					inChargeHourFeeTag = false;
					
					Integer.parseInt(buffer.toString());
					parkingRecord.getCharge().setHour_fee(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_CHARGE_UNIT_TIME))
		    	{
		    		// 単位時間
					inChargeUnitTimeTag = false;
					
					Integer.parseInt(buffer.toString());
					parkingRecord.getCharge().setUnit_time(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_CHARGE_UNIT_TIME_FEE))
		    	{
		    		// 単位時間料金
					inChargeUnitTimeFeeTag = false;
					
					Integer.parseInt(buffer.toString());
					parkingRecord.getCharge().setUnit_time_fee(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_CHARGE_OTHER))
		    	{
		    		// その他料金
					inChargeOtherTag = false;
					
					parkingRecord.getCharge().setOther(buffer.toString());
					buffer = null;
					
					return;
		    	}
			}
			
			// ********** タイプ別適合情報 **********
			else if(inTypeliminfTTag)
			{
				if(localName.equals(TAG_TYPE_HEIGHT))
		    	{
		    		// 適合高さ
					inTypeHeightTag = false;
					
					Integer.parseInt(buffer.toString());
					// Vehicle-limit values are integer-checked like the others but saved as
					// strings on the record itself.
					parkingRecord.setType_height(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_TYPE_WIDTH))
		    	{
		    		// 適合巾
					inTypeWidthTag = false;
					
					Integer.parseInt(buffer.toString());
					parkingRecord.setType_width(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_TYPE_LENGTH))
		    	{
		    		// 適合長さ
					inTypeLengthTag = false;
					
					Integer.parseInt(buffer.toString());
					parkingRecord.setType_length(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_TYPE_WEIGHT))
		    	{
		    		// 適合重量
					inTypeWeightTag = false;
					
					Integer.parseInt(buffer.toString());
					parkingRecord.setType_weight(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_TYPE_NUMBER3))
		    	{
		    		// 適合ナンバー３ケタ
					inTypeNumber3Tag = false;
					
					Integer.parseInt(buffer.toString());
					parkingRecord.setType_number3(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_TYPE_RV))
		    	{
		    		// 適合RV
					inTypeRvTag = false;
					
					Integer.parseInt(buffer.toString());
					parkingRecord.setType_rv(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_TYPE_BOX1))
		    	{
		    		// 適合ボックス1ナンバー
					inTypeBox1Tag = false;
					
					Integer.parseInt(buffer.toString());
					parkingRecord.setType_box1(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_TYPE_IMPORT))
		    	{
		    		// 適合輸入車
					inTypeImportTag = false;
					
					Integer.parseInt(buffer.toString());
					parkingRecord.setType_import(buffer.toString());
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_TYPE_OTHER))
		    	{
		    		// 適合その他制限
					inTypeOtherTag = false;
					
					// Free text, stored without a check.
					parkingRecord.setType_other(buffer.toString());
					buffer = null;
					
					return;
		    	}
			}
			else
			{
				// These fields close only when no block flag is set, matching where startElement
				// opened them.
				if(localName.equals(TAG_LAT))
				{
					inLatTag = false;
					
					// Latitude and longitude are the only values stored as numbers.
					// Double.parseDouble accepts text such as "35.68" and throws on empty text.
					double latitude = Double.parseDouble(buffer.toString());
					parkingRecord.getLocation().setLocationLatitude(latitude);
					buffer = null;
					
					return;
				}
				
				if(localName.equals(TAG_LON))
				{
					inLonTag = false;
					
					double longitude = Double.parseDouble(buffer.toString());
					parkingRecord.getLocation().setLocationLongitude(longitude);
					buffer = null;
					
					return;
				}
				
				if(localName.equals(TAG_DISTANCE))
				{
					inDistanceTag = false;
					
					// Distance is checked as a decimal, not an integer, so "1.5" passes and is
					// stored as "1.5".
					Double.parseDouble(buffer.toString());
					parkingRecord.setDistance(buffer.toString());
					buffer = null;
					
					return;
				}
				
				if(localName.equals(TAG_BEARING))
				{
					inBearingTag = false;
					
					// bearing is stored as it is, without a check.
					parkingRecord.setBearing(buffer.toString());
					buffer = null;
					
					return;
				}
				
				if(localName.equals(TAG_CURRENT_HOUR_FEE))
		    	{
		    		// 時間当駐車場料金
					inCurrentHourFeeTag = false;
					
					// Unlike the other numeric fields, a bad hour fee does not throw: checkNumber
					// turns "abc", "" or "1.5" into "0".
					parkingRecord.setCurrent_hour_fee(checkNumber(buffer.toString()));
					buffer = null;
					
					return;
		    	}
				
				if(localName.equals(TAG_INFORMATION_TIME))
		    	{
		    		// 更新日時
					inInformationTimeTag = false;
					
					parkingRecord.setInformation_time(buffer.toString());
					buffer = null;
					
					return;
		    	}
			}
		}
		
		/** 数値チェック **/
		private String checkNumber(String stNum){
			// Returns the input unchanged when Integer.parseInt accepts it, otherwise "0". A null
			// input also gives "0", because parseInt throws NumberFormatException for null.
			String returnNum;

			try {
				// 数値に変換してみて、エラーの場合は０とみなす
				Integer.parseInt(stNum);
				returnNum = stNum;
			} catch (NumberFormatException e) {
				returnNum = "0";
			}

			return returnNum;
		}

		/**
		 * Only delegates to BaseApiSax; status, data and parkingRecord are not reset here.
		 */
		@Override
		public void startDocument() throws SAXException {
			super.startDocument();
		}
}
