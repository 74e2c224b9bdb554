/*
 * Asks the server whether a credit card is acceptable, sending the card's brand, funding and
 * expiry as GET query parameters and reading back a result code and message. get() builds the URL
 * from the constructor values plus a fixed system name and hands the request and callback to the
 * inherited connect(). The parse() override turns the JSON reply into a CreditCardCheckResponse,
 * using JSON_PARSE_ERROR when no response can be read. Result maps the resultCode string onto
 * named outcomes.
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
import org.json.JSONObject

class ConnectedCreditCardCheckApi(
    private val functionId: String,
    private val userId: String,
    private val brand: String,
    private val funding: String,
    private val exp: String,
    context: Context
) : HondaApiWrapper<ConnectedCreditCardCheckApi.CreditCardCheckResponse>(context) {

    companion object {
        private const val FIELD_SYSTEM_NAME = "callSystemMei"
        private const val FIELD_FUNCTION_ID = "callFuncId"
        private const val FIELD_USER_ID = "callUsrid"
        private const val FIELD_CARD_BRAND = "cardBrand"
        private const val FIELD_CARD_FUNDING = "cardFunding"
        private const val FIELD_CARD_EXP = "cardExp"

        private const val SYSTEM_NAME = "INVAPP"

        /**
         * Resolved once, when the companion object is first initialised, so
         * TaldevoApplication.getInstance() must already be available by then.
         */
        private val API_URL =
            TaldevoApplication.getInstance().getString(R.string.url_connected_creditcard_check)
    }

    override fun parse(headers: Array<Header>?, json: JSONObject?): CreditCardCheckResponse {
        // A new adapter is built on every parse. NullToEmptyStringAdapter is added ahead of the
        // reflection factory, so Moshi consults it first.
        val adapter = Moshi.Builder()
            .add(NullToEmptyStringAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(CreditCardCheckResponse::class.java)
        // A null json becomes the text "null" through Kotlin's nullable toString(). Whenever
        // fromJsonOrNull gives null, the fixed JSON_PARSE_ERROR instance is returned instead.
        return fromJsonOrNull(adapter, json.toString()) ?: CreditCardCheckResponse.JSON_PARSE_ERROR
    }

    fun get(callback: Callback<CreditCardCheckResponse>) {
        // Uri.Builder percent-encodes each key and value and keeps them in the order they are
        // appended.
        val uri = Uri.parse(API_URL).buildUpon().apply {
            appendQueryParameter(FIELD_SYSTEM_NAME, SYSTEM_NAME)
            appendQueryParameter(FIELD_FUNCTION_ID, functionId)
            appendQueryParameter(FIELD_USER_ID, userId)
            appendQueryParameter(FIELD_CARD_BRAND, brand)
            appendQueryParameter(FIELD_CARD_FUNDING, funding)
            appendQueryParameter(FIELD_CARD_EXP, exp)
        }.toString()
        connect(
            HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, uri),
            callback
        )
    }

    /**
     * カードチェックのレスポンスデータクラス
     */
    @JsonClass(generateAdapter = true)
    data class CreditCardCheckResponse(
        @Json(name = "resultCode") val resultCode: String = "",
        @Json(name = "resultMessage") val resultMessage: String = ""
    ) {

        /**
         * カードチェックレスポンスの結果
         */
        enum class Result(val code: String) {
            SUCCESS("0"),
            ERROR_OTHERS("-1"),
            ERROR_UNUSABLE_BRAND("-2"),
            ERROR_UNUSABLE_CARD_TYPE("-3"),
            ERROR_EXPIRED("-4"),
            ERROR_EXCEPTION_OF_APP("-90"),
            ERROR_ON_MAINTENANCE("-91"),
            ERROR_EXCEPTION("-99");

            companion object {
                /**
                 * The match is exact, with a linear scan over the constants. Any code that is
                 * null, empty or unlisted falls back to ERROR_EXCEPTION. For example,
                 * fromCode("-4") gives ERROR_EXPIRED, while fromCode("-100") gives
                 * ERROR_EXCEPTION.
                 */
                fun fromCode(code: String?) =
                    Result.values().firstOrNull { it.code == code } ?: ERROR_EXCEPTION
            }
        }

        companion object {
            /**
             * The code "-100" is not among the Result codes, so fromCode on this response yields
             * ERROR_EXCEPTION.
             */
            val JSON_PARSE_ERROR = CreditCardCheckResponse("-100", "Json parse error.")
        }
    }
}
