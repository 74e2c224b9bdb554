/*
 * Runs the create-or-edit form for an expense record of kind OTHER, with date, price, display
 * name, memo, place and an optional repeat rule. Builder packs the initial values into the
 * fragment arguments, and onViewCreated reads them back. initScreen sets defaults and registers
 * listeners, then parseInfo overwrites those defaults when the mode is not New. Pickers and result
 * callbacks store the user's choices in private fields. The save button checks them with
 * checkInputValue and sends them through presenter.updateRecordDetail, and onEndListener clears
 * the cached LocalData lists and navigates back according to from and mode.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.ListView

import com.google.android.gms.maps.model.LatLng

import java.util.Calendar
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentRecordOtherEditBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.util.DateUtil
import jp.co.ralvivia.htc.hondatotalcare.util.DecimalDigitsInputFilter
import jp.co.ralvivia.htc.hondatotalcare.util.InputSizeFilter
import jp.co.ralvivia.htc.hondatotalcare.util.PlaceClass
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveCount
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveFrequency
import jp.co.ralvivia.htc.hondatotalcare.widget.DateSelectorDialog
import jp.co.ralvivia.htc.hondatotalcare.widget.MonthPicker
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.Utility

class OtherDetailControllerEditFragment : RecordControllerBaseFragment() {

    /**
     * Read from the arguments in onViewCreated; it stays uninitialized when there are no
     * arguments, and reading it then throws.
     */
    private lateinit var mode: MyPageRecordControllerScreen.Mode

    /**
     * Shown as the screen title, and used as the last fallback display name on save.
     */
    private lateinit var occurrenceKbnName: String

    /**
     * Set only by parseInfo, so it stays null in New mode; it identifies the record on save and
     * delete.
     */
    private var occurrenceSequence: String? = null

    /**
     * Starts as the current date in initScreen, then is replaced by the date picker or by the
     * parsed argument.
     */
    private var paymentDate: Calendar? = null
    /**
     * Set only by resultPointSelectionScreen; when non-null, save sends it instead of the name and
     * coordinates.
     */
    private var spotNumber: Number? = null
    private var latitude: Double? = null
    private var longitude: Double? = null

    /**
     * Passed back to the point selection screen when it opens, and sent with the record on save.
     */
    private var placeClass: PlaceClass? = null

    /**
     * Comes only from the arguments; Once hides the repeat cell, and on save it becomes Afterwards
     * when repeating is switched off.
     */
    private var recursiveCount: RecursiveCount? = null

    /**
     * Chosen in the frequency popup; it is sent only while the repeat switch is on.
     */
    private var recursiveFrequency: RecursiveFrequency? = null

    /**
     * Chosen in the month picker or parsed from the arguments; it is sent only while the repeat
     * switch is on.
     */
    private var endDate: Calendar? = null

    /**
     * The raw payment-date string from the arguments, handed to backSchedule after save or delete.
     */
    private var backScheduleDay: String? = null

    private var spotName: String? = null

    private var _binding: FragmentRecordOtherEditBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; any listener or callback that runs
     * outside that window throws here.
     */
    internal val binding get() = _binding!!

    /**
     * Opens the date picker seeded with the current paymentDate, from a fixed earliest day up to
     * ten years after now.
     */
    private val dateCellClickListener = View.OnClickListener {
        val listener = object : DateSelectorDialog.OnDateSelectorListener {
            override fun onSelectDay(day: Calendar) {
                paymentDate = day
                // The date is written both to the field save uses and to the visible cell, so the
                // two stay in sync.
                binding.common.dateCellValue.text = dateFormat.format(paymentDate!!.time)
            }

            // Cancelling keeps the previous paymentDate, which initScreen guarantees is never
            // null.
            override fun onCancel() {

            }
        }

        controllerScreen?.let {
            // clear() zeroes every field first, so the lower bound is midnight of that day and
            // month 0 of the set call is its first month.
            val beforeDate = Calendar.getInstance().apply { clear();isLenient = true; set(1963, 0, 1) }
            // The upper bound keeps the current time of day, moved ten years ahead.
            val afterDate = Calendar.getInstance().apply { isLenient = true;add(Calendar.YEAR, 10) }
            it.showDatePicker(beforeDate, afterDate, paymentDate, listener)
        }
    }

    private val memoCellClickListener = View.OnClickListener {
        // Passes the current memo text and the limit MEMO_SIZE; the edited text comes back through
        // resultMemoScreen.
        transitionMemoScreen(MEMO_SIZE, binding.memoCellValue.text.toString())
    }

    private val placeCellClickListener = View.OnClickListener {
        // The selected place comes back through resultPointSelectionScreen.
        transitionPointSelectionScreen(OccurrenceExpense.OccurrenceKbn.OTHER, placeClass)
    }

    private val repeatCellClickListener = View.OnClickListener {
        // Tapping anywhere on the cell flips the switch, which fires repeatCellCheckListener.
        binding.repeatCellSwitch.isChecked = !binding.repeatCellSwitch.isChecked
    }

    /**
     * Frequency and end-date cells appear only when the switch is on and the count is not Once; a
     * null count counts as not Once.
     */
    private val repeatCellCheckListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        val visibility = if (isChecked && recursiveCount != RecursiveCount.Once) View.VISIBLE else View.GONE
        binding.frequencyCell.visibility = visibility
        binding.endDateCell.visibility = visibility
    }

    /**
     * Lists every RecursiveFrequency in declaration order, so a list position indexes directly
     * into values.
     */
    private val frequentCellClickListener = View.OnClickListener {
        val context = TaldevoApplication.getInstance().applicationContext
        val values = RecursiveFrequency.values()
        val itemValues = values.map { it.getText(context) }

        val listView = ListView(context)
        listView.divider = null
        listView.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        listView.adapter = ArrayAdapter(context, R.layout.item_simple_text, itemValues)
        // Stores the tapped value, shows its label and closes the popup; the cancel button leaves
        // the previous choice unchanged.
        listView.setOnItemClickListener { _, _, position, _ ->
            recursiveFrequency = values[position]
            binding.frequencyCellValue.text = itemValues[position]
            controllerScreen?.dismissPopup()
        }

        controllerScreen?.showPopup(null, listView, getString(R.string.record_controller_dialog_cancel))
    }

    /**
     * Month picker limited to the range from the current month to ten years ahead.
     */
    private val endDateCellClickListener = View.OnClickListener {
        val context = TaldevoApplication.getInstance().applicationContext
        val monthPicker = MonthPicker(context)
        monthPicker.layoutParams = ViewGroup.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)

        val minMonth = Calendar.getInstance()
        monthPicker.setMinMonth(minMonth)
        // The maximum is taken from a clone so that adding years does not move the minimum as
        // well.
        monthPicker.setMaxMonth((minMonth.clone() as Calendar).also { it.add(Calendar.YEAR, 10) })

        controllerScreen?.let { screen ->
            screen.showPopup(null, monthPicker, getString(R.string.record_controller_dialog_ok),
                DialogInterface.OnClickListener { _, which ->
                    if (which != 0) {
                        // Any button code other than 0 takes the picked month as endDate and shows
                        // it with monthFormat.
                        endDate = monthPicker.getMonth()
                        binding.endDateCellValue.text = monthFormat.format(endDate!!.time)
                    }
                },
                getString(R.string.btn_il_close)
            )
        }
    }

    /**
     * On validation errors, all messages appear in a single popup, one per line, and nothing is
     * sent.
     */
    private val saveBtnClickListener = View.OnClickListener {
        val errors = checkInputValue()
        if (errors.isNotEmpty()) {
            controllerScreen?.showPopup(null, errors.joinToString("\n"),
                getString(R.string.record_controller_dialog_ok))
        } else {
            // 発生名
            var displayName = binding.common.displayNameCellValue.text.toString()
            // An empty display name falls back to spotName, or to occurrenceKbnName when no spot
            // name is set; with no name typed and spotName null, the title is used.
            if (TextUtils.isEmpty(displayName)) {
                displayName = if (!TextUtils.isEmpty(spotName)) spotName!! else occurrenceKbnName
            }

            // 繰返し条件
            var recursiveCount = this.recursiveCount
            var recursiveFrequency: RecursiveFrequency? = null
            var endDate: Calendar? = null
            var paymentCycle: Int? = null
            // With repeating on, the cycle is the payment date's day of month, so a payment on the
            // 15th gives a cycle of 15; paymentDate is non-null here because validation passed.
            if (binding.repeatCellSwitch.isChecked) {
                recursiveFrequency = this.recursiveFrequency
                endDate = this.endDate
                paymentCycle = this.paymentDate!!.get(Calendar.DAY_OF_MONTH)

            } else {
                // With repeating off, frequency, end date and cycle stay null, and a known count
                // is sent as Afterwards instead.
                if (!binding.repeatCellSwitch.isChecked && this.recursiveCount != null) {
                    recursiveCount = RecursiveCount.Afterwards
                }
            }

            // スポット識別ID、スポット名、緯度、経度
            var spotNumber: Int? = null
            var spotName: String? = null
            var latitude: Double? = null
            var longitude: Double? = null
            // Place data is sent in one of two forms: a selected spot number alone, or name plus
            // coordinates when there is no number, as for a record opened from arguments.
            if (this.spotNumber != null) {
                // toInt() narrows whatever Number type the point selection returned.
                spotNumber = this.spotNumber!!.toInt()

            } else {
                spotName = this.spotName
                latitude = this.latitude
                longitude = this.longitude
            }

            // The indicator is hidden again only in onFailure; success navigates away instead.
            controllerScreen?.showIndicator(getString(R.string.msg_il_049))
            presenter.updateRecordDetail(onEndListener,
                SAVE_REQUEST_CODE, OccurrenceExpense.OccurrenceKbn.OTHER, displayName,
                paymentDate!!, binding.common.priceCellValue.value.toInt(), occurrenceSequence, recursiveFrequency,
                endDate, recursiveCount, paymentCycle, spotNumber, spotName, latitude, longitude,
                null, null, placeClass, null, null, null, null, null, binding.memoCellValue.text.toString())
        }
    }

    /**
     * Toolbar delete action; it passes the sequence and the repeat count so deleteRecord can treat
     * repeating records accordingly.
     */
    private val deleteClickListener = object : MyPageRecordControllerScreen.OnToolbarClickListener {
        override fun onToolbarClick() {
            deleteRecord(occurrenceSequence!!, recursiveCount, onEndListener, DELETE_REQUEST_CODE)
        }
    }

    /**
     * Handles the presenter results for both save and delete, told apart by request code.
     */
    private val onEndListener = object : RecordControllerPresenter.OnEndListener {
        override fun onSuccess(requestCode: Int, obj: Any?) {
            // Results that arrive after the fragment is destroyed are ignored, so no navigation
            // happens on a dead screen.
            if (!isDestroyed) {
                when (requestCode) {
                    DELETE_REQUEST_CODE -> {
                        LocalData.getInstance().apply {
                            // Dropping these cached lists forces the monthly, yearly and schedule
                            // views to reload the changed data.
                            monthlyExpenseList = null
                            yearlyExpenseList = null
                            schedule = null
                        }
                        // Navigation depends on the screen the user came from; any other origin
                        // stays on this screen.
                        when (from) {
                            MyPageRecordControllerScreen.From.MonthlyExpenditure -> {
                                controllerScreen?.backRecordList(OccurrenceExpense.OccurrenceKbn.OTHER, null)
                            }
                            MyPageRecordControllerScreen.From.Schedule -> {
                                controllerScreen?.backSchedule(backScheduleDay)
                            }
                            else -> {
                            }
                        }
                    }
                    SAVE_REQUEST_CODE -> {
                        // Localデータを破棄する
                        LocalData.getInstance().apply {
                            monthlyExpenseList = null
                            yearlyExpenseList = null
                            schedule = null
                        }
                        when (from) {
                            MyPageRecordControllerScreen.From.MonthlyExpenditure -> {
                                // Edits return to the record list, while new records return to the
                                // monthly expenditure screen.
                                if (mode == MyPageRecordControllerScreen.Mode.Edit) {
                                    controllerScreen?.backRecordList(OccurrenceExpense.OccurrenceKbn.OTHER, null)
                                } else {
                                    controllerScreen?.backMonthlyExpenditure()
                                }
                            }
                            MyPageRecordControllerScreen.From.Schedule -> {
                                controllerScreen?.backSchedule(backScheduleDay)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
        }

        // Failure keeps the form open with its input, so the user can retry.
        override fun onFailure(requestCode: Int, errorMessage: String) {
            controllerScreen?.hideIndicator()
            showErrorPopup(errorMessage)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        _binding = FragmentRecordOtherEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments the screen is left uninitialized, with no defaults and no listeners.
        val args = arguments
        if (args != null) {
            mode = args.getSerializable(MODE) as MyPageRecordControllerScreen.Mode
            occurrenceKbnName = args.getString(OCCURRENCE_KBN_NAME) ?: ""
            // initScreen must run before parseInfo: defaults get overwritten, and the checked
            // listener is already registered when parseInfo turns the switch on.
            initScreen()

            controllerScreen?.apply {
                setMode(mode)
                setScreenTitle(occurrenceKbnName)
                setOnToolbarClickListener(deleteClickListener)
            }

            // New mode keeps the defaults: today's date, an empty form and repeating off.
            if (mode != MyPageRecordControllerScreen.Mode.New) {
                parseInfo(args)
            }
        }
    }

    /**
     * Applies the regular font to every label and value, and the bold font only to the save
     * button.
     */
    override fun initScreenFont() {
        binding.common.apply {
            dateCellTitle.typeface = regularFont
            dateCellValue.typeface = regularFont
            priceCellTitle.typeface = regularFont
            priceCellValue.typeface = regularFont
            priceCellUnit.typeface = regularFont
            displayNameCellTitle.typeface = regularFont
            displayNameCellValue.typeface = regularFont
        }
        binding.apply {
            memoCellTitle.typeface = regularFont
            memoCellNoInput.typeface = regularFont
            memoCellValue.typeface = regularFont
            placeCellTitle.typeface = regularFont
            placeCellValue.typeface = regularFont
            repeatCellTitle.typeface = regularFont
            repeatCellAnnotation.typeface = regularFont
            frequencyCellTitle.typeface = regularFont
            frequencyCellValue.typeface = regularFont
            endDateCellTitle.typeface = regularFont
            endDateCellValue.typeface = regularFont
            saveButton.typeface = boldFont
        }
    }

    /**
     * Replaces all place fields at once, so a result without a spot number makes save send the
     * name and coordinates instead.
     */
    override fun resultPointSelectionScreen(placeSpotNumber: Number?,
                                            placeSpotName: String,
                                            placeLatitude: Double,
                                            placeLongitude: Double,
                                            placeClass: PlaceClass?) {
        super.resultPointSelectionScreen(placeSpotNumber, placeSpotName, placeLatitude, placeLongitude, placeClass)
        spotName = placeSpotName
        spotNumber = placeSpotNumber
        latitude = placeLatitude
        longitude = placeLongitude
        this.placeClass = placeClass
        binding.placeCellValue.text = placeSpotName
    }

    /**
     * Sets the form defaults, input filters and listener registrations that every mode starts
     * from.
     */
    private fun initScreen() {
        // 発生日
        paymentDate = Calendar.getInstance()
        // Formatting right away makes the visible date match the default that save will send.
        binding.common.dateCellValue.text = dateFormat.format(paymentDate!!.time)

        // 繰り返し
        binding.repeatCellSwitch.isChecked = false
        binding.frequencyCell.visibility = View.GONE
        binding.endDateCell.visibility = View.GONE

        // 金額
        binding.common.priceCellValue.filters = arrayOf(DecimalDigitsInputFilter(7, 0))

        // 表示名
        binding.common.displayNameCellValue.filters = arrayOf(InputSizeFilter(40))

        // リスナー登録
        binding.common.dateCell.setOnClickListener(dateCellClickListener)
        binding.memoCell.setOnClickListener(memoCellClickListener)
        binding.placeCell.setOnClickListener(placeCellClickListener)
        binding.repeatCell.setOnClickListener(repeatCellClickListener)
        binding.repeatCellSwitch.setOnCheckedChangeListener(repeatCellCheckListener)
        binding.frequencyCell.setOnClickListener(frequentCellClickListener)
        binding.endDateCell.setOnClickListener(endDateCellClickListener)
        binding.saveButton.setOnClickListener(saveBtnClickListener)
    }

    private fun parseInfo(args: Bundle) {
        // Non-New modes require this argument; a missing sequence throws here.
        occurrenceSequence = args.getString(OCCURRENCE_SEQUENCE)!!
        // 発生日
        val paymentDate = args.getString(PAYMENT_DATE)
        // Reuses the Calendar created by initScreen and keeps the original string for the schedule
        // return.
        paymentDate?.let {
            if (this.paymentDate == null) {
                this.paymentDate = Calendar.getInstance()
            }
            this.paymentDate!!.time = Utility.parseDateStringNoSlashYYYYMMDD(it)
            binding.common.dateCellValue.text = dateFormat.format(this.paymentDate!!.time)
            backScheduleDay = it
        }

        // 金額
        val price = args.getInt(PRICE, -1)
        if (price != -1) {
            binding.common.priceCellValue.setText(getString(R.string.record_controller_price_format, price))
        }

        // 表示名
        val displayName = args.getString(DISPLAY_NAME)
        // The display name is restored as editable text, so save sends it unchanged unless the
        // user clears it.
        displayName?.let { binding.common.displayNameCellValue.setText(it) }

        // メモ
        val memo = args.getString(MEMO)
        // A null or empty memo shows the no-input placeholder instead of the value view.
        if (!TextUtils.isEmpty(memo)) {
            binding.memoCellValue.text = memo
            binding.memoCellNoInput.visibility = View.GONE
            binding.memoCellValue.visibility = View.VISIBLE
        } else {
            binding.memoCellNoInput.visibility = View.VISIBLE
            binding.memoCellValue.visibility = View.GONE

        }

        // 場所
        val pointName = args.getString(POINT_NAME)
        pointName?.let {
            binding.placeCellValue.text = it
            spotName = it
        }

        // Restores the coordinates but not a spot number, so saving an unchanged place sends name
        // and coordinates.
        val point = args.getParcelable<LatLng>(POINT) as? LatLng
        point?.let {
            latitude = it.latitude
            longitude = it.longitude
        }

        // 繰り返し回数
        val recursiveCount = args.getSerializable(RECURSIVE_COUNT)
        // Anything that is not a RecursiveCount is ignored, and the count stays null.
        recursiveCount?.let {
            if (it is RecursiveCount) {
                this.recursiveCount = it
                binding.repeatCell.visibility = if (it == RecursiveCount.Once) View.GONE else View.VISIBLE
            }
        }

        // 繰り返し間隔
        val repeatInterval = args.getSerializable(REPEAT_INTERVAL)
        val endDateString = args.getString(END_DATE)
        // Repeating is restored only when both the interval and the end date are present;
        // otherwise the switch stays off.
        if (repeatInterval is RecursiveFrequency && endDateString != null) {
            this.endDate = Calendar.getInstance(Locale.JAPAN)
            this.endDate!!.time = Utility.parseDateStringNoSlashYYYYMMDD(endDateString)
            // The switch listener is already registered, so this also reveals the frequency and
            // end-date cells unless the count is Once.
            binding.repeatCellSwitch.isChecked = true
            this.recursiveFrequency = repeatInterval
            binding.frequencyCellValue.text = recursiveFrequency?.getText(TaldevoApplication.getInstance().applicationContext)
            binding.endDateCellValue.text = monthFormat.format(endDate!!.time)
        }
    }

    /**
     * Mirrors parseInfo's memo display: text shows the value view, and empty text shows the
     * placeholder.
     */
    override fun resultMemoScreen(inputText: String) {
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
     * Returns the error messages in form order; an empty list means the input may be saved.
     */
    private fun checkInputValue(): MutableList<String> {
        val errors = mutableListOf<String>()
        // 発生日
        if (paymentDate == null) {
            errors.add(getString(R.string.record_controller_error_date_select))
        }
        // 金額
        if (TextUtils.isEmpty(binding.common.priceCellValue.text)) {
            errors.add(getString(R.string.record_controller_error_price_input))
        }
        // 繰り返し条件
        if (binding.repeatCellSwitch.isChecked) {
            // 繰り返し間隔
            if (recursiveFrequency == null) {
                errors.add(getString(R.string.record_controller_error_set_interval))
            }
            // 繰り返し終了日
            if (endDate == null) {
                errors.add(getString(R.string.record_controller_error_set_end_date))
                // Returns early because the range check below needs an end date.
                return errors
            }

            paymentDate?.let {
                // The end date may be at most ten years after the payment date, as judged month by
                // month through DateUtil.isMonth1AfterMonth2.
                val finalDate = (it.clone() as Calendar).also { it.add(Calendar.YEAR, 10) }
                if (DateUtil.isMonth1AfterMonth2(endDate!!, finalDate, false)) {
                    errors.add(getString(R.string.record_controller_error_out_of_range_end_date))
                }
            }
        }

        return errors
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding lets the view hierarchy be freed while the fragment instance lives
        // on.
        _binding = null
    }

    /**
     * Collects the initial values; build writes only the non-null ones, so parseInfo finds unset
     * values as missing keys.
     */
    class Builder(private var mode: MyPageRecordControllerScreen.Mode,
                  private var occurrenceKbnName: String?) {
        private var occurrenceName = ""
        private var occurrenceSequence: String? = null
        private var paymentDate: String? = null
        private var price: Int? = null
        private var displayName: String? = null
        private var memo: String? = null
        private var pointName: String? = null
        private var point: LatLng? = null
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

        fun setDisplayName(displayName: String): Builder {
            this.displayName = displayName
            return this
        }

        fun setMemo(memo: String): Builder {
            this.memo = memo
            return this
        }

        fun setPointName(pointName: String): Builder {
            this.pointName = pointName
            return this
        }

        /**
         * Both coordinates are wrapped in one parcelable LatLng, which parseInfo unpacks into
         * latitude and longitude.
         */
        fun setPoint(latitude: Double, longitude: Double): Builder {
            this.point = LatLng(latitude, longitude)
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
         * Mode and occurrenceKbnName are always written, while every optional value is written
         * only when it was set.
         */
        fun build(): OtherDetailControllerEditFragment {
            val fragment = OtherDetailControllerEditFragment()
            val args = Bundle()
            args.putSerializable(MODE, mode)
            args.putString(OCCURRENCE_KBN_NAME, occurrenceKbnName)
            occurrenceSequence?.let { args.putString(OCCURRENCE_SEQUENCE, it) }
            paymentDate?.let { args.putString(PAYMENT_DATE, it) }
            price?.let { args.putInt(PRICE, it) }
            displayName?.let { args.putString(DISPLAY_NAME, it) }
            memo?.let { args.putString(MEMO, it) }
            pointName?.let { args.putString(POINT_NAME, it) }
            point?.let { args.putParcelable(POINT, it) }
            recursiveCount?.let { args.putSerializable(RECURSIVE_COUNT, it) }
            repeatInterval?.let { args.putSerializable(REPEAT_INTERVAL, it) }
            endDate?.let { args.putString(END_DATE, it) }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Argument keys shared by Builder.build and parseInfo, request codes that onEndListener uses
     * to tell save from delete, and the memo length limit.
     */
    companion object {
        private const val MODE = "mode"
        private const val OCCURRENCE_KBN_NAME = "occurrenceKbnName"
        private const val OCCURRENCE_SEQUENCE = "occurrenceSequence"
        private const val PAYMENT_DATE = "paymentDate"
        private const val PRICE = "price"
        private const val DISPLAY_NAME = "displayName"
        private const val MEMO = "memo"
        private const val POINT_NAME = "pointName"
        private const val POINT = "point"
        private const val RECURSIVE_COUNT = "recursiveCount"
        private const val REPEAT_INTERVAL = "repeatInterval"
        private const val END_DATE = "endDate"
        private const val SAVE_REQUEST_CODE = 2000
        private const val DELETE_REQUEST_CODE = 2001
        private const val MEMO_SIZE = 200
    }
}
