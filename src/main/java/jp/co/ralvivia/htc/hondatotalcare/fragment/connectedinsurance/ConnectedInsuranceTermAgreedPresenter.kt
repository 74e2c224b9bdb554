/*
 * Asks the server whether the connected insurance terms are agreed to for a RECID and reports
 * either a boolean or an error message to a Listener. isTermAgreement launches on the main
 * dispatcher in GlobalScope, so the request is not tied to any screen's lifecycle. unregister
 * nulls the listener, after which late results are dropped.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.connectedinsurance

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedInsuranceAgreementPostApi
import jp.ne.taldevo.framework.app.TaldevoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class ConnectedInsuranceTermAgreedPresenter(listener: Listener?) {
    internal var listener: Listener? = listener

    fun unregister() {
        listener = null
    }

    /**
     * 規約同意取得
     *
     * @param recid RECID
     */
    fun isTermAgreement(recid : String, context: Context) {
        GlobalScope.launch(Dispatchers.Main) {
            ConnectedInsuranceAgreementPostApi(recid, context).post(object :
                Callback<ConnectedInsuranceAgreementPostApi.Response> {
                override fun onSuccess(entity: ConnectedInsuranceAgreementPostApi.Response) {
                    if (entity.resultStatus == ConnectedInsuranceAgreementPostApi.Response.STATUS_OK) {
                        // Agreed only when resultData and its field are present and equal AGREE;
                        // either one being null yields false.
                        val isAgree = entity.resultData?.connectInsuranceAgreement
                            ?.equals(ConnectedInsuranceAgreementPostApi.Response.AGREE) ?: false
                        listener?.onSuccess(isAgree)
                    } else {
                        //errorMessageが存在し、有効な場合はそれを利用し、ない場合は汎用的なエラーを表示する
                        if(entity.errorMessage?.isNotEmpty() == true){
                            listener?.onFailure(entity.errorMessage)
                        }else{
                            // A null or empty errorMessage falls through to the generic
                            // communication failure string read from the application context.
                            listener?.onFailure(
                                TaldevoApplication.getInstance().applicationContext.getString(R.string.connected_filed_communication_api)
                            )
                        }
                    }
                }

                // Transport-level failures from the API callback are passed through unchanged.
                override fun onFailure(errorMessage: String) {
                    listener?.onFailure(errorMessage)
                }
            })
        }
    }

    interface Listener {
        // 成功時
        fun onSuccess(isAgree:Boolean)
        // エラー時
        fun onFailure(errorMessage: String)
    }
}
