/*
 * Shows one recorded vehicle-insurance expense read-only and leads into its edit screen.
 * createInstance stores the item name and sequence as arguments. onViewCreated reads them, sets up
 * the host controller screen, then either asks the presenter for the record or rebuilds from the
 * record cached in savedState. onEndListener caches the first returned record and passes it to
 * initScreen, which fills the views and keeps the date, amount, repeat interval and end date in
 * fields. A toolbar tap hands those fields to transitionEditScreen, which builds the edit fragment
 * from them.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordExpenses
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentRecordVoluntaryInsuranceInfoBinding
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveCount
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveFrequency
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.Utility

/**
 * 車両保険明細情報画面
 */
class VoluntaryInsuranceDetailControllerInfoFragment : RecordControllerBaseFragment() {

    companion object {
        /**
         * Keys for the arguments bundle; SAVED_STATE is the key of the cached record inside
         * savedState.
         */
        private const val OCCURRENCE_KBN_NAME = "occurrenceKbnName"
        private const val OCCURRENCE_SEQUENCE = "occurrenceSequence"
        private const val SAVED_STATE = "savedState"
        /** 車両保険明細取得リクエストコード */
        private const val RECORD_GET_REQUEST_CODE = 1000

        /**
         * インスタンスを生成して返す
         * @param occurrenceKbnName 節目項目名称
         * @param occurrenceSequence 車両割り当て項目シーケンス
         * @return 車両保険明細情報画面インスタンス
         */
        fun createInstance(
            occurrenceKbnName: String?,
            occurrenceSequence: String
        ): VoluntaryInsuranceDetailControllerInfoFragment {
            // A null occurrenceKbnName is stored as null, and onViewCreated's getString with a
            // default turns it into an empty title.
            return VoluntaryInsuranceDetailControllerInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(OCCURRENCE_KBN_NAME, occurrenceKbnName)
                    putString(OCCURRENCE_SEQUENCE, occurrenceSequence)
                }
            }
        }
    }


    /** 日付編集時利用 */
    private var paymentDate: String? = null

    /** 金額編集時利用 */
    private var amount: Int = -1

    /** 繰り返し項目名称 */
    private lateinit var occurrenceKbnName: String

    /** 車両割り当て項目シーケンス */
    private lateinit var occurrenceSequence: String

    /** 明細名称 */
    private var occurrenceName: String? = null

    /** 繰り返し間隔 */
    private var repeatInterval: RecursiveFrequency? = null

    /** 繰り返し終了日 */
    private var endDate: String? = null

    /** バインディング */
    private var _binding: FragmentRecordVoluntaryInsuranceInfoBinding? = null

    /** バインディング */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        _binding = FragmentRecordVoluntaryInsuranceInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments all setup is skipped and the lateinit fields stay unset, so the
        // fragment should be made through createInstance.
        arguments?.let { args ->
            occurrenceKbnName = args.getString(OCCURRENCE_KBN_NAME, "")
            occurrenceSequence = args.getString(OCCURRENCE_SEQUENCE, "")
            // Puts the host in Info mode, titles it with the item name and routes toolbar taps to
            // onToolbarClickListener.
            controllerScreen?.setMode(MyPageRecordControllerScreen.Mode.Info)
            controllerScreen?.setScreenTitle(occurrenceKbnName)
            controllerScreen?.setOnToolbarClickListener(onToolbarClickListener)

            // A null savedState means no record has been fetched yet; otherwise the cached record
            // is shown again without a new request.
            if (savedState == null) {
                // 車両保険明細項目取得処理
                controllerScreen?.showIndicator(getString(R.string.msg_il_049))
                presenter.getRecordDetailList(
                    occurrenceSequence,
                    onEndListener,
                    RECORD_GET_REQUEST_CODE
                )
            } else {
                // 車両保険明細出力処理
                initScreen((savedState!!.getParcelable<Parcelable>(SAVED_STATE) as? RecordExpenses)!!)
            }
        }
    }

    /**
     * Applies the regular font to the date, price and repeat cells.
     */
    override fun initScreenFont() {
        binding.common.dateCellTitle.typeface = regularFont
        binding.common.dateCellValue.typeface = regularFont
        binding.common.priceCellTitle.typeface = regularFont
        binding.common.priceCellValue.typeface = regularFont
        binding.common.priceCellUnit.typeface = regularFont
        binding.repeatCellTitle.typeface = regularFont
        binding.repeatCellInterval.typeface = regularFont
        binding.repeatCellTerm.typeface = regularFont
    }

    private val onToolbarClickListener = object : MyPageRecordControllerScreen.OnToolbarClickListener {
        override fun onToolbarClick() {
            // For a repeating record a popup asks whether the edit covers this and later
            // occurrences or only this one; the cancel button has no listener. A non-repeating
            // record goes straight to a single-occurrence edit.
            repeatInterval?.also {
                controllerScreen?.showButtonOnlyPopup(
                    getString(R.string.record_controller_dialog_cancel),
                    null,
                    getString(R.string.record_controller_edit_target_dialog_afterwards),
                    { _, _ -> transitionEditScreen(RecursiveCount.Afterwards) },
                    getString(R.string.record_controller_edit_target_dialog_once),
                    { _, _ -> transitionEditScreen(RecursiveCount.Once) }
                )
            } ?: run {
                transitionEditScreen(RecursiveCount.Once)
            }
        }
    }

    private val onEndListener = object : RecordControllerBaseFragment.RecordControllerPresenter.OnEndListener {
        override fun onSuccess(requestCode: Int, recordData: Any?) {
            // Results that arrive after the fragment is destroyed, or that belong to another
            // request, are dropped.
            if (isDestroyed || requestCode != RECORD_GET_REQUEST_CODE) return

            controllerScreen?.hideIndicator()

            // Items that are not RecordExpenses are filtered out; a null or non-list result
            // becomes empty and leads to the no-data popup.
            val records = (recordData as? List<*>)?.filterIsInstance<RecordExpenses>() ?: emptyList()
            if (records.isNotEmpty()) {
                // 取得した車両割り当て明細の先頭の情報を表示する
                val record = records[0]
                // Caching the record lets a later onViewCreated, such as returning from the edit
                // screen, redraw without fetching again.
                savedState = Bundle().apply { putParcelable(SAVED_STATE, record) }
                initScreen(record)
            } else {
                // データ0件表示
                controllerScreen?.showPopup(
                    null,
                    getString(R.string.mypage_filed_communication_api_message),
                    getString(R.string.mypage_popup_close),
                    { _, _ ->
                        when (from) {
                            // Closing the popup returns to the monthly expenditure list when the
                            // screen was opened from there, and otherwise simply goes back.
                            MyPageRecordControllerScreen.From.MonthlyExpenditure -> {
                                // 月別支出一覧画面（リフレッシュ必要）に戻る
                                controllerScreen?.backMonthlyExpenditure()
                            }
                            else -> {
                                // 画面をバックする
                                controllerScreen?.backScreen()
                            }
                        }
                    })
            }
        }

        override fun onFailure(requestCode: Int, errorMessage: String) {
            // Every failure, whatever its request code, is shown through showErrorPopup with the
            // presenter's message.
            showErrorPopup(errorMessage, true)
        }
    }

    /**
     * 画面を初期表示する
     * @param record 車両保険明細情報
     */
    private fun initScreen(record: RecordExpenses) {
        // paymentDate is parsed as a yyyyMMdd string and shown through dateFormat; a null date
        // leaves the cell and the field unchanged.
        record.paymentDate?.let {
            paymentDate = it
            binding.common.dateCellValue.text =
                dateFormat.format(Utility.parseDateStringNoSlashYYYYMMDD(it))
        }

        val price = record.amount
        // With no amount the cell shows the not-registered text, the unit is hidden and amount
        // keeps -1.
        price?.let {
            amount = it
            binding.common.priceCellValue.text =
                getString(R.string.record_controller_price_format, it)
            binding.common.priceCellUnit.visibility = View.VISIBLE
        } ?: run {
            binding.common.priceCellValue.text =
                getString(R.string.record_list_cell_price_not_register)
            binding.common.priceCellUnit.visibility = View.GONE
        }

        binding.common.displayNameCell.visibility = View.GONE


        // The record repeats only when recursiveSequence is non-null and not 0; null and 0 both
        // show the repeat-off label.
        record.recursiveSequence?.let { sequence ->
            if (sequence != 0) {
                // 繰り返しON
                repeatInterval = RecursiveFrequency.fromString(record.recursiveFrequency ?: "")
                binding.repeatCellInterval.text =
                    repeatInterval?.getText(TaldevoApplication.getInstance().applicationContext)
                endDate = record.recursiveUntil
                binding.repeatCellTerm.text = getString(
                    R.string.record_controller_repeat_cell_format,
                    monthFormat.format(Utility.parseDateStringNoSlashYYYYMMDD(endDate))
                )
            } else {
                // 繰り返しOFF
                binding.repeatCellInterval.visibility = View.GONE
                binding.repeatCellTerm.visibility = View.GONE
                binding.repeatCellOff.visibility = View.VISIBLE
            }
        } ?: run {
            // 繰り返しOFF
            binding.repeatCellInterval.visibility = View.GONE
            binding.repeatCellTerm.visibility = View.GONE
            binding.repeatCellOff.visibility = View.VISIBLE
        }

        // Hides the indicator on the restore path too, not only after a fetch.
        controllerScreen?.hideIndicator()
    }

    /**
     * 車両保険明細詳細編集画面に遷移する
     * 遷移元のモードを引き継ぐ
     * @param count 適用範囲
     */
    private fun transitionEditScreen(count: RecursiveCount? = null) {
        // Replaces this screen in R.id.container with the edit fragment and adds it to the back
        // stack, so Back returns here. Only values that are set are handed over: an amount of 0 is
        // passed, but -1 is not.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container, VoluntaryInsuranceDetailControllerEditFragment.Builder(
                MyPageRecordControllerScreen.Mode.Edit,
                occurrenceKbnName
            ).setOccurrenceSequence(occurrenceSequence)
            .apply { paymentDate?.let { setPaymentDate(it) } }
            .apply { if (amount >= 0) setPrice(amount) }
            .apply { repeatInterval?.let { setRepeatInterval(it) } }
            .apply { endDate?.let { setEndDate(it) } }
            .apply { count?.let { setRecursiveCount(it) } }
            .build().from(from))
            .addToBackStack(null)
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding once the view is destroyed, while the fragment itself may stay on
        // the back stack.
        _binding = null
    }
}
