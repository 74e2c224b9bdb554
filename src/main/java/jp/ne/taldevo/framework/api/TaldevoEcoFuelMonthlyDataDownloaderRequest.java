/*
 * Builds the HTTP request for the monthly endpoint. It sends no form fields: when the base class
 * sets up a POST, an empty UTF-8 form body is attached, and for any other method the base request
 * is returned unchanged.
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

/**
 * 月間Eco燃費のデータ取得のリクエスト
 *
 */
public class TaldevoEcoFuelMonthlyDataDownloaderRequest extends CertificationHttpRequest {

	/**
	 * リクエスト取得
	 */
	@Override
	public HttpUriRequest getRequest() {
		// Headers are cleared before the base class builds the request.
		this.removeAllHeader();

		HttpUriRequest uriRequest = super.getRequest();

		List<NameValuePair> list = new ArrayList<NameValuePair>();

		if(methodType == MethodType.POST) {
			// The cast relies on the base class returning an HttpPost whenever methodType is POST.
			HttpPost httpPost = (HttpPost)uriRequest;
			UrlEncodedFormEntity urlEncodedFormEntity;
			try {
				urlEncodedFormEntity = new UrlEncodedFormEntity(list, "UTF-8");
				httpPost.setEntity(urlEncodedFormEntity);
			} catch (UnsupportedEncodingException e) {
				// If the encoding step fails, a warning is logged and the POST is returned without
				// a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
			return httpPost;
		}
		return uriRequest;
	}
}
