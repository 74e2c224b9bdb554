/*
 * Builds the request for registering a my-spot category, sending the charset, category name and
 * registration code as an XML body when the method is POST. getRequest takes the base request from
 * the superclass and, only for POST, asks makeXmlParam for the body. makeXmlParam opens an input
 * element on a new serializer and calls tagSetting once per value. The serializer field is shared
 * by the two, so tagSetting only works while makeXmlParam is running.
 */
package jp.ne.taldevo.framework.api;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.local.Constants;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlSerializer;

public class MySpotCategoryRegisterRequest extends CertificationHttpRequest {

	private String charset;
	private String cat_name;
	private String insUpdCd;
	
	private static String KEY_INPUT = "input";
	private static String KEY_CHARSET = "charset";
	private static String KEY_CAT_NAME = "cat_name";
	private static String KEY_INS_UPD_CD = "ins_upd_cd";

	/**
	 * TYPE_TEXT writes the value as escaped text, while TYPE_CDSECT writes it as a CDATA section
	 * with its characters unchanged.
	 */
	private static int TYPE_TEXT = 1;
	private static int TYPE_CDSECT = 2;

	private XmlSerializer serializer;
	
	/**
	 * コンストラクター
	 */
	public MySpotCategoryRegisterRequest(String charset,String catName,
									String insUpdCd){
		String applCode = Constants.APPL_CODE;
		
		this.charset = charset;
		this.cat_name = catName;
		this.insUpdCd = insUpdCd;
	}
	
	@Override
	public HttpUriRequest getRequest() {
		HttpUriRequest request = super.getRequest();

		// POSTの場合、XMLをセットする.
		if (methodType == MethodType.POST) {
			try {
				// XMLを作成して、ENTITYに設定.
				String xmlParam = makeXmlParam();
				// A null result means serialization failed; the request is then returned with no
				// body rather than with a broken one.
				if (xmlParam != null) {
					((HttpPost) request).setEntity(new StringEntity(xmlParam,
									"UTF-8"));
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}

		return request;
		}

	

	/**
	 * 指定されたINPUT情報からXMLドキュメントを作成.
	 * 
	 * @return
	 */
	private String makeXmlParam() {

		// A new serializer and writer are created on every call, so calling getRequest again
		// starts a new document instead of writing after a finished one.
		this.serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();

		try {
			serializer.setOutput(writer);

			// The declared encoding matches the UTF-8 used for the StringEntity in getRequest; the
			// second argument marks the document as standalone.
			serializer.startDocument("UTF-8", true);

			// INPUT開始
			serializer.startTag("", KEY_INPUT);

			// CHARSET
			tagSetting(KEY_CHARSET, charset, TYPE_TEXT);

			// CAT_NAME
			tagSetting(KEY_CAT_NAME, cat_name, TYPE_CDSECT);

			//InsUpdCd
			tagSetting(KEY_INS_UPD_CD, insUpdCd, TYPE_TEXT);

			// INPUT終了
			serializer.endTag("", KEY_INPUT);

			serializer.endDocument();

			return writer.toString();
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (IllegalStateException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// This is reached only after one of the caught exceptions has been printed.
		return null;

	}

	/**
	 * XMLタグを設定する
	 * 
	 * @param tagname
	 * @param value
	 * @throws IOException 
	 * @throws IllegalStateException 
	 * @throws IllegalArgumentException 
	 */
	private void tagSetting(String tagname, String value, int type)
			throws IllegalArgumentException, IllegalStateException, IOException {

		// 値がnullの時は無視する
		if (value == null) {
			return;
		}

		// タグ開始
		serializer.startTag("", tagname);

		// A type other than TYPE_TEXT or TYPE_CDSECT still writes the start and end tags, giving
		// an empty element.
		if (type == TYPE_TEXT) {
			serializer.text(value);
		} else if (type == TYPE_CDSECT) {
			serializer.cdsect(value);
		}

		// タグ終了
		serializer.endTag("", tagname);
	}

}
