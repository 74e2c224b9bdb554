/*
 * Sends the connected auth-code register request (POST) and change request (PUT), then reports
 * each outcome to the view as a numeric code plus an optional message through onEnd. Both requests
 * use the fixed FUNCTION_ID and USER_ID, and they take strings and the API context from the
 * application context. Each path shows the communication indicator before sending and hides it
 * right before every onEnd call. The view is nullable, and unregister clears it so that responses
 * arriving later touch nothing.
 */
package jp.co.ralvivia.htc.hondatotalcare.presenter

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedAuthCodeChangeApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedAuthCodeRegisterApi
import jp.co.ralvivia.htc.hondatotalcare.fragment.AuthCodeEditPresenterIF
import jp.co.ralvivia.htc.hondatotalcare.fragment.AuthCodeEditViewIF
import jp.ne.taldevo.framework.app.TaldevoApplication

/**
 * 認証コード登録画面のPresenter
 *
 */
internal class AuthCodeEditPresenter(
    private val context: Context,
    private var view: AuthCodeEditViewIF?
): AuthCodeEditPresenterIF {

    companion object {
        /**
         * Both constants hold the same value and are passed as the function id and the user id of
         * every request.
         */
        private const val USER_ID = "IdCodeUpd"
        private const val FUNCTION_ID = "IdCodeUpd"
    }

    override fun unregister() {
        // Pending requests are not cancelled; their callbacks still run, but every view?. call
        // becomes a no-op.
        view = null
    }

    /**
     * 認証コード登録
     */
    override fun authCodeRegister(authCode: String) {
        // The application context, not the constructor's context, is used for strings and for the
        // API.
        val appContext = TaldevoApplication.getInstance().applicationContext
        view?.showCommunicationIndicator(appContext.getString(R.string.msg_il_update_coma))

        val connectedAuthCodeRegisterApi = ConnectedAuthCodeRegisterApi(FUNCTION_ID, USER_ID, authCode, appContext)
        connectedAuthCodeRegisterApi.post(object : Callback<ConnectedAuthCodeRegisterApi.AuthCodeRegisterResponse> {
            override fun onSuccess(response: ConnectedAuthCodeRegisterApi.AuthCodeRegisterResponse) {
                // Any result that fromCode does not map to a handled case falls through to the
                // else branch.
                when (ConnectedAuthCodeRegisterApi.AuthCodeRegisterResponse.Result.fromCode(response.resultCode)) {
                    ConnectedAuthCodeRegisterApi.AuthCodeRegisterResponse.Result.SUCCESS -> {
                        view?.hideCommunicationIndicator()
                         // Code 0 means success and carries no message.
                         view?.onEnd(0)
                    }
                    ConnectedAuthCodeRegisterApi.AuthCodeRegisterResponse.Result.ERROR_ALREADY_AUTH_CODE_IS_REGISTERED -> {
                        view?.hideCommunicationIndicator()
                        // Code 2 signals that an auth code is already registered.
                        view?.onEnd(2, appContext.getString(R.string.connected_auth_code_edit_already_exist))
                    }
                    else -> {
                        view?.hideCommunicationIndicator()
                        // Unmatched result codes are reported as 1, the same code a transport
                        // failure gets, with a generic communication message.
                        view?.onEnd(1, appContext.getString(R.string.connected_filed_communication_api))
                    }
                }
            }

            override fun onFailure(errorMessage: String) {
                view?.hideCommunicationIndicator()
                // The API's failure message is shown as it is.
                view?.onEnd(1, errorMessage)
            }
        })
    }

    /**
     * 認証コード変更
     */
    override fun authCodeChange(authCodeBefore: String, authCodeAfter: String, authCodeAfterConfirm: String) {
        val appContext = TaldevoApplication.getInstance().applicationContext
        view?.showCommunicationIndicator(appContext.getString(R.string.msg_il_update_coma))

        // The new value and its confirmation are sent as entered; nothing here checks that they
        // match.
        val connectedAuthCodeChangeApi = ConnectedAuthCodeChangeApi(
            FUNCTION_ID,
            USER_ID,
            authCodeBefore,
            authCodeAfter,
            authCodeAfterConfirm,
            appContext
        )
        connectedAuthCodeChangeApi.put(object : Callback<ConnectedAuthCodeChangeApi.AuthCodeChangeResponse> {
            override fun onSuccess(response: ConnectedAuthCodeChangeApi.AuthCodeChangeResponse) {
                when (ConnectedAuthCodeChangeApi.AuthCodeChangeResponse.Result.fromCode(response.resultCode)) {
                    ConnectedAuthCodeChangeApi.AuthCodeChangeResponse.Result.SUCCESS -> {
                        view?.hideCommunicationIndicator()
                        view?.onEnd(0)
                    }
                    ConnectedAuthCodeChangeApi.AuthCodeChangeResponse.Result.ERROR_AUTH_CODE_IS_NOT_REGISTERED -> {
                        view?.hideCommunicationIndicator()
                        // An unregistered code is also reported as 1, so the view can tell it from
                        // a generic failure only by the message.
                        view?.onEnd(1, appContext.getString(R.string.connected_auth_code_edit_not_exist))
                    }
                    ConnectedAuthCodeChangeApi.AuthCodeChangeResponse.Result.ERROR_AUTH_CODE_IS_LOCKED -> {
                        view?.hideCommunicationIndicator()
                        // Code 3 means the auth code is locked.
                        view?.onEnd(3, appContext.getString(R.string.connected_auth_code_edit_locked))
                    }
                    ConnectedAuthCodeChangeApi.AuthCodeChangeResponse.Result.ERROR_BEFORE_VALUE_IS_INCORRECT -> {
                        view?.hideCommunicationIndicator()
                        // Code 4 means the current auth code entered was wrong.
                        view?.onEnd(4, appContext.getString(R.string.connected_auth_code_edit_incorrect))
                    }
                    else -> {
                        view?.hideCommunicationIndicator()
                        view?.onEnd(1, appContext.getString(R.string.connected_filed_communication_api))
                    }
                }
            }

            override fun onFailure(errorMessage: String) {
                view?.hideCommunicationIndicator()
                // Transport failures are handled the same way as in registration: code 1 with the
                // API's message.
                view?.onEnd(1, errorMessage)
            }
        })
    }
}
