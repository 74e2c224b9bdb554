package jp.ne.taldevo.framework.api.relatedservices;

import java.util.List;

import jp.ne.taldevo.framework.bean.RelatedServicesData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * ニーナビIDサービス提供メニューレスポンスクラスです.
 * */
public class RelatedServicesResponse implements ApiResponseIF {
	/**
	 * レスポンスヘッダーステータスライン.
	 * */
	private StatusLine responseStatus = null;
	/**
	 * レスポンス.
	 * */
	private HttpResponse response = null;
	
	/**
	 * Error Code
	 */
	private String errorCode;
	
	/**
	 * リスト
	 */
	private List<RelatedServicesData> contentList = null;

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
		// This is the raw HTTP response, kept apart from the parsed content.
		return response;
	}

	/**
	 * HTTPレスポンスをセットします.
	 * 
	 * @param httpResponse	HTTPレスポンス
	 * */
	@Override
	public void setHttpResponse(HttpResponse httpResponse) {
		// Set alongside the status line, so headers can still be read from it after parsing.
		this.response = httpResponse;
	}

	/**
	 * 取得したデータを返却します.<br>
	 * 
	 * @return contentList	
	 */
	public List<RelatedServicesData> getContentList() {
		// Null until parseData runs on a non-null stream. After that it is a list, possibly empty,
		// holding only entries that had both a name and a url.
		return contentList;
	}

	/**
	 * データを設定します.
	 * 
	 * @param contentList セットするデータ
	 */
	public void setContentList(List<RelatedServicesData> contentList) {
		this.contentList = contentList;
	}

	/**
	 * @return errorCode を戻す
	 */
	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * @param errorCode errorCode を設定
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
}
