/*
 * Web view screen that loads a guidance page and, when the base class reports an interruption,
 * hands the user to a companion app. URL checks are passed to the base class with this screen's
 * own error URL and a true flag in place of the values it receives. The launch path passes a mode
 * and the stored login ID and password, each run through the crypt serializer, to the companion
 * package, or opens its market page when no launch intent exists. The screen finishes in every
 * case.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import java.io.IOException;

import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity;
import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.util.LogO;
import jp.ne.taldevo.framework.util.SerializeHelper;

/**
 * Webとの共通画面（インターナビ・リンクへ誘導）
 */
public class TaldevoLincGuidanceWebActivity extends BaseWebviewActivity {

    /** オプションメニューのID */
    protected static final int BASE_MENU_REQUEST_CODE_LOGOFF = 65520; // 65535 - 15

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dspblocker = true;
        postNewRedirectURL(getString(R.string.url_taldevo_linc));
    }

    @Override
    protected boolean hookUrlCheck(String url, String errUrl, boolean isMemPy) {
        LogO.e("url:" + url);
        // The incoming errUrl and isMemPy are ignored and replaced by a fixed error URL and true.
        return super.hookUrlCheck(url, getString(R.string.url_internavilinc), true);
    }

    @Override
    protected void onWebviewInterruption(String url) {
        // Interruptions always lead to the app launch, which also closes this screen.
        this.startTaldeVo();
    }

    /**
     * Webで中断された場合にアプリを起動する
     */
    public void startTaldeVo() {
        PackageManager manager = getPackageManager();
        try {
            Intent intent =
                    manager.getLaunchIntentForPackage(
                            "jp.ne.taldevo.internavilinc");
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launchable activity, which selects the market branch.
            if (intent != null) {
                // アプリ起動
                intent.putExtra("PARAM-MODE", "ACCOUNT");
                // Each credential is serialized with the crypt helper and its flag set to false; a
                // failure here throws IOException before startActivity, so no launch happens.
                intent.putExtra("PARAM-ID",
                        SerializeHelper.serializeWithCrypt(
                                SharedData.getInstance().getLoginId(), false));
                intent.putExtra("PARAM-PASSWORD",
                        SerializeHelper.serializeWithCrypt(
                                SharedData.getInstance().getPw(), false));
                startActivity(intent);
            } else {
                // マーケットへ遷移
                Uri uri =
                        Uri.parse(getString(
                                R.string.market_internavilinc));
                Intent marketIntent = new Intent(
                        Intent.ACTION_VIEW, uri);
                startActivity(marketIntent);
            }
        } catch (IOException ex) {
            // Logs under the serializer's class name, since only the serialization calls throw
            // IOException here.
            LogO.e(SerializeHelper.class
                    .getName(), LogO.exceptionToString(ex));
        }
        // Reached after either branch and after a caught IOException, so the screen closes whether
        // or not anything was started.
        finish();
    }
}
