/*
 * Holds the result of one user-info edit call: the HTTP response and status line set through the
 * ApiResponseIF methods, plus a status string and an error code. The manager reads
 * getUserInfoStatus and treats null as no parsed status and "1" as success.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * [ユーザ情報編集AP]のResponse
 *
 */

public class TaldevoUserHomeObtainerUploaderResponse implements ApiResponseIF {

    private HttpResponse response;
    private StatusLine responseStatus;

    /**
     * Null until the upload task stores the parser's result after a successful parse.
     */
    private String status;
    private String errorCode;
    
    public TaldevoUserHomeObtainerUploaderResponse() {
        super();
    }
    
    @Override
    public void setStatusLine(StatusLine status) {
        this.responseStatus = status;
    }
    @Override
    public StatusLine getStatusLine() {
        return this.responseStatus;
    }
    @Override
    public void setHttpResponse(HttpResponse respone) {
        this.response = respone;
    }
    @Override
    public HttpResponse getHttpResponse() {
        return this.response;
    }
    /**
     * @return status
     */
    public String getUserInfoStatus() {
        return status;
    }


    /**
     * @param status セットする status
     */
    public void setUserInfoStatus( String status) {
        this.status = status;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

}
