/*
 * Parses a probe (FCD) traffic-jam response into one FcdJamMessageInfo. startDocument installs an
 * empty message list. Each data element then starts a new FcdJamMessage, which its child elements
 * fill as they end and which is appended when data ends. Its vlnk children become VICS links. The
 * date and time elements produce the info's creation timestamp, and code and message set the
 * result status and error text. Private helpers split the comma-separated coordinate and link
 * strings into integers.
 */
package jp.ne.taldevo.framework.sax;

import java.sql.Date;
import java.util.ArrayList;

import jp.ne.taldevo.framework.bean.FcdJamMessage;
import jp.ne.taldevo.framework.bean.FcdJamMessageInfo;
import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.bean.VICSLink;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * プローブ渋滞情報 解析クラス.
 */
public class TaldevoFcdJamMessageSax extends BaseApiSax {

	/** 【エレメント】データ */
	private static final String TAG_DATA = "data";
	/** 【エレメント】通信結果コード */
	private static final String TAG_CODE = "code";
	/** 【エレメント】通信結果メッセージ */
	private static final String TAG_MESSAGE = "message";

	/** 属性名 id */
	private static final String ATTR_NAME_ID = "id";
	/** 【エレメント】データ更新日：日付 */
	private static final String TAG_DATE = "date";
	/** 【エレメント】データ更新日：時刻 */
	private static final String TAG_TIME = "time";
	/** 【エレメント】ルート名 */
	private static final String TAG_ROAD_NAME = "road_name";
	/** 【エレメント】ＦＣＤ交通情報メッセージ */
	private static final String TAG_FCD_TXT = "fcd_txt";
	/** 【エレメント】始点緯度 */
	private static final String TAG_POINT_START_LAT = "point_start_lat";
	/** 【エレメント】始点経度 */
	private static final String TAG_POINT_START_LON = "point_start_lon";
	/** 【エレメント】終点緯度 */
	private static final String TAG_POINT_END_LAT = "point_end_lat";
	/** 【エレメント】終点経度 */
	private static final String TAG_POINT_END_LON = "point_end_lon";
	/** 【エレメント】ＦＣＤ タイムスタンプ */
	private static final String TAG_FCD_TIME_STAMP = "fcd_time_stamp";
	/** 【エレメント】ＦＣＤ 実測点数 */
	private static final String TAG_FCD_REAL_NUMBER = "fcd_real_number";
	/** 【エレメント】ＦＣＤ 区間種類 */
	private static final String TAG_FCD_LENG = "fcd_leng";
	/** 【エレメント】ＦＣＤ 情報種別 */
	private static final String TAG_FCD_TYPE = "fcd_type";
	/** 【エレメント】ＦＣＤ 実測旅行時間 */
	private static final String TAG_FCD_REAL_TIME = "fcd_real_time";
	/** 【エレメント】ＦＣＤ 実測交通情報 */
	private static final String TAG_FCD_REAL_TYPE = "fcd_real_type";
	/** 【エレメント】ＦＣＤ 推定旅行時間 */
	private static final String TAG_FCD_STATIC_TIME = "fcd_static_time";
	/** 【エレメント】ＦＣＤ */
	private static final String TAG_FCD_STATIC_TYPE = "fcd_static_type";
	/** 【エレメント】VICSリンクリスト */
	private static final String TAG_VLNK = "vlnk";

	/** 正常 */
	public static final String FcdJamMessageResultNormal = "0000";
	/** パラメータエラー */
	public static final String FcdJamMessageResultPrameterError = "1002";
	/** DBエラー */
	public static final String FcdJamMessageResultDbError = "1004";

	/**
	 * id attribute of the vlnk element being read; it is reset to 0 after each link is stored.
	 */
	private int vlinkId;

	/** dataタグの中にいるかチェックするフラグ */
	private boolean isInDataTag = false;

	/** vlinkタグの中にいるかチェックするフラグ */
	private boolean isInVLnkTag = false;

	/** 解析結果を格納するクラス */
	private FcdJamMessageInfo fcdJamMessageInfo = new FcdJamMessageInfo();
	/** 1つ分の渋滞情報クラス */
	private FcdJamMessage fcdJamMessage;
	/** dataタグのID */
	private int dataId;

	/** 戻り値 */
	private String resultStatus = FcdJamMessageResultNormal;
	/** 戻り値のメッセージ */
	private String errorMessage = "";

	/** 渋滞情報（詳細）情報の作成日付 */
	private String createDate = "";
	/** 渋滞情報（詳細）情報の作成時間 */
	private String createTime = "";

	/**
	 * 解析結果を返します。
	 * 
	 * @return FcdJamMessageInfo 解析結果を返します。
	 */
	public FcdJamMessageInfo getFcdJamMessageInfo() {
		return fcdJamMessageInfo;
	}

