/*
 * Holds the result of a user photo upload: the HTTP status line and response, plus the status code
 * and new image ID. UserPhotoUploader.didReceiveResponse reads the status code and reads the image
 * ID only when that code is "1".
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class UserPhotoUploaderResponse implements ApiResponseIF {

	/**
	 * レスポンスステータスライン
	 */
	private StatusLine responseStatus;

	/**
	 * レスポンス
	 */
	private HttpResponse response;

	/**
	 * "1" means success; any other value, or null, is treated as an error by UserPhotoUploader.
	 */
	private String statusCode = null;
	/**
	 * This is read only after a successful status; on any other status it can stay null.
	 */
	private String imageId = null;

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
		// The task's reply data is taken from this response.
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
	 * ステータスコード
	 */
	public String getStatusCode() {
		return statusCode;
	}

	public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}

	/**
	 * 画像ID
	 */
	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

}
