/*
 * Holds the outcome of a category edit call: the HTTP status line and response, plus the category
 * data that MySpotCategoryEditTask parses and MySpotCategoryEdit reads in didReceiveResponse.
 * Values are only stored and returned.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.MySpotCategoryData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * MySpotカテゴリ編集Response
 */
public class MySpotCategoryEditResponse implements ApiResponseIF {
    
    private StatusLine responseStatus;
    private HttpResponse response;
    
    // カテゴリデータ
    private MySpotCategoryData data;
    
    public void setStatusLine( StatusLine responseStatus ){
        this.responseStatus = responseStatus;
    }
    public StatusLine getStatusLine(){
        return this.responseStatus;
    }
    
    public void setHttpResponse( HttpResponse response ){
        this.response = response;
    }
    public HttpResponse getHttpResponse(){
        return response;
    }
    
    /**
     * カテゴリデータ
     * @return
     */
    public MySpotCategoryData getData() {
        return data;
    }

    /**
     * カテゴリデータ
     * @param data
     */
    public void setData(MySpotCategoryData data) {
        // Left null when the reply body was empty or failed to parse.
        this.data = data;
    }
    
    
}
