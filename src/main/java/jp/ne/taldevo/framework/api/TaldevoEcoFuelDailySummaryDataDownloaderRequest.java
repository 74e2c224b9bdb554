/*
 * Builds the authenticated request for the daily summary call. DATE is always sent and GROUP only
 * when it is non-empty, both as a UTF-8 form body on POST.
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

/***
 * 低燃費グラフ 日別データ取得　リクエスト
 */
public class TaldevoEcoFuelDailySummaryDataDownloaderRequest extends CertificationHttpRequest {
	
	private static final String KEY_DATE = "DATE";
	private static final String KEY_GROUP = "GROUP";

	/** 日 */
	private String date;
	/** グループID */
	private String group;
	
	@Override
	public HttpUriRequest getRequest() {
		removeAllHeader();
		HttpUriRequest request = super.getRequest();

		List<NameValuePair> parameters = new ArrayList<NameValuePair>();

		parameters.add(new BasicNameValuePair(KEY_DATE, date));
		// A null or empty group is left out entirely rather than sent blank. For example, group ""
		// sends only DATE, while group "7" sends DATE and GROUP.
		if (group != null && group.length() > 0) {
			parameters.add(new BasicNameValuePair(KEY_GROUP, group));
		}
		// The pairs are attached only for POST; with any other method type they are built and then
		// dropped.
		if(methodType == MethodType.POST){	
			try {
				HttpPost post = (HttpPost) request;
				post.setEntity(new UrlEncodedFormEntity(parameters, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// An encoding failure is logged as a warning, and the request is returned without
				// a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		
		return request;
	}

	/**
	 * 日を取得します。
	 * @return date
	 */
	public String getDate() {
		return date;
	}

	/**
	 * 日を設定します。
	 * @param date
	 */
	public void setDate(String date) {
		this.date = date;
	}

	/**
	 * グループを取得します。
	 * @return group
	 */
	public String getGroup() {
		return group;
	}

	/**
	 * グループを設定します。
	 * @param group
	 */
	public void setGroup(String group) {
		this.group = group;
	}
}
