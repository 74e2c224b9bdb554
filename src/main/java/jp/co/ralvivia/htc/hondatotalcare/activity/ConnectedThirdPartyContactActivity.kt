/*
 * Opens the trouble-support member page in the base web view only after person confirmation. If
 * the confirmation state is already 1, the page loads at once. Otherwise the confirmation activity
 * is started, and its result decides whether the page loads or this screen closes. URL hooking
 * always checks against the fixed connected-member path, and an interruption of the web view
 * closes the screen.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Intent
import android.os.Bundle
import jp.co.ralvivia.htc.hondatotalcare.PersonConfirmationManager
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity
import jp.ne.taldevo.framework.util.LogO

class ConnectedThirdPartyContactActivity : BaseWebviewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dspblocker = true
        checkPersonConfirmation()
    }

    /**
     * HOOK HTTPS://.../member/connected で実際のURLを取得
     */
    override fun hookUrlCheck(url: String, checkUrl: String?, domainFlg: Boolean): Boolean {
        LogO.e("url:$url")
        // The checkUrl from the caller is ignored; HOOK_URL is always passed to the base check.
        return super.hookUrlCheck(url, HOOK_URL, domainFlg)
    }

    /**
     * 中断時は画面を閉じる
     */
    override fun onWebviewInterruption(url: String) {
        super.onWebviewInterruption(url)
        finish()
    }

    /**
     * 本人確認処理が必要かチェック
     * 本人確認成功済み(状態 1) → 本ページを開始
     * それ以外 → 本人確認画面を表示
     */
    private fun checkPersonConfirmation() {
        if (PersonConfirmationManager.getConfirmationState() == 1) {
            postNewRedirectURL(GO)
        } else {
            val intent = Intent(this, ConnectedPersonConfirmationActivity::class.java)
            // The request code lets onActivityResult tell this result apart from others that the
            // base activity may receive.
            startActivityForResult(intent, PERSON_CONFIRMATION_REQUEST_CODE)
        }
    }

    /**
     * 本人確認画面の戻り値を処理
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 本人確認の呼び出し
        if (requestCode == PERSON_CONFIRMATION_REQUEST_CODE) {
            if (resultCode == RESULT_OK) {
                // 1: 本人確認成功 / 2: 結果なし(既定値)
                var confirmationResult = 2
                if (data != null) {
                    confirmationResult = data.getIntExtra(
                        "confirmation_result",
                        2
                    )
                }
                // A confirmation result other than 1 or 2 neither loads the page nor closes the
                // screen.
                if (confirmationResult == 1) {
                    postNewRedirectURL(GO)
                } else if (confirmationResult == 2) {
                    finish()
                }
            } else {
                // A cancelled or failed confirmation closes this screen.
                finish()
            }
        }
    }

    companion object {
        private const val PERSON_CONFIRMATION_REQUEST_CODE = 100
        private const val HOOK_URL = "/member/connected"
        private const val GO = "/member/trouble-support?smartp=1"
    }
}
