/*
 * Builds the service-state query. Headers are cleared, the base class creates the request, and for
 * POST the use date, terminal ID and service ID are form-encoded as the body in UTF-8.
 * PurchaseOptionManager sets all three fields and the method type before the task runs.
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

public class PurchaseOptionManagerRequest extends CertificationHttpRequest
{
	/** サービスID */
	private String service_id;
	/** 端末ID */
	private String terminal_id;
	/** 購入日（本日を指定すると、現在の情報を知ることができる。過去を指定すると、過去の状態を知ることができる。） */
	private String use;
	
	private static String KEY_TERMINAL_ID = "terminal_id";
	private static String KEY_SERVICE_ID = "service_id";
	private static String KEY_USE = "use";
	
	@Override
	public HttpUriRequest getRequest()
	{
		// すべてのヘッダーを削除（認証時とユーザーIDが変わる場合を考慮）
		removeAllHeader();
		
		// The base class supplies the request object. The HttpPost cast below relies on it
		// returning an HttpPost whenever methodType is POST.
		HttpUriRequest req = super.getRequest();
		
		// For any other method type the request goes out with no body, so these values are sent
		// only with POST.
		if (methodType == CertificationHttpRequest.MethodType.POST)
		{
			// The body keeps the order in which the pairs are added, e.g.
			// use=...&terminal_id=...&service_id=...
			List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
			
			// 必須
			nameValuePairs.add(new BasicNameValuePair(KEY_USE, use));
			// 必須
			nameValuePairs.add(new BasicNameValuePair(KEY_TERMINAL_ID, terminal_id));
			// 必須
			nameValuePairs.add(new BasicNameValuePair(KEY_SERVICE_ID, service_id));
			
			// setEntity
			try {
				((HttpPost)req).setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
                // If UTF-8 is refused, the failure is only logged and the request is returned
                // without a body.
                LogO.w(this, LogO.exceptionToString(e));
			}
		}
		return req;
	}
	
	public String getTerminalId() {
		return terminal_id;
	}

	public void setTerminalId(String terminal_id) {
		this.terminal_id = terminal_id;
	}

	public String getServiceId() {
		return service_id;
	}

	public void setServiceId(String service_id) {
		this.service_id = service_id;
	}

	public String getUse() {
		return use;
	}

	public void setUse(String use) {
		this.use = use;
	}
}
