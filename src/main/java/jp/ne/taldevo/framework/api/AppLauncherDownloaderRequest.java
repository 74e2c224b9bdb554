/*
 * Builds the POST form body for the app-list API: a fixed launcherlist=1 and os=2 pair, encoded in
 * EUC-JP and attached to the request made by the base class.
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
 * アプリ一覧のダウンロードApiへのリクエストを設定するクラス
 *
 * @extends CertificationHttpRequest
 *
 */
public class AppLauncherDownloaderRequest extends CertificationHttpRequest {

    // 規定のリクエストパラメータキー.
    private static final String KEY_LAUNCHER_LIST = "launcherlist";
    private static final String KEY_OS = "os";

    // パラメータの定数.TALDEVO_APPSはInternaviアプリの一覧、ANDROIDはOS
    private static final String TALDEVO_APPS = "1";
    private static final String ANDROID = "2";

    // コンストラクタ
    public AppLauncherDownloaderRequest() {
        super();
    }

    //リクエストの設定を行うメソッド
    @Override
    public HttpUriRequest getRequest() {
        removeAllHeader();

        //リクエストにリクエストパラメータを追加
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        // These parameters are built the same on every call, so the request carries no per-caller
        // data beyond what the base class adds.
        params.add(new BasicNameValuePair(KEY_LAUNCHER_LIST, TALDEVO_APPS));
        params.add(new BasicNameValuePair(KEY_OS, ANDROID));

        //基底クラスにリクエスト処理をする。
        HttpUriRequest request = super.getRequest();

        //POSTの場合
        if(methodType == CertificationHttpRequest.MethodType.POST){
        	// The body is set only for POST, and the cast expects super.getRequest to return an
        	// HttpPost in that case. If EUC-JP is unsupported, the failure is only logged and the
        	// request is returned without a body.
        	try {
				((HttpPost)request).setEntity(new UrlEncodedFormEntity(params,"EUC-JP"));
			} catch (UnsupportedEncodingException e) {
				LogO.w(this,LogO.exceptionToString(e));
			}
        }
        //リクエストの情報をApiTaskへ返す。
        return request;
    }
}
