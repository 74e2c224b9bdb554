/*
 * Shows one tax expense record read-only, and lets the user move on to editing it. onViewCreated
 * reads the category name and sequence from the arguments, sets up the host screen's toolbar, then
 * either fetches the record through the presenter or rebuilds it from the cached savedState
 * bundle. initScreen fills the cells and copies each value into fields. The toolbar listener later
 * hands those fields to the edit fragment. A toolbar tap before initScreen has run therefore opens
 * the editor with only the name and sequence.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage.record

import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordExpenses
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentRecordTaxInfoBinding
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveCount
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveFrequency
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.Utility

class TaxDetailControllerInfoFragment: RecordControllerBaseFragment() {

    private var _binding: FragmentRecordTaxInfoBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val binding get() = _binding!!

    //発生区分
    private lateinit var occurrenceKbnName: String
    //発生順序
    private lateinit var occurrenceSequence: String
    //支払日の変数
    private var paymentDate: String? = null
    //金額
    private var amount: Int = -1
    //表示名の変数
    private var displayName: String? = null
    //繰り返しの変数
    private var repeatInterval: RecursiveFrequency? = null

    //年月終了日の変数
    private var endDate: String? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentRecordTaxInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With no arguments nothing is set up, and the lateinit fields stay uninitialized.
        // Bundle.getString with a default also returns "" when the stored value is null, so a null
        // name from createInstance arrives here as "".
        arguments?.let {
            occurrenceKbnName = it.getString(OCCURRENCE_KBN_NAME, "")
            occurrenceSequence = it.getString(OCCURRENCE_SEQUENCE, "")

            //トップ画面の設定
            controllerScreen?.setMode(MyPageRecordControllerScreen.Mode.Info)
            controllerScreen?.setScreenTitle(occurrenceKbnName)
            controllerScreen?.setOnToolbarClickListener(onToolbarClickListener)

            // savedState is filled in onSuccess after the first fetch. Recreating the view, for
            // example on returning from the edit screen, reuses the cached record instead of
            // calling the API again.
            if (savedState == null) {
                controllerScreen?.showIndicator(getString(R.string.msg_il_049))
                presenter.getRecordDetailList(occurrenceSequence, onEndListener, RECORD_GET_REQUEST_CODE)
            } else {
                // A missing bundle entry or one of another type makes data null, and data!! then
                // throws.
                val data = savedState!!.getParcelable<Parcelable>(SAVED_STATE) as? RecordExpenses
                initScreen(data!!)
            }
        }
    }

    /**
     * Gives the same regularFont typeface to every label in the shared cells and the repeat cells.
     */
    override fun initScreenFont() {
        binding.common.dateCellTitle.typeface = regularFont
        binding.common.dateCellValue.typeface = regularFont
        binding.common.priceCellTitle.typeface = regularFont
        binding.common.priceCellValue.typeface = regularFont
        binding.common.priceCellUnit.typeface = regularFont
        binding.common.displayNameCellTitle.typeface = regularFont
        binding.common.displayNameCellValue.typeface = regularFont
        binding.repeatCellTitle.typeface = regularFont
        binding.repeatCellInterval.typeface = regularFont
        binding.repeatCellTerm.typeface = regularFont
    }

    /**
     * Each value copied into a field here is what transitionEditScreen later passes to the editor.
     * A null paymentDate or occurrenceName leaves both its field and its cell untouched.
     */
    private fun initScreen(record: RecordExpenses) {
        //支払日
        record.paymentDate?.let {
            paymentDate = it
            // The stored date is a year-month-day string without slashes. It is parsed and then
            // reformatted with dateFormat for display.
            binding.common.dateCellValue.text = dateFormat.format(Utility.parseDateStringNoSlashYYYYMMDD(it))
        }

        //金額
        record.amount?.let {
            // A null amount keeps the -1 sentinel, so the editor gets no price. An amount of 0 is
            // still shown and passed on, because the check is amount >= 0.
            amount = it
            binding.common.priceCellValue.text = getString(R.string.record_controller_price_format, it)
            binding.common.priceCellUnit.visibility = View.VISIBLE
        } ?: run{
            binding.common.priceCellValue.text = getString(R.string.record_list_cell_price_not_register)
            binding.common.priceCellUnit.visibility = View.GONE
        }

        //項目名称
        record.occurrenceName?.let {
            displayName = it
            binding.common.displayNameCellValue.text = it
        }

        //繰り返しの間隔
        record.recursiveSequence?.let { sequence ->
            if (sequence != 0) {
                val dataValue = record.recursiveFrequency ?: ""
                repeatInterval = RecursiveFrequency.fromString(dataValue)
                binding.repeatCellInterval.text = repeatInterval?.getText(TaldevoApplication.getInstance().applicationContext)

                //繰り返しの終了
                endDate = record.recursiveUntil
                // The term cell shows the end date reduced to year and month through monthFormat.
                binding.repeatCellTerm.text = getString(R.string.record_controller_repeat_cell_format, monthFormat.format(Utility.parseDateStringNoSlashYYYYMMDD(endDate)))
            } else {
                binding.repeatCellInterval.visibility = View.GONE
                binding.repeatCellTerm.visibility = View.GONE
                binding.repeatCellOff.visibility = View.VISIBLE
            }
        } ?: run{
            binding.repeatCellInterval.visibility = View.GONE
            binding.repeatCellTerm.visibility = View.GONE
            binding.repeatCellOff.visibility = View.VISIBLE
        }

        // Hides the indicator on both paths, including the restore path where onSuccess never ran.
        controllerScreen?.hideIndicator()
    }


    private val onToolbarClickListener = object : MyPageRecordControllerScreen.OnToolbarClickListener {
        override fun onToolbarClick() {
            // repeatInterval is set only for repeating records. For those, a dialog lets the user
            // edit this occurrence alone (Once) or this one and the later ones (Afterwards). A
            // non-repeating record goes straight to Once.
            repeatInterval?.let {
                //編集アイコン
                controllerScreen?.showButtonOnlyPopup(
                    getString(R.string.record_controller_dialog_cancel),
                    null,
                    getString(R.string.record_controller_edit_target_dialog_afterwards),
                    DialogInterface.OnClickListener { _, _ ->
                        this@TaxDetailControllerInfoFragment.transitionEditScreen(RecursiveCount.Afterwards)
                    },
                    getString(R.string.record_controller_edit_target_dialog_once),
                    DialogInterface.OnClickListener { _, _ ->
                        this@TaxDetailControllerInfoFragment.transitionEditScreen(RecursiveCount.Once)
                    }
                )
            } ?: run{
                transitionEditScreen(RecursiveCount.Once)
            }
        }
    }

    /**
     * Forwards only the values initScreen actually captured, so the editor sees nothing for fields
     * the record lacked.
     */
    private fun transitionEditScreen(count: RecursiveCount? = null) {
        TaxDetailControllerEditFragment.Builder(MyPageRecordControllerScreen.Mode.Edit, occurrenceKbnName)
            .setOccurrenceSequence(occurrenceSequence)
            .also {
                paymentDate?.let { paymentDate -> it.setPaymentDate(paymentDate) }
                if (amount >= 0) { it.setPrice(amount) }
                displayName?.let { diaplayName -> it.setDisplayName(diaplayName) }

                repeatInterval?.let { repeatInterval -> it.setRepeatInterval(repeatInterval) }

                endDate?.let { endDate -> it.setEndDate(endDate) }

                count?.let { count -> it.setRecursiveCount(count)}
            }
            .build()
            .apply {
                // Replacing the container and adding the transaction to the back stack makes Back
                // return here. The view is then recreated and restored from savedState.
                requireActivity().supportFragmentManager.beginTransaction()
                    .replace(R.id.container, this.from(from))
                    .addToBackStack(null)
                    .commit()
            }
    }

    private val onEndListener = object : RecordControllerPresenter.OnEndListener {
        override fun onSuccess(requestCode: Int, response: Any?) {
            // The response can arrive after the fragment is gone; touching the views then would
            // fail, so late callbacks are dropped.
            if (isDestroyed == false) {
                when (requestCode) {
                    RECORD_GET_REQUEST_CODE -> {
                        controllerScreen?.hideIndicator()

                        // A response that is not a list, or holds no RecordExpenses, becomes an
                        // empty list and leads to the error popup. Only the first record is ever
                        // used.
                        val dataList = (response as? List<*>)?.filterIsInstance<RecordExpenses>()
                        ?: emptyList()

                        if (dataList.isNotEmpty()) {
                            // Caching the record lets onViewCreated take the restore branch later.
                            savedState = Bundle().apply {
                                putParcelable(SAVED_STATE, dataList[0])
                            }
                            initScreen(dataList[0])
                        } else {
                            controllerScreen?.showPopup(
                                null,
                                getString(R.string.mypage_filed_communication_api_message),
                                getString(R.string.mypage_popup_close),
                                DialogInterface.OnClickListener { dialog, which ->
                                    when (from) {
                                        // Closing the popup returns to the monthly expenditure
                                        // screen if this screen was opened from there; from
                                        // anywhere else it goes back one screen.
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
        }

        override fun onFailure(requestCode: Int, errorMessage: String) {
            // Shows the server's error message through the base class popup helper.
            showErrorPopup(errorMessage, true)

        }
    }


    companion object {
        private const val OCCURRENCE_KBN_NAME = "occurrenceKbnName"
        private const val OCCURRENCE_SEQUENCE = "occurrenceSequence"

        private const val SAVED_STATE = "savedState"

        /**
         * Lets onSuccess recognise the record fetch; no other request code is handled.
         */
        private const val RECORD_GET_REQUEST_CODE = 1000

        /**
         * new instance.
         * @param occurrenceKbnName メニュー
         * @param occurrenceSequence 発生順序
         */
        fun createInstance(occurrenceKbnName: String?, occurrenceSequence: String): TaxDetailControllerInfoFragment {
            // The values go into arguments rather than fields so they survive when the system
            // recreates the fragment.
            return TaxDetailControllerInfoFragment().also {
                val bundle = Bundle()
                bundle.putString(OCCURRENCE_KBN_NAME, occurrenceKbnName)
                bundle.putString(OCCURRENCE_SEQUENCE, occurrenceSequence)
                it.arguments = bundle
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold destroyed views while it sits on the
        // back stack.
        _binding = null
    }
}
