/*
 * Builds the HTTP request for the my-dealer upload. getRequest clears the headers, takes the
 * request built by CertificationHttpRequest and, for POST, attaches an XML body. makeXmlParam
 * writes that body with an XmlSerializer kept in a field that tagSetting also uses, so tagSetting
 * works only while makeXmlParam has the document open. The charset code and dealer data come from
 * the constructor and are read only when the body is built.
 */
package jp.ne.taldevo.framework.api;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import jp.ne.taldevo.framework.bean.TaldevoMyDealerData;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlSerializer;

/**
 * マイディーラーUpdaterAPIリクエストクラス
 *
 */
public class TaldevoMyDealerUploaderRequest extends CertificationHttpRequest {

	/** TaldevoMyDealer種別 Tag:input */
	private static String KEY_INPUT = "input";
	/** TaldevoMyDealer種別 Tag:charset */
	private static String KEY_CHARSET = "charset";
	/** TaldevoMyDealer種別 Tag:tanto_name */
	private static String KEY_TANTO_NAME = "tanto_name";
	/** TaldevoMyDealer種別 Tag:tanto_tel */
	private static String KEY_TANTO_TEL = "tanto_tel";
	/** TaldevoMyDealer種別 Tag:memo */
	private static String KEY_MEMO = "memo";
	/** TaldevoMyDealer種別 Tag:after_service */
	private static String KEY_AFTER_SERVICE = "after_service";
	/** TaldevoMyDealer種別 Tag:service */
	private static String KEY_SERVICE = "service";
	/** TaldevoMyDealer種別 Tag:memo_kbn */
	private static String KEY_MEMO_KBN = "memo_kbn";
	/** TaldevoMyDealer種別 Tag:memo_name */
	private static String KEY_MEMO_NAME = "memo_name";
	/** TaldevoMyDealer種別 Tag:remind_date */
	private static String KEY_REMIND_DATE = "remind_date";
	/** TaldevoMyDealer種別 Tag:ins_upd_cd */
	private static String KEY_INS_UPD_CD = "ins_upd_cd";

	/** TaldevoMyDealer種別  形式:文章 */
	private static int TYPE_TEXT = 1;
	/** TaldevoMyDealer種別  形式:CDATAセクション */
	private static int TYPE_CDSECT = 2;

	/** CharsetType */
	private String charset;

	/** TaldevoMyDealer種別 情報 */
	private TaldevoMyDealerData myDealerInfo;

	/** ${@link XmlSerializer}クラス */
	private XmlSerializer serializer;

	/**
	 * TaldevoMyDealerUploaderRequest　コンストラクタ
	 * 文字コードとマイディーラーの情報を元にリクエストを立てる
	 *
	 * @param charset 文字コードタイプ
	 * @param myDealerData ${@link TaldevoMyDealerData}
	 */
	public TaldevoMyDealerUploaderRequest(String charset, TaldevoMyDealerData myDealerData){
		this.charset = charset;
		this.myDealerInfo = myDealerData;
	}

