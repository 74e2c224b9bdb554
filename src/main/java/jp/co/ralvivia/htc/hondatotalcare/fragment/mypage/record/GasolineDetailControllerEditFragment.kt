/*
 * Edits a single gasoline (refueling) expense record, either creating it or changing an existing
 * one. FragmentBuilder packs the record's values into the arguments Bundle, and initScreen unpacks
 * them into the form and attaches the listeners. Text watchers keep fuelAmount and the unit-price
 * cell current as the user types. The save button runs checkInput and then
 * presenter.updateRecordDetail, and apiEndListener chains a user-info request before navigating
 * back. Every view access goes through binding, which is only non-null between onCreateView and
 * onDestroyView.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentRecordGasolineEditBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.util.CarInfoUtil
import jp.co.ralvivia.htc.hondatotalcare.util.DecimalDigitsInputFilter
import jp.co.ralvivia.htc.hondatotalcare.util.ForgotRefuelingFlag
import jp.co.ralvivia.htc.hondatotalcare.util.FullRefuelingFlag
import jp.co.ralvivia.htc.hondatotalcare.util.GasType
import jp.co.ralvivia.htc.hondatotalcare.util.InputSizeFilter
import jp.co.ralvivia.htc.hondatotalcare.util.PlaceClass
import jp.co.ralvivia.htc.hondatotalcare.widget.DateSelectorDialog
import jp.co.ralvivia.htc.hondatotalcare.widget.FuelPicker
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.Utility

import kotlin.collections.joinToString
import kotlin.text.contains
import kotlin.text.replace
import kotlin.text.toIntOrNull

class GasolineDetailControllerEditFragment : RecordControllerBaseFragment() {

    companion object {
        /**
         * Character limit handed to the memo input screen by memoCellClickListener.
         */
        private const val MEMO_SIZE = 200

        // 引数キー : MyPageRecordControllerScreen.Mode
        private const val MODE = "mode"

        // 引数キー : occurrenceKbnName
        private const val OCCURRENCE_KBN_NAME = "occurrenceKbnName"

        // 引数キー : occurrenceSequence
        private const val OCCURRENCE_SEQUENCE = "occurrenceSequence"

        // 引数キー : paymentDate
        private const val PAYMENT_DATE = "paymentDate"

        // 引数キー : amount
        private const val AMOUNT = "amount"

        // 引数キー : displayName
        private const val DISPLAY_NAME = "displayName"

        // 引数キー : memo
        private const val MEMO = "memo"

        // 引数キー : odometer
        private const val ODOMETER = "odometer"
        // 引数キー : gasType
        private const val GAS_TYPE = "gasType"
        // 引数キー : refuelingAmount
        private const val REFUELING_AMOUNT = "refuelingAmount"
        // 引数キー : fullRefuelingFlag
        private const val FULL_REFUELING_FLAG = "fullRefuelingFlag"
        // 引数キー : forgotRefuelingFlag
        private const val FORGOT_REFUELING_FLAG = "forgotRefuelingFlag"

        // 引数キー : 地点番号
        private const val SPOT_NUMBER = "spotNumber"
        // 引数キー : 地点名
        private const val SPOT_NAME = "spotName"
        // 引数キー : 緯度
        private const val LATITUDE = "latitude"
        // 引数キー : 経度
        private const val LONGITUDE = "longitude"

        // 削除 : onSuccess の requestCode
        private const val DELETE_REQUEST_CODE = 1000

        // 保存 : onSuccess の requestCode
        private const val SAVE_REQUEST_CODE = 1001

        // ユーザー情報取得 : onSuccess の requestCode
        private const val USER_INFO_REQUEST_CODE = 1002
    }

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter throws a
     * NullPointerException if it is read outside that window.
     */
    private var _binding: FragmentRecordGasolineEditBinding? = null

    private val binding: FragmentRecordGasolineEditBinding
        get() = _binding!!

    // 画面遷移の種類
    private var mode: MyPageRecordControllerScreen.Mode = MyPageRecordControllerScreen.Mode.New

    // 費用種別名
    private var occurrenceKbnName: String = ""

    // 連番
    private var occurrenceSequence: String? = null

    // 支払日
    private var paymentDate: Calendar? = null

    // 表示名
    private var displayName: String? = null

    // 油種
    private var gasType: GasType? = null

    // 地点番号
    private var spotNumber: Number? = null

    // 地点名
    private var spotName: String? = null

    // 緯度
    private var latitude: Double? = null

    // 経度
    private var longitude: Double? = null

    // 場所種別
    private var placeClass: PlaceClass? = null

    // 燃料量
    private var fuelAmount: Double = -1.0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment returns the root view for the framework to
        // attach.
        _binding = FragmentRecordGasolineEditBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after inflation because initScreen reads binding throughout.
        initScreen()
    }

    /**
     * All labels and values use regularFont; only the save button uses boldFont.
     */
    override fun initScreenFont() {
        binding.common.dateCellTitle.typeface = regularFont
        binding.common.dateCellValue.typeface = regularFont

        binding.common.priceCellTitle.typeface = regularFont
        binding.common.priceCellValue.typeface = regularFont
        binding.common.priceCellUnit.typeface = regularFont

        binding.common.displayNameCellTitle.typeface = regularFont
        binding.common.displayNameCellValue.typeface = regularFont

        binding.memoCellTitle.typeface = regularFont
        binding.memoCellValue.typeface = regularFont

        binding.odometerCellTitle.typeface = regularFont
        binding.odometerCellValue.typeface = regularFont
        binding.odometerCellUnit.typeface = regularFont

        binding.refuelAmountCellTitle.typeface = regularFont
        binding.refuelAmountCellValue.typeface = regularFont
        binding.refuelAmountCellUnit.typeface = regularFont

        binding.unitPriceCellTitle.typeface = regularFont
        binding.unitPriceCellValue.typeface = regularFont

        binding.fullRefuelingCellTitle.typeface = regularFont
        binding.forgotRefuelingCellTitle.typeface = regularFont

        binding.placeCellTitle.typeface = regularFont
        binding.placeCellValue.typeface = regularFont

        binding.saveButton.typeface = boldFont
    }

    /**
     * Receives the spot chosen on the point selection screen, keeps it for the save request, and
     * shows the record_controller_place_cell_default text when the spot name is empty.
     */
    override fun resultPointSelectionScreen(
        spotNumber: Number?,
        spotName: String,
        latitude: Double,
        longitude: Double,
        placeClass: PlaceClass?
    ) {
        super.resultPointSelectionScreen(spotNumber, spotName, latitude, longitude, placeClass)
        this.spotNumber = spotNumber
        this.spotName = spotName
        this.latitude = latitude
        this.longitude = longitude
        this.placeClass = placeClass
        binding.placeCellValue.text = if (!TextUtils.isEmpty(this.spotName)) this.spotName else getString(
            R.string.record_controller_place_cell_default
        )
    }

    /**
     * Reads each argument, falls back to a default when it is absent, then pushes title and mode
     * to the controller and wires the listeners. Listeners for the price field are attached only
     * after its initial setText, so loading the arguments does not fire them.
     */
    private fun initScreen() {
        arguments?.let { arguments ->
            (arguments.getSerializable(MODE) as? MyPageRecordControllerScreen.Mode)?.also { mode ->
                this.mode = mode
            }

            arguments.getString(OCCURRENCE_KBN_NAME)?.also { occurrenceKbnName ->
                this.occurrenceKbnName = occurrenceKbnName
            }

            arguments.getString(OCCURRENCE_SEQUENCE)?.also { occurrenceSequence ->
                this.occurrenceSequence = occurrenceSequence
            }

            // The string comes from FragmentBuilder.build in yyyyMMdd form; when the key is
            // absent, the Elvis branch sets paymentDate to the current moment instead.
            arguments.getString(PAYMENT_DATE)?.also { paymentDate ->
                this.paymentDate = Calendar.getInstance().also { calendar ->
                    calendar.time = Utility.parseDateStringNoSlashYYYYMMDD(paymentDate)
                }
            } ?: Calendar.getInstance()
                .also { this.paymentDate = it }

            // Integer-only price input; on save, commas are stripped before parsing.
            binding.common.priceCellValue.filters = arrayOf(DecimalDigitsInputFilter(7, 0))
            // -1 marks "no amount", so an amount of 0 is still shown.
            val amount = arguments.getInt(AMOUNT, -1)
            if (amount >= 0) {
                binding.common.priceCellValue.setText(
                    getString(
                        R.string.record_controller_price_format, amount
                    )
                )
            }

            this.displayName = arguments.getString(DISPLAY_NAME)
            // For an existing record with no name, the gasoline label appears as a hint rather
            // than as text; the whole cell is hidden on the next line anyway.
            if (!this.displayName.isNullOrEmpty() || this.mode == MyPageRecordControllerScreen.Mode.New) {
                binding.common.displayNameCellValue.setText(this.displayName)
            } else {
                binding.common.displayNameCellValue.setHint(
                    OccurrenceExpense.OccurrenceKbn.GASOLINE.stringResId
                )
            }
            binding.common.displayNameCell.visibility = View.GONE

            binding.odometerCellValue.filters = arrayOf(DecimalDigitsInputFilter(7, 1))
            // Keeps the last accepted text so that an over-long integer part can be rolled back.
            binding.odometerCellValue.addTextChangedListener(object : TextWatcher {
                private var acceptedText: CharSequence? = null

                override fun beforeTextChanged(
                    p0: CharSequence?,
                    p1: Int,
                    p2: Int,
                    p3: Int
                ) {
                }

                // Example: "1,234,567" becomes "1234567" (7 digits) and is accepted; typing one
                // more digit gives 8, so the previous text is restored with the cursor at the end.
                // Text containing a dot skips this length check and is left to the input filter.
                // The setText call re-enters this watcher with the old text, which is then
                // accepted.
                override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    var text = s?.toString()
                    val value = text?.replace(",", "")
                    // 整数部が桁数を超えた場合は直前の入力内容に戻す
                    if (value != null && !value.contains(".") && value.length > 7) {
                        val previous = acceptedText?.toString()
                        binding.odometerCellValue.setText(previous)
                        if (previous != null) {
                            binding.odometerCellValue.setSelection(previous.length)
                        }
                        text = previous
                    }
                    acceptedText = text
                }

                override fun afterTextChanged(p0: Editable?) {
                }
            })
            // -1.0 means absent; in that case the last odometer in the cached car info is used,
            // when there is one.
            val odometer = arguments.getDouble(ODOMETER, -1.0)
            if (odometer >= 0) {
                binding.odometerCellValue.setText(
                    getString(
                        R.string.record_controller_odometer_input_format, odometer
                    )
                )
            } else {
                LocalData.getInstance()?.myCarInfoData?.lastOdometer?.also {
                    binding.odometerCellValue.setText(
                        getString(
                            R.string.record_controller_odometer_input_format, it.toDouble()
                        )
                    )
                }
            }
            binding.refuelAmountCellValue.filters = arrayOf(DecimalDigitsInputFilter(3, 2))
            // The watcher must be attached before the initial setText below, so that
            // afterTextChanged loads fuelAmount from the argument. Otherwise an edited record
            // would fail validation and show a 0 unit price.
            binding.refuelAmountCellValue.addTextChangedListener(refuelWatcher)
            val refuelAmount = arguments.getDouble(REFUELING_AMOUNT, -1.0)
            if (refuelAmount >= 0) {
                binding.refuelAmountCellValue.setText(
                    getString(
                        R.string.record_controller_fuel_input_format, refuelAmount
                    )
                )
            }
            (arguments.getSerializable(GAS_TYPE) as? GasType)?.also { type ->
                gasType = type
                // Any type other than Regular or HighQuality checks the light-oil button.
                when (type) {
                    GasType.Regular -> {
                        binding.gasTypeCellValue.regular.isChecked = true
                    }
                    GasType.HighQuality -> {
                        binding.gasTypeCellValue.highQuality.isChecked = true
                    }
                    else -> {
                        binding.gasTypeCellValue.lightOil.isChecked = true
                    }
                }
            } ?: run {
                // With no gasType argument, the saved type defaults to Regular, but no radio
                // button is checked here.
                gasType = GasType.Regular
            }
            // Records built with FragmentBuilder always carry this key, which is true unless
            // setFullRefuelingFlag(false) was called; the false default applies only to other
            // Bundles.
            val fullRefuelingFlag = arguments.getBoolean(FULL_REFUELING_FLAG, false)
            binding.fullRefuelingCellSwitch.isChecked = fullRefuelingFlag
            // For eco-assist cars the forgot-refueling row is hidden and its switch is not set
            // from the arguments.
            if (CarInfoUtil.isEcoAssistCar(LocalData.getInstance().myCarInfoData)){
                binding.forgotRefuelingCell.visibility = View.GONE
            }else{
                val forgotRefuelingFlag = arguments.getBoolean(FORGOT_REFUELING_FLAG, false)
                binding.forgotRefuelingCellSwitch.isChecked = forgotRefuelingFlag
            }
            // -1 marks an absent spot number; FragmentBuilder writes one only when a complete
            // location was set.
            val spotNumber = arguments.getInt(SPOT_NUMBER, -1)
            if (spotNumber >= 0) {
                this.spotNumber = spotNumber
            }
            // Latitude and longitude are read only when a spot name exists, because the builder
            // writes all three together.
            arguments.getString(SPOT_NAME).let {
                if (!it.isNullOrEmpty()) {
                    this.spotName = it
                    this.latitude = arguments.getDouble(LATITUDE)
                    this.longitude = arguments.getDouble(LONGITUDE)
                }
            }
            arguments.getString(MEMO).also {
                if (!it.isNullOrEmpty()) {
                    binding.memoCellValue.text = it
                    binding.memoCellNoInput.visibility = View.GONE
                    binding.memoCellValue.visibility = View.VISIBLE
                } else {
                    binding.memoCellNoInput.visibility = View.VISIBLE
                    binding.memoCellValue.visibility = View.GONE
                }
            }
        }

        controllerScreen?.setScreenTitle(this.occurrenceKbnName)
        controllerScreen?.setMode(this.mode)

        // New records hide the unit price. Otherwise it is computed once here, after refuelWatcher
        // has already loaded fuelAmount, and afterwards priceInputChangeListener keeps it current.
        binding.unitPriceCell.visibility = if (mode == MyPageRecordControllerScreen.Mode.New) {
            View.GONE
        } else {
            updateUnitPriceCell()
            View.VISIBLE
        }
        binding.common.dateCellValue.text = dateFormat.format(paymentDate?.time)
        // When spotName is null, the place label keeps whatever text the layout gives it.
        if (this.spotName != null) {
            binding.placeCellValue.text = this.spotName
        }

        // 表示名用フィルタ
        val filter =
            InputSizeFilter(40)
        // Assigning a new array replaces any filters already on the display name field.
        binding.common.displayNameCellValue.filters = arrayOf(filter)


        // 削除のリスナを設定
        controllerScreen?.setOnToolbarClickListener(deleteClickListener)
        // 支払日セルのリスナ設定
        binding.common.dateCell.setOnClickListener(dateCellClickListener)
        // 金額セルの入力イベントを設定
        binding.common.priceCellValue.addTextChangedListener(priceInputChangeListener)
        // 満タン法セルのリスナ設定
        binding.fullRefuelingCell.setOnClickListener(fullRefuelingCellClickListener)
        // 給油忘れセルのリスナ設定
        binding.forgotRefuelingCell.setOnClickListener(forgetRefuelingCellClickListener)
        // 場所セルのリスナ設定
        binding.placeCell.setOnClickListener(placeCellClickListener)
        // メモセルのリスナ設定
        binding.memoCell.setOnClickListener(memoCellClickListener)
        // 保存のリスナ設定
        binding.saveButton.setOnClickListener(saveButtonClickListener)

        // 油種セレクタのリスナ
        binding.gasTypeCellValue.regular.setOnClickListener {
            // Each radio button only updates the gasType field; the button's own checked state
            // comes from the widget.
            setGasType(GasType.Regular)
        }
        binding.gasTypeCellValue.highQuality.setOnClickListener {
            setGasType(GasType.HighQuality)
        }
        binding.gasTypeCellValue.lightOil.setOnClickListener {
            setGasType(GasType.LightOil)
        }
    }

    /**
     * 燃料単価セルの入力内容を更新
     */
    private fun updateUnitPriceCell() {
        // Example: a price of 5,000 with 40.0 litres gives 5000 / 40.0 = 125.0 in the unit-price
        // format. When the fuel amount is zero or unset, 0.0 is shown instead of dividing.
        if (fuelAmount > 0.0) {
            val price = binding.common.priceCellValue.value.toInt()
            (price / fuelAmount).also {
                binding.unitPriceCellValue.text =
                    getString(R.string.record_controller_fuel_unit_price_format, it)
            }
        } else {
            getString(R.string.record_controller_fuel_unit_price_format, 0.0).also {
                binding.unitPriceCellValue.text = it
            }
        }
    }

    // 支払日セルのリスナ
    private val dateCellClickListener = View.OnClickListener {
        controllerScreen?.let { listener ->
            run {
                // clear() zeroes the time fields before set(), so the earliest selectable day
                // begins at midnight; month 0 is January in Calendar. The latest selectable day is
                // the current moment.
                val cal = Calendar.getInstance()
                cal.clear()
                cal.set(1963, 0, 1)
                listener.showDatePicker(cal, Calendar.getInstance(), paymentDate, object :
                    DateSelectorDialog.OnDateSelectorListener {
                    // Only a confirmed day updates paymentDate; cancelling keeps the previous
                    // value.
                    override fun onSelectDay(day: Calendar) {
                        binding.common.dateCellValue.text = dateFormat.format(day.time)
                        paymentDate = day
                    }

                    override fun onCancel() {
                    }
                })
            }
        }
    }

    private val priceInputChangeListener = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        // Recomputed after every price edit so that the unit price follows the amount.
        override fun afterTextChanged(p0: Editable?) {
            updateUnitPriceCell()
        }
    }

    // 満タン法セルのリスナ
    private val fullRefuelingCellClickListener = View.OnClickListener {
        // Tapping anywhere on the row flips the switch, not just the switch itself.
        binding.fullRefuelingCellSwitch.isChecked = !binding.fullRefuelingCellSwitch.isChecked
    }

    // 給油忘れセルのリスナ
    private val forgetRefuelingCellClickListener = View.OnClickListener {
        binding.forgotRefuelingCellSwitch.isChecked =
            !binding.forgotRefuelingCellSwitch.isChecked
    }

    // 場所セルのリスナ
    private val placeCellClickListener = View.OnClickListener {
        // The current placeClass is passed along so the selection screen can start from it.
        transitionPointSelectionScreen(OccurrenceExpense.OccurrenceKbn.GASOLINE, this.placeClass)
    }

    // ツールバーの削除のリスナ
    private val deleteClickListener: MyPageRecordControllerScreen.OnToolbarClickListener =
        object : MyPageRecordControllerScreen.OnToolbarClickListener {
            override fun onToolbarClick() {
                // Requires occurrenceSequence to have been supplied through the arguments; when it
                // is null, the !! throws.
                deleteRecord(occurrenceSequence!!, null, apiEndListener, DELETE_REQUEST_CODE)
            }
        }

    // メモセルのリスナ
    private val memoCellClickListener = View.OnClickListener {
        transitionMemoScreen(MEMO_SIZE, binding.memoCellValue.text.toString())
    }

    // 保存ボタンのリスナ
    private val saveButtonClickListener = View.OnClickListener {
        // All validation messages are joined with newlines and shown in one popup, and nothing is
        // sent in that case.
        val errorList = checkInput()
        if (errorList.isNotEmpty()) {
            val errorMessage =
                errorList.joinToString(separator = "\n")
            controllerScreen?.showPopup(null, errorMessage, getString(R.string.record_controller_dialog_ok))
        } else {
            val fullRefuelingFlag = if (binding.fullRefuelingCellSwitch.isChecked()) {
                FullRefuelingFlag.Full
            } else {
                FullRefuelingFlag.NotFull
            }
            // When the switch is off, the forgot flag is sent as null rather than as a separate
            // "not forgotten" value.
            val forgotRefuelingFlag = if (binding.forgotRefuelingCellSwitch.isChecked()) {
                ForgotRefuelingFlag.ForgotRefueling
            } else {
                null
            }

            // The indicator stays up until onFailure hides it or the screen navigates away.
            controllerScreen?.showIndicator(getString(R.string.msg_il_update_coma))

            // An empty display name falls back to the expense_type_gasoline string.
            val displayName =
                binding.common.displayNameCellValue.text.toString().ifEmpty { getString(R.string.expense_type_gasoline) }
            // checkInput has already rejected a null paymentDate, so the !! does not throw here. A
            // price that cannot be parsed after removing commas is sent as null. The null slots
            // leave the parameters this record kind does not fill unset.
            presenter.updateRecordDetail(
                apiEndListener, SAVE_REQUEST_CODE, OccurrenceExpense.OccurrenceKbn.GASOLINE,
                displayName,
                paymentDate!!,
                binding.common.priceCellValue.text?.toString()?.replace(",", "")?.toIntOrNull(),
                occurrenceSequence,
                null, null, null, null,
                spotNumber?.toInt(), spotName,
                latitude, longitude,
                null,
                binding.odometerCellValue.value,
                placeClass,
                null,
                fullRefuelingFlag,
                binding.refuelAmountCellValue.value,
                forgotRefuelingFlag,
                gasType,
                binding.memoCellValue.text.toString()
            )
        }
    }

    /**
     * メモ画面の結果受け取り
     */
    override fun resultMemoScreen(inputText: String) {
        // An empty result hides the value view and shows the no-input placeholder.
        super.resultMemoScreen(inputText)
        binding.memoCellValue.text = inputText
        if (!TextUtils.isEmpty(inputText)) {
            binding.memoCellValue.visibility = View.VISIBLE
            binding.memoCellNoInput.visibility =
                View.GONE
        } else {
            binding.memoCellValue.visibility = View.GONE
            binding.memoCellNoInput.visibility =
                View.VISIBLE
        }
    }

    /**
     * 入力チェック
     *
     * @return エラーリスト
     */
    private fun checkInput(): List<String> {
        // Example: an odometer of "0" parses to 0.0 and fails, and an untouched refuel field
        // leaves fuelAmount at -1.0 and fails. Both messages are then added, in that order.
        val errorList = ArrayList<String>()
        if (paymentDate == null) {
            errorList.add(getString(R.string.record_controller_error_date_select))
        }
        if (binding.odometerCellValue.text.toString()
                .isNullOrEmpty() || binding.odometerCellValue.value <= 0.0
        ) {
            errorList.add(getString(R.string.record_controller_error_odometer_input))
        }
        if (fuelAmount <= 0.0) {
            errorList.add(getString(R.string.record_controller_error_refueling_amount_input))
        }
        return errorList
    }

    /**
     * API の実行結果を受け取るリスナ
     */
    private val apiEndListener: RecordControllerBaseFragment.RecordControllerPresenter.OnEndListener =
        object : RecordControllerBaseFragment.RecordControllerPresenter.OnEndListener {
            // isDestroyed guards against late responses that arrive after the view is gone.
            override fun onSuccess(requestCode: Int, `object`: Any?) {
                if (isDestroyed) {
                    return
                }
                when (requestCode) {
                    // The monthly and yearly expense caches are dropped so that list screens
                    // reload them. Screens opened from From.Other go back one screen, and the rest
                    // return to the gasoline record list.
                    DELETE_REQUEST_CODE -> {  // 削除
                        // 費用帳情報のキャッシュを破棄
                        LocalData.getInstance().monthlyExpenseList = null
                        LocalData.getInstance().yearlyExpenseList = null
                        val controller = controllerScreen ?: return
                        // 元の画面に戻る
                        if (from == MyPageRecordControllerScreen.From.Other) {
                            controller.backScreen()
                        } else {
                            controller.backRecordList(
                                OccurrenceExpense.OccurrenceKbn.GASOLINE,
                                null
                            )
                        }
                    }
                    SAVE_REQUEST_CODE -> {
                        // 費用帳情報のキャッシュを破棄
                        LocalData.getInstance().monthlyExpenseList = null
                        LocalData.getInstance().yearlyExpenseList = null
                        // Saving does not navigate by itself; it chains a user-info request
                        // through this same listener, and the USER_INFO branch navigates.
                        presenter.getUserInfo(this, USER_INFO_REQUEST_CODE)
                    }
                    USER_INFO_REQUEST_CODE -> {
                        val controller = controllerScreen
                        // This local Boolean shadows the from property within the branch.
                        val from = from == MyPageRecordControllerScreen.From.Other
                        // New records from other entry points return to the monthly expenditure
                        // screen, and edited ones return to the gasoline record list.
                        if (mode == MyPageRecordControllerScreen.Mode.New) {
                            if (from) {
                                controller?.backScreen()
                            } else {
                                controller?.backMonthlyExpenditure()
                            }
                        } else {
                            if (from) {
                                controller?.backScreen()
                            } else {
                                controller?.backRecordList(
                                    OccurrenceExpense.OccurrenceKbn.GASOLINE,
                                    null
                                )
                            }
                        }
                    }
                }
            }

            // Handles a failure from any of the three requests the same way: hide the indicator
            // and show the message.
            override fun onFailure(requestCode: Int, errorMessage: String) {
                controllerScreen?.hideIndicator()
                showErrorPopup(errorMessage)
            }
        }

    private fun setGasType(type: GasType) {
        // Builds a FuelPicker on the application context that is never added to the layout, and
        // stores whatever type it reports back after setGasType.
        val context = TaldevoApplication.getInstance().applicationContext
        val gas = FuelPicker(context)
        gas.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        gas.setGasType(type)
        gasType = gas.getGasType()
    }

    private val refuelWatcher = object : TextWatcher {
        private var acceptedText: CharSequence? = null

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        // Same rollback as the odometer watcher, but with a 3-digit integer limit: "123" is
        // accepted and "1234" reverts to "123".
        override fun onTextChanged(s: CharSequence?, p1: Int, p2: Int, p3: Int) {
            var text = s?.toString()
            val value = text?.replace(",", "")
            // 整数部が桁数を超えた場合は直前の入力内容に戻す
            if (value != null && !value.contains(".") && value.length > 3) {
                val previous = acceptedText?.toString()
                binding.refuelAmountCellValue.setText(previous)
                if (previous != null) {
                    binding.refuelAmountCellValue.setSelection(previous.length)
                }
                text = previous
            }
            acceptedText = text
        }

        override fun afterTextChanged(p0: Editable?) {
            // Runs after every change, including the rollback's setText, so fuelAmount always
            // matches the visible text.
            fuelAmount = binding.refuelAmountCellValue.value
        }
    }

    /**
     * Collects a record's values and turns them into the arguments Bundle that initScreen reads.
     * Values never set are omitted, so initScreen applies its defaults.
     */
    class FragmentBuilder(
        private val mode: MyPageRecordControllerScreen.Mode,
        private val occurrenceKbnName: String?
    ) {
        private var occurrenceSequence: String? = null
        private var paymentDate: Calendar? = null
        private var amount: Int? = null
        private var displayName: String? = null

        // 地点番号
        private var spotNumber: Int? = null

        // 地点名
        private var spotName: String? = null

        // 緯度
        private var latitude: Double? = null

        // 経度
        private var longitude: Double? = null

        fun setOccurrenceSequence(sequence: String): FragmentBuilder {
            this.occurrenceSequence = sequence
            return this
        }

        fun setPaymentDate(date: Calendar): FragmentBuilder {
            this.paymentDate = date
            return this
        }

        fun setAmount(amount: Int): FragmentBuilder {
            this.amount = amount
            return this
        }

        fun setDisplayName(name: String): FragmentBuilder {
            this.displayName = name
            return this
        }
        private var memo: String? = null
        fun setMemo(memo: String): FragmentBuilder {
            this.memo = memo
            return this
        }
        private var odometer: Double? = null
        fun setOdometer(odometer: Double): FragmentBuilder {
            this.odometer = odometer
            return this
        }
        private var gasType: GasType? = null
        private var refuelingAmount: Double? = null
        /**
         * The gas type is stored together with the amount; a null type leaves GAS_TYPE out of the
         * Bundle.
         */
        fun setRefuelingAmount(gasType: GasType?, amount: Double): FragmentBuilder {
            this.gasType = gasType
            this.refuelingAmount = amount
            return this
        }
        /**
         * Defaults to true, so the full-refueling switch starts on unless the caller sets false.
         */
        private var fullRefuelingFlag: Boolean? = true
        fun setFullRefuelingFlag(fullRefuelingFlag:Boolean): FragmentBuilder {
            this.fullRefuelingFlag = fullRefuelingFlag
            return this
        }
        private var forgotRefuelingFlag:Boolean? = null
        fun setForgotRefuelingFlag(forgotRefuelingFlag:Boolean): FragmentBuilder {
            this.forgotRefuelingFlag = forgotRefuelingFlag
            return this
        }
        fun setLocation(
            spotNumber: Int?,
            spotName: String,
            latitude: Double,
            longitude: Double
        ): FragmentBuilder {
            // A null spotNumber keeps any number set by an earlier call.
            if (spotNumber != null) {
                this.spotNumber = spotNumber
            }
            this.spotName = spotName
            this.latitude = latitude
            this.longitude = longitude
            return this
        }

        fun build(): GasolineDetailControllerEditFragment {
            val fragment = GasolineDetailControllerEditFragment()
            val args = Bundle()
            args.putSerializable(MODE, mode)
            args.putString(OCCURRENCE_KBN_NAME, occurrenceKbnName)
            occurrenceSequence?.also { args.putString(OCCURRENCE_SEQUENCE, it) }
            // Formatted as yyyyMMdd with a fixed locale to match the parser initScreen uses.
            paymentDate?.also {
                args.putString(
                    PAYMENT_DATE,
                    SimpleDateFormat("yyyyMMdd", Locale.JAPAN).format(paymentDate!!.time)
                )
            }
            amount?.also { args.putInt(AMOUNT, it) }
            displayName?.also { args.putString(DISPLAY_NAME, it) }
            memo?.also { args.putString(MEMO, it) }
            odometer?.also { args.putDouble(ODOMETER, it) }
            gasType?.also { args.putSerializable(GAS_TYPE, it) }
            refuelingAmount?.also { args.putDouble(REFUELING_AMOUNT, it) }
            fullRefuelingFlag?.also { args.putBoolean(FULL_REFUELING_FLAG, it) }
            forgotRefuelingFlag?.also { args.putBoolean(FORGOT_REFUELING_FLAG, it) }

            // setLocation always sets the name and both coordinates together, so any call to it
            // makes this block write the location.
            if (this.spotName != null && this.latitude != null && this.longitude != null) {
                spotNumber?.also { args.putInt(SPOT_NUMBER, it) }
                args.putString(SPOT_NAME, spotName)
                args.putDouble(LATITUDE, this.latitude!!)
                args.putDouble(LONGITUDE, this.longitude!!)
            }
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Removes the field-held watchers and the toolbar listener before clearing binding, so that no
     * callback can reach a null binding after this point.
     */
    override fun onDestroyView() {
        binding.refuelAmountCellValue.removeTextChangedListener(refuelWatcher)
        binding.common.priceCellValue.removeTextChangedListener(priceInputChangeListener)
        controllerScreen?.clearOnToolbarClickListener()
        _binding = null
        super.onDestroyView()
    }
}
