/*
 * Carries the outcome of a clip registration call: the HTTP status line and response through the
 * ApiResponseIF accessors, plus a result code and a detail string, each null until its setter
 * stores it unchanged.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * クリップ登録APIレスポンスクラスです。
 */
public class TaldevoClipRegisterResponse implements ApiResponseIF {

	/** 処理結果のステータスライン */
	private StatusLine responseStatus;

	/** 処理結果のレスポンス */
	private HttpResponse response;

	/** 結果コード */
	private String code;

	/** 詳細 */
	private String detail;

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
	 * @return 結果コード
	 */
	public String getCode() {
		// The code is kept as a plain string; this class does not decide which values mean
		// success.
		return code;
	}

	/**
	 * @param code 結果コード
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @return 詳細
	 */
	public String getDetail() {
		return detail;
	}

	/**
	 * @param detail 詳細
	 */
	public void setDetail(String detail) {
		this.detail = detail;
	}

}
