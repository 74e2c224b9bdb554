/*
 * Shows a web page for setting up a child-app password and reacts when the page moves to certain
 * URLs. hookUrlCheck picks out three URL endings, and onWebviewInterruption handles the same
 * three, so a change to one needs the matching change in the other. The member URL starts a
 * TaldevoAuthenticate run with this activity as listener. Its result comes back through
 * receiveEvent, which stores the id class and web auth key in LocalData and finishes with
 * RESULT_OK, or shows an error dialog. The login URL closes the screen, and the logout path runs
 * Logout and then opens the splash screen.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.os.Bundle
import android.view.View
import java.net.MalformedURLException
import java.net.URL
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity
import jp.co.ralvivia.htc.hondatotalcare.model.Logout
import jp.ne.taldevo.framework.api.TaldevoAuthenticate
import jp.ne.taldevo.framework.api.abstracts.ManagerIF
import jp.ne.taldevo.framework.ui.DialogBuilder

/**
 * 子アプリ用パスワード登録
 */
class IL002dChildAppPasswordActivity : BaseWebviewActivity() {

    companion object {
        /**
         * Request code passed in both code arguments of nextActivityForResult after a successful
         * logout.
         */
        const val BASE_MENU_REQUEST_CODE_LOGOFF = 0xFFF0

        // チェック対象URL(endswith)
        private const val HOOK_URL_MEMBER = "/member/"
        private const val HOOK_URL_LOGIN = "/member/login/"
        private const val HOOK_URL_LOGOUT ="/ciam-request/logout"

        //リダイレクトURL
        private const val GO = "/member/first-login/password/setup"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // After the base setup, the dspblocker flag is set before the setup page at GO is
        // requested.
        super.onCreate(savedInstanceState)
        /* ダイアログ掲示のためフラグセット */
        dspblocker = true

        /* 子アプリ用パスワード設定画面を表示 */
        postNewRedirectURL(GO)
    }


    override fun createFooter() {
        // This screen has no footer, so the base layout's footer is hidden.
        val footer = findViewById<View>(R.id.footer)
        footer.visibility = View.GONE
    }

    /**
     * 処理継続チェック
     */
    override fun hookUrlCheck(url: String, checkUrl: String?, domainFlg: Boolean): Boolean {

        // URLが合言葉画面の場合、非表示にする
        if (url.endsWith(HOOK_URL_MEMBER)) {
            return true
        }
        // URLがログイン画面の場合、非表示にする
        if (url.endsWith(HOOK_URL_LOGIN)) {
            return true
        }
        // URLがログアウト完了画面の場合、非表示にする
        if (try { URL(url).path.endsWith(HOOK_URL_LOGOUT) } catch (e: MalformedURLException) { false }) {
            // Reached only when the URL parses and its path ends with the logout suffix; a
            // MalformedURLException makes this test false instead of being thrown.
            return true
        }

        // Any URL that matches none of the three endings is not intercepted.
        return false
    }


    /**
     * オーバーライドURL検知処理
     */
    override fun onWebviewInterruption(url: String) {
        // Base handling runs first for every URL, before the checks below.
        super.onWebviewInterruption(url)

        // URLが合言葉画面の場合、非表示にする
        if (url.endsWith(HOOK_URL_MEMBER)) {
            // なりすまし対策(ID連動) InternavigationFW起動処理 サービス起動完了でアクティビティ終了
            val taldevoAuthenticate = TaldevoAuthenticate(this)
            // The listener is added before start so the result reaches receiveEvent; the activity
            // stays open until then.
            taldevoAuthenticate.addManagerListener(this)
            taldevoAuthenticate.start()
            // Returning here keeps the login and logout checks from also running.
            return
        }
        // URLがログイン画面の場合、非表示にする
        if (url.endsWith(HOOK_URL_LOGIN)) {
            // A login page closes this screen; no result is set here.
            finish()
            return
        }
        // URLがログアウト完了画面の場合、ログアウト通信後に非表示にする
        if (URL(url).path.endsWith(HOOK_URL_LOGOUT)) {

            // ログアウト実行
            Logout(this).start(object : Logout.LogoutCallback{
                override fun success() {
                    // The splash screen is opened with the log-off request code, and this activity
                    // then closes.
                    nextActivityForResult(IL001SplashActivity::class.java, null, BASE_MENU_REQUEST_CODE_LOGOFF, BASE_MENU_REQUEST_CODE_LOGOFF)
                    finish()
                }

                override fun failed() {
                    // On logout failure the error dialog is shown and the activity stays open.
                    val dialog = DialogBuilder.createDefaultAlertDialog(this@IL002dChildAppPasswordActivity,
                        null,
                        getString(R.string.connected_filed_communication_api),
                        getString(R.string.connected_agreement_close),null)
                    dialog.show()
                }

            })
            return
        }
    }

    /* (非 Javadoc)
	 * @see jp.ne.taldevo.framework.api.abstracts.ManagerIF#receiveEvent(jp.ne.taldevo.framework.api.abstracts.ManagerIF)
	 */
    override fun receiveEvent(managerEvent: ManagerIF) {
        // TaldevoAuthenticate からのコールバックか確認
        if (managerEvent is TaldevoAuthenticate) {
            // コンテキストキャスト
            val iAuth = managerEvent as TaldevoAuthenticate
            // 通信異常または仮登録の場合
            if(iAuth.apiResultCode != 0 ||
                    iAuth.idClass == TaldevoAuthenticate.TaldevoAuthenticatorIdClass.TaldevoAuthenticatorIdClassProvisionalId){
                // アラートダイアログの表示
                val dialog = DialogBuilder.createDefaultAlertDialog(this@IL002dChildAppPasswordActivity,
                    null,
                    getString(R.string.connected_filed_communication_api),
                    getString(R.string.connected_agreement_close),null)
                // Shown when apiResultCode is not zero or the id is provisional; nothing is saved
                // and the activity stays open. Otherwise the id class and web auth key are saved
                // to LocalData before finishing with RESULT_OK.
                dialog.show()
            }else{
                // IDクラス
                LocalData.getInstance().setIdClass(iAuth.idClass)
                // Web用認証キー
                LocalData.getInstance().setWebAppAuthKey(iAuth.webAppAuthKey)
                //承認完了
                finishWithResult(RESULT_OK, 0)
            }

        }
    }
}
