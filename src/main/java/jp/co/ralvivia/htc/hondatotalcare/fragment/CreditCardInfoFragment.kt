/*
 * Shows the registered credit card (last four digits, holder name, expiry, brand) and lets the
 * user edit or delete it. When the view is created it asks the presenter to fetch the card. The
 * presenter pushes values back through the CreditCardInfoViewIF setters and reports the outcome to
 * getCommunicationCallback. Deleting goes through a confirmation popup on the host, then
 * presenter.delCredit, whose result reaches delCommunicationCallback. The presenter can also open
 * person confirmation, whose activity result either refetches the card or closes the screen, or it
 * can open the edit screen; every call to the host goes through the nullable creditScreen.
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
import jp.co.ralvivia.htc.hondatotalcare.activity.ConnectedPersonConfirmationActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.CreditScreenIF
import jp.co.ralvivia.htc.hondatotalcare.databinding.CreditCardInfoFragmentBinding
import jp.co.ralvivia.htc.hondatotalcare.model.SolutionPreviousScreen
import jp.co.ralvivia.htc.hondatotalcare.presenter.CreditCardInfoPresenter
import jp.ne.taldevo.framework.util.FontUtil

class CreditCardInfoFragment : Fragment(), CreditCardInfoViewIF {

    companion object {
        /**
         * Matched in onActivityResult so that only the result of the activity started by
         * transitionPersonConfirmation is handled.
         */
        private const val PERSON_CONFIRMATION_REQUEST_CODE = 1000

        /**
         * Argument keys that createInstance writes and onCreate reads; both sides must use the
         * same constants.
         */
        private const val KEY_FROM_SETTING = "key_from_setting"
        private const val KEY_FROM_SCREEN = "key_from_screen"

        /**
         * 以下のパラメータを指定しインスタンス生成を行う。
         * @param fromSetting 設定画面からの遷移かを指定する。
         * @param screen 遷移元画面を指定する。
         */
        fun createInstance(fromSetting: Boolean, screen: SolutionPreviousScreen): CreditCardInfoFragment {
            val fragment = CreditCardInfoFragment()

            val bundle = Bundle()
            bundle.putBoolean(KEY_FROM_SETTING, fromSetting)
            // The screen travels as its rawValue int; onCreate maps it back with
            // SolutionPreviousScreen.from and falls back to LIST when the value is unknown.
            bundle.putInt(KEY_FROM_SCREEN, screen.rawValue)
            fragment.arguments = bundle

            return fragment
        }

        /**
         * The card's expiry as this screen shows it. Keeps the year from its third character
         * onward, so expYear needs at least 2 characters or substring throws. Example: expMonth
         * "05" and expYear "2027" give "05/27".
         */
        fun expString(expMonth: String, expYear: String): String = String.format("%s/%s", expMonth, expYear.substring(2))
    }

    //region Lifecycle

    override fun onAttach(activity: Activity?) {
        super.onAttach(activity)
    }

    /**
     * Non-null contexts go to onAttachContext, so the host link is set whichever attach callback
     * the platform delivers with a context.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)
        context?.let {
            onAttachContext(it)
        }
    }

    private fun onAttachContext(context: Context) {
        // A host that does not implement CreditScreenIF leaves creditScreen null, and then titles,
        // popups, indicators and finishing are all silently skipped.
        if (context is CreditScreenIF) {
            creditScreen = context
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here makes the setters below return early, so presenter results
        // that arrive after the view is gone are dropped instead of failing on binding's !!.
        _binding = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released in onDestroy, matching its creation in onCreate, so it
        // outlives view recreation when the fragment returns from the back stack.
        presenter.unregister()
    }

    override fun onDetach() {
        super.onDetach()
        creditScreen = null
    }

    //endregion

    //region View.OnClickListener

    private val positiveButtonListener = View.OnClickListener {
        // Passes mode 2, while transitionCardEdit passes 1; the edit fragment is put on the back
        // stack, so Back returns here and onViewCreated fetches the card again.
        val edit = CreditCardEditFragment.createInstance(2,
                fromSetting, fromScreen)

        fragmentManager.beginTransaction()
                .replace(R.id.container, edit)
                .addToBackStack(null)
                .commit()
    }

    private val negativeButtonListener = View.OnClickListener {
        // Only the positive button deletes; cancelling just dismisses the popup with no call to
        // the presenter.
        val callback = object : CreditScreenIF.OnPopup2ButtonClickListener {
            override fun onPositiveClick() {
                // Nothing is deleted until setCardId has provided the card's id.
                cardId?.let { presenter.delCredit(it, delCommunicationCallback) }
            }

            override fun onNegativeClick() {
            }
        }

        // Without a host there is no popup and therefore no deletion.
        creditScreen?.let {
            it.showPopup(getString(R.string.connected_credit_card_info_delete_alert_title),
                    getString(R.string.connected_credit_card_info_delete_alert_message),
                    getString(R.string.connected_credit_card_info_delete_btn),
                    getString(R.string.connected_credit_card_info_cancel_btn),
                    callback)
        }
    }

    //endregion

    //region Fields

    private var _binding: CreditCardInfoFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Null until the presenter calls setCardId, and used only by the delete confirmation.
     */
    private var cardId: String? = null
    private var fromSetting = false
    private lateinit var fromScreen: SolutionPreviousScreen

    /**
     * Public and assigned in onCreate, so it must not be used before onCreate has run.
     */
    lateinit var presenter: CreditCardInfoPresenterIF

    /** 画面連携用 */
    var creditScreen: CreditScreenIF? = null

    //endregion

    //region Fragment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are read without a null check, so the fragment must be built through
        // createInstance.
        fromSetting = arguments.getBoolean(KEY_FROM_SETTING, false)
        val key = arguments.getInt(KEY_FROM_SCREEN, SolutionPreviousScreen.LIST.rawValue)
        fromScreen = SolutionPreviousScreen.from(key) ?: SolutionPreviousScreen.LIST

        // The presenter receives this fragment as its view and calls back into the
        // CreditCardInfoViewIF methods below.
        presenter = CreditCardInfoPresenter(activity as Context, this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = CreditCardInfoFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        creditScreen?.let {
            it.setScreenTitle(getString(R.string.connected_credit_card_info_title))
        }

        // Labels and values use the regular face and both buttons use the bold face, which is
        // applied below.
        val medium: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Regular.ttf", activity)
        val bold: Typeface = FontUtil.getFontFromZip("HondaTotalCareTP-Bold.ttf", activity)

        binding.information.cardNumberLabel.typeface = medium
        binding.information.cardNumber.typeface = medium
        binding.information.cardNameLabel.typeface = medium
        binding.information.cardName.typeface = medium
        binding.information.expDateLabel.typeface = medium
        binding.information.expDate.typeface = medium
        binding.information.cardBrand.typeface = medium

        binding.positiveButton.typeface = bold
        binding.positiveButton.setOnClickListener(positiveButtonListener)
        binding.negativeButton.typeface = bold
        binding.negativeButton.setOnClickListener(negativeButtonListener)

        // Runs on every view creation, including a return from the edit screen's back-stack entry,
        // so the displayed data is refreshed each time.
        presenter.getCredit(getCommunicationCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == PERSON_CONFIRMATION_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // A missing intent or extra defaults to 2, which closes the screen; values other
                // than 1, 2 and 3 do nothing.
                val confirmationResult = data?.getIntExtra("confirmation_result", 2) ?: 2

                when (confirmationResult) {
                    1 -> {
                        // 適格性あり
                        presenter.getCredit(getCommunicationCallback)
                    }
                    3 -> {
                        // 有効期限切れ
                        creditScreen?.let { csif ->
                            csif.showPopup(null, getString(R.string.validity_error_message),
                                    getString(R.string.connected_credit_popup_close),
                                    object : CreditScreenIF.OnPopupButtonClickListener {
                                        override fun onClick() {
                                            creditScreen?.finishScreen()
                                        }
                                    })
                        }
                    }
                    2 -> {
                        // Close
                        // 画面遷移中断
                        creditScreen?.let { csif ->
                            csif.finishScreen()
                        }
                    }
                }
            } else {
                // Any non-OK result, such as the user backing out, hides the host's indicator and
                // then ends the screen.
                creditScreen?.let { csif ->
                    csif.hideCommunicationIndicator()
                }

                creditScreen?.let { csif ->
                    csif.finishScreen()
                }
            }
        }
    }

    //endregion

    //region callback

    private val getCommunicationCallback = object : CreditCardInfoPresenterIF.CommunicationCallback {
        // Only ERROR_VIEW_FINISH_CONFIRM reacts, with a popup whose close button finishes the
        // screen; SUCCESS and ERROR_NOT_VIEW_FINISH leave the screen as it is.
        override fun onEnd(resultCode: Int, message: String) {
            when (resultCode) {
                CreditCardInfoPresenterIF.SUCCESS -> {
                    // Nothing
                }
                CreditCardInfoPresenterIF.ERROR_VIEW_FINISH_CONFIRM -> {
                    creditScreen?.let { csif ->
                        csif.showPopup(null, message,
                                getString(R.string.connected_credit_popup_close),
                                object : CreditScreenIF.OnPopupButtonClickListener {
                                    override fun onClick() {
                                        creditScreen?.finishScreen()
                                    }
                                })
                    }
                }
                CreditCardInfoPresenterIF.ERROR_NOT_VIEW_FINISH -> {
                    // Nothing
                }
            }
        }
    }

    /**
     * Success and ERROR_VIEW_FINISH_CONFIRM both end the screen when the popup is closed; any
     * other code, ERROR_NOT_VIEW_FINISH included, shows the message through the three-argument
     * popup with no listener, so the screen is not finished from here.
     */
    private val delCommunicationCallback = object : CreditCardInfoPresenterIF.CommunicationCallback {
        override fun onEnd(resultCode: Int, message: String) {
            when (resultCode) {
                CreditCardInfoPresenterIF.SUCCESS -> {
                    creditScreen?.let { csif ->
                        csif.showPopup(null, getString(R.string.connected_credit_card_info_delete_compleat),
                                getString(R.string.connected_credit_popup_close),
                                object : CreditScreenIF.OnPopupButtonClickListener {
                                    override fun onClick() {
                                        creditScreen?.finishScreen()
                                    }
                                })
                    }
                }
                CreditCardInfoPresenterIF.ERROR_VIEW_FINISH_CONFIRM -> {
                    creditScreen?.let { csif ->
                        csif.showPopup(null, message,
                                getString(R.string.connected_credit_popup_close),
                                object : CreditScreenIF.OnPopupButtonClickListener {
                                    override fun onClick() {
                                        creditScreen?.finishScreen()
                                    }
                                })
                    }
                }
                else -> {
                    creditScreen?.let { csif ->
                        csif.showPopup(null, message,
                                getString(R.string.connected_credit_popup_close))
                    }
                }
            }
        }
    }

    //endregion

    // region CreditCardInfoViewIF

    override fun setCardId(cardId: String) {
        // Kept only so that the delete confirmation can pass it to presenter.delCredit.
        this.cardId = cardId
    }

    override fun setLast4(last4: String) {
        // Skips silently when the view has already been destroyed; the other setters below use the
        // same guard.
        val binding = _binding ?: return
        binding.information.cardNumber.text = last4
    }

    override fun setAccountName(accountName: String) {
        val binding = _binding ?: return
        binding.information.cardName.text = accountName
    }

    override fun setExpString(expMonth: String, expYear: String) {
        // Formats with the companion expString, then writes through the private overload, which
        // keeps the view-destroyed guard in one place.
        setExpString(expString(expMonth, expYear))
    }

    private fun setExpString(expString: String) {
        val binding = _binding ?: return
        binding.information.expDate.text = expString
    }

    override fun setBrand(brand: String) {
        val binding = _binding ?: return
        // An empty string or exactly "Unknown" hides the brand; any other value is shown as it is.
        if (!TextUtils.isEmpty(brand) && brand != "Unknown") {
            binding.information.cardBrand.visibility = View.VISIBLE
            binding.information.cardBrand.text = brand
        } else {
            // 無効な値を設定された場合、レイアウトは維持したまま非表示とする。
            binding.information.cardBrand.visibility = View.INVISIBLE
        }
    }

    /**
     * The indicator calls only forward to the host and do nothing when no host is attached.
     */
    override fun showConnectionIndicator(message: String) {
        creditScreen?.showCommunicationIndicator(message)
    }

    override fun updateConnectionIndicator(message: String) {
        creditScreen?.updateCommunicationIndicator(message)
    }

    override fun hideConnectionIndicator() {
        creditScreen?.hideCommunicationIndicator()
    }

    override fun transitionPersonConfirmation() {
        val intent = Intent(activity, ConnectedPersonConfirmationActivity::class.java).apply {
            // The extra asks the confirmation activity to run with the validity flag set to true.
            putExtra("extra_key_validity", true)
        }
        // Started from the fragment, so the result comes back to this fragment's onActivityResult
        // under PERSON_CONFIRMATION_REQUEST_CODE.
        startActivityForResult(intent, PERSON_CONFIRMATION_REQUEST_CODE)
    }

    override fun transitionCardEdit() {
        // Mode 1 and no back-stack entry, so Back from the edit screen does not return to this
        // info screen.
        val fragment = CreditCardEditFragment.createInstance(1,
                fromSetting, fromScreen)

        fragmentManager.beginTransaction()
                .replace(R.id.container, fragment)
                .commit()
    }

    // endregion
}
