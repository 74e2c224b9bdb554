/*
 * Carries the result of the car information request: the list parsed from the XML reply, plus the
 * HTTP status line and response that ApiResponseIF requires. The task stores the list with
 * setCarInfoList, and the downloader reads it back with getCarInfoList.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * マイカー情報取得レスポンスクラス.<br>
 * 
 */
public class TaldevoMyCarInfoDownloaderResponse implements ApiResponseIF {

	/** ステータスライン. */
	private StatusLine responseStatus;

	/** HTTPレスポンス. */
	private HttpResponse response;

	/** マイカー情報リスト. */
	private List<TaldevoMyCarInfo> carInfoList = null;
	
	@Override
	public void setStatusLine(StatusLine responseStatus) {
		this.responseStatus = responseStatus;
	}

	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}
	
	@Override
	public void setHttpResponse (HttpResponse response) {
		this.response = response;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	/**
	 * マイカー情報リストのゲッター.<br>
	 * 
	 * @return マイカー情報リスト
	 */
	public List<TaldevoMyCarInfo> getCarInfoList() {
		// Null until set; the task may also store a null or empty list, which the downloader
		// reports as -5.
		return carInfoList;
	}

	/**
	 * マイカー情報リストのセッター.<br>
	 * 
	 * @param carInfoList マイカー情報リスト
	 */
	public void setCarInfoList(List<TaldevoMyCarInfo> carInfoList) {
		this.carInfoList = carInfoList;
	}

}
