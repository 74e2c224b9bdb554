/*
 * Edits a single car-tax expense record: payment date, price, display name and an optional repeat
 * with its interval and end month. Builder packs the caller's values into the argument Bundle.
 * onViewCreated reads that Bundle, runs initScreen to set defaults and listeners, and then,
 * outside Mode.New, lets parseInfo overwrite those defaults with the stored record. Saving runs
 * checkInputValue and then presenter.updateRecordDetail, and the toolbar delete calls
 * deleteRecord. Both report through onEndListener, which clears cached expense and schedule data
 * and navigates back according to `from` and mode.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.content.DialogInterface
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ListView
import java.util.Calendar
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen.From.MonthlyExpenditure
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen.From.Schedule
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen.Mode
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentRecordTaxEditBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.util.DateUtil
import jp.co.ralvivia.htc.hondatotalcare.util.DecimalDigitsInputFilter
import jp.co.ralvivia.htc.hondatotalcare.util.InputSizeFilter
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveCount
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveFrequency
import jp.co.ralvivia.htc.hondatotalcare.widget.DateSelectorDialog
import jp.co.ralvivia.htc.hondatotalcare.widget.MonthPicker
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.Utility

class TaxDetailControllerEditFragment : RecordControllerBaseFragment() {

    companion object {
        /**
         * The request codes let the shared onEndListener tell a save result from a delete result.
         */
        private const val DELETE_REQUEST_CODE = 2001
        private const val SAVE_REQUEST_CODE = 2000

        /**
         * Bundle keys written by Builder.build and read by onViewCreated and parseInfo, so both
         * sides must use the same constants.
         */
        private const val MODE = "mode"
        private const val OCCURRENCE_KBN_NAME = "occurrenceKbnName"
        private const val OCCURRENCE_SEQUENCE = "occurrenceSequence"
        private const val PAYMENT_DATE = "paymentDate"
        private const val PRICE = "price"
        private const val DISPLAY_NAME = "displayName"
        private const val RECURSIVE_COUNT = "recursiveCount"
        private const val REPEAT_INTERVAL = "repeatInterval"
        private const val END_DATE = "endDate"
    }

    private var _binding: FragmentRecordTaxEditBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!

    private lateinit var occurrenceKbnName: String
    private lateinit var mode: Mode

    /**
     * Stays null for a new record. It is passed as-is to updateRecordDetail, and
     * deleteClickListener force-unwraps it.
     */
    private var occurrenceSequence: String? = null
    private var occurrenceName: String? = null
    /**
     * Set to today by initScreen, then replaced by parseInfo or by the date picker; save and
     * validation read it.
     */
    internal var paymentDate: Calendar? = null
    /**
     * Comes only from the arguments. Once hides the repeat row, and when saving with the switch
     * off a non-null value is replaced by Afterwards.
     */
    private var recursiveCount: RecursiveCount? = null
    private var recursiveFrequency: RecursiveFrequency? = null
    private var endDate: Calendar? = null

    /**
     * The raw payment-date string from the arguments; the picker never updates it, and it is
     * handed to backSchedule after save or delete.
     */
    private var backScheduleDay: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRecordTaxEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Without arguments nothing is set up, and the lateinit mode and occurrenceKbnName stay unset.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        arguments?.let {
            mode = it.getSerializable(MODE) as Mode
            occurrenceKbnName = it.getString(OCCURRENCE_KBN_NAME) ?: ""

            // initScreen must run before parseInfo, because it installs the listeners and defaults
            // that parseInfo then overrides; setting the switch in parseInfo relies on the check
            // listener already being attached.
            initScreen()
            controllerScreen?.run {
                setMode(mode)
                setScreenTitle(occurrenceKbnName)
                setOnToolbarClickListener(deleteClickListener)
            }

            // New records keep initScreen's defaults: today, empty price, repeat off.
            if (mode != Mode.New) parseInfo(it)
        }
    }

    override fun initScreenFont() {
        binding.common.dateCellTitle.typeface = regularFont
        binding.common.dateCellValue.typeface = regularFont
        binding.common.priceCellTitle.typeface = regularFont
        binding.common.priceCellValue.typeface = regularFont
        binding.common.priceCellUnit.typeface = regularFont
        binding.common.displayNameCellTitle.typeface = regularFont
        binding.common.displayNameCellValue.typeface = regularFont

        binding.repeatCellTitle.typeface = regularFont
        binding.repeatCellAnnotation.typeface = regularFont

        binding.frequencyCellTitle.typeface = regularFont
        binding.frequencyCellValue.typeface = regularFont

        binding.endDateCellTitle.typeface = regularFont
        binding.endDateCellValue.typeface = regularFont

        binding.saveButton.typeface = boldFont
    }

    /**
     * Opens the date picker, allowing 1 January 1963 at midnight (clear() zeroes the time fields)
     * up to the current moment plus ten years.
     */
    private val dateCellClickListener = View.OnClickListener {
        controllerScreen?.run {
            val min = Calendar.getInstance().apply {
                clear()
                isLenient = true
                set(1963, 0, 1)
            }
            val max = Calendar.getInstance().apply { isLenient = true; add(Calendar.YEAR, 10) }
            // The picker opens at the currently chosen payment date, so an edited record starts at
            // its stored date.
            val initCalendar = paymentDate
            showDatePicker(min, max, initCalendar, object : DateSelectorDialog.OnDateSelectorListener {
                override fun onSelectDay(day: Calendar) {
                    paymentDate = day
                    binding.common.dateCellValue.text = dateFormat.format(paymentDate!!.time)
                }

                // Cancelling leaves paymentDate and its label unchanged.
                override fun onCancel() {

                }
            })
        }
    }

    /**
     * Tapping anywhere on the row flips the switch, which in turn fires repeatCellCheckListener.
     */
    private val repeatCellClickListener = View.OnClickListener {
        binding.repeatCellSwitch.isChecked = !binding.repeatCellSwitch.isChecked
    }

    /**
     * Frequency and end-date cells show only when the switch is on and recursiveCount is not Once;
     * with the switch on and recursiveCount null, as on a new record, they are shown.
     */
    private val repeatCellCheckListener =
            CompoundButton.OnCheckedChangeListener { _, isChecked ->
                val visibility =
                        if (isChecked && recursiveCount != RecursiveCount.Once) View.VISIBLE else View.GONE
                binding.frequencyCell.visibility = visibility
                binding.endDateCell.visibility = visibility
            }

    /**
     * Builds labels in RecursiveFrequency.values() order, so a tapped position indexes both
     * frequencyArray and frequencyList. For example, position 1 selects the second enum constant
     * and its label.
     */
    private val frequentCellClickListener = View.OnClickListener {
        val context = TaldevoApplication.getInstance().applicationContext
        val frequencyArray = RecursiveFrequency.values()
        val frequencyList = ArrayList<String>()
        frequencyArray.forEach {
            frequencyList.add(it.getText(context))
        }

        val listView = ListView(context).apply {
            divider = null
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adapter = ArrayAdapter(context, R.layout.item_simple_text, frequencyList)
            setOnItemClickListener { _, _, pos, _ ->
                recursiveFrequency = frequencyArray[pos]
                binding.frequencyCellValue.text = frequencyList[pos]

                controllerScreen?.dismissPopup()
            }
        }
        controllerScreen?.showPopup(null, listView, getString(R.string.record_controller_dialog_cancel))
    }

    /**
     * The month picker spans the current month to ten years ahead. checkInputValue applies its own
     * limit measured from paymentDate.
     */
    private val endDateCellClickListener = View.OnClickListener {
        val context = TaldevoApplication.getInstance().applicationContext
        val monthPicker = MonthPicker(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            val min = Calendar.getInstance()
            setMinMonth(min)

            val max = min.clone() as Calendar
            max.add(Calendar.YEAR, 10)
            setMaxMonth(max)
        }
        controllerScreen?.showPopup(null, monthPicker, getString(R.string.record_controller_dialog_ok),
                DialogInterface.OnClickListener { _, which ->
                    if (which != 0) {
                        endDate = monthPicker.getMonth()
                        binding.endDateCellValue.text = monthFormat.format(endDate!!.time)
                    }
                }, getString(R.string.btn_il_close))
    }

    /**
     * Validation errors are joined with newlines into one popup, and nothing is sent while any
     * error exists.
     */
    private val saveBtnClickListener = View.OnClickListener {
        val errorList = checkInputValue()
        if (errorList.isNotEmpty()) {
            controllerScreen?.showPopup(null, errorList.joinToString("\n"), getString(R.string.record_controller_dialog_ok))
            return@OnClickListener
        }

        // An empty display name falls back to occurrenceKbnName, the same text used as the screen
        // title.
        binding.common.displayNameCellValue.text.toString().let {
            displayName -> if (TextUtils.isEmpty(displayName)) occurrenceKbnName else displayName
        }.also {
            name ->
                val kbn = OccurrenceExpense.OccurrenceKbn.CAR_TAX
                // kind starts as the record's stored recursiveCount and is only changed in the
                // repeat-off branch.
                var kind = recursiveCount
                val frequency: RecursiveFrequency?
                val endDate: Calendar?
                val appointDay: Int?

                if (binding.repeatCellSwitch.isChecked) {
                    frequency = recursiveFrequency
                    endDate = this@TaxDetailControllerEditFragment.endDate
                    // The repeat day is the day of month of the payment date; a payment on the
                    // 31st gives appointDay 31.
                    appointDay = paymentDate!!.get(Calendar.DAY_OF_MONTH)
                } else {
                    // With repeat off, a stored record (recursiveCount non-null) is sent as
                    // Afterwards, while a new record sends null. Frequency, end date and day are
                    // all cleared.
                    kind = if (!binding.repeatCellSwitch.isChecked && recursiveCount != null) RecursiveCount.Afterwards else kind

                    frequency = null
                    endDate = null
                    appointDay = null
                }

                // The indicator stays up until onEndListener reports back; onFailure hides it.
                controllerScreen?.showIndicator(getString(R.string.msg_il_049))
                // occurrenceSequence null means the presenter receives no existing sequence for a
                // new record. The price text is limited by the input filter set in initScreen.
                presenter.updateRecordDetail(
                        onEndListener,
                        SAVE_REQUEST_CODE,
                        kbn,
                        name,
                        paymentDate!!,
                        binding.common.priceCellValue.value.toInt(),
                        occurrenceSequence,
                        frequency,
                        endDate,
                        kind,
                        appointDay
                )
        }
    }

    /**
     * Relies on occurrenceSequence having been filled by parseInfo; with it null, as in Mode.New,
     * the force-unwrap throws.
     */
    private val deleteClickListener = object : MyPageRecordControllerScreen.OnToolbarClickListener {
        override fun onToolbarClick() {
            // recursiveCount is passed along so deleteRecord receives the record's repeat kind.
            deleteRecord(occurrenceSequence!!, recursiveCount, onEndListener, DELETE_REQUEST_CODE)
        }
    }

    /**
     * Sets defaults of today, repeat off and hidden repeat cells, plus input limits: price via
     * DecimalDigitsInputFilter(7, 0) and display name via InputSizeFilter(40).
     */
    private fun initScreen() {
        paymentDate = Calendar.getInstance()
        binding.common.dateCellValue.text = dateFormat.format(paymentDate!!.time)

        // Set before the check listener is attached, so this default does not trigger
        // repeatCellCheckListener.
        binding.repeatCellSwitch.isChecked = false

        binding.frequencyCell.visibility = View.GONE

        binding.endDateCell.visibility = View.GONE

        binding.common.priceCellValue.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(7,
                0))
        binding.common.displayNameCellValue.filters = arrayOf<InputFilter>(InputSizeFilter(40))
        binding.common.dateCell.setOnClickListener(dateCellClickListener)

        binding.repeatCell.setOnClickListener(repeatCellClickListener)
        binding.repeatCellSwitch.setOnCheckedChangeListener(repeatCellCheckListener)

        binding.frequencyCell.setOnClickListener(frequentCellClickListener)

        binding.endDateCell.setOnClickListener(endDateCellClickListener)

        binding.saveButton.setOnClickListener(saveBtnClickListener)
    }

    private fun parseInfo(bundle: Bundle) {
        // An existing record must carry a sequence; a missing key throws here.
        occurrenceSequence = bundle.getString(OCCURRENCE_SEQUENCE)!!

        bundle.getString(PAYMENT_DATE)?.also { date ->
            if (paymentDate == null)
                paymentDate = Calendar.getInstance()

            paymentDate!!.time = Utility.parseDateStringNoSlashYYYYMMDD(date)
            binding.common.dateCellValue.text = dateFormat.format(paymentDate!!.time)

            backScheduleDay = date
        }

        // -1 marks an absent price, since Builder writes PRICE only when setPrice was called.
        bundle.getInt(PRICE, -1).also { num ->
            if (num != -1) binding.common.priceCellValue.setText(getString(R.string.record_controller_price_format, num))
        }
        bundle.getString(DISPLAY_NAME)?.also { str ->
            binding.common.displayNameCellValue.setText(str)
        }
        (bundle.getSerializable(RECURSIVE_COUNT) as? RecursiveCount)?.also {
            recursiveCount = it

            // A one-off record hides the whole repeat row, so repeat settings cannot be edited for
            // it.
            binding.repeatCell.visibility = if (recursiveCount == RecursiveCount.Once) View.GONE else View.VISIBLE
        }

        val frequency = bundle.getSerializable(REPEAT_INTERVAL)
        val endDate = bundle.getString(END_DATE)

        // Repeat state is restored only when both an interval and an end date are present; one
        // without the other leaves repeat off.
        if (frequency is RecursiveFrequency && endDate != null) {
            this.endDate = Calendar.getInstance(Locale.JAPAN).apply {
                time = Utility.parseDateStringNoSlashYYYYMMDD(endDate)
            }

            // This fires repeatCellCheckListener. recursiveCount was set just above, so a Once
            // record keeps the cells hidden.
            binding.repeatCellSwitch.isChecked = true

            recursiveFrequency = frequency
            binding.frequencyCellValue.text = recursiveFrequency?.run {
                getText(TaldevoApplication.getInstance().applicationContext)
            }
            binding.endDateCellValue.text = monthFormat.format(this.endDate!!.time)
        }
    }

    /**
     * Gathers every applicable message rather than stopping at the first error, except that a
     * missing end date returns at once.
     */
    private fun checkInputValue(): ArrayList<String> {
        val errorList = ArrayList<String>()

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

            when {
                // Returning here skips the range check, which needs an end date.
                endDate == null -> {
                    errorList.add(getString(R.string.record_controller_error_set_end_date))
                    return errorList
                }
                // The end date may lie at most ten years after the payment date. For example, a
                // payment in March of year Y gives a limit of March Y+10, and a later end month
                // adds the out-of-range error.
                endDate != null && paymentDate != null -> {
                    val endDateLimit =
                            paymentDate!!.clone() as Calendar
                    endDateLimit.add(Calendar.YEAR, 10)
                    if (DateUtil.isMonth1AfterMonth2(endDate!!, endDateLimit, false)) {
                        errorList.add(getString(R.string.record_controller_error_out_of_range_end_date))
                    }
                }
            }
        }

        return errorList
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding after the view is destroyed keeps the fragment from holding the old
        // view; binding must not be used after this.
        _binding = null
    }

    /**
     * Collects optional record fields and writes only the non-null ones into the Bundle. mode and
     * occurrenceKbnName are always written, so parseInfo can treat every other key as absent.
     */
    class Builder(private var mode: Mode, private val occurrenceKbnName: String?) {
        private var occurrenceName: String? = null
        private var occurrenceSequence: String? = null
        private var paymentDate: String? = null
        private var price: Int? = null
        private var displayName: String? = null
        private var recursiveCount: RecursiveCount? = null
        private var repeatInterval: RecursiveFrequency? = null
        private var endDate: String? = null

        /**
         * Replaces the mode given to the constructor.
         */
        fun setMode(mode: Mode): Builder {
            this.mode = mode
            return this
        }

        fun setOccurrenceName(name: String): Builder {
            occurrenceName = name
            return this
        }

        fun setOccurrenceSequence(sequence: String): Builder {
            occurrenceSequence = sequence
            return this
        }

        fun setPaymentDate(date: String): Builder {
            paymentDate = date
            return this
        }

        fun setPrice(num: Int): Builder {
            price = num
            return this
        }

        fun setDisplayName(name: String): Builder {
            displayName = name
            return this
        }

        fun setRecursiveCount(count: RecursiveCount): Builder {
            recursiveCount = count
            return this
        }

        fun setRepeatInterval(interval: RecursiveFrequency): Builder {
            repeatInterval = interval
            return this
        }

        fun setEndDate(date: String): Builder {
            endDate = date
            return this
        }

        /**
         * Each call creates a new fragment with a new Bundle; later setter calls do not change
         * fragments already built.
         */
        fun build(): TaxDetailControllerEditFragment {
            return TaxDetailControllerEditFragment().also {
                fragment ->
                    fragment.arguments = Bundle().also {
                        it.putSerializable(MODE, mode)
                        it.putString(OCCURRENCE_KBN_NAME, occurrenceKbnName)
                        occurrenceSequence?.also { sequence -> it.putString(OCCURRENCE_SEQUENCE, sequence) }
                        paymentDate?.also { date -> it.putString(PAYMENT_DATE, date) }
                        price?.also { number -> it.putInt(PRICE, number) }
                        displayName?.also { name -> it.putString(DISPLAY_NAME, name) }
                        recursiveCount?.also { count -> it.putSerializable(RECURSIVE_COUNT, count) }
                        repeatInterval?.also { interval -> it.putSerializable(REPEAT_INTERVAL, interval) }
                        endDate?.also { date -> it.putString(END_DATE, date) }
                    }
            }
        }
    }

    /**
     * Handles both save and delete results; the isDestroyed check stops navigation once the
     * fragment is gone.
     */
    private val onEndListener =
            object : RecordControllerBaseFragment.RecordControllerPresenter.OnEndListener {
                override fun onSuccess(requestCode: Int, result: Any?) {
                    if (isDestroyed) return

                    when (requestCode) {
                        SAVE_REQUEST_CODE -> {
                            // Clearing these cached lists makes the monthly, yearly and schedule
                            // screens see the changed record instead of stale data.
                            LocalData.getInstance().monthlyExpenseList = null
                            LocalData.getInstance().yearlyExpenseList = null
                            LocalData.getInstance().schedule = null

                            // Navigation depends on the entry point; any other `from` value stays
                            // on this screen.
                            when (from) {
                                Schedule -> {
                                    controllerScreen?.backSchedule(backScheduleDay)
                                }
                                MonthlyExpenditure -> {
                                    // An edited record returns to the car-tax record list, while a
                                    // newly created one returns to the monthly expenditure screen.
                                    if (mode == Mode.Edit) {
                                        controllerScreen?.backRecordList(OccurrenceExpense.OccurrenceKbn.CAR_TAX, null)
                                    } else
                                        controllerScreen?.backMonthlyExpenditure()
                                }
                                else -> {
                                }
                            }
                        }
                        DELETE_REQUEST_CODE -> {
                            LocalData.getInstance().monthlyExpenseList = null
                            LocalData.getInstance().yearlyExpenseList = null
                            LocalData.getInstance().schedule = null

                            when (from) {
                                Schedule -> controllerScreen?.backSchedule(backScheduleDay)
                                MonthlyExpenditure -> {
                                    // After a delete from monthly expenditure, the app always goes
                                    // to the car-tax record list, whatever the mode.
                                    controllerScreen?.backRecordList(OccurrenceExpense.OccurrenceKbn.CAR_TAX, null)
                                }
                                else -> {
                                }
                            }
                        }
                    }
                }

                // On failure the screen stays as it is with the user's input, so the user can
                // correct it and retry.
                override fun onFailure(requestCode: Int, errorMessage: String) {
                    controllerScreen?.hideIndicator()
                    showErrorPopup(errorMessage)
                }
            }
}
