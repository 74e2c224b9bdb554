/*
 * Carries the result of one OnetoOne image download call: the HTTP status line and raw response
 * from ApiResponseIF, a String status code, an error code and the images as an ArrayList of
 * Bitmap. Each getter returns what its setter last stored, or null.
 */
package jp.ne.taldevo.framework.api;

import android.graphics.Bitmap;

import java.util.ArrayList;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * OnetoOne画像取得APIレスポンスクラスです。
 */
public class TaldevoOnetoOneImageDownloaderResponse implements ApiResponseIF {

	/** 処理結果のステータスライン */
	private StatusLine responseStatus;

	/** 処理結果のレスポンス */
	private HttpResponse response;

	/** ステータス */
	private String statusCode;

	/** エラーコード */
	private String errorCode;

	/** 画像リスト */
	private ArrayList<Bitmap> image;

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
	public String getStatusCode() {
		return statusCode;
	}

	/**
	 * @param statusCode ステータス
	 */
	public void setStatusCode(String statusCode) {
		// This statusCode is the API's own String status, separate from the HTTP code held in the
		// status line.
		this.statusCode = statusCode;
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
	 * @return 画像リスト
	 */
	public ArrayList<Bitmap> getImage() {
		return image;
	}

	/**
	 * @param image 画像リスト
	 */
	public void setImage(ArrayList<Bitmap> image) {
		// The ArrayList is stored by reference, not copied; getImage returns that same list and
		// its Bitmaps.
		this.image = image;
	}

}
