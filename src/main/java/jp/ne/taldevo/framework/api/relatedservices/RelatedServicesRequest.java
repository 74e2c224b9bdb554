/*
 * Builds the related-services request. It clears the headers, takes the parent's request, and
 * attaches an empty UTF-8 form body.
 */
package jp.ne.taldevo.framework.api.relatedservices;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * ニーナビIDサービス提供メニューリクエストクラスです.
 * */
public class RelatedServicesRequest extends CertificationHttpRequest {
	/**
	 * リクエスト情報を返します.
	 * 
	 * @return	リクエスト情報
	 * */
	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		// Nothing is ever added to this list, so the POST body is an empty form.
		List<BasicNameValuePair> dataList = new ArrayList<BasicNameValuePair>();
		// There is no methodType check here, so the parent must return an HttpPost, or the cast
		// throws ClassCastException.
		HttpUriRequest httpJanbootRequest = super.getRequest();
		try {
			((HttpPost)httpJanbootRequest).setEntity(new UrlEncodedFormEntity(dataList, "UTF-8"));
		}
		catch(UnsupportedEncodingException e) {
			LogO.w(this, LogO.exceptionToString(e));
		}
		return httpJanbootRequest;
	}
}
