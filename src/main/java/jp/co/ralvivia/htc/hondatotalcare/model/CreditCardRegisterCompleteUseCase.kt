/*
 * Finishes credit card registration by asking ConnectedRegisterStateGetApi whether an identity
 * verification code is registered, and then sends the answer to a callback. The public entry only
 * forwards to the private request. That request sets funcID as both the function id and the user
 * id before it calls get. The auth code state is read only when the result code is "0". Any other
 * code, and any transport error, are both reported as AUTH_CODE_CONFIRM_ERROR.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedRegisterStateGetApi

//クレジットカード登録完了
object CreditCardRegisterCompleteUseCase {
    fun creditCardRegistrationCompletionProcess(
        context: Context,
        funcID: String,
        callback: CreditCardRegisterCompleteCallback
    ) {
        getIdentityVerificationCodeRegisterState(context, funcID, callback)
    }

    private fun getIdentityVerificationCodeRegisterState(
        context: Context,
        funcID: String,
        callback: CreditCardRegisterCompleteCallback
    ) {
        ConnectedRegisterStateGetApi(context)
            .functionId(funcID)
            .userId(funcID)
            .get(object : jp.co.ralvivia.htc.hondatotalcare.api.Callback<ConnectedRegisterStateGetApi.RegisterStateResponse> {
                override fun onSuccess(resp: ConnectedRegisterStateGetApi.RegisterStateResponse) {
                    if (resp.resultCode == "0") {
                        // A state of "0" means no code is registered. Any other value, including
                        // an unexpected one, is treated as a finished registration.
                        if (resp.authCodeRegisterState == "0") {
                            callback.onIdentityVerificationCodeNotRegistered()
                        } else {
                            callback.onRegisterComplete()
                        }
                    } else {
                        // A non-"0" result code is reported with a generic communication message
                        // from the resources.
                        callback.onFailure(ResultCode.AUTH_CODE_CONFIRM_ERROR,
                            context.resources.getString(R.string.connected_filed_communication_api))
                    }
                }

                override fun onFailure(errorMessage: String) {
                    callback.onFailure(ResultCode.AUTH_CODE_CONFIRM_ERROR,errorMessage)
                }
            })
    }

    interface CreditCardRegisterCompleteCallback {
        fun onIdentityVerificationCodeNotRegistered()
        fun onRegisterComplete()
        fun onFailure(resultCode: ResultCode, errorMessage: String)
    }

    /**
     * These are numeric codes for registration errors. Within this code only
     * AUTH_CODE_CONFIRM_ERROR, whose rawValue is 5, is ever passed to a callback.
     */
    enum class ResultCode(val rawValue: Int) {
        SUCCESS(0),

        GET_CARD_INFO_ERROR(1),

        DELETE_OLD_CARD_ERROR(2),

        CREDIT_CARD_REGISTER_STATUS_UPDATE_ERROR(3),

        AUTH_ID_DELETE_ERROR(4),

        AUTH_CODE_CONFIRM_ERROR(5);
    }
}
