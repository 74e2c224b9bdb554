/*
 * Runs the location upload in the background and sorts the plain-text reply into outcomes.
 * doInBackground makes a new response for parseData to fill. parseData reads the body as UTF-8,
 * strips the surrounding whitespace and all line breaks, and compares the result with
 * TaldevoLocationInfoUploader's code constants. It sets apiResultCode and the response fields that
 * the uploader reads afterwards.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.Utility;

/**
 * 位置情報アップロードタスクです。
 *
 */
public class TaldevoLocationInfoUploaderTask extends CertificationHttpTask<Void, TaldevoLocationInfoUploaderResponse> {

	private TaldevoLocationInfoUploaderResponse response;
	
	@Override
	protected TaldevoLocationInfoUploaderResponse doInBackground(ApiRequestIF... params) {
		
		response = new TaldevoLocationInfoUploaderResponse();
		
		super.doInBackground(params);

		return response;
	};
	
	@Override
	protected void parseData(InputStream inputStream) throws Exception {
		// A missing body counts as an unrecognized reply: -7 is set and the early return leaves
		// the response's fields and status line unset.
		if (inputStream == null) {
			apiResultCode = -7;
    		LogO.t(this, "HTTPレスポンスなしエラー");
    		return;
		}
		// アップロードResponse : 結果コード
		
		String data = Utility.inputStreamToString(inputStream, "UTF-8").toString();
		// Example: "00\r\n" becomes "00"; the replace calls also drop breaks inside the text, so
		// "0\n1" becomes "01".
		data = data.trim().replace("\r", "").replace("\n", "");
		
		// "00" is stored as the status and leaves apiResultCode as the base task set it; "01" and
		// "02" both set -5 and are stored as errorCode for the uploader to tell apart.
		if (data.equals(TaldevoLocationInfoUploader.TaldevoLocationInfoUploaderStatus.SUCCESS)) {
			LogO.t("正常終了");
			response.setStatus(data);
		} else if (data.equals(TaldevoLocationInfoUploader.TaldevoLocationInfoUploaderErrorCode.PARAM)) {
			LogO.t("パラメータエラー");
			apiResultCode = -5;
			response.setErrorCode(data);
		} else if (data.equals(TaldevoLocationInfoUploader.TaldevoLocationInfoUploaderErrorCode.INTERNAL)) {
			LogO.t("内部エラー");
			apiResultCode = -5;
			response.setErrorCode(data);
		} else {
			// その他のエラー
			LogO.t("その他のエラー");
			// Any other body, for example "99", sets -7 and clears both fields.
			apiResultCode = -7;
			response.setStatus(null);
			response.setErrorCode(null);
		}
		
		// responseStatus, inherited from the base task, is copied into the response only when a
		// body was present.
		response.setStatusLine(responseStatus);
	}

	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
	
}
