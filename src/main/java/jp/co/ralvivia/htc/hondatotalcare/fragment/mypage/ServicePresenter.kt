/*
 * Loads the my-page service categories and the connected-agreement state through the use cases and
 * reports them to a view listener. Each refresh launches a main-thread coroutine in the global
 * scope, wraps the work in start and finish loading callbacks, and routes any exception to
 * onError.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceCategory
import jp.co.ralvivia.htc.hondatotalcare.model.ConnectedUserStateUseCase
import jp.co.ralvivia.htc.hondatotalcare.model.MyPageInfoUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * マイページサービスMVP P
 */
class ServicePresenter(
    private val context: Context,
    private var listener: Listener?
) {

    interface Listener {
        fun onStartLoading()
        fun showServices(serviceCategories: List<ServiceCategory>, isConnectedAgreed: Boolean)
        fun updateConnectedAgreed(isConnectedAgreed: Boolean)
        fun onError(e: Exception)
        fun onFinishLoading()
    }

    /**
     * 解除
     */
    fun unregister() {
        // Later callbacks are skipped through the safe calls, but coroutines already launched
        // still run to completion.
        listener = null
    }

    /**
     * 画面情報を読み直し、表示を更新する
     */
    fun refreshScreenData() {
        // GlobalScope is not tied to the caller's lifecycle, so calling unregister is what stops
        // callbacks from reaching a gone view.
        GlobalScope.launch(Dispatchers.Main) {
            try {
                listener?.onStartLoading()
                val serviceCategories = MyPageInfoUseCase.getServicesAsync(context).categories
                // Runs only after the categories fetch returns; if that fetch throws, this call is
                // not made and showServices is skipped.
                val isConnectedAgreed = ConnectedUserStateUseCase.isConnectedAgreementAsync(context)
                listener?.showServices(serviceCategories, isConnectedAgreed)
            } catch (e: Exception) {
                listener?.onError(e)
            } finally {
                // Runs on success and on failure, so each onStartLoading is paired with
                // onFinishLoading while a listener is set.
                listener?.onFinishLoading()
            }
        }
    }

    /**
     *  コネクテッド同意状態を問い合わせサーバ上の最新情報に更新する。
     */
    fun refreshConnectedAgreement() {
        GlobalScope.launch(Dispatchers.Main) {
            try {
                listener?.onStartLoading()
                val isConnectedAgreed = ConnectedUserStateUseCase.isConnectedAgreementAsync(context)
                listener?.updateConnectedAgreed(isConnectedAgreed)
            } catch (e: Exception) {
                listener?.onError(e)
            } finally {
                listener?.onFinishLoading()
            }
        }
    }
}
