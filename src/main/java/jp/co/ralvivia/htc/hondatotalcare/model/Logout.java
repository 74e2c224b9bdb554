/*
 * Logs the user out and wipes local data. start stores the callback and asks PushManager to
 * unregister, passing startCIAMLogout as what to run next. startCIAMLogout creates a
 * CIAMAuthenticate, registers this object as its listener and calls logout. receiveEvent then
 * handles the result: code -10 reports failure, -90 posts a new logout attempt, and any other code
 * runs clearCache and reports success. The callback field is the only state shared between these
 * steps, so start must run before a result arrives for anyone to be notified.
 */
package jp.co.ralvivia.htc.hondatotalcare.model;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import jp.co.ralvivia.htc.hondatotalcare.PersonConfirmationManager;
import jp.co.ralvivia.htc.hondatotalcare.PushManager;
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData;
import jp.co.ralvivia.htc.hondatotalcare.repository.ConfigPref;
import jp.co.ralvivia.htc.hondatotalcare.repository.ConnectedPref;
import jp.co.ralvivia.htc.hondatotalcare.repository.MyPagePref;
import jp.co.ralvivia.htc.hondatotalcare.repository.ReAgreementTermsPref;
import jp.co.ralvivia.htc.hondatotalcare.repository.SharedPref;
import jp.co.ralvivia.htc.hondatotalcare.util.CommonUtil;
import jp.ne.taldevo.framework.api.abstracts.ManagerIF;
import jp.ne.taldevo.framework.api.abstracts.ManagerListenerIF;
import jp.ne.taldevo.framework.app.TaldevoApplication;
import jp.ne.taldevo.framework.ciam.CIAMAuthenticate;
import jp.ne.taldevo.framework.local.AccountData;
import jp.ne.taldevo.framework.local.SharedData;
import jp.ne.taldevo.framework.util.WebUtility;

/**
 * HONDAアカウントログアウト
 */
public class Logout implements ManagerListenerIF {
    public interface LogoutCallback {
        void success();

        void failed();
    }

    /**
     * Set only by start and read only in receiveEvent; while it is null, results are still handled
     * but nobody is told.
     */
    private LogoutCallback callback;

    private Activity act;

    public Logout(Activity act) {
        this.act = act;
    }

    /**
     * HONDAアカウントログアウト開始
     *
     * @param callback
     */
    public void start(LogoutCallback callback) {
        // Stored before unregistering, so it is already in place when the logout result reaches
        // receiveEvent.
        this.callback = callback;

        // プッシュ抑制
        PushManager.unregister(act, this::startCIAMLogout);
    }

    private void startCIAMLogout() {
        // CIAMAuthenticateに渡す.
        CIAMAuthenticate authenticate = new CIAMAuthenticate(act);
        // Registering this object is what routes the logout result to receiveEvent; a new instance
        // is created per attempt, including each retry.
        authenticate.addManagerListener(this);
        // ログアウトを開始.
        authenticate.logout();
    }

    @Override
    public void receiveEvent(ManagerIF mif) {
        // CIAMAuthenticate.
        if (mif instanceof CIAMAuthenticate) {
            CIAMAuthenticate authenticate = (CIAMAuthenticate) mif;
            // ログアウト失敗.
            if (authenticate.getApiResultCode() == -10) {
                if (callback != null) {
                    callback.failed();
                }
                return;
            } else if (authenticate.getApiResultCode() == -90) {
                // ログアウトを改めてやり直す。
                new Handler(Looper.getMainLooper()).post(this::startCIAMLogout);
                // The retry is posted to the main looper rather than called directly, so the new
                // attempt starts after this event returns; every further -90 posts yet another
                // attempt.
                return;
            }
            // Data is wiped before success is reported, so the callback already sees the cleared
            // state.
            clearCache();
            if (callback != null) {
                callback.success();
            }

        }
    }

    /**
     * Public, so it can also be called without a logout; it clears account, local, shared and
     * application data, every preference store, session cookies and finally the stored credential.
     */
    public void clearCache(){
        AccountData.getInstance().deleteAccountData(act);
        LocalData.getInstance().clear(act);
        SharedData.getInstance().clear(act);
        // APリセット
        CommonUtil.getApplicationData(act).clearApplicationData();

        AccountData.getInstance().setAccountImage(null);
        AccountData.getInstance().flush(act);

        // デバイスと接続通信ＡＰとの接続状態情報クリア
        ConnectedPref.INSTANCE.clear();

        // マイページ情報の一括削除
        MyPagePref.INSTANCE.clear();

        // 共通コンフィグ情報クリア
        new ConfigPref(TaldevoApplication.getInstance().getApplicationContext())
                .clearAll();

        // 共有情報クリア
        SharedPref.INSTANCE.clear();

        // 本人確認情報クリア
        PersonConfirmationManager.INSTANCE.clear();

        // 利用規約同意クリア
        ReAgreementTermsPref.INSTANCE.clear();

        //セッションCookieのクリア
        WebUtility.sessionCookieClear(act);

        // クレデンシャルデータの削除.
        CIAMAuthenticate authenticate = new CIAMAuthenticate(act);
        // This is a fresh instance with no listener registered, so deleting the credential does
        // not trigger receiveEvent.
        authenticate.deleteCredential();
    }
}
