/*
 * Builds the request for the dealer download call. getRequest takes the base request from
 * CertificationHttpRequest and, for a POST, attaches an XML body that makeXmlParam builds from the
 * datum, unit and charset fields. Those setters have to be called before getRequest for their
 * values to be sent.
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
 * マイディーラー取得APIのリクエスト
 */
public class TaldevoMyDealerDownloaderRequest extends CertificationHttpRequest {

	/**
	 * Element names of the body: input is the root, and datum, unit and charset are its children.
	 */
	private static String KEY_INPUT = "input";
	private static String KEY_DATUM = "datum";
	private static String KEY_UNIT = "unit";
	private static String KEY_CHARSET = "charset";

	/** 測地系指定 */
	private String datum;
	/** 単位指定 */
	private String unit;
	/** 文字コード指定 */
	private String charset;

	@Override
	public HttpUriRequest getRequest() {
		// The headers are cleared before the base request is built.
		removeAllHeader();

		// The cast to HttpPost below relies on the base class returning an HttpPost whenever
		// methodType is POST.
		HttpUriRequest request = super.getRequest();

		// Only a POST carries the XML body.
		if (methodType == MethodType.POST) {
			try {
				String value = makeXmlParam();
				((HttpPost) request).setEntity(new StringEntity(value, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// Only the StringEntity charset failure is caught; it is logged as a warning and
				// the request is returned without a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}

		return request;
	}

	/**
	 * Writes a UTF-8 standalone document: <input> with <datum>, <unit>, <charset>. Returns null if the serializer throws.
	 */
	private String makeXmlParam() {

		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();

		try {
			serializer.setOutput(writer);
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", KEY_INPUT);
			{
				// Children are written in a fixed order, datum then unit then charset; the text of
				// each is escaped by the serializer.
				serializer.startTag("", KEY_DATUM);
				serializer.text(datum);
				serializer.endTag("", KEY_DATUM);
				serializer.startTag("", KEY_UNIT);
				serializer.text(unit);
				serializer.endTag("", KEY_UNIT);
				// With datum A, unit B and charset UTF-8, the body after the XML declaration is
				// <input><datum>A</datum><unit>B</unit><charset>UTF-8</charset></input>.
				serializer.startTag("", KEY_CHARSET);
				serializer.text(charset);
				serializer.endTag("", KEY_CHARSET);
			}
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

	/**
	 * @param datum 測地系指定
	 */
	public void setDatum(String datum) {
		// The value is only stored; it is read when getRequest builds the body.
		this.datum = datum;
	}

	/**
	 * @param unit 単位指定
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * @param charset 文字コード指定
	 */
	public void setCharset(String charset) {
		this.charset = charset;
	}

}
