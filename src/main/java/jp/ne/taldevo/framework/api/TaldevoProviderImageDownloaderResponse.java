/*
 * Holds what one provider-mark download produced: the decoded Bitmap, optional status and error
 * code strings, and the HTTP status line and response that ApiResponseIF requires.
 * TaldevoProviderImageDownloaderTask fills in the image while parsing, and
 * TaldevoProviderImageDownloader reads it afterwards. When the result code is 0, that manager
 * treats a null image as failure (-5).
 */
package jp.ne.taldevo.framework.api;

import android.graphics.Bitmap;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * プロバイダーマーク画像取得APIの結果を保持します。
 *
 * <p>
 * 本クラスは、TaldevoProviderImageDownloaderTaskで使用されます。
 *
 */

public class TaldevoProviderImageDownloaderResponse implements ApiResponseIF {

    /**
     * 取得した画像
     */
    private Bitmap image = null;

    /**
     * ステータスコード
     */
    private String statusCode = null;

    /**
     * エラーコード
     */
    private String errorCode = null;

    /**
     * HTTP応答ステータス
     */
    private StatusLine responseStatus;

    /**
     * HTTP応答
     */
    private HttpResponse response;

    /**
     * HTTP応答ステータスを格納します。
     *
     * @param status HTTP応答ステータス
     */
    @Override
    public void setStatusLine(StatusLine status) {
        this.responseStatus = status;
    }

    /**
     * HTTP応答ステータスを取得します。
     *
     * @return HTTP応答ステータス
     */
    @Override
    public StatusLine getStatusLine() {
        return this.responseStatus;
    }

    @Override
    public void setHttpResponse(HttpResponse response) {
        this.response = response;
    }

    @Override
    public HttpResponse getHttpResponse() {
        return this.response;
    }


    /**
     * Receives the result of BitmapFactory.decodeByteArray, which is null when the bytes are not a
     * decodable image.
     */
    public void setImage(Bitmap image) {
        this.image = image;
    }

    public Bitmap getImage() {
        return image;
    }

    public String getStatusCode() {
        return statusCode;
    }

    /**
     * Plain setter that does not validate the code it is given.
     */
    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }
}
