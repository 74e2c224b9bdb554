/*
 * Builds the POST for the existNew call. getRequest assembles the cmd and appl_code form fields,
 * adds contents_id when it holds text, lets the base CertificationHttpRequest create the HTTP
 * object, and attaches the fields as a UTF-8 url-encoded body.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.local.Constants;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * HTTPリクエストを作成します。
 */
public class TaldevoOnetoOneExistNewDownloaderRequest extends CertificationHttpRequest {
	/** リクエストキー：cmd */
	private static final String KEY_CMD = "cmd";
	/** リクエストキー：appl_code */
	private static final String KEY_APPLE_CODE = "appl_code";
	private static final String KEY_CONTENTS_ID ="contents_id";
	/** cmd */
	private String cmd;
	/** appl_code */
	private String appl_code = Constants.APPL_CODE;
	private String contents_id;

	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
		nvps.add(new BasicNameValuePair(KEY_CMD, cmd));
		nvps.add(new BasicNameValuePair(KEY_APPLE_CODE, appl_code));
		// A null or zero-length contents_id omits the key entirely.
		if (contents_id != null && contents_id.length() > 0) {
			nvps.add(new BasicNameValuePair(KEY_CONTENTS_ID, contents_id));
		}

		HttpUriRequest request = super.getRequest();
		// The body is attached only for POST, and the cast relies on the base returning an
		// HttpPost in that case.
		if (methodType == MethodType.POST) {
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(nvps,
						"UTF-8"));
			} catch (UnsupportedEncodingException e) {

				// The failure is logged and the request is returned without a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return request;
	}

	/**
	 * @param cmd the cmd to set
	 */
	public void setCmd(String cmd)
	{
		this.cmd = cmd;
	}

	/**
	 * @param contents_id the contents_id to set
	 */
	public void setContents_id(String contents_id)
	{
		this.contents_id = contents_id;
	}
}
