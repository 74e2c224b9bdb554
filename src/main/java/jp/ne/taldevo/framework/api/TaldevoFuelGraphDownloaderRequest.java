/*
 * Builds the body of the graph request: type, offset and a fixed display_type of "1", form-encoded
 * as UTF-8 and attached only for POST.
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

/**
 * 燃料グラフを取得するSDKのリクエストのBean
 */
public class TaldevoFuelGraphDownloaderRequest extends
		CertificationHttpRequest {

	/**
	 * ヘッダーキー
	 */
	private static final String HEADER_KEY_TYPE = "type";
	/**
	 * These keys are used as form field names in the body, not as HTTP headers.
	 */
	private static final String HEADER_KEY_OFFSET = "offset";
	private static final String HEADER_KEY_DISPLAY_TYPE = "display_type";
	/**
	 * パラメータ
	 */
	private String type;
	private String offset;
	private String display_type;

	/**
	 * タイプとオフセットを引数に持つコンストラクタ
	 * 
	 * @param type タイプ
	 * @param offset オフセット
	 */
	public TaldevoFuelGraphDownloaderRequest(String type,String offset) {
		this.type = type;
		this.offset = offset;
		// display_type has no setter, so every request sends "1".
		this.display_type = "1";
	}

	/**
	 * リクエストデータの作成
	 */
	@Override
	public HttpUriRequest getRequest() {

		// Clears any headers held by the parent before super.getRequest builds the base request.
		removeAllHeader();
		// ヘッダ作成
		HttpUriRequest base = super.getRequest();

		List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
		paramsList.add(new BasicNameValuePair(
				HEADER_KEY_TYPE, 
				type));
		paramsList.add(new BasicNameValuePair(
				HEADER_KEY_OFFSET,
				offset));
		paramsList.add(new BasicNameValuePair(
				HEADER_KEY_DISPLAY_TYPE,
				display_type));

		// The body is attached only when the method type is POST; any other method sends none of
		// the three values. The cast relies on super.getRequest returning an HttpPost for POST.
		if (methodType == MethodType.POST) {
			try {
				((HttpPost) base).setEntity(new UrlEncodedFormEntity(
						paramsList, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				// An encoding failure is only logged, and the request is returned without a body.
				LogO.w(this, LogO.exceptionToString(e));
			}
		}

		return base;
	}
}
