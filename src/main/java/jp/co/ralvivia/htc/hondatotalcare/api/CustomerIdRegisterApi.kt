/*
 * Registers a customer ID by POSTing JSON with the account ID, token ID and optional funding value
 * to a URL taken from string resources, and turns the reply into a CustomerIdRegisterResponse.
 * post builds the body with Moshi and passes the request and callback to connect from the
 * HondaApiWrapper base class. parse overrides the base parser: it reads the HTTP status from a
 * custom response header rather than from the transport, defaulting to 404. If Moshi cannot
 * produce an object, parse returns a shared error response instead.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.apache.http.entity.StringEntity
import org.json.JSONObject

/**
 * HFCカスタマーID登録APIラッパークラス
 */
internal class CustomerIdRegisterApi(
        private val accountId: String,
        private val tokenId: String,
        private val funding: String? = null,
        context: Context
): HondaApiWrapper<CustomerIdRegisterApi.CustomerIdRegisterResponse>(context) {

    /**
     * API_URL is read once, when this companion is first initialized, so the TaldevoApplication
     * instance must already exist by then.
     */
    companion object {
        // HTTPステータスとして使用するレスポンスヘッダの名称
        private const val API_HTTP_STATUS = "X-Api-HttpStatus"
        // APIのURL
        private val API_URL = TaldevoApplication
                .getInstance().getString(R.string.url_hfc_customers)
    }

    /**
     * 入力フィールド
     */
    @JsonClass(generateAdapter = true)
    data class InputField(
            @Json(name = "account_id") val accountId: String,
            @Json(name = "token_id") val tokenId: String,
            @Json(name = "funding") val funding: String? = null)

    /**
     * レスポンス
     */
    @JsonClass(generateAdapter = true)
    data class CustomerIdRegisterResponse(
            @Json(name = "member_id") val memberId: String = "",
            @Json(name = "return_code") val returnCode: String = "",
            @Json(name = "error_code") val errorCode: String = "",
            @Json(name = "stripe_error") val stripeError: Map<String, String>? = null) {
        // HTTPステータス(初期値404)
        var httpStatus = HTTP_STATUS_NOT_FOUND
        companion object {

            // HTTPステータスが404
            const val HTTP_STATUS_NOT_FOUND = 404

            // リターンコード
            const val RC_SUCCESS = "0"
            const val RC_APP_ERROR = "1"
            const val RC_PARAM_ERROR = "2"
            /**
             * JSON_PARSE_ERROR below uses this same "9" as its return code, so a check for
             * RC_SYSTEM_ERROR also matches a parse failure.
             */
            const val RC_SYSTEM_ERROR = "9"

            /** JSON解析失敗 */
            val JSON_PARSE_ERROR = CustomerIdRegisterResponse(
                returnCode = "9",
                errorCode = "999"
            )
        }
    }

    /**
     * レスポンスJSONを解析し、レスポンスオブジェクトを返す
     */
    override fun parse(headers: Array<Header>?, json: JSONObject?): CustomerIdRegisterResponse {
        // APIレスポンスからHTTPステータスを取得
        val httpStatus = headers?.firstOrNull { it.name == API_HTTP_STATUS }?.run {
            // A header "X-Api-HttpStatus: 200" gives 200; null headers or no such header give 404,
            // while a non-numeric value throws NumberFormatException here.
            value.toInt()
        } ?: 404

        // KotlinJsonAdapterFactoryを使用してJSONをデータクラスへ解析
        val adapter = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(KotlinJsonAdapterFactory()).build()
                .adapter(CustomerIdRegisterResponse::class.java)
        // A null json becomes the text "null" here; fields absent from the JSON keep the data
        // class defaults, and httpStatus is set only when parsing yields an object.
        val response = adapter.fromJsonOrNull(json.toString()) ?. apply {
            // HTTPステータスをレスポンスオブジェクトに設定
            this.httpStatus = httpStatus
        }

        // On failure the shared error object comes back with its default httpStatus of 404,
        // whatever the header said.
        return response ?: CustomerIdRegisterResponse.JSON_PARSE_ERROR
    }


    /**
     * POSTデータを送信する
     */
    fun post(callback: Callback<CustomerIdRegisterResponse>) {
        // インスタンスの変数をJSONへ変換
        val inputField = Moshi.Builder()
                .add(KotlinJsonAdapterFactory()).build()
                .adapter<InputField>(InputField::class.java).toJson(
                        InputField(
                                accountId = this.accountId,
                                tokenId = this.tokenId,
                                funding = this.funding))

        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, API_URL)
        // Moshi leaves null properties out by default, so a null funding is sent with no "funding"
        // key.
        request.entity = StringEntity(inputField, "UTF-8")
        request.addHeader("Content-Type", "application/json; charset=utf-8")

        // The base class's connect sends the request and passes the callback along.
        connect(request, callback)
    }

}
