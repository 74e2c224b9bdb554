/*
 * Registers a card from the confirmation screen. cardRegister posts the payment method and funding
 * to the registration API. From there it either finishes through
 * CreditCardRegisterCompleteUseCase, hands a redirect URL to the view for a challenge, or maps the
 * error body to a message resource. After the challenge the view calls challengeAuthResult, which
 * posts the setup intent id and, on 200, joins the same completion path. Each outcome ends in
 * end(), which sends a result code, message and button title to the view and resets the shared
 * fields. resources is assigned only in cardRegister, so challengeAuthResult reads the value left
 * by an earlier cardRegister in the same flow.
 */
package jp.co.ralvivia.htc.hondatotalcare.presenter

import android.content.Context
import android.content.res.Resources
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedCreditCardsChallengeAfterWrapperApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedCreditcardsWrapperApi
import jp.co.ralvivia.htc.hondatotalcare.fragment.CreditCardConfirmationPresenterIF
import jp.co.ralvivia.htc.hondatotalcare.fragment.CreditCardConfirmationViewIF
import jp.co.ralvivia.htc.hondatotalcare.model.CreditCardRegisterCompleteUseCase
import jp.ne.taldevo.framework.app.TaldevoApplication

/**
 * The view is nullable and every call on it uses ?., so callbacks that arrive after unregister
 * still run their logic but show nothing.
 */
