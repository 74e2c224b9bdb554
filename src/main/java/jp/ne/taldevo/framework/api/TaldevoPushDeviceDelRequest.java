/*
 * Builds the POST request that deletes a push registration, carrying the device_token and
 * ins_upd_cd form fields fixed at construction. getRequest first clears the headers, then lets the
 * superclass build the request and attaches the two fields as a UTF-8 form body.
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
 * PUSH配信登録削除要求を保持します。
 *
 * <p>
 * 本クラスは、TaldevoPushDeviceDelで使用されます。
 *
 */
public class TaldevoPushDeviceDelRequest extends CertificationHttpRequest {

    /*
     * Androidシステム発行のデバイストークンのキー
     */
    private static final String KEY_DEVICE_TOKEN = "device_token";

    /*
     * デバイス毎の固定文字列のキー
     */
    private static final String KEY_INS_UPD_CD = "ins_upd_cd";

    /*
     * Androidシステム発行のデバイストークン
     */
    private String deviceToken = null;

    /*
     * デバイス毎の固定文字列
     */
    private String insUpdCd = null;

    /**
     * コンストラクタ
     *
     * @param deviceToken Androidシステム発行のデバイストークン
     * @param insUpdCd    デバイス毎の固定文字列
     */
    public TaldevoPushDeviceDelRequest(String deviceToken, String insUpdCd) {
        // Both values are stored as given, including null, and are read each time getRequest
        // builds a request.
        super();
        this.deviceToken = deviceToken;
        this.insUpdCd = insUpdCd;
    }

    @Override
    public HttpUriRequest getRequest() {
        // ヘッダの全ての要素を削除します
        removeAllHeader();

        // Runs after the headers are cleared, so the built request starts from an empty header set
        // plus whatever this call adds.
        HttpUriRequest req = super.getRequest();

        // Non-POST requests are returned without form fields. The HttpPost cast relies on POST
        // producing an HttpPost.
        if (methodType == MethodType.POST) {

            List<NameValuePair> vars = new ArrayList<NameValuePair>();
            vars.add(new BasicNameValuePair(KEY_DEVICE_TOKEN, deviceToken));
            vars.add(new BasicNameValuePair(KEY_INS_UPD_CD, insUpdCd));

            try {
                ((HttpPost) req).setEntity(new UrlEncodedFormEntity(vars, "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // On an encoding failure, a warning is logged and the request is still returned,
                // without a body.
                LogO.w(this, LogO.exceptionToString(e));
            }
        }

        return req;
    }
}
