/*
 * Shows one expense record read-only and opens the edit screen with its values. On first display
 * it asks the presenter for the record by its sequence and shows an indicator; onEndListener then
 * fills the screen through initScreen. The record is also cached in savedState, so a recreated
 * view is rebuilt from that cache without a new request. initScreen copies the shown values into
 * fields, and transitionEditScreen later reads those fields into the edit fragment's builder, so
 * initScreen must run before the toolbar is used.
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
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentRecordOtherInfoBinding
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveCount
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveFrequency
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.Utility

class OtherDetailControllerInfoFragment : RecordControllerBaseFragment() {

    private var _binding: FragmentRecordOtherInfoBinding?= null
    /**
     * Throws if read before onCreateView or after onDestroyView has cleared _binding.
     */
    private val binding get() = _binding!!

    /**
     * Set in onViewCreated only when arguments exist; memo is set only in initScreen, which
     * transitionEditScreen depends on.
     */
    private lateinit var occurrenceKbnName: String
    private lateinit var occurrenceSequence: String
    private var paymentDate: String? = null
    private var endDate: String? = null
    private var isLocation = false
    private var latitude = 0.0
    private var longitude = 0.0
    private lateinit var memo: String
    private var displayName: String? = null
    private var spotName: String? = null
    private var repeatInterval: RecursiveFrequency? = null
    /**
     * A value of -1 means no amount. transitionEditScreen passes a price only when it is 0 or
     * more, so an amount of 0 is still passed on, while a null amount leaves -1 and no price.
     */
    private var amount = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentRecordOtherInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // createInstance always sets arguments, so this block runs for fragments built through it.
        arguments?.let {
            occurrenceKbnName = it.getString(OCCURRENCE_KBN_NAME, "")
            // Bundle.getString returns "" both when the key is absent and when its value is null,
            // so a null name from createInstance becomes an empty title.
            occurrenceSequence = it.getString(OCCURRENCE_SEQUENCE, "")
            controllerScreen?.setMode(MyPageRecordControllerScreen.Mode.Info)
            controllerScreen?.setScreenTitle(occurrenceKbnName)
            controllerScreen?.setOnToolbarClickListener(onToolbarClickListener)

            // A null savedState means no record has been loaded yet, so it is fetched; otherwise
            // the cached record is shown with no network call.
            if (savedState == null) {
                controllerScreen?.showIndicator(getString(R.string.msg_il_049))
                // The result comes back in onEndListener, matched by RECORD_GET_REQUEST_CODE.
                presenter.getRecordDetailList(occurrenceSequence, onEndListener, RECORD_GET_REQUEST_CODE)
            } else {
                val expenses = savedState!!.getParcelable<Parcelable>(SAVED_STATE) as? RecordExpenses
                initScreen(expenses!!)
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
        binding.memoCellTitle.typeface = regularFont
        binding.memoCellValue.typeface = regularFont
        binding.placeCellTitle.typeface = regularFont
        binding.placeCellValue.typeface = regularFont
        binding.repeatCellTitle.typeface = regularFont
        binding.repeatCellInterval.typeface = regularFont
        binding.repeatCellTerm.typeface = regularFont
    }

    private fun initScreen(record: RecordExpenses) {
        //Date
        record.paymentDate?.also {
            paymentDate = it
            // paymentDate is a yyyyMMdd string without slashes; it is parsed and then reformatted
            // with dateFormat for display.
            binding.common.dateCellValue.text = dateFormat.format(Utility.parseDateStringNoSlashYYYYMMDD(it))
        }
        //Price
        record.amount?.also {
            amount = it
            // The unit label is shown only alongside a real amount; without one, the
            // not-registered text replaces the price and the unit is hidden.
            binding.common.priceCellValue.text = getString(R.string.record_controller_price_format, amount)
            binding.common.priceCellUnit.visibility = View.VISIBLE
        } ?: run {
            binding.common.priceCellValue.text = getString(R.string.record_list_cell_price_not_register)
            binding.common.priceCellUnit.visibility = View.GONE
        }
        //DisplayName
        record.occurrenceName?.also {
            displayName = it
            binding.common.displayNameCellValue.text = displayName
        }
        //Memo
        memo = record.memo ?: ""
        binding.memoCellValue.text = memo
        //Place & Location
        record.detail?.also {detail ->
            detail.spotName?.also {
                spotName = it
                binding.placeCellValue.text = spotName
            }
            // The map is shown only for a non-empty location string. An empty location, a null
            // location and a null detail all hide it and clear isLocation. The position returned
            // by setMap is kept for the edit screen.
            detail.location?.also {location ->
                if (location.isNotEmpty()) {
                    isLocation = true
                    val pos = setMap(binding.mapContainer.id, location)
                    latitude = pos.latitude
                    longitude = pos.longitude
                    binding.mapContainer.visibility = View.VISIBLE
                } else {
                    isLocation = false
                    binding.mapContainer.visibility = View.GONE
                }

            } ?: run {
                isLocation = false
                binding.mapContainer.visibility = View.GONE
            }
        } ?: run {
            isLocation = false
            binding.mapContainer.visibility = View.GONE
        }

        //RepeatInfo
        record.recursiveSequence?.also {
            // A null or zero recursiveSequence means the record does not repeat. repeatInterval
            // then stays null, which makes the toolbar skip the once/afterwards choice.
            if (it != 0) {
                //RecursiveFrequency
                repeatInterval = RecursiveFrequency.fromString(record.recursiveFrequency ?: "")
                binding.repeatCellInterval.text = repeatInterval?.getText(TaldevoApplication.getInstance().applicationContext)
                //RecursiveEndDate
                endDate = record.recursiveUntil
                binding.repeatCellTerm.text =
                    getString(R.string.record_controller_repeat_cell_format, monthFormat.format(Utility.parseDateStringNoSlashYYYYMMDD(endDate)))
            } else {
                binding.repeatCellInterval.visibility = View.GONE
                binding.repeatCellTerm.visibility = View.GONE
                binding.repeatCellOff.visibility = View.VISIBLE
            }
        } ?: run {
            binding.repeatCellInterval.visibility = View.GONE
            binding.repeatCellTerm.visibility = View.GONE
            binding.repeatCellOff.visibility = View.VISIBLE
        }

        // Runs on both the fetched and the restored paths.
        controllerScreen?.hideIndicator()
    }

    /**
     * Only values that initScreen actually set are passed to the builder. The recursive count is
     * added only when one is given.
     */
    private fun transitionEditScreen(count: RecursiveCount? = null) {
        val builder = OtherDetailControllerEditFragment.Builder(MyPageRecordControllerScreen.Mode.Edit, occurrenceKbnName)
            .setOccurrenceSequence(occurrenceSequence)
            .apply {
                paymentDate?.also { setPaymentDate(it) }
                if (amount >= 0) { setPrice(amount) }
                displayName?.also { setDisplayName(it) }
                setMemo(memo)
                spotName?.also { setPointName(it) }
                if (isLocation) {
                    setPoint(latitude, longitude)
                }
                repeatInterval?.also{ setRepeatInterval(it) }
                endDate?.also { setEndDate(it) }
            }
        count?.also { builder.setRecursiveCount(it) }
        // The origin screen is passed on, so the edit screen knows where the flow started.
        val nextFragment = builder.build().from(from)

        // Replacing the container while adding to the back stack lets Back return to this info
        // screen.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.container, nextFragment)
            .addToBackStack(null) //バックするとこのScreenになるように設定
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone; the fragment itself may outlive its
        // view.
        _binding = null
    }

    private val onToolbarClickListener = object : MyPageRecordControllerScreen.OnToolbarClickListener {
        override fun onToolbarClick() {
            // For a repeating record, the user picks whether the edit applies to this occurrence
            // only or to it and the ones after it; the cancel button has no listener. A
            // non-repeating record goes straight to a single-occurrence edit.
            repeatInterval?.also {
                controllerScreen?.showButtonOnlyPopup(
                    getString(R.string.record_controller_dialog_cancel),
                    null,
                    getString(R.string.record_controller_edit_target_dialog_afterwards),
                    { _, _ ->
                        transitionEditScreen(RecursiveCount.Afterwards)
                    },
                    getString(R.string.record_controller_edit_target_dialog_once),
                    { _, _ ->
                        transitionEditScreen(RecursiveCount.Once)
                    }
                )
            } ?: run {
                transitionEditScreen(RecursiveCount.Once)
            }
        }
    }

    private val onEndListener = object : RecordControllerPresenter.OnEndListener {
        override fun onSuccess(requestCode: Int, obj: Any?) {
            // Ignores results that arrive after the fragment has been destroyed.
            if (isDestroyed) return
            when (requestCode) {
                RECORD_GET_REQUEST_CODE -> {
                    controllerScreen?.hideIndicator()

                    // A null or non-list result, or one with no RecordExpenses elements, gives an
                    // empty list. Only the first record is used.
                    val list = (obj as? List<*>)?.filterIsInstance<RecordExpenses>() ?: emptyList()
                    if (list.isNotEmpty()) {
                        val expenses = list[0]
                        // Caching the record here is what lets onViewCreated rebuild the screen
                        // without another request.
                        savedState = Bundle().apply {
                            putParcelable(SAVED_STATE, expenses)
                        }
                        initScreen(expenses)
                    } else {
                        // An empty result closes the flow. Closing the popup returns to the
                        // monthly expenditure screen when the flow started there, and to the
                        // previous screen otherwise.
                        controllerScreen?.showPopup(
                            title = null,
                            message = getString(R.string.mypage_filed_communication_api_message),
                            buttonText = getString(R.string.mypage_popup_close),
                            l = { _, _ ->
                                when (from) {
                                    MyPageRecordControllerScreen.From.MonthlyExpenditure -> {
                                        controllerScreen?.backMonthlyExpenditure()
                                    }
                                    else -> {
                                        controllerScreen?.backScreen()
                                    }
                                }
                            }
                        )
                    }
                }
            }
        }
        override fun onFailure(requestCode: Int, errorMessage: String) {
            // The presenter's message is shown directly in an error popup.
            showErrorPopup(errorMessage, true)
        }
    }

    companion object {
        private const val OCCURRENCE_KBN_NAME = "occurrenceKbnName"
        private const val OCCURRENCE_SEQUENCE = "occurrenceSequence"
        private const val RECORD_GET_REQUEST_CODE = 1000
        private const val SAVED_STATE = "savedState"
        /**
         * The name may be null; onViewCreated reads it back as "".
         */
        fun createInstance(occurrenceKbnName: String?, occurrenceSequence: String): OtherDetailControllerInfoFragment {
            return OtherDetailControllerInfoFragment().also {
                val bundle = Bundle()
                bundle.putString(OCCURRENCE_KBN_NAME, occurrenceKbnName)
                bundle.putString(OCCURRENCE_SEQUENCE, occurrenceSequence)
                it.arguments = bundle
            }
        }
    }
}
