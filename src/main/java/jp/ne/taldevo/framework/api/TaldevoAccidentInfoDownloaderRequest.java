/*
 * Builds the authenticated HTTP request that asks for traffic, congestion and regulation
 * information around one location. The constructor stores the location and the rain-alarm flag.
 * getRequest turns the location into degree-minute-second strings through setParameter and puts
 * them into a list of form parameters together with fixed request settings. It then lets the base
 * class create the request object, and attaches the parameters as a UTF-8 form body only when
 * methodType is POST.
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
 * 渋滞・規制、交通情報を取得するためのリクエスト
 *
 */
public class TaldevoAccidentInfoDownloaderRequest extends
		CertificationHttpRequest {

	private static final String KEY_NUM = "NUM";
	private static final String KEY_LON = "LON";
	private static final String KEY_LAT = "LAT";
	private static final String KEY_DATUM = "DATUM";
	private static final String KEY_REQ_MODE = "REQ_MODE";
	private final String PARAMETER_VALUE_POSITIVE = "1";
	private final String PARAMETER_VALUE_NEGATIVE = "0";
	private static final String KEY_WTHR_TYPE = "WTHR_TYPE";
	private static final String KEY_TYPE = "TYPE";
	private static final String KEY_RAIN_ALARM = "RAIN_ALARM";

	/**
	 * Fixed values sent with every request; nothing in this class changes them after construction.
	 */
	private String wthrType = "80";
	private String dataum = "1";
	private String num = "9";
	private String reqMode = "1";
	private String type = "0";

	/**
	 * setParameter overwrites lat and lon before they are added to the parameters, so getRequest
	 * never sends these initial strings.
	 */
	private String lat = "35,40,52,975";
	private String lon = "139,45,57,902";
	private LocationCoordinate2D location;
	/**
	 * Sent as RAIN_ALARM with the value "1" when true and "0" when false.
	 */
	private boolean useRainAlarm;

	/**
	 * コンストラクタ
	 *
	 * @param location
	 *            緯度経度
	 * @param useRainAlarm
	 *            雨アラームを使用する場合:true, 使用しない場合:false
	 */
	public TaldevoAccidentInfoDownloaderRequest(
			LocationCoordinate2D location, boolean useRainAlarm) {
		super();
		this.location = location;
		this.useRainAlarm = useRainAlarm;
	}

	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		// With a null location no parameters are added at all, so a POST request goes out with an
		// empty form body.
		if (location != null) {
			setParameter();
			params.add(new BasicNameValuePair(KEY_TYPE, type));
			params.add(new BasicNameValuePair(KEY_WTHR_TYPE, wthrType));
			params.add(new BasicNameValuePair(KEY_REQ_MODE, reqMode));
			params.add(new BasicNameValuePair(KEY_DATUM, dataum));
			params.add(new BasicNameValuePair(KEY_LAT, lat));
			params.add(new BasicNameValuePair(KEY_LON, lon));
			params.add(new BasicNameValuePair(KEY_NUM, num));
			params.add(new BasicNameValuePair(KEY_RAIN_ALARM, useRainAlarm ? PARAMETER_VALUE_POSITIVE : PARAMETER_VALUE_NEGATIVE));
		}

		HttpUriRequest request = super.getRequest();

		// For any method type other than POST, the parameter list built above is not used.
		if (methodType == MethodType.POST) {
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(params,
						"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// UTF-8 is supported on every Java platform, so this branch only logs, and the
				// request is then returned without a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}

		return request;
	}

	/**
	 * Requires a non-null location, which getRequest checks before calling it; the formatted
	 * strings replace the lat and lon fields.
	 */
	private void setParameter() {
		// Degrees, minutes, seconds and under-second, e.g. 35, 40, 52 and 975 give "35,40,52.975".
		// The under-second (hundredths below 100) is padded to two digits, so 5 gives "52.05".
		String latitude = String.format("%d,%d,%d.%02d",
				location.getLatitudeDegree(), location.getLatitudeMinute(),
				location.getLatitudeSecond(),
				location.getLatitudeUnderSecond());

		// Longitude uses the same pattern as latitude, so 139, 45, 57 and 5 give "139,45,57.05".
		String longitude = String.format("%d,%d,%d.%02d",
				location.getLongitudeDegree(), location.getLongitudeMinute(),
				location.getLongitudeSecond(),
				location.getLongitudeUnderSecond());

		lat = latitude;
		lon = longitude;

	}
}
