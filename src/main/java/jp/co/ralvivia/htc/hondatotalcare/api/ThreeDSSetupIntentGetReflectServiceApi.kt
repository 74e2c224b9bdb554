/*
 * Posts an account ID and a setup intent ID as JSON to a configured URL and turns the JSON reply
 * into a ThreeDSSetupIntentGetReflectServiceResponse. post serializes InputField with Moshi, sets
 * a 35-second timeout and passes the request and the caller's callback to connect. parse reads the
 * X-Api-HttpStatus header and stores it on the parsed object. When parsing yields null, parse
 * returns the shared JSON_PARSE_ERROR instance instead.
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

/**
 * カード登録：3DS認証実行用フレームワークAPI
 *
 */
class ThreeDSSetupIntentGetReflectServiceApi(context: Context,
                                             private val accountId: String,
                                             private val setupIntentId: String) : HondaApiWrapper<ThreeDSSetupIntentGetReflectServiceApi.ThreeDSSetupIntentGetReflectServiceResponse>(context) {

    companion object {
        /**
         * Read once from a string resource through the application instance, when the companion is
         * first initialized.
         */
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_hfc_3ds_setupintents_authresult)
        private const val API_HTTP_STATUS = "X-Api-HttpStatus"
    }

    /**
     * The first header whose name matches exactly is used, and Integer.parseInt throws on a
     * non-numeric value. A null header array or a missing header falls back to 404.
     */
    override fun parse(headers: Array<Header>?, json: JSONObject): ThreeDSSetupIntentGetReflectServiceResponse? {
        // ヘッダーが存在していれば ステータスコードを取得
        val apiHttpStatus = headers?.find { it.name == API_HTTP_STATUS }?.let { Integer.parseInt(it.value) }
                ?: ThreeDSSetupIntentGetReflectServiceResponse.HTTP_STATUS_NOT_FOUND

        // レスポンスが1種類しかないのでそれを返す
        val moshi = Moshi
            .Builder()
            .add(NullToEmptyStringAdapter)
            .add(KotlinJsonAdapterFactory()).build()
        // Only a successfully parsed object gets httpStatus assigned. On a null result, the shared
        // JSON_PARSE_ERROR is returned as is, with its httpStatus left untouched.
        return moshi.adapter(ThreeDSSetupIntentGetReflectServiceResponse::class.java).fromJsonOrNull(json.toString()).also { it?.httpStatus = apiHttpStatus }
                ?: // JsonParse Error
                ThreeDSSetupIntentGetReflectServiceResponse.JSON_PARSE_ERROR
    }


    @Throws(UnsupportedEncodingException::class)
    fun post(callback: Callback<ThreeDSSetupIntentGetReflectServiceResponse>) {
        // 35000 ms, applied before connect so it covers this request.
        setTimeOutMillis(35000)
        val inputField = InputField(accountId, setupIntentId)
        val moshi = Moshi
                .Builder()
                .add(KotlinJsonAdapterFactory())
                .build()
        // With the @Json names, accountId "A1" and setupIntentId "S1" serialize to
        // {"account_id":"A1","setup_intent_id":"S1"}.
        val strjson = moshi.adapter(InputField::class.java).toJson(inputField)
        // 送信
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, API_URL)
        // The body is encoded as UTF-8, which matches the charset declared in the Content-Type
        // header on the next line.
        request.entity = StringEntity(strjson, "UTF-8")
        request.addHeader("Content-Type", "application/json; charset=utf-8")
        connect(request, callback)

    }

    /**
     * 送信用パラメータ
     * @property accountId アカウントID
     * @property setupIntentId IntentID
     */
    @JsonClass(generateAdapter = true)
    data class InputField(
        @Json(name = "account_id") val accountId: String,
        @Json(name = "setup_intent_id") val setupIntentId: String
    )

    /**
     * 受信用レスポンス
     * @property returnCode 戻りコード
     * @property errorCode エラーコード
     * @property memberId メンバーID
     * @property stripeError stripe返却Error
     */
    @JsonClass(generateAdapter = true)
    data class ThreeDSSetupIntentGetReflectServiceResponse(@Json(name = "member_id") val memberId: String = "",
                                                           @Json(name = "card_id") val cardId: String? = null,
                                                           @Json(name = "return_code") val returnCode: String = "",
                                                           @Json(name = "error_code") val errorCode: String = "",
                                                           @Json(name = "stripe_error") val stripeError: Map<String, String>? = null) {

        // 別でステータスコードを設定(デフォルト値 HTTP_STATUS_NOT_FOUND)
        var httpStatus: Int = HTTP_STATUS_NOT_FOUND

        /**
         * returnCode holds codes "0", "1", "2" or "9". JSON_PARSE_ERROR pairs RC_SYSTEM_ERROR with
         * error code "999", so callers can tell a local parse failure apart from the server's
         * codes such as "919".
         */
        companion object {
            /** 正常終了 */
            const val RC_SUCCESS = "0"
            /** アプリ異常 */
            const val RC_APP_ERROR = "1"
            /** パラメータ異常 */
            const val RC_PARAM_ERROR = "2"
            /** システムエラー*/
            const val RC_SYSTEM_ERROR = "9"

            /** ステータスコード 404 */
            const val HTTP_STATUS_NOT_FOUND = 404

            /** 処理中エラーコード 919 */
            const val ERROR_CODE_IN_PROGRESS = "919"
            // レスポンスパース失敗時
            val JSON_PARSE_ERROR = ThreeDSSetupIntentGetReflectServiceResponse(returnCode = RC_SYSTEM_ERROR, errorCode = "999")
        }
    }
}
