/*
 * Shows the settings screen for an existing credit-info cooperation in one of two modes, RAKUMARU
 * or standard, chosen from the VIEW_TYPE_KEY argument. After its view is created, the fragment
 * applies fonts and sets labels and buttons for the mode. It then either loads data right away,
 * when PersonConfirmationManager reports state 1, or first launches
 * ConnectedPersonConfirmationActivity and continues in onActivityResult. Loading and cancelling
 * the cooperation go through CreditInfoCooperatedPresenter, which reports back through the
 * Listener methods to lock or unlock the blocker, fill the panels or show dialogs. The presenter
 * lives from onAttach(Context) to onDestroy, but the binding lives only from onCreateView to
 * onDestroyView.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.setting

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.PersonConfirmationManager
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedPersonConfirmationActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageCreditInfoCooperationActivity
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentMypageCreditInfoCooperatedBinding
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil
import jp.ne.taldevo.framework.util.Utility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * クレジット情報連携設定状態
 */
class CreditInfoCooperatedFragment : Fragment(), CreditInfoCooperatedPresenter.Listener {

    /**
     * The two request codes only tell the modes apart; onActivityResult handles both the same way
     * and ignores any other code.
     */
    companion object {
        // 本人確認のリクエストコード
        private const val REQUEST_CODE_PERSON_CONFIRMATION = 100
        private const val REQUEST_CODE_PERSON_CONFIRMATION_RAKUMARU = 101

        /**
         * インスタンスを返す。
         *
         * @return インスタンス
         */
        fun getInstance(): CreditInfoCooperatedFragment = CreditInfoCooperatedFragment()
    }

    // Presenter
    private lateinit var presenter: CreditInfoCooperatedPresenter

    // ViewBindingで生成したバインディングクラス
    private var _binding: FragmentMypageCreditInfoCooperatedBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the `!!` throws,
     * which is why the coroutine in requestChangeInfo checks _binding first.
     */
    private val binding: FragmentMypageCreditInfoCooperatedBinding
        get() = _binding!!

    // viewType
    private lateinit var viewType: MyPageCreditInfoCooperationActivity.ViewType
    /**
     * Set in onCreateView; it drives the title text, the change button, the request code, which
     * presenter calls are made and the amount format.
     */
    private var isRakumaru: Boolean = false

    /**
     * Loaded at construction with the application context, so it does not depend on the fragment
     * being attached.
     */
    private val bold: Typeface = FontUtil.getFontFromZip(
        "HondaTotalCareTP-Bold.ttf",
        TaldevoApplication.getInstance().applicationContext
    )

