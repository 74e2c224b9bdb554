/*
 * Registers a stored card for 3-D Secure by posting a JSON body to a URL read from string
 * resources, then turns the reply into a CustomerIdRegisterResponse. A call to post serializes the
 * constructor fields into InputField, wraps them in a POST request and passes it with the callback
 * to connect. The parse override reads the HTTP status from a response header, decodes the body,
 * and falls back to a fixed error response when decoding gives null.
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
import org.json.JSONObject

/**
 * 3Dセキュア カスタマーID登録API
 */
class ThreeDSCustomerIdRegisterApi(
        private val accountId: String,
        private val bizId: String,
        private val cardId: String,
        private val funding: String? = null,
        private val returnUrl: String,
        context: Context)
    : HondaApiWrapper<ThreeDSCustomerIdRegisterApi.CustomerIdRegisterResponse>(context) {

    companion object {
        /**
         * Read once, when the companion is first used, so the application instance must already
         * exist by then.
         */
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_hfc_3ds_customers)
        /**
         * Name of the response header that carries the HTTP status as decimal text.
         */
        private const val API_HTTP_STATUS = "X-Api-HttpStatus"
    }

    /**
     * 登録したカードIDのカスタマー作成
     *
     * @param callback コールバック
     */
    @Throws(UnsupportedEncodingException::class)
    fun post(callback: Callback<CustomerIdRegisterResponse>) {
        // Built on each call and, unlike the one in parse, without NullToEmptyStringAdapter.
        val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

        val inputField = InputField(accountId = accountId,
                bizId = bizId,
                cardId = cardId,
                funding = funding,
                returnUrl = returnUrl)

        // Moshi skips null values by default, so a null funding leaves the key out of the body.
        val entityJson = moshi
                .adapter(InputField::class.java)
                .toJson(inputField)

        val request: HondaApiRequestWrapper =
                HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, API_URL)
                        .apply {
                            // This StringEntity constructor is what can throw
                            // UnsupportedEncodingException; the UTF-8 here matches the charset in
                            // the Content-Type header.
                            setEntity(StringEntity(entityJson, "UTF-8"))
                            addHeader("Content-Type", "application/json; charset=utf-8")
                        }
        connect(request, callback)
    }

    override fun parse(headers: Array<out Header>?, json: JSONObject?): CustomerIdRegisterResponse {
        // レスポンスヘッダの情報を取り出し、レスポンス内容を作成する
        var status = CustomerIdRegisterResponse.HTTP_STATUS_NOT_FOUND
        // Takes the first header whose name matches exactly; a value that is not a number makes
        // parseInt throw NumberFormatException.
        headers?.firstOrNull { it.name == API_HTTP_STATUS }?.let {
            status = Integer.parseInt(it.value)
        }

        val moshi = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(KotlinJsonAdapterFactory())
                .build()

        // A null json becomes the text "null"; when decoding gives null, the shared
        // JSON_PARSE_ERROR is returned and its httpStatus is not set here, so it keeps 404.
        return moshi.adapter(CustomerIdRegisterResponse::class.java)
                .fromJsonOrNull("$json")
                ?.apply { httpStatus = status }
                // パースエラー
                ?: CustomerIdRegisterResponse.JSON_PARSE_ERROR
    }

    /**
     * パラメーターのJSONシリアライズ用
     */
    @JsonClass(generateAdapter = true)
    data class InputField(
            @Json(name = "account_id")
            val accountId: String,
            @Json(name = "biz_id")
            val bizId: String,
            @Json(name = "card_id")
            val cardId: String,
            @Json(name = "funding")
            val funding: String? = null,
            @Json(name = "return_url")
            val returnUrl: String)

    /**
     * JSONレスポンスデータがデシリアライズされる構造
     */
    @JsonClass(generateAdapter = true)
    data class CustomerIdRegisterResponse(
            @Json(name = "member_id")
            val memberId: String = "",
            @Json(name = "card_id")
            val cardId: String = "",
            @Json(name = "redirect_to_url")
            val redirectToUrl: String = "",
            @Json(name = "return_code")
            val returnCode: String = "",
            @Json(name = "error_code")
            val errorCode: String = "",
            @Json(name = "stripe_error")
            val stripeError: Map<String, String>? = null) {

        // HTTPステータス
        var httpStatus: Int = HTTP_STATUS_NOT_FOUND

        companion object {
            /** http status code */
            const val HTTP_STATUS_NOT_FOUND = 404
            /** return_code */
            const val RC_SUCCESS = "0"
            /**
             * Values the server sends in return_code; RC_SYSTEM_ERROR is also used for the local
             * parse-error result, together with error code 999.
             */
            const val RC_APP_ERROR = "1"
            const val RC_PARAM_ERROR = "2"
            const val RC_SYSTEM_ERROR = "9"

            /**
             * JSON parse error
             */
            val JSON_PARSE_ERROR = CustomerIdRegisterResponse(
                    returnCode = RC_SYSTEM_ERROR,
                    errorCode = "999")
        }
    }
}
