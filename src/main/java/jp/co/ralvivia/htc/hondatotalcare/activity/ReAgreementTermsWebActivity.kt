/*
 * Opens a web terms re-agreement page for the user. First it puts an encrypted id_token cookie on
 * the web app's domain. From the stored terms list it records which terms are deemed agreed, then
 * builds the confirm URL from the document ids and a flag for whether all of them are deemed.
 * Navigation to the member path is intercepted, and its agree query parameter decides what happens
 * next. With agree, the pending list is cleared and the screen closes with RESULT_CODE_AGREE.
 * Otherwise the list is kept for later consent and the screen closes.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity
import jp.co.ralvivia.htc.hondatotalcare.repository.ReAgreementTermsPref
import jp.ne.taldevo.framework.ciam.CIAMAuthenticate
import jp.ne.taldevo.framework.crypt.CryptCIAM
import jp.ne.taldevo.framework.local.SharedData

class ReAgreementTermsWebActivity : BaseWebviewActivity() {

    companion object {
        private const val HOOK_URL_MEMBER = "/member/"
        private const val GO = "/member/terms/confirm/"
        const val RESULT_CODE_AGREE = 101
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val cm = CookieManager.getInstance()
        cm.setAcceptCookie(true)
        cm.setAcceptThirdPartyCookies(webview, true)
        // idトークンを取得
        val idToken = CIAMAuthenticate(this).getIdToken()
            ?: ""// 未取得ならブランクとする
        // A blank token is still encrypted and sent, so the cookie is always set.
        val encryptedIdToken = CryptCIAM.encryptIdToken(idToken)

        val domain = SharedData.getInstance().webAppUrl
        val host = Uri.parse(domain).host
        // Scoping the cookie to the web app host with Path=/ means every page of that site
        // receives the token.
        cm.setCookie(domain, "id_token=$encryptedIdToken; domain=$host; Path=/;")
        cm.flush()

        val termsConsInfoList = ReAgreementTermsPref.termsConsInfoList
        var agreedTermIds: String? = null
        var isRegard = false

        val deemedList = termsConsInfoList?.filter { it.reConsCls ==  ReAgreementTermsPref.ReConsCls.DEEMED }
        if (deemedList != null) {
            // The newly deemed entries come first, then the earlier ones; the set drops duplicates
            // by equality and keeps the first occurrence.
            ReAgreementTermsPref.alreadyShownDeemedTermsConsInfoList =
                (deemedList + ReAgreementTermsPref.alreadyShownDeemedTermsConsInfoList).toSet().toList()
        }

        val agreeList = termsConsInfoList?.filter { it.reConsCls !=  null}
        if (agreeList != null) {
            // Example: terms with doc ids A and B give "A,B". Terms whose reConsCls is null are
            // left out.
            agreedTermIds = agreeList.map { it.docId }.joinToString(",")
        }
        // all() is true on an empty list, so having no classified terms also sends isRegard=1.
        if (agreeList?.all {it.reConsCls ==  ReAgreementTermsPref.ReConsCls.DEEMED} == true) {
            isRegard = true
        }

        dspblocker = true
        postNewRedirectURL("$GO?documentIds=$agreedTermIds&isRegard=${if(isRegard) "1" else "0"}")

    }

    override fun createFooter() {
        val footer = findViewById<View>(R.id.footer)
        footer.visibility = View.GONE
    }

    override fun hookUrlCheck(url: String, checkUrl: String?, domainFlg: Boolean): Boolean {
        // Only the exact path /member/ is hooked. /member/terms/confirm/ does not match, so the
        // confirm page loads normally.
        return Uri.parse(url).path == HOOK_URL_MEMBER
    }

    override fun onWebviewInterruption(url: String) {
        super.onWebviewInterruption(url)
        val uri = Uri.parse(url)
        if (uri.path == HOOK_URL_MEMBER) {
            // 同意有無、同意有の場合、見送りの場合をアプリ共通内で保持
            when (uri.getQueryParameter("agree")) {
                "1" -> {
                    // 同意
                    ReAgreementTermsPref.termsAgreementApiSuspendingFlag = true
                    ReAgreementTermsPref.termsConsInfoList = null
                    // Only this branch sets a result code; the later-consent branch finishes with
                    // the default result.
                    setResult(RESULT_CODE_AGREE)
                    finish()
                }
                "0", null -> {
                    // 後で同意する
                    ReAgreementTermsPref.termsConsInfoList?.let {
                        // The pending terms list is copied for later consent but is not cleared on
                        // this path.
                        ReAgreementTermsPref.laterConsentTermsList = it
                    }
                    finish()
                }
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // キー入力を無視する
        return false
    }

}
