/*
 * Holds the result of the source image download: the decoded Bitmap, status and error code
 * strings, and the raw HTTP status line and response passed in through ApiResponseIF.
 */
package jp.ne.taldevo.framework.api;

import android.graphics.Bitmap;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * SD→SE画像取得　レスポンスクラス
 *
 */
public class TaldevoSourceDeliverDownloaderResponse implements ApiResponseIF {

	// データ 
	// 取得した画像
	private Bitmap image = null;
	
	/** ステータス */
	private String statusCode = null;
	
	/** エラーコード */
	private String errorCode = null;
	
	/** レスポンスステータス */
	private StatusLine responseStatus;
	/** セットされたresponse */
	private HttpResponse response;
	
	/**
	 * コンストラクタ
	 */
	public TaldevoSourceDeliverDownloaderResponse() {
	}
	
	/**
	 * HTTPステータスコードをセットする
	 * @param response
	 */
	@Override
	public void setStatusLine(StatusLine response) {
		// The parameter is the status line despite its name; it is kept for getStatusLine.
		responseStatus = response;
	}

	@Override
	public StatusLine getStatusLine() {
		return responseStatus;
	}

	/**
	 * HttpResponseをセットする
	 */
	@Override
	public void setHttpResponse(HttpResponse res) {
		// Keeps the full HttpResponse so callers can inspect headers or entity beyond the status
		// line.
		this.response = res;
	}

	/**
	 * HttpResponseを返す
	 */
	@Override
	public HttpResponse getHttpResponse() {
		return response;
	}
	
	// 画像をセットする
	public void setImage(Bitmap image) {
		this.image = image;
	}
	
	// 画像を返す
	public Bitmap getImage() {
		// Null until the task decodes an image; TaldevoSourceDeliverDownloader treats null as
		// failure and sets -5.
		return image;
	}
	
	// 結果を返す
    public String getStatusCode() {
    	return statusCode;
    }

    public void setStatusCode(String statusCode) {
		this.statusCode = statusCode;
	}
	
	// エラーコード情報
	public String getErrorCode() {
		return errorCode;
	}
  
	public void setErrorCode(String error) {
		this.errorCode = error;
	}
    
}
