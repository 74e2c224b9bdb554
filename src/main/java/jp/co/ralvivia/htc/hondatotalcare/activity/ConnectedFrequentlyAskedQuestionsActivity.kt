/*
 * Shows the connected-service FAQ page: onCreate sets the inherited dspblocker flag and loads a
 * URL taken from string resources into the inherited web view.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.os.Bundle
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseWebviewActivity

/**
 * コネクテッド よくあるご質問画面
 */
class ConnectedFrequentlyAskedQuestionsActivity : BaseWebviewActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 画面遷移ブロック不要
        dspblocker = true

        webview.loadUrl(getString(R.string.connected_about_connected_faq_url))
    }
}
