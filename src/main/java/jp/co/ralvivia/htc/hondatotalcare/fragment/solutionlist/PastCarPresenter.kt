/*
 * Asks ConnectedThirdPartyContactApi whether third-party contact is available and turns the reply
 * into listener calls. SUCCESS gives onFinishLoading(true), ERROR_RECORD_NOT_EXIST gives
 * onFinishLoading(false), any other result code gives onError with a generic communication
 * message, and a transport failure passes its own message to onError. The listener is nullable so
 * that unregister() can detach the view; replies that arrive after that are ignored.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.solutionlist

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.api.Callback
import jp.co.ralvivia.htc.hondatotalcare.api.ConnectedThirdPartyContactApi
import jp.ne.taldevo.framework.app.TaldevoApplication

class PastCarPresenter
constructor(private val context: Context, private var listener: PastCarPresenterListener?) {
  companion object {
    private const val USER_ID = "SlList"
    private const val FUNC_ID = "SlList"
  }

  interface PastCarPresenterListener {
    fun onStartLoading()
    fun onFinishLoading(isEnable: Boolean)
    fun onError(message: String)
  }

  fun unregister() {
    listener = null
  }

  fun checkEnable() {
    listener?.onStartLoading()
    val api = ConnectedThirdPartyContactApi(USER_ID, FUNC_ID, context)
    api.get(object : Callback<ConnectedThirdPartyContactApi.Response> {
      override fun onSuccess(response: ConnectedThirdPartyContactApi.Response) {
        if (response.resultCode == ConnectedThirdPartyContactApi.Response.Result.SUCCESS.code) {
          listener?.onFinishLoading(true)
        } else if (response.resultCode ==
          ConnectedThirdPartyContactApi.Response.Result.ERROR_RECORD_NOT_EXIST.code) {
          listener?.onFinishLoading(false)
        } else {
          // The message string is read from the application context, not from the context passed
          // to the constructor.
          val activity = TaldevoApplication.getInstance().applicationContext
          listener?.onError(activity.getString(R.string.connected_filed_communication_api))
        }
      }
      override fun onFailure(errorMessage: String) {
        listener?.onError(errorMessage)
      }
    })
  }
}
