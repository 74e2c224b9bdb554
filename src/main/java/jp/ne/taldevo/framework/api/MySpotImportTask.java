/*
 * Runs a My Spot import call whose result is carried only in response headers. After the base task
 * finishes, the status comes from X-Api-Status and the error code from X-Api-Error-Code; the body
 * is ignored.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.Header;

/**
 * Myスポットインポートタスククラス<br>
 * 
 */
public class MySpotImportTask extends CertificationHttpTask<Void, MySpotImportResponse>{
	
	/** ﾒﾝﾊﾞ:Myスポットインポートレスポンス*/
	private MySpotImportResponse response;
	
	/**
	 * 非同期タスクの実処理を実装します。<br>
	 * executeメソッド呼び出し時に別スレッドで実行されます。<br>
	 *
	 * @param params リクエストクラス
	 * @return 呼び出しAPIのレスポンスクラス
	 */
	@Override
	protected MySpotImportResponse doInBackground(ApiRequestIF... params) {
		response = new MySpotImportResponse();
		super.doInBackground(params);
		// ヘッダーからステータスを解析してセットします。
		response.setStatus(getHeaderItem("X-Api-Status"));
		response.setErrorCode(getHeaderItem("X-Api-Error-Code"));
		return response;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void parseData(InputStream inStr) {
		
	}
	
	/**
	 * レスポンスオブジェクトを取得します。<br>
	 * 
	 * @return ApiResponseIF 呼び出しAPIのレスポンスクラス
	 */
	@Override
	public ApiResponseIF getResponse() {
		return response;
	}
	
	/**
	 * ヘッダー項目をキーから値を取得します。<br>
	 * このメソッドは、ヘッダーの中で複数のキー名がある場合は先頭のキーしか呼び出されずユニークにキーを持っている項目を取得する際にしか有効ではありません。
	 * 
	 * @param key キー項目
	 * @return キー項目名の値
	 */
	private String getHeaderItem(String key){
		// Only the first header with the given name is used. Absence is logged and returns null; a
		// null originalResponse returns null without logging.
		String value = null; 
		if (originalResponse != null) {
			Header[] hed = originalResponse.getHeaders(key);
			if(hed != null && hed.length > 0){
				value = hed[0].getValue();
			}else{
				LogO.d("KEY NOT FOUND IN RESPONSE HEADER:["+key+"]");
			}
		}
		return value;
	}
}
