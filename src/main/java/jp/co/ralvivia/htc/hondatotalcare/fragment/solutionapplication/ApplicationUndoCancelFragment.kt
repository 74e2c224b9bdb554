/*
 * Shows a screen for undoing the cancellation of one contract, reads its package, sale method and
 * serial number from the arguments, finds the matching entries in LocalData and fills the trial
 * banner, price, expiry and car cells. The confirm button is enabled only while the agreement box
 * is checked and the host activity's list of unconfirmed term IDs is empty; each terms cell opens
 * a web activity whose OK result removes its ID from that list. Confirming calls
 * presenter.determine(), and the presenter then calls back into this fragment to show an auth-code
 * dialog and to call authenticate. On success, the shown cell texts and the card details go to the
 * host Listener. onAttach creates the presenter before onViewCreated wires the buttons, and
 * onDestroy unregisters it.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.solutionapplication

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedSolutionTermsWebActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedSolutionUndoCancelActivity
import jp.co.ralvivia.htc.hondatotalcare.bean.ContractDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SolutionDTO
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentConnectedSolutionApplicationUndoCancelBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.util.CommonDateEdit
import jp.co.ralvivia.htc.hondatotalcare.util.ConnectedDialog
import jp.co.ralvivia.htc.hondatotalcare.util.DateUtil
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.ne.taldevo.framework.ui.DialogBuilder
import jp.ne.taldevo.framework.util.FontUtil
import jp.ne.taldevo.framework.util.Utility

/**
 * Acts as the presenter's listener; each presenter callback below turns into a dialog, a loading
 * call to the host, or the confirmation hand-off.
 */
class ApplicationUndoCancelFragment : Fragment(), ApplicationUndoCancelPresenter.Listener {

    /**
     * Implemented by the host activity; when the host does not implement it, the listener?. calls
     * below do nothing.
     */
    interface Listener {
        fun showConfirmationScreen(
            descFreePeriod: String?,
            serviceName: String,
            chargeAmount: String,
            descChargeAmount: String?,
            expireDate: String,
            descExpireDate: String?,
            carName: String,
            creditCardBrand: String,
            creditCardLast4: String,
            creditAccountName: String,
            creditExDate: String
        )

        fun onStartLoading(message: String?)
        fun onFinishLoading()
    }

    companion object {
        private const val REQUEST_CODE_TERMS = 1001
        private const val SOLUTION_DTO_LIST = "solutionDtoList"
        private const val PACKAGE_ID = "packageId"
        private const val SALE_METHOD_ID = "saleMethodId"
        private const val SERIAL_NUMBER = "serialNumber"
        private const val PREVIOUS_SCREEN = "previousScreen"

        /**
         * Packs the inputs into the arguments bundle: the list goes in as an array and is read
         * back with getParcelableArray, and previousScreen is stored as its rawValue int and
         * rebuilt with SolutionPreviousScreen.from.
         */
        fun createInstance(packageId: String,
                           saleMethodId: String,
                           solutionDtoList: List<SolutionDTO>,
                           serialNumber: String,
                           previousScreen: SolutionPreviousScreen): ApplicationUndoCancelFragment =
            ApplicationUndoCancelFragment().apply {
                arguments = bundleOf(
                        PACKAGE_ID to packageId,
                        SALE_METHOD_ID to saleMethodId,
                        SOLUTION_DTO_LIST to solutionDtoList.toTypedArray(),
                        SERIAL_NUMBER to serialNumber,
                        PREVIOUS_SCREEN to previousScreen.rawValue
                )
            }
    }

    /**
     * These lateinit fields are assigned in onAttachContext or onViewCreated; reading one before
     * that throws UninitializedPropertyAccessException.
     */
    private lateinit var presenter: ApplicationUndoCancelPresenter
    private lateinit var solutionDtoList: List<SolutionDTO>
    private lateinit var packageId: String
    private lateinit var saleMethodId: String
    private lateinit var serialNumber: String
    private var listener: Listener? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentConnectedSolutionApplicationUndoCancelBinding? = null

    private lateinit var previousScreen: SolutionPreviousScreen

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    /**
     * A new presenter is built on every attach, bound to the current activity and to this fragment
     * as its listener.
     */
    private fun onAttachContext(context: Context) {
        if (context is Listener) listener = context
        presenter = ApplicationUndoCancelPresenter(activity, this)
    }

