/*
 * Sends a setup intent id as JSON to a configured endpoint and turns the reply into a response
 * object. post serializes the id with Moshi, sets a 60-second timeout and hands the request and
 * callback to connect from HondaApiWrapper. parse then receives the reply's headers and JSON body,
 * takes the status from a header and decodes the body. A body that cannot be decoded yields the
 * shared JSON_PARSE_ERROR object rather than an exception from this method.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.Header
import org.apache.http.entity.StringEntity
import org.json.JSONObject

class ConnectedCreditCardsChallengeAfterWrapperApi(
    private val setupIntentId: String,
    context: Context
) : HondaApiWrapper<ConnectedCreditCardsChallengeAfterWrapperApi.ConnectedCreditCardsChallengeAfterWrapperResponse>(context) {

    companion object {
        private const val API_HTTP_STATUS = "X-Api-HttpStatus"
        /**
         * The URL is read from a string resource through the application instance once, when the
         * companion object first initializes.
         */
        private val API_URL = TaldevoApplication.getInstance().getString(
            R.string.url_connected_creditcards_challenge_after_wrapper
        )
    }

    override fun parse(
        headers: Array<out Header>?,
        item: JSONObject?
    ): ConnectedCreditCardsChallengeAfterWrapperResponse {

        // Status reported by the server in a header; 404 when the header is absent
        val httpStatus = headers
            ?.find { it.name == API_HTTP_STATUS }
            ?.let { it.value.toInt() }
            ?: ConnectedCreditCardsChallengeAfterWrapperResponse.HTTP_STATUS_NOT_FOUND

        // Moshi consults adapters in the order they are added, so NullToEmptyStringAdapter is
        // tried before the reflective Kotlin factory.
        val moshi = Moshi.Builder()
            .add(NullToEmptyStringAdapter)
            .add(KotlinJsonAdapterFactory()).build()

        // The header status is copied onto the decoded object only on success; the fallback
        // JSON_PARSE_ERROR keeps its own httpStatus, which starts at 404.
        return moshi.adapter(ConnectedCreditCardsChallengeAfterWrapperResponse::class.java)
            .fromJsonOrNull(item.toString())?.also { it.httpStatus = httpStatus }
            ?: ConnectedCreditCardsChallengeAfterWrapperResponse.JSON_PARSE_ERROR
    }

    fun post(callback: Callback<ConnectedCreditCardsChallengeAfterWrapperResponse>) {
        // The value is in milliseconds, so 60_000 is 60 seconds.
        setTimeOutMillis(60_000)

        val param = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
            .adapter(ConnectedCreditCardsChallengeAfterWrapperRequest::class.java)
            .toJson(ConnectedCreditCardsChallengeAfterWrapperRequest(setupIntentId))

        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, API_URL)
            .apply {
                // The body is encoded as UTF-8 to match the charset declared in the Content-Type
                // header below.
                setEntity(StringEntity(param, Charsets.UTF_8.toString()))
                addHeader(
                    "Content-Type",
                    "application/json; charset=utf-8"
                )
            }

        connect(request, callback)
    }

    @JsonClass(generateAdapter = true)
    data class ConnectedCreditCardsChallengeAfterWrapperRequest(
        @Json(name = "setupIntentId")
        val setupIntentId: String
    )

    @JsonClass(generateAdapter = true)
    data class ConnectedCreditCardsChallengeAfterWrapperResponse(
        @Json(name = "cardId")
        val cardId: String? = null,

        @Json(name = "htcId")
        val htcId: String? = null,

        @Json(name = "code")
        val code: String? = null,

        @Json(name = "message")
        val message: String? = null,

        @Json(name = "details")
        val details: Details? = null
    ) {
        /**
         * This is declared in the class body, so it is not part of equals, hashCode, copy or the
         * Moshi constructor; it stays 404 until parse assigns it.
         */
        var httpStatus: Int = HTTP_STATUS_NOT_FOUND

        companion object {
            const val HTTP_STATUS_NOT_FOUND = 404
            /**
             * This is one shared instance with code "-100", so any change to its httpStatus is
             * seen by every later parse failure.
             */
            val JSON_PARSE_ERROR =
                ConnectedCreditCardsChallengeAfterWrapperResponse(
                    code = "-100",
                    message = "Json parse error."
                )
        }

    }

    /**
     * Every field has a default, so missing keys decode to empty values; this httpStatus is a
     * String from the body, separate from the header-derived Int.
     */
    @JsonClass(generateAdapter = true)
    data class Details(
        @Json(name = "path")
        val path: String = "",

        @Json(name = "httpStatus")
        val httpStatus: String = "",

        @Json(name = "raw")
        val raw: Map<String, Any> = emptyMap()
    )
}