	/**
	 * 戻り値を返します。
	 * 
	 * @return String 戻り値を返します。
	 */
	public String getResultStatus() {
		return resultStatus;
	}

	/**
	 * 戻り値のメッセージ
	 * 
	 * @return String 戻り値のメッセージ
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * 解析開始
	 */
	@Override
	public void startDocument() throws SAXException {
		super.startDocument();
		// This must run before any data element, because the data end adds to this list. When the
		// handler is reused, the list is replaced, but resultStatus, errorMessage and the
		// date/time strings keep their earlier values.
		fcdJamMessageInfo.setFcdJamMessages(new ArrayList<FcdJamMessage>());
	}

	/**
	 * 解析開始.
	 */
	public void startElement(String namespaceURI, String localName, String qualifiedName, Attributes atts) throws SAXException {

		if (localName.equals(TAG_DATA)) {
			if (isInDataTag == false) {
				isInDataTag = true;
			}
			// The start and end coordinates are created up front so that the separate lat and lon
			// elements can each fill half of the same object.
			fcdJamMessage = new FcdJamMessage();
			fcdJamMessage.setStartLocation(new LocationCoordinate2D());
			fcdJamMessage.setEndLocation(new LocationCoordinate2D());
			// The id attribute is required. When it is missing, getValue gives null, and new
			// Integer(null) throws NumberFormatException.
			this.dataId = new Integer(atts.getValue(ATTR_NAME_ID));
		} else if (localName.equals(TAG_TIME)) {
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_DATE)) {
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_ROAD_NAME)) {
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_FCD_TXT)) {
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_POINT_START_LAT)) {
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_POINT_START_LON)) {
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_POINT_END_LAT)) {
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_POINT_END_LON)) {
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_FCD_TIME_STAMP)) {
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_FCD_REAL_NUMBER)) {
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_FCD_LENG)) {
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_FCD_TYPE)) {
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_FCD_REAL_TIME)) {
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_FCD_REAL_TYPE)) {
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_FCD_STATIC_TIME)) {
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_FCD_STATIC_TYPE)) {
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_VLNK)) {
			// The link list is created on the first vlnk of a data element. The flag is cleared
			// when data ends, so the next message gets its own list instead of a replacement for
			// every link.
			if (isInVLnkTag == false) {
				isInVLnkTag = true;
				fcdJamMessage.setVicsLinks(new ArrayList<VICSLink>());
			}
			this.vlinkId = new Integer(atts.getValue(ATTR_NAME_ID));
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_CODE)) {
			buffer = new StringBuffer();
		} else if (localName.equals(TAG_MESSAGE)) {
			buffer = new StringBuffer();
		}

	}

	/**
	 * 解析終了.
	 */
	public void endElement(String namespaceURI, String localName, String qualifiedName) throws SAXException {

		if (localName.equals(TAG_DATA)) {
			fcdJamMessage.setDataId(dataId);
			fcdJamMessageInfo.getFcdJamMessages().add(fcdJamMessage);
			// Resetting the id and both flags readies the handler for the next data element.
			this.dataId = 0;
			isInDataTag = false;
			isInVLnkTag = false;
		} else if (localName.equals(TAG_DATE)) {
			createDate = buffer.toString();
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_TIME)) {
			createTime = buffer.toString();
			// The timestamp is built only when time ends, from the createDate saved earlier, so
			// date must come before time.
			fcdJamMessageInfo.setCreateDate(toDate(createDate, createTime));
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_ROAD_NAME)) {
			fcdJamMessage.setRoadName(buffer.toString());
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_FCD_TXT)) {
			fcdJamMessage.setFcdMessage(buffer.toString());
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_POINT_START_LAT)) {
			setLocationToLatDegree(buffer.toString(), fcdJamMessage.getStartLocation());
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_POINT_START_LON)) {
			setLocationToLonDegree(buffer.toString(), fcdJamMessage.getStartLocation());
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_POINT_END_LAT)) {
			setLocationToLatDegree(buffer.toString(), fcdJamMessage.getEndLocation());
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_POINT_END_LON)) {
			setLocationToLonDegree(buffer.toString(), fcdJamMessage.getEndLocation());
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_FCD_TIME_STAMP)) {
			fcdJamMessage.setFcdTimeStamp(buffer.toString());
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_FCD_REAL_NUMBER)) {
			// This and the integer fields below throw NumberFormatException on blank or
			// non-numeric text.
			fcdJamMessage.setFcdRealNumber(new Integer(buffer.toString()));
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_FCD_TYPE)) {
			fcdJamMessage.setFcdType(new Integer(buffer.toString()));
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_FCD_REAL_TIME)) {
			fcdJamMessage.setFcdRealTripTime(new Integer(buffer.toString()));
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_FCD_REAL_TYPE)) {
			fcdJamMessage.setFcdRealType(new Integer(buffer.toString()));
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_FCD_STATIC_TIME)) {
			fcdJamMessage.setFcdStaticTripTime(new Integer(buffer.toString()));
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_FCD_STATIC_TYPE)) {
			fcdJamMessage.setFcdStaticType(new Integer(buffer.toString()));
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_VLNK)) {
			// Each vlnk becomes one VICSLink holding its four link numbers and its id attribute.
			VICSLink vlink = new VICSLink();
			setVICSLink(buffer.toString(), vlink);
			vlink.setDataId(vlinkId);
			fcdJamMessage.getVicsLinks().add(vlink);
			buffer = null; // バッファリング解放
			this.vlinkId = 0;
		} else if (localName.equals(TAG_CODE)) {
			// Replaces the default "0000"; callers compare the value with the public result
			// constants.
			resultStatus = buffer.toString();
			buffer = null; // バッファリング解放
		} else if (localName.equals(TAG_MESSAGE)) {
			errorMessage = buffer.toString();
			buffer = null; // バッファリング解放
		}
	}

	/**
	 * Takes text of the form degree,minute,second.fraction. For example, "35,40,12.345" gives
	 * degree 35, minute 40, second 12 and under-second 345, and "35,40,12.050" gives under-second
	 * 50. Text with fewer than three parts, or a second without a dot, throws
	 * ArrayIndexOutOfBoundsException.
	 */
	private void setLocationToLatDegree(String buffer, LocationCoordinate2D location) {
		// 0,0,0.000の形で送られてくるので、","で分割
		String[] values = buffer.split(",");

		// 0に度、1に分、2に秒、小数点がくる
		location.setLatitudeDegree(new Integer(values[0]));
		location.setLatitudeMinute(new Integer(values[1]));

		// split takes a regular expression, so the dot has to be escaped; an unescaped "." would
		// match every character.
		String[] secondValues = values[2].split("\\.");
		location.setLatitudeSecond(new Integer(secondValues[0]));
		location.setLatitudeUnderSecond(new Integer(secondValues[1]));
	}

	/**
	 * Same format and failure cases as the latitude helper, written to the longitude fields.
	 */
	private void setLocationToLonDegree(String buffer, LocationCoordinate2D location) {
		// 0,0,0.000の形で送られてくるので、","で分割
		String[] values = buffer.split(",");

		// 0に度、1に分、2に秒、小数点がくる
		location.setLongitudeDegree(new Integer(values[0]));
		location.setLongitudeMinute(new Integer(values[1]));

		String[] secondValues = values[2].split("\\.");
		location.setLongitudeSecond(new Integer(secondValues[0]));
		location.setLongitudeUnderSecond(new Integer(secondValues[1]));
	}

	/**
	 * Takes four comma-separated integers; "1,2,3,4" sets link numbers 1 to 4 in that order. Fewer
	 * than four parts throws ArrayIndexOutOfBoundsException.
	 */
	private void setVICSLink(String buffer, VICSLink vlink) {
		// 1,1,1,1の形で送られてくるので、","で分割
		String[] values = buffer.split(",");

		// 0～3にリンクのナンバーがくる
		vlink.setLinkNumber1(new Integer(values[0]));
		vlink.setLinkNumber2(new Integer(values[1]));
		vlink.setLinkNumber3(new Integer(values[2]));
		vlink.setLinkNumber4(new Integer(values[3]));
	}

	/**
	 * データ更新日（日付＋時刻） の文字列をDate型に変換します。 .
	 * 
	 * @param date
	 *            日付
	 * @param time
	 *            時刻
	 * @return Date 変換後のデータ
	 */
	private Date toDate(String date, String time) {
		// The date is read as yyyyMMdd digits and the time as HHmmss. For example, time "093015"
		// gives 9, 30 and 15. Shorter strings throw StringIndexOutOfBoundsException.
		int yyyy = new Integer(date.substring(0, 4)).intValue();
		int MM = new Integer(date.substring(4, 6)).intValue();
		int dd = new Integer(date.substring(6, 8)).intValue();
		int HH = new Integer(time.substring(0, 2)).intValue();
		int mm = new Integer(time.substring(2, 4)).intValue();
		int ss = new Integer(time.substring(4, 6)).intValue();

		// Date.UTC takes the year minus 1900 and a zero-based month, and returns milliseconds
		// since the epoch read as UTC; java.sql.Date wraps that value.
		return new Date(Date.UTC(yyyy - 1900, MM - 1, dd, HH, mm, ss));
	}
}
