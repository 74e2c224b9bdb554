/*
 * Shows an edit form for an "etc" expense record and saves or deletes it through the shared
 * record-controller base. Builder packs the mode, category name, sequence, date string, price,
 * display name and memo into the fragment arguments, and initScreen copies them into fields and
 * views. The date cell opens a picker and the memo cell opens the memo screen, whose text comes
 * back through resultMemoScreen. Save checks the input, then calls presenter.updateRecordDetail,
 * while the toolbar calls deleteRecord. Both report to apiEndListener, which drops the cached
 * expense lists and navigates back.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Calendar
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentRecordEtcEditBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.util.DecimalDigitsInputFilter
import jp.co.ralvivia.htc.hondatotalcare.util.InputSizeFilter
import jp.co.ralvivia.htc.hondatotalcare.widget.DateSelectorDialog
import jp.ne.taldevo.framework.util.Utility

/**
 * その他記録詳細(編集)画面
 *
 */
class EtcDetailControllerEditFragment : RecordControllerBaseFragment() {

    /**
     * Non-null view of _binding, which throws if read before onCreateView or after onDestroyView.
     * The click listeners read it, so they must only fire while the view exists.
     */
    private val binding: FragmentRecordEtcEditBinding
        get() = _binding!!

    /**
     * Holds the inflated views only for the life of the view and is set back to null in
     * onDestroyView.
     */
    private var _binding: FragmentRecordEtcEditBinding? = null

    /** 画面表示モード。 */
    private var mode: MyPageRecordControllerScreen.Mode =
        MyPageRecordControllerScreen.Mode.New

    /** 支出区分名。 */
    private lateinit var occurrenceKbnName: String

    /** 記録管理シーケンス。 */
    private var occurrenceSequence: String? = null

    /** 支出日。 */
    internal lateinit var paymentDate: Calendar

    /**
     * {@inheritDoc}
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        _binding =
            FragmentRecordEtcEditBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * {@inheritDoc}
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after the view is created, so binding and the filters and listeners it sets are
        // available.
        initScreen()
    }

    /**
     * {@inheritDoc}
     */
    override fun initScreenFont() {
        // Applies the regular face to every label of the shared common cells and the memo cell;
        // only the save button gets the bold face.
        binding.common.run {
            dateCellTitle.typeface = regularFont
            dateCellValue.typeface = regularFont
            priceCellTitle.typeface = regularFont
            priceCellValue.typeface = regularFont
            priceCellUnit.typeface = regularFont
            displayNameCellTitle.typeface = regularFont
            displayNameCellValue.typeface = regularFont
        }
        binding.memoCellTitle.typeface = regularFont
        binding.memoCellNoInput.typeface = regularFont
        binding.memoCellValue.typeface = regularFont
        binding.saveButton.typeface = boldFont
    }

