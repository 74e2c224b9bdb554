/*
 * Builds the POST body for a My Spot edit as an XML document and attaches it to the HTTP request
 * produced by the base class. getRequest picks the text encoding from the charset field.
 * makeXmlParam then writes the input element: datum, unit and charset, one point element per entry
 * of editPoints, and finally ins_upd_cd. tagSetting emits each leaf element and skips null values.
 * The serializer field is replaced on every makeXmlParam call and is shared only with tagSetting
 * during that call.
 */
package jp.ne.taldevo.framework.api;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlSerializer;

/**
 * My Spot編集リクエストクラス<br>
 * 
 */
public class MySpotEditRequest extends CertificationHttpRequest{

	/** ｵﾌﾞｼﾞｪｸﾄ:Xmlシリアライザ*/
	private XmlSerializer serializer;
	/** 測地系 */
	private String datum;
	/** 距離単位 */
	private String unit;
	/** 文字セット */
	private String charset;
	/** 編集するMy Spot */
	private ArrayList<TaldevoMySpotPoint> editPoints;
	/** 追加・変更コード */
	private String insUpdCd;
	
	/** 項目名定数:入力項目 */
	private static String KEY_INPUT = "input";
	/** 項目名定数:測地系 */
	private static String KEY_DATUM = "datum";
	/** 項目名定数:距離単位 */
	private static String KEY_UNIT = "unit";
	/** 項目名定数:追加・変更コード */
	private static String KEY_INS_UPD_CD = "ins_upd_cd";
	/** 項目名定数:文字セットバージョン */
	private static String KEY_CHARSET = "charset";
	/** 項目名定数:ポイント一覧 */
	private static String KEY_POINTS = "points";
	/** 項目名定数:ポイント */
	private static String KEY_POINT = "point";
	/** 項目名定数:ポイント番号 */
	private static String KEY_POINT_NUM = "point_num";
	/** 項目名定数:ポイント名称 */
	private static String KEY_POINT_NAME = "point_name";
	/** 項目名定数:緯度 */
	private static String KEY_LAT = "lat";
	/** 項目名定数:経度 */
	private static String KEY_LON = "lon";
	/** 項目名定数:住所名 */
	private static String KEY_ADDRS = "addrs";
	/** 項目名定数:電話番号 */
	private static String KEY_PHONE = "phone";
	/** 項目名定数:同期フラグ */
	private static String KEY_SYNC_FLG = "sync_flg";
	/** 項目名定数:カテゴリID */
	private static String KEY_CAT_ID = "cat_id";
	/** 文字コード:EUC_JP */
	private static String ENCODE_TYPE_EUC_JP = "EUC-JP";
	/** 文字コード:UTF8 */
	private static String ENCODE_TYPE_UTF8 = "UTF-8";
	/** 定数:TEXT */
	private static int TYPE_TEXT = 1;
	/** 定数:CDSECT */
	private static int TYPE_CDSECT = 2;
	
