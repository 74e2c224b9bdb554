/*
 * Builds the HTTP request for the maintenance data list. getRequest clears the headers and
 * collects cmd and appl_code as form pairs, adding maint_kbn only when it is set. For POST it
 * attaches them as a URL-encoded body in EUC-JP. The downloader fills the fields through the
 * setters before the task calls getRequest.
 */
package jp.ne.taldevo.framework.api.MaintenanceData;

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
 * 
 * メンテナンスデータ取得API
 *
 */
public class TaldevoMaintenanceDataDownloaderRequest extends CertificationHttpRequest {

	/**
	 * CMD
	 */
	private String cmd;

	/**
	 * アプリケーションコード
	 */
	private String appl_code;

	/**
	 * メンテナンス区分
	 */
	private String maintKbn;

    /**
     * CMD
     */
    private static final String KEY_CMD = "cmd";

    /**
     * アプリケーションコード
     */
    private static final String KEY_APPL_CODE = "appl_code";

    /**
     * メンテナンス区分
     */
    private static final String KEY_MAINT_KBN = "maint_kbn";

	public TaldevoMaintenanceDataDownloaderRequest() {
	}
	
	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair(KEY_CMD, this.cmd));
		params.add(new BasicNameValuePair(KEY_APPL_CODE, this.appl_code));
		// A null maintKbn leaves the key out entirely. cmd and appl_code are always added, even
		// when they are null.
		if(this.maintKbn != null) {
			params.add(new BasicNameValuePair(KEY_MAINT_KBN, this.maintKbn));
		}

		HttpUriRequest request = super.getRequest();
		// The body is attached only for POST; for other method types the pairs are built but not
		// sent.
		if (this.methodType == MethodType.POST) {
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(params, "EUC-JP"));
			} catch (UnsupportedEncodingException e) {
				// If the EUC-JP encoding is unsupported, a warning is logged and the request is
				// returned without a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return request;
	}

	// CMD
	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	// アプリケーションコード
	public String getAppl_code() {
		return appl_code;
	}

	public void setAppl_code(String appl_code) {
		this.appl_code = appl_code;
	}

	// メンテナンス区分
	public String getMaintKbn() {
		return maintKbn;
	}

	public void setMaintKbn(String maintKbn) {
		this.maintKbn = maintKbn;
	}

}