    /**
     * 画面初期化。
     */
    private fun initScreen() {
        // Arguments are expected to come from Builder.build, because occurrenceKbnName and
        // paymentDate are lateinit and only assigned here. Without arguments, the date picker and
        // save would read uninitialized properties. A missing or non-Mode value leaves mode as
        // New.
        arguments?.let {
            (it.getSerializable(MODE) as? MyPageRecordControllerScreen.Mode)?.let { m -> mode = m }

            // 表示項目のセット
            it.getString(OCCURRENCE_KBN_NAME)?.let { name ->
                occurrenceKbnName = name
                // 支出区分名略称をセット
                controllerScreen?.setScreenTitle(name)
            }

            // Stays null when Builder.setOccurrenceSequence was not called, which the delete
            // listener does not allow.
            it.getString(OCCURRENCE_SEQUENCE)?.let { s -> occurrenceSequence = s }
            // The argument is a date string without slashes, parsed by the Utility helper. When it
            // is absent, the date defaults to the current moment.
            it.getString(PAYMENT_DATE)?.let { d ->
                val date = Calendar.getInstance().apply {
                    time = Utility.parseDateStringNoSlashYYYYMMDD(d)
                }
                paymentDate = date
            } ?: run {
                paymentDate = Calendar.getInstance()
            }
            // The same formatting is repeated in the picker callback, so the cell always shows
            // paymentDate.
            binding.common.dateCellValue.text = dateFormat.format(paymentDate.time)

            // 金額は整数部7桁以下、小数部なし
            binding.common.priceCellValue.filters = arrayOf(
                DecimalDigitsInputFilter(7, 0)
            )
            // -1 marks "no price", because Builder only stores PRICE when setPrice was called. A
            // stored 0 is shown, while a missing price leaves the field empty, and checkInput then
            // rejects the save.
            it.getInt(PRICE, -1).let { price ->
                if (price >= 0) {
                    binding.common.priceCellValue.setText(
                        getString(R.string.record_controller_price_format, price)
                    )
                }
            }

            // The display name field stays empty when absent; on save an empty name falls back to
            // the category name.
            it.getString(DISPLAY_NAME)?.let { name ->
                binding.common.displayNameCellValue.setText(name)
            }
            // getString returns null for a missing memo, and TextUtils.isEmpty treats null and ""
            // alike, so both show the placeholder.
            val memo = it.getString(MEMO)
            // Exactly one of the placeholder and the value view is visible at a time.
            // resultMemoScreen keeps the same rule.
            if (!TextUtils.isEmpty(memo)) {
                binding.memoCellValue.text = memo
                binding.memoCellNoInput.visibility = View.GONE
                binding.memoCellValue.visibility = View.VISIBLE
            } else {
                binding.memoCellNoInput.visibility = View.VISIBLE
                binding.memoCellValue.visibility = View.GONE
            }
        }

        // モードを設定
        controllerScreen?.setMode(mode)

        // 削除ボタン押下時のリスナーを設定
        controllerScreen?.setOnToolbarClickListener(deleteClickListener)

        // 最大文字数セット
        binding.common.displayNameCellValue.filters =
            arrayOf(InputSizeFilter(MAX_LENGTH_NAME_VALUE))

        // リスナー設定
        binding.common.dateCell.setOnClickListener(dateCellClickListener)
        // Only the memo cell opens the memo editor; its result returns through resultMemoScreen.
        binding.memoCell.setOnClickListener(memoCellClickListener)
        binding.saveButton.setOnClickListener(saveButtonClickListener)
    }

    /**
     * メモ画面結果通知。
     *
     * @param inputText 入力文字列
     */
    override fun resultMemoScreen(inputText: String) {
        // The text is set even when empty. The next memo edit then starts from "", and save sends
        // "" as the memo.
        super.resultMemoScreen(inputText)

        binding.memoCellValue.text = inputText
        if (!TextUtils.isEmpty(inputText)) {
            binding.memoCellValue.visibility = View.VISIBLE
            binding.memoCellNoInput.visibility = View.GONE
        } else {
            binding.memoCellValue.visibility = View.GONE
            binding.memoCellNoInput.visibility = View.VISIBLE
        }
    }

    /**
     * 破棄処理。
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the old view tree after it is destroyed.
        _binding = null
    }

    /**
     * 日付セルクリック時リスナー。
     */
    private val dateCellClickListener = View.OnClickListener {
        // Does nothing when controllerScreen is null, so the date cannot be changed in that state.
        controllerScreen?.let {
            // clear() zeroes every field before the date parts are set, so min is midnight on
            // January 1, 1963. Calendar months start at 0, so month 0 is January.
            val min = Calendar.getInstance().apply {
                clear()
                set(Calendar.YEAR, 1963)
                set(Calendar.MONTH, 0)
                set(Calendar.DATE, 1)
            }
            // The upper bound is taken at click time, so no future date can be picked.
            val max = Calendar.getInstance()
            it.showDatePicker(
                min,
                max,
                paymentDate,
                object : DateSelectorDialog.OnDateSelectorListener {
                    override fun onSelectDay(day: Calendar) {
                        // The dialog's Calendar replaces paymentDate, and save sends this value.
                        paymentDate = day
                        binding.common.dateCellValue.text =
                            dateFormat.format(paymentDate.time)
                    }

                    // Cancelling keeps the previously chosen date.
                    override fun onCancel() {/* 処理なし */
                    }
                })
        }
    }

