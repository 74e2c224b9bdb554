/*
 * Deletes a stored credit card by sending a PUT request whose JSON body carries the system name,
 * function id, user id and card id. put() serialises an InputField to JSON, wraps it in a UTF-8
 * entity with a JSON content type, and passes the request and callback to the inherited connect().
 * The reply is decoded by parse() into a CreditCardDelResponse, falling back to JSON_PARSE_ERROR,
 * and Result names the possible resultCode values.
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

class ConnectedCreditCardInfoDelApi(
    private val functionId: String,
    private val userId: String,
    private val cardId: String,
    context: Context
) : HondaApiWrapper<ConnectedCreditCardInfoDelApi.CreditCardDelResponse>(context) {

    companion object {
        private const val SYSTEM_NAME = "INVAPP"

        /**
         * The URL is read once from the application's string resources when the companion object
         * initialises.
         */
        private val API_URL =
            TaldevoApplication.getInstance().getString(R.string.url_connected_creditcard)
    }

    override fun parse(headers: Array<Header>?, json: JSONObject?): CreditCardDelResponse {
        val adapter = Moshi.Builder()
            .add(NullToEmptyStringAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(CreditCardDelResponse::class.java)
        // A null json is serialised as "null". Whenever fromJsonOrNull gives null, the shared
        // error response is used.
        return fromJsonOrNull(adapter, json.toString())
            ?: CreditCardDelResponse.JSON_PARSE_ERROR
    }

    fun put(callback: Callback<CreditCardDelResponse>) {
        // This adapter only writes the request body, so NullToEmptyStringAdapter is not registered
        // here. All four InputField properties are non-null Strings.
        val adapter =
            Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(InputField::class.java)
        // Produces one object keyed by the @Json names, for example
        // {"callSystemMei":"INVAPP","callFuncId":…,"callUsrid":…,"creditCardId":…}.
        val data = adapter.toJson(InputField(SYSTEM_NAME, functionId, userId, cardId))
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.PUT, API_URL).apply {
            // The body is encoded explicitly as UTF-8, matching the charset declared in the
            // Content-Type header.
            entity = StringEntity(data, "UTF-8")
            addHeader("Content-Type", "application/json; charset=utf-8")
        }
        connect(request, callback)
    }

    /**
     * カード削除のレスポンスデータクラス
     */
    @JsonClass(generateAdapter = true)
    data class CreditCardDelResponse(
        @Json(name = "resultCode") val resultCode: String = "",
        @Json(name = "resultMessage") val resultMessage: String = ""
    ) {

        /**
         * カード削除レスポンスの結果
         */
        enum class Result(val code: String) {
            SUCCESS("0"),
            ERROR_OTHERS("-1"),
            ERROR_ILLEGAL_HTC_NUMBER("-2"),
            ERROR_HTC_NUMBER_NOT_CONNECTED_MEMBER("-3"),
            ERROR_FILED_GET_CREDIT_CARD_INFO("-4"),
            ERROR_FILED_DEL_CREDIT_CARD_INFO("-5"),
            ERROR_INFORMATION_UPDATE_BY_OTHER("-6"),
            ERROR_EXCEPTION_OF_APP("-90"),
            ERROR_ON_MAINTENANCE("-91"),
            ERROR_EXCEPTION("-99");

            companion object {
                /**
                 * Matching is exact; any null, empty or unlisted code maps to ERROR_EXCEPTION. For
                 * example, "-6" gives ERROR_INFORMATION_UPDATE_BY_OTHER.
                 */
                fun fromCode(code: String?) =
                    Result.values().firstOrNull { it.code == code } ?: ERROR_EXCEPTION
            }
        }

        companion object {
            /**
             * Because "-100" has no Result constant, fromCode turns this response into
             * ERROR_EXCEPTION.
             */
            val JSON_PARSE_ERROR = CreditCardDelResponse("-100", "Json parse error.")
        }
    }

    /**
     * These are the request body fields. The first three JSON keys match the query keys used by
     * the card check call, and the card is identified by creditCardId.
     */
    @JsonClass(generateAdapter = true)
    data class InputField(
        @Json(name = "callSystemMei") val systemName: String,
        @Json(name = "callFuncId") val functionId: String,
        @Json(name = "callUsrid") val userId: String,
        @Json(name = "creditCardId") val cardId: String
    )
}
