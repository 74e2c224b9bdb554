/*
 * Holds the outcome of a vehicle-list call: the HTTP status line, the raw HttpResponse and the
 * parsed vehicle list. Each is stored by its setter and returned as given. personCarList stays
 * null until something sets it, so readers must allow for null.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.PersonCarInfo;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 利用者車両取得APIレスポンスクラスです。
 * 
 * 
 */
public class PersonCarDownloaderResponse implements ApiResponseIF{

	/**
	 * ﾒﾝﾊﾞ:	処理結果のステータスライン*/
	private StatusLine responseStatus;

	/**
	 * ﾒﾝﾊﾞ:	処理結果のレスポンス*/
	private HttpResponse response;

	/**
	 * 車両情報リスト
	 */
	private List<PersonCarInfo> personCarList = null;
	
	/**
	 * 処理結果のステータスラインをセットします。<br>
	 * 
	 * @param responseStatus	StatusLine
	 */
	@Override
	public void setStatusLine(StatusLine responseStatus) {
		this.responseStatus = responseStatus;
	}

	/**
	 * 処理結果のステータスラインを取得します。<br>
	 * 
	 * @return	StatusLine
	 */
	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}
	
	/**
	 * 処理結果のレスポンスをセットします。<br>
	 * 
	 * @param response	HttpResponse
	 */
	@Override
	public void setHttpResponse(HttpResponse response) {
		this.response = response;
	}

	/**
	 * 処理結果のレスポンスを取得します。<br>
	 * 
	 * @return	Httpレスポンス
	 */
	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}

	/**
	 * Returns whatever was last set, or null if nothing was; PersonCarDownloader counts a null
	 * list as failure.
	 */
	public List<PersonCarInfo> getPersonCarList() {
		return personCarList;
	}

	public void setPersonCarList(List<PersonCarInfo> personCarList) {
		this.personCarList = personCarList;
	}
	
	
}
