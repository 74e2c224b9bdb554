/*
 * Runs the confirm step. newInstance packs every shown value, both ids and the previous screen
 * into arguments. onViewCreated fills the rows and hides the empty ones. The apply button sends
 * the package and sale method ids to the presenter, either as an application or, with the contract
 * number, as an undo. Presenter callbacks forward loading, completion and cancel to the host's
 * Listener, show errors in a dialog, and open 3-D Secure pages for result. onActivityResult feeds
 * the page's answer back to the presenter. The presenter is created on each attach and
 * unregistered in onDestroy.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.solutionapplication

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedChallengeAuthInProgressActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedChallengeAuthWebActivity
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentConnectedSolutionApplicationConfirmationBinding
import jp.co.ralvivia.htc.hondatotalcare.fragment.CreditCardInfoFragment
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil

/**
 * 申込内容確認画面 (the confirm step of applying for a package, or of undoing its cancellation)
 *
 * Shows the service, charge, expiry, car and card, and on the apply button hands the request to
 * ApplicationConfirmationPresenter. A 3-D Secure challenge opens ConnectedChallengeAuthWebActivity
 * and its result is confirmed through the presenter; a confirmation still pending after the
 * presenter's retries opens ConnectedChallengeAuthInProgressActivity.
 */
class ApplicationConfirmationFragment : Fragment(), ApplicationConfirmationPresenter.Listener {

    /**
     * 確認画面の種別: Application applies for the package, Undo withdraws its cancellation.
     */
    enum class ScreenType {
        Application,
        Undo
    }

    /**
     * Implemented by the host activity. Calls made while the host does not implement it are
     * dropped.
     */
    interface Listener {
        fun onStartLoading(message: String?)
        fun onFinishLoading()
        fun cancelConfirmationScreen()
        fun showCompletionScreen(mailAddress: String)
    }

    companion object {
        /**
         * These request codes tell apart the challenge page and the in-progress screen in
         * onActivityResult.
         */
        private const val REQUEST_CHALLENGE_AUTH = 1001
        private const val REQUEST_CHALLENGE_AUTH_IN_PROGRESS = 1002

        private const val KEY_SERVICE_TYPE = "key_service_type"
        private const val KEY_PACKAGE_ID = "key_package_id"
        private const val KEY_SALE_METHOD_ID = "key_sale_method_id"
        private const val KEY_MERCHANT_FREE = "key_merchant_free"
        private const val KEY_DESC_FREE_PERIOD = "key_desc_free_period"
        private const val KEY_SERVICE_NAME = "key_service_name"
        private const val KEY_PLAN = "key_plan"
        private const val KEY_CHARGE_AMOUNT = "key_charge_amount"
        private const val KEY_DESC_CHARGE_AMOUNT = "key_desc_charge_amount"
        private const val KEY_EXPIRE_DATE = "key_expire_date"
        private const val KEY_DESC_EXPIRE_DATE = "key_desc_expire_date"
        private const val KEY_CAR_NAME = "key_car_name"
        private const val KEY_AUTOMATIC_RENEWAL = "key_automatic_renewal"
        private const val KEY_CREDIT_CARD_BRAND = "key_credit_card_brand"
        private const val KEY_CREDIT_CARD_LAST4 = "key_credit_card_last4"
        private const val KEY_CREDIT_ACCOUNT_NAME = "key_credit_account_name"
        private const val KEY_CREDIT_EX_DATE = "key_credit_ex_date"
        /**
         * The previous screen is stored as its rawValue int, and fromValue maps it back.
         */
        private const val KEY_FROM = "key_from"

        /**
         * @param serviceType 申込か解約取消か
         * @param merchantFree 解約取消の場合、取り消す契約の通番
         */
        fun newInstance(
            serviceType: ScreenType,
            packageId: String,
            saleMethodId: String,
            merchantFree: String?,
            descFreePeriod: String?,
            serviceName: String,
            plan: String?,
            chargeAmount: String,
            descChargeAmount: String?,
            expireDate: String?,
            descExpireDate: String?,
            carName: String,
            isAutomaticRenewal: Boolean,
            creditCardBrand: String,
            creditCardLast4: String,
            creditAccountName: String,
            creditExDate: String,
            fromValue: SolutionPreviousScreen
        ): ApplicationConfirmationFragment = ApplicationConfirmationFragment().apply {
            arguments = Bundle().apply {
                // The enum goes in as a Serializable. serviceType reads it back and falls back to
                // Application.
                putSerializable(KEY_SERVICE_TYPE, serviceType)
                putString(KEY_PACKAGE_ID, packageId)
                putString(KEY_SALE_METHOD_ID, saleMethodId)
                // merchantFree may be null for an application. An undo then sends "" in its place.
                putString(KEY_MERCHANT_FREE, merchantFree)
                putString(KEY_DESC_FREE_PERIOD, descFreePeriod)
                putString(KEY_SERVICE_NAME, serviceName)
                putString(KEY_PLAN, plan)
                putString(KEY_CHARGE_AMOUNT, chargeAmount)
                putString(KEY_DESC_CHARGE_AMOUNT, descChargeAmount)
                putString(KEY_EXPIRE_DATE, expireDate)
                putString(KEY_DESC_EXPIRE_DATE, descExpireDate)
                putString(KEY_CAR_NAME, carName)
                putBoolean(KEY_AUTOMATIC_RENEWAL, isAutomaticRenewal)
                putString(KEY_CREDIT_CARD_BRAND, creditCardBrand)
                putString(KEY_CREDIT_CARD_LAST4, creditCardLast4)
                putString(KEY_CREDIT_ACCOUNT_NAME, creditAccountName)
                putString(KEY_CREDIT_EX_DATE, creditExDate)
                putInt(KEY_FROM, fromValue.rawValue)
            }
        }
    }

