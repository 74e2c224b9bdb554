/*
 * Shows one parts expense record read-only and passes its values on to an edit screen. On the
 * first view creation it shows an indicator, has the presenter cache the maintenance record list,
 * and then requests the record detail for the occurrence sequence. The success listener stores the
 * first returned RecordExpenses in savedState and calls initScreen; when savedState already holds
 * a record, initScreen runs from it without a request. initScreen fills the views and copies the
 * values into fields, which the toolbar listener later reads to build the edit fragment. The
 * binding exists only from onCreateView to onDestroyView.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible

import com.google.android.gms.maps.model.LatLng

import java.util.Calendar

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.bean.MaintenanceRecDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordDetail
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordExpenses
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordPart
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentRecordPartsInfoBinding
import jp.ne.taldevo.framework.util.Utility

class PartsDetailControllerInfoFragment : RecordControllerBaseFragment() {

    companion object {

        private const val GET_REQUEST_CODE = 1000
        private const val OCCURRENCE_KBN_NAME = "occurrenceKbnName"
        private const val OCCURRENCE_SEQUENCE = "occurrenceSequence"
        private const val SAVED_STATE = "savedState"

        /**
         * Bundle.getString with a default turns a null occurrenceKbnName into an empty title when
         * onViewCreated reads it back.
         */
        fun createInstance(occurrenceKbnName: String?, occurrenceSequence: String): PartsDetailControllerInfoFragment {
            return PartsDetailControllerInfoFragment().apply {
                arguments = Bundle().apply {
                    putString(OCCURRENCE_KBN_NAME, occurrenceKbnName)
                    putString(OCCURRENCE_SEQUENCE, occurrenceSequence)
                }
            }
        }
    }

    private var occurrenceKbnName: String = ""
    private lateinit var occurrenceSequence: String

    private var displayName: String? = null
    private var paymentDate: Calendar? = null
    /**
     * -1 marks "no value" for amount and odometer; the toolbar listener passes them on only when
     * they are zero or more.
     */
    private var amount: Int = -1
    private var odometer: Double = -1.0
    private var partsList: ArrayList<RecordPart> = arrayListOf()
    private var spotNumber: Int? = null
    private var spotName: String? = null
    /**
     * These stay 0.0 when the record has no location, yet they are still sent with a spot name to
     * setLocation.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    private var placeClass: String? = null

    private var _binding: FragmentRecordPartsInfoBinding? = null

    /**
     * Throws a NullPointerException if used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentRecordPartsInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let { args ->
            occurrenceKbnName = args.getString(OCCURRENCE_KBN_NAME, "")
            occurrenceSequence = args.getString(OCCURRENCE_SEQUENCE, "")
            // A null savedState means no record has been fetched yet, so the data is loaded over
            // the network; otherwise the stored record is redrawn with no request.
            if (savedState == null) {
                controllerScreen?.showIndicator(getString(R.string.msg_il_049))
                // The first callback chains the detail request and the second handles an error;
                // nothing follows the third.
                presenter.getAndCacheMaintenanceRecList(
                    { _ ->
                        presenter.getRecordDetailList(occurrenceSequence, onApiEndListener, GET_REQUEST_CODE)
                    },
                    { message ->
                        controllerScreen?.hideIndicator()
                        // Falls back to the generic communication message when the presenter gives
                        // no text.
                        showErrorPopup(message ?: getString(R.string.mypage_filed_communication_api_message), true)
                    },
                    {
                    }
                )
            } else {
                // The !! throws if savedState holds no RecordExpenses under SAVED_STATE.
                initScreen((savedState!!.getParcelable<Parcelable>(SAVED_STATE) as? RecordExpenses)!!)
            }
        }
    }

    override fun initScreenFont() {
        binding.run {
            common.dateCellTitle.typeface = regularFont
            common.dateCellValue.typeface = regularFont
            common.priceCellTitle.typeface = regularFont
            common.priceCellValue.typeface = regularFont
            common.displayNameCellTitle.typeface = regularFont
            common.displayNameCellValue.typeface = regularFont
            odometerCellTitle.typeface = regularFont
            odometerCellValue.typeface = regularFont
            labelPartsList.typeface = regularFont
            placeCellTitle.typeface = regularFont
            placeCellValue.typeface = regularFont
        }
    }

    private fun initScreen(record: RecordExpenses) {
        controllerScreen?.setMode(MyPageRecordControllerScreen.Mode.Info)
        controllerScreen?.setScreenTitle(occurrenceKbnName)
        controllerScreen?.setOnToolbarClickListener(onToolbarClickListener)
        // The date arrives as an eight-digit string with no slashes; an empty or missing one
        // clears paymentDate, so the edit screen gets no date.
        if (!record.paymentDate.isNullOrEmpty()) {
            paymentDate = Calendar.getInstance().apply {
                time = Utility.parseDateStringNoSlashYYYYMMDD(record.paymentDate)
            }
            binding.common.dateCellValue.text = dateFormat.format(paymentDate!!.time)
        } else {
            paymentDate = null
        }
        // A null amount shows the not-registered text and hides the unit, and the amount field is
        // left unchanged.
        if (record.amount != null) {
            amount = record.amount!!
            binding.common.priceCellValue.text = getString(R.string.record_controller_price_format, amount)
            binding.common.priceCellUnit.isVisible = true
        } else {
            binding.common.priceCellValue.text = getString(R.string.record_list_cell_price_not_register)
            binding.common.priceCellUnit.isVisible = false
        }
        displayName = record.occurrenceName
        // An empty occurrence name falls back to the default name of the PARTS kind.
        binding.common.displayNameCellValue.text = if (!displayName.isNullOrEmpty()) {
            displayName
        } else {
            getString(OccurrenceExpense.OccurrenceKbn.PARTS.stringResId)
        }
        val detail: RecordDetail? = record.detail
        if (detail != null) {
            odometer = detail.odometer
            binding.odometerCellValue.text = getString(R.string.record_controller_odometer_format, odometer)
            // Copies the list so the edits below don't change the list held by the detail.
            partsList = ArrayList(detail.partsList)
            // Rebuild the OTHER part with the record's memo
            partsList.indexOfFirst {
                MaintenanceRecDTO.PartKbn.fromKbn(it.partClass) == MaintenanceRecDTO.PartKbn.OTHER
            }.let { index ->
                if (index >= 0) {
                    // Only the first OTHER part is rebuilt. It goes back in at the same index, so
                    // the order stays the same: an OTHER at index 2 of 4 is removed and reinserted
                    // at 2.
                    val part = partsList.removeAt(index)
                    partsList.add(index, RecordPart(part.partClass, record.memo, part.memo, part.partCost))
                }
            }
            partsList.forEach { recordPart ->
                val partLayout = requireActivity().layoutInflater.inflate(R.layout.line_record_part_item, null)
                val icon = partLayout.findViewById<ImageView>(R.id.icon)
                // Recommended and user parts get their own icon; any other kind, OTHER included,
                // has its icon hidden.
                when (MaintenanceRecDTO.PartKbn.fromKbn(recordPart.partClass)) {
                    MaintenanceRecDTO.PartKbn.RECOMMEND -> icon.setImageResource(R.drawable.icon_part)
                    MaintenanceRecDTO.PartKbn.USER -> icon.setImageResource(R.drawable.icon_part_user)
                    else -> icon.isVisible = false
                }
                partLayout.findViewById<TextView>(R.id.label).apply {
                    typeface = regularFont
                    text = recordPart.partName
                }
                partLayout.findViewById<TextView>(R.id.amount).apply {
                    typeface = regularFont
                    // A null cost is shown as 0 yen.
                    text = getString(R.string.lbl_il_comma_yen, recordPart.partCost ?: 0)
                }
                // This screen is read-only, so the per-row delete button is hidden.
                partLayout.findViewById<View>(R.id.btn_delete).isVisible = false
                binding.partsList.addView(partLayout)
            }
            spotNumber = detail.spotNumber
            spotName = detail.spotName
            binding.placeCellValue.text = spotName
            val location = detail.location
            if (!location.isNullOrEmpty()) {
                // setMap draws the location into the container and returns its coordinates, which
                // are kept for the edit screen.
                val latLng: LatLng = setMap(binding.mapContainer.id, location)
                latitude = latLng.latitude
                longitude = latLng.longitude
                binding.mapContainer.visibility = View.VISIBLE
            } else {
                binding.mapContainer.visibility = View.GONE
            }
        } else {
            binding.mapContainer.visibility = View.GONE
        }
        // Stays null when the record has no detail, so no place class is sent to the edit screen.
        placeClass = record.detail?.placeClass
        // Closes the indicator opened in onViewCreated once the views are filled.
        controllerScreen?.hideIndicator()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private val onApiEndListener = object : RecordControllerBaseFragment.RecordControllerPresenter.OnEndListener {
        override fun onSuccess(requestCode: Int, obj: Any?) {
            // Responses that arrive after the fragment is destroyed are ignored.
            if (!isDestroyed) {
                when (requestCode) {
                    GET_REQUEST_CODE -> {
                        ((obj as? List<*>)?.filterIsInstance<RecordExpenses>() ?: emptyList())
                            .let { recordList ->
                                if (recordList.isNotEmpty()) {
                                    // Only the first record is used. It is saved before initScreen
                                    // runs, so a recreated view redraws from savedState.
                                    val record = recordList[0]
                                    savedState = Bundle().apply {
                                        putParcelable(SAVED_STATE, record)
                                    }
                                    initScreen(record)
                                } else {
                                    // An empty result shows an error popup whose close button goes
                                    // back to the monthly expenditure screen or to the previous
                                    // screen, depending on where this screen was opened from.
                                    controllerScreen?.hideIndicator()
                                    controllerScreen?.showPopup(
                                        null,
                                        getString(R.string.mypage_filed_communication_api_message),
                                        getString(R.string.mypage_popup_close),
                                        { _, _ ->
                                            when (from) {
                                                MyPageRecordControllerScreen.From.MonthlyExpenditure -> controllerScreen?.backMonthlyExpenditure()
                                                else -> controllerScreen?.backScreen()
                                            }
                                        }
                                    )
                                }
                            }
                        return
                    }
                }
            }
        }

        // Hides the indicator and shows the error text; the true flag is the one showErrorPopup
        // gets in every error path here.
        override fun onFailure(requestCode: Int, errorMessage: String) {
            controllerScreen?.hideIndicator()
            showErrorPopup(errorMessage, true)
        }
    }

    private val onToolbarClickListener = object : MyPageRecordControllerScreen.OnToolbarClickListener {
        override fun onToolbarClick() {
            // Only the values this screen actually holds are set on the builder, so the edit
            // screen can tell set fields from unset ones.
            PartsDetailControllerEditFragment.Builder(MyPageRecordControllerScreen.Mode.Edit, occurrenceKbnName)
                .setOccurrenceSequence(occurrenceSequence)
                .apply {
                    displayName?.let { setDisplayName(it) }
                    paymentDate?.let { setPaymentDate(it) }
                    // Skips the -1 sentinel, so a record with no amount opens the editor with no
                    // amount.
                    if (amount >= 0) {
                        setAmount(amount)
                    }
                    if (odometer >= 0) {
                        setOdometer(odometer)
                    }
                    if (partsList.isNotEmpty()) {
                        setPartsList(partsList)
                    }
                    // With both a spot number and a name, both are passed; with only a name, the
                    // number is null; with no name, no location is set at all.
                    spotNumber?.let { spotNumber ->
                        spotName?.let { spotName ->
                            setLocation(spotNumber, spotName, latitude, longitude)
                        }
                    } ?: spotName?.let { spotName ->
                        setLocation(null, spotName, latitude, longitude)
                    }
                    // The new fragment keeps this screen's from value, and adding it to the back
                    // stack lets Back return to this info view.
                    placeClass?.let { placeClass ->
                        setPlaceClass(placeClass)
                    }
                }
                .build().let { fragment ->
                    requireActivity().supportFragmentManager.beginTransaction()
                        .replace(R.id.container, fragment.from(this@PartsDetailControllerInfoFragment.from))
                        .addToBackStack(null).commit()
                }
        }
    }

}
