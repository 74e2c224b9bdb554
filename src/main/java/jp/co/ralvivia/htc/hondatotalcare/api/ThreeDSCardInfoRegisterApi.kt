/*
 * Sends a POST request that registers a card for 3-D Secure, then turns the reply into a
 * CardInfoRegisterResponse. post serializes the constructor values through InputField into a JSON
 * body with Moshi and hands the request and callback to connect from HondaApiWrapper. parse, the
 * wrapper's hook, takes the HTTP status from a custom response header and decodes the JSON body,
 * returning a fixed error response when decoding gives null.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.UnsupportedEncodingException
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.apache.http.entity.StringEntity
import org.apache.http.protocol.HTTP
import org.json.JSONObject

class ThreeDSCardInfoRegisterApi(
    context: Context,
    private val accountId: String,
    private val bizId: String,
    private val cardId: String,
    private val funding: String? = null,
    private val returnUrl: String
) : HondaApiWrapper<ThreeDSCardInfoRegisterApi.CardInfoRegisterResponse>(context) {

    /** カード情報登録リクエスト送信 */
    @Throws(UnsupportedEncodingException::class)
    fun post(callback: Callback<CardInfoRegisterResponse>) {

        // Keys follow the @Json names, such as account_id; when funding is null, Moshi's default
        // leaves the funding key out of the body.
        val jsonString = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(InputField::class.java)
            .toJson(InputField(
                accountId = accountId,
                bizId = bizId,
                cardId = cardId,
                funding = funding,
                returnUrl = returnUrl
            ))
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, API_URL)
        // The body is encoded as UTF-8 to match the charset declared in the Content-Type header
        // set below.
        val jsonStringEntity = StringEntity(jsonString, HTTP.UTF_8)
        val contentType = "application/json; charset=utf-8"
        request.setEntity(jsonStringEntity)
        request.addHeader(HTTP.CONTENT_TYPE, contentType)

        connect(request, callback)
    }

    /* データクラス */
    @JsonClass(generateAdapter = true)
    data class CardInfoRegisterResponse(
        @Json(name="member_id") val memberId: String = "",
        @Json(name="card_id") val cardId: String = "",
        @Json(name="redirect_to_url") val redirectToUrl: String = "",
        @Json(name="return_code") val returnCode: String = "",
        @Json(name="error_code") val errorCode: String = "",
        @Json(name="stripe_error") val stripeError: Map<String, String?>? = null
    ) {
        /**
         * parse sets this from the status header after decoding, so it stays 404 when that header
         * is absent.
         */
        var httpStatus = HTTP_STATUS_NOT_FOUND

        companion object {

            /** 成功 */
            const val RC_SUCCESS = "0"
            /** アプリエラー */
            const val RC_APP_ERROR = "1"
            /** パラメータエラー */
            const val RC_PARAM_ERROR = "2"
            /** システムエラー */
            const val RC_SYSTEM_ERROR = "9"
            /** HTTPステータスコード404未所持 */
            const val HTTP_STATUS_NOT_FOUND = 404
            /** JSONの解析エラー用 */
            val JSON_PARSE_ERROR = CardInfoRegisterResponse(returnCode = RC_SYSTEM_ERROR, errorCode = "999")
        }
    }

    @JsonClass(generateAdapter = true)
    data class InputField(
        @Json(name="account_id") val accountId: String,
        @Json(name="biz_id") val bizId: String,
        @Json(name="card_id") val cardId: String,
        @Json(name="funding") val funding: String? = null,
        @Json(name="return_url") val returnUrl: String
    )

    /**
     * API_URL is read from string resources through the application singleton when the companion
     * is first initialized.
     */
    companion object {
        /** HTTPステータスコード所持ヘッダ */
        private const val API_HTTP_STATUS = "X-Api-HttpStatus"

        /** リクエストのURL */
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_hfc_3ds_cards)
    }

    /** HondaApiWrapper実装 */
    override fun parse(headers: Array<Header>?, json: JSONObject?): CardInfoRegisterResponse {
        // This is the fallback when no header matches; a header value of "200", for example,
        // becomes 200.
        var status = CardInfoRegisterResponse.HTTP_STATUS_NOT_FOUND
        headers?.find { it.name == API_HTTP_STATUS }?.let {
            val value: String = it.value
            status = Integer.parseInt(value)
        }
        // Moshi consults adapters in the order they are added, so NullToEmptyStringAdapter is
        // tried before the reflective Kotlin factory.
        val adapter = Moshi.Builder()
            .add(NullToEmptyStringAdapter)
            .add(KotlinJsonAdapterFactory())
            .build().adapter(CardInfoRegisterResponse::class.java)
        // A null json becomes the text "null" through Kotlin's nullable toString; a null result
        // here leads to JSON_PARSE_ERROR, with return code 9 and error code 999.
        val response = adapter.fromJsonOrNull(json.toString())
        response?.httpStatus = status
        return response ?: CardInfoRegisterResponse.JSON_PARSE_ERROR
    }
}
