/*
 * Posts the ID of a payment that went through 3DS authentication and reads back the application
 * result. post sets a 35-second timeout, uses Moshi to serialize InputField into a UTF-8 JSON body
 * and hands it with the callback to the inherited connect. parse turns a reply body into Response,
 * or into JSON_PARSE_ERROR when the body can't be read. Its Result codes differ from the
 * activation API's: "-3" here is a contract processing failure, and there is no challenge code.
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
import org.json.JSONObject

/**
 * 3DS認証後の申し込み結果確認API
 *
 * @property callFuncId 機能ID
 * @property callUsrid ユーザーID
 * @property paymentIntentId 3DS認証した決済のID
 */
class ThreeDSApplChallengeAuthConfirmApi(
    private val callFuncId: String,
    private val callUsrid: String,
    private val paymentIntentId: String,
    context: Context
) : HondaApiWrapper<ThreeDSApplChallengeAuthConfirmApi.Response>(context) {

    /** リクエスト内容 */
    @JsonClass(generateAdapter = true)
    data class InputField(
        @Json(name = "callSystemMei") val callSystemMei: String,
        @Json(name = "callFuncId") val callFuncId: String,
        @Json(name = "callUsrid") val callUsrid: String,
        @Json(name = "paymentIntentId") val paymentIntentId: String
    )

    /**
     * レスポンス内容
     *
     * @property resultCode 処理結果
     * @property resultMessage 処理結果メッセージ
     * @property mailAddress 申し込み完了メールの送信先
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "resultCode") val resultCode: String = "",
        @Json(name = "resultMessage") val resultMessage: String = "",
        @Json(name = "mailAddrs") val mailAddress: String = ""
    ) {
        /**
         * Shared instance whose mailAddress stays at its "" default.
         */
        companion object {
            /** JSONのパースに失敗した時のレスポンス("-100" はどの Result とも一致しない) */
            val JSON_PARSE_ERROR = Response(resultCode = "-100", resultMessage = "Json parse error.")
        }

        /** 処理結果定義 */
        enum class Result(val code: String) {
            /** 成功 */
            SUCCESS("0"),
            /** その他のエラー */
            ERROR_OTHERS("-1"),
            /** 不正なhtc番号のエラー */
            ERROR_ILLEGAL_HTC_NUMBER("-2"),
            /** 契約処理の失敗(認証の否認を含む) */
            ERROR_CONTRACT_PROCESS("-3"),
            /** Appロジックの例外エラー(決済の確定待ちを含む) */
            ERROR_EXCEPTION_OF_APP("-90"),
            /** メンテナンス中エラー */
            ERROR_ON_MAINTENANCE("-91"),
            /** その他例外エラー */
            ERROR_EXCEPTION("-99")
        }
    }

    companion object {
        private const val CALL_SYSTEM_MEI = "INVAPP"
        /**
         * Resolved once, on first use of the companion, from the application instance's string
         * resources.
         */
        private val API_URL: String = TaldevoApplication.getInstance().getString(R.string.url_connected_3ds_appl_auth)
    }

    override fun parse(headers: Array<Header>?, json: JSONObject?): Response {
        // The adapter is rebuilt on each call, with NullToEmptyStringAdapter ahead of the
        // reflective factory so that Moshi tries it first.
        val adapter = Moshi.Builder().add(NullToEmptyStringAdapter).add(KotlinJsonAdapterFactory()).build()
            .adapter(Response::class.java)
        // Example: {"resultCode":"0"} gives resultCode "0" with an empty message and mail address.
        // A null json is read as the text "null", and a null result becomes JSON_PARSE_ERROR.
        return adapter.fromJsonOrNull(json.toString()) ?: Response.JSON_PARSE_ERROR
    }

    /**
     * APIの実行
     *
     * @param callback Callback<Response>
     */
    fun post(callback: Callback<Response>) {
        // 35000 ms replaces the 10000 ms default from JsonApiBase and stays set on this instance.
        setTimeOutMillis(35 * 1000)
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, API_URL)
        val json = Moshi.Builder().add(NullToEmptyStringAdapter).add(KotlinJsonAdapterFactory()).build()
            .adapter(InputField::class.java)
            .toJson(InputField(CALL_SYSTEM_MEI, callFuncId, callUsrid, paymentIntentId))
        // UTF-8 body, matching the charset declared in the Content-Type header.
        request.entity = StringEntity(json, HTTP.UTF_8)
        request.addHeader(HTTP.CONTENT_TYPE, "application/json; charset=utf-8")
        connect(request, callback)
    }
}
