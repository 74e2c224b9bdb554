/*
 * Builds the POST body for the monthly fuel economy request from cmd and yearOffset. getRequest
 * clears the headers, adds cmd and, when non-null, year_offset, then attaches both to the base
 * request as a UTF-8 form entity.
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
import org.apache.http.protocol.HTTP;

public class TaldevoFuelCostMonthlyDownloaderAllRequest extends
		CertificationHttpRequest {

	private static final String KEY_CMD = "cmd";

	private static final String KEY_YEAR_OFFSET = "year_offset";

	private String cmd;
	
	private String yearOffset;

	public TaldevoFuelCostMonthlyDownloaderAllRequest(String cmd, String yearOffset) {
		this.cmd = cmd;
		this.yearOffset = yearOffset;
	}

	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		List<NameValuePair> list = new ArrayList<NameValuePair>();
		list.add(new BasicNameValuePair(KEY_CMD, cmd));
		// year_offset is left out entirely when it is null, so the server receives only cmd.
		if(yearOffset!=null){
			list.add(new BasicNameValuePair(KEY_YEAR_OFFSET,yearOffset));
		}
		HttpUriRequest req = super.getRequest();
		// Requests that are not POST are returned with no body.
		if (methodType == MethodType.POST) {
			try {
				((HttpPost) req).setEntity(new UrlEncodedFormEntity(list,
						HTTP.UTF_8));
			} catch (UnsupportedEncodingException e) {
				// An encoding failure is logged and the request goes out without an entity.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return req;
	}

	public String getCmd() {
		return cmd;
	}

	public void setCmd(String cmd) {
		this.cmd = cmd;
	}

	public String getYearOffset() {
		return yearOffset;
	}

	public void setYearOffset(String yearOffset) {
		this.yearOffset = yearOffset;
	}

}
