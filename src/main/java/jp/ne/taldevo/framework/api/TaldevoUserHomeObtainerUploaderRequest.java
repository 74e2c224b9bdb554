/*
 * Builds the POST that carries the user's mail-notification flags as an XML body. getRequest lets
 * the base class build the request and, for POST only, attaches the XML from makeXmlParam as a
 * UTF-8 string entity. The document has an input root containing userinfo, then mail_config, then
 * the flag elements, with ins_upd_cd placed after userinfo.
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

public class TaldevoUserHomeObtainerUploaderRequest extends CertificationHttpRequest {

    /** おしらせメール(PCアドレス用) */
    private String pc_mail_flg;
    /** マイカーリマインダーメール */
    private String remind_mail_flg;
    /** お車の乗り方か移動スケジュールのメンテナンスがされたら通知全般 */
    private String rec_mail_flg;
    /** HOTニュース更新通知メール */
    private String hotnews_mail_flg;
    /** QuickQuickCall発動フラグ */
    private String qqcall_mail_flg;
    /** 更新者 */
    private String ins_upd_cd;

    @Override
    public HttpUriRequest getRequest() {
        HttpUriRequest request = super.getRequest();
        // The cast to HttpPost is made only for POST, so for that method type the base request
        // must be an HttpPost.
        if (methodType == MethodType.POST) {
              try {
                    String param = makeXmlParam();
                    ((HttpPost)request).setEntity(new StringEntity(param, "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    // If the encoding is rejected, the exception is printed and the request is
                    // returned without the XML entity.
                    e.printStackTrace();
                }    
        } 
        return request;
    }
    
    

    /**
     * Writes the flags in a fixed order: pc_mail_flg, remind_mail_flg, rec_mail_flg,
     * hotnews_mail_flg and an optional qqcall_mail_flg. For example, flags 1, 0, 1, 1 with an
     * empty qqcall value give four flag elements in mail_config and no qqcall_mail_flg element. On
     * a serializer exception it returns null.
     */
    private String makeXmlParam(){
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        try {
            serializer.setOutput(writer);
            // Declares UTF-8 with standalone true, which matches the UTF-8 encoding getRequest
            // gives the entity.
            serializer.startDocument("UTF-8", true);
            serializer.startTag("", "input");
            serializer.startTag("", "userinfo");
            serializer.startTag("", "mail_config");
            serializer.startTag("", "pc_mail_flg");
            serializer.text(pc_mail_flg);
            serializer.endTag("", "pc_mail_flg");
            serializer.startTag("", "remind_mail_flg");
            serializer.text(remind_mail_flg);
            serializer.endTag("", "remind_mail_flg");
            serializer.startTag("", "rec_mail_flg");
            serializer.text(rec_mail_flg);
            serializer.endTag("", "rec_mail_flg");
            serializer.startTag("", "hotnews_mail_flg");
            serializer.text(hotnews_mail_flg);
            serializer.endTag("", "hotnews_mail_flg");
            // qqcall_mail_flg is the only optional element and is written only when it is non-null
            // and non-empty; the other four flags are always written.
            if (qqcall_mail_flg != null && qqcall_mail_flg.length() > 0){
                serializer.startTag("", "qqcall_mail_flg");
                serializer.text(qqcall_mail_flg);
                serializer.endTag("", "qqcall_mail_flg");    
            }
            serializer.endTag("", "mail_config");
            serializer.endTag("", "userinfo");
            // ins_upd_cd is written after userinfo is closed, so it is a direct child of input and
            // not part of mail_config.
            serializer.startTag("", "ins_upd_cd");
            serializer.text(ins_upd_cd);
            serializer.endTag("", "ins_upd_cd");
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

    /**
     * Getters and setters use the manager's names: oshirase maps to pc_mail_flg, mycar_schedule to
     * remind_mail_flg, maintenance to rec_mail_flg and qqcall to qqcall_mail_flg.
     */
    public String getOshirase_mail_flg() {
        return pc_mail_flg;
    }

    public void setOshirase_mail_flg(String oshirase_mail_flg) {
        this.pc_mail_flg = oshirase_mail_flg;
    }

    public String getMycar_schedule_flg() {
        return remind_mail_flg;
    }

    public void setMycar_schedule_flg(String mycar_schedule_flg) {
        this.remind_mail_flg = mycar_schedule_flg;
    }

    public String getMaintenance_flg() {
        return rec_mail_flg;
    }

    public void setMaintenance_flg(String maintenance_flg) {
        this.rec_mail_flg = maintenance_flg;
    }

    public String getHotnews_mail_flg() {
        return hotnews_mail_flg;
    }

    public void setHotnews_mail_flg(String hotnews_mail_flg) {
        this.hotnews_mail_flg = hotnews_mail_flg;
    }

    public String getQqcall_flg() {
        return qqcall_mail_flg;
    }

    public void setQqcall_flg(String qqcall_flg) {
        this.qqcall_mail_flg = qqcall_flg;
    }

    public String getIns_upd_cd() {
        return ins_upd_cd;
    }

    public void setIns_upd_cd(String ins_upd_cd) {
        this.ins_upd_cd = ins_upd_cd;
    }

}
