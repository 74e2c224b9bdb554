/*
 * Holds the mark-read reply: the raw HttpResponse, its status line and the result string that the
 * task reads from Viewer_markRead. The uploader stops handling when the status line is non-null.
 * Otherwise it treats a result of "0" as success.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * Class for TaldevoOnetoOneMarkReadUploaderResponse
 * 
 *
 */
public class TaldevoOnetoOneMarkReadUploaderResponse implements ApiResponseIF {

    private HttpResponse response;
    /**
     * A non-null value here makes the uploader end handling without notifying listeners.
     */
    private StatusLine responseStatus;

    /**
     * Null until parseData stores the result value. It stays null when the reply's first key is
     * not Viewer_markRead.
     */
    private String result;

    /*
     * (non-Javadoc)
     * 
     * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#
     * setStatusLine(org.apache.http.StatusLine)
     */
    @Override
    public void setStatusLine(StatusLine status) {
        responseStatus = status;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getStatusLine
     * ()
     */
    @Override
    public StatusLine getStatusLine() {
        return responseStatus;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setHttpResponse
     * (org.apache.http.HttpResponse)
     */
    @Override
    public void setHttpResponse(HttpResponse httpResponse) {
        response = httpResponse;
    }

    /*
     * (non-Javadoc)
     * 
     * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#
     * getHttpResponse()
     */
    @Override
    public HttpResponse getHttpResponse() {
        return response;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
