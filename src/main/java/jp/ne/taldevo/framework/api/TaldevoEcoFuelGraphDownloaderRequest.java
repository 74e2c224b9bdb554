/*
 * Builds the HTTP request for the graph endpoint, carrying type, kind and a fixed display_type of
 * "1" as UTF-8 form fields. The downloader passes type and kind to the constructor, and the task
 * later calls getRequest. The form body is attached only when the base class has set up a POST;
 * for any other method the base request is returned as it is.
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
 * Eco燃費グラフ取得のリクエスト
 *
 */
public class TaldevoEcoFuelGraphDownloaderRequest extends CertificationHttpRequest {

	/**
	 * These keys name form fields in the POST body built by getRequest.
	 */
	private static final String HEADER_KEY_TYPE 		= "type";
	private static final String HEADER_KEY_KIND 		= "kind";				// 1=BLEau, 2=GasKing
	private static final String HEADER_KEY_DISPLAY_TYPE 	= "display_type";

	private String type;
	private String kind;
	private String display_type;

	public TaldevoEcoFuelGraphDownloaderRequest(String type, String kind) {
		this.type = type;
		this.kind = kind;
		// display_type has no setter, so every request sends "1".
		this.display_type = "1";
	}

	/**
	 * リクエスト取得
	 */
	@Override
	public HttpUriRequest getRequest() {
		// Headers are cleared before the base class builds the request.
		this.removeAllHeader();

		HttpUriRequest uriRequest = super.getRequest();

		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair(HEADER_KEY_TYPE, type));
		list.add(new BasicNameValuePair(HEADER_KEY_KIND, kind));
		list.add(new BasicNameValuePair(HEADER_KEY_DISPLAY_TYPE, display_type));

		// The cast relies on the base class returning an HttpPost whenever methodType is POST.
		if(methodType == MethodType.POST) {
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
