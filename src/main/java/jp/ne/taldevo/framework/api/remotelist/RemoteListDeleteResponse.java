package jp.ne.taldevo.framework.api.remotelist;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * リモートリスト削除レスポンスクラスです.
 * */
public class RemoteListDeleteResponse implements ApiResponseIF {

	/**
	 * レスポンスヘッダーステータスライン.
	 * */
	private StatusLine responseStatus = null;

	/**
	 * レスポンス.
	 * */
	private HttpResponse response = null;

	/**
	 * リモートリスト削除結果
	 */
	private String resultStatus;
	
	/**
	 * APIレスポンスのステータスを設定します.
	 * 
	 * @param statusline	ステータスライン
	 * */
	@Override
	public void setStatusLine(StatusLine statusline) {
		this.responseStatus = statusline;
	}
	
	/**
	 * APIレスポンスのステータスを返します.
	 * 
	 * @return	ステータスライン
	 * */
	@Override
	public StatusLine getStatusLine(){
		return responseStatus;
	}
	
	/**
	 * HTTPレスポンスを払い出します.
	 * 
	 * @return	レスポンス
	 * */
	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	/**
	 * HTTPレスポンスをセットします.
	 * 
	 * @param httpResponse	HTTPレスポンス
	 * */
	@Override
	public void setHttpResponse(HttpResponse httpResponse) {
		this.response = httpResponse;
	}
	
	/**
	 * 取得したデータを返却します.<br>
	 * 
	 * @return resultStatus リモートリスト削除結果
	 */
	public String getResultStatus() {
		// Either "OK" or "NG", as set by RemoteListDeleteTask. Null until a non-null body has been
		// parsed.
		return resultStatus;
	}

	/**
	 * データを設定します.<br>
	 * 
	 * @param resultStatus 設定するリモートリスト削除結果
	 */
	public void setResultStatus(String resultStatus) {
		this.resultStatus = resultStatus;
	}

}