    /**
     * メモセルクリック時リスナー。
     */
    private val memoCellClickListener = View.OnClickListener {
        // Opens the memo screen with the current memo text and a 200-character limit (MEMO_SIZE).
        transitionMemoScreen(
            MEMO_SIZE,
            binding.memoCellValue.text.toString()
        )
    }

    /**
     * 保存ボタンクリック時リスナー。
     */
    private val saveButtonClickListener = View.OnClickListener {
        // All messages are joined with newlines into one popup, and the save stops before any
        // indicator or API call.
        val errorMessage = checkInput()
        if (errorMessage.isNotEmpty()) {
            controllerScreen?.let {
                it.showPopup(
                    title = null,
                    message = errorMessage.joinToString("\n"),
                    buttonText = getString(R.string.record_controller_dialog_ok)
                )
            }
            return@OnClickListener
        }

        /** 表示項目名。 */
        var displayName = binding.common.displayNameCellValue.text.toString()
        // For example, leaving the name blank saves the record under occurrenceKbnName.
        if (TextUtils.isEmpty(displayName)) {
            displayName = occurrenceKbnName
        }

        controllerScreen?.let {
            // onFailure hides this indicator; on success the screen navigates away.
            it.showIndicator(getString(R.string.msg_il_update_coma))
        }
        // checkInput has already made sure the price text is non-empty. occurrenceSequence may be
        // null here when the fragment was built without one.
        presenter.updateRecordDetail(
            apiEndListener,
            API_ID_UPDATE,
            OccurrenceExpense.OccurrenceKbn.ETC,
            displayName,
            paymentDate,
            binding.common.priceCellValue.value.toInt(),
            occurrenceSequence,
            memo = binding.memoCellValue.text.toString()
        )
    }

    /**
     * 画面[Fragment]生成のためのBuilderクラス。
     */
    class Builder(
        private val mode: MyPageRecordControllerScreen.Mode,
        private val occurrenceKbnName: String?
    ) {
        /** 記録管理シーケンス。 */
        private var sequence: String? = null

        /** 支出日。 */
        private var paymentDate: String? = null

        /** 金額。 */
        private var price: Int? = null

        /** 表示項目名。 */
        private var displayName: String? = null

        /** メモ。 */
        private var memo: String? = null

        /**
         * 記録管理シーケンスセット。
         *
         * @param sequence 記録管理シーケンス
         * @return Builderインスタンス
         */
        fun setOccurrenceSequence(sequence: String): Builder {
            this.sequence = sequence
            return this
        }

        /**
         * 支出日セット。
         *
         * @param paymentDate 支出日
         * @return Builderインスタンス
         */
        fun setPaymentDate(paymentDate: String): Builder {
            this.paymentDate = paymentDate
            return this
        }

        /**
         * 金額セット。
         *
         * @param price 金額
         * @return Builderインスタンス
         */
        fun setPrice(price: Int): Builder {
            this.price = price
            return this
        }

        /**
         * 表示項目名セット。
         *
         * @param displayName 表示項目名
         * @return Builderインスタンス
         */
        fun setDisplayName(displayName: String): Builder {
            this.displayName = displayName
            return this
        }

        /**
         * メモセット。
         *
         * @param memo メモ
         * @return Builderインスタンス
         */
        fun setMemo(memo: String): Builder {
            this.memo = memo
            return this
        }

        /**
         * 画面[Fragment]生成。
         *
         * @return 画面[Fragment]インスタンス
         */
        fun build(): EtcDetailControllerEditFragment {
            // Optional values are only put into the bundle when set, so initScreen's defaults
            // apply to the rest.
            val b = EtcDetailControllerEditFragment()
            val bundle = Bundle()
            bundle.putSerializable(MODE, mode)
            // occurrenceKbnName may be null. initScreen then skips it, and neither the title nor
            // the fallback name is assigned.
            bundle.putString(OCCURRENCE_KBN_NAME, occurrenceKbnName)
            sequence?.let { bundle.putString(OCCURRENCE_SEQUENCE, it) }
            paymentDate?.let { bundle.putString(PAYMENT_DATE, it) }
            price?.let { bundle.putInt(PRICE, it) }
            displayName?.let { bundle.putString(DISPLAY_NAME, it) }
            memo?.let { bundle.putString(MEMO, it) }
            b.arguments = bundle
            return b
        }
    }

