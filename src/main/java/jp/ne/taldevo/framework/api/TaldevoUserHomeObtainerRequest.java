/*
 * Builds a request whose body, for POST, is a small XML document carrying the datum and unit
 * strings given to the constructor. getRequest clears the headers, lets the base class build the
 * request, then attaches the document from makeXmlParam as a UTF-8 entity; other methods get no
 * body.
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
 * ユーザー情報（自宅）取得APIのリクエスト
 */
public class TaldevoUserHomeObtainerRequest extends CertificationHttpRequest {

	private static String KEY_INPUT = "input";
	private static String KEY_DATUM = "datum";
	private static String KEY_UNIT = "unit";

	/** 測地系指定 */
	private String datum;
	/** 単位指定 */
	private String unit;

	/**
	 * コンストラクタ
	 *
	 * @param datum 測地系指定
	 * @param unit 単位指定
	 */
	public TaldevoUserHomeObtainerRequest(String datum, String unit) {
		// The values are stored as given and are only read when getRequest serializes them, so
		// nothing is checked here.
		super();
		this.datum = datum;
		this.unit = unit;
	}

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
				// On this exception the request is still returned, just without a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}

		return request;
	}

	/**
	 * Writes a UTF-8 standalone document: <input> with <datum>, <unit>. Returns null if the serializer throws.
	 */
	private String makeXmlParam() {

		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();

		try {
			serializer.setOutput(writer);
			// The true argument marks the document as standalone in its XML declaration.
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", KEY_INPUT);
			{
				serializer.startTag("", KEY_DATUM);
				// Example: datum "2" and unit "2" give
				// <input><datum>2</datum><unit>2</unit></input> after the declaration.
				serializer.text(datum);
				serializer.endTag("", KEY_DATUM);
				serializer.startTag("", KEY_UNIT);
				serializer.text(unit);
				serializer.endTag("", KEY_UNIT);
			}
			serializer.endTag("", KEY_INPUT);
			serializer.endDocument();

			// Read only after endDocument, which closes any open tags and flushes the output into
			// the writer.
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

}
