/*
 * Holds the result of one fetch: the status line, the raw HttpResponse, an error code and the
 * parsed CrpfGetData. CrpfGetTask writes crpfData during parsing, and the manager reads it once
 * code 0 is reported.
 */
package jp.ne.taldevo.framework.api.crpfget;

import jp.ne.taldevo.framework.bean.CrpfGetData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class CrpfGetResponse implements ApiResponseIF {

    private StatusLine responseStatus;
    private HttpResponse response;
    /**
     * Stays null unless the task's parse accepted the location, so a null here also covers empty
     * bodies and JSON errors.
     */
    private CrpfGetData crpfData = null;
    private String errorCode;


    public void setStatusLine(StatusLine h) {
        responseStatus = h;
    }


    public StatusLine getStatusLine() {
        return responseStatus;
    }



    public void setHttpResponse(HttpResponse res) {
        response = res;
    }


    public HttpResponse getHttpResponse() {
        return response;
    }

    public CrpfGetData getCrpfData() {
        return crpfData;
    }

    public void setCrpfData(CrpfGetData crpfData) {
        this.crpfData = crpfData;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }


}
