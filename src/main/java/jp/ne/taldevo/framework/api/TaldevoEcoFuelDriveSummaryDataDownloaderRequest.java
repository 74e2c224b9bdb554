/*
 * Builds the HTTP request for the drive summary endpoint, adding the date and drive number as
 * UTF-8 form fields. The downloader fills both values through the setters before the task asks for
 * the request. The form body is attached only when the base class has set up a POST; for any other
 * method the base request is returned unchanged and the two values are not sent by this code.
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
 * ドライブEco燃費のデータ取得のリクエスト
 *
 */
public class TaldevoEcoFuelDriveSummaryDataDownloaderRequest extends CertificationHttpRequest {

	/**
	 * Form field names the server reads; their values come from date and drive_num.
	 */
	private static final String KEY_DATE 	= "DATE";
	private static final String KEY_DRIVE_NUM 	= "DRIVE_NUM";

	private String date;
	private String drive_num;
	/**
	 * リクエスト取得
	 */
	@Override
	public HttpUriRequest getRequest() {
		// Headers are cleared before the base class builds the request.
		this.removeAllHeader();

		HttpUriRequest uriRequest = super.getRequest();

		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair(KEY_DATE, date));
		list.add(new BasicNameValuePair(KEY_DRIVE_NUM, drive_num));

		// The cast to HttpPost relies on the base class returning an HttpPost whenever methodType
		// is POST.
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

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDrive_num() {
		return drive_num;
	}

	public void setDrive_num(String drive_num) {
		this.drive_num = drive_num;
	}
}
