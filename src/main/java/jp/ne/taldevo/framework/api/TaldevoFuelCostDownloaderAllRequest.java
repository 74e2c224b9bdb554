/*
 * Builds the POST body for the all-records fuel economy request from the cmd and the two year
 * offsets given at construction. getRequest clears the headers and assembles the form fields, then
 * takes the base request and attaches the fields to it as a UTF-8 form entity.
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

public class TaldevoFuelCostDownloaderAllRequest extends CertificationHttpRequest {

	private static final String KEY_CMD = "cmd";
	private static final String KEY_YEAR_OFFSET = "year_offset";
	private static final String KEY_START_YEAR_OFFSET = "year_offset_start";
	private String cmd;
	private String yearOffset;
	private String startYearOffset;
	/**
	 * There is no setter for startYearOffset, so it is fixed once the object is constructed.
	 */
	public TaldevoFuelCostDownloaderAllRequest(String cmd, String yearOffset, String startYearOffset){
		this.cmd = cmd;
		this.yearOffset = yearOffset;
		this.startYearOffset = startYearOffset;
	}

	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		List<NameValuePair> list = new ArrayList<NameValuePair>();		
		list.add(new BasicNameValuePair(KEY_CMD,cmd));
		// Each offset is sent only when non-null; cmd is always added.
		if(yearOffset!=null){
			list.add(new BasicNameValuePair(KEY_YEAR_OFFSET,yearOffset));
		}
		if(startYearOffset!=null){
			list.add(new BasicNameValuePair(KEY_START_YEAR_OFFSET,startYearOffset));
		}
		HttpUriRequest req = super.getRequest();
		// The body is attached only for POST; any other method type returns the base request
		// unchanged.
		if (methodType == MethodType.POST) {
			try {
				((HttpPost) req).setEntity(new UrlEncodedFormEntity(list,
						HTTP.UTF_8));
			} catch (UnsupportedEncodingException e) {
				// On an encoding failure the error is logged and the request is returned with no
				// entity.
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
