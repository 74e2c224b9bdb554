/*
 * Lets the user enter, edit or delete one voluntary insurance expense: a payment date, an amount
 * and an optional repetition with a frequency and an end month. A Builder packs the launch values
 * into the fragment arguments; onViewCreated reads them, sets default views in initScreen and,
 * unless the mode is New, replaces those defaults in parseInfo. Picker listeners write into
 * paymentDate, recursiveFrequency and endDate, which checkInputValue and the save listener read
 * later. Save and delete go through the presenter, and onEndListener resets cached expense and
 * schedule data in LocalData before navigating back according to where the screen was opened from.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ListView

import java.util.Calendar
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentRecordVoluntaryInsuranceEditBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.util.DateUtil
import jp.co.ralvivia.htc.hondatotalcare.util.DecimalDigitsInputFilter
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveCount
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveFrequency
import jp.co.ralvivia.htc.hondatotalcare.widget.DateSelectorDialog
import jp.co.ralvivia.htc.hondatotalcare.widget.MonthPicker
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.Utility

/**
 * 任意保険登録・編集画面
 *
 */
class VoluntaryInsuranceDetailControllerEditFragment : RecordControllerBaseFragment() {

    /**
     * The two request codes let onEndListener tell a save result from a delete result; the string
     * keys name the Bundle entries that Builder.build writes and onViewCreated and parseInfo read.
     */
    companion object {
        private const val SAVE_REQUEST_CODE = 2000
        private const val DELETE_REQUEST_CODE = 2001

        private const val MODE = "mode"
        private const val OCCURRENCE_KBN_NAME = "occurrenceKbnName"
        private const val OCCURRENCE_SEQUENCE = "occurrenceSequence"
        private const val PAYMENT_DATE = "paymentDate"
        private const val PRICE = "price"
        private const val RECURSIVE_COUNT = "recursiveCount"
        private const val REPEAT_INTERVAL = "repeatInterval"
        private const val END_DATE = "endDate"
    }

