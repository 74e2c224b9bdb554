/*
 * Runs the authentication HTTP call and copies its response headers into a
 * TaldevoAuthenticateResponse. doInBackground creates the response, lets the superclass perform
 * the request, then fills each field through getHeaderItem; getResponse returns that same object.
 * The body stream is not read here, so every result comes from headers.
 */
package jp.ne.taldevo.framework.api;

import java.io.InputStream;

import jp.ne.taldevo.framework.connect.CertificationHttpTask;
import jp.ne.taldevo.framework.connect.interfaces.ApiRequestIF;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.Header;

public class TaldevoAuthenticateTask extends CertificationHttpTask<Void, TaldevoAuthenticateResponse> {

    private TaldevoAuthenticateResponse response;

    @Override
    protected void parseData(InputStream data) {

    }

    @Override
    protected TaldevoAuthenticateResponse doInBackground(ApiRequestIF... params) {
        // Created before the request runs so getResponse has an object even when every header is
        // missing.
        response = new TaldevoAuthenticateResponse();
        // getHeaderItem reads originalResponse, so copying headers must follow this call.
        super.doInBackground(params);

        // ステータス.
        response.setStatus(getHeaderItem(TaldevoAuthenticateResponse.X_SMARTP_AUTH_STATUS));

        response.setAuthStatus(getHeaderItem(TaldevoAuthenticateResponse.X_SMARTP_AUTH_NODATA));

        response.setSessionKey(getHeaderItem(TaldevoAuthenticateResponse.X_SMARTP_AUTH_SESSIONKEY));

        // エラーコード.
        response.setErrorCode(getHeaderItem(TaldevoAuthenticateResponse.X_SMARTP_AUTH_ERRORCODE));

        // ユーザ区分.
        response.setUserDivision(getHeaderItem(TaldevoAuthenticateResponse.X_SMARTP_AUTH_USERDIVISION));

        // サービス期限.
        response.setServiceEndDate(getHeaderItem(TaldevoAuthenticateResponse.X_SMARTP_AUTH_SERVICEENDDATE));

        // 認証IDクラス.
        response.setIdClass(getHeaderItem(TaldevoAuthenticateResponse.X_SMARTP_AUTH_IDCLASS));

        response.setWebAppAuthKey(getHeaderItem(TaldevoAuthenticateResponse.X_SMARTP_AUTH_WEBAPPAUTHKEY));

        response.setHtcFlag(getHeaderItem(TaldevoAuthenticateResponse.X_SMARTP_AUTH_HTCFLAG));

        response.setWebAppUrl(getHeaderItem(TaldevoAuthenticateResponse.X_SMARTP_AUTH_WEB_APP_URL));

        // L3Oデータ存在しない
        response.setHtcCarNoData(getHeaderItem(TaldevoAuthenticateResponse.X_SMARTP_AUTH_HTC_CAR_NODATA));

        // 認証結果.
        int errorcode = -1;
        if (responseStatus != null) {
            errorcode = responseStatus.getStatusCode();
        }
        return response;
    }

    @Override
    public ApiResponseIF getResponse() {
        return response;
    }


    /**
     * Returns the first value when a header repeats; logs the key and returns null when the header
     * is absent, and returns null without logging when there is no response at all.
     */
    private String getHeaderItem(String key) {
        if (originalResponse != null) {
            Header[] headers = originalResponse.getHeaders(key);
            if (headers != null && headers.length > 0) {
                return headers[0].getValue();
            } else {
                LogO.d(String.format("KEY NOT FOUND IN RESPONSE HEADER:[%s]", key));
            }
        }
        return null;
    }
}

/* EOF */
