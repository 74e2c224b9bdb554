/*
 * Drives the connected-solution list screen through a chain of asynchronous checks, reporting each
 * outcome to a listener. refreshScreenData reads the active car from LocalData, then checks for a
 * past car, then for terms re-agreement, then for challenge authentication or payment in progress,
 * and finally for the connected agreement. Each check either ends the flow with a listener call or
 * hands on to the next private step. The indicator is shown at the start and hidden on most ending
 * branches, but showConnectedCarPage, showReAgreementAlert, showPaymentFailure and the challenge
 * onFailure leave it shown. After destroy clears the listener, late callbacks do nothing.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.model.ConnectedChallengeAuthInProgressUseCase
import jp.co.ralvivia.htc.hondatotalcare.model.ConnectedUserStateUseCase
import jp.co.ralvivia.htc.hondatotalcare.model.ReAgreementTermsUseCase
import jp.co.ralvivia.htc.hondatotalcare.repository.ReAgreementTermsPref
import jp.co.ralvivia.htc.hondatotalcare.repository.ReAgreementTermsPref.ConnectedTermsConsStatus
import jp.co.ralvivia.htc.hondatotalcare.repository.ReAgreementTermsPref.TermsConsInfo
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil

/**
 * The listener is a nullable var so that destroy can detach it while requests are still in flight.
 */
class ConnectedSolutionListPresenter(
    private val context: Context,
    private var listener: SolutionListPresenterListener?
) {
    interface SolutionListPresenterListener {
        fun showCarName(name: String?)

        fun showPastCarPage()

        fun showConnectedCarPage()

        fun showSetting(isEnable: Boolean)

        fun showReAgreementAlert()

        fun showChallengeAuthInProgressActivity(
            status: ConnectedChallengeAuthInProgressActivity.STATUS,
            setupIntentId: String,
            paymentMethodId: String
        )

        fun requestAgreement()

        fun showApplicationCompletion(mailAddress: String)

        fun showPaymentFailure()

        fun showIndicator()

        fun hideIndicator()

        fun onError(e: Exception)
    }

    companion object {
        const val FUNC_ID = "SlLst"
        /**
         * The re-agreement check runs only when both the document id and the version are non-null.
         */
        val CONNECTED_RE_AGREEMENT_TERMS_DOC_ID: String? = null
        val CONNECTED_RE_AGREEMENT_TERMS_DOC_VERSION: String? = null
    }

    /**
     * Only noWorkInProgress moves on to the agreement check; every other outcome ends the flow
     * here.
     */
    private val challengeAuthInProgressCallback =
        object : ConnectedChallengeAuthInProgressUseCase.ConnectedChallengeAuthInProgressCallback {
            override fun noWorkInProgress() {
                checkConnectedAgreement()
            }

            override fun paymentSuccess(mailAddress: String) {
                listener?.hideIndicator()
                listener?.showApplicationCompletion(mailAddress)
            }

            override fun paymentFailure() {
                listener?.showPaymentFailure()
            }

            override fun onFailure(errorMessage: String) {
                listener?.onError(Exception(errorMessage))
            }
        }

    fun refreshScreenData() {
        listener?.showIndicator()
        val personCarInfo = LocalData.getInstance().activePersonCarList
        listener?.showCarName(personCarInfo.carName)

        // A validity of "0" shows the past-car page with settings disabled and skips every later
        // check.
        if (personCarInfo.validity == "0") {
            listener?.showPastCarPage()
            listener?.showSetting(false)
            listener?.hideIndicator()
        } else if (ReAgreementTermsPref.connectedTermsConsStatus
            != ConnectedTermsConsStatus.CONSENTED
            && !ReAgreementTermsPref.termsAgreementApiSuspendingFlag
            && CONNECTED_RE_AGREEMENT_TERMS_DOC_ID != null
            && CONNECTED_RE_AGREEMENT_TERMS_DOC_VERSION != null
        ) {
            // The terms are fetched only when consent is not yet stored, the API is not suspended
            // and the target document is configured.
            ReAgreementTermsUseCase.getTermsAgreement(
                FUNC_ID,
                context,
                object : ReAgreementTermsUseCase.GetTermsAgreementCallback {
                    override fun onSuccess(termsConsInfoList: List<TermsConsInfo>) {
                        termsConsInfoAnalysis(termsConsInfoList)
                    }

                    override fun onFailure(errorMessage: String?) {
                        // エラー画面に送るべき状況
                        listener?.hideIndicator()
                        listener?.onError(Exception(errorMessage))
                    }
                }
            )
        } else {
            // Consent is already stored or re-agreement is not applicable, so the flow goes
            // straight to the challenge check.
            checkChallengeAuthInProgressCheck()
        }
    }

    private fun termsConsInfoAnalysis(termsConsInfoList: List<TermsConsInfo>) {
        // This repeats the null check so that the target version passed below is known to be
        // non-null.
        if (CONNECTED_RE_AGREEMENT_TERMS_DOC_ID == null ||
            CONNECTED_RE_AGREEMENT_TERMS_DOC_VERSION == null) {
            checkChallengeAuthInProgressCheck()
            return
        }

        // If no entry matches the document id, the flow continues to the challenge check.
        termsConsInfoList.find {
            it.docId == CONNECTED_RE_AGREEMENT_TERMS_DOC_ID
        }?.let { oldTermsInfo ->
            when (val consDocVer = oldTermsInfo.consDocVer) {
                // A matching entry with no consented version counts as never agreed.
                null -> listener?.showReAgreementAlert()
                else -> {
                    when (TextUtil.isVersionLessThan(
                        version = consDocVer,
                        targetVersion = CONNECTED_RE_AGREEMENT_TERMS_DOC_VERSION
                    )) {
                        // For example, with consDocVer "1.2" and a target of "1.3", if
                        // isVersionLessThan reports the older version, the alert is shown.
                        true -> listener?.showReAgreementAlert()
                        else -> {
                            // 継続利用剤の再同意が済んでいるステータスをセット
                            ReAgreementTermsPref.connectedTermsConsStatus =
                                ConnectedTermsConsStatus.CONSENTED
                            // Storing CONSENTED makes later refreshes skip the terms API.
                            checkChallengeAuthInProgressCheck()
                        }
                    }
                }
            }
        } ?: checkChallengeAuthInProgressCheck()
    }

    private fun checkChallengeAuthInProgressCheck() {
        // The use case reports back through challengeAuthInProgressCallback.
        ConnectedChallengeAuthInProgressUseCase.showProgressDialogIfNeeded(
            context, FUNC_ID, challengeAuthInProgressCallback
        )
    }

    private fun checkConnectedAgreement() {
        // The first lambda gets the agreement flag and the second gets the failure, of which only
        // the message is used.
        ConnectedUserStateUseCase.isConnectedAgreement(
            context,
            { isConnected ->
                if (isConnected) {
                    listener?.showConnectedCarPage()
                } else {
                    listener?.hideIndicator()
                    listener?.requestAgreement()
                }
            }, { _, message ->
                listener?.hideIndicator()
                listener?.onError(Exception(message))
            })
    }

    /**
     * Call this when the screen is torn down so pending callbacks stop reaching it.
     */
    fun destroy() {
        listener = null
    }
}
