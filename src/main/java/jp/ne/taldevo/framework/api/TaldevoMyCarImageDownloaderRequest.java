/*
 * Builds the HTTP request that fetches a car image, carrying the image path given to the
 * constructor. The constructor fixes the method to GET. The imageGetUri form parameter is attached
 * as a UTF-8 entity only when the method is POST, so a GET request relies on the URI set by the
 * caller.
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
 * マイカー画像取得リクエストクラス.<br>
 * 
 */
public class TaldevoMyCarImageDownloaderRequest extends
		CertificationHttpRequest {

	/** 画像URI */
	private static final String HEADER_KEY_URI = "imageGetUri";
	/** 画像URI */
	private String imageGetUri;
	
	/**
	 * インスタンスを生成する.<br>
	 * 
	 * @param uri
	 *            uri
	 */
	public TaldevoMyCarImageDownloaderRequest(String uri) {
		super();
		imageGetUri = uri;
		methodType = MethodType.GET;
	}
	
	@Override
	public HttpUriRequest getRequest() {

		// ヘッダ情報
		removeAllHeader();

		HttpUriRequest request = super.getRequest();

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair(HEADER_KEY_URI, imageGetUri));

		// The cast relies on super.getRequest yielding an HttpPost whenever methodType is POST.
		if(methodType == MethodType.POST) {
			try {
				((HttpPost)request).setEntity(new UrlEncodedFormEntity(params, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return request;
	}

}
