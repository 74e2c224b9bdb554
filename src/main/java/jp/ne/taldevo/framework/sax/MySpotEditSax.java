/*
 * Parses the XML reply of a my-spot register or edit request into a list of point beans, keeping
 * the reply's status and error code in separate fields instead of a bean. startElement opens a
 * fresh buffer for each handled tag, and a point tag also starts a new point object. endElement
 * writes the text into that point or into status or errorCode, and a finished point is appended at
 * once. This class adds no endDocument step, so getData, getStatus and getErrorCode can be read as
 * soon as parsing returns.
 */
package jp.ne.taldevo.framework.sax;

import java.util.ArrayList;

import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * マイスポット登録・編集API用SAXハンドラー
 */
public class MySpotEditSax extends BaseApiSax {

	/** ステータス tag*/
	protected static final String TAG_STATUS = "status";
	/** ポイント tag*/
	protected static final String TAG_POINT = "point";
	/** ポイント番号 tag*/
	protected static final String TAG_POINT_NUM = "point_num";
	/** ポイント名 tag*/
	protected static final String TAG_POINT_NAME = "point_name";
	/** 緯度 tag*/
	protected static final String TAG_LAT = "lat";
	/** 経度 tag*/
	protected static final String TAG_LON = "lon";
	/** 住所 tag*/
	protected static final String TAG_ADDRS = "addrs";
	/** 電話番号 tag*/
	protected static final String TAG_PHONE = "phone";
	/** カテゴリID tag*/
	protected static final String TAG_CAT_ID = "cat_id";
	/** エラーコード tag*/
	protected static final String TAG_ERROR_CODE = "error_code";
	/** 同期フラグ */
    protected static final String TAG_SYNCFLG = "sync_flg";
	
	/** データ*/
	private ArrayList<TaldevoMySpotPoint> data = null;
	/** ポイント*/
	private TaldevoMySpotPoint point;
	
	/** ステータス*/
	private String status;
	/** エラーコード*/
	private String errorCode;
	
	/**
	 * constructor
	 */
	public MySpotEditSax() {
		super();
	}
	
	/**
	 * @return data
	 */
	public ArrayList<TaldevoMySpotPoint> getData() {
		// Returns the list itself, in document order; null before the first startDocument.
		return data;
	}
	
//**************************************************************************************************
	// ContentHandler
//**************************************************************************************************
	
	/**
	 * @see org.xml.sax.helpers.DefaultHandler#startDocument()
	 */
	@Override
	public void startDocument() throws SAXException {
		// The point list, status and errorCode are reset for each document.
		data = new ArrayList<TaldevoMySpotPoint>();
		status = null;
		errorCode = null;
	}
	
	/**
	 * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
	 */
	@Override
	public void startElement(String uri, String localName, String name, Attributes attributes) throws SAXException {

		if (localName.equals(TAG_STATUS)) {
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_POINT)) {
			// A new point per point element; the child end tags below write into it, so they must
			// come inside a point that has already started.
			point = new TaldevoMySpotPoint();
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_POINT_NUM)) {
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_POINT_NAME)) {
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_LAT)) {
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_LON)) {
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_ADDRS)) {
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_PHONE)) {
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_SYNCFLG)) {
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_CAT_ID)) {
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_ERROR_CODE)) {
			buffer = new StringBuffer();
		}
	}

	/**
	 * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
	 */
	@Override
	public void endElement(String uri, String localName, String name) throws SAXException {

		// status and error_code are held apart from the points; if either tag is absent, its
		// getter returns null, since startDocument cleared it.
		if (localName.equals(TAG_STATUS)) {
			status = buffer.toString();
			buffer = null;

		} else if (localName.equals(TAG_POINT)) {
			// The point is added as soon as its end tag arrives, so the list gains one entry per
			// point element, duplicates included.
			data.add(point);
			buffer = new StringBuffer();

		} else if (localName.equals(TAG_POINT_NUM)) {
			// Every point field, lat and lon included, is stored as the raw element text with no
			// conversion.
			point.setPoint_num(buffer.toString());
			buffer = null;

		} else if (localName.equals(TAG_POINT_NAME)) {
			point.setPoint_name(buffer.toString());
			buffer = null;

		} else if (localName.equals(TAG_LAT)) {
			point.setLat(buffer.toString());
			buffer = null;

		} else if (localName.equals(TAG_LON)) {
			point.setLon(buffer.toString());
			buffer = null;

		} else if (localName.equals(TAG_ADDRS)) {
			point.setAddrs(buffer.toString());
			buffer = null;

		} else if (localName.equals(TAG_PHONE)) {
			point.setPhone(buffer.toString());
			buffer = null;

		} else if (localName.equals(TAG_SYNCFLG)) {
			// sync_flg is read like the other point fields, so it too must sit inside a point
			// element.
			point.setSyncFlg(buffer.toString());
			buffer = null;

		} else if (localName.equals(TAG_CAT_ID)) {
			point.setCat_id(buffer.toString());
			buffer = null;

		} else if (localName.equals(TAG_ERROR_CODE)) {
			errorCode = buffer.toString();
			buffer = null;
		}
	}
	
	/**
	 * ステータスの取得
	 */
	public String getStatus() {
		// Text of the last status tag in the most recent document, or null if it had none.
		return status;
	}
	
	/**
	 * エラーコードの取得
	 */
	public String getErrorCode(){
		// Text of the last error_code tag in the most recent document, or null if it had none.
		return errorCode;
	}
}
