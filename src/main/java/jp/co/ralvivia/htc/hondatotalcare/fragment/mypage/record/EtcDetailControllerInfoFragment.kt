/*
 * Shows one expense record read-only and opens an edit screen for it from the toolbar.
 * createInstance puts the category name and record sequence into the arguments, which
 * onViewCreated reads. On a first view it asks the presenter for the record detail, and
 * apiEndListener renders the first RecordExpenses in the result. If savedState already holds a
 * record, that record is rendered straight away. initScreen stores the displayed values in fields,
 * which editClickListener later passes to EtcDetailControllerEditFragment. An empty result shows a
 * popup that leaves the screen.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordExpenses
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentRecordEtcInfoBinding
import jp.ne.taldevo.framework.util.Utility

class EtcDetailControllerInfoFragment :
    RecordControllerBaseFragment() {
    private var _binding: FragmentRecordEtcInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; checkNotNull throws outside that window.
     */
    private val binding get() = checkNotNull(_binding)

    /**
     * The lateinit fields below are first assigned in onViewCreated or initScreen. The edit
     * listener is registered at the end of initScreen, so it never reads them before they are set.
     */
    private lateinit var occurrenceKbnName: String
    private lateinit var occurrenceSequence: String
    private lateinit var paymentDate: String
    /**
     * -1 is the "no amount" marker. initScreen checks for it, and it is passed to the edit builder
     * unchanged.
     */
    private var price = -1
    private lateinit var displayName: String
    private lateinit var memo: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecordEtcInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.run {
            // A missing key, or the null category name that createInstance allows, becomes an
            // empty string here.
            occurrenceKbnName = getString(OCCURRENCE_KBN_NAME, "")
            occurrenceSequence = getString(OCCURRENCE_SEQUENCE, "")

            // If savedState already holds a record, the view is rebuilt from it without another
            // request.
            if (savedState == null) {
                // 通信中インジケータを表示
                controllerScreen?.showIndicator(getString(R.string.msg_il_049))
                presenter.getRecordDetailList(
                    occurrenceSequence = occurrenceSequence,
                    listener = apiEndListener,
                    requestCode = INFO_GET_REQUEST_CODE
                )
            } else {
                // checkNotNull throws if the stored value is missing or is not a RecordExpenses.
                val info = savedState!!.getParcelable<Parcelable>(SAVED_STATE) as? RecordExpenses
                initScreen(checkNotNull(info))
            }
        }
    }

    override fun initScreenFont() {
        binding.common.apply {
            dateCellTitle.typeface = regularFont
            dateCellValue.typeface = regularFont

            priceCellTitle.typeface = regularFont
            priceCellUnit.typeface = regularFont
            priceCellValue.typeface = regularFont

            displayNameCellTitle.typeface = regularFont
            displayNameCellValue.typeface = regularFont
        }

        binding.memoCellTitle.typeface = regularFont
        binding.memoCellValue.typeface = regularFont
    }

    private fun initScreen(record: RecordExpenses) {
        paymentDate = record.paymentDate ?: ""
        // A null amount maps to -1. So a null amount shows the "not registered" text with the unit
        // hidden, while an amount of 0 shows as 0 with the unit visible.
        price = record.amount?.toInt() ?: -1
        displayName = record.occurrenceName ?: ""
        memo = record.memo ?: ""

        binding.common.dateCellValue.text =
            dateFormat.format(Utility.parseDateStringNoSlashYYYYMMDD(paymentDate))

        if (price >= 0) {
            binding.common.priceCellValue.text =
                getString(R.string.record_controller_price_format, price)
            binding.common.priceCellUnit.isVisible = true
        } else {
            binding.common.priceCellValue.text =
                getString(R.string.record_list_cell_price_not_register)
            binding.common.priceCellUnit.isGone = true
        }

        binding.common.displayNameCellValue.text = displayName
        binding.memoCellValue.text = memo

        // ツールバー設定
        controllerScreen?.setScreenTitle(occurrenceKbnName)
        controllerScreen?.setMode(MyPageRecordControllerScreen.Mode.Info)
        // This is registered last, so a toolbar click always finds paymentDate, price, displayName
        // and memo filled.
        controllerScreen?.setOnToolbarClickListener(editClickListener)
    }

    private val apiEndListener = object : RecordControllerPresenter.OnEndListener {
        override fun onSuccess(requestCode: Int, obj: Any?) {
            // Callbacks that arrive after destruction, or that carry another request code, are
            // dropped before the indicator is hidden.
            if (isDestroyed || requestCode != INFO_GET_REQUEST_CODE) return

            controllerScreen?.hideIndicator()

            // 空だったら1つ前に戻す
            val item = (obj as? List<*>)
                ?.filterIsInstance(RecordExpenses::class.java)
                ?: listOf()

            if (item.isNotEmpty()) {
                // Caching the record lets a recreated view take the savedState branch of
                // onViewCreated and skip the request.
                savedState = bundleOf(SAVED_STATE to item[0])
                initScreen(item[0])

            } else {
                // A null, non-list or empty result ends here. Closing the popup goes back to
                // monthly expenditure when the screen was opened from there, and goes to the
                // previous screen otherwise.
                controllerScreen?.showPopup(
                    null,
                    getString(R.string.mypage_filed_communication_api_message),
                    getString(R.string.mypage_popup_close),
                    DialogInterface.OnClickListener { _, _ ->
                        when (from) {
                            MyPageRecordControllerScreen.From.MonthlyExpenditure -> {
                                controllerScreen?.backMonthlyExpenditure()
                            }
                            else -> {
                                controllerScreen?.backScreen()
                            }
                        }
                    }
                )
            }
        }

        override fun onFailure(requestCode: Int, errorMessage: String) {
            showErrorPopup(errorMessage, true)
        }
    }

    private val editClickListener =
        object : MyPageRecordControllerScreen.OnToolbarClickListener {
            override fun onToolbarClick() {
                // The edit fragment replaces this one in R.id.container and is added to the back
                // stack, so Back returns to this info screen.
                requireActivity().supportFragmentManager
                    .beginTransaction()
                    .replace(
                        R.id.container,
                        EtcDetailControllerEditFragment.Builder(
                            mode = MyPageRecordControllerScreen.Mode.Edit,
                            occurrenceKbnName = occurrenceKbnName
                        )
                            .setOccurrenceSequence(sequence = occurrenceSequence)
                            .setPaymentDate(paymentDate = paymentDate)
                            .setPrice(price = price)
                            .setDisplayName(displayName = displayName)
                            .setMemo(memo = memo)
                            .build()
                            .from(from)
                    )
                    .addToBackStack(null)
                    .commit()
            }
        }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        _binding = null
    }

    companion object {
        /** 詳細取得通信リクエストコード  */
        private const val INFO_GET_REQUEST_CODE = 2000

        /**
         * Bundle key for the record stored in savedState after a successful fetch.
         */
        private const val SAVED_STATE = "savedState"

        private const val OCCURRENCE_KBN_NAME = "occurrenceKbnName"

        private const val OCCURRENCE_SEQUENCE = "occurrenceSequence"

        /**
         * The returned fragment carries both values in its arguments and reads them in
         * onViewCreated.
         */
        fun createInstance(occurrenceKbnName: String?, occurrenceSequence: String) =
            EtcDetailControllerInfoFragment()
                .apply {
                    arguments = bundleOf(
                        OCCURRENCE_KBN_NAME to occurrenceKbnName,
                        OCCURRENCE_SEQUENCE to occurrenceSequence
                    )
                }
    }
}
