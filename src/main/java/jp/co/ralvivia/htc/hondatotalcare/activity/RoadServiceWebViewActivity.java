/*
 * Shows the road service page named by the intent in the inherited web view, and answers the
 * page's location requests from the app's current permissions. onCreate enables geolocation and
 * installs a chrome client that grants the page's request exactly when fine or coarse location is
 * already granted. It then passes the EXTRA_ORDER_NUM string to the inherited postNewRedirectURL,
 * while createPostData supplies the post body for the base class. When permission is missing, the
 * page is refused and a dialog offers the app's system settings page.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

import androidx.core.app.ActivityCompat;

import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity;
import jp.co.ralvivia.htc.hondatotalcare.util.UrlEdit;
import jp.ne.taldevo.framework.ui.DialogBuilder;

/**
 * ロードサービス利用状況 WebView画面.
 * <p>
 * ロードサービスのお知らせのリンク(EXTRA_ORDER_NUM)を表示する. ページが現在地を求めた時、位置の許可が無ければ
 * アプリ設定への案内を表示する.
 * </p>
 */
public class RoadServiceWebViewActivity extends BaseWebviewActivity {

    /** お知らせのリンクがIntentで渡されたときのキー. */
    public static final String EXTRA_ORDER_NUM = "EXTRA_ORDER_NUM";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // ロック枠を表示する
        dspblocker = true;

        webview.getSettings().setGeolocationEnabled(true);
        webview.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                boolean granted = isLocationPermissionGranted();
                // retain is false, so the answer is not remembered and the next request checks
                // permissions again. This lets a grant made in settings take effect.
                callback.invoke(origin, granted, false);
                if (!granted) {
                    // The refusal is sent to the page first; the dialog only guides the user.
                    showLocationNotAllowedDialog();
                }
            }
        });

        // getStringExtra gives null when the extra is absent, and that value is passed on
        // unchecked.
        postNewRedirectURL(getIntent().getStringExtra(EXTRA_ORDER_NUM));
    }

    /**
     * BaseWebViewActivityで使用する変数 ポスト
     */
    @Override
    protected String createPostData() {
        return UrlEdit.getNewUserSettingPostData(this);
    }

    /**
     * 位置の利用が許可されていない旨と、アプリ設定への案内を表示する.
     */
    private void showLocationNotAllowedDialog() {
        DialogBuilder.createConfirmAlertDialog(this,
                getString(R.string.road_service_web_location_is_not_allowed),
                getString(R.string.road_service_web_after_permitting_try_again),
                getString(R.string.road_service_web_go_to_app_setting),
                getString(R.string.btn_il_ok),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // アプリ設定画面へ
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI makes the settings screen open this app's details page.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                }, null).show();
    }

    /**
     * 位置パーミッション取得確認
     * @return true：許諾済　　false：未許諾
     */
    private boolean isLocationPermissionGranted() {
        return ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}
