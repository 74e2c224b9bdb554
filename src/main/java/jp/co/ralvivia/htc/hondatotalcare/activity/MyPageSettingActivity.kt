/*
 * Shows the my-page settings screen. The finance label gets the bundled font, tapping the finance
 * row opens the finance cooperation screen, and Alerts is registered while the screen is in front.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.util.FontUtil

/**
 * マイページ 設定画面
 */
class MyPageSettingActivity : BaseNormalMsgActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_page_setting)

        findViewById<TextView>(R.id.labelFinance).typeface =
            FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)

        // ファイナンス連携
        findViewById<View>(R.id.finance).setOnClickListener {
            startActivity(Intent(this, MyPageCreditInfoCooperationActivity::class.java))
        }
    }

    override fun onResume() {
        // アラート状態更新
        Alerts.register(this)
        // Register runs before super.onResume and unregister before super.onPause, so each resume
        // is paired with one pause.
        super.onResume()
    }

    override fun onPause() {
        // アラート状態更新
        Alerts.unregister(this)
        super.onPause()
    }
}
