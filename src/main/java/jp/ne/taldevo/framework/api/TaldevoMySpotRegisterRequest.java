/*
 * Builds the POST request that registers a my spot. The manager fills the fields through setters.
 * getRequest clears the inherited header list, takes the base request from
 * CertificationHttpRequest.getRequest and, for POST, attaches an XML body from makeXmlParam. The
 * charset field chooses both the XML declaration and the entity encoding, so the declared and
 * actual encodings agree. sync_flg and cat_id are optional elements; every other field is always
 * written.
 */
package jp.ne.taldevo.framework.api;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlSerializer;

public class TaldevoMySpotRegisterRequest  extends CertificationHttpRequest {

	/** 測地系指定 */
	private String datum;
	/** 単位指定 */
	private String unit;
	/** 文字コード指定 1:EUC-JP、それ以外:UTF-8 */
	private String charset;
	/** スポット名 */
	private String pointName;
	/** 緯度 */
	private String lat;
	/** 経度 */
	private String lon;
	/** 住所 */
	private String addrs;
	/** 電話 */
	private String phone;
	/**
	 * Written as sync_flg only when it is non-null and non-empty.
	 */
	private String syncFlg;
	/** カテゴリID 非必須 */ 
	private String cat_id;
	/** アイコン */ 
	private String cicon1;
	/** 登録・更新コード */
	private String insUpdCd;
	
	
	// タグ候補
	private static String KEY_INPUT = "input";
	/**
	 * Element names of the request body; makeXmlParam writes them under input in a fixed order.
	 */
	private static String KEY_DATUM = "datum";
	private static String KEY_UNIT = "unit";
	private static String KEY_CHARSET = "charset";
	private static String KEY_POINT_NAME = "point_name";
	private static String KEY_LAT = "lat";
	private static String KEY_LON = "lon";
	private static String KEY_ADDRS = "addrs";
	private static String KEY_PHONE = "phone";
	private static String KEY_SYNC_FLG = "sync_flg";
	private static String KEY_CICON1 = "cicon1";
	private static String KEY_CAT_ID = "cat_id";
	private static String KEY_INS_UPD_CD = "ins_upd_cd";

	// POST時のエンコード
	private static String ENCODE_TYPE_UTF8 = "UTF-8";
	/**
	 * Java charset names passed both to startDocument and to StringEntity.
	 */
	private static String ENCODE_TYPE_EUC_JP = "EUC-JP";
	
