/*
 * Holds the outcome of one notice-delivery call: the status line and HTTP response passed in
 * through ApiResponseIF, plus the values EVNoticeDeliverInfomationDownloaderTask parses from the
 * body.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.EVNoticeDeliverData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class EVNoticeDeliverInfomationDownloaderResponse implements ApiResponseIF {
    private StatusLine responseStatus;
    private HttpResponse response;
    /**
     * Set only when the reply carries a non-null get_config_info; otherwise it stays null.
     */
    private EVNoticeDeliverData ev_data;
    /**
     * The task sets this only when notice_data.response is "NG".
     */
    private String result;
    
    //----------------------------------------------------------------------------------------
    //	getter/setterメソッド群
    //----------------------------------------------------------------------------------------
    @Override
    public void setStatusLine(StatusLine status) {
        responseStatus = status;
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
    
	public EVNoticeDeliverData getEv_data() {
		return ev_data;
	}
	
	public void setEv_data(EVNoticeDeliverData ev_data) {
		this.ev_data = ev_data;
	}

	public String getResult() {
		return result;
	}

	public void setResult(String result) {
		this.result = result;
	}
}
