/*
 * Sends one HTTPS GET for a car-change request on its own background thread and passes the outcome
 * to a callback. The URL is built from the shared web app URL, a redirect path, the encoded
 * request string and the user setting parameters. execute starts a fresh HandlerThread, posts the
 * request to it, and reports either the HttpResponse or a caught exception as a Result. cancel
 * drops work that has not started and stops the thread. Once the request runs, the callback is
 * called on that background thread.
 */
package jp.co.ralvivia.htc.hondatotalcare.util

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.Log

import java.io.IOException
import java.net.URISyntaxException
import java.net.URLEncoder
import java.security.KeyStore

import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.local.SharedData

import org.apache.http.HttpResponse
import org.apache.http.client.methods.HttpGet
import org.apache.http.conn.ClientConnectionManager
import org.apache.http.conn.scheme.Scheme
import org.apache.http.conn.scheme.SchemeRegistry
import org.apache.http.conn.scheme.SocketFactory
import org.apache.http.conn.ssl.SSLSocketFactory
import org.apache.http.impl.client.DefaultHttpClient
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager
import org.apache.http.params.BasicHttpParams
import org.apache.http.params.HttpParams

class ChangeCarRequest(context: Context) {

    /**
     * Response carries the raw response whatever its status code, so callers must check the status
     * line themselves.
     */
    sealed class Result {
        class Response(val response: HttpResponse) : Result()
        class Error(val exception: Exception) : Result()
    }

    /**
     * Built once when the object is created, so later changes to the shared URL or user settings
     * are not seen by execute.
     */
    private val url = SharedData.getInstance().webAppUrl +
            context.getString(R.string.url_mygarage_redirect) +
            URLEncoder.encode(context.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.change_car_request), "UTF-8") +
            "&" + UrlEdit.getNewUserSettingPostData(context)

    private var thread: HandlerThread? = null
    private var handler: Handler? = null

    private val simpleName: String = this.javaClass.simpleName

    /**
     * 車両変更依頼を実行
     *
     * @param completion 完了通知
     */
    fun execute(completion: ((Result) -> Unit)? = null) {
        // Stops any thread left by an earlier call before replacing it; quitSafely still lets a
        // request already posted there run and call back.
        thread?.quitSafely()
        try {
            thread = HandlerThread(simpleName).apply {
                start()
                handler = Handler(looper)
            }
            handler?.post {
                val schemeRegistry: SchemeRegistry = SchemeRegistry().apply {
                    val socketFactory: SocketFactory = SSLSocketFactory(null as KeyStore?)
                    register(Scheme("https", socketFactory, 443))
                }
                val httpParams: HttpParams = BasicHttpParams()
                val connectionManager: ClientConnectionManager = ThreadSafeClientConnManager(httpParams, schemeRegistry)
                val client: DefaultHttpClient = DefaultHttpClient(connectionManager, httpParams)

                try {
                    val get = HttpGet(url)
                    val response: HttpResponse = client.execute(get)
                    Log.i(simpleName,
                        "statusLine = ${response.statusLine}, " +
                                "headers = [${response.allHeaders.joinToString(", ") {
                                    "${it.name} = ${it.value}"
                                }}]")

                    completion?.invoke(Result.Response(response))

                } catch (e: IOException) {
                    Log.w(simpleName, "${e.message}\n${e.stackTrace.joinToString("\n")}")
                    completion?.invoke(Result.Error(e))
                } catch (e: IllegalArgumentException) {
                    Log.w(simpleName, "${e.message}\n${e.stackTrace.joinToString("\n")}")
                    completion?.invoke(Result.Error(e))
                } catch (e: NullPointerException) {
                    Log.w(simpleName, "${e.message}\n${e.stackTrace.joinToString("\n")}")
                    completion?.invoke(Result.Error(e))
                } catch (e: URISyntaxException) {
                    Log.w(simpleName, "${e.message}\n${e.stackTrace.joinToString("\n")}")
                    completion?.invoke(Result.Error(e))
                } finally {
                    // Ends this thread's looper once its single request finishes, so each thread
                    // serves exactly one request.
                    Looper.myLooper()?.quitSafely()
                }
            }

        } catch (e: IllegalThreadStateException) {
            Log.w(simpleName, "${e.message}\n${e.stackTrace.joinToString("\n")}")
            completion?.invoke(Result.Error(e))
        }
    }

    /**
     * 車両変更依頼実行をキャンセル
     */
    fun cancel() {
        // Removes the posted request only if it has not started; a request already in progress
        // still runs to the end and calls back.
        handler?.removeCallbacksAndMessages(null)
        thread?.quitSafely()
    }
}
