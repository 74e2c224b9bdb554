/*
 * Fetches the connected credit card details for one user with a GET request and decodes the JSON
 * reply into CreditCardInfoResponse. Callers set functionId and userId through the chained
 * setters, then call get(). get() turns those values into query parameters alongside a fixed
 * system name. The inherited connect() receives the request, and parse() turns the reply into a
 * response object.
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

class ConnectedCreditCardInfoGetApi (context: Context): HondaApiWrapper<ConnectedCreditCardInfoGetApi.CreditCardInfoResponse>(context) {
    companion object {
        /**
         * Read once, when the companion object first initializes, so the application instance must
         * already exist at that point.
         */
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_connected_creditcard)
        private const val CALL_SYSTEM_NAME = "callSystemMei"
        private const val CALL_FUNCTION_ID = "callFuncId"
        private const val CALL_USER_ID = "callUsrid"
        private const val SYSTEM_NAME = "INVAPP"
    }

    /**
     * Stays empty until functionId() is called; get() sends whatever value is held at that moment,
     * so set it before calling get().
     */
    private var functionId: String = ""
    private var userId: String = ""

    override fun parse(headers: Array<out Header>?, json: JSONObject?): CreditCardInfoResponse {
        val moshi = Moshi.Builder().add(NullToEmptyStringAdapter).add(KotlinJsonAdapterFactory()).build()
        val resultAdapter = moshi.adapter(CreditCardInfoResponse::class.java)
        // Any reply for which fromJsonOrNull returns null falls back to code "-100". A null json
        // becomes the text "null" before it is parsed.
        return resultAdapter.fromJsonOrNull(json.toString()) ?:
        CreditCardInfoResponse("-100", "Json parse error.")
    }

    /**
     * Returns this so calls can chain, as in api.functionId(f).userId(u).get(cb).
     */
    fun functionId(functionId: String): ConnectedCreditCardInfoGetApi {
        this.functionId = functionId
        return this
    }

    fun userId(userId: String): ConnectedCreditCardInfoGetApi {
        this.userId = userId
        return this
    }

    fun get(callback: Callback<CreditCardInfoResponse>) {
        val uri = Uri.parse(API_URL).buildUpon()
        // Uri.Builder percent-encodes each key and value, so ids with reserved characters reach
        // the server intact.
        uri.appendQueryParameter(CALL_SYSTEM_NAME, SYSTEM_NAME)
        uri.appendQueryParameter(CALL_FUNCTION_ID, functionId)
        uri.appendQueryParameter(CALL_USER_ID, userId)

        connect(HondaApiRequestWrapper(
            HondaApiRequestWrapper.MethodType.GET,
            uri.toString()
        ), callback)
    }

    /**
     * The "" defaults let fields missing from the reply decode as empty strings instead of
     * failing.
     */
    @JsonClass(generateAdapter = true)
    data class CreditCardInfoResponse(
        @Json(name = "resultCode")  val resultCode: String = "",
        @Json(name = "resultMessage")  val resultMessage: String = "",
        @Json(name = "cardId") val cardId: String = "",
        @Json(name = "expMonth") val expMonth: String = "",
        @Json(name = "expYear") val expYear: String = "",
        @Json(name = "cardBrand") val brand: String = "",
        @Json(name = "cardFunding") val funding: String = "",
        @Json(name = "last4") val last4: String = "",
        @Json(name = "name") val accountName: String = "") {

        companion object {
            const val RESULT_SUCCESS = "0"
            const val RESULT_NOT_REGISTERED = "-5"
        }
    }
}
