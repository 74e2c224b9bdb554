/*
 * Shows one car-wash expense record read-only and opens its edit screen from the toolbar. When the
 * view is created it reads the category name and sequence from the arguments. It then either asks
 * the presenter for the record behind a loading indicator, or restores the record from savedState.
 * Both paths end in initScreen, which fills the cells and copies the shown values into fields. The
 * edit listener reads those fields, so what it passes on depends on initScreen having run.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordExpenses
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentRecordCarWashInfoBinding
import jp.ne.taldevo.framework.util.Utility

class CarWashDetailControllerInfoFragment : RecordControllerBaseFragment() {

    private var _binding: FragmentRecordCarWashInfoBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so binding-based work must stay
     * inside that window.
     */
    private val binding get() = _binding!!

    private lateinit var occurrenceKbnName: String
    private lateinit var occurrenceSequence: String

    private var paymentDate: String? = null
    /**
     * A value of -1 here and in spotNumber means "not set", because the edit listener only
     * forwards values of zero or more.
     */
    private var amount: Int = -1
    private var displayName: String? = null
    private var spotName: String? = null
    /**
     * latitude and longitude stay 0.0 until a location is mapped, and only a true isLocation lets
     * them reach the edit screen.
     */
    private var isLocation: Boolean = false
    private var longitude: Double = 0.0
    private var latitude: Double = 0.0
    private var spotNumber: Int = -1

    private val editClickListener = object : MyPageRecordControllerScreen.OnToolbarClickListener {
        override fun onToolbarClick() {
            // Values that initScreen never set are simply not passed to the builder. For example,
            // a record without an amount sends no price.
            val fragment = CarWashDetailControllerEditFragment.Builder(
                MyPageRecordControllerScreen.Mode.Edit,
                occurrenceKbnName
            ).setOccurrenceSequence(occurrenceSequence)
                .apply {
                    paymentDate?.let { setPaymentDate(it) }
                    if (amount >= 0) setPrice(amount)
                    displayName?.let { setDisplayName(it) }
                    spotName?.let { setPointName(it) }
                    if (isLocation) setPoint(latitude, longitude)
                    if (spotNumber >= 0) setPointNumber(spotNumber)
                }
                .build()
                .from(from)
            // Replacing within the back stack lets the back action return here. The view is then
            // recreated, and the record is restored from savedState instead of being fetched
            // again.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .addToBackStack(null)
                .commit()
        }
    }

    private val onEndListener = object : RecordControllerBaseFragment.RecordControllerPresenter.OnEndListener {
        override fun onSuccess(requestCode: Int, obj: Any?) {
            // The result is dropped if the view is gone or the request code is not this screen's
            // fetch code. Both operands of the non-short-circuit and are evaluated.
            if (!isDestroyed and (requestCode == GET_RECORD_REQUEST_CODE)) {
                val controllerScreen = controllerScreen
                controllerScreen?.hideIndicator()

                // A non-list result, or a list with no RecordExpenses items, becomes empty and
                // leads to the error popup. Only the first record is shown.
                val recordList = (obj as? List<*>)?.filterIsInstance<RecordExpenses>() ?: emptyList()
                if (recordList.isNotEmpty()) {
                    val record: RecordExpenses = recordList[0]
                    // Caching the record here is what makes the else branch in onViewCreated take
                    // over on later view creations.
                    savedState = Bundle().apply {
                        putParcelable(SAVED_STATE, record)
                    }
                    initScreen(record)
                } else {
                    val message = getString(R.string.mypage_filed_communication_api_message)
                    val buttonLabel = getString(R.string.mypage_popup_close)
                    // Closing the popup leaves this screen: back to the monthly expenditure screen
                    // if it was opened from there, otherwise a plain back.
                    controllerScreen?.showPopup(null, message, buttonLabel) { _, _ ->
                        when (from) {
                            MyPageRecordControllerScreen.From.MonthlyExpenditure -> {
                                this@CarWashDetailControllerInfoFragment.controllerScreen?.backMonthlyExpenditure()
                            }
                            else -> {
                                this@CarWashDetailControllerInfoFragment.controllerScreen?.backScreen()
                            }
                        }
                    }
                }
            }
        }
        override fun onFailure(requestCode: Int, errorMessage: String) {
            val controllerScreen = controllerScreen
            controllerScreen?.hideIndicator()
            showErrorPopup(errorMessage, true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRecordCarWashInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Expects the arguments set by createInstance. Without them nothing is loaded and the
        // lateinit fields stay uninitialised.
        arguments?.let { bundle ->
            occurrenceKbnName = bundle.getString(OCCURRENCE_KBN_NAME, "")
            occurrenceSequence = bundle.getString(OCCURRENCE_SEQUENCE, "")

            when (savedState) {
                null -> {
                    controllerScreen?.showIndicator(getString(R.string.msg_il_049))
                    presenter.getRecordDetailList(occurrenceSequence, onEndListener, GET_RECORD_REQUEST_CODE)
                }
                else -> {
                    val savedState = savedState
                    // Both non-null assertions rely on onSuccess having stored the record under
                    // SAVED_STATE.
                    val displayRecord: RecordExpenses = savedState!!.getParcelable(SAVED_STATE)!!
                    initScreen(displayRecord)
                }
            }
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

        binding.placeCellTitle.typeface = regularFont
        binding.placeCellValue.typeface = regularFont
    }

    /**
     * Puts the toolbar into Info mode with the edit listener, then fills each cell only when its
     * value is present.
     */
    private fun initScreen(record: RecordExpenses) {
        controllerScreen?.setScreenTitle(occurrenceKbnName)
        controllerScreen?.setMode(MyPageRecordControllerScreen.Mode.Info)
        controllerScreen?.setOnToolbarClickListener(editClickListener)

        record.paymentDate?.let {
            paymentDate = record.paymentDate
            // paymentDate is parsed as year, month and day digits without slashes, then
            // reformatted with dateFormat.
            binding.common.dateCellValue.text = dateFormat.format(Utility.parseDateStringNoSlashYYYYMMDD(paymentDate))
        }

        // With no amount the cell shows the not-registered text and the unit is hidden. amount
        // stays -1, so no price is sent to the edit screen.
        record.amount?.let {
            amount = it
            binding.common.priceCellValue.text = getString(R.string.record_controller_price_format, amount)
            binding.common.priceCellUnit.visibility = View.VISIBLE
        } ?: run {
            binding.common.priceCellValue.text = getString(R.string.record_list_cell_price_not_register)
            binding.common.priceCellUnit.visibility = View.GONE
        }

        record.occurrenceName?.let {
            displayName = record.occurrenceName
            binding.common.displayNameCellValue.text = displayName
        }

        record.detail?.let {
            record.detail.spotName?.let {
                spotName = record.detail.spotName
                binding.placeCellValue.text = spotName
            }

            // setMap places the location in mapContainer and returns its coordinates. Those
            // coordinates are kept so the edit screen starts at the same point.
            if (!record.detail.location.isNullOrEmpty()) {
                isLocation = true
                val latLng = setMap(binding.mapContainer.id, record.detail.location)
                latitude = latLng.latitude
                longitude = latLng.longitude
                binding.mapContainer.visibility = View.VISIBLE
            } else {
                binding.mapContainer.visibility = View.GONE
            }

            record.detail.spotNumber?.let {
                spotNumber = record.detail.spotNumber
            }
        } ?: run {
            // With no detail at all, the map is hidden and the place cell keeps its layout text.
            binding.mapContainer.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views while it sits on the back stack.
        _binding = null
    }

    companion object {
        private const val GET_RECORD_REQUEST_CODE = 1000
        private const val SAVED_STATE: String = "savedState"
        private const val OCCURRENCE_KBN_NAME: String = "occurrenceKbnName"
        private const val OCCURRENCE_SEQUENCE: String = "occurrenceSequence"

        /**
         * A null occurrenceKbnName is stored as null, which getString with a default turns into an
         * empty title.
         */
        fun createInstance(occurrenceKbnName: String?, occurrenceSequence: String) : CarWashDetailControllerInfoFragment {
            return CarWashDetailControllerInfoFragment().apply {
                 arguments = bundleOf(OCCURRENCE_KBN_NAME to occurrenceKbnName,OCCURRENCE_SEQUENCE to occurrenceSequence)
            }
        }
    }
}
