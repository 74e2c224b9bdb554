/*
 * Carries the result of one fuel-economy graph call: the HTTP status line and raw response from
 * ApiResponseIF, and the graph as a Bitmap. Each getter returns the reference last set, or null.
 */
package jp.ne.taldevo.framework.api;

import android.graphics.Bitmap;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 燃費グラフ取得APIレスポンスクラスです。
 */
public class TaldevoFuelGraphDownloaderResponse implements ApiResponseIF {

	/** 処理結果のステータスライン */
	private StatusLine responseStatus;

	/** 処理結果のレスポンス */
	private HttpResponse response;

	/** グラフ画像 */
	private Bitmap graph;

	@Override
	public void setStatusLine(StatusLine responseStatus) {
		this.responseStatus = responseStatus;
	}

	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	/**
	 * @return グラフ画像
	 */
	public Bitmap getGraph() {
		return graph;
	}

	/**
	 * @param graph グラフ画像
	 */
	public void setGraph(Bitmap graph) {
		// The Bitmap is held by reference; nothing here copies or recycles it.
		this.graph = graph;
	}

}