    /**
     * 入力フォーマットチェック。
     *
     * @return エラーメッセージリスト
     */
    private fun checkInput(): MutableList<String> {
        // The price being empty is the only check. A list is returned so the save listener can
        // join any number of messages.
        val errors = mutableListOf<String>()

        if (TextUtils.isEmpty(binding.common.priceCellValue.text.toString())) {
            // 金額未入力
            errors.add(getString(R.string.record_controller_error_price_input))
        }
        return errors
    }

    /**
     * 削除ボタンクリック時リスナー。
     */
    private val deleteClickListener =
        object : MyPageRecordControllerScreen.OnToolbarClickListener {
            // Requires a record sequence; the !! throws when the fragment was built without
            // setOccurrenceSequence.
            override fun onToolbarClick() {
                // 削除API発行
                deleteRecord(
                    occurrenceSequence!!,
                    null,
                    apiEndListener,
                    API_ID_DELETE
                )
            }
        }

    /**
     * API実行結果リスナー。
     */
    private val apiEndListener =
        object : RecordControllerBaseFragment.RecordControllerPresenter.OnEndListener {
            override fun onSuccess(requestCode: Int, data: Any?) {
                // Results that arrive after the base reports the screen destroyed are ignored, so
                // no navigation happens then.
                if (isDestroyed) return

                // The request code is the API_ID passed with the call, which tells an update
                // result from a delete result.
                when (requestCode) {
                    API_ID_UPDATE -> {
                        // 月次・年次経費一覧のキャッシュを破棄
                        LocalData.getInstance().monthlyExpenseList = null
                        LocalData.getInstance().yearlyExpenseList = null

                        // In New mode, a successful save returns to the monthly expenditure
                        // screen; otherwise it returns to the etc record list.
                        if (mode == MyPageRecordControllerScreen.Mode.New) {
                            // 新規の場合は月次経費一覧に戻る
                            controllerScreen?.backMonthlyExpenditure()
                        } else {
                            // 編集の場合は一覧画面に戻る
                            controllerScreen?.backRecordList(OccurrenceExpense.OccurrenceKbn.ETC, null)
                        }
                    }

                    API_ID_DELETE -> {
                        // 月次・年次経費一覧のキャッシュを破棄
                        LocalData.getInstance().monthlyExpenseList = null
                        LocalData.getInstance().yearlyExpenseList = null

                        // 一覧画面に戻る
                        controllerScreen?.backRecordList(OccurrenceExpense.OccurrenceKbn.ETC, null)
                    }
                }
            }

            override fun onFailure(requestCode: Int, errorMessage: String) {
                // Failures of either API hide the indicator and show the server message. Unlike
                // onSuccess, this does not check isDestroyed.
                controllerScreen?.hideIndicator()
                showErrorPopup(errorMessage, false)
            }
        }

    /**
     * The keys are shared by Builder.build and initScreen, so both must use the same constants.
     * The two API ids route results in apiEndListener.
     */
    companion object {
        /** 表示モードのbundleキー。 */
        private const val MODE = "mode"

        /** 支出区分のbundleキー。 */
        private const val OCCURRENCE_KBN_NAME = "occurrenceKbnName"

        /** 記録管理シーケンスのbundleキー。 */
        private const val OCCURRENCE_SEQUENCE = "occurrenceSequence"

        /** 支出日のbundleキー。 */
        private const val PAYMENT_DATE = "paymentDate"

        /** 金額のbundleキー。 */
        private const val PRICE = "price"

        /** 表示項目名のbundleキー。 */
        private const val DISPLAY_NAME = "displayName"

        /** メモのbundleキー。 */
        private const val MEMO = "memo"

        /** 保存API_ID。 */
        private const val API_ID_UPDATE: Int = 1001

        /** 削除API_ID。 */
        private const val API_ID_DELETE: Int = 1000

        /** メモサイズ。 */
        private const val MEMO_SIZE: Int = 200

        /** 表示項目名入力欄最大長。 */
        private const val MAX_LENGTH_NAME_VALUE = 40
    }
}
