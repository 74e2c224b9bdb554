/*
 * Prepares the version-check request: it sets the stored login id and password from SharedData as
 * the X-Login-Id and X-Login-Pass headers, then lets the base class build the HTTP request.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.local.SharedData;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * リクエスト情報
 *
 */
public class TaldevoAppVersionCheckRequest extends CertificationHttpRequest {

	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		addHeader("X-Login-Id", SharedData.getInstance().getLoginId());
		addHeader("X-Login-Pass", SharedData.getInstance().getPw());

		return super.getRequest();
	}
}
