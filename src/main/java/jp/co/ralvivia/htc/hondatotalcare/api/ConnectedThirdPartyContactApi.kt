/*
 * Builds a request URL for one contact record, sends it as a GET through the inherited connect,
 * and turns the JSON reply into a Response. The base URL comes from API_URL, and funcId and userId
 * come from the constructor. parse, the override, maps the JSON with Moshi and returns a fixed
 * error Response when mapping gives null. Result turns the string resultCode into an enum. API_URL
 * is read from string resources when the companion is first used.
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

/**
 * 連携先私有関係取得API
 *
 */
class ConnectedThirdPartyContactApi(private val funcId: String,
                                    private val userId: String,
                                    context: Context
) : HondaApiWrapper<ConnectedThirdPartyContactApi.Response>(context) {

    // APIを実行する
    // funcId: 利用者ID
    // userId: 企業アカウント
    fun get(callback: Callback<Response>) {
        // Query parameters are appended in this order (system name, function ID, user ID), and
        // Uri.Builder URL-encodes each value, so funcId and userId need no escaping beforehand.
        val builder = Uri.parse(API_URL).buildUpon()
        builder.appendQueryParameter(CALL_SYSTEM_NAME, SYSTEM_NAME)
        builder.appendQueryParameter(CALL_FUNCTION_ID, funcId)
        builder.appendQueryParameter(CALL_USER_ID, userId)

        // All inputs travel in the query string with no body, and the callback is handed to
        // connect as is.
        connect(HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, builder.toString()), callback)
    }

    /**
     * The headers argument is not read; only the JSON body decides the result.
     */
    override fun parse(headers: Array<out Header>?, json: JSONObject?): Response {
        // A new Moshi instance is built on each parse. NullToEmptyStringAdapter is added before
        // the reflective factory, so Moshi consults it first for the types it handles.
        val moshi = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(KotlinJsonAdapterFactory())
                .build()
        val adapter = moshi.adapter(Response::class.java)
        // A null from fromJsonOrNull becomes JSON_PARSE_ERROR, so parse never returns null and
        // callers see resultCode "-100" instead.
        return adapter.fromJsonOrNull(json.toString()) ?: Response.JSON_PARSE_ERROR
    }

    @JsonClass(generateAdapter = true)
    data class Response(
            @Json(name = "resultCode") val resultCode:String? = null,           // 結果コード
            @Json(name = "resultMessage") val resultMessage:String? = null,     // 結果メッセージ
            @Json(name = "daisimeiKjSei") val surname: String? = null ,         // 私有関係：姓
            @Json(name = "daisimeiKjMei") val name: String? = null ,            // 私有関係：名
            @Json(name = "daisimeiKanaSei") val phoneticSurname: String? = null,// 私有関係：セイ
            @Json(name = "daisimeiKanaMei") val phoneticName: String? = null ,  // 私有関係：メイ
            @Json(name = "daizipCdKami3") val postalCodeUpper3: String? = null ,// 私有関係：郵便番号上3ケタ
            @Json(name = "daizipCdSimo4") val postalCodeLast4: String? = null , // 私有関係：郵便番号下4ケタ
            @Json(name = "daiAddr") val address: String? = null ,               // 私有関係：現住所
            @Json(name = "daiZokugara") val relationship: String? = null ,      // 私有関係：利用者様との続柄
            @Json(name = "dainoonTelno") val dayTimePhoneNumber: String? = null,//私有関係：昼間連絡先
            @Json(name = "dainightTelno") val nightTimePhoneNumber: String? = null,//私有関係：夜間連絡先
            @Json(name = "daimalAddrs") val mailAddress: String? = null,        //私有関係：メールアドレス
    ) {
        // 結果コード
        enum class Result(val code: String) {
            SUCCESS("0"),                           // 成功
            ERROR_OTHERS("-1"),                     // その他エラー
            ERROR_ILLEGAL_HTC_NUMBER("-2"),         // お客様番号不正
            ERROR_NOT_CONNECTED_MEMBER("-3"),       // 連携会員ではない
            ERROR_RECORD_NOT_EXIST("-4"),           // 該当データなし
            ERROR_EXCEPTION_OF_APP("-90"),          // APPサーバー例外エラー
            ERROR_ON_MAINTENANCE("-91"),            // HCS障害中
            ERROR_EXCEPTION("-99");

            companion object {
                /**
                 * Codes are matched by exact string equality. Null or unknown codes fall back to
                 * ERROR_EXCEPTION; for example, "-100" from JSON_PARSE_ERROR has no entry, so it
                 * gives ERROR_EXCEPTION, the same as "-99".
                 */
                fun fromCode(code: String?): Result {
                    return values().firstOrNull {
                        it.code == code
                    } ?: ERROR_EXCEPTION
                }
            }
        }

        companion object {
            /**
             * This is one shared instance, which is safe to reuse because every Response property
             * is a val.
             */
            val JSON_PARSE_ERROR = Response(
                    resultCode = "-100",
                    resultMessage = "parseError"
            )
        }
    }

    companion object {
        /**
         * Read once, when the companion is first used, so the TaldevoApplication instance must
         * already exist by then.
         */
        private val API_URL: String = TaldevoApplication.getInstance().getString(R.string.url_connected_secondcontactinfo)

        // リクエストパラメータ定義
        private const val CALL_SYSTEM_NAME = "callSystemMei"            // 呼び出しシステム名
        /**
         * SYSTEM_NAME is sent as the value of callSystemMei on every request.
         */
        private const val SYSTEM_NAME = "INVAPP"                        // 呼び出しシステム名(INV車載器的なもの)
        private const val CALL_FUNCTION_ID = "callFuncId"               // 契約お客様ID、ファンクション・コード
        private const val CALL_USER_ID = "callUsrid"                    // 企業アカウントユーザID
    }
}
