/*
 * Calls the 3D Secure endpoint with DELETE and turns its reply into a ThreeDSAuthIDDeleteResponse.
 * delete hands the request to connect, and parse builds the result from the status header and the
 * JSON body. When a step yields nothing, parse falls back to a default response or a shared error
 * object.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.Header
import org.json.JSONObject

/**
 * 3Dセキュア用認証ID削除API
 *
 * @param context Context
 */
class ThreeDSAuthIDDeleteApi(context: Context) :
    HondaApiWrapper<ThreeDSAuthIDDeleteApi.ThreeDSAuthIDDeleteResponse>(context) {

    /**
     * code and message default to empty strings, so a body that lacks them still builds a
     * response.
     */
    @JsonClass(generateAdapter = true)
    data class ThreeDSAuthIDDeleteResponse(
        @Json(name = "code")
        val code: String = "",
        @Json(name = "message")
        val message: String = ""
    ) {
        /**
         * Kept outside the constructor and set by parse from the header; until then it reads 404.
         */
        var httpStatus: Int = HTTP_STATUS_NOT_FOUND
        companion object {
            const val HTTP_STATUS_NOT_FOUND = 404
            /**
             * One shared instance, returned as is, so parse never copies the header status into
             * it.
             */
            val JSON_PARSE_ERROR = ThreeDSAuthIDDeleteResponse("-100", "Json parse error.")
        }
    }

    override fun parse(headers: Array<Header>?, json: JSONObject?): ThreeDSAuthIDDeleteResponse {

        // A header "X-Api-HttpStatus: 200" gives 200, and no headers or no such header gives 404.
        // The value goes through toInt, so a non-numeric value throws NumberFormatException.
        val httpStatus =
            headers?.firstOrNull { header -> header.name == API_HTTP_STATUS }?.value?.toInt()
                ?: ThreeDSAuthIDDeleteResponse.HTTP_STATUS_NOT_FOUND

        // With no body, an empty response still carries the header status.
        if (json == null) {
            return ThreeDSAuthIDDeleteResponse().also { response ->
                response.httpStatus = httpStatus
            }
        }

        val moShi = Moshi.Builder()
            .add(NullToEmptyStringAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
        val jsonAdapter: JsonAdapter<ThreeDSAuthIDDeleteResponse> =
            moShi.adapter(ThreeDSAuthIDDeleteResponse::class.java)

        val response = jsonAdapter.fromJsonOrNull(json.toString())?.also { threeDSAuthIDDeleteResponse ->
            threeDSAuthIDDeleteResponse.httpStatus = httpStatus
        }
        // When fromJsonOrNull gives null, the caller gets JSON_PARSE_ERROR with code "-100".
        return response ?: ThreeDSAuthIDDeleteResponse.JSON_PARSE_ERROR
    }

    /**
     * 3Dセキュア用認証ID削除APIを呼び出す
     */
    fun delete(callback: Callback<ThreeDSAuthIDDeleteResponse>) {
        // Uses the same URL as ThreeDSAuthIDGetApi; only the method type differs.
        connect(
            HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.DELETE, API_URL),
            callback
        )
    }

    companion object {
        /** ステータスコード */
        private const val API_HTTP_STATUS = "X-Api-HttpStatus"
        /** APIのURL */
        private val API_URL: String = TaldevoApplication.getInstance()
            .getString(R.string.url_connected_3d_secure)
    }
}
