/*
 * Builds the POST that sends a PC mail address as an XML body. getRequest clears all headers, lets
 * the base class build the request and, for POST only, attaches the XML from makeXmlParam as a
 * UTF-8 entity. The document is an input root containing userinfo, contact_mail and
 * pc_mail_address, followed by ins_upd_cd.
 */
package jp.ne.taldevo.framework.api;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.StringEntity;
import org.xmlpull.v1.XmlSerializer;

public class TaldevoUserInfoContactMailUploaderRequest extends CertificationHttpRequest {

    /** 端末区分 */
    private String appl_code;
    /** PCメールアドレス */
    private String pc_mail_address;

    public TaldevoUserInfoContactMailUploaderRequest() {
        super();
        // The default means a request built without setAppl_code still has a code for ins_upd_cd.
        appl_code = Constants.APPL_CODE;
    }

    @Override
    public HttpUriRequest getRequest() {
        removeAllHeader();
        HttpUriRequest request = super.getRequest();
        
        // The cast to HttpPost is made only for POST, so for that method type the base request
        // must be an HttpPost.
        if (methodType == MethodType.POST) {
            try {
                  String param = makeXmlParam();
                  ((HttpPost)request).setEntity(new StringEntity(param, "UTF-8"));
               } catch (UnsupportedEncodingException e) {
                   // If the encoding is rejected, a warning is logged and the request is returned
                   // without a body.
                   LogO.w(this,(LogO.exceptionToString(e)));
               }    
        }
        return request;
    }
        
    /**
     * The indentation of the calls below mirrors the element nesting, and ins_upd_cd is a sibling
     * of userinfo under input. Returns null when any serializer call throws.
     */
    private String makeXmlParam(){
        XmlSerializer serializer = Xml.newSerializer();
        StringWriter writer = new StringWriter();
        try {
            serializer.setOutput(writer);
            serializer.startDocument("UTF-8", true);
            serializer.startTag("", "input");
                serializer.startTag("", "userinfo");
                    serializer.startTag("", "contact_mail");
                        serializer.startTag("", "pc_mail_address");
                        serializer.text(pc_mail_address);
                        serializer.endTag("", "pc_mail_address");
                    serializer.endTag("", "contact_mail");
                serializer.endTag("", "userinfo");
                serializer.startTag("", "ins_upd_cd");
                // The ins_upd_cd element takes its text from appl_code, since this request has no
                // separate updater field.
                serializer.text(appl_code);
                serializer.endTag("", "ins_upd_cd");
            serializer.endTag("", "input");
            serializer.endDocument();
            return writer.toString();
        } catch (IllegalArgumentException e) {
            LogO.e(LogO.exceptionToString(e));
        } catch (IllegalStateException e) {
            LogO.e(LogO.exceptionToString(e));
        } catch (IOException e) {
            LogO.e(LogO.exceptionToString(e));
        }

        return null;
     }

    public String getAppl_code() {
        return appl_code;
    }

    public void setAppl_code(String appl_code) {
        this.appl_code = appl_code;
    }

    public String getPc_mail_address() {
        return pc_mail_address;
    }

    public void setPc_mail_address(String pc_mail_address) {
        this.pc_mail_address = pc_mail_address;
    }
}
