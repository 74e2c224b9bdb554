/*
 * Reads a spot-registration response with SAX into a single point bean plus status and error code
 * strings. startDocument resets all three. startElement opens an inherited buffer for each known
 * text tag, and endElement copies the text into the point bean or a string field and then drops
 * the buffer. Every point field goes onto the same bean, so if the response repeats a field the
 * last value wins. Read getData and the getters after parsing.
 */
package jp.ne.taldevo.framework.sax;

import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class TaldevoMySpotRegisterSax extends BaseApiSax {
	protected static final String TAG_STATUS = "status";
	protected static final String TAG_POINT_NAME = "point_name";
	protected static final String TAG_POINT_NUM = "point_num";
	protected static final String TAG_ADDRS = "addrs";
	protected static final String TAG_PHONE = "phone";
	protected static final String TAG_LAT = "lat";
	protected static final String TAG_LON = "lon";
	protected static final String TAG_CAT_ID = "cat_id";
	protected static final String TAG_SYNCFLG = "sync_flg";
	protected static final String TAG_ERROR_CODE = "error_code";
	private String status;
	private String errorCode;
	/**
	 * Null until startDocument runs, so getData returns null before any parse.
	 */
	private TaldevoMySpotPoint data = null;

	public TaldevoMySpotPoint getData() {
		return this.data;
	}
	@Override
    public void startDocument() throws SAXException {
    	this.data = new TaldevoMySpotPoint();
    	// Cleared so a reused instance does not report the previous document's values; both stay
    	// null when their tags are absent.
    	this.status = null;
    	this.errorCode = null;
    }
    /**
	 * 開始タグを読み込んだ時
	 * @param uri			名前空間
	 * @param localName		タグ名
	 * @param qName			完全修飾名
	 * @param attributes	属性
	 */
	@Override
	public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
		if (localName.equals(TAG_STATUS)) {
			this.buffer = new StringBuffer();
		} else if (localName.equals(TAG_POINT_NUM)) {
			this.buffer = new StringBuffer();
		} else if (localName.equals(TAG_POINT_NAME)) {
			this.buffer = new StringBuffer();
		} else if (localName.equals(TAG_LAT)) {
			this.buffer = new StringBuffer();
		} else if (localName.equals(TAG_LON)) {
			this.buffer = new StringBuffer();
		} else if (localName.equals(TAG_ADDRS)) {
			this.buffer = new StringBuffer();
		} else if (localName.equals(TAG_PHONE)) {
			this.buffer = new StringBuffer();
		} else if(localName.equals(TAG_SYNCFLG)) {
			this.buffer = new StringBuffer();
		} else if(localName.equals(TAG_CAT_ID)){
			this.buffer = new StringBuffer();
		} else if(localName.equals(TAG_ERROR_CODE)) {
			this.buffer = new StringBuffer();
		}
	}
	/**
	 * 終了タグを読み込んだ時
	 * @param uri			名前空間
	 * @param localName		タグ名
	 * @param qName			完全修飾名
	 */
	@Override
	public void endElement(String uri, String localName, String qName) throws SAXException {
		if (localName.equals(TAG_STATUS)) {
			this.status = this.buffer.toString();
			this.buffer = null;
		}else if (localName.equals(TAG_POINT_NUM)) {
			this.data.setPoint_num(this.buffer.toString());
			this.buffer = null;
		} else if (localName.equals(TAG_POINT_NAME)) {
			this.data.setPoint_name(this.buffer.toString());
			this.buffer = null;
		} else if (localName.equals(TAG_LAT)) {
			this.data.setLat(this.buffer.toString());
			this.buffer = null;
		} else if (localName.equals(TAG_LON)) {
			this.data.setLon(this.buffer.toString());
			this.buffer = null;
		} else if (localName.equals(TAG_ADDRS)) {
			this.data.setAddrs(this.buffer.toString());
			this.buffer = null;
		} else if (localName.equals(TAG_PHONE)) {
			this.data.setPhone(this.buffer.toString());
			this.buffer = null;
		} else if (localName.equals(TAG_SYNCFLG)) {
			this.data.setSyncFlg(this.buffer.toString());
			this.buffer = null;
		}else if(localName.equals(TAG_CAT_ID)){
			// cat_id goes straight onto the point bean; this response builds no category beans.
			this.data.setCat_id(this.buffer.toString());
			this.buffer = null;
		}else if(localName.equals(TAG_ERROR_CODE)){
			this.errorCode = this.buffer.toString();
			this.buffer = null;
		}
	}
	public String getStatus() {
		return status;
	}
	public String getErrorCode() {
		return errorCode;
	}

}
