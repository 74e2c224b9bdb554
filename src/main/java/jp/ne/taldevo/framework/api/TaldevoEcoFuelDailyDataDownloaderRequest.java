/*
 * Builds the authenticated HTTP request for the daily eco-fuel data call. Headers are cleared, the
 * base class supplies the request, and the mode value is sent as a form-encoded MODE parameter
 * when the method is POST.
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

/***
 * 低燃費グラフ 日別データ取得　リクエスト
 */
public class TaldevoEcoFuelDailyDataDownloaderRequest extends CertificationHttpRequest {
	
	private static final String KEY_MODE = "MODE";

	/** モード */
	private String mode;
	
	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		HttpUriRequest request = super.getRequest();

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();

		parameters.add(new BasicNameValuePair(KEY_MODE, mode));

		// For any other method type the parameter list is built but never attached, so MODE is not
		// sent.
		if(methodType == MethodType.POST){	
			try {
				HttpPost post = (HttpPost) request;
				post.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));				
			} catch (UnsupportedEncodingException e) {
				// An encoding failure is only logged; the POST is still returned, but without a
				// body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		
		return request;
	}


	/**
	 * モードを取得します。
	 * @return mode
	 */
	public String getMode() {
		return mode;
	}


	/**
	 * モードを設定します。
	 * @param mode
	 */
	public void setMode(String mode) {
		this.mode = mode;
	}

}
