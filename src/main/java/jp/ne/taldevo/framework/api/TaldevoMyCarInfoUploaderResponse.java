/*
 * Holds the result of one car-info upload: the HTTP status line and response given to it, plus the
 * integer status the task parses from the TSV body. TaldevoMyCarInfoUploader accepts a status of 0
 * or 1 and treats any other as an error.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 車両情報更新APIResponse
 * 車両情報更新APIの呼び出し結果を格納する
 */
public class TaldevoMyCarInfoUploaderResponse implements ApiResponseIF {
	//APIリクエスト時のレスポンスステータスライン
	private StatusLine responseStatus;
	//APIリクエスト時のレスポンスHeader
	private HttpResponse response;
	// 処理結果ステータス
	private int status;

	/**
	 * APIリクエスト時のレスポンスステータスラインをセットする
	 */
	public void setStatusLine(StatusLine statsLine) {
		responseStatus = statsLine;
	}

	/**
	 * APIリクエスト時のレスポンスステータスラインを返す
	 */
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	/**
	 * APIリクエスト時のレスポンスHeaderを設定する
	 */
	public void setHttpResponse(HttpResponse httpResponse) {
		response = httpResponse;
	}

	/**
	 * APIリクエスト時のレスポンスHeaderを返す
	 */
	public HttpResponse getHttpResponse() {
		return response;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
