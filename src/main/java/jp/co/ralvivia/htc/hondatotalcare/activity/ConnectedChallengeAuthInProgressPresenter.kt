/*
 * Checks through one API call whether a service application using 3DS challenge authentication has
 * completed, and reports the outcome to its View. onConfirmButtonTapped shows loading and posts
 * the request. In every callback, onFinishLoading comes first, followed by one outcome: completion
 * with the response's mail address, the payment-failed status, finishAndRestart, or an error
 * message. The presenter holds no state other than its context and view.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ThreeDSApplInProgressCheckApi
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData

/**
 * コネクテッド、サービス申込：３ＤＳチャレンジ認証つき決済に必要な認証処理
 *
 * Presenter of Connected challenge authentication for payment progressing ．
 *
 */
class ConnectedChallengeAuthInProgressPresenter(
    private val context: Context,
    private var view: View
) {
    companion object {
        /**
         * Passed as both identifying arguments to the API constructor.
         */
        const val FUNC_ID = "ChlInp"
    }

    /**
     * コネクテッド、サービス申込：３ＤＳチャレンジ認証つき決済 に必要な認証処理
     */
    interface View {
        /**
         * Call order used by the presenter: onStartLoading before the request, onFinishLoading on
         * every response or failure, and then one outcome method.
         */
        fun onStartLoading()
        fun onFinishLoading()
        fun onError(errorMessage: String)
        fun changeStatus(status: ConnectedChallengeAuthInProgressActivity.STATUS)
        fun showApplicationCompletion(mailAddress: String)
        fun finishAndRestart()
    }

    /**
     * 確認のボタン押下ハンドラ
     */
    fun onConfirmButtonTapped() {
        // Loading is shown before the request starts, so the blocker covers the screen until the
        // callback arrives.
        view.onStartLoading()
        applServiceChallengeAuthResult()
    }

    // ========================================================================
    //
    // WEB APIS
    //
    // ========================================================================

    private fun applServiceChallengeAuthResult() {
        val api = ThreeDSApplInProgressCheckApi(this.context, FUNC_ID, FUNC_ID)

        api.post(object : Callback<ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse> {
            override fun onSuccess(response: ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse) {
                view.onFinishLoading()
                // Only these two result codes are examined further; any other code produces the
                // generic communication error from resources.
                if (response.resultCode == "0" || response.resultCode == "1") {
                    // 申込み完了
                    if (response.mskmKhStatus == ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse.MskmKhStatus.APPL_AVAILABLE_UPDATED.status &&
                        response.paymentIntentStatus == ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse.PaymentIntentStatus.SUCCEEDED.status
                    ) {
                        // The cached lists are cleared before the view is told;
                        // showApplicationCompletion clears the same fields again.
                        LocalData.getInstance().serviceCategoryList = null
                        LocalData.getInstance().monthlyExpenseList = null
                        LocalData.getInstance().yearlyExpenseList = null
                        LocalData.getInstance().premiumStatus = null
                        view.showApplicationCompletion(response.mailAddress)
                    }
                    // 決済に失敗
                    else if (response.mskmKhStatus == ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse.MskmKhStatus.APPL_AVAILABLE.status &&
                        response.paymentIntentStatus.isNotEmpty() &&
                        response.paymentIntentStatus != ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse.PaymentIntentStatus.SUCCEEDED.status
                    ) {
                        view.changeStatus(ConnectedChallengeAuthInProgressActivity.STATUS.PAYMENT_FAILED)
                    }
                    // 与信返金がかかる、決済に成功である
                    else if (response.mskmKhStatus == ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse.MskmKhStatus.APPL_AVAILABLE_REFOUND_REQUIRED.status &&
                        response.paymentIntentStatus.isNotEmpty() &&
                        response.paymentIntentStatus == ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse.PaymentIntentStatus.SUCCEEDED.status
                    ) {
                        view.changeStatus(ConnectedChallengeAuthInProgressActivity.STATUS.PAYMENT_FAILED)
                    }
                    // 申込み可能なStatus
                    else {
                        view.finishAndRestart()
                    }
                } else {
                    view.onFinishLoading()
                    view.onError(context.getString(R.string.connected_filed_communication_api))
                }
            }

            // On a transport failure, the callback's message is shown as it is, without the
            // resource text.
            override fun onFailure(errorMessage: String) {
                view.onFinishLoading()
                view.onError(errorMessage)
            }
        })
    }

}
