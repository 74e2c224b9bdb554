/*
 * Runs an authenticated HTTP request through the framework's API manager and task classes. It
 * parses the body as EUC-JP TSV into a Response and reports the outcome through a Callback.
 * connect builds a LincApiDownloader, registers a listener that turns apiResultCode and the
 * response status into onSuccess or a failure message, and then starts it. The downloader creates
 * a LincApiTask that delegates back to it. The task's parseData stores the parsed Response, which
 * the downloader exposes. The companion builds query strings from key/value pairs.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import java.io.InputStream
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.ne.taldevo.framework.api.abstracts.BaseApiManager
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.connect.CertificationHttpRequest
import jp.ne.taldevo.framework.connect.CertificationHttpTask
import jp.ne.taldevo.framework.connect.interfaces.ApiResponseIF
import jp.ne.taldevo.framework.connect.interfaces.ApiTaskIF
import jp.ne.taldevo.framework.util.Utility
import kotlin.reflect.KClass
import org.apache.http.HttpResponse
import org.apache.http.StatusLine

open class LincApiWrapper<D : Any>(
    private val rowDataClass: KClass<D>,
    private val context: Context
) {

    /**
     * The listener must be registered before start, because start can fire the receive event at
     * once when setup fails.
     */
    fun connect(request: CertificationHttpRequest, callback: Callback<D>?) {
        val downloader = LincApiDownloader(context, request, rowDataClass)
        // With a null callback the request still runs, but no result is delivered.
        callback?.run {
            downloader.addManagerListener {
                when (downloader.apiResultCode) {
                    0 -> {
                        val response = downloader.lincApiResponse
                        // Only status 0 or 1 counts as success. Any other value, including 9 from
                        // an empty Response, gives the generic failure message.
                        when (response.status) {
                            0, 1 -> onSuccess(response)
                            else -> TaldevoApplication.getInstance().applicationContext.getString(R.string.connected_filed_communication_api).also { onFailure(it) }
                        }
                    }
                    -3 -> TaldevoApplication.getInstance().applicationContext.getString(
                        jp.ne.taldevo.framework.R.string.msg_app_not_connected_internet_error_text).also { onFailure(it) }
                    else -> TaldevoApplication.getInstance().applicationContext.getString(R.string.connected_filed_communication_api).also { onFailure(it) }
                }
            }
        }
        downloader.start()
    }

    private class LincApiDownloader<D : Any>(
        context: Context,
        private val request: CertificationHttpRequest,
        private val rowDataClass: KClass<D>
    ): BaseApiManager(context){

        val lincApiResponse: Response<D>
            get() {
                val task = task
                // When no LincApiTask is set, the result is the empty Response with status 9,
                // which connect treats as a failure.
                return if (task is LincApiTask<*>) (task as LincApiTask<D>).lincApiResponse
                else Response.empty()
            }

        override fun start() {
            super.setAutoAuthenticate(true)
            this.task = LincApiTask(rowDataClass)
            task.setDelegate(this)
            // If setupManager fails, the task never executes. Result code -3 is set and the event
            // fires immediately, which connect maps to the not-connected message.
            if (super.setupManager(request)) {
                task.execute(request)
            } else {
                apiResultCode = -3
                super.fireReceiveEvent()
            }
        }

        override fun didReceiveResponse(task: ApiTaskIF) {
            super.didReceiveResponse(task)
            // While an authentication connection is in progress, the event is held back and fired
            // on a later response.
            if (authenticateConnecting) return
            fireReceiveEvent()
        }
    }

    /**
     * Returns null and ignores every setter, because the body is consumed in parseData instead.
     */
    private object EmptyApiResponseImpl : ApiResponseIF {
        override fun getHttpResponse(): HttpResponse? = null
        override fun getStatusLine(): StatusLine? = null
        override fun setHttpResponse(response: HttpResponse) { }
        override fun setStatusLine(statusLine: StatusLine?) { }
    }

    private class LincApiTask<D : Any>(private val rowDataClass: KClass<D>) : CertificationHttpTask<Void, EmptyApiResponseImpl>() {
        /**
         * This starts as the shared empty Response and is replaced only when parsing finishes
         * without an exception.
         */
        var lincApiResponse: Response<D> = Response.empty()
            private set

        override fun getResponse(): ApiResponseIF = EmptyApiResponseImpl

        override fun parseData(responseBodyStream: InputStream) {
            // The body is decoded as EUC-JP, unlike the parser's own UTF-8 stream overload.
            val tsvString = Utility.inputStreamToRawString(responseBodyStream, "EUC-JP")
            lincApiResponse = LincApiTsvParser(rowDataClass).parse(tsvString)
        }
    }

    interface Callback<D> {
        fun onSuccess(response: Response<D>)
        fun onFailure(errMessage: String)
    }

    /**
     * The defaults give status 9 with no records, which connect treats as a failure.
     */
    data class Response<D>(val status: Int = 9, val records: List<D> = emptyList()) {
        companion object {
            /**
             * One instance is shared by all types. The cast holds because its record list is
             * empty.
             */
            private val empty = Response<Any>()
            @Suppress("UNCHECKED_CAST")
            fun <T> empty() = empty as Response<T>
        }
    }

    companion object {
        /**
         * Pairs with null values are dropped, collections and arrays are joined with commas, and
         * nothing is URL-encoded. Example: ("a" to 1, "b" to null, "c" to listOf(2, 3)) gives
         * "a=1&c=2,3".
         */
        internal fun parameterOf(vararg paramPair: Pair<String, Any?>): String {
            return paramPair.toList()
                .filter { it.second != null }
                .joinToString("&") {
                    val value = it.second.let { v ->
                        when (v) {
                            is Iterable<*> -> v.joinToString(",")
                            is Array<*> -> v.joinToString(",")
                            else -> v.toString()
                        }
                    }
                    "${it.first}=${value}"
                }
        }
        /**
         * Keeps every pair in its given order and uses the same comma joining as the vararg form.
         */
        internal fun parameterOf(paramList: Iterable<Pair<String, Any?>>): String {
            return paramList.joinToString("&") {
                val value = it.second.let { v ->
                    when (v) {
                        is Iterable<*> -> v.joinToString(",")
                        is Array<*> -> v.joinToString(",")
                        else -> v!!.toString()
                    }
                }
                "${it.first}=${value}"
            }
        }
    }
}
