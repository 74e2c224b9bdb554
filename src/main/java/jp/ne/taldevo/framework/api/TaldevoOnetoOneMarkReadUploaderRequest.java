/*
 * Builds the POST form for the mark-read call. cmd, the application code and contents_id are
 * always included, and seq only when it is non-empty. getRequest clears the headers and the base
 * class builds the request. The form is attached as a UTF-8 body only for POST.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * Class for TaldevoOnetoOneMarkReadUploaderRequest
 * 
 *
 */
public class TaldevoOnetoOneMarkReadUploaderRequest extends CertificationHttpRequest {

    private final static String KEY_CMD = "cmd";
    private final static String KEY_APPLE_CODE = "appl_code";
    private final static String KEY_CONTENTS_ID = "contents_id";
    private final static String KEY_SEQ = "seq";

    private String cmd;
    /**
     * Taken from Constants, and there is no setter for it.
     */
    private String appl_code = Constants.APPL_CODE;
    private String contents_id;
    private String seq;

    @Override
    public HttpUriRequest getRequest() {
        // Called before the base request is built.
        removeAllHeader();
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        nameValuePairs.add(new BasicNameValuePair(KEY_CMD, cmd));
        nameValuePairs.add(new BasicNameValuePair(KEY_APPLE_CODE, appl_code));
        // contents_id is added even when null, unlike seq.
        nameValuePairs.add(new BasicNameValuePair(KEY_CONTENTS_ID, contents_id));
        // Example: seq "" or null gives three pairs (cmd, appl_code, contents_id), while seq "4"
        // gives four.
        if (seq != null && seq.length() > 0) {
            nameValuePairs.add(new BasicNameValuePair(KEY_SEQ, seq));
        }

        HttpUriRequest request = super.getRequest();
        // For any other method type, the pairs are built but not sent.
        if (methodType == MethodType.POST) {
            try {

                ((HttpPost) request).setEntity(new UrlEncodedFormEntity(
                        nameValuePairs, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // After this warning, the request is returned without a body.
                LogO.w(this, LogO.exceptionToString(e));
            }
        }

        return request;
    }

    /**
     * @return the cmd
     */
    public String getCmd() {
        return cmd;
    }

    /**
     * @param cmd
     *            the cmd to set
     */
    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    /**
     * @return the contents_id
     */
    public String getContents_id() {
        return contents_id;
    }

    /**
     * @param contents_id
     *            the contents_id to set
     */
    public void setContents_id(String contents_id) {
        this.contents_id = contents_id;
    }

    /**
     * @param seq
     *            the seq to set
     */
    public void setSeq(String seq) {
        this.seq = seq;
    }

}
