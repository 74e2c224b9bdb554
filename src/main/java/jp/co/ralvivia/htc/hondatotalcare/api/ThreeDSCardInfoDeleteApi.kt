/*
 * Sends a request to delete a stored card and turns the reply into a CardInfoDeleteResponse.
 * delete writes the account and card ids as a JSON body, sends it with the DELETE method to the
 * configured URL and passes the callback to connect. parse takes the HTTP status from a response
 * header, decodes the JSON body and attaches that status to the result. If decoding gives null, a
 * fixed parse-error response is returned.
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

class ThreeDSCardInfoDeleteApi(context: Context, accountId: String, cardId: String) : HondaApiWrapper<ThreeDSCardInfoDeleteApi.CardInfoDeleteResponse>(context) {
    companion object {
        private const val API_HTTP_STATUS = "X-Api-HttpStatus"
        /**
         * Read from the app's string resources when the companion object is first used.
         */
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_hfc_3ds_cards)
    }

    @JsonClass(generateAdapter = true)
    data class CardInfoDeleteResponse(@Json(name = "member_id") val memberId: String = "",
                                      @Json(name = "return_code") val returnCode: String = "",
                                      @Json(name = "error_code") val errorCode: String = "",
                                      @Json(name = "stripe_error") val stripeError: Map<String, String>? = null) {
        companion object {
            const val RC_SUCCESS = "0"
            const val HTTP_STATUS_NOT_FOUND = 404
            /**
             * One shared instance for every failed decode, so parse never sets its httpStatus and
             * it keeps its own value, 404 by default.
             */
            val JSON_PARSE_ERROR = CardInfoDeleteResponse("", "9", "999")
        }

        /**
         * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
         * ignore it.
         */
        var httpStatus = HTTP_STATUS_NOT_FOUND
    }

    @JsonClass(generateAdapter = true)
    data class InputField(
            @Json(name = "account_id") val accountId: String,
            @Json(name = "card_id") val cardId: String
    )

    private val accountId: String
    private val cardId: String

    init {
        this.accountId = accountId
        this.cardId = cardId
    }

    @Throws(UnsupportedEncodingException::class)
    fun delete(callback: Callback<CardInfoDeleteResponse>) {
        val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
        val inputFieldJsonAdapter = moshi.adapter(InputField::class.java)
        // Gives a body of the form {"account_id":"…","card_id":"…"}.
        val postmsg = inputFieldJsonAdapter.toJson(InputField(accountId, cardId))

        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.DELETE, API_URL)
        // The body is encoded as UTF-8, which matches the charset in the Content-Type header.
        val entity = StringEntity(postmsg, "UTF-8")
        request.entity = entity
        request.addHeader("Content-Type", "application/json; charset=utf-8")

        connect(request, callback)
    }

    override fun parse(headers: Array<Header>?, json: JSONObject?): CardInfoDeleteResponse {
        // Stays 404 when headers is null or no header has exactly this name.
        var httpStatus = CardInfoDeleteResponse.HTTP_STATUS_NOT_FOUND

        // The first status header wins
        if (headers != null) {
            for (h in headers) {
                if(h.name == API_HTTP_STATUS) {
                    // toInt throws NumberFormatException if the header value is not an integer.
                    httpStatus = h.value.toInt()
                    break
                }
            }
        }

        val moshi = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(KotlinJsonAdapterFactory())
                .build()

        val jsonAdapter = moshi.adapter(CardInfoDeleteResponse::class.java)

        // If json is null, toString gives the text "null".
        val result: CardInfoDeleteResponse? = jsonAdapter.fromJsonOrNull(json.toString())
        result?.httpStatus = httpStatus

        return result ?: CardInfoDeleteResponse.JSON_PARSE_ERROR
    }
}
