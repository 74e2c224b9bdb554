/*
 * Builds the POST body for the user-part call. getRequest clears headers and collects cmd,
 * appl_code and either part_id or user_part_flg as form fields. It then attaches them, EUC-JP
 * encoded, to the request from CertificationHttpRequest.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.api.TaldevoUserPartsDownloader.CmdType;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

public class TaldevoUserPartsDownloaderRequest extends CertificationHttpRequest {
	private static final String KEY_CMD = "cmd";
	private static final String KEY_APPL_CODE = "appl_code";
	private static final String KEY_PART_ID = "part_id";
	private static final String KEY_USER_PART_FLG = "user_part_flg";

	/**
	 * Defaults to insert; TaldevoUserPartsDownloader.start always overwrites it with select.
	 */
	private CmdType cmd = CmdType.CmdTypeInsert;
	private String applCode;
	private String partId;
	/**
	 * Sent only when partId is null or empty.
	 */
	private boolean userPartFlg;

	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();

		List<NameValuePair> queryList = new ArrayList<NameValuePair>();
		queryList.add(new BasicNameValuePair(KEY_CMD, cmd.getStringValue()));
		queryList.add(new BasicNameValuePair(KEY_APPL_CODE, applCode));
		// part_id and user_part_flg exclude each other: a non-empty partId such as "42" gives
		// cmd=select, appl_code and part_id=42, while null or "" sends user_part_flg as "1" or "0"
		// instead.
		if (partId != null && partId.length() > 0) {
			queryList.add(new BasicNameValuePair(KEY_PART_ID, partId));
		} else {
			queryList.add(new BasicNameValuePair(KEY_USER_PART_FLG, userPartFlg ? "1" : "0"));
		}
		HttpUriRequest request = super.getRequest();
		// The body is attached only for POST; for any other method the fields are built but not
		// sent, and an encoding failure is logged and leaves the request without a body.
		if (methodType == MethodType.POST) {
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(queryList, "EUC-JP"));
			} catch (UnsupportedEncodingException e) {
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return request;
	}

	public CmdType getCmd() {
		return cmd;
	}

	public void setCmd(CmdType cmd) {
		this.cmd = cmd;
	}

	public String getApplCode() {
		return applCode;
	}

	public void setApplCode(String applCode) {
		this.applCode = applCode;
	}

	public String getPartId() {
		return partId;
	}

	public void setPartId(String partId) {
		this.partId = partId;
	}

	public boolean isUserPartFlg() {
		return userPartFlg;
	}

	public void setUserPartFlg(boolean userPartFlg) {
		this.userPartFlg = userPartFlg;
	}
}
