/*
 * Deletes a stored payment card by sending a PUT request whose JSON body holds the account id,
 * card id, optional token id and funding value. The URL comes from a string resource, and the
 * request is handed to the inherited connect with the caller's callback. parse then builds the
 * response: the body is decoded with Moshi and the HTTP status is read from a custom header. If
 * the body cannot be decoded, the shared JSON_PARSE_ERROR value with return code "9" is returned
 * instead.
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
 * クレジットカード情報削除API
 */
class CardInfoDeleteApi(
    context: Context,
    private val accountId: String,
    private val cardId: String,
    private val tokenId: String? = null,
    private val funding: String? = null
) : HondaApiWrapper<CardInfoDeleteApi.CardInfoDeleteResponse>(context) {

    companion object {
        // URL
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_hfc_cards)

        // HTTPステータス
        private const val API_HTTP_STATUS = "X-Api-HttpStatus"
    }

    /**
     * 応答解析
     *
     * @param headers レスポンスヘッダ
     * @param json 応答内容
     * @return 解析結果
     */
    override fun parse(headers: Array<Header>?, json: JSONObject?): CardInfoDeleteApi.CardInfoDeleteResponse {
        // ヘッダ内にステータスがあるためここで取得
        var status = CardInfoDeleteResponse.HTTP_STATUS_NOT_FOUND
        // With no headers, or with none named X-Api-HttpStatus, the status stays at the 404
        // default.
        headers?.let {
            for (header in it) {
                if (API_HTTP_STATUS == header.name) {
                    // toInt throws NumberFormatException if the header value is not a plain
                    // integer.
                    status = header.value.toInt()
                    // Only the first matching header is used.
                    break
                }
            }
        }
        // NullToEmptyStringAdapter is registered only for decoding here, not for encoding the
        // request in put.
        val moshi = Moshi.Builder().add(NullToEmptyStringAdapter).add(KotlinJsonAdapterFactory()).build()
        val jsonAdapter = moshi.adapter(CardInfoDeleteApi.CardInfoDeleteResponse::class.java)
        // On success the header status is stored in httpStatus. On failure the fallback object is
        // returned as it is, without the status from this response.
        return jsonAdapter.fromJsonOrNull(json.toString())?.let { it.httpStatus = status; it } ?: CardInfoDeleteApi.CardInfoDeleteResponse.JSON_PARSE_ERROR
    }

    /**
     * PUT送信
     */
    fun put(callback: Callback<CardInfoDeleteApi.CardInfoDeleteResponse>) {
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val jsonAdapt = moshi.adapter(InputField::class.java)
        // Moshi leaves out null properties by default, so a missing token id or funding value is
        // left out of the body rather than sent as null.
        val jsonString = jsonAdapt.toJson(InputField(accountId, cardId, tokenId, funding))

        val request =
                HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.PUT, API_URL).apply {
                    // The body is encoded as UTF-8, matching the charset in the Content-Type
                    // header.
                    entity = StringEntity(jsonString, "UTF-8")
                    addHeader("Content-Type", "application/json; charset=utf-8")
                }
        connect(request, callback)
    }

    /**
     * APIリクエスト入力項目のデータクラス
     */
    @JsonClass(generateAdapter = true)
    data class InputField(
            @Json(name = "account_id")
            val accountId: String,

            @Json(name = "card_id")
            val cardId: String,

            @Json(name = "token_id")
            val tokenId: String? = null,

            @Json(name = "funding")
            val funding: String? = null
    )

    /**
     * APIレスポンス項目のデータクラス
     */
    @JsonClass(generateAdapter = true)
    data class CardInfoDeleteResponse(
            @Json(name = "member_id")
            val memberId: String = "",

            @Json(name = "return_code")
            val returnCode: String = "",

            @Json(name = "error_code")
            val errorCode: String = "",

            @Json(name = "stripe_error")
            val stripeError: Map<String, String>? = null
    ) {

        /**
         * returnCode is compared against these string codes, not numbers; for example, success is
         * the string "0".
         */
        companion object {
            // 成功
            const val RC_SUCCESS = "0"
            // アプリ処理エラー
            const val RC_APP_ERROR = "1"
            // リクエストパラメータエラー
            const val RC_PARAM_ERROR = "2"
            // システムエラー
            const val RC_SYSTEM_ERROR = "9"

            // HTTPステータス、Not Found
            const val HTTP_STATUS_NOT_FOUND = 404

            // 応答解析エラー時の情報
            val JSON_PARSE_ERROR = CardInfoDeleteResponse("", RC_SYSTEM_ERROR, "999", null)
        }

        // HTTPステータス
        var httpStatus = HTTP_STATUS_NOT_FOUND
    }
}
