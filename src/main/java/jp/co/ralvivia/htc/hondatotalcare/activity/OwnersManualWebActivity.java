/*
 * Opens the owner's manual URL in the base web-view screen with the blocker flag set and an empty
 * POST body. hookUrlCheck intercepts any URL that contains the browser-link scheme string: it
 * removes that string, URL-decodes the rest as UTF-8, hands the result to ACTION_VIEW and returns
 * true. URLs without the scheme, or with a decode failure, return false.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity;
import jp.ne.taldevo.framework.R;

/**
 * オーナーズマニュアルWebActivity
 */
public class OwnersManualWebActivity extends BaseWebviewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ブロックが存在するブラウザ画面
        dspblocker = true;
        // Activity/WebView Load URL
        postNewRedirectURL(getString(R.string.url_owners_manual));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected boolean hookUrlCheck(String reurl, String baseurl, boolean ios) {
        String splitScheme = getString(R.string.url_scheme_browser_link);
        // スキームが含まれていない場合は終了
        if (!reurl.contains(splitScheme)) {
            return false;
        }

        try {
            // 分割してからデコード
            String schemeOnlyUrl = reurl.replace(getString(R.string.url_scheme_browser_link), "");
            // Decoding turns escapes such as %3A into ":" and %2F into "/", so the remainder
            // becomes a URL that Uri.parse can use.
            schemeOnlyUrl = URLDecoder.decode(schemeOnlyUrl, "UTF-8");

            // デフォルトブラウザで開く
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(schemeOnlyUrl));
            startActivity(intent);

            return true;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            // 出来なかったら終了
            return false;
        }
    }

    @Override
    protected String createPostData() {
        // POST情報は作らない
        return "";
    }
}