    private var _binding: FragmentConnectedSolutionApplicationConfirmationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private var listener: Listener? = null
    private var presenter: ApplicationConfirmationPresenter? = null

    private val regular: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", TaldevoApplication.getInstance().applicationContext)
    private val bold: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", TaldevoApplication.getInstance().applicationContext)

    /**
     * Read from the arguments on every access rather than cached.
     */
    private val serviceType: ScreenType
        get() = arguments.getSerializable(KEY_SERVICE_TYPE) as? ScreenType ?: ScreenType.Application

    /**
     * An unknown raw value falls back to LIST.
     */
    private val fromValue: SolutionPreviousScreen
        get() = SolutionPreviousScreen.from(arguments.getInt(KEY_FROM, SolutionPreviousScreen.LIST.rawValue))
            ?: SolutionPreviousScreen.LIST

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    /**
     * The loading and screen-change calls reach the host only if it implements Listener.
     */
    private fun onAttachContext(context: Context) {
        // The safe cast leaves listener null when the host does not implement Listener.
        listener = context as? Listener
        // The presenter gets the attaching context, and the fragment passes itself as its
        // listener.
        presenter = ApplicationConfirmationPresenter(context, this)
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs once the fragment is gone, ending the presenter's work.
        presenter?.unregister()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentConnectedSolutionApplicationConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes any later use of binding throw instead of touching destroyed
        // views.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeFace()

        // The arguments are read with no null check, so the fragment must be built through
        // newInstance.
        val args = arguments
        // Optional values hide their row (or note) when absent.
        setText(binding.bannerFreePeriod, args.getString(KEY_DESC_FREE_PERIOD), binding.bannerFreePeriod)
        setText(binding.textServiceName, args.getString(KEY_SERVICE_NAME), binding.panelServiceName)
        setText(binding.textPlanName, args.getString(KEY_PLAN), binding.panelPlanName)
        setText(binding.textChargeAmount, args.getString(KEY_CHARGE_AMOUNT), binding.panelChargeAmount)
        setText(binding.descriptionChargeAmount, args.getString(KEY_DESC_CHARGE_AMOUNT), binding.descriptionChargeAmount)
        setText(binding.textExpireDate, args.getString(KEY_EXPIRE_DATE), binding.panelExpireDate)
        // As on the description step, the expiry note shows only for a package that renews itself.
        setText(
            binding.descriptionExpireDate,
            args.getString(KEY_DESC_EXPIRE_DATE)?.takeIf { args.getBoolean(KEY_AUTOMATIC_RENEWAL, false) },
            binding.descriptionExpireDate
        )
        setText(binding.textCarName, args.getString(KEY_CAR_NAME), binding.panelCarName)

        // The card fields are never hidden. A missing value shows as empty text.
        binding.textCardBrand.text = args.getString(KEY_CREDIT_CARD_BRAND)
        binding.textCardNumber.text = args.getString(KEY_CREDIT_CARD_LAST4)
        binding.textCardName.text = args.getString(KEY_CREDIT_ACCOUNT_NAME)
        // The expiry comes as yyyyMM; it shows as on the card screen ("202908" as "08/29").
        binding.textCardExDate.text = args.getString(KEY_CREDIT_EX_DATE)?.let { CreditCardInfoFragment.expString(it.substring(4), it.substring(0, 4)) }

        binding.btnApply.setOnClickListener {
            // A missing id makes the tap do nothing.
            val packageId = args.getString(KEY_PACKAGE_ID) ?: return@setOnClickListener
            val saleMethodId = args.getString(KEY_SALE_METHOD_ID) ?: return@setOnClickListener
            // The arguments decide which request the apply button sends.
            when (serviceType) {
                ScreenType.Application -> presenter?.applySolution(packageId, saleMethodId)
                ScreenType.Undo -> presenter?.undoCancelSolution(
                    packageId, saleMethodId, args.getString(KEY_MERCHANT_FREE).orEmpty()
                )
            }
        }
        binding.btnCancel.setOnClickListener {
            // The host decides how the confirm step is left.
            listener?.cancelConfirmationScreen()
        }
    }

