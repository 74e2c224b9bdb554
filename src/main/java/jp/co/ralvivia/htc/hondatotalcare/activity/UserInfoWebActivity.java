/*
 * Shows the member settings web page after identity confirmation and handles special URLs the page
 * navigates to. onCreate wires the close button and download handling, then
 * checkPersonConfirmation either posts the redirect path at once or starts a confirmation activity
 * whose result decides between posting the path, an error dialog and finishing. hookUrlCheck
 * reacts to the login, withdrawal, browser-link and change-account URLs. After withdrawal, both
 * close and back lead to the top screen. Interruptions log the user out, except that one is
 * skipped after an external browser hand-off, which isNeedLogout tracks.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import jp.co.ralvivia.htc.hondatotalcare.PersonConfirmationManager;
import jp.co.ralvivia.htc.hondatotalcare.R;
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity;
import jp.co.ralvivia.htc.hondatotalcare.model.Logout;
import jp.co.ralvivia.htc.hondatotalcare.util.UrlEdit;
import jp.ne.taldevo.framework.util.LogO;

public class UserInfoWebActivity extends BaseWebviewActivity {
    /** ログオフ時のリクエストコード */
    protected static final int BASE_MENU_REQUEST_CODE_LOGOFF = 65520;

    /**
     * Relative path posted as the redirect once identity is confirmed.
     */
    private static final String GO = "/member/config/?smartp=1";
    private static final int PERSON_CONFIRMATION_REQUEST_CODE = 100;

    /**
     * Set when the withdrawal URL is seen; from then on the close button and back key go to the
     * top screen instead of just finishing.
     */
    private boolean completeWithdrawal = false;
    /**
     * Cleared whenever a URL is handed to an external browser, so the next logout call only resets
     * it and returns.
     */
    private boolean isNeedLogout = true;

    /**
     * @see Activity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        dspblocker = true;

        // 閉じるボタン導線
        findViewById(R.id.closeButton).setOnClickListener(v -> {
            if(completeWithdrawal){
                transitionLogin();
                return;
            }
            finish();
        });

        // PDF表示のExternalApp起動
        webview.setDownloadListener((url, userAgent, contentDisposition, mimetype, contentLength) -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });

        // Runs after the listeners are set, since it may post the redirect immediately.
        checkPersonConfirmation();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onWebviewFinished() {
        super.finish();
    }

    /**
     * BaseWebViewActivityで使用する変数 ポスト
     */
    @Override
    protected String createPostData() {
        return UrlEdit.getNewUserSettingPostData(this);
    }

    @Override
    protected boolean hookUrlCheck(String url, String referrer, boolean bFinished) {
        LogO.e("url:" + url);
        // Login URL: the base check's true result is returned unchanged.
        if (super.hookUrlCheck(url, getString(jp.ne.taldevo.framework.R.string.url_login), false)) {
            return true;
        }
        // Withdrawal URL: logout starts with a null callback, so no screen change happens here,
        // and the method returns false as for an unhooked URL.
        if (super.hookUrlCheck(url, getString(jp.ne.taldevo.framework.R.string.url_withdrawal), false)) {
            completeWithdrawal = true;
            new Logout(this).start(null);
            return false;
        }

        //ブラウザへ遷移
        if (url.contains(getString(jp.ne.taldevo.framework.R.string.url_scheme_browser_link))) {
            String decodeUrl = null;
            try {
                //encodeされているので、httpsに戻してからdecodeする
                decodeUrl = URLDecoder.decode(url.replace(getString(jp.ne.taldevo.framework.R.string.url_scheme_browser_link), getString(jp.ne.taldevo.framework.R.string.url_scheme_https)), "UTF-8");
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(decodeUrl)));
                // Suppresses the logout that the next interruption would otherwise trigger.
                isNeedLogout = false;
                return true;
            }catch(UnsupportedEncodingException e){
                e.printStackTrace();
                return false;
            }
        }

        //ログインする際、ブラウザを再度開く
        if(url.contains(getString(R.string.lbl_change_account_url_pass))) {
            try {
                openBrowserChangeAccount();
                isNeedLogout = false;
                return true;
            }catch(UnsupportedEncodingException e){
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    /** ログアウト実行 */
    private void logout(){
        // One-shot skip: the flag is restored so that only the first logout after a hand-off is
        // ignored.
        if(!isNeedLogout){
            isNeedLogout = true;
            return;
        }
        // Success and failure both go to the top screen and close this one, so a failed logout
        // still leaves the page.
        new Logout(this).start(new Logout.LogoutCallback() {
            @Override
            public void success() {
                nextActivityForResult(IL004TopActivity.class, null, BASE_MENU_REQUEST_CODE_LOGOFF, BASE_MENU_REQUEST_CODE_LOGOFF);
                finish();
            }

            @Override
            public void failed() {
                nextActivityForResult(IL004TopActivity.class, null, BASE_MENU_REQUEST_CODE_LOGOFF, BASE_MENU_REQUEST_CODE_LOGOFF);
                finish();
            }
        });
    }

    /**ログイン画面へ戻る*/
    private void transitionLogin(){
        nextActivityForResult(IL004TopActivity.class, null, BASE_MENU_REQUEST_CODE_LOGOFF, BASE_MENU_REQUEST_CODE_LOGOFF);
        finish();
    }

    // ログアウト時のActivity遷移時処理
    @Override
    protected void onNextActivity(Intent intent, int requestCode, int resultCode) {


        if(resultCode == BASE_MENU_REQUEST_CODE_LOGOFF){
            // 新しく開いたActivityはFLAG_ACTIVITY_CLEAR_TOPを付与
            // 渡すBundleにキー「activity_param_do_logout」を付与
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("activity_param_do_logout", true);
        }
    }

    /**
     * WEBViewでの遷移が阻害されたらその対象URLを受け取る
     * @param url 阻害されたURL
     */
   @Override
    protected void onWebviewInterruption(String url) {
        logout();
    }

    @Override
    protected boolean finishUrlCheck(String url, String referrer, boolean bFinished) {
        // No URL is ever treated as a finishing URL.
        return false;
    }

    @Override
    protected void onBackKeyDown(){
        if(completeWithdrawal)
            transitionLogin();
        else
            super.onBackKeyDown();
    }

    /**
     * 本人認証要求時処理
     */
    private void checkPersonConfirmation() {
        int state = PersonConfirmationManager.INSTANCE.getConfirmationState();

        // 接続時認証で認証済の場合は認証処理は行わない
        if (state == 1) {
            postNewRedirectURL(GO);
            return;
        }

        //未接続認証Act.へ遷移
        Intent intent = new Intent(this, ConnectedPersonConfirmationActivity.class);
        intent.putExtra("extra_key_validity", true);
        startActivityForResult(intent, PERSON_CONFIRMATION_REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //本人認証結果
        if(requestCode == PERSON_CONFIRMATION_REQUEST_CODE) {
            if(resultCode == RESULT_OK) {
                // A missing extra defaults to 2, which falls to the default branch and finishes.
                // Result 1 posts the redirect, and result 3 shows a non-cancelable dialog whose OK
                // button finishes.
                int confirmationResult = data.getIntExtra("confirmation_result", 2);

                switch (confirmationResult) {
                    case 1:
                        // 認証処理が完了しているため、本来の遷移先へ遷移する
                        postNewRedirectURL(GO);
                        break;
                    case 3:
                        // エラーメッセージを表示して終了する
                        new AlertDialog.Builder(this)
                                .setMessage(R.string.validity_error_message)
                                .setNegativeButton(R.string.btn_il_ok, (dialogInterface, i) -> finish())
                                .setCancelable(false)
                                .show();
                        break;
                    default:
                        finish();
                        break;
                }
                return;
            }
            // Any result other than RESULT_OK, for example the user backing out, closes this
            // screen.
            finish();
        }
    }

    /**
     * アカウント変更用ブラウザ起動
     * @throws UnsupportedEncodingException
     */
    protected void openBrowserChangeAccount() throws UnsupportedEncodingException {
        // Builds the account-change address with clientId from a string resource, then commitUrl
        // and cancelUrl as URL-encoded intent URIs so their '#', ';' and '/' survive as query
        // values. The commit URI carries a logout action extra and the cancel URI does not.
        String url = getString(R.string.lbl_change_account_browser_url_prefix) + getString(R.string.lbl_change_account_browser_url)
                + "?clientId=" + getString(jp.ne.taldevo.framework.R.string.com_auth0_token) + "&commitUrl=" + URLEncoder.encode("intent://hondatotalcare/#Intent;scheme=htc;S.action=logout;end", "utf-8")
                +"&cancelUrl=" + URLEncoder.encode("intent://hondatotalcare/#Intent;scheme=htc;end;", "utf-8") + "&appType=native";
        Log.d("openBrowserChangeAccount", url);
        Intent getCardIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(getCardIntent);
    }
}
