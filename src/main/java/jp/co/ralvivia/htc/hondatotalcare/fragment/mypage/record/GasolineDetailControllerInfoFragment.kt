/*
 * Shows a read-only detail screen for one gasoline expense record and opens an edit screen with
 * its values when the toolbar is tapped. On the first view creation it reads the category name and
 * record sequence from the arguments, shows an indicator and asks the presenter for the record
 * detail. The success callback stores the first record in savedState and fills the screen. When
 * savedState already holds a record, the screen is rebuilt from it without a new request.
 * initScreen both writes the views and copies the values into fields, and the toolbar listener
 * later hands those fields to the edit fragment builder, so an edit tap only works after
 * initScreen has run.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import java.util.Calendar
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordExpenses
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentRecordGasolineInfoBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.util.CarInfoUtil
import jp.co.ralvivia.htc.hondatotalcare.util.ForgotRefuelingFlag
import jp.co.ralvivia.htc.hondatotalcare.util.FullRefuelingFlag
import jp.co.ralvivia.htc.hondatotalcare.util.GasType
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.bean.TaldevoMyCarInfo
import jp.ne.taldevo.framework.util.Utility

class GasolineDetailControllerInfoFragment : RecordControllerBaseFragment() {

    private var _binding: FragmentRecordGasolineInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is only non-null
     * between those two calls.
     */
    private val binding get() = _binding!!

    /**
     * Both lateinit values are assigned only inside arguments?.let in onViewCreated.
     * createInstance always sets arguments, and a null category name there is read back here as an
     * empty string.
     */
    private lateinit var occurrenceKbnName: String
    private lateinit var occurrenceSequence: String
    private var paymentDate: Calendar? = null
    /**
     * -1 marks "no amount". The toolbar listener forwards the amount only when it is 0 or more,
     * and an absent amount in the record leaves this value unchanged.
     */
    private var amount = -1
    /**
     * Assigned only in initScreen, so a toolbar tap before the record has loaded would read it
     * uninitialised.
     */
    private lateinit var memo: String
    private var displayName: String? = null
    /**
     * -1.0 marks "no odometer". It is set only when the record has a detail, and it is forwarded
     * only when it is 0 or more.
     */
    private var odometer = -1.0
    private var gasType: GasType? = null
    private var fuelAmount = 0.0
    private var fullRefuelingFlag: FullRefuelingFlag? = null
    private var forgotRefuelingFlag: ForgotRefuelingFlag? = null
    private var spotNumber: Int? = null
    private var spotName: String? = null
    /**
     * Latitude and longitude stay 0.0 unless the detail has a non-empty location that setMap
     * resolves.
     */
    private var latitude: Double = 0.toDouble()
    private var longitude: Double = 0.toDouble()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRecordGasolineInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            occurrenceKbnName = it.getString(OCCURRENCE_KBN_NAME, "")
            occurrenceSequence = it.getString(OCCURRENCE_SEQUENCE, "")

            // The qualifier picks the inherited savedState property over the local name. It is
            // non-null once onSuccess has stored a record on this instance, for example when this
            // view is recreated after the edit fragment is popped off the back stack.
            val savedState = this@GasolineDetailControllerInfoFragment.savedState
            if (savedState == null) {
                controllerScreen?.let {
                    val message = getString(R.string.msg_il_049)
                    it.showIndicator(message)
                }
                // The result comes back to onApiEndListener tagged with GET_REQUEST_CODE. The
                // indicator shown above is hidden there or in initScreen.
                presenter.getRecordDetailList(occurrenceSequence, onApiEndListener, GET_REQUEST_CODE)
            } else {
                // Only onSuccess writes SAVED_STATE, always with a RecordExpenses. If the cast
                // yields anything else, the !! throws.
                val recordExpenses = (savedState.getParcelable<Parcelable>(SAVED_STATE) as? RecordExpenses)!!
                initScreen(recordExpenses)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        ((activity as? MyPageRecordControllerScreen))?.setOnToolbarClickListener(onToolbarClickListener)
    }

    override fun initScreenFont() {
        binding.common.dateCellTitle.typeface = regularFont
        binding.common.dateCellValue.typeface = regularFont
        binding.common.priceCellTitle.typeface = regularFont
        binding.common.priceCellValue.typeface = regularFont
        binding.common.displayNameCellTitle.typeface = regularFont
        binding.common.displayNameCellValue.typeface = regularFont
        binding.memoCellTitle.typeface = regularFont
        binding.memoCellValue.typeface = regularFont
        binding.odometerCellTitle.typeface = regularFont
        binding.odometerCellValue.typeface = regularFont
        binding.refuelAmountCellTitle.typeface = regularFont
        binding.refuelAmountCellValue.typeface = regularFont
        binding.unitPriceCellTitle.typeface = regularFont
        binding.unitPriceCellValue.typeface = regularFont
        binding.fullRefuelingCellTitle.typeface = regularFont
        binding.fullRefuelingCellValue.typeface = regularFont
        binding.forgotRefuelingCellTitle.typeface = regularFont
        binding.forgotRefuelingCellValue.typeface = regularFont
        binding.placeCellTitle.typeface = regularFont
        binding.placeCellValue.typeface = regularFont
    }

    private val onApiEndListener = object : RecordControllerPresenter.OnEndListener {
        override fun onSuccess(requestCode: Int, obj: Any?) {
            // A response that arrives after the fragment is destroyed is dropped, so no views or
            // dialogs are touched.
            if (!isDestroyed) {
                when (requestCode) {
                    GET_REQUEST_CODE -> {
                        // The safe casts turn a non-list result into an empty list and drop
                        // elements that are not RecordExpenses. An empty result falls through to
                        // the error popup below.
                        val recordExpensesList = ((obj as? List<*>)?.mapNotNull { it as? RecordExpenses }).orEmpty()
                        if (recordExpensesList.isNotEmpty()) {
                            // Only the first record is used, and any further elements are ignored.
                            val recordExpenses = recordExpensesList[0]
                            savedState = Bundle().apply {
                                putParcelable(SAVED_STATE, recordExpenses)
                            }
                            initScreen(recordExpenses)
                            // Returning here skips the error popup, and initScreen hides the
                            // indicator itself.
                            return
                        }
                        controllerScreen?.hideIndicator()
                        controllerScreen?.let {
                            val message = getString(R.string.mypage_filed_communication_api_message)
                            val positive = getString(R.string.mypage_popup_close)
                            val listener =
                                DialogInterface.OnClickListener { _, _ ->
                                    when (from) {
                                        // Closing the popup goes back to the monthly expenditure
                                        // screen when this screen was opened from there, and
                                        // otherwise to the previous screen.
                                        MyPageRecordControllerScreen.From.MonthlyExpenditure -> controllerScreen?.backMonthlyExpenditure()
                                        else -> controllerScreen?.backScreen()
                                    }
                                }
                            it.showPopup(null, message, positive, listener)
                        }
                    }
                }
            }
        }

        override fun onFailure(requestCode: Int, errorMessage: String) {
            // Unlike onSuccess, this runs without the isDestroyed check.
            controllerScreen?.hideIndicator()
            showErrorPopup(errorMessage, true)
        }
    }

    private val onToolbarClickListener = object : MyPageRecordControllerScreen.OnToolbarClickListener {
        override fun onToolbarClick() {
            GasolineDetailControllerEditFragment
                .FragmentBuilder(MyPageRecordControllerScreen.Mode.Edit, occurrenceKbnName)
                .setOccurrenceSequence(occurrenceSequence)
                .apply {
                    displayName?.let { setDisplayName(it) }
                    setMemo(memo)
                    paymentDate?.let { setPaymentDate(it) }
                    // Excludes the -1 sentinel, so a record without an amount opens the editor
                    // with no amount set.
                    if (amount >= 0) {
                        setAmount(amount)
                    }
                    if (odometer >= 0) {
                        setOdometer(odometer)
                    }
                    // gasType may be null, and fuelAmount stays 0.0 when the record had no detail
                    // or no refueling amount.
                    setRefuelingAmount(gasType, fuelAmount)
                    // A null flag compares as not equal, so a missing flag reaches the editor as
                    // false. The forgotten-refueling flag is also null for eco-assist cars.
                    setFullRefuelingFlag(fullRefuelingFlag == FullRefuelingFlag.Full)
                    setForgotRefuelingFlag(forgotRefuelingFlag == ForgotRefuelingFlag.ForgotRefueling)
                    // A location is passed only when a spot name exists. For example, spotNumber 3
                    // with a name passes 3, a name without a number passes null, and a number
                    // without a name passes nothing.
                    if (spotNumber != null && spotName != null)
                        setLocation(spotNumber, spotName!!, latitude, longitude)
                    else if (spotName != null) {
                        setLocation(null, spotName!!, latitude, longitude)
                    }
                }
                .build()
                .from(from)
                .also {
                    // Replacing the fragment and adding it to the back stack means Back returns
                    // here. The recreated view then redraws from savedState instead of calling the
                    // presenter again.
                    requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.container, it)
                        .addToBackStack(null)
                        .commit()
                }
        }
    }

    /**
     * Writes every cell from the record and copies the editable values into the fields that the
     * toolbar listener later reads. It must run on the main thread because it touches views, and
     * it ends by hiding the indicator.
     */
    private fun initScreen(record: RecordExpenses) {
        controllerScreen?.setMode(MyPageRecordControllerScreen.Mode.Info)
        controllerScreen?.setScreenTitle(occurrenceKbnName)
        controllerScreen?.setOnToolbarClickListener(onToolbarClickListener)

        // The date is expected in year-month-day digits without slashes. A null or empty string
        // clears paymentDate and leaves the date cell text as it was.
        record.paymentDate.takeIf { !it.isNullOrEmpty() }?.let { dateString ->
            paymentDate = Calendar.getInstance().also { it.time = Utility.parseDateStringNoSlashYYYYMMDD(dateString) }
            binding.common.dateCellValue.text = dateFormat.format(paymentDate!!.time)
        } ?: apply {
            paymentDate = null
        }

        // When the amount is null, the "not registered" text replaces the price, the unit is
        // hidden and the amount field keeps its previous value.
        record.amount?.let {
            amount = it
            binding.common.priceCellValue.text = getString(R.string.record_controller_price_format, amount)
            binding.common.priceCellUnit.visibility = View.VISIBLE
        } ?: apply {
            binding.common.priceCellValue.text = getString(R.string.record_list_cell_price_not_register)
            binding.common.priceCellUnit.visibility = View.GONE
        }

        displayName = record.occurrenceName
        // A null or empty name falls back to the gasoline category label. The cell is hidden just
        // below, but displayName is still forwarded to the editor.
        binding.common.displayNameCellValue.text = if (!displayName.isNullOrEmpty()) {
            displayName
        } else {
            getString(OccurrenceExpense.OccurrenceKbn.GASOLINE.stringResId)
        }
        binding.common.displayNameCell.visibility = View.GONE

        // A null memo becomes an empty string, so setMemo always receives a non-null value.
        memo = record.memo ?: ""
        binding.memoCellValue.text = memo

        // Without a detail, only the map is hidden. The odometer, fuel, flag and spot fields keep
        // their defaults, or the values from an earlier call.
        record.detail?.let {
            odometer = it.odometer
            binding.odometerCellValue.text = getString(R.string.record_controller_odometer_format, odometer)

            // A missing code is passed as an empty string. If fromCode returns null, the unit text
            // is empty.
            gasType = GasType.fromCode(it.gasType ?: "")
            val unit = gasType?.getText(TaldevoApplication.getInstance().applicationContext) ?: ""
            fuelAmount = it.refuelingAmount ?: 0.0
            binding.refuelAmountCellValue.text = getString(R.string.record_controller_fuel_format, unit, fuelAmount)

            // The unit-price row is shown only when the record has a unit price and hidden
            // otherwise.
            it.fuelUnitPrice?.toDouble()?.let { fuelUnitPrice ->
                binding.unitPriceCell.visibility = View.VISIBLE
                binding.unitPriceCellValue.text = getString(R.string.record_controller_fuel_unit_price_format, fuelUnitPrice)
            }
            ?: apply {
                binding.unitPriceCell.visibility = View.GONE
            }

            // Any code other than the one for Full, including an empty one, displays as off.
            fullRefuelingFlag = FullRefuelingFlag.fromCode(it.fullRefuelingFlag ?: "")
            binding.fullRefuelingCellValue.text = if (fullRefuelingFlag == FullRefuelingFlag.Full) {
                getString(R.string.record_controller_on)
            } else {
                getString(R.string.record_controller_off)
            }

            val myCarInfoData: TaldevoMyCarInfo = LocalData.getInstance().myCarInfoData
            // For eco-assist cars the forgotten-refueling row is hidden and forgotRefuelingFlag is
            // never set, so it stays null.
            if (CarInfoUtil.isEcoAssistCar(myCarInfoData)) {
                binding.forgotRefuelingCell.visibility = View.GONE
            } else {
                forgotRefuelingFlag = ForgotRefuelingFlag.fromCode(it.forgotRefuelingFlag ?: "")
                binding.forgotRefuelingCellValue.text = if (forgotRefuelingFlag == ForgotRefuelingFlag.ForgotRefueling) {
                    getString(R.string.record_controller_on)
                } else {
                    getString(R.string.record_controller_off)
                }
            }

            spotNumber = it.spotNumber
            spotName = it.spotName
            binding.placeCellValue.text = spotName

            if (it.location.isNullOrEmpty()) {
                binding.mapContainer.visibility = View.GONE
            } else {
                // setMap places the map in the container and returns the coordinates taken from
                // the location, which are kept for the edit screen.
                val result = setMap(binding.mapContainer.id, it.location)
                latitude = result.latitude
                longitude = result.longitude
                binding.mapContainer.visibility = View.VISIBLE
            }
        } ?: apply {
            binding.mapContainer.visibility = View.GONE
        }

        controllerScreen?.hideIndicator()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so that the destroyed view hierarchy is not held while this fragment
        // sits on the back stack.
        _binding = null
    }

    companion object {
        private const val OCCURRENCE_KBN_NAME = "occurrenceKbnName"
        private const val OCCURRENCE_SEQUENCE = "occurrenceSequence"
        private const val SAVED_STATE = "savedState"

        /**
         * Matched in onSuccess to tell the detail request apart from any other request code.
         */
        private const val GET_REQUEST_CODE = 1000

        /**
         * The category name may be null and then reads back as an empty string in onViewCreated.
         * The sequence identifies the record to fetch.
         */
        fun createInstance(occurrenceKbnName: String?, occurrenceSequence: String): GasolineDetailControllerInfoFragment {
            return GasolineDetailControllerInfoFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putString(OCCURRENCE_KBN_NAME, occurrenceKbnName)
                            putString(OCCURRENCE_SEQUENCE, occurrenceSequence)
                        }
                }
        }
    }
}
