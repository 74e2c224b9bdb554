/*
 * Builds the clip registration request. getRequest clears the headers and takes the base request
 * from the superclass. For POST only, it attaches a multipart body with three parts: a fixed TYPE
 * part "00", a GEO part holding datum, and a DATA part named "param.xml" that makeXmlParam fills
 * from the string fields. The setters must be called before getRequest, because the body is built
 * from the field values at that moment. Fields start as empty strings, so an unset value is sent
 * as an empty element rather than left out.
 */
package jp.ne.taldevo.framework.api;

import android.util.Xml;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.CustomMultipartEntity;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.xmlpull.v1.XmlSerializer;

/**
 * @brief    クリッピング登録API
 */

public class TaldevoClipRegisterRequest extends CertificationHttpRequest {
	
	/**
	 * The same encoding name is used for the XML declaration and for turning the XML into bytes,
	 * so the declared encoding matches the bytes sent.
	 */
	private static String ENCODE_TYPE_UTF8 = "UTF-8";
	private static String CONTENT_TYPE_XML = "text/xml";
	
	private static String KEY_TYPE = "TYPE";
	/**
	 * KEY_XML is the multipart part name "DATA", while KEY_DATA is the XML root element "Data";
	 * the two differ only in case and must not be swapped.
	 */
	private static String KEY_XML = "DATA";
	private static String KEY_GEO = "GEO";
	private static String KEY_DATA = "Data";
	private static String KEY_INFO = "Info";
	private static String KEY_NAME = "Name";
	private static String KEY_NB = "Nb";
	private static String KEY_RT = "Rt";
	private static String KEY_LAT = "Lat";
	private static String KEY_LON = "Lon";
	private static String KEY_ZIP = "Zip";
	private static String KEY_ADDRS = "Address";
	private static String KEY_TEL = "Tel";
	private static String KEY_NOTE = "Note";
	private static String KEY_NOTE2 = "Note2";
	private static String KEY_URL = "Url";
	private static String KEY_CUPON_URL = "Cupon_url";
	private static String KEY_IMG_URL = "Img_url";
	
	/**
	 * Sent as the GEO multipart part, not inside the XML document.
	 */
	private String datum = "";
	private String pointName = "";
	private String pointNameKana = "";
	private String lat = "";
	private String lon = "";
	private String zipCode = "";
	private String addrs = "";
	private String tel = "";
	private String note = "";
	private String note2 = "";
	private String pageUrl = "";
	private String cuponUrl = "";
	private String imageUrl = "";
	
    @Override
    public HttpUriRequest getRequest() {
    	// Headers are cleared before super.getRequest() builds the base request.
    	removeAllHeader();
    	
    	CustomMultipartEntity reqEntity = new CustomMultipartEntity();
    	
    	HttpUriRequest request = super.getRequest();
    	// For other method types the base request is returned with no entity; the cast to HttpPost
    	// below relies on the base class returning an HttpPost for POST.
    	if(methodType == MethodType.POST) {
    		
    		//リクエストパラメータを設定する
    		reqEntity.addPart(KEY_TYPE, "00");
    		reqEntity.addPart(KEY_GEO, datum);
    		
    		try {
				String xmlParam = makeXmlParam(ENCODE_TYPE_UTF8);
				// A null result means serialization failed, so the DATA part is omitted while TYPE
				// and GEO are still sent.
				if (xmlParam != null) {
					reqEntity.addPart(KEY_XML, "param.xml", new ByteArrayInputStream(xmlParam.getBytes(ENCODE_TYPE_UTF8)), CONTENT_TYPE_XML);
				}
			} catch (UnsupportedEncodingException e) {
				// When the encoding is rejected, the failure is only logged and the entity without
				// the DATA part is still set.
				LogO.w(this, LogO.exceptionToString(e));
			}
    		
    		((HttpPost)request).setEntity(reqEntity);
    	}
    	
    	return request;
    }
    
