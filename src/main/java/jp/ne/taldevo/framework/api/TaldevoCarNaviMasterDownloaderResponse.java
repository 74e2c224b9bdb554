/*
 * Holds the result of one car navigation master call: the HTTP status line, the raw HttpResponse
 * and the parsed record list. The task creates a new instance for each run and fills the list from
 * parseData.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoCarNaviMaster;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoCarNaviMasterDownloaderResponse implements ApiResponseIF{

    /**
     * Remains null unless the TSV parser reports one of the success statuses.
     */
    private List<TaldevoCarNaviMaster> carnaviList = null;

    private StatusLine responseStatus;
    private HttpResponse response;

    @Override
    public void setStatusLine(StatusLine status){this.responseStatus = status;}
    @Override
    public StatusLine getStatusLine(){return responseStatus;}

    @Override
    public void setHttpResponse(HttpResponse response){this.response = response;}
    @Override
    public HttpResponse getHttpResponse(){return response;}

    public List<TaldevoCarNaviMaster> getCarnaviList() {
		return carnaviList;
	}
	public void setCarnaviList(List<TaldevoCarNaviMaster> carnaviList) {
		this.carnaviList = carnaviList;
	}

}
