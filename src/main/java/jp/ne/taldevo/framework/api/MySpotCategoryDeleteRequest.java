/*
 * Builds the POST body for deleting categories. getRequest takes the base request from
 * CertificationHttpRequest and, when the method type is POST, attaches the XML from makeXmlParam
 * as a UTF-8 string entity. That XML is an input element holding a categories element, with one
 * category/cat_id pair per id in delCat_id, followed by an ins_upd_cd element. makeXmlParam and
 * tagSetting share the serializer field, so tagSetting only works while makeXmlParam has a
 * document open.
 */
package jp.ne.taldevo.framework.api;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.local.Constants;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlSerializer;

/**
 * MySpotカテゴリ削除Request
 */
public class MySpotCategoryDeleteRequest extends CertificationHttpRequest {

    /**
     * Ids of the categories to delete, each written as one category element in list order. The
     * list must be non-null when the body is built, because its size is read in makeXmlParam.
     */
    private ArrayList<String> delCat_id;
    
    /**
     * Written as the ins_upd_cd element after the categories element, and left out of the XML
     * entirely when null.
     */
    private String insUpdCd;
    
    
    // xml
    private XmlSerializer serializer;

    private static String KEY_INPUT          = "input";
    private static String KEY_CATEGORIES     = "categories";
    private static String KEY_CATEGORY       = "category";
    private static String KEY_CAT_ID         = "cat_id";
    private static String KEY_INS_UPD_CD     = "ins_upd_cd";

    
    /** xml 開始タグ、終了タグの文字列 */
    private static int TYPE_TEXT    = 1;
    /** xml 開始タグ、終了タグの文字列 */
    private static int TYPE_CDSECT    = 2;
    
    
    /**
     * constructer
     */
    public MySpotCategoryDeleteRequest(ArrayList<String> delCat_id, String insUpdCd) {
        String applCode = Constants.APPL_CODE;
        this.delCat_id = delCat_id;
        this.insUpdCd = insUpdCd;
    }
    
    /*
     * (非 Javadoc)
     * @see jp.ne.taldevo.framework.connect.CertificationHttpRequest#getRequest()
     */
    @Override
    public HttpUriRequest getRequest() {
        // Only a POST request gets a body below, since the cast to HttpPost happens inside the
        // POST check; other method types are returned as the base request left them.
        HttpUriRequest request = super.getRequest();
        // パラメータ付加
        if (methodType == MethodType.POST) {
            try {
                String param = makeXmlParam();
                // UTF-8 here matches the encoding that makeXmlParam declares in the XML header.
                StringEntity apiParam = new StringEntity(param, "UTF-8");
                ((HttpPost)request).setEntity(apiParam);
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
        
        // A new serializer is created on every call, so repeated getRequest calls each build their
        // own document instead of appending to an earlier one.
        this.serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        
        // ----------------------------
        // 削除
        // ----------------------------
         
        String ns = "";
        
        try {
            // init
            serializer.setOutput(writer);
            // Writes the XML declaration with UTF-8 encoding and standalone set to true.
            serializer.startDocument("UTF-8", true);
      
            // <input> 開始
            serializer.startTag(ns, KEY_INPUT);
    
            /* 
             * <categories>
             */
            serializer.startTag(ns, KEY_CATEGORIES);
            
            // For example, delCat_id ["10","11"] yields
            // <categories><category><cat_id>10</cat_id></category><category><cat_id>11</cat_id></category></categories>,
            // while an empty list yields an empty categories element.
            for (int i = 0; i < delCat_id.size(); i++) {
                /* 
                 * <category>
                 */
                serializer.startTag(ns, KEY_CATEGORY);
                
                
                   // A null id is skipped by tagSetting, which leaves that category element empty.
                   tagSetting(KEY_CAT_ID, delCat_id.get(i), TYPE_TEXT);
                
                serializer.endTag(ns, KEY_CATEGORY);
                
            }

            serializer.endTag(ns, KEY_CATEGORIES);
              
            // Placed after the categories element closes, so it is a direct child of input.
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
    
        // Stays null if any serializer step threw, because the catches above only print the stack
        // trace.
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
        // A null value produces no element at all, not an empty one.
        if (param == null) {
            return;
        }
        
        String namespace = "";
    
        serializer.startTag(namespace, key);
        // A type other than TYPE_TEXT or TYPE_CDSECT still writes the start and end tags, but with
        // no content between them.
        if (type == TYPE_TEXT) {
            serializer.text(param);
        } else if (type == TYPE_CDSECT) {
            serializer.cdsect(param);
        }
        serializer.endTag(namespace, key);
    }
    

}
