/*
 * Sends the stored latitude, longitude and insUpdCd code as a POST form to the home registration
 * URL, then judges the reply. start builds a TaldevoUserInfoHomeRegRequest and runs a
 * TaldevoUserInfoHomeRegTask with this object as delegate. didReceiveResponse reads the parsed
 * status from that task, adjusts apiResultCode and notifies listeners. Set the coordinates and
 * code before calling start, because start copies them into the request once.
 */
package jp.ne.taldevo.framework.api;

import android.content.Context;

import jp.ne.taldevo.framework.api.abstracts.BaseApiManager;
import jp.ne.taldevo.framework.api.common.TaldevoApiURLManager;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF;
import jp.ne.taldevo.framework.local.Constants;

public class TaldevoUserInfoHomeReg extends BaseApiManager {

	/**
	 * Defaults to Constants.APPL_CODE_DL and is passed to the request unchanged.
	 */
	private String insUpdCd = Constants.APPL_CODE_DL;

	private double latitude;

	private double longitude;

	private String result;

	public TaldevoUserInfoHomeReg(Context context) {
		super(context);
	}

	@Override
	public void start() {
		String uri = TaldevoApiURLManager.getUrlUserInfoHomeReg();

		setAutoAuthenticate(true);

		TaldevoUserInfoHomeRegRequest req = new TaldevoUserInfoHomeRegRequest();
		req.setUriString(uri);
		req.setMethodType(CertificationHttpRequest.MethodType.POST);
		req.setLongitude(longitude);
		req.setLatitude(latitude);
		req.setInsUpdCd(insUpdCd);

		task = new TaldevoUserInfoHomeRegTask();
		task.setDelegate(this);

		this.setupManager(req);
		task.execute(req);
	}

	@Override
	public void didReceiveResponse(ApiTaskIF apiTask) {
		super.didReceiveResponse(apiTask);

		// While authentication is still in progress the method returns before fireReceiveEvent, so
		// listeners hear only the final outcome.
		if (authenticateConnecting == true) {
			return;
		}

		if (apiTask instanceof TaldevoUserInfoHomeRegTask) {
			TaldevoUserInfoHomeRegResponse res = (TaldevoUserInfoHomeRegResponse) ((TaldevoUserInfoHomeRegTask) apiTask)
					.getResponse();
			// Only a task that reported 0 is checked further: a missing status becomes -7, any
			// status other than "1" (for example "0") becomes -5, and "1" leaves the code as it
			// is.
			if (apiTask.getApiResultCode() == 0) {
				if (res.getStatus() == null) {
					apiResultCode = -7;
				} else {
					result = res.getStatus();
					if (!"1".equals(result)) {
						apiResultCode = -5;
					}
				}
			}
		}
		// Reached for every response outside authentication, including tasks of another type.
		fireReceiveEvent();
	}

	public double getLatitude() {
		return latitude;
	}

	public void setLatitude(double latitude) {
		this.latitude = latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public void setLongitude(double longitude) {
		this.longitude = longitude;
	}

	public String getInsUpdCd() {
		return insUpdCd;
	}

	public void setInsUpdCd(String insUpdCd) {
		this.insUpdCd = insUpdCd;
	}

}
