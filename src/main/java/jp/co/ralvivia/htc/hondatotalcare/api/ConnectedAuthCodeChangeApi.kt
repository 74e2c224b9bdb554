/*
 * Builds and sends a PUT request that changes a connected authorization code, then turns the JSON
 * reply into a response object. put serializes the constructor's ids and codes with a fixed system
 * name into a JSON body and passes the request to the base class's connect. parse overrides the
 * base class to read the reply, returning a fixed parse-error response instead of null. Result
 * maps a reply code string onto named outcomes.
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

class ConnectedAuthCodeChangeApi(
        private val functionId: String,
        private val userId: String,
        private val beforeCode: String,
        private val afterCode: String,
        private val afterCodeConfirm: String,
        context: Context
) : HondaApiWrapper<ConnectedAuthCodeChangeApi.AuthCodeChangeResponse>(context) {

    companion object {
        /**
         * Read from string resources through the application instance when the companion first
         * initializes, so that instance must exist before this class is used.
         */
        private val API_URL: String = TaldevoApplication.getInstance().getString(R.string.url_connected_authcode)

        private const val SYSTEM_NAME = "INVAPP"
    }

    override fun parse(headers: Array<out Header?>?, json: JSONObject?): AuthCodeChangeResponse {
        val moshi = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(KotlinJsonAdapterFactory())
                .build()
        val jsonAdapter = moshi.adapter(AuthCodeChangeResponse::class.java)

        // A null json becomes the text "null" through Kotlin's nullable toString.
        val response = jsonAdapter.fromJsonOrNull(json.toString())
        // A null parse result is replaced, so callers always get a non-null response.
        return response
                ?: AuthCodeChangeResponse.JSON_PARSE_ERROR
    }

    fun put(callback: Callback<AuthCodeChangeResponse>) {
        val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

        // No null-handling adapter here because every request field is a non-null String.
        val jsonAdapter = moshi.adapter(InputField::class.java)
        val requestBody = jsonAdapter.toJson(InputField(
                SYSTEM_NAME,
                functionId,
                userId,
                beforeCode,
                afterCode,
                afterCodeConfirm
        ))


        val wrapper = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.PUT, API_URL).apply {
            // The body is encoded as UTF-8 to match the charset declared in the header below.
            entity = StringEntity(requestBody, "UTF-8")
            addHeader("Content-Type", "application/json; charset=utf-8")
        }
        connect(wrapper, callback)
    }

    @JsonClass(generateAdapter = true)
    data class InputField(
            @Json(name = "callSystemMei") val systemName: String,
            @Json(name = "callFuncId") val functionId: String,
            @Json(name = "callUsrid") val userId: String,
            @Json(name = "authCdBefore") val beforeCode: String,
            @Json(name = "authCdAfter") val afterCode: String,
            @Json(name = "authCdAfterConfirm") val afterCodeConfirm: String
    )

    @JsonClass(generateAdapter = true)
    data class AuthCodeChangeResponse(
            @Json(name = "resultCode") val resultCode: String = "",
            @Json(name = "resultMessage") val resultMessage: String = ""
    ) {

        enum class Result(val code: String) {
            SUCCESS("0"),
            ERROR_OTHERS("-1"),
            ERROR_NOT_CHANGE_VALUE_AS_BEFORE("-2"),
            ERROR_NEW_VALUE_IS_MISMATCH("-3"),
            ERROR_ILLEGAL_HTC_NUMBER("-4"),
            ERROR_HTC_NUMBER_NOT_CONNECTED_MEMBER("-5"),
            ERROR_MAIL_ADDRESS_IS_NOT_REGISTERED("-6"),
            ERROR_FAILED_ENCRYPTION("-7"),
            ERROR_AUTH_CODE_IS_NOT_REGISTERED("-8"),
            ERROR_AUTH_CODE_IS_LOCKED("-9"),
            ERROR_BEFORE_VALUE_IS_INCORRECT("-10"),
            ERROR_INFORMATION_UPDATE_BY_OTHER("-11"),
            ERROR_FAILED_UPDATE("-12"),
            ERROR_FAILED_NOTIFICATION_BY_MAIL("-13"),
            ERROR_EXCEPTION_OF_APP("-90"),
            ERROR_ON_MAINTENANCE("-91"),
            ERROR_EXCEPTION("-99");

            companion object {
                // Unknown codes fall back to ERROR_EXCEPTION
                fun fromCode(code: String?): Result {
                    // Exact string match over all values: "-4" gives ERROR_ILLEGAL_HTC_NUMBER,
                    // while "04", " -4" or null match nothing.
                    return values().find { it.code == code }
                            ?: ERROR_EXCEPTION
                }
            }
        }

        companion object {
            /**
             * "-100" is not a Result code, so fromCode on it yields ERROR_EXCEPTION.
             */
            val JSON_PARSE_ERROR = AuthCodeChangeResponse("-100", "Json parse error.")
        }
    }
}
