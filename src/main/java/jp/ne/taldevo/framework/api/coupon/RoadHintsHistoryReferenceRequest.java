/*
 * Builds the HTTP request for the history reference by adding an optional ROAD_HINTS_START form
 * field to the request the parent class builds. The field goes into a UTF-8 form-encoded body only
 * when the method type is POST; for other methods the value is not sent.
 */
package jp.ne.taldevo.framework.api.coupon;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * 寄り道履歴参照要求クラス<br/>
 * 
 */
public class RoadHintsHistoryReferenceRequest extends CertificationHttpRequest {
    /**
     * Stays null unless the manager sets it, in which case the form field is left out.
     */
    private String road_hints_start = null;

    /**
     * リクエストを生成するメソッドです。
     * 
     * @return HttpUriRequest
     */
    @Override
    public HttpUriRequest getRequest() {

        // 設定済みヘッダ削除
        removeAllHeader();

        // リクエストパラメータ作成
        List<BasicNameValuePair> headerList = new ArrayList<BasicNameValuePair>();

        // 開始状態 ROAD_HINTS_START
        if (road_hints_start != null) {
            // Despite the list's name, this value is sent as a form field in the body, not as an
            // HTTP header.
            headerList.add(new BasicNameValuePair("ROAD_HINTS_START", road_hints_start));
        }

        // 親クラスでリクエスト生成(URL、メソッド)
        HttpUriRequest result = super.getRequest();

        // POSTの場合はパラメータ設定
        if (methodType == MethodType.POST) {
            // The cast relies on the parent returning an HttpPost for the POST method type; on an
            // encoding failure the exception is only logged and the request goes out without a
            // body.
            try {
                // パラメータ追加
                ((HttpPost) result).setEntity(new UrlEncodedFormEntity(headerList, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // ログ出力
                LogO.w(this, LogO.exceptionToString(e));
            }
        }
        // For a non-POST method this is the parent's request unchanged.
        return result;
    }

    /**
     * @return road_hints_start
     */
    public String getRoad_hints_start() {
        // Only getRequest reads this value, so it must be set before the request is built.
        return road_hints_start;
    }

    /**
     * @param road_hints_start
     *            セットする road_hints_start
     */
    public void setRoad_hints_start(String road_hints_start) {
        this.road_hints_start = road_hints_start;
    }
}
