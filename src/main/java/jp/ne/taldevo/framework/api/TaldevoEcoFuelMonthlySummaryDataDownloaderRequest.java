/*
 * Builds the HTTP request for the monthly summary API by adding MONTH and an optional GROUP to the
 * request produced by CertificationHttpRequest. The downloader fills date, group and the URL on it
 * before executing the task.
 */
package jp.ne.taldevo.framework.api;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import jp.ne.taldevo.framework.connect.CertificationHttpRequest;
import jp.ne.taldevo.framework.util.LogO;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.message.BasicNameValuePair;

/**
 * <月別サマリAPI> のリクエストです。
 *
 */
public class TaldevoEcoFuelMonthlySummaryDataDownloaderRequest extends CertificationHttpRequest {
    
    /** <リクエストパラメータの月> のKEY */
    private static final String KEY_DATE = "MONTH";
    /** <リクエストパラメータのランキング対象グループ> のKEY: 任意。<br> */
    private static final String KEY_GROUP = "GROUP";
    /** <リクエストパラメータの月> */
    private  String date;
    /** <リクエストパラメータのランキング対象グループ> */
    private  String group;
    
    /*-------------------------
    / Overrides jp.ne.taldevo.framework.connect.CertificationHttpRequest
    /-------------------------*/
    /**
     * <月別サマリAPI> 自作リクエスト実装です。<br>
     * <月別サマリAPI> の仕様　パラメータを設定してます。
     */
    @Override
    public HttpUriRequest getRequest() {

        // Runs before super.getRequest(), so the base request is built after the headers are
        // cleared rather than before.
        removeAllHeader();
        // リクエスト取得
        HttpUriRequest request = super.getRequest();

        // パラメータ入れる配列
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        
        //月
        nameValuePairs.add(new BasicNameValuePair(KEY_DATE, this.date));
        // 任意のランキング対象グループ
        if(this.group != null && this.group.length() > 0){
            // GROUP is optional, so null and "" are both left out. MONTH above is always added,
            // even when date is null.
            nameValuePairs.add(new BasicNameValuePair(KEY_GROUP, this.group));
        }

        // リクエストタイプ判別
        if(methodType == CertificationHttpRequest.MethodType.POST){
            // Parameters go into a UTF-8 form entity only for POST; for any other method type the
            // list is built but never attached. The cast relies on super.getRequest() returning an
            // HttpPost whenever methodType is POST.
            try {
                // POSTの場合、パラメータはEntityに入れる
                ((HttpPost)request).setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // 動く場面なし
                LogO.w(this, LogO.exceptionToString(e));
            }
        }
        
        return request;
    }

    /*-------------------------
    / Getter & Setter
    /-------------------------*/
    /** <リクエストパラメータの 月> を返します。
     * @return 取得した 月 */
    public String getDate() {
        return date;
    }

    /** <リクエストパラメータの 月> を設定します。
     * @param date 月 */
    public void setDate(String date) {
        this.date = date;
    }

    /** <リクエストパラメータのランキング対象グループ> を返します。
     * @return 取得したランキング対象グループ */
    public String getGroup() {
        return group;
    }

    /** <リクエストパラメータのランキング対象グループ> を設定します。
     * @param group ランキング対象グループ */
    public void setGroup(String group) {
        this.group = group;
    }
    
}
