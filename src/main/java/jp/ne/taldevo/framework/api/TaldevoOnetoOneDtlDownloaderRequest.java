/*
 * Builds the POST for the message-detail call. getRequest assembles the cmd and appl_code form
 * fields and adds contents_id and seq when they hold text. It then lets the base
 * CertificationHttpRequest create the HTTP object and attaches the fields as a UTF-8 url-encoded
 * body. The downloader sets cmd, contents_id and seq before handing the request to its task.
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
public class TaldevoOnetoOneDtlDownloaderRequest extends
		CertificationHttpRequest {
	/** リクエストキー：cmd */
	private static final String KEY_CMD = "cmd";
	/** リクエストキー：appl_code */
	private static final String KEY_APPLE_CODE = "appl_code";
	private static final String KEY_CONTENTS_ID = "contents_id";
	private static final String KEY_SEQ = "seq";
	/** cmd */
	private String cmd;
	/** appl_code */
	private String appl_code = Constants.APPL_CODE;
	private String contents_id;
	// 遷移間のID
	private String seq;

	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		List<BasicNameValuePair> nvps = new ArrayList<BasicNameValuePair>();
		nvps.add(new BasicNameValuePair(KEY_CMD, cmd));
		nvps.add(new BasicNameValuePair(KEY_APPLE_CODE, appl_code));
		// Optional fields are left out entirely when they are null or have length zero. For
		// example, a null seq adds no seq key at all.
		if (contents_id != null && contents_id.length() > 0) {
			nvps.add(new BasicNameValuePair(KEY_CONTENTS_ID, contents_id));
		}
		if (seq != null && seq.length() > 0) {
			nvps.add(new BasicNameValuePair(KEY_SEQ, seq));
		}
		HttpUriRequest request = super.getRequest();
		// The body is attached only for POST; with any other method type the fields built above
		// are not sent. The cast relies on the base returning an HttpPost for POST.
		if (methodType == MethodType.POST) {
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(nvps,
						"UTF-8"));
			} catch (UnsupportedEncodingException e) {
				
				// On an encoding failure the warning is logged and the request is still returned,
				// without a body.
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

	/**
	 * @return 遷移間のID
	 */
	public String getSeq() {
		return seq;
	}

	/**
	 * @param seq 遷移間のID
	 */
	public void setSeq(String seq) {
		this.seq = seq;
	}

}
