/*
 * Carries the result of one drive fuel-economy summary call: the HTTP status line and raw response
 * from ApiResponseIF, an error code, an error message and a list of
 * TaldevoEcoFuelDriveSummaryData. Fields are plain storage with no checks, and unset ones read as
 * null.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDriveSummaryData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * ドライブ燃費サマリー取得APIレスポンスクラスです。
 */
public class TaldevoEcoFuelDriveSummaryDataDownloaderResponse implements ApiResponseIF {

	/** 処理結果のステータスライン */
	private StatusLine responseStatus;

	/** 処理結果のレスポンス */
	private HttpResponse response;

	/** エラーコード */
	private String errorCode;

	/** エラーメッセージ */
	private String errorMsg;

	/** ドライブサマリーリスト */
	private List<TaldevoEcoFuelDriveSummaryData> data;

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
	 * @return エラーメッセージ
	 */
	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * @param errorMsg エラーメッセージ
	 */
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}

	/**
	 * @return ドライブサマリーリスト
	 */
	public List<TaldevoEcoFuelDriveSummaryData> getData() {
		// Returns null, as distinct from an empty list, when setData was never called.
		return data;
	}

	/**
	 * @param data ドライブサマリーリスト
	 */
	public void setData(List<TaldevoEcoFuelDriveSummaryData> data) {
		// The caller's list is stored by reference, not copied, so later changes to it show
		// through getData; the emergency-contact response copies instead.
		this.data = data;
	}

}
