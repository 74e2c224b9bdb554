/*
 * Holds one download result: the raw HttpResponse, its status line and the parsed list of
 * TaldevoFloodedInf. TaldevoFloodedInfDownloaderTask creates and fills it, and
 * TaldevoFloodedInfDownloader reads the list in didReceiveResponse.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoFloodedInf;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * 
 * 浸水情報処理 ダウンロード
 * {@link TaldevoFloodedInfDownloader TaldevoFloodedInfDownloader}のレスポンスで使用される<br>
 * 
 */

public class TaldevoFloodedInfDownloaderResponse implements ApiResponseIF {


	private HttpResponse  response;
	private StatusLine    responseStatus;
	

	/**
	 * Stays null until the task stores the parser's data after a successful parse.
	 */
	private List<TaldevoFloodedInf> returnValue  = null;

	
	/**
	 * レスポンスステータスラインの書き込み
	 */
    @Override
    public void setStatusLine(StatusLine status) {
    	
    	responseStatus = status;
    }
    
    
    /**
	 * レスポンスステータスラインの取得
	 */
    @Override
    public StatusLine getStatusLine() {
    
    	return responseStatus;
    }
	

    @Override
    public void setHttpResponse(HttpResponse httpResponse) {
    	
    	response = httpResponse;
	}

    
    @Override
    public HttpResponse getHttpResponse() {
    	
    	return response;
	}


	public List<TaldevoFloodedInf> getReturnValue() {
		return returnValue;
	}


	/**
	 * Called by the task with the list from TaldevoFloodedInfSax.getData().
	 */
	public void setRetrunValue(List<TaldevoFloodedInf> infs) {
		this.returnValue = infs;
	}
	
}
