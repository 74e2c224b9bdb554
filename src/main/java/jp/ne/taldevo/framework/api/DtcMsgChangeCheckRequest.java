/*
 * Builds the POST form body for the DTC change-check API: a fixed TYPE=1, then CHK_FLG carrying
 * the string set through setChkFlg, encoded as EUC-JP.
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
 * DTC更新通知のダウンロードApiへのリクエストを設定するクラス.
 *
 */
public class DtcMsgChangeCheckRequest extends CertificationHttpRequest {

	/** リクエストパラメータ（チェック要求フラグ） */
    private static final String KEY_REMOTE_CHK_FLG = "CHK_FLG";
    /** リクエストパラメータ（TYPE(固定)） */
    private static final String KEY_TYPE = "TYPE";
    private static final String TYPE_RECID = "1";

    /**
     * This is the server form of the check flag, "0" or "1" when DtcMsgChangeCheck.start sets it.
     */
    private String chkFlg;

    /**
     * リクエストの設定を行う.
     */
    @Override
    public HttpUriRequest getRequest() {
        removeAllHeader();
        //リクエストにリクエストパラメータを追加
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair(KEY_TYPE, TYPE_RECID));
        // TYPE is added before CHK_FLG, so the form body lists them in that order.
        params.add(new BasicNameValuePair(KEY_REMOTE_CHK_FLG, chkFlg));

        //基底クラスにリクエスト処理をする.
        HttpUriRequest request = super.getRequest();

        //POSTでセットする場合.
        if(methodType == CertificationHttpRequest.MethodType.POST){
        	// The body is attached only for POST, and the cast expects super.getRequest to have
        	// built an HttpPost. If the encoding is unsupported, the failure is logged and the
        	// request is returned without a body.
        	try {
				((HttpPost)request).setEntity(new UrlEncodedFormEntity(params,"EUC-JP"));
			} catch (UnsupportedEncodingException e) {
				LogO.w(this,LogO.exceptionToString(e));
			}
        }
        //リクエストの情報を返す.
        return request;
    }

	public void setChkFlg(String chkFlg) {
		this.chkFlg = chkFlg;
	}
}
