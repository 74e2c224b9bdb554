/*
 * Runs the user photo delete request through CertificationHttpTask and copies the X-Api-Status
 * header into a new UserPhotoDeleteResponse, which it then returns. doInBackground creates the
 * response before the base class runs, so parseData and getResponse share that one object.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

/**
 * ユーザ写真削除API通信タスク
 * 
 */
public class UserPhotoDeleteTask extends CertificationHttpTask<Void, UserPhotoDeleteResponse> {

	private static final String KEY_APP_STATUS = "X-Api-Status";

	private UserPhotoDeleteResponse response;

	long uncompressedSize;

	@Override
	protected UserPhotoDeleteResponse doInBackground(ApiRequestIF... request) {
		// A fresh object is created on each run; parseData writes into this field while
		// super.doInBackground is running.
		response = new UserPhotoDeleteResponse();
		super.doInBackground(request);

		// タスク終了時に、レスポンス内容を返す
		return response;
	}

	@Override
	protected void parseData(InputStream stream) throws Exception {
		// 接続後のデータ処理を行う
		if (stream != null) {
			// X-Api-Statusヘッダーを取得
			String statusCode = statusGet();
			// レスポンスステータスを保持
			response.setStatusCode(statusCode);
		}

	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}

	/**
	 * レスポンスヘッダー「X-Api-Status」の値を取得
	 * 
	 * @return
	 */
	private String statusGet() {
		// Expects at least one X-Api-Status header and returns the value of the first one.
		return response.getHttpResponse().getHeaders(KEY_APP_STATUS)[0].getValue();
	}

}
