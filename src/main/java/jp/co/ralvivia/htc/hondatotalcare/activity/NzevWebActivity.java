/*
 * Runs the base web-view screen with the blocker flag set, hides the footer's close button and
 * starts by calling postNewRedirectURL with the url_nzev address. createPostData builds its body
 * from UrlEdit.getNewUserSettingPostData. The finish, hook and error URL checks ignore the base
 * URL passed in and substitute fixed resource URLs before calling the base checks.
 * onWebviewInterruption starts the app whose package name is the remote_app string; if that app is
 * not installed, it opens the androidurl query value of the intercepted URL. Back asks for
 * confirmation before closing, and the error callback shows an alert whose OK button closes the
 * screen.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity;
import jp.co.ralvivia.htc.hondatotalcare.util.UrlEdit;
import jp.ne.taldevo.framework.R;
import jp.ne.taldevo.framework.ui.DialogBuilder;
import jp.ne.taldevo.framework.util.LogO;

/**
 * NzevWebActivity
 */
public class NzevWebActivity extends BaseWebviewActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ブロックが存在するブラウザ画面
        dspblocker = true;
        // webビューに合わせてフッタを書き換える
        createFooter();
        // The imported R is the framework library's resource class, so the url strings come from
        // it, while the app's own strings and ids are written fully qualified.
        postNewRedirectURL(getString(R.string.url_nzev));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected boolean finishUrlCheck(String reurl, String baseurl, boolean ios) {
        LogO.e("url:" + reurl);
        // baseurl and ios are both ignored here: the finish check always uses url_nzev_finish and
        // false. hookUrlCheck, by contrast, passes ios through.
        return super.finishUrlCheck(reurl, getString(R.string.url_nzev_finish), false);
    }

    @Override
    protected boolean hookUrlCheck(String reurl, String baseurl, boolean ios) {
        LogO.e("url:" + reurl);
        return super.hookUrlCheck(reurl, getString(R.string.url_nzev_remote_app), ios);
    }

    @Override
    protected boolean errerUrlCheck(String reurl, String baseurl) {
        LogO.e("url:" + reurl);
        return super.errerUrlCheck(reurl, getString(R.string.url_nzev_error_finish));
    }

    @Override
    protected String createPostData() {
        return UrlEdit.getNewUserSettingPostData(this);
    }

    @Override
    protected void onBackKeyDown() {
        showTopSendMsg(getString(jp.co.ralvivia.htc.hondatotalcare.R.string.msg_nzev_move_top_title),
                getString(jp.co.ralvivia.htc.hondatotalcare.R.string.msg_nzev_move_top));
    }

    @Override
    protected void onWebviewFinished() {
        super.finish();
    }

    @Override
    protected void onWebviewInterruption(String securityurl) {
        // The remote_app string is used as a package name, both for the install check and for the
        // launch intent.
        if (true == checkInstallation(getString(jp.co.ralvivia.htc.hondatotalcare.R.string.remote_app))) {
            // リモートアプリのmActivityNameがわからないので起動時はパッケージからfindLaunchAction
            PackageManager pm = getPackageManager();
            new Intent(Intent.ACTION_VIEW);
            // Any exception from starting the app, including one from a null launch intent, is
            // caught and ignored, so the web view stays as it is.
            Intent i = pm.getLaunchIntentForPackage(getString(jp.co.ralvivia.htc.hondatotalcare.R.string.remote_app));
            try {
                startActivity(i);
            } catch (Exception e) {
            }
        } else {
            // When the app is absent, the intercepted URL's androidurl query value is parsed and
            // opened with ACTION_VIEW.
            Uri parseUri = Uri.parse(securityurl);
            Uri marketlink = Uri.parse(parseUri.getQueryParameter("androidurl"));
            startActivity(new Intent(Intent.ACTION_VIEW, marketlink));
        }
    }

    @Override
    protected void onWebviewErrFinished() {
        showErrorAlertFinish(getString(jp.co.ralvivia.htc.hondatotalcare.R.string.msg_nzev_error_title),
                getString(jp.co.ralvivia.htc.hondatotalcare.R.string.msg_nzev_error));
    }

    @Override
    protected void createFooter() {
        // 閉じるボタンを非表示にする
        Button btn = (Button) findViewById(jp.co.ralvivia.htc.hondatotalcare.R.id.closeButton);
        // GONE also removes the button's space from the footer, not just its visibility.
        btn.setVisibility(View.GONE);
    }

    @Override
    public void showErrorAlertFinish(String title, String massage) {
        // The alert's only button finishes the activity.
        DialogBuilder.createDefaultAlertDialog(this, title, massage,
                getString(jp.co.ralvivia.htc.hondatotalcare.R.string.btn_il_ok), (dialog, which) -> {
            finish();
        }).show();
    }

    public void showTopSendMsg(String title, String massage) {
        // Only OK finishes the activity. The cancel listener is empty, so cancel just closes the
        // dialog and stays on the page.
        DialogBuilder.createConfirmAlertDialog(this,
                title, massage, getString(jp.co.ralvivia.htc.hondatotalcare.R.string.btn_il_ok),
                getString(jp.co.ralvivia.htc.hondatotalcare.R.string.btn_il_cancel), (dialog, which) -> {
                    finish();
                }, (dialog, which) -> {
                }).show();
    }

    // アプリがインストールされているかどうかのチェック
    private boolean checkInstallation(String uri) {
        // getApplicationInfo throws NameNotFoundException for a package that is not installed, and
        // that is the only path that returns false.
        try {
            // パッケージマネージャを取得
            PackageManager packageManager = getPackageManager();
            // アプリ情報を1件取得
            packageManager.getApplicationInfo(uri, PackageManager.GET_META_DATA);
            // 情報が取れればインストールされている判定
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // 何もしきれなければインストールされていない判定
            return false;
        }
    }

}
