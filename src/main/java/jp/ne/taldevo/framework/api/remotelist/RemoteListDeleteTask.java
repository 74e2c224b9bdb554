/*
 * Reads the delete reply as plain text. After the parent's parseData runs, a body starting with
 * "OK" sets the result to OK. Any other start sets NG and apiResultCode to -5, and a null stream
 * sets apiResultCode to -7. doInBackground creates a fresh response first, so parseData has an
 * object to write into.
 */
package jp.ne.taldevo.framework.api.remotelist;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

/**
 * リモートリスト削除APIタスククラスです.
 * */
public class RemoteListDeleteTask extends CertificationHttpTask<Void, RemoteListDeleteResponse>{
	/**
	 * レスポンス.
	 * */
	private RemoteListDeleteResponse response = null;

	/**
	 *削除結果:正常.
	 */
	private static String RETURN_OK = "OK";
	/**
	 *削除結果:異常.
	 */
	private static String RETURN_NG = "NG";

	/**
	 * A new response is created for each run, before the parent's run calls parseData.
	 */
	@Override
	protected RemoteListDeleteResponse doInBackground(ApiRequestIF... request) {
		response = new RemoteListDeleteResponse();
		super.doInBackground(request);
		return response;
	}
	/**
	 * レスポンスの解析メソッドです.
	 * 
	 * @param			is										InputStream
	 * @exception		Exception						IOException,JSONException
	 * */
	@Override
	protected void parseData(InputStream is) throws Exception {
		// The parent's parseData receives the stream before this method reads it.
		super.parseData(is);
			
		if(is != null) {
			// Only the first two characters decide the result. For example, "OK" and "OK\n" count
			// as success, while "ok" and "NG" do not.
			String rawString = Utility.inputStreamToRawString(is, "UTF-8");

			// 値取得
			if(RETURN_OK.equals(rawString.substring(0, 2))) {
				response.setResultStatus(RETURN_OK);
			} else {
				response.setResultStatus(RETURN_NG);
				// An NG result also marks the call as failed, with -5.
				apiResultCode = -5;
			}
		}
		else
		{
			// A null stream leaves resultStatus unset.
			apiResultCode = -7;
		}
	}

	/**
	 * レスポンス情報を返します.
	 * 
	 * @return	レスポンス情報
	 * */
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
}
