/*
 * Carries the result of one maximum fuel-economy ranking call. Besides the HTTP status line and
 * raw response from ApiResponseIF, it holds a status typed by the nested status type of
 * TaldevoEcoRankingMaxNenpiDataDownloader, an error code, separate error and user messages, and
 * the ranking rows as a list of TaldevoEcoRankingMaxNenpiData. All fields are plain storage: each
 * getter returns what its setter last stored, or null.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoEcoRankingMaxNenpiData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 最高燃費ランキング取得APIレスポンスクラスです。
 */
public class TaldevoEcoRankingMaxNenpiDataDownloaderResponse implements ApiResponseIF {

	/** 処理結果のステータスライン */
	private StatusLine responseStatus;

	/** 処理結果のレスポンス */
	private HttpResponse response;

	/** ステータス */
	private TaldevoEcoRankingMaxNenpiDataDownloader.TaldevoEcoRankingMaxNenpiDataDownloaderStatus status;

	/** エラーコード */
	private String errorCode;

	/** エラーメッセージ */
	private String errorMessage;

	/** ユーザーメッセージ */
	private String userMessage;

	/** ランキングデータ */
	private List<TaldevoEcoRankingMaxNenpiData> nenpiDatas;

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
	public TaldevoEcoRankingMaxNenpiDataDownloader.TaldevoEcoRankingMaxNenpiDataDownloaderStatus getStatus() {
		// Unlike the String status used by the location, message and push responses, this one is
		// typed by the downloader's nested status type.
		return status;
	}

	/**
	 * @param status ステータス
	 */
	public void setStatus(TaldevoEcoRankingMaxNenpiDataDownloader.TaldevoEcoRankingMaxNenpiDataDownloaderStatus status) {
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
	 * @return ユーザーメッセージ
	 */
	public String getUserMessage() {
		// The user message is kept apart from the error message, so either may be set without the
		// other.
		return userMessage;
	}

	/**
	 * @param userMessage ユーザーメッセージ
	 */
	public void setUserMessage(String userMessage) {
		this.userMessage = userMessage;
	}

	/**
	 * @return ランキングデータ
	 */
	public List<TaldevoEcoRankingMaxNenpiData> getNenpiDatas() {
		return nenpiDatas;
	}

	/**
	 * @param nenpiDatas ランキングデータ
	 */
	public void setNenpiDatas(List<TaldevoEcoRankingMaxNenpiData> nenpiDatas) {
		// The list is stored by reference, not copied.
		this.nenpiDatas = nenpiDatas;
	}

}
