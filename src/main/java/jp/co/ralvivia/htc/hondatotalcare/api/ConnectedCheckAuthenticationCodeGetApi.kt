/*
 * Posts a user's authentication code to the server and reads back a result code and message.
 * post() puts the fixed caller system name and the constructor values into an InputField. Moshi
 * serializes it, and HondaApiWrapper's connect sends it as a JSON body with the caller's callback.
 * The parse override turns the reply into a Response, falling back to JSON_PARSE_ERROR when
 * reading fails. ResultCode.fromValue then maps its resultCode string to an enum entry.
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

/**
 * 認証コード確認API
 */
class ConnectedCheckAuthenticationCodeGetApi(private val callFuncId: String,
                                             private val callUsrid: String,
                                             private val authCd: String,
                                             context: Context): HondaApiWrapper<ConnectedCheckAuthenticationCodeGetApi.Response>(context) {

    /**
     * API_URL is resolved from resources once, on first use of this companion, so
     * TaldevoApplication must exist by then.
     */
    companion object {
        private const val CALL_SYSTEM_MEI: String = "INVAPP"

        /** URLの取得 */
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_connected_authcode_check)
    }

    @JsonClass(generateAdapter = true)
    internal data class InputField(
            /** システム名 */
            @Json(name = "callSystemMei") val systemName: String,
            /** 機能ID */
            @Json(name = "callFuncId") val functionId: String,
            /** ユーザID */
            @Json(name = "callUsrid") val userId: String,
            /** 認証コード */
            @Json(name = "authCd") val authCode: String
    )

    /** レスポンス */
    @JsonClass(generateAdapter = true)
    data class Response(
            /** 結果コード */
            @Json(name = "resultCode") val resultCode: String = "",
            /** 結果メッセージ */
            @Json(name = "resultMessage") val resultMessage: String = ""
    ) {
        companion object {
            /**
             * Returned by parse when the reply cannot be read; fromValue("-100") finds no entry
             * for this code and yields ERROR_OTHER.
             */
            val JSON_PARSE_ERROR = Response("-100", "Json parse error.")
        }

        /** ステータスコード */
        enum class ResultCode(val value: String) {
            SUCCESS("0"),
            ERROR_OTHER("-1"),
            ERROR_ILLEGAL_HTC_NUMBER("-2"),
            ERROR_NOT_CONNECTED_USER("-3"),
            ERROR_UNREGISTERED_AUTH_CODE("-4"),
            ERROR_LOCKED_AUTH_CODE("-5"),
            ERROR_FAILED_ENCRYPTION("-6"),
            ERROR_ILLEGAL_AUTH_CODE("-7"),
            ERROR_AUTH_CODE_BECAME_LOCKED("-8"),
            ERROR_EXCEPTION_OF_APP("-90"),
            ERROR_ON_MAINTENANCE("-91"),
            ERROR_EXCEPTION("-99");

            companion object {
                /** ステータスコードの文字列に対応する列挙を取得する. */
                fun fromValue(value: String?): ResultCode {
                    // Scans every entry for a matching value; a null or unknown code such as
                    // "-100" or "5" maps to ERROR_OTHER rather than failing.
                    return values().find {
                        it.value == value
                    }
                        ?: ERROR_OTHER
                }
            }
        }
    }

    /** 結果をparseする. */
    override fun parse(headers: Array<Header>?, json: JSONObject?): Response {
        // NullToEmptyStringAdapter is added before KotlinJsonAdapterFactory, so Moshi asks it
        // first; a null json is read as the text "null".
        val moshi = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(KotlinJsonAdapterFactory())
                .build()
        val adapter = moshi.adapter(Response::class.java)
        return adapter.fromJsonOrNull(json.toString()) ?: Response.JSON_PARSE_ERROR
    }

    /** Post */
    fun post(callback: Callback<Response>) {
        // Arguments follow InputField's order: system name, function id, user id, authentication
        // code.
        val input = InputField(CALL_SYSTEM_MEI, callFuncId, callUsrid, authCd)
        val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
        val adapter = moshi.adapter(InputField::class.java)
        val json = adapter.toJson(input)
        // The request goes out as POST with the JSON as its body, encoded as UTF-8 to match the
        // charset in the header.
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, API_URL)
        request.entity = StringEntity(json, "UTF-8")
        request.addHeader("Content-Type","application/json; charset=utf-8")

        connect(request, callback)
    }

}
