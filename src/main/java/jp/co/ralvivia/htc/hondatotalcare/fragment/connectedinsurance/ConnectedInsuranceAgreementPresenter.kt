/*
 * Sends the connected-insurance term agreement for one car's recId and turns the response into a
 * single success or failure call on its listener. The request is launched in GlobalScope on the
 * main dispatcher, so it is not cancelled along with the screen. After unregister clears the
 * listener, every result becomes a no-op.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.connectedinsurance

import android.content.Context

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedInsuranceRegisterApi
import jp.ne.taldevo.framework.app.TaldevoApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConnectedInsuranceAgreementPresenter(listener: Listener?) {

    interface Listener {
        fun onSuccess()
        fun onFailure(errorMessage: String?)
    }

    // <editor-fold desc="Properties">

    private var listener: Listener? = listener

    // </editor-fold>

    fun unregister() {
        this.listener = null
    }

    /**
     * コネクテッド保険の規約同意APIを呼び出す
     *
     * @param recid 対象車両のRec-ID
     */
    fun postTermAgreement(recid: String, context: Context) {
        GlobalScope.launch(Dispatchers.Main) {
            ConnectedInsuranceRegisterApi(recid, context)
                .post(object : Callback<ConnectedInsuranceRegisterApi.Response> {

                    override fun onSuccess(response: ConnectedInsuranceRegisterApi.Response) {
                        // Only a resultStatus of exactly "00" counts as success. Any other status
                        // is reported as a failure.
                        if (response.resultStatus == "00") {
                            this@ConnectedInsuranceAgreementPresenter.listener?.onSuccess()
                        } else {
                            // A null or empty server message is replaced by a generic
                            // communication-error string resource.
                            if (response.errorMessage.isNullOrEmpty()) {
                                this@ConnectedInsuranceAgreementPresenter.listener?.onFailure(
                                    TaldevoApplication.getInstance().applicationContext.getString((R.string.connected_filed_communication_api))
                                )
                            } else {
                                this@ConnectedInsuranceAgreementPresenter.listener?.onFailure(response.errorMessage)
                            }
                        }
                    }

                    override fun onFailure(errorMessage: String) {
                        // Failures from the call itself pass their message through unchanged.
                        this@ConnectedInsuranceAgreementPresenter.listener?.onFailure(errorMessage)
                    }
                })
        }
    }
}
