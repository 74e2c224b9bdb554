/*
 * Runs a two-factor identity check for the active person-car record and returns its outcome to the
 * caller. onCreate either finishes at once with the not-validity result or starts CIAMAuthenticate
 * with this activity as its listener, and receiveEvent then maps the authentication result to OK
 * or cancel. The close button and the back key at the web view's first page also record cancel.
 * Each result is both stored in PersonConfirmationManager and returned as the CONFIRMATION_RESULT
 * extra.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import jp.co.ralvivia.htc.hondatotalcare.PersonConfirmationManager
import jp.co.ralvivia.htc.hondatotalcare.databinding.WebviewActivityBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity
import jp.ne.taldevo.framework.api.abstracts.ManagerIF
import jp.ne.taldevo.framework.ciam.CIAMAuthenticate

/**
 * 本人確認画面
 */
class ConnectedPersonConfirmationActivity: BaseWebviewActivity() {

    companion object {
        /**
         * Boolean extra that defaults to false, so when it is absent the validity check is skipped
         * and authentication always starts.
         */
        internal const val EXTRA_KEY_VALIDITY: String = "extra_key_validity"
        internal const val CONFIRMATION_RESULT: String = "confirmation_result"
        /**
         * These codes are both the extra's value and the state stored in
         * PersonConfirmationManager.
         */
        internal const val CONFIRMATION_OK = 1
        internal const val CONFIRMATION_CANCEL = 2
        internal const val CONFIRMATION_NOT_VALIDITY = 3
    }

    private lateinit var binding: WebviewActivityBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WebviewActivityBinding.inflate(layoutInflater)
        setContentView(binding.root) // レイアウトXMLを指定
        dspblocker = true   // ローディング有効

        val personCarData = LocalData.getInstance().activePersonCarList
        val isValidity = intent.getBooleanExtra(EXTRA_KEY_VALIDITY, false)
        if (isValidity && personCarData.validity == "0") {
            // 有効性チェックを行い有効期限内の場合のみ二段階認証を行う
            setResultNotValidity()
            finish()
            // Returning keeps authentication from starting after finish(); for example, an extra
            // of true with validity "0" yields result 3 and no authentication.
            return
        }

        // 二段階認証を実行する
        val authenticate = CIAMAuthenticate(this)
        authenticate.addManagerListener(this)
        authenticate.twoFactorAuthentication()
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * リスナー応答
     */
    override fun receiveEvent(manager: ManagerIF) {
        when(manager) {
            is CIAMAuthenticate-> {
                // 二段階認証の処理結果を受け取る
                if (manager.apiResultCode == 0) {
                    setResultOk()
                    finish()
                } else {
                    setResultCancel()
                    finish()
                }
            }
        }
    }

    override fun onClick( v: View? ) {
        if (v != null) {
            when (v.id) {
                binding.closeButton.id -> {
                    // 閉じるボタンタップ時、キャンセル結果を設定する
                    setResultCancel()
                }
            }
        }
        // The cancel result is set before the base class handles the tap.
        super.onClick(v)
    }

    override fun onBackKeyDown() {
        // A null webview also records cancel, because null != true; if the page can go back, the
        // key only navigates.
        if (webview?.canGoBack() != true) {
            setResultCancel()
        }
        super.onBackKeyDown()
    }


    /**
     * 本人確認OK戻り
     */
    private fun setResultOk() {
        PersonConfirmationManager.setConfirmationState(CONFIRMATION_OK)
        val intent = Intent().apply {
            putExtra(CONFIRMATION_RESULT, CONFIRMATION_OK)
        }
        // Every outcome uses RESULT_OK, so callers must read CONFIRMATION_RESULT to tell the
        // outcomes apart.
        setResult(RESULT_OK, intent)
    }

    /**
     * 本人確認キャンセル戻り
     */
    private fun setResultCancel() {
        PersonConfirmationManager.setConfirmationState(CONFIRMATION_CANCEL)
        val intent = Intent().apply {
            putExtra(CONFIRMATION_RESULT, CONFIRMATION_CANCEL)
        }
        setResult(RESULT_OK, intent)
    }

    /**
     * 本人確認有効期限切れ戻り
     */
    private fun setResultNotValidity() {
        PersonConfirmationManager.setConfirmationState(CONFIRMATION_NOT_VALIDITY)
        val intent = Intent().apply {
            putExtra(CONFIRMATION_RESULT, CONFIRMATION_NOT_VALIDITY)
        }
        setResult(RESULT_OK, intent)
    }

}