    /**
     * Hides the row for null or empty text. For example, a null plan sets panelPlanName to GONE.
     */
    private fun setText(textView: TextView, text: String?, row: View) {
        textView.text = text
        row.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private fun setTypeFace() {
        // Labels and notes use the regular face.
        listOf(
            binding.bannerFreePeriod, binding.description, binding.descriptionChargeAmount,
            binding.descriptionExpireDate, binding.labelServiceName, binding.labelPlanName,
            binding.labelChargeAmount, binding.labelExpireDate, binding.labelCarName,
            binding.labelPaymentInfo, binding.labelCardBrand, binding.labelCardNumber,
            binding.labelCardName, binding.labelCardExDate
        ).forEach { it.typeface = regular }
        // Values and both buttons use the bold face.
        listOf(
            binding.textServiceName, binding.textPlanName, binding.textChargeAmount,
            binding.textExpireDate, binding.textCarName, binding.textCardBrand,
            binding.textCardNumber, binding.textCardName, binding.textCardExDate,
            binding.btnApply, binding.btnCancel
        ).forEach { it.typeface = bold }
    }

    /**
     * The challenge page answers with RESULT_CODE_RETURN_URL and the payment intent id, which the
     * presenter confirms; leaving the page any other way ends the challenge as failed. The
     * in-progress screen takes the flow over, so this screen closes after it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_CHALLENGE_AUTH -> {
                val paymentIntentId = data?.getStringExtra(ConnectedChallengeAuthWebActivity.RESULT_EXTRA_INTENT_ID)
                // Both the return-URL result code and a non-null id are needed. Any other answer
                // shows the challenge-failed message through onError.
                if (resultCode == ConnectedChallengeAuthWebActivity.RESULT_CODE_RETURN_URL && paymentIntentId != null) {
                    presenter?.challengeAuthResult(paymentIntentId, 0)
                } else {
                    onError(Exception(getString(R.string.connected_solution_application_challenge_auth_failed)))
                }
            }
            // Runs for any result code and finishes the host activity, since the in-progress
            // screen has taken the flow over.
            REQUEST_CHALLENGE_AUTH_IN_PROGRESS -> activity?.finish()
        }
    }

    // region ApplicationConfirmationPresenter.Listener

    override fun onStartLoading(message: String) {
        // The presenter always passes a message here, while the host's Listener also accepts null.
        listener?.onStartLoading(message)
    }

    override fun onFinishLoading() {
        listener?.onFinishLoading()
    }

    override fun showCompletion(mailAddress: String) {
        // The mail address is passed to the host's completion screen unchanged.
        listener?.showCompletionScreen(mailAddress)
    }

    override fun showConnectedAuthInProgressActivity(paymentIntentId: String) {
        // The in-progress screen gets the IN_PROGRESS status and fromValue. Its return finishes
        // the host activity through REQUEST_CHALLENGE_AUTH_IN_PROGRESS.
        startActivityForResult(
            ConnectedChallengeAuthInProgressActivity.create(
                activity, ConnectedChallengeAuthInProgressActivity.STATUS.IN_PROGRESS, fromValue
            ),
            REQUEST_CHALLENGE_AUTH_IN_PROGRESS
        )
    }

    override fun onError(error: Exception) {
        // When detached there is no activity for the dialog, so the error is dropped.
        if (!isAdded) {
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(error.message)
            .setPositiveButton(R.string.btn_il_ok) { dialog, _ -> dialog.dismiss() }
            .show()
    }

    override fun onChallengeAuth(redirectToUrl: String) {
        // The presenter's RETURN_URL and the APPL_SERVICE display mode go with the redirect URL.
        // The answer arrives in onActivityResult under REQUEST_CHALLENGE_AUTH.
        startActivityForResult(
            ConnectedChallengeAuthWebActivity.create(
                activity,
                redirectToUrl,
                ApplicationConfirmationPresenter.RETURN_URL,
                ConnectedChallengeAuthWebActivity.DisplayMode.APPL_SERVICE
            ),
            REQUEST_CHALLENGE_AUTH
        )
    }

    // endregion
}
