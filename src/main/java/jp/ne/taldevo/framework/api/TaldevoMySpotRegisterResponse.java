/*
 * Carries the result of one spot registration call: the HTTP status line and raw response from
 * ApiResponseIF, a String status, an error code and the registered spot as a TaldevoMySpotPoint.
 * Each getter returns what its setter last stored, or null.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * マイスポット登録APIレスポンスクラスです。
 */
public class TaldevoMySpotRegisterResponse implements ApiResponseIF {

	/** 処理結果のステータスライン */
	private StatusLine responseStatus;

	/** 処理結果のレスポンス */
	private HttpResponse response;

	/** ステータス */
	private String status;

	/** エラーコード */
	private String errorCode;

	/** 登録したマイスポット */
	private TaldevoMySpotPoint data;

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
	 * @return ステータス
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * @param status ステータス
	 */
	public void setStatus(String status) {
		// Status and error code are independent; setting one never clears the other.
		this.status = status;
	}

	/**
	 * @return エラーコード
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * @param errorCode エラーコード
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * @return 登録したマイスポット
	 */
	public TaldevoMySpotPoint getData() {
		return data;
	}

	/**
	 * @param data 登録したマイスポット
	 */
	public void setData(TaldevoMySpotPoint data) {
		// The spot is stored by reference, not copied, so getData returns the same object.
		this.data = data;
	}

}
