/*
 * Extends the route calculation request with two extra form fields, WTHR_TYPE and OUT_MODE, for
 * use by the route-calc weather warning task. The coordinate setters and getters keep their own
 * fields for start, goal and pass points. getRequest lets the parent build the request. For POST
 * it then resets the pass lists, runs the parent's setParameter, and posts the parent's fields
 * plus the two extras as a UTF-8 form.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoDriveCondition;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

public class TaldevoWeatherWarningInfoDownloaderForRouteCalcRequest extends
		TaldevoRouteCalcRequest {

	private static final String KEY_WTHR_TYPE = "WTHR_TYPE";
	private static final String KEY_OUT_MODE = "OUT_MODE";

	/**
	 * outMode is assigned only in the constructor, which picks 2, so every request posts
	 * OUT_MODE=2.
	 */
	private final int PARAMTER_OUTMODE_ROUTE = 1;
	private final int PARAMTER_OUTMODE_WEATHER = 2;

	private String wthrType;
	private String startLat;
	private String startLon;
	private String goalLat;
	private String goalLon;
	private List<String> passLat;
	private List<String> passLon;
	private int outMode;

	public TaldevoWeatherWarningInfoDownloaderForRouteCalcRequest(
			TaldevoDriveCondition condition) {
		super(condition);

		// Same WTHR_TYPE value as TaldevoWeatherWarningInfoDownloaderRequest.
		this.wthrType = "20";
		// Empty strings until the setters are called; the pass lists start as null.
		this.startLat = "";
		this.startLon = "";
		this.goalLat = "";
		this.goalLon = "";
		this.passLat = null;
		this.passLon = null;
		this.outMode = PARAMTER_OUTMODE_WEATHER;
	}

	@Override
	public void setStartLat(String startLat) {
		this.startLat = startLat;

	}

	@Override
	public String getStartLat() {
		return this.startLat;
	}

	@Override
	public void setStartLon(String startLon) {
		this.startLon = startLon;

	}

	@Override
	public String getStartLon() {
		return this.startLon;
	}

	@Override
	public void setGoalLat(String goalLat) {
		this.goalLat = goalLat;
	}

	@Override
	public String getGoalLat() {
		return this.goalLat;
	}

	@Override
	public void setGoalLon(String goalLon) {
		this.goalLon = goalLon;
	}

	@Override
	public String getGoalLon() {
		return this.goalLon;
	}

	@Override
	public void setPassLat(List<String> passLat) {
		this.passLat = passLat;
	}

	@Override
	public List<String> getPassLat() {
		return this.passLat;
	}

	@Override
	public void setPassLon(List<String> passLon) {
		this.passLon = passLon;
	}

	@Override
	public List<String> getPassLon() {
		return this.passLon;
	}

	@Override
	public HttpUriRequest getRequest() {

		HttpUriRequest request = super.getRequest();

		if (this.methodType == CertificationHttpRequest.MethodType.POST) {

			// 経由地の配列を生成
			this.passLat = new ArrayList<String>();
			this.passLon = new ArrayList<String>();

			// This runs before setParams, so whatever the parent's setParameter prepares is in
			// place when the field list is built.
			setParameter();

			List<NameValuePair> params = setParams();

			// If the encoding is rejected, the error is only logged and the request is returned
			// without the form body.
			try {

				((HttpPost) request).setEntity(new UrlEncodedFormEntity(params,
						"UTF-8"));

			} catch (UnsupportedEncodingException e) {
				LogO.w(this, LogO.exceptionToString(e));
			}

		}

		return request;

	}

	@Override
	protected List<NameValuePair> setParams() {

		// The parent's fields come first and the two extras are appended after them, so the body
		// ends with WTHR_TYPE=20&OUT_MODE=2.
		List<NameValuePair> params = super.setParams();
		params.add(new BasicNameValuePair(KEY_WTHR_TYPE, this.wthrType));
		params.add(new BasicNameValuePair(KEY_OUT_MODE, String
				.valueOf(this.outMode)));

		return params;
	}

	@Override
	protected void setParameter() {
		super.setParameter();

	}

}
