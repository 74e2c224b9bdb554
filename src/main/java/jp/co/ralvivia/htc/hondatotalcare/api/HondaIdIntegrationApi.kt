/*
 * Sends a PUT with a JSON content type to the Honda ID integration URL and converts the reply into
 * a HondaIdIntegrationResponse holding a code, a message and an HTTP status. connect in
 * HondaApiWrapper runs the request and calls parse on success. parse takes the status from a
 * response header and decodes the body with Moshi.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.net.Uri

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.Header
import org.json.JSONException
import org.json.JSONObject

class HondaIdIntegrationApi(context: Context) : HondaApiWrapper<HondaIdIntegrationApi.HondaIdIntegrationResponse>(context) {

    @JsonClass(generateAdapter = true)
    data class HondaIdIntegrationResponse(
        @Json(name = "code") val code: String = "",
        @Json(name = "message") val message: String = ""
    ) {
        companion object {
            /**
             * This shared fallback is returned whenever the body cannot be decoded. parse never
             * sets its httpStatus, so it keeps the default 404.
             */
            val JSON_PARSE_ERROR = HondaIdIntegrationResponse("-100", "Json parse error.")
            const val HTTP_STATUS_NOT_FOUND = 404
        }
        /**
         * parse sets this after decoding. It stays 404 when no status header is found.
         */
        var httpStatus = HTTP_STATUS_NOT_FOUND
    }

    @Throws(JSONException::class)
    override fun parse(headers: Array<out Header>?, json: JSONObject?): HondaIdIntegrationResponse {
         // The header value goes through toInt, so the header "200" gives 200. When the headers
         // are null or lack the name, the result is 404.
         val httpStatus = headers
             ?.firstOrNull { it.name == API_HTTP_STATUS }?.value?.toInt()
             ?: HondaIdIntegrationResponse.HTTP_STATUS_NOT_FOUND
        return when (json) {
            // With no body, parse returns an empty code and message together with the header
            // status.
            null -> HondaIdIntegrationResponse().apply { this.httpStatus = httpStatus }
            else -> Moshi.Builder()
                    .add(NullToEmptyStringAdapter)
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(HondaIdIntegrationResponse::class.java)
                    .fromJsonOrNull(json.toString())
                    ?.also {
                        // The status is attached only to a decoded response. When fromJsonOrNull
                        // returns null, parse falls back to JSON_PARSE_ERROR with code "-100".
                        it.httpStatus = httpStatus
                    } ?: HondaIdIntegrationResponse.JSON_PARSE_ERROR
            }
        }

    companion object {
        private const val API_HTTP_STATUS = "X-Api-HttpStatus"
    }

    fun put(callback: Callback<HondaIdIntegrationResponse>) {
        // Only the content-type header is added; this request sets no entity.
        connect(HondaApiRequestWrapper(
                HondaApiRequestWrapper.MethodType.PUT,
                Uri.parse(TaldevoApplication.getInstance().getString(R.string.url_honda_id_integration)).toString())
            .apply {
                addHeader("Content-Type", "application/json; charset=utf-8")
            },
            callback)
    }
}
