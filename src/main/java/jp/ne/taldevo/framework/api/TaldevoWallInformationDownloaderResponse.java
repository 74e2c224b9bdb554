/*
 * Holds the outcome of one wall-information call. It carries the HTTP status line and raw response
 * for ApiResponseIF, plus parsed values the downloader reads by command: the config bean for
 * wallGet, id for put, update and delete, and result for wallNew, wallSeen and wallSync.
 * newMessage is not read by the downloader, which takes its new-message value from result.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoWallInfomationConf;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoWallInformationDownloaderResponse implements ApiResponseIF {

	/** ステータスコード */
	private StatusLine responseStatus;

	/** HTTPレスポンス */
	private HttpResponse response;

	/** インフォメーションコンフィグデータ */
	private TaldevoWallInfomationConf wallConInfomationConfDatas;


	/** ID */
	private String id;

	/** 処理結果 */
	private String result;

	/** 新着メッセージ情報 */
	private String newMessage;

	/**
	 * コンストラクタ
	 */
	public TaldevoWallInformationDownloaderResponse() {
		// The config bean starts as null, so getWallConInfomationConfDatas returns null until a
		// parser sets it.
		wallConInfomationConfDatas = null;
	}

	@Override
	public void setStatusLine(StatusLine status) {
		responseStatus = status;
	}

	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	/**
	 * インフォメーションコンフィグデータを取得します。
	 *
	 * @return インフォメーションコンフィグデータ
	 */
	public TaldevoWallInfomationConf getWallConInfomationConfDatas() {
		return this.wallConInfomationConfDatas;
	}

	/**
	 * インフォメーションコンフィグデータを設定します。
	 *
	 * @param wallConInfomationConfDatas インフォメーションコンフィグデータ
	 */
	public void setWallConInfomationConfDatas(
			TaldevoWallInfomationConf wallConInfomationConfDatas) {
		this.wallConInfomationConfDatas = wallConInfomationConfDatas;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	/**
	 * The downloader treats "0" as success for seen and sync, and passes the value through
	 * unchanged for wallNew.
	 */
	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}

	public String getNewMessage() {
		return newMessage;
	}

	public void setNewMessage(String newMessage) {
		this.newMessage = newMessage;
	}


}