    /**
     * Only calls super; the presenter is created in the Context overload.
     */
    @Suppress("OverridingDeprecatedMember", "DEPRECATION")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        onAttachContext(context)
    }

    private fun onAttachContext(context: Context) {
        // The presenter gets the host Activity and this fragment as its listener; it must exist
        // before onViewCreated can trigger loading.
        presenter = CreditInfoCooperatedPresenter(activity, this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // The fragment can outlive its view, so the binding is dropped here to stop it holding
        // views that are no longer shown.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()

        // Pairs with the presenter's creation in onAttach, so listener callbacks stop once the
        // fragment is destroyed.
        presenter.unregister()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Expects the caller to have set VIEW_TYPE_KEY in the arguments; the int is turned into a
        // ViewType that fixes the mode for this view.
        val viewValue = arguments.getInt("VIEW_TYPE_KEY")
        viewType = MyPageCreditInfoCooperationActivity.ViewType.valueOf(viewValue)
        isRakumaru = viewType == MyPageCreditInfoCooperationActivity.ViewType.RAKUMARU

        _binding = FragmentMypageCreditInfoCooperatedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // フォント適用
        setTypeFace(view as ViewGroup)

        // Starts with no blocker lock, so the first loading callback can take it.
        hideIndicator()

        binding.run {
            // ラベルの切り替え
            if (isRakumaru) {
                // タイトル
                titleAmount.text =
                    getString(R.string.mypage_credit_cooperation_contraction_year)
                // ボタンは非表示
                btnChangeInfo.visibility = View.GONE
            } else {
                // タイトル
                titleAmount.text = getString(R.string.mypage_credit_cooperation_contraction_amount)
                // 登録情報変更
                btnChangeInfo.visibility = View.VISIBLE
                // Only the standard mode offers the change-info link; in RAKUMARU mode the button
                // stays hidden with no listener.
                btnChangeInfo.setOnClickListener {
                    requestChangeInfo()
                }
            }
            // クレジット連携を解除
            btnResetCooperation.setOnClickListener { requestResetCooperation() }
        }

        // 本人確認状態が完了している場合
        if (PersonConfirmationManager.getConfirmationState() == 1) {
            // State 1 counts as confirmed, so loading starts without going through the
            // confirmation screen.
            onPersonConfirmed()
        } else {
            // 本人認証を開始する。
            requestPersonConfirm()
        }
    }

    /**
     * フォント設定
     */
    private fun setTypeFace(view: ViewGroup) {
        TextUtil.setTypeFace(view)
        // Set after TextUtil.setTypeFace so the bold face is the last one applied to these two
        // buttons.
        binding.run { btnChangeInfo.typeface = this@CreditInfoCooperatedFragment.bold }
        binding.run { btnResetCooperation.typeface = this@CreditInfoCooperatedFragment.bold }
    }

    /**
     * 本人確認を開始する。
     */
    private fun requestPersonConfirm() {
        val intent = Intent(activity, ConnectedPersonConfirmationActivity::class.java)
        // 検証フラグ
        intent.putExtra("extra_key_validity", true)
        val requestCode = if (isRakumaru) {
            REQUEST_CODE_PERSON_CONFIRMATION_RAKUMARU
        } else {
            REQUEST_CODE_PERSON_CONFIRMATION
        }
        // The result arrives in onActivityResult under the mode's request code.
        startActivityForResult(intent, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_PERSON_CONFIRMATION
            || requestCode == REQUEST_CODE_PERSON_CONFIRMATION_RAKUMARU
        ) {
            // 本人認証の結果
            if (resultCode == Activity.RESULT_OK) {
                // A null intent or a missing extra both become 2, so they close the activity like
                // an error.
                val result = data?.getIntExtra("confirmation_result", 2) ?: 2
                // Any value other than 1, 2 or 3 does nothing, and the screen stays without loaded
                // data.
                when (result) {
                    // 完了
                    1 -> {
                        onPersonConfirmed()
                    }
                    // エラー
                    2 -> {
                        activity.finish()
                    }
                    // 失敗
                    3 -> {
                        val dialog = AlertDialog.Builder(activity)
                            .setMessage(R.string.validity_error_message)
                            .setNegativeButton(R.string.btn_il_ok) { _, _ -> activity.finish() }
                            .create()
                        showInOrder(dialog)
                    }
                }
            } else {
                // A cancelled or non-OK result closes the host activity, so the data is never
                // loaded without confirmation.
                activity.finish()
            }
        }
    }

    /**
     * 本人確認完了時の処理
     */
    private fun onPersonConfirmed() {
        // 登録情報を取得
        if (isRakumaru) {
            // Each mode has its own presenter call, which reports back through the show*
            // callbacks.
            presenter.refreshScreenDataForRAKUMARU()
        } else {
            presenter.refreshScreenData()
        }
    }

    /**
     * インジケータを表示する。
     */
    private fun showIndicator() {
        // Skips setting the lock again when it is already held, for example when onStartLoading
        // follows requestChangeInfo.
        if (binding.blocker.isLock) return

        binding.blocker.setLock(getString(R.string.msg_il_049))
    }

    /**
     * インジケータを非表示にする。
     */
    private fun hideIndicator() {
        binding.blocker.clearLock()
    }

    override fun onStartLoading() {
        showIndicator()
    }

    override fun onFinishLoading() {
        hideIndicator()
    }

    /**
     * A load failure leaves nothing to show, so the dialog cannot be cancelled and its OK button
     * closes the activity. By contrast, onError only dismisses its dialog.
     */
    override fun onFailedToLoad(e: Exception) {
        val dialog = AlertDialog.Builder(activity)
            .setMessage(e.message)
            .setPositiveButton(R.string.btn_il_ok) { _, _ -> activity.finish() }
            .setCancelable(false)
            .create()
        showInOrder(dialog)
    }

    override fun onError(e: Exception) {
        val dialog = AlertDialog.Builder(activity)
            .setMessage(e.message)
            .setPositiveButton(R.string.btn_il_ok, null)
            .create()
        showInOrder(dialog)
    }

    override fun showContractionNumber(contractionNumber: String) {
        binding.textContractionNumber.text = contractionNumber
    }

    /**
     * Example traces: if isEnable is false or amount is null, the panel is hidden. "-" is shown as
     * is. "12000" is formatted with lbl_il_comma_yen, or with lbl_il_comma_year in RAKUMARU mode.
     * A non-integer such as "1.5" hides the panel.
     */
    override fun showAmount(isEnable: Boolean, amount: String?) {
        if (!isEnable || amount == null) {
            binding.panelAmount.visibility = View.GONE
            return
        }

        binding.panelAmount.visibility = View.VISIBLE
        // "-" はそのまま表示
        if (amount == "-") {
            binding.textAmount.text = amount
            return
        }
        val num = amount.toIntOrNull()
        if (num == null) {
            binding.panelAmount.visibility = View.GONE
            return
        }
        // 契約年数
        if (isRakumaru) {
            binding.textAmount.text = getString(R.string.lbl_il_comma_year, num)
            return
        }
        // 契約金額
        binding.textAmount.text = getString(R.string.lbl_il_comma_yen, num)
    }

    override fun showFirstPaymentDate(isEnable: Boolean, date: String?) {
        if (!isEnable || date == null) {
            binding.panelStartDate.visibility = View.GONE
        } else {
            binding.panelStartDate.visibility = View.VISIBLE
            if (date == "-") {
                binding.textStartDate.text = date
                showNotice()
                return
            }
            // 日（05日）を補完して解析する
            val formattedDate = Utility.parseDateStringNoSlashYYYYMMDD(date + "05")
            // An unparsable value hides the panel and returns before showNotice runs.
            if (formattedDate == null) {
                binding.panelStartDate.visibility = View.GONE
                return
            }
            // 日付の設定
            binding.textStartDate.text = SimpleDateFormat(
                getString(R.string.mypage_common_cooperation_payment_date_format),
                Locale.JAPAN
            ).format(formattedDate)
        }
        // Every path that changes a date panel, except a parse failure, rechecks the notice.
        showNotice()
    }

    override fun showLastPaymentDate(isEnable: Boolean, date: String?) {
        if (!isEnable || date == null) {
            binding.panelEndDate.visibility = View.GONE
        } else {
            binding.panelEndDate.visibility = View.VISIBLE
            if (date == "-") {
                binding.textEndDate.text = date
                showNotice()
                return
            }
            // 日（05日）を補完して解析する
            val formattedDate = Utility.parseDateStringNoSlashYYYYMMDD(date + "05")
            if (formattedDate == null) {
                binding.panelEndDate.visibility = View.GONE
                return
            }
            // 日付の設定
            binding.textEndDate.text = SimpleDateFormat(
                getString(R.string.mypage_common_cooperation_payment_date_format),
                Locale.JAPAN
            ).format(formattedDate)
        }
        showNotice()
    }

    /**
     * 注意文言の表示制御
     */
    private fun showNotice() {
        // The notice is shown if at least one of the date panels is visible and hidden when both
        // are gone.
        if (binding.panelStartDate.visibility == View.VISIBLE
            || binding.panelEndDate.visibility == View.VISIBLE
        ) {
            binding.textNotice.visibility = View.VISIBLE
        } else {
            binding.textNotice.visibility = View.GONE
        }
    }

    /**
     * 登録情報変更リクエスト
     */
    private fun requestChangeInfo() {
        showIndicator()

        // The coroutine runs on Main but is not tied to the fragment's lifecycle, so the view may
        // be destroyed before it finishes.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                // If getting the URL throws, nothing is started and the catch block shows the
                // error instead.
                val url = MyPageInfoUseCase.getMembersOnlineUrlWithToken(activity)
                val intentBack = Intent(activity, MyPageActivity::class.java)
                intentBack.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // MyPageActivity is brought forward with CLEAR_TOP, which removes the activities
                // above it, before the external URL is opened with ACTION_VIEW.
                startActivity(intentBack)

                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

            } catch (exception: Exception) {
                // Both the catch and the finally block touch the views, so they run only while the
                // binding still exists.
                if (_binding != null) onError(exception)
            } finally {
                if (_binding != null) hideIndicator()
            }
        }
    }

    /**
     * 確認ダイアログを表示し、クレジット連携を解除する。
     */
    private fun requestResetCooperation() {
        // The positive button calls the presenter method for the current mode; Cancel only closes
        // the dialog.
        val dialog = AlertDialog.Builder(activity)
            .setMessage(R.string.mypage_credit_cooperation_reset_cooperation_description)
            .setPositiveButton(R.string.mypage_credit_cooperation_reset) { _, _ ->
                if (isRakumaru) {
                    presenter.resetCooperationForRAKUMARU()
                } else {
                    presenter.resetCooperation()
                }

            }
            .setNegativeButton(R.string.btn_il_cancel, null)
            .create()
        showInOrder(dialog)
    }

    override
    fun onCompleteResetCooperation() {
        // The dialog cannot be cancelled, so the user must press OK. OK returns to
        // MyPageCreditInfoCooperationActivity with CLEAR_TOP, which removes the screens above it.
        hideIndicator()
        val dialog = AlertDialog.Builder(activity)
            .setMessage(R.string.mypage_credit_cooperation_reset_cooperation_complete)
            .setPositiveButton(R.string.btn_il_ok) { _, _ ->
                val intent = Intent(activity, MyPageCreditInfoCooperationActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
            }
            .setCancelable(false)
            .create()
        showInOrder(dialog)
    }
}
