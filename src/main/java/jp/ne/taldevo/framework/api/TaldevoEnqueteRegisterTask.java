/*
 * Handles the poll vote response by reading only HTTP headers, not the body stream. doInBackground
 * creates the response object before the base class runs the request. parseData sets the result
 * from the X-Api-Status header, and for any value other than "1" it also sets the error code from
 * X-Api-Error-Code.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

/**
 * アンケート投票APIタスククラス
 *
 */
public class TaldevoEnqueteRegisterTask extends CertificationHttpTask<Void, TaldevoEnqueteRegisterResponse>
{
	/**
	 * Both headers must be present on the response for parseData to read them.
	 */
	private static final String KEY_HEAD_RESULT = "X-Api-Status";
	private static final String KEY_HEAD_ERROR_CODE = "X-Api-Error-Code";
	
	private TaldevoEnqueteRegisterResponse response;
	/**
	 * Only "1" counts as success; any other value, such as "0", leads to reading the error code
	 * header.
	 */
	public static final String KEY_STATUS_CODE_SUCCESS = "1";
	public static final String KEY_STATUS_CODE_FAIL = "0";
	
	/*
	 * バックグランド処理
	 * @return TaldevoEnqueteRegisterResponse
	 * @see jp.ne.taldevo.framework.connect.HttpTask#doInBackground(jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF[])
	 */
	@Override
	protected TaldevoEnqueteRegisterResponse doInBackground(ApiRequestIF... requests)
	{
		// Created before the base call, because parseData reads the HTTP response stored in this
		// object.
		response = new TaldevoEnqueteRegisterResponse();
		super.doInBackground(requests);

		return response;
	}
	
	/*
	 * 結果データのコールバック
	 * @see jp.ne.taldevo.framework.connect.HttpTask#parseData(java.io.InputStream)
	 */
	@Override
	protected void parseData(InputStream is) throws Exception {
		
		//ステータスコード設定
	    String resultCode = getResult();
	    // The result is set before the success check, so it is available for both outcomes.
	    response.setResult(resultCode);
		
	    //取得したステータスコードによって取得結果を判断
	    if(resultCode.equals(KEY_STATUS_CODE_SUCCESS)) {	//成功時
	    	// 何もしない
	    }
	    else {				//失敗時
	    	// Takes the first X-Api-Error-Code header; at least one must be present.
	    	String errCode = response.getHttpResponse().getHeaders(KEY_HEAD_ERROR_CODE)[0].getValue();	//エラーコード
			response.setErrorCode(errCode);
	    }
	}
	
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
	
	/**
	 * Reads the first X-Api-Status header from the stored HTTP response.
	 */
	private String getResult() {
		//ステータスコード
		return response.getHttpResponse().getHeaders(KEY_HEAD_RESULT)[0].getValue();
	}
}
