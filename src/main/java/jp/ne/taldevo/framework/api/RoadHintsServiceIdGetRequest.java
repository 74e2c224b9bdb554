/*
 * Builds the authenticated HTTP request for the service-ID lookup, posting serviceId as the single
 * form field service_id. getRequest clears all headers, takes the request object from
 * CertificationHttpRequest and sets a UTF-8 URL-encoded form body on it.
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

/********************************************************************
 * 自身の保有するサービス確認APIのリクエスト処理クラス
 * 									
 *******************************************************************/
public class RoadHintsServiceIdGetRequest extends CertificationHttpRequest
{
	/** サービスID */
	private String serviceId = "";
	
	/** サービスID要求キー */
	private static final String SERVICE_ID_KEY = "service_id";
	
	
	/** (オーバーライド)リクエストオブジェクトを返します。*/ 
	@Override
	public HttpUriRequest getRequest() 
	{
		//ヘッダーを全削除
		removeAllHeader();
		
		//POSTパラメータ生成
		List<NameValuePair> param = new ArrayList<NameValuePair>();
		// serviceId starts as an empty string, so if setServiceId is never called the form still
		// carries service_id with an empty value.
		param.add(new BasicNameValuePair(SERVICE_ID_KEY, serviceId));

		// The cast to HttpPost below relies on the superclass returning an HttpPost here; this
		// class never calls setMethodType.
		HttpUriRequest request = super.getRequest();

		//Post設定(UTF-8)
		try {
			((HttpPost)request).setEntity(new UrlEncodedFormEntity(param, HTTP.UTF_8));
		} catch (UnsupportedEncodingException e) {
			// UTF-8 is a standard Java charset, so this branch is not expected to run. If it did,
			// the request would be returned without a form body.
			LogO.w(this, LogO.exceptionToString(e));
		}

		return request;
	}

	/********************************************************************
	 * サービスIDのgetterです。
	 * 
	 * @return	serviceId
	 *******************************************************************/
	public String getServiceId() {
		return serviceId;
	}
	/********************************************************************
	 * サービスIDのsetterです。
	 * 
	 * @param serviceId
	 *******************************************************************/
	public void setServiceId(String serviceId) {
		// Read only when getRequest builds the form, so it must be set before the task executes
		// the request.
		this.serviceId = serviceId;
	}
	

}
