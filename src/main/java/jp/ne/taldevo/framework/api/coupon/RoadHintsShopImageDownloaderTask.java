/*
 * Runs the shop image download in the background and reads the reply mainly from its headers.
 * doInBackground creates a fresh response before the parent's run, which then calls parseData with
 * the body stream. parseData stores the X-System-Status value. When that value is "0", the body
 * bytes become the image. For any other value, the error code header is copied and error_message
 * is read from a JSON body. getResponse returns that same response object.
 */
package jp.ne.taldevo.framework.api.coupon;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Road Hintsの店舗画像取得APIタスククラスです.
 * */
public class RoadHintsShopImageDownloaderTask extends CertificationHttpTask<Void, RoadHintsShopImageDownloaderResponse>{
	/**
	 * ヘッダ:レスポンスコード.
	 * */
	private static final String KEY_HEAD_RESULT = "X-System-Status";
	/**
	 * ヘッダ:エラーコード.
	 * */
	private static final String KEY_HEAD_ERROR_CODE = "X-System-Error-Code";
	/**
	 * ボディ:エラーメッセージ.
	 * */
	private static final String KEY_BODY_ERROR_MESSAGE = "error_message";
	/**
	 * 処理ステータス:正常.
	 * */
	public static final String KEY_STATUS_CODE_SUCCESS = "0";
	/**
	 * 処理ステータス:失敗.
	 * */
	public static final String KEY_STATUS_CODE_FAIL = "1";
	/**
	 * レスポンス.
	 * */
	private RoadHintsShopImageDownloaderResponse response = null;
	
	/**
	 * APIタスク実行メソッドです.
	 * 
	 * @param	request	リクエスト情報
	 * @return	レスポンス情報
	 * */
	@Override
	protected RoadHintsShopImageDownloaderResponse doInBackground(ApiRequestIF... request) {
		// This must be created before super.doInBackground, because parseData and getResult write
		// into this field during that call.
		response = new RoadHintsShopImageDownloaderResponse();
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
		if(is != null) {
			// The status comes from the header of the HTTP response already stored on the response
			// object, not from the body.
			String result = getResult();
			response.setResultCode(result);
			// Only "0" counts as success. Any other value, such as "1", goes to the error branch.
			if(result.equals(KEY_STATUS_CODE_SUCCESS)) {
				byte[] shopImage = Utility.inputStreamToByteArray(is);
				// A success status with an empty or unreadable body sets apiResultCode to -7 and
				// leaves the image unset.
				if(shopImage == null || shopImage.length <= 0){
					apiResultCode = -7;
				}else{
					response.setShopImage(shopImage);
				}
			}
			else {
				// The error branch expects at least one X-System-Error-Code header and takes the
				// first one.
				Header errHeader = response.getHttpResponse().getHeaders(KEY_HEAD_ERROR_CODE)[0];
				response.setErrorCode(errHeader.getValue());
				// The error body is decoded with the charset held by the parent task and must be a
				// JSON object containing error_message.
				String rawString = Utility.inputStreamToString(is, charset).toString();
				JSONObject jsonObject = new JSONObject(rawString);
				response.setErrorMessage(jsonObject.getString(KEY_BODY_ERROR_MESSAGE));
			}
			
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
	
	/**
	 * Returns the value of the first X-System-Status header of the stored HTTP response.
	 */
	private String getResult(){
		Header resultHeader = response.getHttpResponse().getHeaders(KEY_HEAD_RESULT)[0];
		return resultHeader.getValue();
	}
}
