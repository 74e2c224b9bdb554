/*
 * Fetches the user's premium status with one GET request and exposes the result through two
 * read-only properties. start builds the request and registers this manager as the listener on an
 * ApiDownloaderWrapper. When the downloader reports back, receiveEvent parses the reply, or falls
 * back to PremiumStatus.Outlier and false on a nonzero result code or a JSONException. It then
 * drops the downloader and notifies listeners. cancel stops and drops the downloader, so a later
 * event leaves both properties unchanged but still fires the event.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.ralvivia.htc.hondatotalcare.bean.PremiumStatus
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.api.abstracts.BaseApiManager
import jp.ne.taldevo.framework.api.abstracts.ManagerIF
import jp.ne.taldevo.framework.api.wrapper.ApiDownloaderWrapper
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.LogO

import org.json.JSONException

class PremiumStatusGetManager(context: Context) : BaseApiManager(context) {
    private val timeOutMillis = 10000

    /**
     * Null until the first event handled with a live downloader; after that it holds
     * PremiumStatus.fromCode of the returned state, or Outlier on failure.
     */
    var premiumStatus: PremiumStatus? = null
        private set
    var isPurchasableWifi: Boolean = false
        private set

    private var downloader: ApiDownloaderWrapper? = null

    override fun start() {
        val apiRequestWrapper = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET,
                API_URL)

        // The downloader is kept in a field so cancel can stop it and receiveEvent can read its
        // result; calling start again replaces the reference.
        downloader = ApiDownloaderWrapper(context, apiRequestWrapper).apply {
            setTimeOutSecond(timeOutMillis)
            addManagerListener(this@PremiumStatusGetManager)
            start()
        }
    }

    override fun cancel() {
        super.cancel()

        downloader?.cancel()
        downloader = null
    }

    override fun receiveEvent(managerEvent: ManagerIF) {
        super.receiveEvent(managerEvent)

        downloader?.run {
            // Only a result code of 0 counts as success; any other code sets Outlier and false
            // without reading the body.
            if (apiResultCode == 0) {
                try {
                    val adapter = Moshi.Builder()
                            .add(NullToEmptyStringAdapter)
                            .add(KotlinJsonAdapterFactory())
                            .build()
                            .adapter(ResponseJson::class.java)
                    val json = adapter.fromJsonOrNull(response.json.toString())

                    // If decoding gives null, fromCode receives a null state and isPurchasableWifi
                    // falls back to false.
                    premiumStatus = PremiumStatus.fromCode(json?.state)
                    isPurchasableWifi = json?.isPurchasableWifi ?: false
                } catch (e: JSONException) {
                    premiumStatus = PremiumStatus.Outlier
                    isPurchasableWifi = false
                    LogO.w(e.message)
                }

            } else {
                premiumStatus = PremiumStatus.Outlier
                isPurchasableWifi = false
            }
        }

        // Cleared after each event so a later cancel has nothing to stop; listeners are notified
        // whether or not a downloader was present.
        downloader = null
        fireReceiveEvent()
    }

    /**
     * Fields missing from the body keep their defaults, so a reply holding only code and message
     * gives a null state and false.
     */
    @JsonClass(generateAdapter = true)
    data class ResponseJson(
            @Json(name = "applyStatus") val state: Int? = null,
            @Json(name = "isPurchasableWfi") val isPurchasableWifi: Boolean = false,
            @Json(name = "code") val errorCode: String? = null,
            @Json(name = "message") val errorMessage: String? = null
    )

    companion object {
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_htc_premium)
    }
}
