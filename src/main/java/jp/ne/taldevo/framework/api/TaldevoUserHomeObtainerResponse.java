/*
 * Carries the TaldevoUserHome bean along with the raw HTTP status line and response for the home
 * settings request.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoUserHome;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 
 * ホーム設定情報取得（レスポンス）
 *
 */
public class TaldevoUserHomeObtainerResponse implements ApiResponseIF {

	// データ
	private TaldevoUserHome data;
	private StatusLine responseStatus;
	private HttpResponse response;

	/**
	 * コンストラクタ
	 */
	public TaldevoUserHomeObtainerResponse() {
		
	}

	@Override
	public void setStatusLine(StatusLine response) {
		// The parameter is the status line despite its name; it is kept for getStatusLine.
		responseStatus = response;
	}

	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	@Override
	public void setHttpResponse(HttpResponse res) {
		this.response = res;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	/**
	 * TaldevoUserHomeObtainer reads this right after a zero apiResultCode and needs it already
	 * set; it is null until setData is called.
	 */
	public TaldevoUserHome getData() {
		return data;
	}

	public void setData(TaldevoUserHome data) {
		this.data = data;
	}
}
