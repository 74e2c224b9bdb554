/*
 * Sends a POST request whose JSON body carries the setup intent ID and the payment method ID, then
 * turns the reply into a ThreeDSAuthIDUpdateResponse. post builds the body and hands the request
 * and callback to connect from HondaApiWrapper, and parse is the override that receives the
 * response headers and JSON object. The status is taken from the X-Api-HttpStatus header, not from
 * the JSON, and is copied onto the decoded response afterwards.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.net.HttpURLConnection

import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.Header
import org.apache.http.entity.StringEntity
import org.json.JSONObject

/**
 * ３Ｄセキュア登録済みIDの更新
 */
class ThreeDSAuthIDUpdateApi(
    context: Context,
    private val setupIntentId: String?,
    private val paymentMethodId: String?,
) : HondaApiWrapper<ThreeDSAuthIDUpdateApi.ThreeDSAuthIDUpdateResponse>(context) {

    companion object {
        /**
         * Read from the application's string resources once, when the companion is first
         * initialized.
         */
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_connected_3d_secure)
        private const val API_HTTP_STATUS = "X-Api-HttpStatus"
    }

    override fun parse(headerList: Array<Header?>?, jsonObject: JSONObject?): ThreeDSAuthIDUpdateResponse {
        // Example: a header "X-Api-HttpStatus: 200" gives 200, while a null list or a missing
        // header falls back to 404.
        val httpStatus = headerList?.firstOrNull { it?.name == API_HTTP_STATUS }?.value?.toInt()
            ?: ThreeDSAuthIDUpdateResponse.HTTP_STATUS_NOT_FOUND

        // On 204 nothing is decoded, so the result keeps an empty code and message.
        if (httpStatus == HttpURLConnection.HTTP_NO_CONTENT) {
            return ThreeDSAuthIDUpdateResponse().apply { this.httpStatus = 204 }
        }

        val moshi = Moshi.Builder()
            .add(NullToEmptyStringAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(ThreeDSAuthIDUpdateResponse::class.java)

        // If decoding gives null, the shared JSON_PARSE_ERROR instance with code "-100" is
        // returned instead, and the header status is not copied onto it.
        return moshi.fromJsonOrNull(jsonObject.toString())?.apply {
            this.httpStatus = httpStatus
        } ?: ThreeDSAuthIDUpdateResponse.JSON_PARSE_ERROR
    }

    fun post(callback: Callback<ThreeDSAuthIDUpdateResponse>) {

        // Moshi omits null properties by default, so a null ID is left out of the body rather than
        // sent as JSON null.
        val json = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(InputField::class.java)
            .toJson(InputField(setupIntentId = setupIntentId, paymentMethodId = paymentMethodId))

        val wrapper = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, API_URL).apply {
            entity = StringEntity(json, "UTF-8")
            addHeader("Content-Type", "application/json; charset=utf-8")
        }

        connect(wrapper, callback)
    }

    @JsonClass(generateAdapter = true)
    data class ThreeDSAuthIDUpdateResponse(
        @Json(name = "code") val code: String = "",
        @Json(name = "message") val message: String = "",
    ) {
        // 内部フィールド
        var httpStatus: Int = HTTP_STATUS_NOT_FOUND

        companion object {
            val JSON_PARSE_ERROR = ThreeDSAuthIDUpdateResponse("-100", "Json parse error.")
            const val HTTP_STATUS_NOT_FOUND = 404
        }
    }

    @JsonClass(generateAdapter = true)
    data class InputField(
        @Json(name = "setupIntentId") val setupIntentId: String?,
        @Json(name = "paymentMethodId") val paymentMethodId: String?,
    )
}
