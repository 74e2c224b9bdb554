/*
 * Carries the outcome of a my-spot edit call: the HTTP status line and response through the
 * ApiResponseIF accessors, plus status, error code and the list of edited TaldevoMySpotPoint
 * entries. Every field starts null and each setter only stores the reference it gets.
 */
package jp.ne.taldevo.framework.api;

import java.util.ArrayList;

import jp.ne.taldevo.framework.bean.TaldevoMySpotPoint;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * マイスポット編集APIレスポンスクラスです。
 */
public class MySpotEditResponse implements ApiResponseIF {

	/** 処理結果のステータスライン */
	private StatusLine responseStatus;

	/** 処理結果のレスポンス */
	private HttpResponse response;

	/** ステータス */
	private String status;

	/** エラーコード */
	private String errorCode;

	/** 編集後のマイスポット */
	private ArrayList<TaldevoMySpotPoint> data;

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
	 * @return 編集後のマイスポット
	 */
	public ArrayList<TaldevoMySpotPoint> getData() {
		// Returns the stored list itself, so changes a caller makes to it show in this response;
		// null until setData runs.
		return data;
	}

	/**
	 * @param data 編集後のマイスポット
	 */
	public void setData(ArrayList<TaldevoMySpotPoint> data) {
		// Keeps the caller's list rather than a copy.
		this.data = data;
	}

}
