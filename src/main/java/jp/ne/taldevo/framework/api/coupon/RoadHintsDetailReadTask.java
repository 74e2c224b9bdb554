/*
 * Runs the call in the background and fills a RoadHintsDetailReadResponse from the HTTP reply. The
 * status comes from the X-System-Status header. Any value other than "0" also reads the
 * X-System-Error-Code header and the error_message field of the JSON body.
 */
package jp.ne.taldevo.framework.api.coupon;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.json.JSONObject;

public class RoadHintsDetailReadTask extends
		CertificationHttpTask<Void, RoadHintsDetailReadResponse> {

	public final static String KEY_STATUS_CODE_SUCCESS = "0";
	public final static String KEY_STATUS_CODE_FAIL = "1";

	private final static String KEY_HEAD_RESULT = "X-System-Status";
	private final static String KEY_HEAD_ERROR_CODE = "X-System-Error-Code";
	private final static String KEY_BODY_ERROR_MESSAGE = "error_message";
	private RoadHintsDetailReadResponse response;

	@Override
	protected RoadHintsDetailReadResponse doInBackground(
			ApiRequestIF... reqDatas) {
		// A new response object is made for each run, before the superclass call, so parseData
		// writes into this run's object.
		response = new RoadHintsDetailReadResponse();
		super.doInBackground(reqDatas);
		return response;
	}

	@Override
	protected void parseData(InputStream content) throws Exception {
		if (content == null) {
			// With no body the result code stays unset, and the manager treats that as a failure.
			return;
		}
		String resultText = this.getResult();
		response.setResultCode(resultText); // 成功 or 失敗を返す;
		// For example, status "1" with the body {"error_message":"x"} records the error header
		// value and "x".
		if (!resultText.equals(KEY_STATUS_CODE_SUCCESS)) {
			String errorCode = response.getHttpResponse()
					.getHeaders(KEY_HEAD_ERROR_CODE)[0].getValue();
			response.setErrorCode(errorCode);
			String data = Utility.inputStreamToString(content, charset).toString();
			JSONObject json = new JSONObject(data);
			response.setErrorMessage(json.getString(KEY_BODY_ERROR_MESSAGE));
		}

	}

	@Override
	public ApiResponseIF getResponse() {
		// Null until doInBackground has created the response.
		return response;
	}

	/**
	 * 結果から "0" or "1" の値を返す
	 * 
	 * @return なんらかの結果
	 */
	private String getResult() {
		return response.getHttpResponse()
				.getHeaders(KEY_HEAD_RESULT)[0].getValue();
	}

}
