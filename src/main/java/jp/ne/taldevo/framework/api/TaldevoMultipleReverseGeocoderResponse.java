/*
 * Holds the result of one reverse-geocoding call: the HTTP status line and response, and the
 * TaldevoReverseGeocoder bean. The geocoder reads the bean's status, error code and address list
 * after a successful call. All fields are plain references with no checks, left null until set.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoReverseGeocoder;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 逆ジオコーディングレスポンスクラス<BR>
 * 逆ジオコーディングユースケースにおけるインターナビセンターからのレスポンスを処理する。<BR>
 * 
 * 
 * @see jp.ne.taldevo.framework.api.TaldevoMultipleReverseGeocoderResponse
 * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF
 */
public class TaldevoMultipleReverseGeocoderResponse implements ApiResponseIF {
    private StatusLine responseStatus;
    private HttpResponse response;
    /**
     * Read by the geocoder only when apiResultCode is 0. There it is used without a null check, so
     * a successful parse must set it.
     */
    private TaldevoReverseGeocoder data;

    /**
     * HTTPレスポンスのステータスを設定します。
     * 
     * @param responseStatus
     *            HTTPレスポンスステータス
     */
    @Override
    public void setStatusLine(StatusLine responseStatus) {
        this.responseStatus = responseStatus;
    }

    /**
     * HTTPレスポンスのステータスを取得します。
     * 
     * @return HTTPレスポンスステータス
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
     * 逆ジオコーディング結果を取得する。
     * 
     * @return 逆ジオコーディング結果
     */
    public TaldevoReverseGeocoder getData() {
        return data;
    }

    /**
     * 逆ジオコーディング結果を設定する。
     * 
     * @param multipieReverseGeocode
     *            逆ジオコーディング結果
     */
    public void setData(TaldevoReverseGeocoder multipieReverseGeocode) {
        this.data = multipieReverseGeocode;
    }

}
