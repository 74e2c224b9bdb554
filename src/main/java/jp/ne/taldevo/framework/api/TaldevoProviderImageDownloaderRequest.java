/*
 * Builds the HTTP request for the provider-mark download. getRequest lets the superclass create
 * the base request and, for POST, attaches a UTF-8 form body. The body holds the cmd and
 * provider_id fields set earlier through setCmd and setProviderId.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * プロバイダーマーク取得要求を保持します。
 *
 * <p>
 * 本クラスは、TaldevoProviderImageDownloaderで使用されます。
 *
 */

public class TaldevoProviderImageDownloaderRequest extends CertificationHttpRequest {
    /**
     * 【cmd】取得区分のキー
     */
    private static final String KEY_CMD = "cmd";

    /*
    * プロバイダIDのキー
    */
    private static final String KEY_PROVIDER_ID = "provider_id";

    private String cmd = null;
    private String provider_id = null;

    @Override
    public HttpUriRequest getRequest() {
        HttpUriRequest req = super.getRequest();
        // The HttpPost cast below relies on POST producing an HttpPost. Other method types are
        // returned without form fields.
        if (methodType == MethodType.POST) {
            List<NameValuePair> vars = new ArrayList<NameValuePair>();
            vars.add(new BasicNameValuePair(KEY_CMD, cmd));
            // A null cmd or provider_id is placed into the pair as it is.
            vars.add(new BasicNameValuePair(KEY_PROVIDER_ID, provider_id));
            try {
                ((HttpPost) req).setEntity(new UrlEncodedFormEntity(vars, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // On an encoding failure, a warning is logged and the request is still returned,
                // without a body.
                LogO.w(this, LogO.exceptionToString(e));
            }
        }
        return req;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public void setProviderId(String provider_id) {
        this.provider_id = provider_id;
    }
}
