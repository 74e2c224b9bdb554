/*
 * Carries the result of one emergency contact download call: the HTTP status line and raw response
 * from ApiResponseIF, a String status, an error code, an error message and the contacts as an
 * ArrayList of TaldevoEmergencyContactData. Unlike the other list-holding responses, setData
 * copies its input, while every other field is stored as given.
 */
package jp.ne.taldevo.framework.api;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEmergencyContactData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 緊急連絡先取得APIレスポンスクラスです。
 */
public class TaldevoEmergencyContactDownloaderResponse implements ApiResponseIF {

	/** 処理結果のステータスライン */
	private StatusLine responseStatus;

	/** 処理結果のレスポンス */
	private HttpResponse response;

	/** ステータス */
	private String status;

	/** エラーコード */
	private String errorCode;

	/** エラーメッセージ */
	private String errorMessage;

	/** 緊急連絡先リスト */
	private ArrayList<TaldevoEmergencyContactData> data;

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
		// The status is a plain String; no set of allowed values is checked here.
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
	 * @return エラーメッセージ
	 */
	public String getErrorMessage() {
		return errorMessage;
	}

	/**
	 * @param errorMessage エラーメッセージ
	 */
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	/**
	 * @return 緊急連絡先リスト
	 */
	public ArrayList<TaldevoEmergencyContactData> getData() {
		// Returns the stored copy itself, so edits to the returned list change this response, but
		// later edits to the list passed to setData do not.
		return data;
	}

	/**
	 * @param data 緊急連絡先リスト
	 */
	public void setData(List<TaldevoEmergencyContactData> data) {
		// Kept as an ArrayList, the type the downloader hands out.
		this.data = (data == null) ? null : new ArrayList<TaldevoEmergencyContactData>(data);
	}

}
