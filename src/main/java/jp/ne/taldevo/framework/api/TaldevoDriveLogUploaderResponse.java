/*
 * Holds the outcome of one drive-log upload call: the HTTP status line and response that come in
 * through ApiResponseIF, plus the response body as text. TaldevoDriveLogUploaderTask creates a
 * fresh instance on each run and stores the body here from its parseData.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * ドライブログアップロード API レスポンスクラス
 */
public class TaldevoDriveLogUploaderResponse implements ApiResponseIF
{
    private StatusLine responseStatus;
    private HttpResponse response;

    /**
     * Trimmed body text set by the task's parseData; it stays null when no body stream was parsed.
     */
    private String result;
    
    public TaldevoDriveLogUploaderResponse()
    {
        super();
    }
    
    /* (非 Javadoc)
     * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#setStatusLine(org.apache.http.StatusLine)
     */
    @Override
    public void setStatusLine(StatusLine status)
    {
        // Kept only for callers that read it back; this class does not inspect the status itself.
        this.responseStatus = status;
    }

    /* (非 Javadoc)
     * @see jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF#getStatusLine()
     */
    @Override
    public StatusLine getStatusLine()
    {
        return this.responseStatus;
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
     * レスポンスの文字列を返す
     * @return レスポンスの文字列
     */
    public String getResult()
    {
        return result;
    }

    /**
     * レスポンスの文字列を設定する
     * @param result レスポンスの文字列
     */
    public void setResult( String result )
    {
        this.result = result;
    }
}
