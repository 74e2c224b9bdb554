/*
 * Holds the result of the car icon download: the HTTP status line and response required by
 * ApiResponseIF, plus the raw image bytes. The task creates one per run and fills carIconData from
 * the body stream, and the downloader reads the bytes back through getCarIconData.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * エコランキング　自車アイコンダウンロードAPI（画像）
 * 
 */
public class TaldevoEcoRankingCarIconDownloaderResponse implements ApiResponseIF {

    /** ステータスライン */
    private StatusLine responseStatus;
    /** Httpレスポンス */
    private HttpResponse response;
    
    /** 車アイコンデータ */
    byte[] carIconData = null;
    
    /**
     * ステータスラインを設定
     * 
     * @param statusLine
     *            ステータスライン
     */
    @Override
    public void setStatusLine(StatusLine statusLine) {
        responseStatus = statusLine;
    }

    /**
     * ステータスラインを返す
     * 
     * @return ステータスライン
     */
    @Override
    public StatusLine getStatusLine() {
        return responseStatus;
    }

    /**
     * Httpレスポンスを設定
     * 
     * @param response
     *            Httpレスポンス
     */
    @Override
    public void setHttpResponse(HttpResponse response) {
        this.response = response;
    }

    /**
     * Httpレスポンスを返す
     * 
     * @return Httpレスポンス
     */
    @Override
    public HttpResponse getHttpResponse() {
        return response;
    }

	/**
	 * 車アイコンデータを返す
	 * 
	 * @return 車アイコンデータ
	 */
	public byte[] getCarIconData() {
		return carIconData;
	}

	/**
	 * 車アイコンデータを設定する
	 * 
	 * @param carIconData 車アイコンデータ
	 */
	public void setCarIconData(byte[] carIconData) {
		// Stores the array as given, which may be empty when the body had no bytes; the task marks
		// that case with a nonzero result code.
		this.carIconData = carIconData;
	}

}
