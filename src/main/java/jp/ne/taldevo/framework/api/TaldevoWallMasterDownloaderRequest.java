/*
 * Builds the HTTP request for a master-data fetch, adding the chosen MasterCmdType as a form field
 * named cmd. getRequest clears the headers and lets the base class create the request. For POST it
 * attaches a UTF-8 url-encoded body such as cmd=service; other method types get no body.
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

public class TaldevoWallMasterDownloaderRequest extends
				CertificationHttpRequest {

	private static final String KEY_CMD = "cmd";

	private TaldevoWallMasterDownloader.MasterCmdType cmd;

	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();

		List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
		
		// cmd must be set first; a null cmd throws here before any request exists.
		nameValuePairs.add(new BasicNameValuePair(KEY_CMD, cmd.getStringValue()));

		HttpUriRequest request = super.getRequest();

		if (methodType == MethodType.POST) {
			try {
				
				((HttpPost) request)
				.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				LogO.w(this, LogO.exceptionToString(e));
			}
		}

		return request;
	}

	public void setCmd(TaldevoWallMasterDownloader.MasterCmdType cmd) {
		this.cmd = cmd;
	}

}
