/*
 * Holds what one SNS-linkage task produced: the HTTP response and status line set through
 * ApiResponseIF, plus the fields that the parsing tasks fill. The list task sets snsProviderInfo
 * and result, and the Reg task sets only result. TaldevoSnsCooperationDownloader reads the list,
 * the detail bean or result depending on which task ran.
 */
package jp.ne.taldevo.framework.api;

import java.util.List;

import jp.ne.taldevo.framework.bean.TaldevoSnsCooperationProviderInfo;
import jp.ne.taldevo.framework.bean.TaldevoSnsCooperationSettingDtl;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

public class TaldevoSnsCooperationDownloaderResponse implements ApiResponseIF {
	
	/**HTTPレスポンス*/
    private HttpResponse response;
    
    /**レスポンスステータス*/
    private StatusLine responseStatus;

    /**ネット連携一覧*/
	private List<TaldevoSnsCooperationProviderInfo> snsProviderInfo = null;
	
	/**ネット連携詳細*/
	private TaldevoSnsCooperationSettingDtl snsSettingDtlInfo = null;

	private String id;
	/**
	 * Either "0" for success or the code string from an error object. It stays null when the body
	 * held neither.
	 */
	private String result;
    
    
    @Override
    public void setStatusLine(StatusLine status) {
        responseStatus = status;
    }

    @Override
    public StatusLine getStatusLine() {
        return responseStatus;
    }

    @Override
    public void setHttpResponse(HttpResponse res) {
        response = res;
        
    }

    @Override
    public HttpResponse getHttpResponse() {
        return response;
    }
	
    public List<TaldevoSnsCooperationProviderInfo> getSnsProviderInfo() {
    	return snsProviderInfo;
    }

    public void setSnsProviderInfo(List<TaldevoSnsCooperationProviderInfo> snsList){
    	this.snsProviderInfo = snsList;
    }

	public TaldevoSnsCooperationSettingDtl getSnsSettingDtlInfo() {
		return snsSettingDtlInfo;
	}
	
	public void setSnsSettingDtlInfo(TaldevoSnsCooperationSettingDtl _snsSettingDtlInfo) {
		this.snsSettingDtlInfo = _snsSettingDtlInfo;
	}
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getResult() {
		return result;
	}
	
	public void setResult(String result) {
		this.result = result;
	}
	
	
}
