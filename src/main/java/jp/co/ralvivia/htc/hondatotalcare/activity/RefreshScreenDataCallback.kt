/*
 * Handles the usage-situation API result for ConnectedSolutionDetailPresenter. It reads
 * presenter.listener on every call, so nothing is shown once that listener is null. Every path
 * ends loading, and on success each usage situation goes to updateRemainingText first.
 */
package jp.co.ralvivia.htc.hondatotalcare.activity

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedUsageSituationGetApi
import jp.ne.taldevo.framework.app.TaldevoApplication

class RefreshScreenDataCallback(
        private val presenter: ConnectedSolutionDetailPresenter) : Callback<ConnectedUsageSituationGetApi.Response> {

    override fun onSuccess(response: ConnectedUsageSituationGetApi.Response) {
        // A non-null errorCode counts as failure even though the call completed, and the user sees
        // a fixed resource message instead of the code.
        if (response.errorCode == null) {
            response.usageSituationList.forEach {
                presenter.listener?.updateRemainingText(it)
            }
            presenter.listener?.onFinishLoading()
        } else {
            presenter.listener?.onFinishLoading()
            val message = TaldevoApplication.getInstance()
                    .getString(R.string.connected_filed_communication_api)
            presenter.listener?.showFailedConnectionDialog(message)
        }
    }

    /**
     * Transport failures show the message from the API layer unchanged.
     */
    override fun onFailure(errorMessage: String) {
        presenter.listener?.onFinishLoading()
        presenter.listener?.showFailedConnectionDialog(errorMessage)
    }
}