    /**
     * Writes a fixed tree, Data > Info(id="1") > Name(Nb, Rt), Lat, Lon, Zip, Address, Tel, Note,
     * Note2, Url, Cupon_url, Img_url, in that order, into a StringWriter. It returns the whole
     * document as a string, or null if the serializer throws.
     */
    private String makeXmlParam(String encoder) {
    	XmlSerializer xml = Xml.newSerializer();
    	StringWriter writer = new StringWriter();
    	try {
			xml.setOutput(writer);
			// The declaration carries the given encoding and standalone="yes".
			xml.startDocument(encoder, true);

			xml.startTag("", KEY_DATA);
			xml.startTag("", KEY_INFO);
			// The id is always "1": each request carries exactly one Info element.
			xml.attribute("", "id", "1");
			
			xml.startTag("", KEY_NAME);
			xml.startTag("", KEY_NB);
			xml.text(pointName);
			xml.endTag("", KEY_NB);
			xml.startTag("", KEY_RT);
			xml.text(pointNameKana);
			xml.endTag("", KEY_RT);			
			xml.endTag("", KEY_NAME);
			
			xml.startTag("", KEY_LAT);
			xml.text(lat);
			xml.endTag("", KEY_LAT);
			xml.startTag("", KEY_LON);
			xml.text(lon);
			xml.endTag("", KEY_LON);
			xml.startTag("", KEY_ZIP);
			xml.text(zipCode);
			xml.endTag("", KEY_ZIP);
			xml.startTag("", KEY_ADDRS);
			xml.text(addrs);
			xml.endTag("", KEY_ADDRS);
			xml.startTag("", KEY_TEL);
			xml.text(tel);
			xml.endTag("", KEY_TEL);
			xml.startTag("", KEY_NOTE);
			xml.text(note);
			xml.endTag("", KEY_NOTE);
			xml.startTag("", KEY_NOTE2);
			xml.text(note2);
			xml.endTag("", KEY_NOTE2);
			xml.startTag("", KEY_URL);
			xml.text(pageUrl);
			xml.endTag("", KEY_URL);
			
			xml.startTag("", KEY_CUPON_URL);
			xml.text(cuponUrl);
			xml.endTag("", KEY_CUPON_URL);
			
			xml.startTag("", KEY_IMG_URL);
			xml.text(imageUrl);
			xml.endTag("", KEY_IMG_URL);

			xml.endTag("", KEY_INFO);
			xml.endTag("", KEY_DATA);
			
			// endDocument completes the output before the writer's text is read.
			xml.endDocument();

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
    
	
    public String getDatum() {
		return datum;
	}
	public void setDatum(String datum) {
		this.datum = datum;
	}	
	public String getPointName() {
		return pointName;
	}
	public void setPointName(String pointName) {
		this.pointName = pointName;
	}

	public String getPointNameKana() {
		return pointNameKana;
	}
	public void setPointNameKana(String pointNameKana) {
		this.pointNameKana = pointNameKana;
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

	public String getZipCode() {
		return zipCode;
	}
	public void setZipCode(String zipCode) {
		this.zipCode = zipCode;
	}

	public String getAddrs() {
		return addrs;
	}
	public void setAddrs(String addrs) {
		this.addrs = addrs;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	public String getNote() {
		return note;
	}
	public void setNote(String note) {
		this.note = note;
	}
	public String getNote2() {
		return note2;
	}
	public void setNote2(String note2) {
		this.note2 = note2;
	}
	
	public String getPageUrl() {
		return pageUrl;
	}
	public void setPageUrl(String pageUrl) {
		this.pageUrl = pageUrl;
	}
	
	
	public String getCuponUrl() {
		return cuponUrl;
	}
	public void setCuponUrl(String cuponUrl) {
		this.cuponUrl = cuponUrl;
	}
	
	public String getImageUrl() {
		return imageUrl;
	}
	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}
}