	@Override
	public HttpUriRequest getRequest() {
		// The header list is emptied before super.getRequest runs, so the base builder starts from
		// an empty list.
		HttpUriRequest request = null;
		// ヘッダーを初期化
		removeAllHeader();
	
		
		// 共通のヘッダーセットを呼び出す
		request = super.getRequest();
		// POSTであればXMLパラメータを付加
		if (methodType == MethodType.POST) {
			try {
				String xmlParam = null;
				String encodeType = ENCODE_TYPE_UTF8;
				// Example: charset "1" selects EUC-JP; "0", null or any other value keeps UTF-8.
				if( "1".equals(charset) ) {
					encodeType = ENCODE_TYPE_EUC_JP;
				}
				xmlParam = makeXmlParam( encodeType );

				// A null body means serialization failed; the request is then returned without an
				// entity.
				if( xmlParam != null ) {
					((HttpPost) request).setEntity(new StringEntity(xmlParam,encodeType));
				}
			} catch (UnsupportedEncodingException e) {
				// The encoding failure is only logged, and the request is still returned, without
				// a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return request;
	}
	
	/**
	 * Writes the registration fields as child elements of <input>, declaring encodeType and
	 * standalone in the prolog; if the serializer throws, it logs and returns null.
	 */
	private String makeXmlParam( String encodeType ) {
		XmlSerializer serializer = Xml.newSerializer();
	    StringWriter writer = new StringWriter();
	    try {
	        serializer.setOutput(writer);
	        serializer.startDocument(encodeType, true);
	        serializer.startTag("", KEY_INPUT);
	        	serializer.startTag("", KEY_DATUM);
	        	serializer.text(datum);
	        	serializer.endTag("", KEY_DATUM);
	        	serializer.startTag("", KEY_UNIT);
	        	serializer.text(unit);
	        	serializer.endTag("", KEY_UNIT);
	        	serializer.startTag("", KEY_CHARSET);
	        	serializer.text(charset);
	        	serializer.endTag("", KEY_CHARSET);
	        	serializer.startTag("", KEY_POINT_NAME);
	        	// Spot name and address are written as CDATA sections rather than escaped text, so
	        	// characters such as & or < in them are not escaped.
	        	serializer.cdsect(pointName);
	        	serializer.endTag("", KEY_POINT_NAME);
	        	serializer.startTag("", KEY_LAT);
	        	serializer.text(lat);
	        	serializer.endTag("", KEY_LAT);
	        	serializer.startTag("", KEY_LON);
	        	serializer.text(lon);
	        	serializer.endTag("", KEY_LON);
	        	serializer.startTag("", KEY_ADDRS);
	        	serializer.cdsect(addrs);
	        	serializer.endTag("", KEY_ADDRS);
	        	serializer.startTag("", KEY_PHONE);
	        	serializer.text(phone);
	        	serializer.endTag("", KEY_PHONE);
	        	// The sync_flg element is left out entirely when the flag is null or empty, rather
	        	// than sent blank.
	        	if( syncFlg != null && syncFlg.length() > 0 ) {
	        		serializer.startTag("", KEY_SYNC_FLG);
	        		serializer.text(syncFlg);
	        		serializer.endTag("", KEY_SYNC_FLG);
	        	}
	        	// The same rule applies to cat_id, which the field comment marks as not required.
	        	if( cat_id != null && cat_id.length() > 0 ) {
	        		serializer.startTag("", KEY_CAT_ID);
	        		serializer.text(cat_id);
	        		serializer.endTag("", KEY_CAT_ID);
	        	}
	        	// cicon1 and ins_upd_cd have no such check and are always written.
	        	serializer.startTag("", KEY_CICON1);
	        	serializer.text(cicon1);
	        	serializer.endTag("", KEY_CICON1);
	        	serializer.startTag("", KEY_INS_UPD_CD);
	        	serializer.text(insUpdCd);
	        	serializer.endTag("", KEY_INS_UPD_CD);
	        serializer.endTag("", KEY_INPUT);
	        serializer.endDocument();
	        return writer.toString();
	    } catch (IllegalArgumentException e) {
	    	LogO.t(LogO.exceptionToString(e));
	    } catch (IllegalStateException e) {
	    	LogO.t(LogO.exceptionToString(e));
	    } catch (IOException e) {
	    	LogO.t(LogO.exceptionToString(e));
	    }
	    return null;
	}

	
	// =========================
	// プロパティ
	// =========================
	public String getDatum() {
		return datum;
	}
	public void setDatum(String datum) {
		this.datum = datum;
	}
	public String getUnit() {
		return unit;
	}
	public void setUnit(String unit) {
		this.unit = unit;
	}
	public String getCharset() {
		return charset;
	}
	public void setCharset(String charset) {
		this.charset = charset;
	}
	public String getPointName() {
		return pointName;
	}
	public void setPointName(String pointName) {
		this.pointName = pointName;
	}
	public String getLat() {
		return lat;
	}
	public void setLat(String lat) {
		this.lat = lat;
	}
	public String getLon() {
		return lon;
	}
	public void setLon(String lon) {
		this.lon = lon;
	}
	public String getAddrs() {
		return addrs;
	}
	public void setAddrs(String addrs) {
		this.addrs = addrs;
	}
	public String getPhone() {
		return phone;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public String getCicon1() {
		return cicon1;
	}
	public void setCicon1(String cicon1) {
		this.cicon1 = cicon1;
	}
	public String getInsUpdCd() {
		return insUpdCd;
	}
	public void setInsUpdCd(String insUpdCd) {
		this.insUpdCd = insUpdCd;
	}
	/**
	 * @param syncFlg the syncFlg to set
	 */
	public void setSyncFlg(String syncFlg) {
		this.syncFlg = syncFlg;
	}
	/**
	 * @return the syncFlg
	 */
	public String getSyncFlg() {
		return syncFlg;
	}
	/**
	 * @param cat_id the cat_id to set
	 */
	public void setCat_id(String cat_id) {
		this.cat_id = cat_id;
	}
	/**
	 * @return the cat_id
	 */
	public String getCat_id() {
		return cat_id;
	}
	
}
