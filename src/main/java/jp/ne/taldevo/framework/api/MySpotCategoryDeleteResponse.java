/*
 * Holds the results of a category delete call: the HTTP status line and response, and the category
 * data parsed from the reply body. Its fields are filled only through the setters, and nothing is
 * computed here.
 */
package jp.ne.taldevo.framework.api;

import jp.ne.taldevo.framework.bean.MySpotCategoryData;
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF;

import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;

/**
 * MySpotカテゴリ削除Response
 */
public class MySpotCategoryDeleteResponse implements ApiResponseIF {

    private StatusLine responseStatus;
    private HttpResponse response;

    // カテゴリデータ
    private MySpotCategoryData data;

    public void setStatusLine(StatusLine responseStatus) {
        this.responseStatus = responseStatus;
    }

    public StatusLine getStatusLine() {
        return this.responseStatus;
    }

    public void setHttpResponse(HttpResponse response) {
        this.response = response;
    }

    public HttpResponse getHttpResponse() {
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
        // MySpotCategoryDeleteTask calls this only after a non-empty body parses, so data stays
        // null on an empty or failed reply.
        this.data = data;
    }

}
