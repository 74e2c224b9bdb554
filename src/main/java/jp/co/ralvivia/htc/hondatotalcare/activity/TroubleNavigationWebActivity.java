/*
 * Opens the trouble-navigation page in the shared WebView screen: it enables the blocker, sets a
 * fixed user agent, and sends the resource URL by POST with the empty body supplied by
 * createPostData.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.os.Bundle;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity;

public class TroubleNavigationWebActivity extends BaseWebviewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ブロッカーの表示を有効にする
        dspblocker = true;
        // User Agent 設定
        webview.getSettings().setUserAgentString("HondaTotalCare");
        // WebViewで指定URLをPOST送信し画面表示する
        postNewRedirectURL(getString(R.string.url_trouble_navigation));
    }
    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * No parameters accompany the request, so any POST built from this value carries an empty
     * body.
     */
    @Override
    protected String createPostData() {
        return "";
    }
}
