/*
 * Holds what the car image request produced: the decoded Bitmap set by the download task, the HTTP
 * status line and response that ApiResponseIF requires, and string status and error code fields.
 * Every member is a plain getter or setter with no checks, so each value stays null until
 * something sets it.
 */
package jp.ne.taldevo.framework.api;

import android.graphics.Bitmap;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * マイカー画像取得レスポンスクラス.<br>
 * 
 */
public class TaldevoMyCarImageDownloaderResponse implements ApiResponseIF {

	/** 結果. */
	private String status;
	
	/** エラーコード. */
	private String errorCode;
	
	/** ステータスライン. */
	private StatusLine responseStatus;

	/** HTTPレスポンス. */
	private HttpResponse response;
	
	/** マイカー画像 */
	private Bitmap myCarImage = null;

	@Override
	public void setStatusLine(StatusLine statusLine) {
		responseStatus = statusLine;
	}

	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}
	
	@Override
	public void setHttpResponse (HttpResponse response) {
		this.response = response;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	/**
	 * マイカー画像のゲッター.<br>
	 * 
	 * @return マイカー画像
	 */
	public Bitmap getMyCarImage() {
		// Null when the body was missing, unreadable or not decodable as an image; the downloader
		// treats null as failure with result code -5.
		return myCarImage;
	}

	/**
	 * マイカー画像のセッター
	 * @param myCarImage
	 */
	public void setMyCarImage(Bitmap myCarImage) {
		this.myCarImage = myCarImage;
	}
	
	/**
	 * ステータスのゲッター.<br>
	 * 
	 * @return ステータス
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * ステータスのセッター.<br>
	 * 
	 * @param status
	 */
	public void setStatus(String status) {
		this.status = status;
	}

	/**
	 * エラーコードのゲッター.<br>
	 * 
	 * @return エラーコード
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * エラーコードのセッター.<br>
	 * 
	 * @param errorCode
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
}
