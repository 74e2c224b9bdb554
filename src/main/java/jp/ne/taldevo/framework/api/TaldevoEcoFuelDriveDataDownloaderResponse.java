/*
 * Carries the result of one drive fuel-economy data call: the HTTP status line and raw response
 * set through ApiResponseIF, plus an error code, an error message and one TaldevoEcoFuelDriveData
 * record. Each getter returns exactly what its setter last stored, or null if that setter was
 * never called; nothing is checked or derived.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoEcoFuelDriveData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * ドライブ燃費データ取得APIレスポンスクラスです。
 */
public class TaldevoEcoFuelDriveDataDownloaderResponse implements ApiResponseIF {

	/** 処理結果のステータスライン */
	private StatusLine responseStatus;

	/** 処理結果のレスポンス */
	private HttpResponse response;

	/** エラーコード */
	private String errorCode;

	/** エラーメッセージ */
	private String errorMsg;

	/** ドライブデータ */
	private TaldevoEcoFuelDriveData data;

	/**
	 * The status line and the full response are set separately, so nothing here keeps them
	 * consistent with each other.
	 */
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
	 * @return ドライブデータ
	 */
	public TaldevoEcoFuelDriveData getData() {
		return data;
	}

	/**
	 * @param data ドライブデータ
	 */
	public void setData(TaldevoEcoFuelDriveData data) {
		this.data = data;
	}

}
