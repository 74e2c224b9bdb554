/*
 * Fetches and caches an authentication code's registration and lock state, then reports one of
 * three result codes to an attached view; it also requests a reset of that code. Both flows show a
 * progress indicator, call an API with a callback, hide the indicator and then report a numeric
 * result. A network fetch happens only while either cached state is null or empty. Once unregister
 * clears the view, every view call becomes a no-op, so late callbacks are dropped.
 */
package jp.co.ralvivia.htc.hondatotalcare.presenter

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedAuthCodeResetApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedAuthCodeResetApi.AuthCodeResetResponse
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedRegisterStateGetApi
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedRegisterStateGetApi.RegisterStateResponse
import jp.co.ralvivia.htc.hondatotalcare.fragment.AuthCodeInfoPresenterIF
import jp.co.ralvivia.htc.hondatotalcare.fragment.AuthCodeInfoViewIF
import jp.ne.taldevo.framework.app.TaldevoApplication

class AuthCodeInfoPresenter(private val context: Context, private var view: AuthCodeInfoViewIF?) : AuthCodeInfoPresenterIF {

    /**
     * Cached with authCodeLockState; once both are non-empty, later checks skip the network.
     */
    private var authCodeRegisterState: String? = null

    private var authCodeLockState: String? = null

    companion object {
        private const val FUNCTION_ID = "IdCode"
        private const val USER_ID = "IdCode"
    }

    override fun unregister() {
        view = null
    }

    override fun checkAuthCodeRegisterState() {
        // Both values must be non-empty; if only one is cached, the request runs again.
        if (!authCodeRegisterState.isNullOrEmpty() && !authCodeLockState.isNullOrEmpty()) {
            showData()
        } else {
            val context = TaldevoApplication.getInstance().applicationContext
            view?.showCommunicationIndicator(context.getString(R.string.msg_il_049))
            ConnectedRegisterStateGetApi(context).functionId(FUNCTION_ID)
                    .userId(USER_ID)
                    .get(object : Callback<RegisterStateResponse> {
                        override fun onSuccess(response: RegisterStateResponse) {
                            // Values are stored only when resultCode is "0", so a failed call
                            // leaves the cache empty and the next check retries.
                            if ("0" == response.resultCode){
                                authCodeRegisterState = response.authCodeRegisterState
                                authCodeLockState = response.authCodeLockState
                                showData()
                            }else{
                                view?.hideCommunicationIndicator()
                                // A non-"0" result and a transport failure both report -2, but
                                // only the failure passes the API's own message.
                                view?.onAuthCodeCheckFinished(-2,
                                        context.getString(R.string.connected_filed_communication_api))
                            }
                        }

                        override fun onFailure(errorMessage: String) {
                            view?.hideCommunicationIndicator()
                            view?.onAuthCodeCheckFinished(-2,errorMessage)
                        }
                    })
        }
    }

    /**
     * Registration state takes priority: register "0" gives 2 whatever the lock is; otherwise lock
     * "0" gives 0 and anything else gives 1, so register "1" with lock "1" gives 1.
     */
    private fun showData() {
        if (authCodeRegisterState == "0") {
            view?.hideCommunicationIndicator()
            view?.onAuthCodeCheckFinished(2)
        } else {
            view?.hideCommunicationIndicator()
            // After a successful fetch with null fields, both comparisons fail, so the result is
            // 1.
            if (authCodeLockState == "0") {
                view?.onAuthCodeCheckFinished(0)
            } else {
                view?.onAuthCodeCheckFinished(1)
            }
        }
    }

    /**
     * Nothing is cached here, so each call sends a new request.
     */
    override fun authCodeReset() {
        val context = TaldevoApplication.getInstance().applicationContext
        view?.showCommunicationIndicator(context.getString(R.string.msg_il_049))
        val api = ConnectedAuthCodeResetApi(context)
        api.get(object : Callback<AuthCodeResetResponse> {
            override fun onSuccess(response: AuthCodeResetResponse) {
                // Only statusCode 1 counts as success; it passes an empty message and the
                // response's mail address.
                if(response.statusCode == 1){
                    view?.hideCommunicationIndicator()
                    view?.onAuthCodeResetFinished(0, "", response.mailAddress)
                }else{
                    view?.hideCommunicationIndicator()
                    // Error code 5 gets its own message, and any other code falls back to the
                    // generic communication message.
                    val errorMessage: String = when (response.errorCode) {
                        5 -> {
                            context.getString(R.string.connected_auth_code_info_reset_address_error)
                        }
                        else -> context.getString(R.string.connected_filed_communication_api)
                    }
                    view?.onAuthCodeResetFinished(-1, errorMessage)
                }
            }

            override fun onFailure(errorMessage: String) {
                view?.hideCommunicationIndicator()
                view?.onAuthCodeResetFinished(-1,errorMessage)
            }
        })
    }
}
