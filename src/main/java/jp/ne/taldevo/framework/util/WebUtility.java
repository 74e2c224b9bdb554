/*
 * Clears all WebView cookies: it sets up the legacy CookieSyncManager on the application context,
 * then posts the CookieManager removal to the main looper with a callback that ignores the result.
 */
package jp.ne.taldevo.framework.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;

public class WebUtility {

    /**
     * Cookieのクリア
     */
    public static void sessionCookieClear(Context context) {
        CookieSyncManager.createInstance(context.getApplicationContext());
        CookieSyncManager.getInstance().startSync();

        Handler handler = new Handler(Looper.getMainLooper());
        // The removal is posted to the main thread rather than run on the caller's thread.
        handler.post(() -> {

            ValueCallback<Boolean> valueCallback = result -> {
            };

            CookieManager cookieManager = CookieManager.getInstance();

            cookieManager.removeAllCookies(valueCallback);
        });
    }
}
