/*
 * Builds the POST request for deleting my spots. Its XML body has an input element containing a
 * points element with one point element per ID, each holding a point_num, followed by ins_upd_cd.
 * getRequest calls makeXmlParam only for POST. makeXmlParam writes through the serializer field,
 * which tagSetting also uses, so tagSetting runs only inside makeXmlParam.
 */
package jp.ne.taldevo.framework.api;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlSerializer;

/**
 * マイスポット削除リクエスト
 *
 */
public class MySpotDeleteRequest extends CertificationHttpRequest {
	//削除するマイスポットのIDの配列
	private ArrayList<String> point_num;
	private String insUpdCd;
	
	private static String KEY_INPUT = "input";
	private static String KEY_POINTS = "points";
	private static String KEY_POINT = "point";
	private static String KEY_POINT_NUM = "point_num";
	private static String KEY_INS_UPD_CD = "ins_upd_cd";
	
	private static int TYPE_TEXT = 1;
	private static int TYPE_CDSECT = 2;
	
	private XmlSerializer serializer;
	
	/**
	 * コンストラクター
	 */
	public MySpotDeleteRequest(ArrayList<String> points,
								String insUpdCd) {
		// The list is kept by reference, so changes the caller makes before getRequest appear in
		// the XML.
		this.point_num = points;
		this.insUpdCd = insUpdCd;
	}
	
	@Override
	public HttpUriRequest getRequest() {
		HttpUriRequest request = super.getRequest();
		
		//POSTの場合、XMLをセットする.
		if(methodType == MethodType.POST){
			try {
				// XMLを作成して、ENTITYに設定.
				String xmlParam = makeXmlParam();
				((HttpPost) request).setEntity(new StringEntity(xmlParam, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
		return request;
	}
	
	/**
	 * 指定されたINPUT情報からXMLドキュメントを作成.
	 * @return
	 */
	private String makeXmlParam(){
		
		this.serializer = Xml.newSerializer();
		StringWriter writer = new StringWriter();
		
		try {
			serializer.setOutput(writer);
			
			// The declared UTF-8 encoding matches the charset given to StringEntity.
			serializer.startDocument("UTF-8", true);
			
			// INPUT開始
			serializer.startTag("", KEY_INPUT);
			
			//POINTSタグ
			serializer.startTag("", KEY_POINTS);
			
            // The list must not be null; a null list throws NullPointerException, which none of
            // the catches handle. With IDs "12" and "34" the loop writes two point elements,
            // holding point_num 12 and 34. An empty list gives an empty points element, and a null
            // entry gives an empty point element because tagSetting skips null values.
            for(int i=0;i<point_num.size();i++){
				//POINTタグ
				serializer.startTag("", KEY_POINT);
				//POINT_NUM 削除するマイスポットID
				tagSetting(KEY_POINT_NUM,point_num.get(i),TYPE_TEXT);
					
			    //ENDPOINTタグ
			    serializer.endTag("", KEY_POINT);
            }
            
            //ENDPOINTSタグ
            serializer.endTag("", KEY_POINTS);
            
            // INS_UPD_CD 登録処理コード
			tagSetting(KEY_INS_UPD_CD, insUpdCd,TYPE_TEXT);
			
			
			//INPUT終了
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

		// Returned only after a caught serializer exception has been printed.
		return null;
		
	}
	
	/**
	 * XMLタグを設定する
	 * @param tagname
	 * @param value
	 * @throws IOException 
	 * @throws IllegalStateException 
	 * @throws IllegalArgumentException 
	 */
	private void tagSetting(String tagname,String value,int type) throws IllegalArgumentException, IllegalStateException, IOException{
		
		//値がnullの時は無視する
		if(value == null){
			return;
		}
		
		//タグ開始
		serializer.startTag("", tagname);
		
		// A type other than TYPE_TEXT or TYPE_CDSECT writes an empty element.
		if(type == TYPE_TEXT){
			serializer.text(value);
		}else if(type == TYPE_CDSECT){
			serializer.cdsect(value);
		}
		
		//タグ終了
		serializer.endTag("", tagname);
	}

}
