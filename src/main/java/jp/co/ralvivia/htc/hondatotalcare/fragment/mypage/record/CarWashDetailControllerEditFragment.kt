/*
 * Provides the edit form for a car-washing expense record, with payment date, price, display name
 * and place. onViewCreated runs initScreen first, which sets today's date and the click listeners,
 * and then parseArgs, which overwrites those defaults with any values the Builder put into the
 * arguments. A place picked on the point-selection screen comes back through
 * resultPointSelectionScreen and is stored in the spot fields. Save validates the form, derives a
 * name and calls presenter.updateRecordDetail, while delete calls deleteRecord. Both report to
 * onEndListener, which clears the cached expense lists and navigates back.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.maps.model.LatLng
import java.util.Calendar
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense.OccurrenceKbn
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentRecordCarWashEditBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.util.DecimalDigitsInputFilter
import jp.co.ralvivia.htc.hondatotalcare.util.InputSizeFilter
import jp.co.ralvivia.htc.hondatotalcare.util.PlaceClass
import jp.co.ralvivia.htc.hondatotalcare.widget.DateSelectorDialog
import jp.ne.taldevo.framework.util.Utility

/**
 * 洗車記録の編集画面の機能を提供します.
 */
class CarWashDetailControllerEditFragment : RecordControllerBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views once they
     * are destroyed.
     */
    private var _binding: FragmentRecordCarWashEditBinding? = null

    /**
     * Throws if used outside the window from onCreateView to onDestroyView, for example by a
     * listener that fires after the view is gone.
     */
    private val binding: FragmentRecordCarWashEditBinding get() = _binding!!

    /**
     * Both are assigned only in parseArgs; reading them earlier, or when the fragment has no
     * arguments, throws.
     */
    private lateinit var occurrenceKbnName: String
    private lateinit var mode: MyPageRecordControllerScreen.Mode

    /**
     * Null when the Builder was given no sequence; deleteClickListener force-unwraps it.
     */
    private var occurrenceSequence: String? = null

    // 支払日
    private var paymentDate: Calendar? = null

    // 地点
    private var spotNumber: Number? = null
    /**
     * If spotNumber is non-null, save sends only that number; otherwise it sends spotName,
     * latitude and longitude.
     */
    private var spotName: String? = null
    private var latitude: Double? = null
    private var longitude: Double? = null

    /**
     * Passed unchanged to the point-selection screen and to the save request.
     */
    private var placeClass: PlaceClass? = null

    //-----------------------------------------------------------------------
    // 動作系
    //-----------------------------------------------------------------------

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment framework adds the returned root view itself.
        _binding = FragmentRecordCarWashEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Without arguments nothing is initialised, so the form shows no date and its cells have
        // no click listeners.
        arguments?.also {
            // initScreen must run first so that a payment date in the arguments replaces the
            // default of today.
            initScreen()
            parseArgs(it)

            // With no controller screen, the title, mode and delete handler are not set.
            val screen = controllerScreen ?: return
            screen.setScreenTitle(occurrenceKbnName)
            screen.setMode(mode)
            screen.setOnToolbarClickListener(deleteClickListener)
        }
    }

    //-----------------------------------------------------------------------
    // セットアップ
    //-----------------------------------------------------------------------

    override fun initScreenFont() {
        binding.run {
            common.dateCellTitle.typeface = regularFont
            common.dateCellValue.typeface = regularFont
            common.priceCellTitle.typeface = regularFont
            common.priceCellValue.typeface = regularFont
            common.priceCellUnit.typeface = regularFont
            common.displayNameCellTitle.typeface = regularFont
            common.displayNameCellValue.typeface = regularFont
            placeCellTitle.typeface = regularFont
            placeCellValue.typeface = regularFont
            saveButton.typeface = boldFont
        }
    }

    override fun resultPointSelectionScreen(
            spotNumber: Number?,
            spotName: String,
            latitude: Double,
            longitude: Double,
            placeClass: PlaceClass?) {
        // The base handler runs first, then the chosen place replaces any place restored from the
        // arguments.
        super.resultPointSelectionScreen(spotNumber, spotName, latitude, longitude, placeClass)

        this.spotNumber = spotNumber
        this.spotName = spotName
        this.latitude = latitude
        this.longitude = longitude
        this.placeClass = placeClass

        binding.placeCellValue.text = this.spotName
    }

    private fun initScreen() {
        paymentDate = Calendar.getInstance()
        binding.common.run {
            // The force-unwrap cannot fail because paymentDate was assigned on the line above.
            dateCellValue.text = dateFormat.format(paymentDate!!.time)
            // Display-name input is restricted by InputSizeFilter with the limit 40.
            displayNameCellValue.filters = arrayOf<InputFilter>(InputSizeFilter(40))
            dateCell.setOnClickListener(dateCellClickListener)
        }
        binding.placeCell.setOnClickListener(placeCellClickListener)
        binding.saveButton.setOnClickListener(saveButtonClickListener)
    }

    private fun parseArgs(args: Bundle) {
        // getString returns "" both when the key is missing and when the Builder stored a null
        // name.
        occurrenceKbnName = args.getString(OCCURRENCE_KBN_NAME, "")
        // The cast throws if MODE is absent; Builder.build always writes it.
        mode = args.getSerializable(MODE) as MyPageRecordControllerScreen.Mode
        occurrenceSequence = args.getString(OCCURRENCE_SEQUENCE, null)
        // A non-empty string is parsed with parseDateStringNoSlashYYYYMMDD; an empty or missing
        // one keeps today's date from initScreen.
        args.getString(PAYMENT_DATE)?.also {
            if (!TextUtils.isEmpty(it)) {
                paymentDate = Calendar.getInstance().apply {
                    time = Utility.parseDateStringNoSlashYYYYMMDD(it)
                }
                binding.common.run {
                    dateCellValue.text = dateFormat.format(paymentDate!!.time)
                }
            }
        }
        binding.common.run {
            // The price filter is installed whether or not a price argument exists.
            priceCellValue.filters = arrayOf<InputFilter>(DecimalDigitsInputFilter(7, 0))
        }
        // -1 marks a missing price, so an argument of 1500 is formatted into the field, while a
        // missing key leaves it blank.
        args.getInt(PRICE, -1).takeIf { p -> p != -1 }?.also { p ->
            binding.common.priceCellValue.setText(getString(R.string.record_controller_price_format, p))
        }
        args.getString(DISPLAY_NAME)?.also { n ->
            binding.common.displayNameCellValue.setText(n)
        }
        // The place is restored only when the name is non-empty and a LatLng is present. A point
        // number of 5 becomes spotNumber 5, and a missing number (-1) becomes null, so save then
        // sends the name and coordinates instead.
        args.getString(POINT_NAME).also { n ->
            val p: Int = args.getInt(POINT_NUMBER, -1)
            val l = args.getParcelable<LatLng?>(POINT)
            if (!TextUtils.isEmpty(n) && l != null) {
                binding.placeCellValue.setText(n)
                spotName = n
                spotNumber = if (p >= 0) p else null
                latitude = l.latitude
                longitude = l.longitude
            }
        }
    }

    //-----------------------------------------------------------------------
    // イベントリスナ
    //-----------------------------------------------------------------------

    private val dateCellClickListener = View.OnClickListener {
        controllerScreen?.let {
            // clear() zeroes every field before the date is set, so the lower bound is midnight on
            // 1 January 1963; the upper bound is the current moment.
            val minDate = Calendar.getInstance().apply {
                clear()
                isLenient = true
                set(1963, Calendar.JANUARY, 1)
            }
            val maxDate = Calendar.getInstance()
            // The current paymentDate is passed as the picker's initial selection.
            it.showDatePicker(minDate, maxDate, paymentDate, object : DateSelectorDialog.OnDateSelectorListener {
                override fun onSelectDay(day: Calendar) {
                    // The chosen Calendar replaces paymentDate, and the label is redrawn with the
                    // same dateFormat.
                    paymentDate = day
                    binding.common.dateCellValue.text = dateFormat.format(paymentDate!!.time)
                }

                override fun onCancel() {
                    // 何もしない
                }
            })
        }
    }

    private val placeCellClickListener = View.OnClickListener {
        // The result returns through resultPointSelectionScreen.
        transitionPointSelectionScreen(OccurrenceKbn.CAR_WASHING, placeClass)
    }

    private val saveButtonClickListener = View.OnClickListener {
        // All validation messages are joined by newlines into one popup, and the save stops there.
        val errorList = checkInput()
        if (errorList.isNotEmpty()) {
            controllerScreen?.showPopup(null, errorList.joinToString("\n"), getString(R.string.record_controller_dialog_ok))
            return@OnClickListener
        }

        // 表示名が未入力なら地点名、それもなければ区分名を使う
        val name = binding.common.displayNameCellValue.text.toString().ifEmpty {
            // With an empty display name, a spotName of "Station" is used; if spotName is null or
            // empty, occurrenceKbnName is used instead.
            spotName?.takeIf { s -> s.isNotEmpty() }
                    ?: occurrenceKbnName
        }

        var spotNumberInt: Int? = null
        var spotNameStr: String? = null
        var locationLat: Double? = null
        var locationLon: Double? = null

        // Either the spot number alone or the name and coordinates are sent, never both. If no
        // place was chosen, all four values stay null.
        spotNumber?.also {
            spotNumberInt = it.toInt()
        } ?: run {
            spotNameStr = spotName
            locationLat = latitude
            locationLon = longitude
        }

        // The indicator is hidden in onFailure; on success the screen navigates away.
        controllerScreen?.run {
            showIndicator(getString(R.string.msg_il_update_coma))
        }

        // paymentDate!! holds because checkInput rejects a null date before this point.
        presenter.updateRecordDetail(
                onEndListener,
                SAVE_REQUEST_CODE,
                OccurrenceKbn.CAR_WASHING,
                name,
                paymentDate!!,
                binding.common.priceCellValue.value.toInt(),
                occurrenceSequence,
                null,
                null,
                null,
                null,
                spotNumberInt,
                spotNameStr,
                locationLat,
                locationLon,
                null,
                null,
                placeClass)
    }

    private val deleteClickListener = object : MyPageRecordControllerScreen.OnToolbarClickListener {
        override fun onToolbarClick() {
            // Throws if the fragment was built without setOccurrenceSequence.
            deleteRecord(occurrenceSequence!!, null, onEndListener, DELETE_REQUEST_CODE)
        }
    }

    private val onEndListener = object : RecordControllerBaseFragment.RecordControllerPresenter.OnEndListener {
        override fun onSuccess(requestCode: Int, data: Any?) {
            // Results that arrive after the fragment is destroyed are ignored, because the views
            // and screen may be gone.
            if (isDestroyed) {
                return
            }
            when (requestCode)
            {
                DELETE_REQUEST_CODE -> {
                    // Both cached expense lists are dropped after the record changes.
                    LocalData.getInstance().monthlyExpenseList = null
                    LocalData.getInstance().yearlyExpenseList = null
                    controllerScreen?.backRecordList(OccurrenceKbn.CAR_WASHING, null)
                }
                SAVE_REQUEST_CODE -> {
                    LocalData.getInstance().monthlyExpenseList = null
                    LocalData.getInstance().yearlyExpenseList = null
                    // Edit mode returns to the car-wash record list; any other mode returns to the
                    // monthly expenditure screen.
                    if (mode == MyPageRecordControllerScreen.Mode.Edit) {
                        controllerScreen?.backRecordList(OccurrenceKbn.CAR_WASHING, null)
                    } else {
                        controllerScreen?.backMonthlyExpenditure()
                    }
                }
            }
        }

        // Also runs for a failed delete, even though this fragment showed no indicator for it.
        override fun onFailure(requestCode: Int, errorMessage: String) {
            controllerScreen?.hideIndicator()
            showErrorPopup(errorMessage)
        }
    }

    //-----------------------------------------------------------------------
    // その他
    //-----------------------------------------------------------------------

    /**
     * 入力チェック
     */
    private fun checkInput(): List<String> {
        // An empty result means the input is valid.
        val messageList: MutableList<String> = mutableListOf()

        // 支払日
        if (paymentDate == null) {
            messageList.add(getString(R.string.record_controller_error_date_select))
        }
        // 金額
        if (TextUtils.isEmpty(binding.common.priceCellValue.text.toString())) {
            // Only an empty price is rejected; any text that the filter allowed is accepted.
            messageList.add(getString(R.string.record_controller_error_price_input))
        }

        return messageList
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so that no binding outlives the view.
        _binding = null
    }

    //-----------------------------------------------------------------------
    // 内部クラス
    //-----------------------------------------------------------------------

    /**
     * CarWashDetailControllerEditFragment のインスタンスを生成します.
     */
    class Builder(
            private var mode: MyPageRecordControllerScreen.Mode,
            private var occurrenceKbnName: String?) {

        /**
         * Each optional value is written to the Bundle only when set, so parseArgs sees a missing
         * key and keeps its default.
         */
        private var occurrenceSequence: String? = null
        private var paymentDate: String? = null
        private var price: Int? = null
        private var displayName: String? = null
        private var pointName: String? = null
        private var pointNumber: Int? = null
        private var point: LatLng? = null

        fun setMode(mode: MyPageRecordControllerScreen.Mode): Builder {
            this.mode = mode
            return this
        }

        fun setOccurrenceSequence(sequence: String): Builder {
            this.occurrenceSequence = sequence
            return this
        }

        fun setPaymentDate(date: String): Builder {
            this.paymentDate = date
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

        fun setPointName(name: String): Builder {
            this.pointName = name
            return this
        }

        fun setPointNumber(number: Int): Builder {
            this.pointNumber = number
            return this
        }

        fun setPoint(latitude: Double, longitude: Double): Builder {
            this.point = LatLng(latitude, longitude)
            return this
        }

        fun build(): CarWashDetailControllerEditFragment {
            val fragment = CarWashDetailControllerEditFragment()
            val args = Bundle()
            // A null name is stored as null and read back as "" by parseArgs.
            args.putString(OCCURRENCE_KBN_NAME, occurrenceKbnName)
            args.putSerializable(MODE, mode)
            occurrenceSequence?.also { args.putString(OCCURRENCE_SEQUENCE, it) }
            paymentDate?.also { args.putString(PAYMENT_DATE, it) }
            price?.also { args.putInt(PRICE, it) }
            displayName?.also { args.putString(DISPLAY_NAME, it) }
            pointName?.also { args.putString(POINT_NAME, it) }
            pointNumber?.also { args.putInt(POINT_NUMBER, it) }
            point?.also { args.putParcelable(POINT, it) }
            fragment.arguments = args

            return fragment
        }
    }

    companion object {

        /**
         * These keys are shared by Builder.build and parseArgs and must match.
         */
        private const val OCCURRENCE_KBN_NAME = "occurrenceKbnName"
        private const val MODE = "mode"
        private const val OCCURRENCE_SEQUENCE = "occurrenceSequence"
        private const val PAYMENT_DATE = "paymentDate"
        private const val PRICE = "price"
        private const val DISPLAY_NAME = "displayName"
        private const val POINT_NAME = "pointName"
        private const val POINT_NUMBER = "pointNumber"
        private const val POINT = "point"

        /**
         * These codes let onEndListener tell a finished delete from a finished save.
         */
        private const val DELETE_REQUEST_CODE = 2000
        private const val SAVE_REQUEST_CODE = 2001
    }
}
