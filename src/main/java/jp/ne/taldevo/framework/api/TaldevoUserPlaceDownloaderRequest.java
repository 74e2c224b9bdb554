/*
 * Builds the POST body for the user-place call. getRequest clears headers, adds cmd and appl_code
 * every time, and adds point_num and use_kbn only when non-empty. It then attaches them as an
 * EUC-JP form entity to the request from CertificationHttpRequest.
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

public class TaldevoUserPlaceDownloaderRequest extends
		CertificationHttpRequest {


	private final static String KEY_CMD = "cmd";
	private final static String KEY_APPL_CODE = "appl_code";
	private final static String KEY_POINT_NUM = "point_num";
	private final static String KEY_USE_KBN = "use_kbn";

	/**
	 * Holds the form string, for example "selectList", not the enum.
	 */
	private String cmd;

	private String appl_code;

	private String point_num;

	private String use_kbn;



	@Override
	public HttpUriRequest getRequest() {

		removeAllHeader();

		List<NameValuePair> queryList = new ArrayList<NameValuePair>();

		queryList.add(new BasicNameValuePair(KEY_CMD, cmd));

		queryList.add(new BasicNameValuePair(KEY_APPL_CODE, appl_code));

		// For example point_num "3" with use_kbn "" sends cmd, appl_code and point_num=3 only.
		if (point_num != null && point_num.length() > 0) {
			queryList.add(new BasicNameValuePair(KEY_POINT_NUM, point_num));
		}

		if (use_kbn != null && use_kbn.length() > 0) {
			queryList.add(new BasicNameValuePair(KEY_USE_KBN, use_kbn));
		}

		HttpUriRequest request = super.getRequest();
		// Only a POST gets the body; an unsupported encoding is logged and the request goes out
		// with no form fields.
		if (methodType == MethodType.POST) {
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(
						queryList, "EUC-JP"));
			} catch (UnsupportedEncodingException e) {
				LogO.w(this, LogO.exceptionToString(e));
			}
		}

		return request;
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getAppl_code() {
		return appl_code;
	}

	public void setAppl_code(String appl_code) {
		this.appl_code = appl_code;
	}

	public String getPoint_num() {
		return point_num;
	}

	public void setPoint_num(String point_num) {
		this.point_num = point_num;
	}

	public String getUse_kbn() {
		return use_kbn;
	}

	public void setUse_kbn(String use_kbn) {
		this.use_kbn = use_kbn;
	}
}
