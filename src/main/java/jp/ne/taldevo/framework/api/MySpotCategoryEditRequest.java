/*
 * Builds the POST body for editing categories. getRequest takes the base request from
 * CertificationHttpRequest and, for POST, attaches the XML from makeXmlParam as a UTF-8 entity; it
 * adds no entity when makeXmlParam returned null. The document is an input element holding
 * charset, then a categories element, then ins_upd_cd. Each entry in editCate becomes one
 * category, with cat_id as text and cat_name as CDATA. makeXmlParam and tagSetting share the
 * serializer field, so tagSetting must run only while makeXmlParam has a document open.
 */
package jp.ne.taldevo.framework.api;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import jp.ne.taldevo.framework.bean.TaldevoMySpotCate;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.local.Constants;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlSerializer;

/**
 * MySpotカテゴリ編集Request
 */
public class MySpotCategoryEditRequest extends CertificationHttpRequest {

    /**
     * String form of the manager's charset type, written first inside input; it is omitted when
     * null.
     */
    private String charset;
    /**
     * Must be non-null when the body is built; an empty list gives an empty categories element.
     */
    private ArrayList<TaldevoMySpotCate> editCate;
    private String insUpdCd;
    

    
    // xml
    private XmlSerializer serializer;

    private static String KEY_INPUT          = "input";
    private static String KEY_CHARSET        = "charset";
    private static String KEY_CATEGORIES     = "categories";
    private static String KEY_CATEGORY       = "category";
    private static String KEY_CAT_ID         = "cat_id";
    private static String KEY_CAT_NAME       = "cat_name";
    private static String KEY_INS_UPD_CD     = "ins_upd_cd";
    
    
    /** xml 開始タグ、終了タグの文字列 */
    private static int TYPE_TEXT    = 1;
    /** xml 開始タグ、終了タグの文字列 */
    private static int TYPE_CDSECT    = 2;
    
    
    /**
     * constructer
     */
    public MySpotCategoryEditRequest(String charset, ArrayList<TaldevoMySpotCate> editCate, String insUpdCd) {
        String applCode = Constants.APPL_CODE;
        this.charset = charset;
        this.editCate = editCate;
        this.insUpdCd = insUpdCd;
    }
    
    /*
     * (非 Javadoc)
     * @see jp.ne.taldevo.framework.connect.CertificationHttpRequest#getRequest()
     */
    @Override
    public HttpUriRequest getRequest() {
        HttpUriRequest request = super.getRequest();
        // パラメータ付加
        if (methodType == MethodType.POST) {
            try {
                String param = makeXmlParam();
                // When XML building failed, the POST is returned without a body instead of failing
                // here.
                if (param != null) {
                    StringEntity apiParam = new StringEntity(param, "UTF-8");
                    ((HttpPost)request).setEntity(apiParam);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return request;
    }
    
    
    /**
     * リクエストにつけるXMLを作成する
     */
    private String makeXmlParam(){
    
        // 返り値
        String xml = null;
        
        // A fresh serializer is made on each call, so every getRequest builds a new document.
        this.serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        
        // ----------------------------
        // 編集
        // ----------------------------
         
        /**
        * 名前空間
        */
        String ns = "";
        
        try {
            // init
            serializer.setOutput(writer);
            // The declaration uses UTF-8 with standalone true, matching the encoding of the entity
            // in getRequest.
            serializer.startDocument("UTF-8", true);
      
            // <input> 開始
            serializer.startTag(ns, KEY_INPUT);

            /* 
             * <charset>
             */
             tagSetting(KEY_CHARSET, charset, TYPE_TEXT);
    
            /* 
             * <categories>
             */
            serializer.startTag(ns, KEY_CATEGORIES);
             
             // For example, one entry with id "7" and name "A&B" yields
             // <category><cat_id>7</cat_id><cat_name><![CDATA[A&B]]></cat_name></category>. A null
             // id or a null name drops only that child element.
             for (int i = 0; i < editCate.size(); i++) {
                
                /* 
                 * <category>
                 */
                serializer.startTag(ns, KEY_CATEGORY);
                
                /* 
                 * <cat_id>
                 */
                tagSetting(KEY_CAT_ID, editCate.get(i).getCat_id(), TYPE_TEXT);
                
                /* 
                 * <cat_name>
                 */
                tagSetting(KEY_CAT_NAME, editCate.get(i).getCat_name(), TYPE_CDSECT);
                
                // Each category is closed before the next iteration, so the categories stay
                // siblings under categories.
                serializer.endTag(ns, KEY_CATEGORY);
                
            }
        
            /* 
             * </categories>
             */
            serializer.endTag(ns, KEY_CATEGORIES);

            /* 
               * <ins_upd_cd>
               */
            tagSetting(KEY_INS_UPD_CD, insUpdCd, TYPE_TEXT);
                
            // </input> 終了
            serializer.endTag(ns, KEY_INPUT);
            serializer.endDocument();
            
            // StringWriterの内容をString型で取り出す
            xml = writer.toString();
    
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    
        // Null when any serializer step threw, and getRequest then sends the request with no body.
        return xml;
    }

    /** 
     * xmlの送り用
     * @param key タグ名
     * @param param 入れる中身
     * @param type 1 = text , 2 = cdsect
     * @throws IOException
     * @throws IllegalStateException
     * @throws IllegalArgumentException
     */
    private void tagSetting(String key, String param, int type) throws IllegalArgumentException,
            IllegalStateException, IOException {
        // A null value writes no element at all, not an empty one.
        if (param == null) {
            return;
        }
        
        String namespace = "";
    
        serializer.startTag(namespace, key);
        // A type value other than the two constants still writes an empty element.
        if (type == TYPE_TEXT) {
            serializer.text(param);
        } else if (type == TYPE_CDSECT) {
            // CDATA lets category names carry characters such as & and < without escaping them.
            serializer.cdsect(param);
        }
        serializer.endTag(namespace, key);
    }
    

}