	/**
	 * My Spot編集リクエストを取得します。<br>
	 * 
	 * @return My Spot編集リクエスト
	 */
	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		//xmlに変換
		HttpUriRequest request = super.getRequest();
		// Only POST gets an XML body; for any other method type the base request is returned
		// without one.
		if(methodType == MethodType.POST){
			try{
				String encoding = ENCODE_TYPE_UTF8;
				// A charset of "1" selects EUC-JP; every other value, including null, keeps UTF-8.
				// The same name goes into both the XML declaration and the StringEntity, so the
				// declared encoding matches the bytes sent.
				if("1".equals(charset)){
					encoding = ENCODE_TYPE_EUC_JP;
				}
				String xml = makeXmlParam(encoding);
				// makeXmlParam returns null when serialization fails, in which case the request
				// goes out with no entity rather than a partial document.
				if(xml != null){
					((HttpPost) request).setEntity(new StringEntity(xml,encoding));
				}
			}catch(UnsupportedEncodingException e){
				// An unsupported encoding is logged and the request is still returned, without a
				// body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return request;
	}
	
	/**
	 * リクエストのXMLパラメータを生成します。<br>
	 * 
	 * @param docInfo xmlエンコーディング
	 * @return リクエストのXMLパラメータ
	 */
	private String makeXmlParam(String docInfo){
		
		// A new serializer per call keeps output from an earlier request out of this one;
		// tagSetting reads this field, so it must be assigned before any tagSetting call.
		serializer = Xml.newSerializer();
		
		StringWriter writer = new StringWriter();
		try{
			serializer.setOutput(writer);
			// The encoding name goes into the XML declaration, and true marks the document
			// standalone.
			serializer.startDocument(docInfo, true);	
			serializer.startTag("", KEY_INPUT);
			
			// These top-level leaves come before the points list; a null datum, unit or charset is
			// simply omitted.
			tagSetting(KEY_DATUM, datum, TYPE_TEXT);
			tagSetting(KEY_UNIT, unit, TYPE_TEXT);
			tagSetting(KEY_CHARSET, charset, TYPE_TEXT);
			serializer.startTag("", KEY_POINTS);				
			// An empty list still yields an empty points element; editPoints must be set before
			// getRequest is called in POST mode.
			for(int i = 0; i < editPoints.size(); i++){
				serializer.startTag("", KEY_POINT);
				tagSetting(KEY_POINT_NUM, editPoints.get(i).getPoint_num(), TYPE_TEXT);
				// Point name and address are written as CDATA so markup characters in free text
				// pass through unescaped, while the other fields are written as escaped text.
				tagSetting(KEY_POINT_NAME, editPoints.get(i).getPoint_name(), TYPE_CDSECT);
				tagSetting(KEY_LAT, editPoints.get(i).getLat(), TYPE_TEXT);
				tagSetting(KEY_LON, editPoints.get(i).getLon(), TYPE_TEXT);
				tagSetting(KEY_ADDRS, editPoints.get(i).getAddrs(), TYPE_CDSECT);
				tagSetting(KEY_PHONE, editPoints.get(i).getPhone(), TYPE_TEXT);
				// Unlike the other fields, sync_flg is also dropped when it is the empty string:
				// "" gives no sync_flg element, whereas an empty phone gives an empty phone
				// element.
				if(null != editPoints.get(i).getSyncFlg() && editPoints.get(i).getSyncFlg().length() > 0){
					tagSetting(KEY_SYNC_FLG, editPoints.get(i).getSyncFlg(), TYPE_TEXT);
				}
				tagSetting(KEY_CAT_ID, editPoints.get(i).getCat_id(), TYPE_TEXT);
				serializer.endTag("", KEY_POINT);
			}
			serializer.endTag("", KEY_POINTS);
			
			// ins_upd_cd comes after the closing points tag, as the last child of input.
			tagSetting(KEY_INS_UPD_CD, insUpdCd, TYPE_TEXT);
			serializer.endTag("", KEY_INPUT);
			serializer.endDocument();
			// The writer holds the full document only after endDocument has closed open tags and
			// flushed the serializer.
			return writer.toString();
		}catch(IllegalArgumentException e){
			LogO.t(LogO.exceptionToString(e));
			
		}catch(IllegalStateException e){
			LogO.t(LogO.exceptionToString(e));
			
		}catch(IOException e){
			LogO.t(LogO.exceptionToString(e));
			
		}
		// Reached only after one of the caught exceptions has been logged; getRequest treats null
		// as "no body".
		return null;
	}
	
	/**
	 * 値がnullでなければタグを出力します。<br>
	 * 
	 * @param key タグ名
	 * @param value 値
	 * @param type 出力形式(TEXT/CDSECT)
	 */
	private void tagSetting(String key, String value, int type) throws IllegalArgumentException, IllegalStateException, IOException{
		// Null means "not set": no element is written at all. An empty string, by contrast,
		// produces an empty element.
		if(null == value){
			return;
		}
		serializer.startTag("", key);
		// A type other than TYPE_TEXT or TYPE_CDSECT writes an empty element with no content.
		if(type == TYPE_TEXT){
			serializer.text(value);
		}else if(type == TYPE_CDSECT){
			serializer.cdsect(value);
		}
		serializer.endTag("", key);
	}
	
	/**
	 * 測地系を取得します。<br>
	 * 
	 * @return 測地系ID
	 */
	public String getDatum() {
		return datum;
	}

	/**
	 * 測地系を設定します。<br>
	 * 
	 * @param datum 測地系ID
	 */
	public void setDatum(String datum) {
		this.datum = datum;
	}

	/**
	 * 距離単位を取得します。<br>
	 * 
	 * @return 距離単位
	 */
	public String getUnit() {
		return unit;
	}
	
	/**
	 * 距離単位を設定します。<br>
	 * 
	 * @param unit 距離単位
	 */
	public void setUnit(String unit) {
		this.unit = unit;
	}

	/**
	 * 文字セットを取得します。<br>
	 * 
	 * @return 文字セット
	 */
	public String getCharset() {
		return charset;
	}
	
	/**
	 * 文字セットを設定します。<br>
	 * 
	 * @param charset 文字セット
	 */
	public void setCharset(String charset) {
		this.charset = charset;
	}

	/**
	 * 編集するMy Spotを取得します。<br>
	 * 
	 * @return 編集するMy Spot
	 */
	public ArrayList<TaldevoMySpotPoint> getEditPoints() {
		return editPoints;
	}

	/**
	 * 編集するMy Spotを設定します。<br>
	 * 
	 * @param editPoints 編集するMy Spot
	 */
	public void setEditPoints(ArrayList<TaldevoMySpotPoint> editPoints) {
		this.editPoints = editPoints;
	}

	/**
	 * 追加・変更コードを取得します。<br>
	 * 
	 * @return 追加・変更コード
	 */
	public String getInsUpdCd() {
		return insUpdCd;
	}

	/**
	 * 追加・変更コードを設定します。<br>
	 * 
	 * @param insUpdCd 追加・変更コード
	 */
	public void setInsUpdCd(String insUpdCd) {
		this.insUpdCd = insUpdCd;
	}
}
