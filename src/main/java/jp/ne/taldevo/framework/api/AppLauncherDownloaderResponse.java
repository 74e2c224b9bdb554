/*
 * Holds one app-list API result for AppLauncherDownloader to read back after the task completes;
 * it does no processing itself. The task fills status and errorCode from the X-Api-Status and
 * X-Api-Error-Code headers and the app list from the parsed JSON body. The status line and
 * HttpResponse arrive through the ApiResponseIF setters.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.AppLauncherInfo;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * Internaviアプリに関する認証済みデータ・ダウンロードApiからの応答結果を受け取るクラスです。
 *応答結果はレスポンスヘッダの情報と取得したInternaviアプリ一覧の情報です。
 * @implements ApiResponseIF
 *
 */
public class AppLauncherDownloaderResponse implements ApiResponseIF{

	//レスポンスヘッダの情報を格納する文字列
    public static final String X_API_STATUS = "X-Api-Status";
    public static final String X_API_ERROR_CODE = "X-Api-Error-Code";
    /**
     * These are raw header strings, null when the header was absent. AppLauncherDownloader parses
     * status as an int and matches errorCode against "01" and "02".
     */
    private String status;
    private String errorCode;

    //レスポンス（Internaviアプリ一覧）
    private StatusLine responseStatus;
    private HttpResponse response;
    //取得したInternaviアプリ一覧を保持するBeen
    private List<AppLauncherInfo> appInfoList;

    //コンストラクタ
    public AppLauncherDownloaderResponse() {
    }

    //ステータス行を外部から参照できるためのメソッド
    @Override
    public void setStatusLine(StatusLine responseStatus) {
        this.responseStatus = responseStatus;
    }

    //レスポンスの状態を取得するメソッド
    @Override
    public StatusLine getStatusLine() {
        return responseStatus;
    }

    //応答を外部から参照できるためのメソッド
    @Override
    public void setHttpResponse(HttpResponse response) {
        this.response = response;
    }

    //応答結果を取得するメソッド
    @Override
    public HttpResponse getHttpResponse() {
        return response;
    }

    //以下、取得した情報を外部から参照できるようにするメソッド
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getErrorCode() {
		return errorCode;
	}
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}
	public List<AppLauncherInfo> getAppInfoList() {
		return appInfoList;
	}
	/**
	 * The task calls this only when it parses at least one app object, so an empty apps array
	 * leaves the list null.
	 */
	public void setAppInfoList(List<AppLauncherInfo> appInfoList) {
		this.appInfoList = appInfoList;
	}

}
