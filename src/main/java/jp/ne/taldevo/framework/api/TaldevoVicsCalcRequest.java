/*
 * Builds the POST request for the traffic calculation API from a TaldevoVicsCalcParam. getRequest
 * turns the parameter into eight form fields, lets the base class build the HTTP request and, for
 * POST, sets the fields as a UTF-8 form body. With no parameter set, the body is an empty form.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoVicsCalcParam;
import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

public class TaldevoVicsCalcRequest extends CertificationHttpRequest {

	// パラメータ名
	private static final String KEY_TYPE		= "TYPE";
	private static final String KEY_REQ_MODE	= "REQ_MODE";
	private static final String KEY_DATUM		= "DATUM";
	private static final String KEY_LAT			= "LAT";
	private static final String KEY_LON			= "LON";
	private static final String KEY_NUM			= "NUM";
	private static final String KEY_DATE		= "DATE";
	private static final String KEY_OFFSET		= "OFFSET";

	// リクエストパラメータ
	private TaldevoVicsCalcParam requestParam = null;

	/**
	 * パラメータを設定したリクエストを返却する（POST時はパラメータをボディに設定）
	 * 
	 * @return リクエスト
	 */
	@Override
	public HttpUriRequest getRequest() {
		
		this.removeAllHeader();

		List<BasicNameValuePair> paramsList = new ArrayList<BasicNameValuePair>();
		
		// 必須パラメータ
		if(requestParam != null)
		{
			// Enum values go out as their integer codes; type, request mode and datum must be
			// non-null or this throws.
			paramsList.add(new BasicNameValuePair(KEY_TYPE, String.valueOf(requestParam.getType().getIntValue())));
			paramsList.add(new BasicNameValuePair(KEY_REQ_MODE, String.valueOf(requestParam.getReqMode().getIntValue())));
			paramsList.add(new BasicNameValuePair(KEY_DATUM, String.valueOf(requestParam.getDatum().getIntValue())));
			paramsList.add(new BasicNameValuePair(KEY_LAT, requestParam.getLat()));
			paramsList.add(new BasicNameValuePair(KEY_LON, requestParam.getLon()));
			// NUM carries the mesh count, the same value the manager gives the task.
			paramsList.add(new BasicNameValuePair(KEY_NUM, String.valueOf(requestParam.getMeshNum())));
			paramsList.add(new BasicNameValuePair(KEY_DATE, requestParam.getCalcDateString()));
			paramsList.add(new BasicNameValuePair(KEY_OFFSET, String.valueOf(requestParam.getOffset())));
		}

		HttpUriRequest ret = super.getRequest();
		// UTF-8 here, unlike the EUC-JP body of the user part upload request; for any method other
		// than POST the list is dropped.
		if (methodType == MethodType.POST) {
			try {
				((HttpPost) ret).setEntity(new UrlEncodedFormEntity(paramsList, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// On failure the request is returned with no body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return ret;
	}


	// setter/getter

	public TaldevoVicsCalcParam getRequestParam() {
		return requestParam;
	}

	public void setRequestParam(TaldevoVicsCalcParam requestParam) {
		this.requestParam = requestParam;
	}

}
