/*
 * Builds the HTTP request for the fetch by first clearing any headers and then taking the request
 * from the base class. For a POST it also attaches a UTF-8 form body. For the GET that the manager
 * uses, the base request is returned unchanged.
 */
package jp.ne.taldevo.framework.api.crpfget;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;

public class CrpfGetRequest extends CertificationHttpRequest {
    @Override
    public HttpUriRequest getRequest() {
        removeAllHeader();
        ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();

        HttpUriRequest req = super.getRequest();

        // params is never filled, so a POST carries an empty URL-encoded form body. An encoding
        // failure is only logged, and the request is returned without a body.
        if (methodType == MethodType.POST) {
            try {
                ((HttpPost) req).setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                LogO.w(this, LogO.exceptionToString(e));
            }
        }
        return req;
    }
}
