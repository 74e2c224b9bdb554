/*
 * Holds the result of one monthly data exchange: the HTTP status line and response, plus either
 * the parsed list or the server's error code and message. The monthly downloader reads
 * getErrorCode and getErrorMsg first and uses getData only when the two are not both set.
 */
package jp.ne.taldevo.framework.api;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelMonthlyData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 一覧取得API接続クラスレスポンス<br>
 *
 */
public class TaldevoEcoFuelMonthlyDataDownloaderResponse implements ApiResponseIF {

	//レスポンスのステータス
	private StatusLine responseStatus;

	//レスポンス
	private HttpResponse response;
	/** リストデータ */
	private ArrayList<TaldevoEcoFuelMonthlyData> data;
	/** エラーコード */
	private String errorCode;
	/** エラーメッセージ */
	private String errorMsg;

	@Override
	public void setStatusLine(StatusLine statusLine) {
		responseStatus = statusLine;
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
	 * Returned as a List although it is stored as an ArrayList; the downloader casts it back.
	 */
	public List<TaldevoEcoFuelMonthlyData> getData() {
		return data;
	}

	public void setData(List<TaldevoEcoFuelMonthlyData> data) {
		// The argument is cast to ArrayList, so a caller must pass an ArrayList or null; any other
		// List type throws ClassCastException here.
		this.data = (ArrayList<TaldevoEcoFuelMonthlyData>)data;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMsg() {
		return errorMsg;
	}

	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
}
