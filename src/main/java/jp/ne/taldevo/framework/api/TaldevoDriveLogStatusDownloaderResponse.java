/*
 * Holds the outcome of a drive log status call. The task stores the HTTP status line here, and
 * stores the parsed TaldevoDriveLogStatus only when the body was non-empty and parsed without
 * error. The HTTP response and status line are kept for the ApiResponseIF getters.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.TaldevoDriveLogStatus;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * @brief    TaldevoDriveLogStatusDownloaderResponse 
 */

public class TaldevoDriveLogStatusDownloaderResponse implements ApiResponseIF {

    private HttpResponse response;
    private StatusLine responseStatus ;

    /**
     * Null means no status was parsed; TaldevoDriveLogStatusDownloader turns a null value into
     * result code -5.
     */
    private TaldevoDriveLogStatus drive_log_status = null;

    @Override
    public void setStatusLine(StatusLine status) {
        this.responseStatus = status;
    }

    @Override
    public StatusLine getStatusLine() {
        return responseStatus;
    }

    @Override
    public void setHttpResponse(HttpResponse response) {
        this.response = response;
    }

    @Override
    public HttpResponse getHttpResponse() {
        return response;
    }

    /**
	 * @brief   走行ログ状態を設定
	 * @return  void
	 */	
    public void setDriveLogStatus(TaldevoDriveLogStatus drive_log_status) {
    	this.drive_log_status = drive_log_status;
    }
    
    /**
	 * @brief   走行ログ状態を取得
	 * @return  TaldevoDriveLogStatus
	 */	
    public TaldevoDriveLogStatus getDriveLogStatus() {
    	return drive_log_status;
    }
}
