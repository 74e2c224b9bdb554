/*
 * Asks the server, through ThreeDSApplInProgressCheckApi, about the state of a pending payment and
 * its application, and turns the answer into a call on one of four callback methods. The public
 * entry only forwards to the private request method, which passes funcID as both string arguments
 * and posts the request. A result code of "0" or "1" leads to a comparison of the two status
 * fields that picks success, failure or nothing in progress. Any other code, or a transport error,
 * ends in onFailure. No state is kept between calls.
 */
package jp.co.ralvivia.htc.hondatotalcare.model

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.ThreeDSApplInProgressCheckApi

object ConnectedChallengeAuthInProgressUseCase {
    fun showProgressDialogIfNeeded(
        context: Context,
        funcID: String,
        callback: ConnectedChallengeAuthInProgressCallback
    ) {
        getPaymentChallengeAuthResult(context, funcID, callback)
    }
    private fun getPaymentChallengeAuthResult(
        context: Context,
        funcID: String,
        callback: ConnectedChallengeAuthInProgressCallback
    ) {
        val api = ThreeDSApplInProgressCheckApi(
            context,
            funcID,
            funcID
        )
        api.post(object :
            jp.co.ralvivia.htc.hondatotalcare.api.Callback<ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse> {
            override fun onSuccess(resp: ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse) {
                // Both "0" and "1" count as a usable answer, and only then are the status fields
                // compared.
                if (resp.resultCode == "0" || resp.resultCode == "1") {
                    // The only combination reported as success is an updated application with a
                    // succeeded payment intent, and that call passes on the mail address from the
                    // response.
                    if (resp.mskmKhStatus == ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse.MskmKhStatus.APPL_AVAILABLE_UPDATED.status
                        && resp.paymentIntentStatus == ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse.PaymentIntentStatus.SUCCEEDED.status) {
                        callback.paymentSuccess(resp.mailAddress)
                    } else if (resp.mskmKhStatus == ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse.MskmKhStatus.APPL_AVAILABLE.status
                        && resp.paymentIntentStatus.isNotEmpty()
                        && resp.paymentIntentStatus != ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse.PaymentIntentStatus.SUCCEEDED.status
                    ) {
                        // A plain available application whose payment status is some value other
                        // than succeeded counts as a failed payment, and that includes unknown
                        // values. An empty status does not take this branch.
                        callback.paymentFailure()
                    } else if (resp.mskmKhStatus == ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse.MskmKhStatus.APPL_AVAILABLE_REFOUND_REQUIRED.status
                        && resp.paymentIntentStatus.isNotEmpty()
                        && resp.paymentIntentStatus == ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse.PaymentIntentStatus.SUCCEEDED.status) {
                        // A refund-required application is reported as a failure even though its
                        // payment intent succeeded.
                        callback.paymentFailure()
                    } else {
                        // Any other combination means nothing is in progress, for example a plain
                        // available application with an empty payment status.
                        callback.noWorkInProgress()
                    }
                } else {
                    // A result code other than "0" or "1" becomes a generic communication error
                    // message taken from the string resources.
                    val errMsg = context.getString(R.string.connected_filed_communication_api)
                    callback.onFailure(errMsg)
                }
            }

            override fun onFailure(errorMessage: String) {
                // A transport error passes through with the message given by the API layer.
                callback.onFailure(errorMessage)
            }
        })
    }
    interface ConnectedChallengeAuthInProgressCallback {
        fun paymentSuccess(mailAddress: String)
        fun paymentFailure()
        fun noWorkInProgress()
        fun onFailure(errorMessage: String)
    }
}
