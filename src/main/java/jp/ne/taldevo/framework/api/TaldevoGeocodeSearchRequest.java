/*
 * Carries the four geocode search parameters as strings and, when the method type is POST,
 * serializes them into a small UTF-8 XML document that becomes the request body. getRequest lets
 * the base class build the HTTP request and then attaches the body produced by makeXmlParam. The
 * document has a single input root holding keyword, datum, unit and charset in that order.
 */
package jp.ne.taldevo.framework.api;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlSerializer;

/**
 * 住所検索機能のRequestクラス
 */
public class TaldevoGeocodeSearchRequest extends CertificationHttpRequest {

	private String keyword;		// 住所/緯度経度文字列（必須）
	private String datum;		// 取得データフォーマット（日本測地系OR WGS84）（任意）
	private String unit;		// 緯度/経度の単位（DMS OR 10進法（度）表記）（任意）
	private String charset;		// 文字コード（EUC-JP OR UTF-8）（任意）

	/**
	 * 住所検索機能Requestコンストラクタ
	 * @param keyword	住所/緯度経度文字列（必須）
	 * @param datum		取得データフォーマット（日本測地系OR WGS84）（任意）
	 * @param unit		緯度/経度の単位（DMS OR 10進法（度）表記）（任意）
	 * @param charset	文字コード（EUC-JP OR UTF-8）（任意）
	 */
	public TaldevoGeocodeSearchRequest(String keyword, String datum, String unit,String charset) {

		// Values are stored as given; TaldevoGeocodeSearch passes the enum codes, such as "2" for
		// WGS84.
		this.keyword = keyword;
		this.datum = datum;
		this.unit = unit;
		this.charset = charset;
	}

	@Override
	public HttpUriRequest getRequest() {

		// The base class creates the request object, and the cast to HttpPost below relies on it
		// being an HttpPost whenever methodType is POST.
		HttpUriRequest httpUriRequest = super.getRequest();

	    if (methodType == CertificationHttpRequest.MethodType.POST) {

	    	String xml = makeXmlParam();
	    	// The body is declared as UTF-8 to match the XML declaration, independent of the
	    	// charset parameter, which is only sent as element text.
	    	try {
				((HttpPost) httpUriRequest).setEntity(new StringEntity(xml, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// UTF-8エラー
				e.printStackTrace();
			}
	    }

	    return httpUriRequest;
	}

	// 送信用のXML生成
	private String makeXmlParam(){

		// Each call creates a new serializer and writer, so repeated getRequest calls build the
		// document again from scratch.
		final XmlSerializer s = Xml.newSerializer();
		final StringWriter writer = new StringWriter();

		try {
			s.setOutput(writer);
			// Writes an XML declaration with encoding UTF-8 and standalone set to yes.
			s.startDocument("UTF-8", true);

			// input
			s.startTag("", "input");

			// keyword
			s.startTag("", "keyword");
			// text escapes markup characters, so an address containing & or < still produces
			// well-formed XML.
			s.text(keyword);
			s.endTag("", "keyword");
			// datum
			s.startTag("", "datum");
			s.text(datum);
			s.endTag("", "datum");
			// unit
			s.startTag("", "unit");
			s.text(unit);
			s.endTag("", "unit");
			// charset
			s.startTag("", "charset");
			s.text(charset);
			s.endTag("", "charset");

			// input
			s.endTag("", "input");

			s.endDocument();

	        return writer.toString();

	    } catch (IllegalArgumentException e) {
	        // XMLシリアライザエラー
	        e.printStackTrace();
	    } catch (IllegalStateException e) {
	        // XMLシリアライザエラー
	        e.printStackTrace();
	    } catch (IOException e) {
	        // XMLシリアライザエラー
	        e.printStackTrace();
	    }

		// Returned only when serialization throws one of the caught exceptions.
		return null;
	}

}
