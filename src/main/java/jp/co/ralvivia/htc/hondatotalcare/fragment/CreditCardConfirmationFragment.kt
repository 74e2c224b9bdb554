/*
 * Displays a card taken from its arguments and passes the payment method id and funding to the
 * presenter when the positive button is tapped. The presenter answers through
 * CreditCardConfirmationViewIF. Indicator calls and popups go to the host through creditScreen,
 * onChallengeAuth opens the challenge page, and onEnd shows the outcome. The page's answer returns
 * through onActivityResult to presenter.challengeAuthResult, so one registration can pass from
 * presenter to page and back before it ends in onEnd or in the in-progress screen. creditScreen is
 * set in onAttach and cleared in onDetach, so every host call is skipped while the fragment is
 * detached.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment

import android.app.Activity
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedAuthCodeActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedChallengeAuthInProgressActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedChallengeAuthWebActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.CreditScreenIF
import jp.co.ralvivia.htc.hondatotalcare.databinding.CreditCardConfirmationFragmentBinding
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.presenter.CreditCardConfirmationPresenter
import jp.ne.taldevo.framework.util.FontUtil

/**
 * コネクテッド 連係先アカウント情報編集
 * クレジットカード情報の確認
 *
 * Shows the card entered on the edit screen and registers it through the presenter. When the card
 * issuer asks for 3-D Secure, the challenge page (ConnectedChallengeAuthWebActivity) opens and its
 * setup intent is confirmed through the presenter.
 */
class CreditCardConfirmationFragment : Fragment(), CreditCardConfirmationViewIF {

    companion object {
        /**
         * Each request code tells onActivityResult which of the two started activities is
         * answering.
         */
        private const val CHALLENGE_AUTH_REQUEST_CODE = 1001
        private const val CHALLENGE_AUTH_IN_PROGRESS_REQUEST_CODE = 1002

        /**
         * Argument keys: createInstance writes them, and onCreate and onViewCreated read them
         * back.
         */
        private const val KEY_MODE = "key_mode"
        private const val KEY_PAYMENT_METHOD_ID = "key_payment_method_id"
        private const val KEY_FUNDING = "key_funding"
        private const val KEY_LAST4 = "key_last4"
        private const val KEY_EXP_MONTH = "key_exp_month"
        private const val KEY_EXP_YEAR = "key_exp_year"
        private const val KEY_OWNER = "key_owner"
        private const val KEY_BRAND = "key_brand"
        private const val KEY_FROM_SETTING = "key_from_setting"
        private const val KEY_FROM_SCREEN = "key_from_screen"

        /**
         * 以下のパラメータを指定しインスタンス生成を行う。
         * @param mode 画面遷移モード (1:登録 2:変更)
         * @param paymentMethodId 支払い方法ID
         * @param funding カード種別
         * @param last4 カード番号下4桁
         * @param expMonth 有効期限(月)
         * @param expYear 有効期限(年)
         * @param owner カード名義人
         * @param brand カードブランド名
         * @param fromSetting 設定画面からの遷移か
         * @param screen 遷移元画面
         */
        fun createInstance(
            mode: Int,
            paymentMethodId: String,
            funding: String,
            last4: String,
            expMonth: Int,
            expYear: Int,
            owner: String,
            brand: String,
            fromSetting: Boolean,
            screen: SolutionPreviousScreen
        ): CreditCardConfirmationFragment {
            val fragment = CreditCardConfirmationFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_MODE, mode)
            bundle.putString(KEY_PAYMENT_METHOD_ID, paymentMethodId)
            bundle.putString(KEY_FUNDING, funding)
            bundle.putString(KEY_LAST4, last4)
            bundle.putInt(KEY_EXP_MONTH, expMonth)
            bundle.putInt(KEY_EXP_YEAR, expYear)
            bundle.putString(KEY_OWNER, owner)
            bundle.putString(KEY_BRAND, brand)
            bundle.putBoolean(KEY_FROM_SETTING, fromSetting)
            // The screen is stored as its rawValue int. onCreate maps it back with
            // SolutionPreviousScreen.from and uses LIST when the value is unknown.
            bundle.putInt(KEY_FROM_SCREEN, screen.rawValue)
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: CreditCardConfirmationFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The host as CreditScreenIF. It stays null when the host does not implement the interface.
     */
    private var creditScreen: CreditScreenIF? = null
    /**
     * Created in onCreate, so it already exists when the button is tapped and when onDestroy
     * unregisters it.
     */
    private lateinit var presenter: CreditCardConfirmationPresenterIF

    /**
     * Defaults to 1, the same fallback onCreate uses. The presenter reads it through
     * getScreenMode.
     */
    private var mode: Int = 1
    private lateinit var paymentMethodId: String
    private lateinit var funding: String
    private lateinit var fromScreen: SolutionPreviousScreen

    //region Lifecycle

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
    }

