/*
 * Runs three server operations for the solution application screen: activating a package,
 * withdrawing a cancellation, and confirming a challenge authentication. Each operation first
 * reports loading to the Listener with a message. When the result arrives it finishes loading and
 * then does one of three things: shows completion with a mail address, asks for challenge
 * authentication with a redirect URL, or reports an Exception whose message is the text to show.
 * Every callback reaches the listener through a safe call, so once unregister() has run, results
 * that arrive later are dropped.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.solutionapplication

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedCancelContractPutApi
import jp.co.ralvivia.htc.hondatotalcare.api.ThreeDSApplChallengeAuthConfirmApi
import jp.co.ralvivia.htc.hondatotalcare.bean.CancelPackageDTO
import jp.co.ralvivia.htc.hondatotalcare.model.PackageSolutionUseCase
import jp.ne.taldevo.framework.app.TaldevoApplication

/**
 * Holds the context for the API calls and a nullable listener that unregister() clears.
 */
class ApplicationConfirmationPresenter(private val context: Context, private var listener: Listener?) {

    companion object {
        /**
         * Function ID sent to activateSolution and passed twice to the challenge confirmation API.
         */
        private const val APPLY_FUNC_ID = "SlSubCnf"
        private const val UNDO_FUNC_ID = "SlWdCCnf"
        /**
         * Process code sent with the undo-cancel request.
         */
        private const val PROCESS_UNDO_CANCEL = "2"
        /**
         * Return URL handed to activateSolution. It is public, unlike the other constants, so code
         * outside this class can reach it.
         */
        const val RETURN_URL = "https://challenge_authentication_complete/"
    }

    interface Listener {
        fun onStartLoading(message: String)
        fun onFinishLoading()
        fun showCompletion(mailAddress: String)
        fun showConnectedAuthInProgressActivity(paymentIntentId: String)
        fun onError(error: Exception)
        fun onChallengeAuth(redirectToUrl: String)
    }

    fun unregister() {
        listener = null
    }

    fun applySolution(packageId: String, saleMethodId: String) {
        listener?.onStartLoading(TaldevoApplication.getInstance().getString(R.string.connected_solution_application_execting))
        // Of the lambdas passed here, the first ends loading. The others forward the mail address,
        // the challenge redirect URL or the error message.
        PackageSolutionUseCase.activateSolution(context, APPLY_FUNC_ID, packageId, saleMethodId, RETURN_URL,  {
            listener?.onFinishLoading()
        }, { mailAddress ->
            listener?.showCompletion(mailAddress)
        }, { redirectToURL ->
            listener?.onChallengeAuth(redirectToURL)
        }, { _, errorMessage ->
            val app = TaldevoApplication.getInstance()
            // The no-connection text is passed on as it is; a null message falls back to the
            // generic application-failure text.
            if (errorMessage == app.getString(R.string.connected_not_connection_to_internet)) {
                listener?.onError(Exception(errorMessage))
            } else {
                listener?.onError(Exception(errorMessage ?: app.getString(R.string.connected_solution_application_failed)))
            }
        })
    }

    fun undoCancelSolution(packageId: String, saleMethodId: String, serialNumber: String) {
        // The single package is wrapped in a one-item list because the API takes a list.
        val packages = listOf(CancelPackageDTO(packageId, saleMethodId, serialNumber))
        listener?.onStartLoading(TaldevoApplication.getInstance().getString(R.string.msg_il_update_coma))
        ConnectedCancelContractPutApi(UNDO_FUNC_ID, UNDO_FUNC_ID, packages, PROCESS_UNDO_CANCEL, context).put(solutionUndoCancelCallback)
    }

    /**
     * This callback is initialised when the presenter is constructed, so it already exists when
     * undoCancelSolution uses it.
     */
    private val solutionUndoCancelCallback = object : Callback<ConnectedCancelContractPutApi.Response> {
        override fun onSuccess(response: ConnectedCancelContractPutApi.Response) {
            listener?.onFinishLoading()

            // Any result code other than SUCCESS becomes the generic communication-failure
            // message; SUCCESS shows the returned mail address.
            if (response.resultCode != ConnectedCancelContractPutApi.Response.Result.SUCCESS.code) {
                listener?.onError(Exception(TaldevoApplication.getInstance().getString(R.string.connected_filed_communication_api)))
            } else {
                listener?.showCompletion(response.mailAddrs)
            }
        }

        // Every transport failure is reported as the no-connection message, whatever errorMessage
        // holds.
        override fun onFailure(errorMessage: String) {
            listener?.onFinishLoading()
            listener?.onError(Exception(TaldevoApplication.getInstance().getString(R.string.connected_not_connection_to_internet)))
        }
    }

    /**
     * Each ERROR_EXCEPTION_OF_APP result posts again with retryCount + 1 and does not finish
     * loading in between. Starting from 0, this allows 11 posts (counts 0 to 10) before the
     * in-progress screen is shown.
     */
    fun challengeAuthResult(paymentIntentId: String, retryCount: Int) {
        listener?.onStartLoading(TaldevoApplication.getInstance().getString(R.string.connected_solution_application_execting))
        ThreeDSApplChallengeAuthConfirmApi(APPLY_FUNC_ID, APPLY_FUNC_ID, paymentIntentId, context).post(
            object : Callback<ThreeDSApplChallengeAuthConfirmApi.Response> {
                override fun onSuccess(response: ThreeDSApplChallengeAuthConfirmApi.Response) {
                    when (response.resultCode) {
                        ThreeDSApplChallengeAuthConfirmApi.Response.Result.SUCCESS.code -> {
                            listener?.onFinishLoading()
                            listener?.showCompletion(response.mailAddress)
                        }
                        ThreeDSApplChallengeAuthConfirmApi.Response.Result.ERROR_CONTRACT_PROCESS.code -> {
                            listener?.onFinishLoading()
                            listener?.onError(Exception(context.getString(R.string.connected_solution_application_challenge_auth_failed)))
                        }
                        ThreeDSApplChallengeAuthConfirmApi.Response.Result.ERROR_EXCEPTION_OF_APP.code -> {
                            // Ask again until the retry limit is reached, then hand over to the in-progress screen
                            if (retryCount < 10) {
                                challengeAuthResult(paymentIntentId, retryCount + 1)
                            } else {
                                listener?.onFinishLoading()
                                listener?.showConnectedAuthInProgressActivity(paymentIntentId)
                            }
                        }
                        else -> {
                            // Unknown result codes map to the generic communication-failure
                            // message.
                            listener?.onFinishLoading()
                            listener?.onError(Exception(context.getString(R.string.connected_filed_communication_api)))
                        }
                    }
                }

                // The failure message becomes the Exception message in both branches.
                override fun onFailure(errorMessage: String) {
                    listener?.onFinishLoading()
                    val app = TaldevoApplication.getInstance()
                    if (errorMessage == app.getString(R.string.connected_not_connection_to_internet)) {
                        listener?.onError(Exception(errorMessage))
                    } else {
                        listener?.onError(Exception(errorMessage))
                    }
                }
            }
        )
    }
}
