/*
 * Sends a PUT request asking the server to cancel a list of add-on packages, and turns the JSON
 * reply into a Response. put() packs the fixed caller system name and the constructor values into
 * a map. Moshi writes that map as the JSON body, and HondaApiWrapper's connect sends it with the
 * caller's callback. The parse override reads the reply and falls back to a fixed parse-error
 * Response when reading fails.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.ralvivia.htc.hondatotalcare.bean.CancelPackageDTO
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.Header
import org.apache.http.entity.StringEntity
import org.json.JSONObject

/**
 * コネクテッドサービス追加パッケージ解約API
 */
class ConnectedCancelContractPutApi(private val callFuncId: String,
                                    private val callUsrid: String,
                                    private val cancelPackageDTOList: List<CancelPackageDTO>,
                                    private val processCls: String,
                                    context: Context): HondaApiWrapper<ConnectedCancelContractPutApi.Response>(context) {

    /**
     * API_URL is read from the app's resources once, on first use of this companion, so
     * TaldevoApplication must already exist by then.
     */
    companion object {
        /**
         * Sent as callSystemMei in the request body alongside the constructor values.
         */
        private const val CALL_SYSTEM_MEI: String = "INVAPP"
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_connected_cancelpackage)
    }

    @JsonClass(generateAdapter = true)
    data class Response(
            /** 結果コード */
            @Json(name = "resultCode") val resultCode: String = "",
            /** 結果メッセージ */
            @Json(name = "resultMessage") val resultMessage: String = "",
            /** メールアドレス */
            @Json(name = "mailAddrs") val mailAddrs: String = ""
    ) {
        companion object {
            /**
             * Returned by parse when the reply cannot be read; its code "-100" matches no Result
             * entry, and mailAddrs keeps its empty default.
             */
            val JSON_PARSE_ERROR = Response("-100", "Json parse error.")
        }

        /**
         * Known resultCode values, compared through code: a reply with resultCode "-5" matches
         * ERROR_NOT_CANCELLABLE_PACKAGE. The -10, -12 and -15 entries report a step that succeeded
         * while the mail step failed.
         */
        enum class Result(val code: String) {
            SUCCESS("0"),
            ERROR_OTHERS("-1"),
            ERROR_ILLEGAL_HTC_NUMBER("-2"),
            ERROR_NOT_FOUND_HTC_NUMBER_OR_CAR_NUMBER("-3"),
            ERROR_UNREGISTERED_EMAIL("-4"),
            ERROR_NOT_CANCELLABLE_PACKAGE("-5"),
            ERROR_DISABLED_UNDOING_CANCEL_PACKAGE("-6"),
            ERROR_DEPENDING_PACKAGE_ALREADY_CANCELLED("-7"),
            ERROR_FORCE_CANCELLATION_DISABLED("-8"),
            ERROR_FAILED_RESERVING_CANCELLATION("-9"),
            SUCCESS_RESERVING_CANCELLATION_AND_FAILED_SENDING_EMAIL("-10"),
            ERROR_FAILED_UNDOING_CANCEL_CONTRACT("-11"),
            SUCCESS_UNDOING_CANCELLATION_AND_FAILED_SENDING_EMAIL("-12"),
            ERROR_FAILED_FORCE_CANCELLATION("-13"),
            ERROR_FAILED_UPDATING_PROVISION("-14"),
            SUCCESS_FORCE_CANCELLATION_AND_FAILED_SENDING_EMAIL("-15"),
            ERROR_EXCEPTION_OF_APP("-90"),
            ERROR_ON_MAINTENANCE("-91"),
            ERROR_EXCEPTION("-99"),
        }
    }

    /**
     * A new Moshi is built on each call, and NullToEmptyStringAdapter is added before
     * KotlinJsonAdapterFactory so Moshi consults it first. A null json becomes the text "null"
     * through toString.
     */
    override fun parse(headers: Array<Header>?, json: JSONObject?): Response {
        val moshi = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(KotlinJsonAdapterFactory())
                .build()
        val adapter = moshi.adapter(Response::class.java)
        // When fromJsonOrNull gives null, JSON_PARSE_ERROR is returned instead, so parse never
        // returns null.
        return adapter.fromJsonOrNull(json.toString()) ?: Response.JSON_PARSE_ERROR
    }

    /** Put */
    fun put(callback: Callback<Response>) {
        // リクエストクラスの作成
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.PUT, API_URL)

        // リクエストパラメータをMapにつめる
        val map: Map<String, Any> = mapOf(
            "callSystemMei" to CALL_SYSTEM_MEI,
            "callFuncId" to callFuncId,
            "callUsrid" to callUsrid,
            "cancelPackageDTOList" to cancelPackageDTOList,
            "processCls" to processCls
        )

        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        // With a raw Map type, Moshi writes each value by its runtime class: the strings become
        // JSON strings and cancelPackageDTOList becomes a JSON array.
        val adapter = moshi.adapter<Map<String, Any>>(Map::class.java)

        val json = adapter.toJson(map)
        // The body is encoded as UTF-8 to match the charset declared in the Content-Type header.
        request.entity = StringEntity(json, "UTF-8")
        request.addHeader("Content-Type","application/json; charset=utf-8")

        connect(request, callback)
    }

}
