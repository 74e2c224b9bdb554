/*
 * Calls the 3D Secure endpoint with GET and turns its reply into a ThreeDSAuthIDGetResponse
 * holding the setup intent and payment method IDs. get passes the request to connect, and parse
 * combines the status header with the decoded JSON body. When decoding gives nothing, parse
 * returns a shared error object instead.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.Header
import org.json.JSONObject

/**
 * 3Dセキュア用認証ID取得API
 *
 * @param context Context
 */
class ThreeDSAuthIDGetApi(context: Context) :
    HondaApiWrapper<ThreeDSAuthIDGetApi.ThreeDSAuthIDGetResponse>(context) {

    /**
     * Both IDs default to null when the body omits them, while code and message default to empty
     * strings.
     */
    @JsonClass(generateAdapter = true)
    data class ThreeDSAuthIDGetResponse(
        @Json(name = "setupIntentId")
        val setupIntentId: String? = null,
        @Json(name = "paymentMethodId")
        val paymentMethodId: String? = null,
        @Json(name = "code")
        val code: String = "",
        @Json(name = "message")
        val message: String = ""
    ) {
        /**
         * Filled in by parse from the header; it reads 404 until then.
         */
        var httpStatus: Int = HTTP_STATUS_NOT_FOUND
        companion object {
            const val HTTP_STATUS_NOT_FOUND = 404
            /**
             * Shared error instance with both IDs null and code "-100".
             */
            val JSON_PARSE_ERROR = ThreeDSAuthIDGetResponse(null, null, "-100", "Json parse error.")
        }
    }

    override fun parse(
        headers: Array<Header>?,
        json: JSONObject?
    ): ThreeDSAuthIDGetResponse {

        // "X-Api-HttpStatus: 200" yields 200, and missing headers or a missing header yield 404. A
        // non-numeric value makes toInt throw NumberFormatException.
        val httpStatus =
            headers?.firstOrNull { header -> header.name == API_HTTP_STATUS }?.value?.toInt()
                ?: ThreeDSAuthIDGetResponse.HTTP_STATUS_NOT_FOUND

        // NullToEmptyStringAdapter is added before the reflection factory, so a null code or
        // message reads as an empty string.
        val moShi = Moshi.Builder()
            .add(NullToEmptyStringAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter: JsonAdapter<ThreeDSAuthIDGetResponse> =
            moShi.adapter(ThreeDSAuthIDGetResponse::class.java)

        // json is not checked for null here, and in Kotlin a null json becomes the text "null"
        // before it is decoded.
        val response = jsonAdapter.fromJsonOrNull(json.toString())?.also { threeDSAuthIDGetResponse ->
            threeDSAuthIDGetResponse.httpStatus = httpStatus
        }
        // A null from fromJsonOrNull returns the shared error object, whose httpStatus is never
        // taken from the header.
        return response ?: ThreeDSAuthIDGetResponse.JSON_PARSE_ERROR
    }

    /**
     * 3Dセキュア用認証ID取得APIを呼び出す
     */
    fun get(callback: Callback<ThreeDSAuthIDGetResponse>) {
        // Uses the same URL as ThreeDSAuthIDDeleteApi; only the method type differs.
        connect(
            HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, API_URL),
            callback
        )
    }

    companion object {
        /** ステータスコード */
        private const val API_HTTP_STATUS = "X-Api-HttpStatus"
        /** APIのURL */
        private val API_URL: String = TaldevoApplication.getInstance()
            .getString(R.string.url_connected_3d_secure)
    }
}
