/*
 * Holds the result of the daily eco-fuel data call: the HTTP status line and raw response set
 * through the ApiResponseIF contract, and either a parsed list of daily records or a server error
 * code and message. The task fills it while parsing, and callers read it afterwards. Every field
 * starts null and stays null until its setter runs.
 */
package jp.ne.taldevo.framework.api;

import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDailyData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/***
 * 低燃費グラフ 日別データ取得　レスポンス
 */
public class TaldevoEcoFuelDailyDataDownloaderResponse implements
		ApiResponseIF {

	private StatusLine responseStatus;
	private HttpResponse response;
	private ArrayList<TaldevoEcoFuelDailyData> data;
	private String errorCode;
	private String errorMsg;
	
	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setStatusLine(org.apache.http.StatusLine)
	 */
	@Override
	public void setStatusLine(StatusLine responseStatus) {
		this.responseStatus = responseStatus;
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getStatusLine()
	 */
	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setHttpResponse(org.apache.http.HttpResponse)
	 */
	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	/* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getHttpResponse()
	 */
	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}
	
	/**
	 * データを取得します。
	 * @return data
	 */
	public List<TaldevoEcoFuelDailyData> getData() {
		// Returns null when the server reported an error or no body was parsed, because the task
		// then never calls setData.
		return data;
	}

	/**
	 * データを設定します。
	 * @param data
	 */
	public void setData(List<TaldevoEcoFuelDailyData> data) {
		// The list must be an ArrayList or null, since any other List implementation makes this
		// cast throw ClassCastException. The list is stored as given, not copied.
		this.data = (ArrayList<TaldevoEcoFuelDailyData>) data;
	}

	/**
	 * エラーコードを取得します。
	 * @return errorCode
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * エラーコードを設定します。
	 * @param errorCode
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	/**
	 * エラーメッセージを取得します。
	 * @return errorMsg
	 */
	public String getErrorMsg() {
		return errorMsg;
	}

	/**
	 * エラーメッセージを設定します。
	 * @param errorMsg
	 */
	public void setErrorMsg(String errorMsg) {
		this.errorMsg = errorMsg;
	}
	
}
