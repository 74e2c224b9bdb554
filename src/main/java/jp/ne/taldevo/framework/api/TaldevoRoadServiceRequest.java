/*
 * Builds the road service request with previously set headers removed and, for POST, an empty
 * UTF-8 form-encoded body.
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

public class TaldevoRoadServiceRequest extends CertificationHttpRequest {

	@Override
	public HttpUriRequest getRequest() {
		// Runs before super.getRequest, so headers set earlier on this object are dropped before
		// the request is built.
		this.removeAllHeader();

		// Post内容を設定
		List<NameValuePair> postParams = new ArrayList<NameValuePair>();

		
		HttpUriRequest request = super.getRequest();
		if (this.methodType == MethodType.POST) {
			try {
				((HttpPost)request).setEntity(new UrlEncodedFormEntity(postParams, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// An encoding failure is logged and the request is returned without a body.
				LogO.w(this, LogO.exceptionToString(e));
				return request;
			}
		}
		return request;
	}

}