    /**
     * Mode and occurrenceKbnName are always written to the arguments; every other value is written
     * only if its setter was called, so parseInfo can tell a missing value from a set one.
     */
    class Builder(
            private var mode: MyPageRecordControllerScreen.Mode,
            private var occurrenceKbnName: String?) {

        private var occurrenceName: String? = null
        private var occurrenceSequence: String? = null
        private var paymentDate: String? = null
        private var price: Int? = null
        private var recursiveCount: RecursiveCount? = null
        private var repeatInterval: RecursiveFrequency? = null
        private var endDate: String? = null

        fun setMode(mode: MyPageRecordControllerScreen.Mode): Builder {
            this.mode = mode
            return this
        }

        fun setOccurrenceName(occurrenceName: String): Builder {
            this.occurrenceName = occurrenceName
            return this
        }

        fun setOccurrenceSequence(occurrenceSequence: String): Builder {
            this.occurrenceSequence = occurrenceSequence
            return this
        }

        fun setPaymentDate(paymentDate: String): Builder {
            this.paymentDate = paymentDate
            return this
        }

        fun setPrice(price: Int): Builder {
            this.price = price
            return this
        }

        fun setRecursiveCount(recursiveCount: RecursiveCount): Builder {
            this.recursiveCount = recursiveCount
            return this
        }

        fun setRepeatInterval(interval: RecursiveFrequency): Builder {
            this.repeatInterval = interval
            return this
        }

        fun setEndDate(endDate: String): Builder {
            this.endDate = endDate
            return this
        }

        /**
         * Null optional values are left out of the Bundle rather than stored, so a price that was
         * never set comes back as the -1 default in parseInfo.
         */
        fun build(): VoluntaryInsuranceDetailControllerEditFragment {
            val fragment = VoluntaryInsuranceDetailControllerEditFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(MODE, mode)
                putString(OCCURRENCE_KBN_NAME, occurrenceKbnName)
                occurrenceSequence?.let { putString(OCCURRENCE_SEQUENCE, it) }
                paymentDate?.let { putString(PAYMENT_DATE, it) }
                price?.let { putInt(PRICE, it) }
                recursiveCount?.let { putSerializable(RECURSIVE_COUNT, it) }
                repeatInterval?.let { putSerializable(REPEAT_INTERVAL, it) }
                endDate?.let { putString(END_DATE, it) }
            }
            return fragment
        }
    }

    /**
     * Holds the binding created in onCreateView; reading binding while _binding is null throws a
     * NullPointerException from the !! operator.
     */
    private var _binding: FragmentRecordVoluntaryInsuranceEditBinding? = null
    internal val binding: FragmentRecordVoluntaryInsuranceEditBinding get() = _binding!!

    /**
     * Both lateinit fields are assigned only inside onViewCreated when arguments exist; reading
     * them before that throws UninitializedPropertyAccessException.
     */
    private lateinit var mode: MyPageRecordControllerScreen.Mode
    private lateinit var occurrenceKbnName: String
    private var occurrenceSequence: String? = null
    /**
     * Set to the current time in initScreen and later replaced by the stored date or by the date
     * picker, so it is normally non-null by the time save runs.
     */
    private var paymentDate: Calendar? = null
    private var recursiveCount: RecursiveCount? = null
    private var recursiveFrequency: RecursiveFrequency? = null
    private var endDate: Calendar? = null
    /**
     * The raw payment date string from the arguments, handed to backSchedule after save or delete;
     * it stays null in New mode.
     */
    private var backScheduleDay : String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRecordVoluntaryInsuranceEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { args ->
            mode = args.getSerializable(MODE) as MyPageRecordControllerScreen.Mode
            occurrenceKbnName = args.getString(OCCURRENCE_KBN_NAME).orEmpty()
            // initScreen must run before parseInfo, because parseInfo overwrites the defaults that
            // initScreen places in the views.
            initScreen()
            controllerScreen?.let {
                it.setMode(mode)
                it.setScreenTitle(occurrenceKbnName)
                it.setOnToolbarClickListener(deleteClickListener)
            }
            // In New mode the screen keeps today's date, an empty price and repetition switched
            // off.
            if (mode != MyPageRecordControllerScreen.Mode.New) {
                parseInfo(args)
            }
        }
    }

    /**
     * Gives every label the regular font and the save button the bold font.
     */
    override fun initScreenFont() {
        binding.common.dateCellTitle.typeface = regularFont
        binding.common.dateCellValue.typeface = regularFont
        binding.common.priceCellTitle.typeface = regularFont
        binding.common.priceCellValue.typeface = regularFont
        binding.common.priceCellUnit.typeface = regularFont
        binding.repeatCellTitle.typeface = regularFont
        binding.repeatCellAnnotation.typeface = regularFont
        binding.frequencyCellTitle.typeface = regularFont
        binding.frequencyCellValue.typeface = regularFont
        binding.endDateCellTitle.typeface = regularFont
        binding.endDateCellValue.typeface = regularFont
        binding.saveButton.typeface = boldFont
    }

    /**
     * Sets defaults and wires listeners; the switch is set to false before its change listener is
     * attached, so this first change does not trigger repeatCellCheckListener.
     */
    private fun initScreen() {
        paymentDate = Calendar.getInstance()
        binding.common.dateCellValue.text = dateFormat.format(paymentDate!!.time)
        binding.common.priceCellValue.filters = arrayOf(DecimalDigitsInputFilter(7, 0))
        binding.common.displayNameCell.visibility = View.GONE
        // With the switch off, the frequency and end date rows start hidden.
        binding.repeatCellSwitch.isChecked = false
        binding.frequencyCell.visibility = View.GONE
        binding.endDateCell.visibility = View.GONE

        binding.common.dateCell.setOnClickListener(dateCellClickListener)
        binding.repeatCell.setOnClickListener(repeatCellClickListener)
        binding.repeatCellSwitch.setOnCheckedChangeListener(repeatCellCheckListener)
        binding.frequencyCell.setOnClickListener(frequentCellClickListener)
        binding.endDateCell.setOnClickListener(endDateCellClickListener)
        binding.saveButton.setOnClickListener(saveBtnClickListener)
    }

    /**
     * Edit-type modes need OCCURRENCE_SEQUENCE in the arguments, because the cast to a non-null
     * String fails when the key is missing.
     */
    private fun parseInfo(args: Bundle) {
        occurrenceSequence = args.getString(OCCURRENCE_SEQUENCE) as String
        args.getString(PAYMENT_DATE)?.let {
            if (paymentDate == null) paymentDate = Calendar.getInstance()
            // The stored date is parsed as a year-month-day string without slashes and shown with
            // dateFormat.
            paymentDate!!.time = Utility.parseDateStringNoSlashYYYYMMDD(it)
            binding.common.dateCellValue.text = dateFormat.format(paymentDate!!.time)
            backScheduleDay = it
        }
        // -1 is the getInt default for a missing key, so in that case the field stays empty; a
        // stored price of exactly -1 would be treated the same way.
        val price: Int = args.getInt(PRICE, -1)
        when (price) {
            -1 -> Unit
            else -> binding.common.priceCellValue.setText(getString(R.string.record_controller_price_format, price))
        }
        args.getSerializable(RECURSIVE_COUNT)?.let {
            if (it is RecursiveCount) {
                recursiveCount = it
                // A Once record hides the repeat row entirely, so it cannot be switched to a
                // repeating one here.
                binding.repeatCell.visibility = if (recursiveCount == RecursiveCount.Once) View.GONE else View.VISIBLE
            }
        }
        val interval = args.getSerializable(REPEAT_INTERVAL)
        val endDateCalendar = args.getString(END_DATE)
        // Repetition is restored only when both interval and end date are present; if either is
        // missing the switch stays off. Turning the switch on here fires repeatCellCheckListener,
        // which already sees recursiveCount from above.
        if (interval != null && interval is RecursiveFrequency && endDateCalendar != null) {
            // The end date calendar uses Locale.JAPAN, while paymentDate uses the default locale.
            endDate = Calendar.getInstance(Locale.JAPAN)
            endDate!!.time = Utility.parseDateStringNoSlashYYYYMMDD(endDateCalendar)
            binding.repeatCellSwitch.isChecked = true
            recursiveFrequency = interval
            binding.frequencyCellValue.text = recursiveFrequency?.getText(TaldevoApplication.getInstance().applicationContext)
            // The end date is shown at month level with monthFormat, while the payment date uses
            // dateFormat.
            binding.endDateCellValue.text = monthFormat.format(endDate!!.time)
        }
    }

    /**
     * Collects every failing check instead of stopping at the first one; an empty list means the
     * input may be saved.
     */
    private fun checkInputValue(): MutableList<String> {
        val errorList = mutableListOf<String>()
        if (paymentDate == null) {
            errorList.add(getString(R.string.record_controller_error_date_select))
        }
        if (TextUtils.isEmpty(binding.common.priceCellValue.text)) {
            errorList.add(getString(R.string.record_controller_error_price_input))
        }
        if (binding.repeatCellSwitch.isChecked) {
            if (recursiveFrequency == null) {
                errorList.add(getString(R.string.record_controller_error_set_interval))
            }
            if (endDate == null) {
                errorList.add(getString(R.string.record_controller_error_set_end_date))
            } else if (paymentDate != null) {
                // Works on a clone so paymentDate itself is not moved. The limit sits ten years
                // after the payment date, for example a payment in year Y gives a limit in year
                // Y+10, and an end month after it is rejected.
                val targetDate = paymentDate!!.clone() as Calendar
                targetDate.add(Calendar.YEAR, 10)
                if (DateUtil.isMonth1AfterMonth2(endDate!!, targetDate, false)) {
                    errorList.add(getString(R.string.record_controller_error_out_of_range_end_date))
                }
            }
        }
        return errorList
    }

    // 登録ボタン
    private val saveBtnClickListener = View.OnClickListener {
        // Errors are joined with line breaks into a single popup message, and nothing is sent to
        // the presenter.
        val errorList = checkInputValue()
        if (errorList.isNotEmpty()) {
            controllerScreen?.showPopup(
                    null,
                    message = errorList.joinToString("\n"),
                    buttonText = getString(R.string.record_controller_dialog_ok)
            )
        } else {
            // When the switch is on, frequency, end date and the payment day of month are sent; a
            // payment on the 25th gives recursiveDay 25. When it is off these three stay null.
            var resultRecursiveCount = recursiveCount
            var resultRecursiveFrequency: RecursiveFrequency? = null
            var resultEndDate: Calendar? = null
            var resultPaymentDay: Int? = null
            if (binding.repeatCellSwitch.isChecked) {
                resultRecursiveFrequency = recursiveFrequency
                resultEndDate = endDate
                resultPaymentDay = paymentDate!!.get(Calendar.DAY_OF_MONTH)
            } else {
                // When an existing record that has a recursive count is saved with the switch off,
                // the count sent becomes Afterwards.
                if (!binding.repeatCellSwitch.isChecked && recursiveCount != null) {
                    resultRecursiveCount = RecursiveCount.Afterwards
                }
            }
            // The indicator is hidden again only in onFailure; on success the screen navigates
            // away.
            controllerScreen?.showIndicator(getString(R.string.msg_il_049))
            presenter.updateRecordDetail(
                    listener = onEndListener,
                    requestCode = SAVE_REQUEST_CODE,
                    occurrenceKbn = OccurrenceExpense.OccurrenceKbn.VOLUNTARY_INSURANCE,
                    occurrenceName = getString(R.string.lbl_il_voluntary_insurance),
                    paymentDate = paymentDate!!,
                    amount = binding.common.priceCellValue.value.toInt(),
                    occurrenceSequence = occurrenceSequence,
                    recursiveFrequency = resultRecursiveFrequency,
                    recursiveUntil = resultEndDate,
                    recursiveCount = resultRecursiveCount,
                    recursiveDay = resultPaymentDay
            )
        }
    }

    // 次回支出発生日
    private val dateCellClickListener = View.OnClickListener {
        // The picker offers dates from the fixed start date up to ten years after now and opens on
        // the current paymentDate.
        controllerScreen?.let {
            // 開始は1963年1月1日
            val startCalendar = Calendar.getInstance().apply {
                // clear() resets every field, including time of day, before the start date is set.
                clear()
                isLenient = true
                set(1963, 0, 1)
            }
            // 終了は現在から10年後
            val endCalendar = Calendar.getInstance().apply {
                isLenient = true
                // Keeps the current time of day and adds ten years to today.
                add(Calendar.YEAR, 10)
            }
            it.showDatePicker(startCalendar, endCalendar, paymentDate,
                    object : DateSelectorDialog.OnDateSelectorListener {
                        override fun onSelectDay(day: Calendar) {
                            paymentDate = day
                            binding.common.dateCellValue.text = dateFormat.format(paymentDate!!.time)
                        }

                        override fun onCancel() = Unit
                    })
        }
    }

    // 繰り返し登録スイッチ
    private val repeatCellClickListener = View.OnClickListener {
        // Tapping the whole row toggles the switch, and that change then runs
        // repeatCellCheckListener.
        binding.repeatCellSwitch.isChecked = !binding.repeatCellSwitch.isChecked
    }

    /**
     * The frequency and end date rows show only when the switch is on and the record is not Once,
     * so a Once record keeps them hidden even when switched on.
     */
    private val repeatCellCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        (if (isChecked && recursiveCount != RecursiveCount.Once) {
            View.VISIBLE
        } else {
            View.GONE
        }).apply {
            binding.frequencyCell.visibility = this
            binding.endDateCell.visibility = this
        }
    }

    // 繰り返し登録間隔(単位)
    private val frequentCellClickListener = View.OnClickListener {
        val applicationContext = TaldevoApplication.getInstance().applicationContext
        // The popup lists the entries in RecursiveFrequency.values() order, so a clicked position
        // maps straight back to selections[position].
        val selections = RecursiveFrequency.values()
        val values = mutableListOf<String>()
        selections.forEach {
            values.add(it.getText(applicationContext))
        }

        val container = ListView(applicationContext).apply {
            divider = null
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adapter = ArrayAdapter(applicationContext, R.layout.item_simple_text, values)
            onItemClickListener = AdapterView.OnItemClickListener { _: AdapterView<*>, _: View, position: Int, _: Long ->
                recursiveFrequency = selections[position]
                // Stores the chosen frequency and its label, then closes the popup; the cancel
                // button leaves the old value in place.
                binding.frequencyCellValue.text = values[position]
                controllerScreen?.dismissPopup()
            }
        }

        controllerScreen?.showPopup(
                null,
                v = container,
                buttonText = getString(R.string.record_controller_dialog_cancel)
        )
    }

    // 繰り返し登録終了
    private val endDateCellClickListener = View.OnClickListener {
        // The picker allows months from now up to ten years ahead. checkInputValue measures ten
        // years from paymentDate instead, so with a past payment date a month near the top of this
        // range can still fail validation.
        val applicationContext = TaldevoApplication.getInstance().applicationContext
        val monthPicker = MonthPicker(applicationContext).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val minMonth = Calendar.getInstance()
            setMinMonth(minMonth)
            val maxMonth = minMonth.clone() as Calendar
            maxMonth.add(Calendar.YEAR, 10)
            setMaxMonth(maxMonth)
        }

        controllerScreen?.showPopup(
                null,
                v = monthPicker,
                pbt = getString(R.string.record_controller_dialog_ok),
                pbl = { _: DialogInterface, which: Int ->
                    if (which != 0) {
                        // Only a non-zero which value stores the picked month and shows it;
                        // otherwise endDate keeps its previous value.
                        endDate = monthPicker.getMonth()
                        binding.endDateCellValue.text = monthFormat.format(endDate!!.time)
                    }
                },
                nbt = getString(R.string.btn_il_close)
        )
    }

    // 削除ボタン
    private val deleteClickListener = object : MyPageRecordControllerScreen.OnToolbarClickListener {
        override fun onToolbarClick() {
            // Needs occurrenceSequence from parseInfo, so delete only works on a record that was
            // opened with one; in New mode the !! throws.
            deleteRecord(occurrenceSequence!!, recursiveCount, onEndListener, DELETE_REQUEST_CODE)
        }
    }

    private val onEndListener = object : RecordControllerPresenter.OnEndListener {
        override fun onSuccess(requestCode: Int, obj: Any?) {
            // The result can arrive after the fragment is destroyed, and in that case the views
            // and navigation are left untouched.
            if (isDestroyed) {
                return
            }
            when (requestCode) {
                SAVE_REQUEST_CODE -> {
                    // Both save and delete reset the monthly and yearly expense lists and the
                    // schedule in LocalData to null before navigating.
                    LocalData.getInstance().setMonthlyExpenseList(null)
                    LocalData.getInstance().setYearlyExpenseList(null)
                    LocalData.getInstance().setSchedule(null)
                    when (from) {
                        MyPageRecordControllerScreen.From.MonthlyExpenditure -> {
                            // After an edit the user goes back to the voluntary insurance record
                            // list; after a new entry, to the monthly expenditure screen.
                            if (mode == MyPageRecordControllerScreen.Mode.Edit) {
                                controllerScreen?.backRecordList(OccurrenceExpense.OccurrenceKbn.VOLUNTARY_INSURANCE, null)
                            } else {
                                controllerScreen?.backMonthlyExpenditure()
                            }
                        }
                        MyPageRecordControllerScreen.From.Schedule -> {
                            // A New record has no backScheduleDay, so backSchedule receives null
                            // in that case.
                            controllerScreen?.backSchedule(backScheduleDay)
                        }
                        MyPageRecordControllerScreen.From.MaintenanceReccord -> TODO()
                        MyPageRecordControllerScreen.From.Other -> TODO()
                        else -> Unit
                    }
                }
                DELETE_REQUEST_CODE -> {
                    LocalData.getInstance().setMonthlyExpenseList(null)
                    LocalData.getInstance().setYearlyExpenseList(null)
                    LocalData.getInstance().setSchedule(null)
                    when (from) {
                        MyPageRecordControllerScreen.From.MonthlyExpenditure -> {
                            // A delete started from monthly expenditure always returns to the
                            // record list, because delete is only reached on an existing record.
                            controllerScreen?.backRecordList(OccurrenceExpense.OccurrenceKbn.VOLUNTARY_INSURANCE, null)
                        }
                        MyPageRecordControllerScreen.From.Schedule -> {
                            controllerScreen?.backSchedule(backScheduleDay)
                        }
                        MyPageRecordControllerScreen.From.MaintenanceReccord -> TODO()
                        MyPageRecordControllerScreen.From.Other -> TODO()
                        else -> Unit
                    }
                }
            }
        }

        override fun onFailure(requestCode: Int, errorMessage: String) {
            // On failure the indicator is hidden and the message is shown, while the screen and
            // the entered values stay as they are.
            controllerScreen?.hideIndicator()
            showErrorPopup(errorMessage)
        }
    }
}
