/*
 * Decides whether a connected-assistant notice exists and reports the answer asynchronously to a
 * listener. isConnectedInsuranceContracted runs the lookup in a GlobalScope coroutine on the main
 * dispatcher. It turns the returned list into a Boolean, or turns exceptions into error messages.
 * unregister drops the listener so that later results are discarded.
 */
package jp.co.ralvivia.htc.hondatotalcare.presenter

import android.content.Context

import com.stripe.android.exception.APIConnectionException

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.model.ConnectedUserStateUseCase
import jp.ne.taldevo.framework.api.TaldevoAssistInformationDownloader
import jp.ne.taldevo.framework.app.TaldevoApplication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TaldevoAssistantInformationPresenter(var listener: Listener?) {

    interface Listener {

        fun onSuccess(applicable: Boolean)

        fun onFailure(errorMessage: String)
    }

    /**
     * View破棄
     *
     * 画面が破棄された時、オブジェクトの解放を行います
     */
    fun unregister() {
        listener = null
    }

    /**
     * 繋がるアシスタントのお知らせ有無判定処理
     *
     * 判定結果はListenerに通知します
     */
    fun isConnectedInsuranceContracted(context: Context) {
        // GlobalScope is not tied to any screen lifecycle, so the coroutine runs to completion
        // even after unregister. The null-safe listener calls keep it from reporting at that
        // point.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                val result = ConnectedUserStateUseCase.getConnectedInsuranceContracted(context)

                // A null list counts as empty and gives false. A notice counts when its memoKbn
                // equals MEMO_KBN_CONNECT and its noData is not NO_DATA_FLAG. Null entries never
                // match.
                val informationExist = result.orEmpty().any { notification ->
                    notification?.memoKbn == TaldevoAssistInformationDownloader.MEMO_KBN_CONNECT &&
                            (notification.noData != TaldevoAssistInformationDownloader.NO_DATA_FLAG || notification.noData == null)
                }

                listener?.onSuccess(informationExist)
            } catch (e: APIConnectionException) {
                // APIConnectionException must be caught before the general Exception. Otherwise
                // the general handler would take it and show the communication-error message
                // instead of the no-internet one.
                listener?.onFailure(
                    TaldevoApplication.getInstance()
                        .getString(R.string.connected_not_connection_to_internet)
                )
            } catch (e: Exception) {
                listener?.onFailure(
                    TaldevoApplication.getInstance()
                        .getString(R.string.connected_filed_communication_api)
                )
            }
        }
    }
}
