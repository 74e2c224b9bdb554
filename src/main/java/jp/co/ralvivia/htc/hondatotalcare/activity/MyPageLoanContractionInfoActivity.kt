/*
 * Shows the loan and lease contract information fragment only after personal confirmation. When
 * PersonConfirmationManager already reports state 1, the fragment is shown at once. Otherwise
 * ConnectedPersonConfirmationActivity is started for a result, and onActivityResult either shows
 * the fragment, finishes, or shows a dialog whose OK button finishes. Once shown, the fragment
 * drives the blocker through the Listener callbacks, locking it when loading starts and clearing
 * it when loading ends. A load failure opens a non-cancelable dialog that closes the Activity.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle

import jp.co.ralvivia.htc.hondatotalcare.PersonConfirmationManager
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.databinding.ActivityLoanContractionInfoBinding
import jp.co.ralvivia.htc.hondatotalcare.fragment.loancontractioninfo.LoanContractionInfoFragment
import jp.co.ralvivia.htc.hondatotalcare.framework.ui.BaseNormalMsgActivity
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

class MyPageLoanContractionInfoActivity : BaseNormalMsgActivity(), LoanContractionInfoFragment.Listener {

    private lateinit var binding: ActivityLoanContractionInfoBinding

    companion object {
        /**
         * 個人認証のリクエストコード
         */
        private const val REQUEST_CODE_PERSON_CONFIRMATION = 100

        /**
         * 契約情報一覧画面のエントリーID
         */
        const val KEY_HFC_CONTRACT_ID = "HFC_CONTRACT_ID"

        /**
         * 申し込み番号(販売会社別)
         */
        const val KEY_HFC_CONTRACT_NO = "HFC_CONTRACT_NO"

        /**
         * リース契約番号
         */
        const val KEY_CAR_LEASE_CONTRACT_NO = "CAR_LEASE_CONTRACT_NO"
    }

    // Font
    private val regular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", TaldevoApplication.getInstance().applicationContext)

    /**
     * 画面生成に実行
     * @param savedInstanceState savedInstanceState
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoanContractionInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The screen starts with the blocker cleared; it is locked again only through
        // onStartLoading.
        hideIndicator()
        setTypeFace()

        // 1: 本人確認済み
        if (PersonConfirmationManager.getConfirmationState() == 1) {
            showLoanContractionInfo()
        } else {
            requestPersonConfirm()
        }
    }

    /**
     * 画面再開時
     */
    public override fun onResume() {
        Alerts.register(this)
        super.onResume()
    }

    /**
     * 画面中断時
     */
    public override fun onPause() {
        Alerts.unregister(this)
        super.onPause()
    }

    //region 初期設定関連の処理

    /**
     * タイトルのフォントの設定
     * @return なし
     */
    private fun setTypeFace() {
        binding.textTitle.typeface = regular
    }

    /**
     * 本人認証の画面に遷移します
     *
     * @return なし
     */
    private fun requestPersonConfirm() {
        val intent = Intent(this, ConnectedPersonConfirmationActivity::class.java)
        intent.putExtra("extra_key_validity",true)
        // The answer arrives in onActivityResult under request code 100, and until then no
        // fragment is placed in the container.
        startActivityForResult(intent, REQUEST_CODE_PERSON_CONFIRMATION)
    }

    /**
     * 個人識別結果後の処理
     * @return なし
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results for any other request code go to super only and are otherwise ignored.
        when (requestCode) {
            REQUEST_CODE_PERSON_CONFIRMATION -> {
                when (resultCode) {
                    Activity.RESULT_OK -> {
                        // 1: 成功, 2: 失敗, 3: 無効な顧客
                        val result = data?.getIntExtra("confirmation_result",2) ?: 2
                        // A result outside 1 to 3 matches no branch, so the Activity stays open
                        // with an empty container.
                        when (result) {
                            1 -> {
                                onPersonConfirmed()
                                Unit
                            }
                            2 -> {
                                finish()
                                Unit
                            }
                            3 -> {
                                // For an invalid customer the Activity stays open until OK is
                                // pressed, which then finishes it.
                                AlertDialog.Builder(this)
                                    .setMessage(R.string.validity_error_message)
                                    .setNegativeButton(R.string.btn_il_ok) { _, _ ->
                                        finish()
                                    }.create().showInOrder()
                                Unit
                            }
                        }
                    }
                    else -> {
                        // Any result code other than RESULT_OK, such as the cancel result from
                        // going back, closes this screen as well.
                        finish()
                        Unit
                    }
                }
            }
        }
    }

    /**
     * 契約内容一覧画面の表示
     * @return なし
     */
    private fun onPersonConfirmed() {
        showLoanContractionInfo()
    }

    /**
     * ローン契約情報画面の表示
     * @return なし
     */
    private fun showLoanContractionInfo() {
        // A new fragment instance is created on each call and replaces whatever the container
        // holds.
        fragmentManager.beginTransaction().replace(R.id.container, LoanContractionInfoFragment()).commit()
    }
    //endregion

    //region インディケーター関連
    /**
     * インジケーターの表示
     * @return なし
     */
    private fun showIndicator() {
        // A lock already in place is kept, so overlapping loads do not reset the message.
        if (binding.blocker.isLock()) {
            return
        }
        binding.blocker.setLock(getString(R.string.msg_il_049))
    }

    /**
     * インジケーターの非表示
     * @return なし
     */
    private fun hideIndicator() {
        binding.blocker.clearLock()
    }

    /**
     * アラートダイアログの表示
     * @param message アラートダイアログで表示するメッセージ
     * @return なし
     */
    private fun onFatalError(message: String) {
        // The dialog is not cancelable, so it can only be closed through OK, which always finishes
        // the Activity.
        AlertDialog.Builder(this)
            .setMessage(message)
            .setNegativeButton(R.string.btn_il_ok) { _, _ ->
                finish()
            }.setCancelable(false)
            .create()
            .showInOrder()
    }

    /**
     * ローンリース契約情報取得開始のリスナー実装
     * @return なし
     */
    override fun onStartLoading() {
        showIndicator()
    }

    /**
     * ローンリース契約情報取得終了のリスナー実装
     * @return なし
     */
    override fun onFinishLoading() {
        hideIndicator()
    }

    /**
     * ローンリース契約情報取得失敗のリスナー実装
     * @param e 例外
     * @return なし
     */
    override fun onFailedToLoad(e: Exception) {
        // The exception's message text becomes the dialog text, and dismissing the dialog ends the
        // screen.
        onFatalError(e.message.toString())
    }
    //endregion
}
