/*
 * Builds the connected-service settings menu, in which each of six cells opens another screen when
 * tapped. The contact cell starts out shown or hidden based on the package information cached in
 * LocalData. When the contract of the canceled base sale method is already cancelled, the screen
 * locks the blocker and asks ConnectedThirdPartyContactApi whether the cell should appear. The
 * callback clears that lock, shows the cell on success, and on an error shows a dialog that closes
 * the screen. Alerts is registered only between onResume and onPause.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.TextView
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedThirdPartyContactApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedThirdPartyContactApi.Response
import jp.co.ralvivia.htc.hondatotalcare.bean.ContractDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.PackageDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SaleMethodDTO
import jp.co.ralvivia.htc.hondatotalcare.databinding.ConnectedSettingActivityBinding
import jp.co.ralvivia.htc.hondatotalcare.databinding.ConnectedSettingActivityCellBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.ui.DialogBuilder
import jp.ne.taldevo.framework.util.FontUtil

/**
 * コネクティッド　設定画面
 *
 */
class ConnectedSettingActivity : BaseNormalMsgActivity() {
    /**
     * Both identifiers are passed to the ConnectedThirdPartyContactApi constructor and currently
     * hold the same value.
     */
    companion object {
        private const val USER_ID: String = "CSetting"
        private const val FUNCTION_ID: String = "CSetting"
    }

    private lateinit var binding: ConnectedSettingActivityBinding
    /**
     * This must be assigned before initScreen runs, because initCell reads it; onCreate sets it
     * before calling initScreen.
     */
    private lateinit var cellItemFont: Typeface

    /**
     * ConnectedThirdPartyContactApiの結果を通知するコールバック
     */
    private val contactResultCallback = object : Callback<Response> {
        // The lock is cleared before the result is examined, so it is released for every result
        // code.
        override fun onSuccess(response: Response) {
            // 通信ロックを解除
            binding.blocker.clearLock()
            // Any code that maps to neither SUCCESS nor ERROR_RECORD_NOT_EXIST falls through to
            // the common error dialog.
            when (Response.Result.fromCode(response.resultCode)) {
                Response.Result.SUCCESS -> {
                    binding.contactCell.root.visibility = View.VISIBLE
                }
                // 該当契約なし
                Response.Result.ERROR_RECORD_NOT_EXIST -> {
                    // No matching contract is not an error here, so the cell keeps the GONE state
                    // set in onCreate and no dialog is shown.
                    return
                }
                else -> {
                    // 共通のエラーメッセージ
                    val dialog =
                        this@ConnectedSettingActivity.let {
                            // Pressing OK finishes the activity, so the user leaves the menu after
                            // any unexpected result.
                            DialogBuilder.createDefaultAlertDialog(
                                it,
                                null,
                                it.getString(R.string.connected_filed_communication_api),
                                it.getString(R.string.connected_setting_ok)
                            ) { _, _ ->
                                finish()
                            }
                        }
                    dialog.showInOrder()
                }
            }
        }

        // The message from the API layer is shown exactly as received, and OK finishes the
        // activity, as in onSuccess.
        override fun onFailure(errorMessage: String) {
            // 通信ロックを解除
            binding.blocker.clearLock()
            // API実行時の通信エラーメッセージ
            val dialog =
                this@ConnectedSettingActivity.let {
                    DialogBuilder.createDefaultAlertDialog(
                        it,
                        null,
                        errorMessage,
                        it.getString(R.string.connected_setting_ok)
                    ) { _, _ ->
                        finish()
                    }
                }
            dialog.showInOrder()
        }
    }

