/*
 * Runs a request through ApiDownloaderWrapper and turns its result code into calls on a Callback.
 * A concrete API supplies parse and timeOutMillis through JsonApiBase, builds an ApiRequestWrapper
 * and passes it to connect. The download starts at once. Later, the listener sends code 0 through
 * parse to onSuccess, sends the maintenance code to a global alert, and turns every other code
 * into onFailure with a localized message. Alerts and messages use the application instance's
 * context, not the constructor's context.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.api.wrapper.ApiDownloaderWrapper
import jp.ne.taldevo.framework.api.wrapper.ApiRequestWrapper
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.LogO

import org.apache.http.Header
import org.json.JSONException
import org.json.JSONObject

abstract class HondaApiWrapper<Response>(val context: Context) : JsonApiBase<Response>() {

    private var callback: Callback<Response>? = null

    /**
     * Each call builds a new downloader and starts it immediately. The outcome arrives only
     * through the listener registered on that downloader, never as a return value.
     */
    fun connect(request: ApiRequestWrapper, callback: Callback<Response>?) {
        this.callback = callback
        ApiDownloaderWrapper(context, request).apply {
            setTimeOutSecond(timeOutMillis)
            addManagerListener {
                // apiResultCode selects the outcome. 0 is a completed exchange, and -3 fails with
                // the framework's not-connected message. -91 shows the maintenance alert without
                // calling the callback at all. Any other value becomes the generic communication
                // failure.
                when (apiResultCode) {
                    0 -> {
                        try {
                            response.run {
                                // A successful response may still report maintenance through its resultCode
                                json?.let {
                                    // The check runs before parse, so a body whose resultCode is
                                    // "-91" shows the maintenance alert and still reaches
                                    // onSuccess with the parsed result.
                                    if (it.has("resultCode") and !it.isNull("resultCode")
                                        && it.getString("resultCode") == "-91")
                                        Alerts.displayAlert(
                                            TaldevoApplication.getInstance().applicationContext,
                                            Alerts.Type.MAINTENANCE_ERROR, isInterrupt = true)
                                }
                                // headers and json come from the downloader's response. A
                                // JSONException from parse or from the resultCode check is caught
                                // below and reported through onFailure.
                                callback?.onSuccess(parse(headers, json))
                            }
                        } catch (err: JSONException) {
                            LogO.w(err.message)
                            callback?.onFailure(
                                TaldevoApplication.getInstance().applicationContext.run {
                                    getString(R.string.connected_filed_communication_api)
                                })
                        }
                    }
                    -3 ->
                        callback?.onFailure(
                            TaldevoApplication.getInstance().applicationContext.run {
                                getString(jp.ne.taldevo.framework.R
                                    .string.msg_app_not_connected_internet_error_text)
                            })
                    -91 ->
                        Alerts.displayAlert(
                            TaldevoApplication.getInstance().applicationContext,
                            Alerts.Type.MAINTENANCE_ERROR, isInterrupt = true)
                    else ->
                        callback?.onFailure(
                            TaldevoApplication.getInstance().applicationContext.run {
                                getString(R.string.connected_filed_communication_api)
                            })
                }
            }
        }.start()
    }
}
