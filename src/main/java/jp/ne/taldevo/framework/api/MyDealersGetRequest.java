/*
 * Builds the HTTP request for the dealer list call. Default headers are removed and the product
 * own id is cleared before the base class builds the request, and a POST gets an empty UTF-8 form
 * body.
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

public class MyDealersGetRequest extends CertificationHttpRequest {
	
	@Override
	public HttpUriRequest getRequest() {
		
		// デフォルトで入れられるヘッダーを削除する
		removeAllHeader();
		
		List<NameValuePair> nameValues = new ArrayList<NameValuePair>();
		
		setProductOwnId(null);
		
		HttpUriRequest request = super.getRequest();
		
		// The manager in this package sets GET, so this branch applies only if the method type is
		// changed to POST.
		if(methodType == CertificationHttpRequest.MethodType.POST) {
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(nameValues,"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		
		return request;
	}
}
