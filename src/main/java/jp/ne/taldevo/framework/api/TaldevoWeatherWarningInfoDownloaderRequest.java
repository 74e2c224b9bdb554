/*
 * Builds a request for weather warnings near a single location. The constructor fixes TYPE,
 * WTHR_TYPE, REQ_MODE, DATUM and NUM to preset strings. getRequest formats the location's latitude
 * and longitude as degree,minute,second strings and collects all seven fields. It then lets the
 * base class build the request and attaches the fields as a form only for POST.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.LocationCoordinate2D;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * 気象情報取得（プローブ）リクエストクラス
 * 
 */
public class TaldevoWeatherWarningInfoDownloaderRequest extends
		CertificationHttpRequest {

	private static final String KEY_WTHR_TYPE = "WTHR_TYPE";
	private static final String KEY_DATUM = "DATUM";
	private static final String KEY_REQ_MODE = "REQ_MODE";
	private static final String KEY_TYPE = "TYPE";
	private static final String KEY_LAT = "LAT";
	private static final String KEY_LON = "LON";
	private static final String KEY_NUM = "NUM";

	private LocationCoordinate2D location;
	private String wthrType;
	private String dataum;
	private String num;
	private String reqMode;
	private String type;
	private String lat;
	private String lon;

	public TaldevoWeatherWarningInfoDownloaderRequest(
			LocationCoordinate2D loc) {

		this.wthrType = "20";
		this.dataum = "1";
		this.num = "9";
		this.reqMode = "1";
		this.type = "0";
		this.lat = "";
		this.lon = "";
		// The location may be null; in that case getRequest sends an empty form instead of
		// failing.
		this.location = loc;

	}

	@Override
	public HttpUriRequest getRequest() {
		this.removeAllHeader();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// setParameter reads location without a null check, so this guard is what keeps it from
		// throwing.
		if (this.location != null) {

			// 　緯度、経度のパラメータ設定
			this.setParameter();

			// Fields are added in a fixed order before URL encoding, giving for example
			// TYPE=0&WTHR_TYPE=20&REQ_MODE=1&DATUM=1&LAT=...&LON=...&NUM=9.
			params.add(new BasicNameValuePair(KEY_TYPE, this.type));
			params.add(new BasicNameValuePair(KEY_WTHR_TYPE, this.wthrType));
			params.add(new BasicNameValuePair(KEY_REQ_MODE, this.reqMode));
			params.add(new BasicNameValuePair(KEY_DATUM, this.dataum));
			params.add(new BasicNameValuePair(KEY_LAT, this.lat));
			params.add(new BasicNameValuePair(KEY_LON, this.lon));
			params.add(new BasicNameValuePair(KEY_NUM, this.num));
		}

		// The base request is built after the fields are collected. Only POST gets them as a body,
		// so a GET sends none of these fields.
		HttpUriRequest request = (HttpUriRequest) super.getRequest();

		if (this.methodType == MethodType.POST) {

			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(params,
						"UTF-8"));

			} catch (UnsupportedEncodingException e) {
				// If the encoding is rejected, the error is logged and the request goes out
				// without a form body.
				LogO.w(this, LogO.exceptionToString(e));
			}

		}

		return request;

	}

	// 　緯度、経度のパラメータ設定
	private void setParameter() {

		// 緯度、経度数字をフォーマット
		this.lat = String.format("%d,%d,%d.%02d",
				location.getLatitudeDegree(), location.getLatitudeMinute(),
				location.getLatitudeSecond(), location.getLatitudeUnderSecond());
		// Same layout as lat: degree 139, minute 45, second 30, under-second 25 gives
		// "139,45,30.25". The under-second part is padded to two digits, so 5 gives ".05".
		this.lon = String.format("%d,%d,%d.%02d",
				location.getLongitudeDegree(),
				location.getLongitudeMinute(), location.getLongitudeSecond(),
				location.getLongitudeUnderSecond());

	}

}