class CreditCardConfirmationPresenter(
        val context: Context,
        private var view: CreditCardConfirmationViewIF?
) : CreditCardConfirmationPresenterIF {

    /**
     * Set in cardRegister and cleared in end(). While it is null, every ?.getString gives null,
     * which end() turns into an empty message.
     */
    private var resources: Resources? = null
    /**
     * Error mapping may overwrite this before end() passes it to the view. end() puts back "OK" so
     * one failure's title does not carry into the next attempt.
     */
    private var dialogBtnTitle: String = "OK"
    /**
     * paymentMethodId and funding hold the arguments of the last cardRegister call until end()
     * clears them.
     */
    private var paymentMethodId: String?= null
    private var funding: String? = null

    /**
     * Only the view is dropped; pending API callbacks still complete and still reset state through
     * end().
     */
    override fun unregister() {
        this.view = null
    }

    override fun cardRegister(paymentMethodId: String, funding: String) {
        // The local context from the application shadows the constructor's context for the
        // resource lookup and this first API call. challengeAuthResult and the completion step use
        // the constructor's context.
        val context = TaldevoApplication.getInstance().applicationContext
        this.resources = context.getResources()
        this.paymentMethodId = paymentMethodId
        this.funding = funding

        val lResources = resources
        // The indicator stays up on the success path until the completion callback hides it. Every
        // other branch hides it before calling end().
        view?.showConnectionIndicator(lResources?.getString(R.string.msg_il_update_coma))

        ConnectedCreditcardsWrapperApi(context, paymentMethodId, funding, RETURN_URL).post(object: Callback<ConnectedCreditcardsWrapperApi.ConnectedCreditcardsWrapperResponse> {
            override fun onSuccess(res: ConnectedCreditcardsWrapperApi.ConnectedCreditcardsWrapperResponse) {
                if (res.httpStatus == 200) {
                    // A 200 with no redirect URL needs no challenge, so registration is finished
                    // at once.
                    if (res.redirectToUrl == null) {
                        creditCardRegistrationCompletionProcess()

                    } else {
                        view?.hideConnectionIndicator()
                        // end() is not called here, so resources and the other fields survive
                        // until the view reports back through challengeAuthResult.
                        challengeAuth(res.redirectToUrl)
                    }
                } else {
                    view?.hideConnectionIndicator()
                    val errorCode : String?
                    val errorMessage : Int

                    // Only this error code gets detailed mapping. Any other non-200 response ends
                    // with result 8 and the generic communication message.
                    if (res.code == "E500-001") {
                        // A missing value becomes "0". That matches neither of the two values
                        // checked below, nor either pair in getErrorMessage.
                        errorCode = res.details?.raw?.get(STRIPE_ERROR_CODE) as String? ?: "0"
                        // The safe cast gives null when the entry is absent or not a map, and
                        // getStripeErrorMessage maps null to the unexpected-error message.
                        val decline = res.details?.raw?.get("stripe_error") as? Map<String, String>

                        // This title is set whatever the nested status turns out to be. For
                        // example, error code "112" with nested status 522 shows the
                        // unexpected-error message with this title. Only the fallback branches of
                        // getStripeErrorMessage replace it afterwards.
                        if ((errorCode == "112") || (errorCode == "212")) {
                            dialogBtnTitle = resources!!.getString(R.string.connected_credit_card_confirmation_popup_fix_on)
                        }

                        // The nested status arrives as text. A missing or non-numeric value parses
                        // to null and falls to the else branch. The exact values are tested before
                        // the 400..499 range.
                        when(res.details?.httpStatus?.toIntOrNull()) {
                            // The title is set before mapping, so an unrecognised code inside
                            // getStripeErrorMessage can still switch it to the close label.
                            512, 513 -> {
                                dialogBtnTitle = resources!!.getString(R.string.connected_credit_card_confirmation_popup_fix_on)
                                errorMessage = getStripeErrorMessage(decline)
                                apiError(errorMessage)
                            }
                            522 -> apiError(R.string.connected_credit_card_confirmation_unexpected_error)
                            523 -> apiError(R.string.connected_credit_card_confirmation_unexpected_error)
                            500 -> apiError(R.string.connected_credit_card_confirmation_unexpected_error)
                            in 400..499 -> {
                                // Passes the nested status matched above.
                                errorMessage = getErrorMessage(res.details?.httpStatus?.toIntOrNull() ?: res.httpStatus, errorCode)
                                apiError(errorMessage)
                            }
                            else -> apiError(R.string.connected_filed_communication_api)
                        }
                    } else {
                        // Uses result code 8 instead of 2, so the view can tell an unrecognised
                        // error body from a mapped card error.
                        end(8, resources?.getString(R.string.connected_filed_communication_api))
                    }
                }
            }

            // Shared by every mapped branch in onSuccess. It reports result code 2 with the
            // resolved string, or an empty message if resources is null.
            private fun apiError(messageId: Int) {
                view?.hideConnectionIndicator()
                end(2, resources?.getString(messageId))
            }

            // The failure text from the API layer is passed to the view unchanged.
            override fun onFailure(msg: String) {
                view?.hideConnectionIndicator()
                end(8, msg)
            }
        })
    }

    override fun challengeAuthResult(setupIntentId: String) {
        // Uses resources stored by the cardRegister call that led to the challenge.
        view?.showConnectionIndicator(resources?.getString(R.string.msg_il_update_coma))

        ConnectedCreditCardsChallengeAfterWrapperApi(setupIntentId, context).post(object : Callback<ConnectedCreditCardsChallengeAfterWrapperApi.ConnectedCreditCardsChallengeAfterWrapperResponse> {

            override fun onSuccess(res: ConnectedCreditCardsChallengeAfterWrapperApi.ConnectedCreditCardsChallengeAfterWrapperResponse) {
                // Only 200 continues to completion. 403 and every other status end with result 7,
                // each with its own message.
                if (res.httpStatus == 200) {
                    creditCardRegistrationCompletionProcess()

                } else if (res.httpStatus == 403) {
                    view?.hideConnectionIndicator()
                    end(7, resources?.getString(R.string.connected_credit_card_confirmation_credit_card_register_unavailable))

                } else {
                    view?.hideConnectionIndicator()
                    end(7, resources?.getString(R.string.msg_api_error))
                }
            }

            override fun onFailure(msg: String) {
                view?.hideConnectionIndicator()
                end(8, msg)
            }
        })
    }

    /**
     * The view is expected to open the URL and later call challengeAuthResult with the setup
     * intent id.
     */
    private fun challengeAuth(redirectToUrl: String) {
        view?.onChallengeAuth(redirectToUrl)
    }

    /**
     * Maps the use case's three outcomes to result codes 0, 5 and 8. The ResultCode in onFailure
     * is not used; only its message reaches the view.
     */
    private fun creditCardRegistrationCompletionProcess() {
        CreditCardRegisterCompleteUseCase.creditCardRegistrationCompletionProcess(context, USER_ID, object: CreditCardRegisterCompleteUseCase.CreditCardRegisterCompleteCallback {
            override fun onRegisterComplete() {
                view?.hideConnectionIndicator()
                end(0)
            }

            override fun onIdentityVerificationCodeNotRegistered() {
                view?.hideConnectionIndicator()
                end(5)
            }

            override fun onFailure(code: CreditCardRegisterCompleteUseCase.ResultCode, message: String) {
                view?.hideConnectionIndicator()
                end(8, message)
            }
        })
    }

    /**
     * Result codes used in this class: 0 registration complete, 5 identity verification code not
     * registered, 2 card error reported by the API, 7 challenge follow-up rejected, 8
     * communication or other failure. A null message reaches the view as "". resources,
     * paymentMethodId and funding are cleared, and dialogBtnTitle returns to its default.
     */
    private fun end(result_code: Int, message: String? = null) {
        // The title sent is whatever error mapping left in dialogBtnTitle. The reset that follows
        // runs only after the view has been told.
        view?.onEnd(result_code, message?:"", dialogBtnTitle)
        this.dialogBtnTitle = "OK"
        this.resources = null
        this.paymentMethodId = null
        this.funding = null
    }

    /**
     * error_code values are matched against the CODE_ constants and card_decline_code values
     * against the DECLINE_ constants. Several strings, such as invalid_cvc, appear in both sets.
     */
    companion object {
        const val RETURN_URL = "https://challenge_authentication_complete/"
        private const val FUNCTION_ID = "CdInpCnf"
        private const val USER_ID = "CdInpCnf"
        private const val STRIPE_ERROR_CODE = "error_code"
        private const val CODE_CARD_DECLINED = "card_declined"
        private const val CODE_EXPIRED_CARD = "expired_card"
        private const val CODE_INCORRECT_CVC = "incorrect_cvc"
        private const val CODE_CARD_DECLINE_RATE_LIMIT_EXCEEDED = "card_decline_rate_limit_exceeded"
        private const val CODE_INCORRECT_NUMBER = "incorrect_number"
        private const val CODE_INVALID_CARD_TYPE = "invalid_card_type"
        private const val CODE_INVALID_CHARACTERS = "invalid_characters"
        private const val CODE_INVALID_CVC = "invalid_cvc"
        private const val CODE_INVALID_EXPIRY_MONTH = "invalid_expiry_month"
        private const val CODE_INVALID_EXPIRY_YEAR = "invalid_expiry_year"
        private const val CODE_INVALID_NUMBER = "invalid_number"
        private const val STRIPE_ERROR_DECLINE_CODE = "card_decline_code"
        /**
         * These two read app resources when the companion object is initialised, so
         * TaldevoApplication.getInstance() must return an instance by the time this class is first
         * used.
         */
        private val STRIPE_ACCOUNT_ID = TaldevoApplication.getInstance().getString(R.string.stripe_account_id)
        private val STRIPE_BIZ_ID = TaldevoApplication.getInstance().getString(R.string.stripe_biz_id)
        private const val DECLINE_DO_NOT_HONOR = "do_not_honor"
        private const val DECLINE_GENERIC_DECLINE = "generic_decline"
        private const val DECLINE_FRAUDULENT = "fraudulent"
        private const val DECLINE_REVOCATION_OF_AUTHORIZATION = "revocation_of_authorization"
        private const val DECLINE_MERCHANT_BLACKLIST = "merchant_blacklist"
        private const val DECLINE_PICKUP_CARD = "pickup_card"
        private const val DECLINE_RESTRICTED_CARD = "restricted_card"
        private const val DECLINE_STOP_PAYMENT_ORDER = "stop_payment_order"
        private const val DECLINE_TESTMODE_DECLINE = "testmode_decline"
        private const val DECLINE_WITHDRAWAL_COUNT_LIMIT_EXCEEDED = "withdrawal_count_limit_exceeded"
        private const val DECLINE_ISSUER_NOT_AVAILABLE = "issuer_not_available"
        private const val DECLINE_INVALID_ACCOUNT = "invalid_account"
        private const val DECLINE_CURRENCY_NOT_SUPPORTED = "currency_not_supported"
        private const val DECLINE_APPROVE_WITH_ID = "approve_with_id"
        private const val DECLINE_INVALID_CVC = "invalid_cvc"
        private const val DECLINE_INVALID_EXPIRY_MONTH = "invalid_expiry_month"
        private const val DECLINE_INVALID_EXPIRY_YEAR = "invalid_expiry_year"
        private const val DECLINE_INVALID_NUMBER = "invalid_number"
        private const val DECLINE_INCORRECT_NUMBER = "incorrect_number"
        private const val DECLINE_INCORRECT_CVC = "incorrect_cvc"
        private const val DECLINE_EXPIRED_CARD = "expired_card"
        private const val DECLINE_NEW_ACCOUNT_INFORMATION_AVAILABLE = "new_account_information_available"
        private const val DECLINE_CARD_NOT_SUPPORTED = "card_not_supported"
        private const val DECLINE_SECURITY_VIOLATION = "security_violation"
        private const val DECLINE_SERVICE_NOT_ALLOWED = "service_not_allowed"
        private const val DECLINE_STOLEN_CARD = "stolen_card"
        private const val DECLINE_LOST_CARD = "lost_card"
        private const val DECLINE_CARD_VELOCITY_EXCEEDED = "card_velocity_exceeded"
        private const val DECLINE_TRY_AGAIN_LATER = "try_again_later"
        private const val DECLINE_REENTER_TRANSACTION = "reenter_transaction"
        private const val DECLINE_TRANSACTION_NOT_ALLOWED = "transaction_not_allowed"
        private const val DECLINE_DO_NOT_TRY_AGAIN = "do_not_try_again"
        private const val DECLINE_CALL_ISSUER = "call_issuer"
        private const val DECLINE_AUTHENTICATION_REQUIRED = "authentication_required"
        private const val DECLINE_NO_ACTION_TAKEN = "no_action_taken"
        private const val DECLINE_NOT_PERMITTED = "not_permitted"
        private const val DECLINE_REVOCATION_OF_ALL_AUTHORIZATIONS = "revocation_of_all_authorizations"
    }

    /**
     * For example, {error_code=card_declined, card_decline_code=lost_card} goes to the decline
     * overload and gives unusable_card, while {error_code=invalid_cvc} gives invalid_input. A null
     * or empty map gives unexpected_error and leaves the title unchanged. An unknown error_code
     * also switches the title to the close label.
     */
    private fun getStripeErrorMessage(stripeError: Map<String, String>?): Int {
        return if (stripeError != null && stripeError.isNotEmpty()) {
            val errorCode = stripeError["error_code"]
            val declineCode = stripeError["card_decline_code"]
            when (errorCode) {
                CODE_INCORRECT_NUMBER, CODE_INVALID_CVC, CODE_INVALID_NUMBER, CODE_INVALID_CHARACTERS, CODE_INVALID_EXPIRY_MONTH, CODE_INVALID_EXPIRY_YEAR, CODE_INCORRECT_CVC -> R.string.connected_credit_card_confirmation_invalid_input
                CODE_EXPIRED_CARD, CODE_INVALID_CARD_TYPE, CODE_CARD_DECLINE_RATE_LIMIT_EXCEEDED -> R.string.connected_credit_card_confirmation_unusable_card
                // The decline code is read only on this branch. For the other error codes it is
                // ignored.
                CODE_CARD_DECLINED -> getStripeErrorMessage(declineCode)
                else -> {
                    dialogBtnTitle = resources!!.getString(R.string.connected_credit_card_confirmation_popup_close)
                    R.string.connected_credit_card_confirmation_unexpected_error
                }
            }
        } else {
            R.string.connected_credit_card_confirmation_unexpected_error
        }
    }

    /**
     * Groups decline codes into unusable-card and invalid-input messages. A null decline code, or
     * one not listed here, falls to else, which also sets the close title.
     */
    private fun getStripeErrorMessage(errorDecline: String?): Int {
        return when(errorDecline) {
            DECLINE_DO_NOT_HONOR, DECLINE_GENERIC_DECLINE, DECLINE_FRAUDULENT, DECLINE_REVOCATION_OF_AUTHORIZATION, DECLINE_MERCHANT_BLACKLIST, DECLINE_PICKUP_CARD,
            DECLINE_RESTRICTED_CARD, DECLINE_STOP_PAYMENT_ORDER, DECLINE_TESTMODE_DECLINE, DECLINE_WITHDRAWAL_COUNT_LIMIT_EXCEEDED, DECLINE_ISSUER_NOT_AVAILABLE,
            DECLINE_INVALID_ACCOUNT, DECLINE_CURRENCY_NOT_SUPPORTED, DECLINE_APPROVE_WITH_ID, DECLINE_NEW_ACCOUNT_INFORMATION_AVAILABLE, DECLINE_CARD_NOT_SUPPORTED,
            DECLINE_SECURITY_VIOLATION, DECLINE_SERVICE_NOT_ALLOWED, DECLINE_STOLEN_CARD, DECLINE_LOST_CARD, DECLINE_CARD_VELOCITY_EXCEEDED, DECLINE_TRY_AGAIN_LATER,
            DECLINE_REENTER_TRANSACTION, DECLINE_TRANSACTION_NOT_ALLOWED, DECLINE_DO_NOT_TRY_AGAIN, DECLINE_CALL_ISSUER,
            DECLINE_AUTHENTICATION_REQUIRED, DECLINE_NO_ACTION_TAKEN, DECLINE_NOT_PERMITTED, DECLINE_REVOCATION_OF_ALL_AUTHORIZATIONS -> R.string.connected_credit_card_confirmation_unusable_card
            DECLINE_INVALID_CVC, DECLINE_INVALID_EXPIRY_MONTH, DECLINE_INVALID_EXPIRY_YEAR, DECLINE_INVALID_NUMBER, DECLINE_INCORRECT_CVC, DECLINE_INCORRECT_NUMBER -> R.string.connected_credit_card_confirmation_invalid_input
            // Gives the same message as the first group. It is listed apart, but moving it there
            // would not change the result.
            DECLINE_EXPIRED_CARD -> R.string.connected_credit_card_confirmation_unusable_card
            else -> {
                dialogBtnTitle = resources!!.getString(R.string.connected_credit_card_confirmation_popup_close)
                R.string.connected_credit_card_confirmation_unexpected_error
            }
        }
    }

    /**
     * Only two exact pairs count as an unusable card: 403 with "722" and 406 with "122". Any other
     * pair, such as 403 with "122", gives the unexpected-error message. The title is never changed
     * here.
     */
    private fun getErrorMessage(errorStatus: Int, errorCode: String?): Int {
        return if (errorStatus == 403 && errorCode == "722") {
            R.string.connected_credit_card_confirmation_unusable_card
        } else if (errorStatus == 406 && errorCode == "122") {
            R.string.connected_credit_card_confirmation_unusable_card
        } else {
            R.string.connected_credit_card_confirmation_unexpected_error
        }
    }
}
