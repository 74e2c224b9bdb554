/*
 * Builds the POST request that registers remote lists. It sends three form fields: a fixed
 * SYSTEM_ID, GEO_TYPE, and REMOTE_DATA. REMOTE_DATA holds the JSON that createJsonArray builds
 * from the list of RemoteListInfo entries. The body is UTF-8 form encoded. geoType and reqdata
 * must be set before getRequest, because both are dereferenced there.
 */
package jp.ne.taldevo.framework.api.remotelist;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.RemoteCommandInfo;
import jp.ne.taldevo.framework.bean.RemoteListInfo;
import jp.ne.taldevo.framework.bean.RemoteListType;
import jp.ne.taldevo.framework.bean.RemotePointInfo;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RemoteListRegisterRequest extends CertificationHttpRequest {

	// JSONパラメータ識別用Key
	private static final String KEY_SEND_START_DATE = "send_start_date";
	private static final String KEY_SEND_END_DATE = "send_end_date";
	private static final String KEY_PRIORITY = "priority";
	private static final String KEY_COMMAND = "command";
	private static final String KEY_COMMAND_ROUTE = "command_route";
	private static final String KEY_REQUEST = "remote_data";
	private static final String KEY_TYPE = "type";
	private static final String KEY_REMOTE_LIST_ID = "remote_list_id";
	private static final String KEY_DEPARTURE_DATE = "departure_date";
	private static final String KEY_COMMAND_INF = "command_inf";
	private static final String KEY_POINT_INF = "point_inf";
	private static final String KEY_POI_OP = "poi_op";
	private static final String KEY_POI_NAME = "poi_name";
	private static final String KEY_LOCATION_X = "location_x";
	private static final String KEY_LOCATION_Y = "location_y";
	private static final String KEY_ATT = "att";
	
	// JSONパラメータ識別用Key(専用仕様)
	private static final String KEY_JSON = "REMOTE_DATA";
	private static final String KEY_GEO_TYPE = "GEO_TYPE";
	private static final String KEY_SYSTEM_ID = "SYSTEM_ID";

	private	RemoteListType.GeoType geoType = null;

	private List<RemoteListInfo> reqdata;

	@Override
	public HttpUriRequest getRequest() {

		// Headers are cleared because all parameters go in the form body.
		removeAllHeader(); // ヘッダーにパラメータを追加しないので全削除

		// 追加パラメータ
		List<BasicNameValuePair> paramList = new ArrayList<BasicNameValuePair>();
		
		// SYSTEM_ID is the same literal on every request; the caller cannot set it.
		paramList.add(new BasicNameValuePair(KEY_SYSTEM_ID, "201"));
		// A null geoType throws NullPointerException here.
		paramList.add(new BasicNameValuePair(KEY_GEO_TYPE, geoType.getStringValue()));
		paramList.add(new BasicNameValuePair(KEY_JSON, createJsonArray(reqdata).toString()));

		HttpUriRequest request = super.getRequest();

		// The cast relies on the base request being an HttpPost whenever the method type is POST.
		if (methodType == MethodType.POST) {
			try {
				((HttpPost) request).setEntity(new UrlEncodedFormEntity(paramList, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return request;
	}
	/**
	 * JSONObjectの生成
	 * 
	 * @return JSONObject json.
	 */
	public JSONObject createJsonArray(List<RemoteListInfo> reqData) {
		// Produces {"remote_data":{...}} for one entry and {"remote_data":[{...},{...}]} for two or
		// more. Each inner object holds type, id, dates, priority, departure_date and a command_inf
		// array. Each command in that array has command, plus command_route and point_inf when
		// present.
		JSONObject jsonObject = new JSONObject();
		try {
			// A null list throws NullPointerException. An empty list yields {}, so REMOTE_DATA is
			// sent as "{}" with no remote_data key.
			for(int i=0;i<reqData.size();i++){
				JSONObject json = new JSONObject();
				RemoteListInfo remoteList = reqData.get(i);
				// type is always "1" for every entry.
				json.put(KEY_TYPE, "1");
				// org.json put with a null value removes the key, so null fields in the entry are
				// omitted rather than sent as JSON null.
				json.put(KEY_REMOTE_LIST_ID, remoteList.getRemoteListId());
				json.put(KEY_SEND_START_DATE, remoteList.getSendStartDate());
				json.put(KEY_SEND_END_DATE, remoteList.getSendEndDate());
				json.put(KEY_PRIORITY, remoteList.getPriority());
				json.put(KEY_DEPARTURE_DATE, remoteList.getDepatureDate());
				List<RemoteCommandInfo> commandInf = remoteList.getCommandInf();
				JSONArray jcommArray = new JSONArray();
				// getCommandInf must not return null; an empty list produces "command_inf":[].
				for(int j=0; j<commandInf.size();j++) {
					JSONObject jsonCommand = new JSONObject();
					RemoteCommandInfo commandList = commandInf.get(j);
					jsonCommand.put(KEY_COMMAND, commandList.getCommand());
					if(commandList.getCommandRoute() != null) {
						jsonCommand.put(KEY_COMMAND_ROUTE, commandList.getCommandRoute());
					}
					// point_inf is written only when the list is non-null; an empty list still
					// writes "point_inf":[].
					if(commandList.getPointInf() != null) {
						List<RemotePointInfo> pointInf = commandList.getPointInf();
						JSONArray jPointArray = new JSONArray();
						for(int k=0; k<pointInf.size(); k++) {
							JSONObject jsonPoint = new JSONObject();
							RemotePointInfo pointInfList = pointInf.get(k);
							jsonPoint.put(KEY_POI_OP, pointInfList.getPoiOp());
							jsonPoint.put(KEY_POI_NAME, pointInfList.getPoiName());
							jsonPoint.put(KEY_LOCATION_X, pointInfList.getLocationX());
							jsonPoint.put(KEY_LOCATION_Y, pointInfList.getLocationY());
							jsonPoint.put(KEY_ATT, pointInfList.getAtt());
							
							jPointArray.put(jsonPoint);
						}
						jsonCommand.put(KEY_POINT_INF, jPointArray);
					}
					jcommArray.put(jsonCommand);
				}
				json.put(KEY_COMMAND_INF, jcommArray);
				// accumulate stores the first entry as an object and turns the value into an array
				// once a second entry arrives.
				jsonObject.accumulate(KEY_REQUEST, json);
			}
		} catch (JSONException e) {
			// On JSONException, entries accumulated before the failing one are kept and returned.
			e.printStackTrace();
		}
		return jsonObject;
	}

	public List<RemoteListInfo> getReqdata() {
		return reqdata;
	}

	public void setReqdata(List<RemoteListInfo> reqdata) {
		this.reqdata = reqdata;
	}

	public void setGeoType(RemoteListType.GeoType geoType) {
		this.geoType = geoType;
	}
}
