/*
 * Carries the result of one spot history call: the HTTP status line and response, plus the
 * TaldevoDSpotHistory parsed from the XML body. TaldevoDriveSpotHistoryObtainerTask fills it
 * during parseData, and TaldevoDriveSpotHistoryObtainer reads the data through getData.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoDSpotHistory;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoDriveSpotHistoryObtainerResponse implements ApiResponseIF
{
    private StatusLine responseStatus;
    private HttpResponse response;

    /**
     * Stays null unless the task parsed a non-empty body without an exception.
     */
    private TaldevoDSpotHistory data;

    public TaldevoDriveSpotHistoryObtainerResponse()
    {
        super();
    }


    /* (非 Javadoc)
     * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setStatusLine(org.apache.http.StatusLine)
     */
    @Override
    public void setStatusLine(StatusLine status)
    {
        // The task sets this after parsing, except when parsing threw.
        this.responseStatus = status;
    }

    /* (非 Javadoc)
     * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getStatusLine()
     */
    @Override
    public StatusLine getStatusLine()
    {
        return responseStatus;
    }

    /* (非 Javadoc)
     * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setHttpResponse(org.apache.http.HttpResponse)
     */
    @Override
    public void setHttpResponse(HttpResponse httpResponse)
    {
        this.response = httpResponse;
    }

    /* (非 Javadoc)
     * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getHttpResponse()
     */
    @Override
    public HttpResponse getHttpResponse()
    {
        return this.response;
    }

    /**
     * @return スポット履歴データ
     */
    public TaldevoDSpotHistory getData() {
        // The Obtainer calls getStatus and getError_code on the returned object.
        return data;
    }

    /**
     * @param data スポット履歴データ
     */
    public void setData(TaldevoDSpotHistory data) {
        this.data = data;
    }
}