    // Terms not yet confirmed; kept on the host activity so they survive this fragment.
    private var uncheckedList: MutableList<String>
        get() {
            // If the host is not ConnectedSolutionUndoCancelActivity, each read returns a new
            // empty list, so removals are lost and every term counts as confirmed.
            return (activity as? ConnectedSolutionUndoCancelActivity)?.uncheckedList ?: mutableListOf()
        }
        set(value) {
            (activity as? ConnectedSolutionUndoCancelActivity)?.uncheckedList = value
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only OK results carrying data are handled; the "type" extra picks which ID leaves the
        // list, packageId for Tos and the returned "id" for Imp, and then that section is redrawn.
        // Example: list [pkg, sol1] plus a Tos OK leaves [sol1], so the button stays disabled.
        if (requestCode == REQUEST_CODE_TERMS && resultCode == Activity.RESULT_OK && data != null) {
            val type = data.getSerializableExtra("type") ?: return
            when (type) {
                ConnectedSolutionTermsWebActivity.Type.Tos -> {
                    uncheckedList.remove(packageId)
                    showTerms()
                }
                ConnectedSolutionTermsWebActivity.Type.Imp -> {
                    val id = data.getStringExtra("id") ?: return
                    uncheckedList.remove(id)

                    showImportant(solutionDtoList)
                }
            }
            // Re-evaluated after every removal, so confirming the last term can enable the button.
            changeTermsChecked()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentConnectedSolutionApplicationUndoCancelBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The regular face is reused by initScreen for the screen's other text.
        val bold = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", activity)
        val regular = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", activity)

        setTypeface(bold, regular)

        val bundle = arguments
        bundle?.apply {
            // Missing keys become "", which will not match in initScreen's first() lookups.
            packageId = getString(PACKAGE_ID, "")
            saleMethodId = getString(SALE_METHOD_ID, "")
            serialNumber = getString(SERIAL_NUMBER, "")
            // filterIsInstance drops entries that are not SolutionDTO; a missing array gives an
            // empty list, for which showImportant shows the no-important-terms message.
            solutionDtoList = getParcelableArray(SOLUTION_DTO_LIST)?.filterIsInstance<SolutionDTO>() ?: mutableListOf()
            // An unknown or missing rawValue falls back to LIST.
            previousScreen = SolutionPreviousScreen.from(getInt(PREVIOUS_SCREEN)) ?: SolutionPreviousScreen.LIST
        }

        initScreen(regular)
    }

    private fun setTypeface(bold: Typeface, regular: Typeface) {
        binding.bannerFreePeriod.typeface = regular
        binding.screenMessage.typeface = regular
        binding.serviceCellTitle.typeface = regular
        binding.serviceCellValue.typeface = regular
        binding.priceCellTitle.typeface = regular
        binding.priceCellValue.typeface = regular
        binding.priceCellMessage.typeface = regular
        binding.expCellTitle.typeface = regular
        binding.expCellDate.typeface = regular
        binding.expCellMessage.typeface = regular
        binding.carCellTitle.typeface = regular
        binding.carCellValue.typeface = regular
        binding.termCellTitle.typeface = regular
        binding.parentalAgree.typeface = regular
        binding.confirmationButton.typeface = bold
    }

    private fun initScreen(regular: Typeface) {
        val packageInformationList = LocalData.getInstance().packageInformationList

        // first() throws NoSuchElementException when nothing matches, so the arguments must name a
        // package, sale method and contract present in LocalData.
        val packageInformation = packageInformationList.packageDTOList.first { it.packageId == packageId }

        val saleMethod = packageInformation.saleMethodDTOList.first { it.saleMethodId == saleMethodId }

        val contract = saleMethod.contractDTOList.first { it.purchaseNumber == serialNumber }

        val currentDate = Date()
        val trialPeriodStartDate = Utility.parseDateStringNoSlashYYYYMMDD(packageInformationList.trialPeriodStartDate)
        val trialPeriodEndDate = DateUtil.lastOfDay(packageInformationList.trialPeriodEndDate)

        // The banner shows only when now is strictly between trial start and the end of the
        // trial's last day, the contract is a trial purchase and not an admin purchase; every
        // other case hides it. Its text is the end date in the resource pattern plus the remaining
        // text: a diff of 0 gives the last-day string, and a diff of 3 gives the remaining string
        // filled with 3.
        if (trialPeriodStartDate != null && trialPeriodEndDate != null && currentDate.after(trialPeriodStartDate) && currentDate.before(trialPeriodEndDate)) {
            if (contract.trialPurchaseFlg == ContractDTO.TrialPurchaseFlg.TRIAL.flg) {
                if (contract.adminPurchaseFlg != ContractDTO.AdminPurchaseFlg.ADMIN.flg) {
                    val dateFormat = SimpleDateFormat(
                        getString(R.string.connected_solution_undo_cancel_banner_end_date),
                        Locale.JAPAN
                    )
                    val diff = CommonDateEdit.diffDays(currentDate, trialPeriodEndDate)
                    val remainingText = if (diff == 0) {
                        getString(R.string.connected_solution_undo_cancel_banner_last_day)
                    } else {
                        getString(R.string.connected_solution_undo_cancel_banner_remaining, diff)
                    }
                    binding.bannerFreePeriod.text = dateFormat.format(trialPeriodEndDate) + remainingText

                    binding.bannerFreePeriod.visibility = View.VISIBLE
                } else {
                    binding.bannerFreePeriod.visibility = View.GONE
                }
            } else {
                binding.bannerFreePeriod.visibility = View.GONE
            }
        } else {
            binding.bannerFreePeriod.visibility = View.GONE
        }

        val service = packageInformation.packageName
        binding.serviceCellValue.text = service

        val price = saleMethod.taxInAmount

        // taxInAmount is a string; a value that is not a plain integer, such as "" or "1,000",
        // gives empty text, while "550" fills the price format with 550.
        val formatPrice = price.toIntOrNull()?.let { getString(R.string.connected_solution_undo_cancel_price_cell_format, it) } ?: ""

        binding.priceCellValue.text = formatPrice

        val trialPeriodEndan = DateUtil.lastOfDay(packageInformationList.trialPeriodEndDate)

        // The admin message takes precedence; the trial message appears only for trial purchases
        // before the end of the trial's last day.
        if (contract.adminPurchaseFlg == ContractDTO.AdminPurchaseFlg.ADMIN.flg) {
            binding.priceCellMessage.text = getString(R.string.connected_solution_undo_cancel_price_cell_admin_message)
            binding.priceCellMessage.visibility = View.VISIBLE
        } else if (contract.trialPurchaseFlg == ContractDTO.TrialPurchaseFlg.TRIAL.flg &&
            trialPeriodEndan != null && Calendar.getInstance().time.before(trialPeriodEndan)
        ) {
            binding.priceCellMessage.text = getString(R.string.connected_solution_undo_cancel_price_cell_message)
            binding.priceCellMessage.visibility = View.VISIBLE
        } else {
            binding.priceCellMessage.visibility = View.GONE
        }

        // The contract end date string is parsed into a Date and shown in the year-month-day
        // resource pattern.
        val expireDate = Utility.parseDateStringNoSlashYYYYMMDD(contract.contractPeriodEndDate)

        binding.expCellDate.text = SimpleDateFormat(getString(R.string.lbl_il_year_month_day), Locale.JAPAN).format(expireDate)

        // The expiry note appears only for non-admin purchases, the same split used for the banner
        // and price message.
        if (contract.adminPurchaseFlg != ContractDTO.AdminPurchaseFlg.ADMIN.flg) {
            binding.expCellMessage.visibility = View.VISIBLE
        } else {
            binding.expCellMessage.visibility = View.GONE
        }

        val carList = LocalData.getInstance().activePersonCarList
        binding.carCellValue.text = carList.carName

        // Starts the flow; the outcome returns through the presenter callbacks below.
        binding.confirmationButton.setOnClickListener {
            presenter.determine()
        }

        // use for checking to the terms and contacts.
        binding.parentalAgreeCell.setOnClickListener {
            // Toggling the checkbox fires its change listener, so tapping the whole cell also
            // updates the button.
            binding.parentalAgree.apply { isChecked = !isChecked }
        }
        binding.parentalAgree.setOnCheckedChangeListener { _, _ ->
            changeTermsChecked()
        }

        // Replace the "_" placeholder in the description with a checkbox icon.
        val text = binding.termsDescriptionText.text
        val builder = SpannableStringBuilder()
        builder.append(text)
        val icon = ContextCompat.getDrawable(activity as Context, R.drawable.terms_checkbox_on)!!
        val size = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP, 14F, resources.displayMetrics
        ).toInt()
        icon.setBounds(0, 0, size, size)
        // Only the first "_" is replaced, with a one-character span. The icon is 14sp converted to
        // pixels and truncated: at a scaledDensity of 2.0 it is 28 px square.
        val index = text.indexOf("_")
        builder.setSpan(ImageSpan(icon, ImageSpan.ALIGN_CENTER), index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.termsDescriptionText.text = builder

        // Draws both terms sections from the current list, then sets the initial button state.
        showTerms()
        showImportant(solutionDtoList)

        changeTermsChecked()
    }

    /**
     * A null id passes a null message to the host.
     */
    override fun onStartLoading(messageId: Int?) {
        listener?.onStartLoading(messageId?.let { getString(it) })
    }

    override fun onFinishLoading() {
        listener?.onFinishLoading()
    }

    /**
     * These callbacks show their dialogs only while attached, and showInOrder is used for each
     * dialog.
     */
    override fun onCreditCardUnregistered() {
        activity?.let {
            ConnectedDialog.creditCardUnregisteredNoCheck(
                activity = it,
                previousScreen = previousScreen,
                messageId = R.string.connected_dialog_message_credit_card_unregistered_subscription
            ).showInOrder()
        }
    }

    override fun onAuthCodeUnregistered() {
        activity?.let {
            ConnectedDialog.authCodeUnregistered(
                activity = it,
                messageId = R.string.connected_solution_undo_cancel_auth_code_not_register
            ).showInOrder()
        }
    }

    override fun onAuthCodeLocked() {
        activity?.let {
            ConnectedDialog.authCodeLocked(
                activity = it,
                messageId = R.string.connected_solution_undo_cancel_auth_code_lock
            ).showInOrder()
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, so it closes only through a
     * button. Confirm sends the typed code, or "" when the field is missing, to
     * presenter.authenticate, which answers through the callbacks below.
     */
    override fun onDetermineSuccess() {
        activity?.apply {
            val content = layoutInflater.inflate(R.layout.dialog_message_auth_code, null)
            content.findViewById<TextView>(R.id.message).text =
                getString(R.string.connected_solution_undo_cancel_popup_message)
            val input = content.findViewById<EditText>(R.id.editAuthCode)
            val dialog = AlertDialog.Builder(this)
                .setTitle(R.string.connected_auth_code_autentication)
                .setView(content)
                .setPositiveButton(R.string.lbl_il_confirmation) { dialog, _ ->
                    val editText = input?.text?.toString() ?: ""
                    presenter.authenticate(editText)
                    dialog.dismiss()
                }
                .setNegativeButton(R.string.btn_il_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .setCancelable(false)
                .create()

            dialog.showInOrder()
        }
    }

    /**
     * Closing this alert reopens the auth-code dialog, so the user returns to input until they
     * enter a code or cancel.
     */
    override fun onAuthCodeNotInput() {
        activity?.apply {
            val dialog = DialogBuilder.createDefaultAlertDialog(
                this,
                null,
                getString(R.string.connected_solution_undo_cancel_popup_auth_code_not_input),
                getString(R.string.connected_solution_undo_cancel_popup_close)
            ) { _, _ -> onDetermineSuccess() }

            dialog.showInOrder()
        }
    }

    override fun onCreditCardExpired() {
        activity?.let { act ->
            ConnectedDialog.creditCardExpired(act, 2).showInOrder()
        }
    }

    /**
     * Confirmation data is read back from the views rather than recomputed, so it reflects what
     * initScreen drew; hidden optional cells are passed as null.
     */
    override fun onAuthenticateSuccess(
        creditCardBrand: String,
        creditCardLast4: String,
        creditAccountName: String,
        creditExDate: String
    ) {
        listener?.showConfirmationScreen(
            descFreePeriod = if (binding.bannerFreePeriod.visibility == View.VISIBLE)
                binding.bannerFreePeriod.text.toString() else null,
            serviceName = binding.serviceCellValue.text.toString(),
            chargeAmount = binding.priceCellValue.text.toString(),
            descChargeAmount = if (binding.priceCellMessage.visibility == View.VISIBLE)
                binding.priceCellMessage.text.toString() else null,
            expireDate = binding.expCellDate.text.toString(),
            descExpireDate = if (binding.expCellMessage.visibility == View.VISIBLE)
                binding.expCellMessage.text.toString() else null,
            carName = binding.carCellValue.text.toString(),
            creditCardBrand = creditCardBrand,
            creditCardLast4 = creditCardLast4,
            creditAccountName = creditAccountName,
            creditExDate = creditExDate
        )
    }

    /**
     * Resolves the resource and delegates to the string overload for a single close-button alert.
     */
    override fun onError(messageId: Int) {
        onError(getString(messageId))
    }

    override fun onError(message: String) {
        activity?.apply {
            val dialog = DialogBuilder.createDefaultAlertDialog(
                this,
                null,
                message,
                getString(R.string.connected_solution_undo_cancel_close),
                null
            )
            dialog.showInOrder()
        }
    }

    /**
     * The checkbox shows off while packageId is still unconfirmed. The click listener is set again
     * on each call, and its result comes back through onActivityResult as Type.Tos.
     */
    private fun showTerms() {
        val unsignedTos = uncheckedList.contains(packageId)

        if (unsignedTos) {
            binding.termCell.findViewById<ImageView>(R.id.terms_checkbox_image).setImageDrawable(
                ContextCompat.getDrawable(
                    activity as Context,
                    R.drawable.terms_checkbox_off
                )
            )
        } else {
            binding.termCell.findViewById<ImageView>(R.id.terms_checkbox_image).setImageDrawable(
                ContextCompat.getDrawable(
                    activity as Context,
                    R.drawable.terms_checkbox_on
                )
            )
        }

        binding.termCell.setOnClickListener {
            Intent(activity, ConnectedSolutionTermsWebActivity::class.java)
                .apply {
                    putExtra("id", packageId)
                    putExtra("type", ConnectedSolutionTermsWebActivity.Type.Tos)
                }
                .also { startActivityForResult(it, REQUEST_CODE_TERMS) }
        }
    }

    /**
     * An empty list only sets the message and returns, leaving linkArea as it was.
     */
    private fun showImportant(solutionList: List<SolutionDTO>) {
        if (solutionList.isEmpty()) {
            binding.screenMessage.text = getString(R.string.connected_solution_undo_cancel_screen_message_no_important_terms)
            return
        } else {
            binding.screenMessage.text = getString(R.string.connected_solution_undo_cancel_screen_message)
        }

        // The regular face is loaded again on every redraw.
        val typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", activity)

        // Keep the first child and drop the previously added cells.
        if (binding.linkArea.childCount > 1) {
            // Removes from the end so the remaining indexes stay valid: with a first child and 3
            // old cells, childCount 4 removes indexes 3, 2 and 1.
            for (index in binding.linkArea.childCount - 1 downTo 1) {
                binding.linkArea.removeViewAt(index)
            }
        }

        val mInflater = activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // One cell per solution; its checkbox is off while that solutionId is unconfirmed, and a
        // tap opens its terms as Type.Imp.
        solutionList.forEach { solutionDTO ->
            val cell = mInflater.inflate(R.layout.activity_solution_undo_cancel_important_cell, binding.linkArea, false)

            val unsignedTos = uncheckedList.contains(solutionDTO.solutionId)

            if (unsignedTos) {
                cell.findViewById<ImageView>(R.id.terms_checkbox_image).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity as Context,
                        R.drawable.terms_checkbox_off
                    )
                )
            } else {
                cell.findViewById<ImageView>(R.id.terms_checkbox_image).setImageDrawable(
                    ContextCompat.getDrawable(
                        activity as Context,
                        R.drawable.terms_checkbox_on
                    )
                )
            }

            cell.findViewById<TextView>(R.id.cell_title).typeface = typeface

            cell.findViewById<TextView>(R.id.cell_service).apply {
                this.typeface = typeface
                this.text = solutionDTO.solutionName
            }

            cell.setOnClickListener {
                Intent(activity, ConnectedSolutionTermsWebActivity::class.java)
                    .apply {
                        putExtra("id", solutionDTO.solutionId)
                        putExtra("type", ConnectedSolutionTermsWebActivity.Type.Imp)
                    }
                    .also { startActivityForResult(it, REQUEST_CODE_TERMS) }
            }

            binding.linkArea.addView(cell)
        }
    }

    /**
     * Example: box checked but list [sol1] gives disabled; box checked and list empty gives
     * enabled.
     */
    private fun changeTermsChecked() {
        val enable = binding.parentalAgree.isChecked && uncheckedList.isEmpty()
        binding.confirmationButton.isEnabled = enable
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references; binding must not be used again until the next onCreateView.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the presenter created in onAttachContext.
        presenter.unregister()
    }
}
