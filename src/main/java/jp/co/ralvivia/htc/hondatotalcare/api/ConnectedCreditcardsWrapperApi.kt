/*
 * Sends a payment method id, funding value and return URL as a JSON POST to a configured endpoint
 * and reads the reply into ConnectedCreditcardsWrapperResponse. post serializes the request with
 * Moshi, sets a 60-second timeout and passes the built request and the caller's callback to
 * connect. The parse override takes the status from a custom response header and the body from
 * JSON. Success and error replies share one response type, filling either status fields or code,
 * message and details.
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

/**
 * ＜ここから　Honda総合サービスサイト＞
 * クレジットカード連携APIのAPI
 */
class ConnectedCreditcardsWrapperApi(
    context: Context,
    private val paymentMethodId: String,
    private val funding: String,
    private val returnUrl: String
) : HondaApiWrapper<ConnectedCreditcardsWrapperApi.ConnectedCreditcardsWrapperResponse>(context) {

    companion object {
        /**
         * Read once from a string resource when the companion is first used, so the application
         * instance must already exist by then.
         */
        private val API_URL: String = TaldevoApplication.getInstance().getString(R.string.url_connected_creditcards_wrapper)
        private const val API_HTTP_STATUS = "X-Api-HttpStatus"

        const val ERROR_CODE_HOPS = "E500-001"
    }

    override fun parse(headers: Array<Header>?, json: JSONObject?): ConnectedCreditcardsWrapperResponse {
        // The status comes from this header, not from the transport status; null headers or a
        // missing header fall back to 404, and a non-numeric value makes parseInt throw.
        val header = headers?.firstOrNull { it.name == API_HTTP_STATUS }
        val httpStatus = header?.let {
            Integer.parseInt(header.value)
        } ?:ConnectedCreditcardsWrapperResponse.HTTP_STATUS_NOT_FOUND
        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter = moshi.adapter(ConnectedCreditcardsWrapperResponse::class.java)
        val result = jsonAdapter.fromJsonOrNull(json.toString())
        // Only a successfully parsed result gets the header status; the shared JSON_PARSE_ERROR
        // instance is never changed here.
        result?.httpStatus = httpStatus
        return result ?: ConnectedCreditcardsWrapperResponse.JSON_PARSE_ERROR
    }

    fun post(callback: Callback<ConnectedCreditcardsWrapperResponse>) {

        // 60 * 1000 = 60000 ms, a 60-second timeout.
        setTimeOutMillis(60 * 1000) // ★★★ timeout の設定

        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter = moshi.adapter<ConnectedCreditcardsWrapperRequest>(ConnectedCreditcardsWrapperRequest::class.java)
        val request = ConnectedCreditcardsWrapperRequest(paymentMethodId, funding, returnUrl)
        val json = jsonAdapter.toJson(request)

        val apiWrapper = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, API_URL)
        // Encoded as UTF-8 to match the charset declared in the Content-Type header.
        apiWrapper.entity = StringEntity(json, "UTF-8")
        apiWrapper.addHeader("Content-Type", "application/json; charset=utf-8")

        connect(apiWrapper, callback)
    }

    /**
     * Error detail block; every field has a default, so missing keys give empty values instead of
     * failing.
     */
    @JsonClass(generateAdapter = true)
    data class Details(
        @Json(name = "path") val path: String = "",
        @Json(name = "httpStatus") val httpStatus: String = "",
        @Json(name = "raw") val raw: Map<String, Any> = mapOf()
    )

    @JsonClass(generateAdapter = true)
    data class ConnectedCreditcardsWrapperRequest(
        @Json(name = "paymentMethodId") val paymentMethodId: String,
        @Json(name = "funding") val funding: String,
        @Json(name = "returnUrl") val returnUrl: String
    )

    @JsonClass(generateAdapter = true)
    data class ConnectedCreditcardsWrapperResponse(
        // 正常の場合
        @Json(name = "status") val status: String? = null,
        @Json(name = "paymentMethodId") val paymentMethodId: String? = null,
        @Json(name = "redirectToUrl") val redirectToUrl: String? = null,
        // 異常時
        @Json(name = "code") val code: String? = null,
        @Json(name = "message") val message: String? = null,
        @Json(name = "details") val details: Details? = null
    ) {
        companion object {
            const val HTTP_STATUS_NOT_FOUND = 404
            /**
             * One shared instance with code "-100" for unreadable bodies; its httpStatus keeps the
             * default 404.
             */
            val JSON_PARSE_ERROR = ConnectedCreditcardsWrapperResponse(code ="-100", message ="Json parse error.")
        }

        // 以下応答用
        var httpStatus = HTTP_STATUS_NOT_FOUND
        }
}
