/*
 * Background task that reads the X-Api-Status header from the HTTP response. Only when that header
 * equals "1" does it read the body as UTF-8 text and store it as the image id. The status string
 * itself is stored on the response whenever a stream arrived. doInBackground creates the response
 * before the base call because parseData writes into it.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.Utility;

import org.apache.http.Header;

/**
 *
 * 投稿ファイル取得
 *
 */
public class UserPhotoUploaderTask
       extends CertificationHttpTask<Void, UserPhotoUploaderResponse> {

    /**
     * レスポンスステータス
     */
    private static final String KEY_APP_STATUS = "X-Api-Status";

    /**
     * ステータスコード
     */
    public static final String KEY_STATUS_CODE_FILE_GET = "1";

    private UserPhotoUploaderResponse response;
    
    long uncompressedSize;
    
    @Override
    protected UserPhotoUploaderResponse doInBackground(ApiRequestIF... params) {
		response = new UserPhotoUploaderResponse();
		super.doInBackground(params);
		return response;
    }
    /**
     * httpレスポンス受信後；解析する
     *
     * @param inputstream httpレスポンス
     */
    @Override
	protected void parseData(InputStream inputstream) throws Exception {
		// With a null stream nothing is set on the response, neither status code nor image id.
		if (inputstream != null) {
			Header headers[] = response.getHttpResponse().getHeaders(KEY_APP_STATUS);
			String statusCode = headers[0].getValue();
			
			// Any status other than "1" leaves the body unread and the image id unset.
			if (KEY_STATUS_CODE_FILE_GET.equals(statusCode)) {
				// ファイルID
				StringBuilder fileId = Utility.inputStreamToString(inputstream, "utf-8");
				response.setImageId(fileId.toString());
			}
			
			response.setStatusCode(statusCode);
		} 
	}
    
	@Override
	public ApiResponseIF getResponse() {
		return this.response;
	}

}
