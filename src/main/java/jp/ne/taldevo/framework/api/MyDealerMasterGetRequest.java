/*
 * Builds the HTTP request for the dealer master call. It adds no parameters of its own and relies
 * on the base class for the URI and the method.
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

public class MyDealerMasterGetRequest extends CertificationHttpRequest {

	public MyDealerMasterGetRequest() {

	}

	@Override
	public HttpUriRequest getRequest() {
		this.removeAllHeader();
		List<NameValuePair> params = new ArrayList<NameValuePair>();

		HttpUriRequest request = (HttpUriRequest) super.getRequest();

		// The manager sets GET, so this branch is skipped there. With POST the body would be an
		// empty UTF-8 form, because params is never filled.
		if (this.methodType == MethodType.POST) {

			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(params,
						"UTF-8"));

			} catch (UnsupportedEncodingException e) {
				LogO.w(this, LogO.exceptionToString(e));
			}

		}

		return request;
	}
}
