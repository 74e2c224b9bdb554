/*
 * Request for the car icon GET: clears all headers held by this request, then lets the base class
 * build it with no parameters or body added.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;

import org.apache.http.client.methods.HttpUriRequest;

/**
 * エコランキング　自車アイコンダウンロードAPI（画像）
 * 
 */
public class TaldevoEcoRankingCarIconDownloaderRequest extends CertificationHttpRequest {
    /**
     * Httpリクエストを返す
     * 
     * @return HttpUriRequest
     */
    @Override
    public HttpUriRequest getRequest() {
        removeAllHeader();
        return super.getRequest();
    }
}
