/*
 * Builds the post-data strings and the redirect URI used to open pages of the web app. Each
 * post-data string is a chain of string-resource prefixes, each followed by a raw value.
 * getUriWithGoParam puts the auth-key version after the redirect path and a fixed INDICATOR
 * parameter, then adds an encoded go parameter. Values come from the SharedData and LocalData
 * singletons, so the result depends on what those stores hold at call time.
 */
package jp.co.ralvivia.htc.hondatotalcare.util;

import android.content.Context;
import android.net.Uri;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.ne.taldevo.framework.app.TaldevoApplication;
import jp.ne.taldevo.framework.local.SharedData;

public class UrlEdit {

    public static final String KEY_GO = "go";
    public static final String KEY_PRODUCT_OWN_ID = "product_own_id";
    public static final String KEY_SSO = "sso";
    public static final String KEY_INDICATOR = "INDICATOR";
    public static final String PARAM_INDICATOR_ENTRY_PAGE = "ENTRY_PAGE";
    public static final String PATH_REDIRECT = "/member/redirect.php";

    /**
     * Webapp の ユーザー設定画面を表示するための、POSTデータ文字列を返します。
     *
     * @param context Context
     * @return POSTデータ文字列
     */
    public static String getUserSettingPostData(final Context context, final SharedData sd) {
        // With a null SharedData both values stay null, and string concatenation writes the text
        // "null" after each prefix.
        String loginId = null;
        String pw = null;
        if (sd != null) {
            loginId = sd.getLoginId();
            pw = sd.getPw();
        }
        String postData = context.getString(R.string.lbl_il_user_service_url_userid) + loginId;
        postData += context.getString(R.string.lbl_il_user_service_url_pass) + pw;

        return postData;
    }

    /**
     * Webapp の ユーザー設定画面を表示するための、POSTデータ文字列を返します。
     *
     * @param context Context
     * @return POSTデータ文字列
     */
    public static String getNewUserSettingPostData(final Context context) {
        // The auth key is taken from SharedData first and from LocalData only when that is null.
        // With neither key, postData stays empty and only the product-own-id part can be added.
        String authKey = SharedData.getInstance().getWebAppAuthKey();
        String postData = ""; // 初期値は空文字
        if (authKey != null) {
            postData = context.getString(R.string.user_service_url_webapp_authkey);
            postData += SharedData.getInstance().getWebAppAuthKey();
        } else {
            authKey = LocalData.getInstance().getWebAppAuthKey();
            if (authKey != null) {
                postData = context.getString(R.string.user_service_url_webapp_authkey);
                postData += LocalData.getInstance().getWebAppAuthKey();
            }
        }

        // The product-own-id prefix is appended even when no auth key was found, so in that case
        // the string starts with this prefix.
        if (LocalData.getInstance().getProductOwnId() != null) {
            postData += context.getString(R.string.user_service_url_product_own_id);
            postData += LocalData.getInstance().getProductOwnId();
        }

        return postData;
    }

    /**
     * リダイレクト先の Uri をパースするメソッド
     *
     * @param goParam go に設定するパラメータ文字列
     * @return Uri
     */
    public static Uri getUriWithGoParam(String goParam) {
        // The base URL comes from SharedData, and the post data is built with the application
        // context, not with a caller's context.
        final String WEB_APP_URL = SharedData.getInstance().getWebAppUrl();
        String postData = getNewUserSettingPostData(TaldevoApplication.getInstance().getApplicationContext());
        StringBuilder sb = new StringBuilder();
        sb.append(WEB_APP_URL);
        sb.append(PATH_REDIRECT);
        // postData is inserted as raw text before parsing, so nothing encodes it here. Only
        // goParam goes through appendQueryParameter, which percent-encodes it, so a space becomes
        // %20.
        sb.append("?" + KEY_INDICATOR + "=" + PARAM_INDICATOR_ENTRY_PAGE + "&");
        sb.append(postData);

        Uri uri = Uri.parse(sb.toString());
        uri = uri.buildUpon()
                .appendQueryParameter(KEY_GO, goParam)
                .build();

        return uri;
    }
}
