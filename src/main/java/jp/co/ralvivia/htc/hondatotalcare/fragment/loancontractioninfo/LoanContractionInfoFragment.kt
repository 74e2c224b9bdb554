/*
 * Shows a loan contract summary (balance, product, payment dates and amounts) and lets the user
 * open a members site or dial a customer center. The presenter is built in onAttach with this
 * fragment as its listener, and onViewCreated starts a load through it. The presenter then pushes
 * values back through the show* callbacks, and each of them returns early once the binding is
 * gone. Loading start, finish and failure go on to the host activity, but only if it implements
 * Listener. The date and amount callbacks change their own panel and then recheck whether the
 * shared section header should still show.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.loancontractioninfo

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.LoanBalance
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentLoanContractionInfoBinding
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.ne.taldevo.framework.util.Utility

class LoanContractionInfoFragment : Fragment(), LoanContractionInfoPresenter.Listener {

    /**
     * Loading hooks the host activity can implement; onAttachContext picks them up only through a
     * type check on the context.
     */
    interface Listener {
        fun onStartLoading()
        fun onFinishLoading()
        fun onFailedToLoad(e: Exception)
    }

    /**
     * Backing field for binding. It is set in onCreateView and cleared in onDestroyView, and the
     * show* guards test it directly.
     */
    private var _binding: FragmentLoanContractionInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Presenter callbacks arriving outside that
     * window return without touching the views.
     */
    private val binding get() = _binding!!
    private var listener: Listener? = null
    /**
     * True when the intent carries a non-empty lease contract number. It is set in onViewCreated,
     * where it decides which panels start visible and which refreshScreenData overload runs.
     */
    private var isRakumaruContracted: Boolean = false
    /**
     * Assigned in onAttachContext. onAttach therefore has to run before onViewCreated and
     * onDestroy, which both dereference it.
     */
    private lateinit var presenter: LoanContractionInfoPresenter

    /**
     * Fragmentのライフサイクル
     */
    override fun onAttach(activity: Activity) {
        // Does nothing beyond the superclass; the Context overload below does the actual setup.
        super.onAttach(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    /**
     * If the context does not implement Listener, listener stays null and the loading callbacks
     * are silently dropped. The presenter gets the host activity and this fragment as its callback
     * target.
     */
    private fun onAttachContext(context: Context) {
        if (context is Listener) {
            listener = context
        }
        presenter = LoanContractionInfoPresenter(activity, this)
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that loading callbacks arriving after detach do not reach the old activity.
        listener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here makes any presenter callback between now and onDestroy hit the
        // null guard instead of a released view.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is unregistered only in onDestroy, so callbacks can still arrive after
        // onDestroyView; that is why every show* method checks _binding.
        presenter.unregister()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the framework adds the returned root view to the container
        // itself.
        _binding = FragmentLoanContractionInfoBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast assumes the layout root is a ViewGroup.
        TextUtil.setTypeFace(view as ViewGroup)

        // A missing extra becomes an empty string, so an absent extra and an empty one both select
        // the non-lease layout.
        val leaseContractNo: String = activity.intent.getStringExtra("CAR_LEASE_CONTRACT_NO") ?: ""

        isRakumaruContracted = leaseContractNo.isNotEmpty()
        // Lease mode hides balance, members online and last amount and shows the release
        // notification. panelBalance is never set visible in the other branch, so there it keeps
        // its layout default.
        if (isRakumaruContracted) {
            binding.panelBalance.visibility = View.GONE
            binding.panelMembersOnline.visibility = View.GONE
            binding.panelReleaseNotification.visibility = View.VISIBLE
            binding.panelLastAmount.visibility = View.GONE
        } else {
            binding.panelMembersOnline.visibility = View.VISIBLE
            binding.panelReleaseNotification.visibility = View.GONE
            binding.panelLastAmount.visibility = View.VISIBLE
            // Opens the members URL from string resources with ACTION_VIEW, which hands it to
            // whatever app handles the link.
            binding.panelMembersOnline.setOnClickListener {
                val mUrl = getString(R.string.url_honda_finance_members_online)
                val launchBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(mUrl))
                startActivity(launchBrowser)
            }
        }
        // Asks for confirmation with the number placed into the message. The positive button uses
        // ACTION_DIAL, which opens the dialer with the number filled in rather than placing the
        // call.
        binding.panelCustomerCenter.setOnClickListener {
            val builder = AlertDialog.Builder(activity)
            builder.setMessage(
                getString(
                    R.string.msg_confirm_tel_format,
                    getString(R.string.tel_no_honda_finance_customer_center)
                )
            )
            builder.setPositiveButton(R.string.btn_il_tel) { _, _ ->
                startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse("tel:" + getString(R.string.tel_no_honda_finance_customer_center))
                    )
                )
            }
            builder.setNegativeButton(R.string.btn_il_cancel, null)
            val dialog = builder.create()
            dialog.showInOrder()
        }

        // Lease mode passes the contract number to the presenter; otherwise the no-argument
        // overload loads the standard data.
        when (isRakumaruContracted) {
            true -> {
                presenter.refreshScreenData(leaseContractNo)
            }
            false -> {
                presenter.refreshScreenData()
            }
        }
    }

    /**
     * Callback of [LoanContractionInfoPresenter.Listener]
     */
    override fun onStartLoading() {
        listener?.onStartLoading()
    }

    override fun onFinishLoading() {
        listener?.onFinishLoading()
    }

    override fun onFailedToLoad(e: Exception) {
        listener?.onFailedToLoad(e)
    }

    override fun showUpdateDate(date: Date) {
        if (_binding == null) return
        // The date pattern comes from a string resource and is formatted with Locale.JAPAN.
        val sdf = SimpleDateFormat(getString(R.string.mypage_loan_balance_credit_balance_label_format), Locale.JAPAN)
        binding.textBalanceTitle.text = sdf.format(date)
    }

    override fun showErrorBanner(isError: Boolean) {
        if (_binding == null) return
        binding.bannerWarning.visibility = if (isError) View.VISIBLE else View.GONE
    }

    override fun showLoanBalance(isEnable: Boolean, balance: Int?) {
        if (_binding == null) return
        // Both a non-null balance and isEnable are needed for the formatted amount in black;
        // otherwise the no-data text is shown in the red color.
        if (isEnable && balance != null) {
            binding.textBalance.text = getString(R.string.lbl_il_comma_yen, balance)
            binding.textBalance.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.COLOR_black
                )
            )
        } else {
            binding.textBalance.text = getString(R.string.mypage_loan_balance_credit_balance_no_data)
            binding.textBalance.setTextColor(
                ContextCompat.getColor(
                    activity,
                    R.color.connected_primary_red
                )
            )
        }
        // 一桁少くして円の部分は小さい文字にする
        binding.textBalance.text = SpannableString(binding.textBalance.text).apply {
            // Bold covers every character except the last. For a 6-character text, the span runs
            // from index 0 to 5 exclusive.
            setSpan(
                StyleSpan(Typeface.BOLD), 0, binding.textBalance.text.length - 1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The last character alone gets 18dip. With 6 characters that is index 5 to 6, and
            // this also applies to the no-data text.
            setSpan(
                AbsoluteSizeSpan(18, true),
                binding.textBalance.text.length - 1, binding.textBalance.text.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    override fun showContractedProduct(isEnable: Boolean, contractedProduct: LoanBalance.CntrPrdct?) {
        if (_binding == null) return
        // This overload takes the image and name from the bean and hides the panel when the bean
        // is null.
        if (isEnable && contractedProduct != null) {
            binding.panelLoanType.visibility = View.VISIBLE
            binding.imageLoanType.setImageResource(contractedProduct.imgResId)
            binding.textLoanType.text = contractedProduct.productName
        } else {
            binding.panelLoanType.visibility = View.GONE
        }
    }

    /**
     * This overload always uses the rakumaru drawable and shows the panel whenever isEnable is
     * true, even if the name is null.
     */
    override fun showContractedProduct(isEnable: Boolean, contractedProduct: String?) {
        if (_binding == null) return
        if (isEnable) {
            binding.panelLoanType.visibility = View.VISIBLE
            binding.imageLoanType.setImageResource(R.drawable.rakumaru)
            binding.textLoanType.text = contractedProduct
        } else {
            binding.panelLoanType.visibility = View.GONE
        }
    }

    private fun updatePaymentDescription() {
        // This is recomputed after every date callback, so the description follows the latest
        // state of both date panels.
        binding.textPaymentDescription.visibility = when {
            isAllPaymentPanelsInvisible() -> View.GONE
            else -> View.VISIBLE
        }
    }

    /**
     * Any state other than VISIBLE, INVISIBLE included, counts as hidden.
     */
    private fun isAllPaymentPanelsInvisible(): Boolean =
        (binding.panelFirstDate.visibility != View.VISIBLE)
            && (binding.panelLastDate.visibility != View.VISIBLE)

    override fun showFirstPaymentDate(isEnable: Boolean, date: String?) {
        if (_binding == null) return
        if (isEnable && date != null) {
            binding.panelFirstDate.visibility = View.VISIBLE
            // "-" is shown as is. Any other value has "05" appended before parsing, so "202404"
            // becomes "20240405", and a null parse result hides the panel.
            if (date == "-") {
                // データ取得不能表示はそのまま表示する
                binding.textFirstDate.text = date
            } else {
                Utility.parseDateStringNoSlashYYYYMMDD("${date}05")?.let {
                    binding.textFirstDate.text =
                        SimpleDateFormat(getString(R.string.mypage_loan_balance_payment_date_format), Locale.JAPAN).format(it)
                } ?: let {
                    binding.panelFirstDate.visibility = View.GONE
                }
            }
        } else {
            binding.panelFirstDate.visibility = View.GONE
        }
        // This runs on every path, including the hide paths, so the description is hidden once
        // both date panels are gone.
        updatePaymentDescription()
    }

    override fun showLastPaymentDate(isEnable: Boolean, date: String?) {
        if (_binding == null) return
        if (isEnable && date != null) {
            binding.panelLastDate.visibility = View.VISIBLE
            // This is the same flow as the first payment date, except the literal "-" is written
            // instead of the argument.
            if (date == "-") {
                // データ取得不能表示はそのまま表示する
                binding.textLastDate.text = "-"
            } else {
                Utility.parseDateStringNoSlashYYYYMMDD("${date}05")?.let {
                    binding.textLastDate.text =
                        SimpleDateFormat(getString(R.string.mypage_loan_balance_payment_date_format), Locale.JAPAN).format(it)
                } ?: let {
                    binding.panelLastDate.visibility = View.GONE
                }
            }
        } else {
            binding.panelLastDate.visibility = View.GONE
        }
        updatePaymentDescription()
    }

    private fun updateLabelAmount() {
        // The amount label hides only when all five amount panels are non-visible, and each amount
        // callback reruns this check.
        binding.labelAmount.visibility = when {
            isAllAmountPanelsInvisible() -> View.GONE
            else -> View.VISIBLE
        }
    }

    private fun isAllAmountPanelsInvisible(): Boolean =
        (binding.panelMonthlyAmount.visibility != View.VISIBLE)
            && (binding.panelBonus1Amount.visibility != View.VISIBLE)
            && (binding.panelBonus2Amount.visibility != View.VISIBLE)
            && (binding.panelFirstAmount.visibility != View.VISIBLE)
            && (binding.panelLastAmount.visibility != View.VISIBLE)

    override fun showMonthlyAmount(isEnable: Boolean, amount: String?) {
        if (_binding == null) return
        if (isEnable && amount != null) {
            binding.panelMonthlyAmount.visibility = View.VISIBLE
            // An empty string, "35,000", or a number above Int.MAX_VALUE all give null from
            // toIntOrNull, which hides the panel even though isEnable was true.
            if (amount == "-") {
                // データ取得不能表示はそのまま表示する
                binding.textMonthlyAmount.text = amount
            } else {
                // amountは"35000"等の文字列が入っているので一度Intにしてから出力する際に三桁でカンマ区切りする
                amount.toIntOrNull()?.let {
                    binding.textMonthlyAmount.text = getString(R.string.lbl_il_comma_yen, it)
                } ?: let {
                    binding.panelMonthlyAmount.visibility = View.GONE
                }
            }
        } else {
            binding.panelMonthlyAmount.visibility = View.GONE
        }
        updateLabelAmount()
    }

    /**
     * Only the amount is required; a null month leaves an empty string in the title's format
     * argument.
     */
    override fun showBonus1Amount(isEnable: Boolean, month: Int?, amount: Int?) {
        if (_binding == null) return
        if (isEnable && amount != null) {
            binding.panelBonus1Amount.visibility = View.VISIBLE
            binding.textBonus1AmountTitle.text = getString(R.string.mypage_loan_balance_label_bonus_amount, month ?: "")
            binding.textBonus1Amount.text = getString(R.string.lbl_il_comma_yen, amount)
        } else {
            binding.panelBonus1Amount.visibility = View.GONE
        }
        updateLabelAmount()
    }

    override fun showBonus1Amount(isEnable: Boolean, month: String?, amount: String?) {
        if (_binding == null) return
        // Both values must be non-empty. Apart from "-", an amount that is not an integer string
        // hides the panel, as the monthly and first amounts do.
        if (isEnable && !month.isNullOrEmpty() && !amount.isNullOrEmpty()) {
            binding.panelBonus1Amount.visibility = View.VISIBLE
            val title = if (month == "-") {
                getString(R.string.mypage_loan_balance_label_bonus_amount, month)
            } else {
                // A month such as "07" becomes 7, and a non-numeric month becomes an empty string
                // in the title.
                getString(R.string.mypage_loan_balance_label_bonus_amount, month.toIntOrNull() ?: "")
            }
            val amountText = if (amount == "-") {
                // データ取得不能表示はそのまま表示する
                amount
            } else {
                // amountは"35000"等の文字列が入っているので一度Intにしてから出力する際に三桁でカンマ区切りする
                amount.toIntOrNull()?.let { getString(R.string.lbl_il_comma_yen, it) }
            }
            binding.textBonus1AmountTitle.text = title
            binding.textBonus1Amount.text = amountText
            // Both texts are already written when a non-integer amount hides the panel here.
            if (amountText == null) binding.panelBonus1Amount.visibility = View.GONE
        } else {
            binding.panelBonus1Amount.visibility = View.GONE
        }
        updateLabelAmount()
    }

    /**
     * This mirrors the Int bonus 1 overload but drives the second bonus panel.
     */
    override fun showBonus2Amount(isEnable: Boolean, month: Int?, amount: Int?) {
        if (_binding == null) return
        if (isEnable && amount != null) {
            binding.panelBonus2Amount.visibility = View.VISIBLE
            binding.textBonus2AmountTitle.text = getString(R.string.mypage_loan_balance_label_bonus_amount, month ?: "")
            binding.textBonus2Amount.text = getString(R.string.lbl_il_comma_yen, amount)
        } else {
            binding.panelBonus2Amount.visibility = View.GONE
        }
        updateLabelAmount()
    }

    override fun showBonus2Amount(isEnable: Boolean, month: String?, amount: String?) {
        if (_binding == null) return
        // This mirrors the String bonus 1 overload. An empty or null month or amount hides the
        // second bonus panel.
        if (isEnable && !month.isNullOrEmpty() && !amount.isNullOrEmpty()) {
            binding.panelBonus2Amount.visibility = View.VISIBLE
            val title = if (month == "-") {
                getString(R.string.mypage_loan_balance_label_bonus_amount, month)
            } else {
                getString(R.string.mypage_loan_balance_label_bonus_amount, month.toIntOrNull() ?: "")
            }
            val amountText = if (amount == "-") {
                // データ取得不能表示はそのまま表示する
                amount
            } else {
                // amountは"35000"等の文字列が入っているので一度Intにしてから出力する際に三桁でカンマ区切りする
                amount.toIntOrNull()?.let { getString(R.string.lbl_il_comma_yen, it) }
            }
            binding.textBonus2AmountTitle.text = title
            binding.textBonus2Amount.text = amountText
            if (amountText == null) binding.panelBonus2Amount.visibility = View.GONE
        } else {
            binding.panelBonus2Amount.visibility = View.GONE
        }
        updateLabelAmount()
    }

    /**
     * This follows the same "-", integer-parse and hide rules as the monthly amount.
     */
    override fun showFirstAmount(isEnable: Boolean, amount: String?) {
        if (_binding == null) return
        if (isEnable && amount != null) {
            binding.panelFirstAmount.visibility = View.VISIBLE
            if (amount == "-") {
                // データ取得不能表示はそのまま表示する
                binding.textFirstAmount.text = amount
            } else {
                // amountは"35000"等の文字列が入っているので一度Intにしてから出力する際に三桁でカンマ区切りする
                amount.toIntOrNull()?.let {
                    binding.textFirstAmount.text = getString(R.string.lbl_il_comma_yen, it)
                } ?: let {
                    binding.panelFirstAmount.visibility = View.GONE
                }
            }
        } else {
            binding.panelFirstAmount.visibility = View.GONE
        }
        updateLabelAmount()
    }

    /**
     * In lease mode onViewCreated hides this panel, but a call with isEnable and a non-null amount
     * shows it again.
     */
    override fun showLastAmount(isEnable: Boolean, amount: Int?) {
        if (_binding == null) return
        if (isEnable && amount != null) {
            binding.panelLastAmount.visibility = View.VISIBLE
            binding.textLastAmount.text = getString(R.string.lbl_il_comma_yen, amount)
        } else {
            binding.panelLastAmount.visibility = View.GONE
        }
        updateLabelAmount()
    }

    /**
     * This overrides the release notification visibility that onViewCreated chose from the lease
     * contract number.
     */
    override fun showLeaseExplain(isShow: Boolean) {
        if (_binding == null) return
        binding.panelReleaseNotification.visibility = if (isShow) View.VISIBLE else View.GONE
    }
}
