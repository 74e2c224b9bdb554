/*
 * Holds what TaldevoGeocodeSearchTask fills in: the HTTP status line, the raw HttpResponse and the
 * TaldevoGeocode parsed from the XML body. TaldevoGeocodeSearch reads getData after the task
 * completes; data stays null when the body was empty or parsing threw an exception.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoGeocode;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 住所検索機能のResponseデータ
 */
public class TaldevoGeocodeSearchResponse implements ApiResponseIF {

	private StatusLine responseStatus;	// ステータスライン
	private HttpResponse response;		// レスポンス
	private TaldevoGeocode data;		// データオブジェクト

	@Override
	public void setStatusLine(StatusLine responseStatus) {

		this.responseStatus = responseStatus;
	}

	@Override
	public StatusLine getStatusLine() {

		return this.responseStatus;
	}

	@Override
	public void setHttpResponse(HttpResponse response) {

		this.response = response;
	}

	@Override
	public HttpResponse getHttpResponse() {

		return this.response;
	}

	public TaldevoGeocode getData() {

		return this.data;
	}

	/**
	 * XMLから取得データをセット
	 * @param data
	 */
	public void setData(TaldevoGeocode data) {

		this.data = data;
	}
}
