/*
 * Holds the parsed user info result: the status line and HTTP response required by ApiResponseIF,
 * plus status, error code, error message and a TaldevoEcoRankingUserInfo. The downloader reads
 * these only when apiResultCode is 0 and keeps the userInfo reference itself, so the car icon
 * bytes are later set on this same instance.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoEcoRankingUserInfo;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * エコランキング　ログインユーザ情報取得
 * 
 */
public class TaldevoEcoRankingUserInfoDownloaderResponse implements
		ApiResponseIF {

	/** ステータスライン */
	private StatusLine responseStatus;
	/** Httpレスポンス */
	private HttpResponse response;

	/** ステータス */
	private TaldevoEcoRankingUserInfoDownloader.TaldevoEcoRankingUserInfoDownloaderStatus status;

	/** エラーコード */
	private String errorCode = null;

	/** エラーメッセージ */
	private String errorMessage = null;

	/** ログインユーザ情報 */
	private TaldevoEcoRankingUserInfo userInfo = null;

	/**
	 * ステータスラインを設定
	 * 
	 * @param statusLine
	 *            ステータスライン
	 */
	@Override
	public void setStatusLine(StatusLine statusLine) {
		responseStatus = statusLine;
	}

	/**
	 * ステータスラインを返す
	 * 
	 * @return ステータスライン
	 */
	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	/**
	 * Httpレスポンスを設定
	 * 
	 * @param response
	 *            Httpレスポンス
	 */
	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	/**
	 * Httpレスポンスを返す
	 * 
	 * @return Httpレスポンス
	 */
	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	/**
	 * Null until set, so a response that was never filled reports no status.
	 */
	public TaldevoEcoRankingUserInfoDownloader.TaldevoEcoRankingUserInfoDownloaderStatus getStatus() {
		return status;
	}

	public void setStatus(TaldevoEcoRankingUserInfoDownloader.TaldevoEcoRankingUserInfoDownloaderStatus status) {
		this.status = status;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public TaldevoEcoRankingUserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * The reference is stored as given; the downloader later writes car icon bytes into this same
	 * object.
	 */
	public void setUserInfo(TaldevoEcoRankingUserInfo userInfo) {
		this.userInfo = userInfo;
	}

}
