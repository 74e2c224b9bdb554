/*
 * Carries the result of a user photo fetch. UserPhotoDownloaderTask.parseData fills it: the status
 * code from X-Api-Status, the ID list from X-Imageidlist, the photo map from the zip body, and the
 * error code from X-Api-Error-Code when the status is "0". UserPhotoDownloader.didReceiveResponse
 * then reads the status, IDs and photos.
 */
package jp.ne.taldevo.framework.api;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class UserPhotoDownloaderResponse implements ApiResponseIF {

	/**
	 * レスポンスステータスライン
	 */
	private StatusLine responseStatus;

	/**
	 * レスポンス
	 */
	private HttpResponse response;

	// 取得したユーザ写真リスト
	private HashMap<String, Bitmap> userPhoto = null;
	// 取得したユーザ写真IDリスト
	private ArrayList<String> userPhotoId = null;
	// ステータスコード
	private String statusCode = null;

	// エラーコード
	private String errorCode = null;

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setStatusLine
	 * (org.apache.http.StatusLine)
	 */
	@Override
	public void setStatusLine(StatusLine statusLine) {
		this.responseStatus = statusLine;
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getStatusLine
	 * ()
	 */
	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setHttpResponse
	 * (org.apache.http.HttpResponse)
	 */
	@Override
	public void setHttpResponse(HttpResponse response) {
		// This must be set before parseData runs, because every header the task reads comes from
		// this object.
		this.response = response;
	}

	/*
	 * (非 Javadoc)
	 * @see
	 * jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getHttpResponse
	 * ()
	 */
	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	/**
	 * Returns null unless the status was "1" and the zip held at least one file.
	 */
	public HashMap<String, Bitmap> getUserPhoto() {
		return userPhoto;
	}

	public void setUserPhoto(HashMap<String, Bitmap> userPhoto) {
		this.userPhoto = userPhoto;
	}

	/**
	 * Returns null when the X-Imageidlist header was absent.
	 */
	public ArrayList<String> getUserPhotoId() {
		return userPhotoId;
	}

	public void setUserPhotoId(ArrayList<String> itfid) {
		this.userPhotoId = itfid;
	}

	/**
	 * Holds the X-Api-Status value: "1" means photos were returned, "2" means none were, and "0"
	 * means an error.
	 */
	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * This is set only when the status is "0".
	 */
	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

}
