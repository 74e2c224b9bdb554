/*
 * Builds a request whose body, for POST, is an XML document with a home latitude, longitude and a
 * registration code. Callers set the three values with the setters, then call getRequest. That
 * method clears the headers, lets the base class build the request and attaches makeXmlParam's
 * output as a UTF-8 entity. The values are read only at that moment, so setters called later do
 * not change a request already built.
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

/**
 * 自宅登録APIのリクエスト
 */
public class TaldevoUserInfoHomeRegRequest extends CertificationHttpRequest {

	private static String KEY_INPUT = "input";
	private static String KEY_USERINFO = "userinfo";
	private static String KEY_HOME = "home";
	private static String KEY_LAT = "lat";
	private static String KEY_LON = "lon";
	private static String KEY_INS_UPD_CD = "ins_upd_cd";

	/** 緯度 */
	private double latitude;
	/** 経度 */
	private double longitude;
	/** 登録・更新コード */
	private String insUpdCd;

	@Override
	public HttpUriRequest getRequest() {
		// The headers are cleared before the base request is built.
		removeAllHeader();

		HttpUriRequest request = super.getRequest();

		// Only a POST carries the XML body.
		if (methodType == MethodType.POST) {
			try {
				String value = makeXmlParam();
				((HttpPost) request).setEntity(new StringEntity(value, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// On this exception the request is returned without a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}

		return request;
	}

	/**
	 * Layout is input > userinfo > home > lat, lon, with ins_upd_cd under input, as in the other
	 * user info registrations. Returns null if the serializer throws.
	 */
	private String makeXmlParam() {

		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();

		try {
			serializer.setOutput(writer);
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", KEY_INPUT);
			{
				serializer.startTag("", KEY_USERINFO);
				serializer.startTag("", KEY_HOME);
				serializer.startTag("", KEY_LAT);
				// String.valueOf uses Java's double formatting: 35.6812 gives "35.6812", 139.0
				// gives "139.0" and 0.0001 gives "1.0E-4"; a coordinate never set is written as
				// "0.0".
				serializer.text(String.valueOf(latitude));
				serializer.endTag("", KEY_LAT);
				serializer.startTag("", KEY_LON);
				serializer.text(String.valueOf(longitude));
				serializer.endTag("", KEY_LON);
				serializer.endTag("", KEY_HOME);
				serializer.endTag("", KEY_USERINFO);
				serializer.startTag("", KEY_INS_UPD_CD);
				// insUpdCd has no default, so it is null unless setInsUpdCd was called first.
				serializer.text(insUpdCd);
				serializer.endTag("", KEY_INS_UPD_CD);
			}
			serializer.endTag("", KEY_INPUT);
			serializer.endDocument();

			// Returned only after endDocument has closed the tags and flushed into the writer.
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

	/**
	 * @param latitude 緯度
	 */
	public void setLatitude(double latitude) {
		// No range check is made; any double, NaN included, is serialized as it stands.
		this.latitude = latitude;
	}

	/**
	 * @param longitude 経度
	 */
	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	/**
	 * @param insUpdCd 登録・更新コード
	 */
	public void setInsUpdCd(String insUpdCd) {
		this.insUpdCd = insUpdCd;
	}

}