    /**
     * 画面生成時イベント
     *
     * @param savedInstanceState 画面情報
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ConnectedSettingActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 通信ロックを解除
        binding.blocker.clearLock()

        // font
        val titleFont = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)
        cellItemFont = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", this)

        findViewById<TextView>(R.id.title).apply {
            typeface = titleFont
            text = getString(R.string.connected_setting_title)
        }

        initScreen()
        // If the list is null, every safe call below yields null, and the code takes the branch
        // that hides the cell.
        val packageInformation = LocalData.getInstance().packageInformationList
        // Only the first package that maps to BASE is checked, and within it only the first sale
        // method whose extrResultCls equals the APPLIED code.
        val saleMethodLast = packageInformation?.packageDTOList
            ?.find { PackageDTO.PackageCls.fromCode(it.packageCls) == PackageDTO.PackageCls.BASE }
            ?.saleMethodDTOList
            ?.find { it.extrResultCls == SaleMethodDTO.ExtrResultCls.APPLIED.code }
        if (saleMethodLast != null) {
            binding.contactCell.root.visibility = View.VISIBLE
        } else {
            // When no applied method exists, the same BASE package is searched again, this time
            // for a CANCELED sale method.
            val saleMethodCanceled = packageInformation?.packageDTOList
                ?.find { PackageDTO.PackageCls.fromCode(it.packageCls) == PackageDTO.PackageCls.BASE }
                ?.saleMethodDTOList
                ?.find { it.extrResultCls == SaleMethodDTO.ExtrResultCls.CANCELED.code }
            // Only the first contract is read. An empty or missing list gives null, which matches
            // neither status and hides the cell.
            val contractStatus =
                saleMethodCanceled?.contractDTOList?.firstOrNull()?.contractStatus
            // A contract that is still cancelling keeps the cell visible without any network call.
            if (contractStatus == ContractDTO.ContractStatus.CANCELLING.status) {
                binding.contactCell.root.visibility = View.VISIBLE
            } else if (contractStatus == ContractDTO.ContractStatus.CANCELLED.status) {
                binding.contactCell.root.visibility = View.GONE
                val resultText = getString(R.string.msg_il_049)
                // The lock is set before the request starts, and both callback methods clear it.
                binding.blocker.setLock(resultText)
                // The API is called only in this branch, and the cell stays GONE unless the
                // response maps to SUCCESS.
                ConnectedThirdPartyContactApi(USER_ID, FUNCTION_ID, this@ConnectedSettingActivity).get(contactResultCallback)
            } else {
                binding.contactCell.root.visibility = View.GONE
            }
        }
    }

    /**
     * 再開時イベント
     */
    override fun onResume() {
        // The registration is paired with unregister in onPause, so Alerts holds this activity
        // only while it is in the foreground.
        Alerts.register(this)
        super.onResume()
    }

    /**
     * 中断時イベント
     */
    override fun onPause() {
        Alerts.unregister(this)
        super.onPause()
    }

    /**
     * 画面を設定する。
     */
    private fun initScreen() {
        // Listeners are attached to all six cells, including the contact cell while it is hidden;
        // its visibility is decided later in onCreate.
        initCell(binding.purchaseHistoryCell, R.string.connected_setting_purchase_history)
        binding.purchaseHistoryCell.root.setOnClickListener {
            // 購入履歴画面へ
            val intent = Intent(this, ConnectedPurchaseHistoryActivity::class.java)
            startActivity(intent)
        }

        initCell(binding.variousDraftCell, R.string.connected_setting_various_draft)
        binding.variousDraftCell.root.setOnClickListener {
            // 各種申込状況照会画面へ
            val intent = Intent(this, ConnectedVariousDraftListActivity::class.java)
            startActivity(intent)
        }

        initCell(binding.creditCell, R.string.connected_setting_credit)
        binding.creditCell.root.setOnClickListener {
            // 支払方法選択　登録、変更画面へ
            val intent = Intent(this, ConnectedCreditCardActivity::class.java)
            // These extra keys are plain string literals and must match what the target screen
            // reads.
            intent.putExtra("show_screen", 0)
            intent.putExtra("from_setting", true)
            startActivity(intent)
        }

        initCell(binding.authCodeCell, R.string.connected_setting_auth_code)
        binding.authCodeCell.root.setOnClickListener {
            // 認証コード登録、変更、削除　画面へ
            val intent = Intent(this, ConnectedAuthCodeActivity::class.java)
            intent.putExtra("from_settings", true)
            intent.putExtra("show_screen", 0)
            startActivity(intent)
        }

        initCell(binding.contactCell, R.string.connected_setting_contact)
        binding.contactCell.root.setOnClickListener {
            // 契約データ連携停止申込画面へ遷移
            val intent = Intent(this, ConnectedThirdPartyContactActivity::class.java)
            startActivity(intent)
        }

        initCell(binding.aboutCell, R.string.connected_setting_about_connected)
        binding.aboutCell.root.setOnClickListener {
            // Connected　サービスについて　画面へ
            val intent = Intent(this, ConnectedAboutActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * セルを設定する。
     *
     * @param cell セルのbinding
     * @param labelId セルのタイトル文字列ID
     */
    private fun initCell(cell: ConnectedSettingActivityCellBinding, labelId: Int) {
        // The label is found inside this cell's own root, so each cell gets its own cell_text view
        // with the shared cellItemFont.
        cell.root.findViewById<TextView>(R.id.cell_text).apply {
            typeface = cellItemFont
            text = getString(labelId)
        }
    }
}
