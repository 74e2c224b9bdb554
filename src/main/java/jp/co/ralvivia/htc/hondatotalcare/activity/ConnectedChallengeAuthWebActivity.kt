/*
 * Opens a web view on a caller-supplied URL and waits for navigation to a return URL. When that
 * URL arrives, it takes an intent id from the URL's query and hands it back to the caller as the
 * activity result. Callers build the launching Intent with create, and onCreate reads the three
 * extras back into lateinit fields. hookUrlCheck and onWebviewInterruption both compare the
 * current URL against returnUrl with the query stripped.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity

class ConnectedChallengeAuthWebActivity : BaseWebviewActivity() {

    companion object {
        const val REQUEST_EXTRA_REDIRECT_TO_URL = "REQUEST_EXTRA_REDIRECT_TO_URL"
        const val REQUEST_EXTRA_RETURN_URL = "REQUEST_EXTRA_RETURN_URL"
        const val REQUEST_EXTRA_DISPLAY_MODE = "REQUEST_EXTRA_DISPLAY_MODE"

        const val RESULT_CODE_RETURN_URL = 101

        const val RESULT_EXTRA_INTENT_ID = "RESULT_EXTRA_INTENT_ID"

        /**
         * Builds the only Intent shape onCreate accepts: all three extras are required, and
         * DisplayMode travels as a Serializable enum.
         */
        fun create(context: Activity, redirectToUrl: String, returnUrl: String, displayMode: DisplayMode): Intent =
            Intent(context, ConnectedChallengeAuthWebActivity::class.java).apply {
                putExtra(REQUEST_EXTRA_REDIRECT_TO_URL, redirectToUrl)
                putExtra(REQUEST_EXTRA_RETURN_URL, returnUrl)
                putExtra(REQUEST_EXTRA_DISPLAY_MODE, displayMode)
            }
    }

    enum class DisplayMode {
        CREDIT_CARD,
        APPL_SERVICE
    }

    private lateinit var redirectToUrl: String
    private lateinit var returnUrl: String
    private lateinit var displayMode: DisplayMode

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A missing extra makes onCreate throw: the !! fails on a null string and the cast fails
        // on a null mode.
        val extras = intent.extras
        redirectToUrl = extras?.getString(REQUEST_EXTRA_REDIRECT_TO_URL)!!
        returnUrl = extras?.getString(REQUEST_EXTRA_RETURN_URL)!!
        displayMode = extras?.getSerializable(REQUEST_EXTRA_DISPLAY_MODE) as DisplayMode

        dspblocker = true
        // hookUrlCheck and onWebviewInterruption read returnUrl and displayMode, so both are set
        // before the first page starts loading.
        webview.loadUrl(redirectToUrl)
    }

    /**
     * Compares only the part before the first '?', so a return URL of /done matches
     * /done?setup_intent=x but not /done/next, and a URL with no '?' is compared whole.
     */
    override fun hookUrlCheck(url: String, checkUrl: String?, domainFlg: Boolean): Boolean {
        val urlWithoutQuery = url.substringBefore("?")
        if (urlWithoutQuery == returnUrl) {
            return true
        }

        return false
    }

    override fun onWebviewInterruption(url: String) {
        super.onWebviewInterruption(url)

        val urlWithoutQuery = url.substringBefore("?")
        if (urlWithoutQuery == returnUrl) {
            val uri = Uri.parse(url)
            // CREDIT_CARD reads setup_intent and APPL_SERVICE reads payment_intent; if the
            // parameter is absent, the id is null and is still put into the result.
            val intentId = when (displayMode) {
                DisplayMode.CREDIT_CARD -> uri.getQueryParameter("setup_intent")
                DisplayMode.APPL_SERVICE -> uri.getQueryParameter("payment_intent")
            }
            val intent = Intent().apply {
                putExtra(RESULT_EXTRA_INTENT_ID, intentId)
            }
            setResult(RESULT_CODE_RETURN_URL, intent)
            finish()
        }
    }
}