	/**
	 * URLとHttpMethodTypeをもとにHttpUrlRequestを取得する<br>
	 *
	 * requestのヘッダ情報を全て削除<br>
	 * URL,Metod設定<br>
	 * POSTの場合はXMLをセット<br>
	 *
	 * @return HttpUriRequest ${@link HttpUriRequest}クラス
	 */
	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		HttpUriRequest request = super.getRequest();
		// The body is attached only for POST; any other method type returns the base request
		// without XML. If makeXmlParam fails it returns null, and the request is still returned,
		// just without a body.
		if(methodType == CertificationHttpRequest.MethodType.POST){
			try {
				// エンコードを指定してXMLをセットする
				String xmlData = makeXmlParam();
				// StringEntity encodes with UTF-8, the same encoding named in the XML declaration
				// that startDocument writes.
				if (xmlData != null) {
					((HttpPost)request).setEntity(new StringEntity(xmlData, "UTF-8"));
				}
			} catch (UnsupportedEncodingException e) {
				// An UnsupportedEncodingException from StringEntity is only logged, and the
				// request is returned without its body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return request;
	}

	/**
	 * PostのXMLを作成し文字列として返す
	 *
	 * @return String XMLUTF-8型
	 */
	private String makeXmlParam(){
		// XMLのセット
		// XmlSerializerの取得
		serializer = Xml.newSerializer();
		// A new serializer and writer are made on each call. Calling getRequest twice builds the
		// body twice from the current field values.
		StringWriter writer = new StringWriter();
		try {
			serializer.setOutput(writer);
			// Writes the XML declaration with encoding UTF-8 and standalone set to true; the root
			// element is input.
			serializer.startDocument("UTF-8", true);
			serializer.startTag("", KEY_INPUT);
			// Element order in the body is charset, tanto_name, tanto_tel, memo, after_service,
			// ins_upd_cd. tagSetting omits any element whose value is null, so a null memo leaves
			// no memo element at all.
			tagSetting(KEY_CHARSET, charset, TYPE_TEXT);
			// myDealerInfo must be non-null here. NullPointerException is not among the exceptions
			// caught below, so it would propagate out of makeXmlParam and getRequest.
			tagSetting(KEY_TANTO_NAME, myDealerInfo.getTantoName(), TYPE_CDSECT);
			tagSetting(KEY_TANTO_TEL, myDealerInfo.getTantoTel(), TYPE_TEXT);
			tagSetting(KEY_MEMO, myDealerInfo.getMemo(), TYPE_CDSECT);
			// KEY_AFTER_SERVICEの開始
			if (!(myDealerInfo.getAfterService() == null || myDealerInfo.getAfterService().size() == 0)) {
				// after_service is written only when the list is non-null and non-empty, so an
				// empty list gives the same body as a missing one.
				serializer.startTag("", KEY_AFTER_SERVICE);
				for(int i = 0; i < myDealerInfo.getAfterService().size(); i ++) {
					serializer.startTag("", KEY_SERVICE);
					tagSetting(KEY_MEMO_KBN, myDealerInfo.getAfterService().get(i).getMemoKbn(), TYPE_TEXT);
					tagSetting(KEY_MEMO_NAME , myDealerInfo.getAfterService().get(i).getMemoName(), TYPE_CDSECT);
					// Each remind date is reformatted to yyyy-MM-dd by
					// Utility.formatDateStringToFormat. When that gives null, an empty string is
					// used, so every service element still carries a remind_date element (empty in
					// that case), while null memo_kbn or memo_name elements are dropped.
					String remindDate = Utility.formatDateStringToFormat(myDealerInfo.getAfterService().get(i).getRemindDate(), "yyyy-MM-dd");
					if (remindDate == null) remindDate = "";
					tagSetting(KEY_REMIND_DATE , remindDate, TYPE_TEXT);
					serializer.endTag("", KEY_SERVICE);
				}
				// KEY_AFTER_SERVICEの終了
				serializer.endTag("", KEY_AFTER_SERVICE);
			}
			// KEY_INS_UPD_CDの開始
			tagSetting(KEY_INS_UPD_CD, Constants.APPL_CODE, TYPE_TEXT);
			// ins_upd_cd, taken from Constants.APPL_CODE, is the last child of input. endDocument
			// then closes and flushes the output into the StringWriter before toString reads it.
			serializer.endTag("", KEY_INPUT);

			serializer.endDocument();
			return writer.toString();
		} catch (IllegalArgumentException e) {
			// Serializer failures are logged, and the method falls through to return null, which
			// getRequest treats as no body.
			LogO.t(LogO.exceptionToString(e));
		} catch (IllegalStateException e) {
			LogO.t(LogO.exceptionToString(e));
		} catch (IOException e) {
			LogO.t(LogO.exceptionToString(e));
		}
		return null;
	}

	/**
	 * XmlSerializerに（Tag、Value、形式）をセット
	 *
	 * @param tag KEY値
	 * @param value セットされるデータ
	 * @param type TYPE_TEXT or TYPE_CDSECT
	 */
	private void tagSetting(String tag, String value, int type)
			throws IllegalArgumentException, IllegalStateException,
			IOException {
		// A null value writes nothing, not even an empty element; this is how optional fields are
		// left out of the XML.
		if (value == null) return;
		serializer.startTag("", tag);
		// TYPE_TEXT goes through text(), which escapes markup characters such as < and &.
		// TYPE_CDSECT wraps the value unescaped in a CDATA section. Any other type writes an empty
		// element with only start and end tags.
		if (type == TYPE_TEXT) {
			serializer.text(value);
		} else if (type == TYPE_CDSECT) {
			serializer.cdsect(value);
		}
		serializer.endTag("", tag);
	}

}
