/*
 * Holds the result of a user photo delete call. The connection layer stores the status line and
 * HTTP response here, and UserPhotoDeleteTask reads its X-Api-Status header back out of that
 * response. The task fills only the status code; the photo map, ID list and error code start as
 * null and change only if a caller sets them.
 */
package jp.ne.taldevo.framework.api;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.HashMap;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class UserPhotoDeleteResponse implements ApiResponseIF {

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
		// This must be set before UserPhotoDeleteTask.parseData runs, because that method reads
		// the X-Api-Status header from this object.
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

	public HashMap<String, Bitmap> getUserPhoto() {
		return userPhoto;
	}

	/**
	 * The map is stored by reference, so later changes the caller makes to it show through
	 * getUserPhoto.
	 */
	public void setUserPhoto(HashMap<String, Bitmap> userPhoto) {
		this.userPhoto = userPhoto;
	}

	public ArrayList<String> getUserPhotoId() {
		return userPhotoId;
	}

	/**
	 * The list is stored by reference, with no copy.
	 */
	public void setUserPhotoId(ArrayList<String> itfid) {
		this.userPhotoId = itfid;
	}

	/**
	 * Holds the X-Api-Status value, or null when parseData received a null stream.
	 */
	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

}