    override fun onAttach(context: Context?) {
        super.onAttach(context)
        // Popups, title and indicator reach the host only if it implements CreditScreenIF.
        if (context is CreditScreenIF) {
            creditScreen = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        creditScreen = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The arguments are read with no null check, so the fragment must be built through
        // createInstance.
        mode = arguments.getInt(KEY_MODE, 1)
        // A missing id or funding becomes "", and that value is passed to the presenter unchanged.
        paymentMethodId = arguments.getString(KEY_PAYMENT_METHOD_ID).orEmpty()
        funding = arguments.getString(KEY_FUNDING).orEmpty()
        fromScreen = SolutionPreviousScreen.from(
            arguments.getInt(KEY_FROM_SCREEN, SolutionPreviousScreen.LIST.rawValue)
        ) ?: SolutionPreviousScreen.LIST
        // The fragment passes itself as the view, so every presenter callback lands in the
        // CreditCardConfirmationViewIF overrides below.
        presenter = CreditCardConfirmationPresenter(activity as Context, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CreditCardConfirmationFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        creditScreen?.setScreenTitle(getString(R.string.connected_credit_card_edit_title))

        // Both faces are loaded from the zip each time a view is created. medium holds the regular
        // file and is used for labels and values, while bold is used only for the button.
        val medium: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", activity)
        val bold: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", activity)
        binding.information.cardNumberLabel.typeface = medium
        binding.information.cardNumber.typeface = medium
        binding.information.cardNameLabel.typeface = medium
        binding.information.cardName.typeface = medium
        binding.information.expDateLabel.typeface = medium
        binding.information.expDate.typeface = medium
        binding.information.cardBrand.typeface = medium
        binding.registerConfirmation.typeface = medium
        binding.positiveButton.typeface = bold

        // The last four digits and the owner are shown as given. A missing value shows as empty
        // text.
        binding.information.cardNumber.text = arguments.getString(KEY_LAST4)
        binding.information.cardName.text = arguments.getString(KEY_OWNER)
        // For example, month 5 and year 2027 give "05/27".
        binding.information.expDate.text = String.format(
            "%02d/%02d", arguments.getInt(KEY_EXP_MONTH), arguments.getInt(KEY_EXP_YEAR) % 100
        )
        val brand = arguments.getString(KEY_BRAND)
        // INVISIBLE hides the brand but keeps its space. This happens for a null brand, an empty
        // brand or the literal "Unknown".
        if (!TextUtils.isEmpty(brand) && brand != "Unknown") {
            binding.information.cardBrand.visibility = View.VISIBLE
            binding.information.cardBrand.text = brand
        } else {
            binding.information.cardBrand.visibility = View.INVISIBLE
        }

        // Each tap starts a new registration request with the ids read in onCreate.
        binding.positiveButton.setOnClickListener {
            presenter.cardRegister(paymentMethodId, funding)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding makes any later use of binding throw instead of touching the
        // destroyed views.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unregister()
    }

    /**
     * The challenge page answers with RESULT_CODE_RETURN_URL and the setup intent id; leaving it
     * any other way shows the registration as failed. The in-progress screen takes the flow over,
     * so the card screen closes after it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Answers to other request codes are ignored.
        when (requestCode) {
            CHALLENGE_AUTH_REQUEST_CODE -> {
                val setupIntentId = data?.getStringExtra(ConnectedChallengeAuthWebActivity.RESULT_EXTRA_INTENT_ID)
                // Both the return-URL result code and a non-null id are needed. For example,
                // backing out of the page without either goes to onEnd's general error branch with
                // the unexpected-error message.
                if (resultCode == ConnectedChallengeAuthWebActivity.RESULT_CODE_RETURN_URL && setupIntentId != null) {
                    presenter.challengeAuthResult(setupIntentId)
                } else {
                    onEnd(
                        CreditCardConfirmationViewIF.CHALLENGE_AUTH_ERROR,
                        getString(R.string.connected_credit_card_confirmation_unexpected_error),
                        getString(R.string.connected_credit_card_confirmation_popup_close)
                    )
                }
            }
            // Runs for any result code, since the in-progress screen has taken the flow over.
            CHALLENGE_AUTH_IN_PROGRESS_REQUEST_CODE -> creditScreen?.finishScreen()
        }
    }

    //endregion

    //region CreditCardConfirmationViewIF

    override fun getScreenMode(): Int = mode

    override fun showConnectionIndicator(message: String?) {
        // A null message is shown as an empty string.
        creditScreen?.showCommunicationIndicator(message ?: "")
    }

    override fun updateConnectionIndicator(message: String) {
        creditScreen?.updateCommunicationIndicator(message)
    }

    override fun hideConnectionIndicator() {
        creditScreen?.hideCommunicationIndicator()
    }

    override fun onChallengeAuth(redirectToUrl: String) {
        // The presenter's RETURN_URL and the CREDIT_CARD display mode go with the redirect URL.
        // The answer arrives in onActivityResult under CHALLENGE_AUTH_REQUEST_CODE.
        startActivityForResult(
            ConnectedChallengeAuthWebActivity.create(
                activity,
                redirectToUrl,
                CreditCardConfirmationPresenter.RETURN_URL,
                ConnectedChallengeAuthWebActivity.DisplayMode.CREDIT_CARD
            ),
            CHALLENGE_AUTH_REQUEST_CODE
        )
    }

    /**
     * Success and a missing identity verification code end the card screen once the popup is
     * closed (the latter after opening the code registration). An error whose button offers a fix
     * returns to the edit screen; other errors leave this screen as it is.
     */
    override fun onEnd(resultCode: Int, resultMessage: String, btnTitle: String) {
        // With no host the result is dropped and no popup is shown.
        val screen = creditScreen ?: return
        when (resultCode) {
            CreditCardConfirmationViewIF.SUCCESS -> {
                screen.showPopup(null, getString(R.string.connected_credit_card_confirmation_complete_message),
                        getString(R.string.connected_credit_popup_close),
                        object : CreditScreenIF.OnPopupButtonClickListener {
                            override fun onClick() {
                                // The host is read again on tap because the popup can be closed
                                // after the fragment has detached.
                                creditScreen?.finishScreen()
                            }
                        })
            }
            CreditCardConfirmationViewIF.AUTH_CODE_NOT_REGISTER_ERROR -> {
                screen.showPopup(getString(R.string.connected_credit_card_confirmation_auth_code_not_registered_title),
                        getString(R.string.connected_credit_card_confirmation_auth_code_not_registered_message),
                        getString(R.string.connected_credit_popup_close),
                        object : CreditScreenIF.OnPopupButtonClickListener {
                            override fun onClick() {
                                val intent = Intent(activity, ConnectedAuthCodeActivity::class.java)
                                // The code screen opens with AUTH_CODE_INFO and the screen this
                                // flow started from. The card screen then ends.
                                intent.putExtra(ConnectedAuthCodeActivity.SHOW_SCREEN, ConnectedAuthCodeActivity.AUTH_CODE_INFO)
                                intent.putExtra(ConnectedAuthCodeActivity.FROM_SCREEN, fromScreen)
                                startActivity(intent)
                                creditScreen?.finishScreen()
                            }
                        })
            }
            else -> {
                // The error button is matched by its text. Only a btnTitle equal to this string
                // pops back to the edit screen. An empty btnTitle shows the generic close label,
                // and tapping it does nothing.
                val fix = getString(R.string.connected_credit_card_confirmation_popup_fix_on)
                screen.showPopup(null, resultMessage, btnTitle.ifEmpty { getString(R.string.connected_credit_popup_close) },
                        object : CreditScreenIF.OnPopupButtonClickListener {
                            override fun onClick() {
                                if (btnTitle == fix) {
                                    fragmentManager.popBackStack()
                                }
                            }
                        })
            }
        }
    }

    override fun showConnectedAuthInProgressActivity(setupIntentId: String, paymentMethodId: String) {
        // The in-progress screen gets the IN_PROGRESS status and fromScreen. Its return is handled
        // by CHALLENGE_AUTH_IN_PROGRESS_REQUEST_CODE in onActivityResult, which finishes the card
        // screen.
        startActivityForResult(
            ConnectedChallengeAuthInProgressActivity.create(
                activity, ConnectedChallengeAuthInProgressActivity.STATUS.IN_PROGRESS, fromScreen
            ),
            CHALLENGE_AUTH_IN_PROGRESS_REQUEST_CODE
        )
    }

    //endregion
}
