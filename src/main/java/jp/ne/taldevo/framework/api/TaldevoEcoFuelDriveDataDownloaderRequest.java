/*
 * Builds the authenticated request for the per-day drive call, sending the date as a UTF-8
 * form-encoded DATE parameter when the method is POST.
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
public class TaldevoEcoFuelDriveDataDownloaderRequest extends CertificationHttpRequest {
	
	private static final String KEY_DATE = "DATE";

	/** 日 */
	private String date;
	
	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		HttpUriRequest request = super.getRequest();

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();

		// The date is added even when null and is not checked here, so callers must set it before
		// getRequest.
		parameters.add(new BasicNameValuePair(KEY_DATE, date));

		// Other method types return the base request with no parameters attached.
		if(methodType == MethodType.POST){	
			try {
				HttpPost post = (HttpPost) request;
				post.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// An encoding failure is only logged, and the POST is left without a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		
		return request;
	}


	/**
	 * 日を取得します。
	 * @return date
	 */
	public String getDate() {
		return date;
	}


	/**
	 * 日を設定します。
	 * @param date
	 */
	public void setDate(String date) {
		this.date = date;
	}
}
