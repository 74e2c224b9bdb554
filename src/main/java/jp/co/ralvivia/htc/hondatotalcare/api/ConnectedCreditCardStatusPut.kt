/*
 * Sends a PUT that marks one credit card as registered or deleted for a user, and decodes the
 * server's result code. The constructor fixes every input, so a single put() call builds the JSON
 * body from InputField and passes it to the inherited connect(). parse() turns the reply into
 * CardStatusPutResponse. Result.fromCode maps that reply's resultCode string onto a known outcome.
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

class ConnectedCreditCardStatusPut(
    private val functionId: String,
    private val userId: String,
    private val addStatus: AddStatus,
    private val cardId: String,
    context: Context
    ): HondaApiWrapper<ConnectedCreditCardStatusPut.CardStatusPutResponse>(context) {

    companion object {
        /**
         * Resolved once from application resources, the first time the companion object is
         * touched.
         */
        private val API_URL =
            TaldevoApplication.getInstance().getString(R.string.url_connected_creditcard_status)
        private const val SYSTEM_NAME = "INVAPP"
    }

    /**
     * The status string, not the enum name, is what goes into the body as creditCardAddStatus.
     */
    enum class AddStatus(val status: String) {
        REGISTERED("1"),
        DELETED("2"),
    }

    @JsonClass(generateAdapter = true)
    data class InputField(
        @Json(name = "callSystemMei") val systemName: String,
        @Json(name = "callFuncId") val functionId: String,
        @Json(name = "callUsrid") val userId: String,
        @Json(name = "creditCardAddStatus") val cardStatus: String,
        @Json(name = "cardId") val cardId: String
    )

    @JsonClass(generateAdapter = true)
    data class CardStatusPutResponse(
        @Json(name = "resultCode") val resultCode: String = "",
        @Json(name = "resultMessage") val resultMessage: String = "") {

        companion object {
            /**
             * "-100" matches no Result code, so Result.fromCode("-100") returns ERROR_EXCEPTION.
             */
            val JSON_PARSE_ERROR = CardStatusPutResponse("-100", "Json parse error.")
        }

        enum class Result(val code: String) {
            SUCCESS("0"),
            ERROR_OTHERS("-1"),
            ERROR_ILLEGAL_HTC_NUMBER("-2"),
            ERROR_HTC_NUMBER_NOT_CONNECTED_MEMBER("-3"),
            ERROR_UPDATE_CARD_STATUS_FAILED("-4"),
            ERROR_INFORMATION_UPDATE_BY_OTHER("-5"),
            ERROR_EXCEPTION_OF_APP("-90"),
            ERROR_ON_MAINTENANCE("-91"),
            ERROR_EXCEPTION("-99");

            companion object {
                // Unknown codes map to ERROR_EXCEPTION
                fun fromCode(code: String?): Result {
                    // The entry whose code equals the argument is returned, so "-4" gives
                    // ERROR_UPDATE_CARD_STATUS_FAILED. A null code matches nothing and also gives
                    // ERROR_EXCEPTION.
                    return values().find { it.code == code } ?: ERROR_EXCEPTION
                }
            }
        }
    }

    override fun parse(headers: Array<out Header>?, json: JSONObject?): CardStatusPutResponse {
        val moshi = Moshi.Builder().add(NullToEmptyStringAdapter).add(KotlinJsonAdapterFactory()).build()
        val resultAdapter = moshi.adapter(CardStatusPutResponse::class.java)
        // Falls back to the shared JSON_PARSE_ERROR instance whenever fromJsonOrNull returns null.
        return resultAdapter.fromJsonOrNull(json.toString()) ?: CardStatusPutResponse.JSON_PARSE_ERROR
    }

    /**
     * StringEntity's charset-taking constructor is declared to throw this exception, and put()
     * passes it on to the caller.
     */
    @Throws(UnsupportedEncodingException::class)
    fun put(callback: Callback<CardStatusPutResponse>) {
        // Every InputField property is non-null, so this builder leaves out the null-to-empty
        // adapter that parse uses.
        val moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
        val adapter = moshi.adapter(InputField::class.java)
        // For example, DELETED with card "c1" serializes to
        // {"callSystemMei":"INVAPP","callFuncId":…,"callUsrid":…,"creditCardAddStatus":"2","cardId":"c1"}.
        val inputStr = adapter.toJson(InputField(SYSTEM_NAME, functionId, userId, addStatus.status, cardId))
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.PUT, API_URL)
        // Declares the JSON body's type and charset to match the UTF-8 entity set on the next
        // line.
        request.addHeader("Content-Type", "application/json; charset=utf-8")
        request.setEntity(StringEntity(inputStr, "UTF-8"))
        connect(request, callback)
    }
}
