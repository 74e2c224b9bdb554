/*
 * Builds the HTTP request that fetches my spots. getRequest picks GET or POST from the inherited
 * methodType and uriString and copies the inherited header list plus the identity headers. For
 * POST it also attaches an XML body from makeXmlParam. datum, unit and charset are fixed at
 * construction, while ownId can be set later and takes precedence for the X-Product-Own-Id header.
 * The inherited method type, URI and headers must be set before getRequest is called.
 */
package jp.ne.taldevo.framework.api;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.NameValuePair;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlSerializer;

public class TaldevoMySpotObtainerRequest extends CertificationHttpRequest {
	
	/** X-Product-Own-Id ヘッダーに設定するID */
	private String ownId = null;
	
	/**	<param> に指定する取得項目名 */
	private String[] parmNm = { "cat_id", "point_num", "point_name", "location", "addrs", "phone", "sync_flg" };
	
	/**	測地系指定 */
	private String datum = null;
	/** 単位指定 */
	private String unit = null;
	/** 文字コード指定 */
	private String charset = null; 
	
	public String getOwnId() {
		return ownId;
	}
	public void setOwnId(String ownId) {
		this.ownId = ownId;
	}
	
	public TaldevoMySpotObtainerRequest( String datum, String unit, String charset ) {
		super();
		this.datum = datum;
		this.unit = unit;
		this.charset = charset;
	}
	
	@Override
	public HttpUriRequest getRequest() {
		// Any method type other than GET produces an HttpPost, but a body is attached below only
		// when the type is exactly POST.
		HttpUriRequest req = null;
		// メソッドチェック
		if (methodType == MethodType.GET) {
			req = new HttpGet(uriString);
		} else {
			req = new HttpPost(uriString);
		}

		// ヘッダーセット
		if (headers != null) {
			// Every header in this block, including the app, session and owner ones, is added only
			// when the inherited header list is non-null; with a null list the request carries no
			// headers at all.
			for (NameValuePair np : headers) {
				req.addHeader(np.getName(), np.getValue());
			}
			if (appId != null) {
				req.addHeader("X-App-Id", appId);
			}
			if (userAgent != null) {
				req.addHeader("User-Agent", userAgent);
			}
			if( getSessionKey() != null ) {
				req.addHeader("X-Session-Key", getSessionKey() );
			}
			if (appVer != null) {
				req.addHeader("X-App-Version", appVer);
			}
			
			// Owner ID precedence is ownId, then the inherited productOwnId, else an empty value,
			// so this header is always present once the header list is non-null.
			if(ownId != null) {
				req.addHeader("X-Product-Own-Id", ownId);
			} 
			else if ( productOwnId != null ) {
				req.addHeader("X-Product-Own-Id", productOwnId);
			} else {
				req.addHeader("X-Product-Own-Id", "");
			}
		}

		// POSTであればXMLパラメータを付加
		if (methodType == MethodType.POST) {
			try {
				String xmlParam = null;
				xmlParam = makeXmlParam();

				((HttpPost) req).setEntity(new StringEntity(xmlParam,"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// The encoding failure is only printed, and the request is still returned, without
				// a body.
				e.printStackTrace();
			}
		}
		return req;
	}

	/**
	 * Produces <input> holding datum, unit and charset as text elements followed by <params>, with
	 * UTF-8 and standalone declared in the prolog; if the serializer throws, the stack trace is
	 * printed and null is returned.
	 */
	private String makeXmlParam() {
		XmlSerializer serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		try {
			serializer.setOutput(writer);
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", "input");
				serializer.startTag("", "datum");
				serializer.text(datum);
				serializer.endTag("", "datum");
				serializer.startTag("", "unit");
				serializer.text(unit);
				serializer.endTag("", "unit");
				serializer.startTag("", "charset");
				serializer.text(charset);
				serializer.endTag("", "charset");
				serializer.startTag("", "params");
				
				// Loop order follows parmNm, so reordering that array reorders the <param>
				// elements.
				for ( int i = 0; i < parmNm.length; i ++ ) {
					serializer.startTag("", "param");
					serializer.text(parmNm[i] );
					serializer.endTag("", "param");
				}
				serializer.endTag("", "params");
			serializer.endTag("", "input");
			serializer.endDocument();
			return writer.toString();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return null;
	}

}
