/*
 * Asks a server whether a 3DS application is already in progress for the given function and user
 * ID, and decodes the JSON reply into a ThreeDSApplInProgressCheckResponse. post sets a 35-second
 * timeout, builds a POST request whose UTF-8 JSON body carries the fixed system name with the
 * constructor's two IDs, and passes it with the callback to the inherited connect. parse overrides
 * the base class hook and turns the reply object back into the response type, falling back to one
 * shared error value when Moshi cannot map it. Nested enums hold the codes for result, application
 * status and payment intent status.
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
import org.apache.http.protocol.HTTP
import org.json.JSONException
import org.json.JSONObject

/**
 * 3DS申し込み処理中のステータス確認API
 *
 * @property context : Context
 * @property callFuncId : String
 * @property callUsrid : String
 */
class ThreeDSApplInProgressCheckApi(
    context: Context,
    private val callFuncId: String,
    private val callUsrid: String
) :
    HondaApiWrapper<ThreeDSApplInProgressCheckApi.ThreeDSApplInProgressCheckResponse>(context) {

    /**
     * リクエスト内容
     *
     * @property callSystemMei : String
     * @property callFuncId : String
     * @property callUsrid : String
     */
    @JsonClass(generateAdapter = true)
    data class InputField(
        @Json(name = "callSystemMei") val callSystemMei: String,
        @Json(name = "callFuncId") val callFuncId: String,
        @Json(name = "callUsrid") val callUsrid: String
    )

    /**
     * レスポンス内容
     *
     * @property resultCode : String
     * @property resultMessage : String
     * @property mskmKhStatus : String
     * @property mailAddress : String
     * @property hfcHttpStatusCode : Int?
     * @property hfcApiErrorCode : String
     * @property paymentIntentStatus : String
     */
    @JsonClass(generateAdapter = true)
    data class ThreeDSApplInProgressCheckResponse(
        @Json(name = "resultCode") val resultCode: String = "",
        @Json(name = "resultMessage") val resultMessage: String = "",
        val mskmKhStatus: String = "",
        @Json(name = "mailAddrs") val mailAddress: String = "",
        @Json(name = "httpStatusCode") val hfcHttpStatusCode: Int? = 0,
        @Json(name = "apiErrorCode") val hfcApiErrorCode: String = "",
        @Json(name = "paymentIntentStatus") val paymentIntentStatus: String = ""
    ) {
        /**
         * JSON_PARSE_ERROR is a single shared instance whose other fields keep their defaults
         * (empty strings, status code 0). Its code "-100" matches none of the Result codes, so
         * callers can tell a local decoding failure from a server-reported error.
         */
        companion object {
            /** JSONのパースに失敗した時のレスポンス */
            val JSON_PARSE_ERROR = ThreeDSApplInProgressCheckResponse(
                resultCode = "-100",
                resultMessage = "Json parse error."
            )
        }

        /** 処理結果定義 */
        enum class Result(val code: String) {
            /** 成功 */
            SUCCESS("0"),
            /** 処理中 */
            IN_PROGRESS("0"),
            /** その他のエラー */
            ERROR_OTHERS("-1"),
            /** 不正なhtc番号のエラー */
            ERROR_ILLEGAL_HTC_NUMBER("-2"),
            /** Appロジックの例外エラー */
            ERROR_EXCEPTION_OF_APP("-90"),
            /** メンテナンス中エラー */
            ERROR_ON_MAINTENANCE("-91"),
            /** その他例外エラー */
            ERROR_EXCEPTION("-99")
        }

        /** レスポンスの申し込み状態 */
        enum class MskmKhStatus(val status: String) {
            /** 申し込み可能 */
            APPL_AVAILABLE("0"),
            /** 申し込み可能（更新済み） */
            APPL_AVAILABLE_UPDATED("1"),
            /** 申し込み可能（返金が必要） */
            APPL_AVAILABLE_REFOUND_REQUIRED("2"),
            /** 申し込み不可（処理中） */
            APPL_UNAVAILABLE_IN_PROGRESS("5")
        }

        /** PaymentIntentのステータス */
        enum class PaymentIntentStatus(val status: String) {
            /** 成功 */
            SUCCEEDED("succeeded"),
            /** 支払い方法が必要 */
            REQUIRES_PAYMENT_METHOD("requires_payment_method"),
            /** 追加の操作が必要 */
            REQUIRES_ACTION("requires_action"),
            /** キャンセル済み */
            CANCELED("canceled")
        }

    }

    /**
     * Constants shared by every instance; the URL comes from a string resource rather than being
     * fixed in code.
     */
    companion object {

        /**
         * Read once, when the companion is first initialised, so TaldevoApplication must already
         * have an instance before this class is first used.
         */
        private val API_URL: String = TaldevoApplication.getInstance().getString(R.string.url_connected_3ds_appl_check)
        /**
         * Sent unchanged as callSystemMei in every request body built by post.
         */
        private const val CALL_SYSTEM_MEI = "INVAPP"

    }

    /**
     *  レスポンスのパース
     *
     * @param headers Array<Header>?
     * @param json JSONObject?
     * @return ThreeDSApplInProgressCheckResponse
     */
    @Throws(JSONException::class)
    override fun parse(
        headers: Array<Header>?,
        json: JSONObject?
    ): ThreeDSApplInProgressCheckResponse {
        // A new Moshi instance is built on each parse. NullToEmptyStringAdapter is added before
        // KotlinJsonAdapterFactory, so Moshi consults it first for any type it handles.
        val adapter =
            Moshi.Builder().add(NullToEmptyStringAdapter).add(KotlinJsonAdapterFactory()).build()
                .adapter(ThreeDSApplInProgressCheckResponse::class.java)
        // A null json becomes the text "null" here. Fields missing from the reply take the data
        // class defaults. Any null result from fromJsonOrNull falls back to JSON_PARSE_ERROR, so
        // parse never returns null.
        return adapter.fromJsonOrNull(json.toString())
            ?: ThreeDSApplInProgressCheckResponse.JSON_PARSE_ERROR
    }

    /**
     * APIの実行
     *
     * @param callback Api.Callback<ThreeDSApplInProgressCheckResponse>
     */
    fun post(callback: Callback<ThreeDSApplInProgressCheckResponse>) {

        // 35 * 1000 = 35,000 ms; it is set before connect so it is already in place when the
        // request is sent.
        setTimeOutMillis(35 * 1000)

        val request =
            HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, API_URL)

        // Produces an object such as {"callSystemMei":"INVAPP","callFuncId":…,"callUsrid":…}, with
        // keys taken from the @Json names on InputField.
        val json = Moshi.Builder().add(NullToEmptyStringAdapter).add(KotlinJsonAdapterFactory())
            .build()
            .adapter(InputField::class.java)
            .toJson(
                InputField(
                    callSystemMei = CALL_SYSTEM_MEI,
                    callFuncId = callFuncId,
                    callUsrid = callUsrid
                )
            )
        // Encodes the body as UTF-8, matching the charset declared in the Content-Type header
        // below.
        val entity = StringEntity(json, HTTP.UTF_8)
        request.entity = entity
        request.addHeader(HTTP.CONTENT_TYPE, "application/json; charset=utf-8")

        // Hands the prepared request and callback to the inherited connect. post returns nothing,
        // so results reach the caller only through the callback.
        super.connect(request, callback)

    }
}
