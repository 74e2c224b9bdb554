/*
 * Builds the HTTP request for car-schedule registration. getRequest clears the headers and takes
 * the request the base class builds. For POST only, it attaches an XML body from makeXmlParam,
 * encoded as UTF-8. The body has an input root holding a schedule element (remind_kbn, remind_date
 * and an optional cost) followed by ins_upd_cd; the setters supply each value as text.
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

public class TaldevoMyCarScheduleUploaderRequest extends
		CertificationHttpRequest {
	
	private String ins_upd_cd;

	private String remind_kbn;
	private String remind_date;
	private String cost;

	@Override
	public HttpUriRequest getRequest() {
		
		removeAllHeader();

		HttpUriRequest request = super.getRequest();

		// Non-POST method types are returned without a body.
		if (methodType == MethodType.POST) {
			try {
				String xmlParam = makeXmlParam();

				// The cast to HttpPost relies on the base request being an HttpPost whenever
				// methodType is POST.
				StringEntity stringEntity = new StringEntity(xmlParam, "UTF-8");
				((HttpPost) request).setEntity(stringEntity);

			} catch (UnsupportedEncodingException e) {
				// An encoding failure is only logged; the request is still returned, without the
				// XML body.
				LogO.w(this, LogO.exceptionToString(e));
			}

		}

		return request;
	}

	private String makeXmlParam() {
		XmlSerializer xml = Xml.newSerializer();
		StringWriter writer = new StringWriter();

		String namespace = "";

		try {
			xml.setOutput(writer); // 出力先をセット

			// Declares UTF-8 and standalone, matching the UTF-8 used for the entity in getRequest.
			xml.startDocument("UTF-8", true); // xmlヘッダ作成

			xml.startTag(namespace, "input");
			xml.startTag(namespace, "schedule");
			xml.startTag(namespace, "remind_kbn");
			xml.text(remind_kbn);
			xml.endTag(namespace, "remind_kbn");
			xml.startTag(namespace, "remind_date");
			xml.text(remind_date);
			xml.endTag(namespace, "remind_date");

			// A null cost omits the cost element; remind_kbn and remind_date are always written.
			if (cost != null) {
				xml.startTag(namespace, "cost");
				xml.text(cost);
				xml.endTag(namespace, "cost");
			}
			xml.endTag(namespace, "schedule");
			xml.startTag(namespace, "ins_upd_cd");
			xml.text(ins_upd_cd);
			xml.endTag(namespace, "ins_upd_cd");
			xml.endTag(namespace, "input");

			xml.endDocument();
			

			return writer.toString();

		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Reached only when the serializer throws; callers then get null instead of XML.
		return null;
	}

	public String getRemind_kbn() {
		return remind_kbn;
	}

	public void setRemind_kbn(String remind_kbn) {
		this.remind_kbn = remind_kbn;
	}

	public String getRemind_date() {
		return remind_date;
	}

	public void setRemind_date(String remind_date) {
		this.remind_date = remind_date;
	}

	public String getCost() {
		return cost;
	}

	public void setCost(String cost) {
		this.cost = cost;
	}

	public String getIns_upd_cd() {
		return this.ins_upd_cd;
	}

	public void setIns_upd_cd(String ins_upd_cd) {
		this.ins_upd_cd = ins_upd_cd;
	}
}
