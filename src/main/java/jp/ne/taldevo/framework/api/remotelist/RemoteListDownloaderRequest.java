/*
 * Builds the HTTP request that downloads a remote list. getRequest clears the headers and builds
 * two form fields: GEO_TYPE and SEARCH_CONDITION. SEARCH_CONDITION holds JSON that
 * createJsonObject and createCondition build from the request data. For POST requests these fields
 * are attached as an EUC-JP encoded form body. Both setGeoType and setReqData must be called
 * before getRequest, because both values are dereferenced while the body is built.
 */
package jp.ne.taldevo.framework.api.remotelist;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.RemoteListInfoReqData;
import jp.ne.taldevo.framework.bean.RemoteListType;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteListDownloaderRequest extends CertificationHttpRequest {

	// JSONパラメータ識別用Key(専用仕様)
	private static final String KEY_SEARCH_CONDITION = "SEARCH_CONDITION";
	private static final String KEY_SEARCH_CONDITION2 = "search_condition";
	private static final String KEY_GEO_TYPE = "GEO_TYPE";

	// JSONパラメータ識別用Key
	private static final String KEY_COMMAND = "command";
	private static final String KEY_SEND_START_DATE = "send_start_date";
	private static final String KEY_SEND_END_DATE = "send_end_date";
	private static final String KEY_PRIORITY = "priority";
	private static final String KEY_STATUS_FLAG = "status_flag";
	private static final String KEY_SYSTEM_ID = "system_id";
	private static final String KEY_DEPARTURE_MIN = "departure_min";
	private static final String KEY_DEPARTURE_MAX = "departure_max";
	private static final String KEY_SORT_CONDITION = "sort_condition";

	private RemoteListType.GeoType geoType = null;

	private RemoteListInfoReqData reqDate;

	@Override
	public HttpUriRequest getRequest() {

		// Every parameter travels in the form body, so headers set earlier on this request object
		// are dropped.
		removeAllHeader(); // ヘッダーにパラメータを追加しないので全削除

		// 追加パラメータ
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		// geoType must be set, or this line throws NullPointerException before the base request is
		// even created.
		paramList.add(new BasicNameValuePair(KEY_GEO_TYPE, getGeoType().getStringValue()));
		// The field value is JSON text shaped like {"search_condition":{"command":...}}.
		paramList.add(new BasicNameValuePair(KEY_SEARCH_CONDITION, createJsonObject().toString()));
		HttpUriRequest request = super.getRequest();

		// The cast assumes the base class returns an HttpPost for POST; for other method types the
		// parameters are built but never attached.
		if (methodType == MethodType.POST) {
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(paramList, "EUC-JP"));
			} catch (UnsupportedEncodingException e) {
				// If EUC-JP is not supported, the request is returned without a body and only a
				// warning is logged.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return request;
	}

	/**
	 * JSONObjectの生成
	 * 
	 * @return JSONObject.
	 */
	public JSONObject createJsonObject() {

		JSONObject json = new JSONObject();
		try {
			// reqDate must have been set through setReqData; a null value makes createCondition
			// throw NullPointerException, which this catch does not handle.
			json.put(KEY_SEARCH_CONDITION2, createCondition(reqDate));

		} catch (JSONException e) {
			// On JSONException the object is returned possibly without its search_condition key.
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * command is always written. Dates and departure bounds are written only when non-null and
	 * non-empty, and the enum-like and id fields only when non-null. For example, an empty send
	 * start date and a null priority yield an object without send_start_date or priority.
	 */
	private JSONObject createCondition(RemoteListInfoReqData condition) {

		JSONObject json = new JSONObject();
		try {
			json.put(KEY_COMMAND, condition.getCmdString());
			if (condition.getSendStartDate() != null && condition.getSendStartDate().length() > 0) {
				json.put(KEY_SEND_START_DATE, condition.getSendStartDate());
			}
			if (condition.getSendEndDate() != null && condition.getSendEndDate().length() > 0) {
				json.put(KEY_SEND_END_DATE, condition.getSendEndDate());
			}
			if (condition.getPriority() != null) {
				json.put(KEY_PRIORITY, condition.getPriority().getStringValue());
			}
			if (condition.getStatusFlag() != null) {
				json.put(KEY_STATUS_FLAG, condition.getStatusFlag().getStringValue());
			}
			if (condition.getSystemId() != null) {
				json.put(KEY_SYSTEM_ID, condition.getSystemId());
			}
			if (condition.getDepartureMin() != null && condition.getDepartureMin().length() > 0) {
				json.put(KEY_DEPARTURE_MIN, condition.getDepartureMin());
			}
			if (condition.getDepartureMax() != null && condition.getDepartureMax().length() > 0) {
				json.put(KEY_DEPARTURE_MAX, condition.getDepartureMax());
			}
			if (condition.getSortCondition() != null) {
				json.put(KEY_SORT_CONDITION, condition.getSortCondition().getStringValue());
			}

		} catch (JSONException e) {
			// A JSONException leaves the keys already put in place and returns the partial object.
			e.printStackTrace();
		}
		return json;
	}

	public RemoteListType.GeoType getGeoType() {
		return geoType;
	}

	public void setGeoType(RemoteListType.GeoType geoType) {
		this.geoType = geoType;
	}

	public void setReqData(RemoteListInfoReqData reqDate) {
		this.reqDate = reqDate;
	}

}
