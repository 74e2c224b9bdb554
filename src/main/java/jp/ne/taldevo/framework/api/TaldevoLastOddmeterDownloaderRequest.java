/*
 * Builds the POST for the odometer lookup as a URL-encoded form with two fields, cmd and
 * appl_code. getRequest removes all headers, lets the base class create the request, and then
 * attaches the form body when the method type is POST.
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
 * 前回積算距離のRequestクラス
 */
public class TaldevoLastOddmeterDownloaderRequest extends CertificationHttpRequest {

	/**
	 * 通信パラメータ
	 */
	// コマンド
	private String cmd;
	// アプリケーションコード
	private String applCode;

	/**
	 * 通信Key
	 */
	// コマンド
	private static final String KEY_CMD = "cmd";
	// アプリケーションコード
	private static final String KEY_APPL_CODE = "appl_code";

	@Override
	public HttpUriRequest getRequest() {

		// Header削除
		removeAllHeader();

		// パラメータ作成
		List<NameValuePair> parameters = new ArrayList<NameValuePair>();

		// Fields go out in this order; with the downloader's defaults the body starts with
		// cmd=selectLastOddMeter followed by appl_code and the encoded application code.
		parameters.add(new BasicNameValuePair(KEY_CMD, cmd));
		parameters.add(new BasicNameValuePair(KEY_APPL_CODE, applCode));

		// Built after the headers are removed, so the base class starts from an empty header set.
		HttpUriRequest httpUriRequest = super.getRequest();

	    if (methodType == CertificationHttpRequest.MethodType.POST) {
	    	// The form is encoded as EUC-JP; if that encoding is unsupported, a warning is logged
	    	// and the request is returned without a body.
	    	try {
				((HttpPost) httpUriRequest).setEntity(new UrlEncodedFormEntity(parameters, "EUC-JP"));
			} catch (UnsupportedEncodingException e) {
				// POSTエラー
				LogO.w(this, LogO.exceptionToString(e));
			}
	    }

	    return httpUriRequest;

	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getApplCode() {
		return applCode;
	}

	public void setApplCode(String applCode) {
		this.applCode = applCode;
	}
}
