/*
 * Shows the connected-service terms agreement screen and registers the user's agreement with the
 * server. The user must tick the agreement checkbox before the Start button is enabled. Start
 * locks the screen and posts the agreement to the server. On a successful result it clears the
 * cached service category list and finishes with RESULT_AGREE. A failed call or any other result
 * code shows a dialog and keeps the screen open, while Back finishes with RESULT_CANCEL.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedAgreementRegisterApi
import jp.co.ralvivia.htc.hondatotalcare.databinding.ActivityConnectedAgreementBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.ui.DialogBuilder
import jp.ne.taldevo.framework.util.FontUtil

/**
 * コネクテッドサービス連携：約款同意画面用アクティビティ
 */
class ConnectedAgreementActivity : BaseNormalMsgActivity() {

    /**
     * バインディング
     */
    lateinit var  binding: ActivityConnectedAgreementBinding

    /**
     * Binding must be assigned before initScreen runs, because initScreen and every listener reach
     * the views through it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityConnectedAgreementBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initScreen()
    }

    /**
     * Alerts.register here is paired with Alerts.unregister in onPause, so registrations follow
     * the foreground lifecycle.
     */
    override fun onResume() {
        Alerts.register(this)
        super.onResume()
    }

    override fun onPause() {
        Alerts.unregister(this)
        super.onPause()
    }

    /**
     * The hardware Back key is consumed here so the caller always receives RESULT_CANCEL instead
     * of the default result.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // 戻るボタンタップ時
            setResult(RESULT_CANCEL)
            finish()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 画面初期化処理
     */
    private fun initScreen() {

        // 通信Lock解除
        binding.blocker.clearLock()

        // カスタムフォントの取得
        val typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)
        // カスタムフォントの取得(BOLD体)
        val boldTypeface = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", this)

        binding.toolbarTitle.typeface = boldTypeface

        // 約款同意チェックボックス
        binding.checkTerm.typeface = typeface
        // Tapping anywhere in the checkbox area toggles the checkbox, which fires the change
        // listener below.
        binding.checkTermArea.setOnClickListener {
            binding.checkTerm.isChecked = !binding.checkTerm.isChecked
        }
        // Start's enabled state mirrors the checkbox, so the agreement can only be sent while it
        // is ticked.
        binding.checkTerm.setOnCheckedChangeListener { _, isChecked ->
            binding.buttonStart.isEnabled = isChecked
        }
        // 約款ボタン
        binding.buttonTerm.typeface = boldTypeface
        // The terms page opens in whatever app handles ACTION_VIEW for the URI, and this screen
        // stays underneath.
        binding.buttonTerm.setOnClickListener {
            val uri = Uri.parse(TERM_URL)
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        }
        // 戻るボタン
        binding.buttonBack.typeface = boldTypeface
        // Same outcome as the hardware Back key: the caller gets RESULT_CANCEL.
        binding.buttonBack.setOnClickListener {
            setResult(RESULT_CANCEL)
            finish()
        }
        // Startボタン
        binding.buttonStart.typeface = boldTypeface
        // The listener is a property declared below, so it is evaluated during construction,
        // before onCreate calls this method.
        binding.buttonStart.setOnClickListener(startButtonListener)
    }

    /**
     * Startボタンタップ時リスナ
     */
    private val startButtonListener = View.OnClickListener {
        // 通信Lock設定
        binding.blocker.setLock(getString(R.string.msg_il_update_coma))

        // 車両利用約款登録API実行
        ConnectedAgreementRegisterApi(this).post(
            ConnectedAgreementRegisterApi.Agreement.AGREE, object : Callback<ConnectedAgreementRegisterApi.Response> {
            // Both callbacks clear the lock first, so the screen never stays blocked after a
            // response.
            override fun onSuccess(response: ConnectedAgreementRegisterApi.Response) {

                // 通信Lock解除
                binding.blocker.clearLock()

                // Only a resultCode equal to RESULT_AGREE (1) counts as success. For example, 0 or
                // 2 shows the close dialog and returns without finishing.
                if(!(response.resultCode == RESULT_AGREE)){
                    // 処理結果異常時
                    val dialog = DialogBuilder.createDefaultAlertDialog(
                        this@ConnectedAgreementActivity,
                        null,
                        getString(R.string.connected_filed_communication_api),
                        getString(R.string.connected_agreement_close),
                        null
                    )
                    dialog.showInOrder()
                    return
                }

                // キャッシュしている車両・サービス対応状況をリセット
                LocalData.getInstance().serviceCategoryList = null

                // Only this path returns RESULT_AGREE, after the cache reset above.
                setResult(RESULT_AGREE)
                finish()
            }

            override fun onFailure(errorMessage: String) {
                // 通信Lock解除
                binding.blocker.clearLock()

                // The server-supplied error message is shown as-is, and the screen stays open so
                // the user can retry Start.
                val dialog = DialogBuilder.createDefaultAlertDialog(
                    this@ConnectedAgreementActivity,
                    null,
                    errorMessage,
                    getString(R.string.connected_agreement_close),
                    null
                )
                dialog.showInOrder()
            }
        })
    }

    /**
     * RESULT_AGREE and RESULT_CANCEL are the activity results the caller reads, and RESULT_AGREE
     * also doubles as the expected API result code.
     */
    companion object {
        // 処理結果
        const val RESULT_AGREE = 1      // 同意済
        const val RESULT_CANCEL = 0     // 同意中断

        // 利用条件ページURL
        private val TERM_URL = String.format(TaldevoApplication.getInstance().getString(R.string.connected_about_connected_terms_url),"")
    }
}
