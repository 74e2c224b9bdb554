/*
 * Registers an authentication code with a server: post serializes the constructor's function ID,
 * user ID and code, plus a fixed system name, into a JSON body and hands a POST request with it
 * and the caller's callback to the base class's connect. parse is the override that turns a
 * response body into AuthCodeRegisterResponse, and it substitutes JSON_PARSE_ERROR when
 * deserialization yields null. Callers interpret resultCode through Result.fromCode.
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
 * 認証コード登録 API
 *
 * @param functionId 登録要求機能ID
 * @param userId ユーザーID
 * @param authCode 認証コード
 */
class ConnectedAuthCodeRegisterApi(
        private val functionId: String,
        private val userId: String,
        private val authCode: String,
        context: Context) : HondaApiWrapper<ConnectedAuthCodeRegisterApi.AuthCodeRegisterResponse>(context) {
    companion object {
        private const val SYSTEM_NAME = "INVAPP"
        /**
         * Read from the application's string resources once, when the companion is first
         * initialized, so the TaldevoApplication instance must exist before this class is first
         * used.
         */
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_connected_authcode)
    }

    /**
     * The headers are ignored; only the body decides the result.
     */
    override fun parse(headers: Array<Header>?, json: JSONObject?): AuthCodeRegisterResponse {
        return Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(KotlinJsonAdapterFactory())
                .build().adapter(AuthCodeRegisterResponse::class.java)
                .fromJsonOrNull(json.toString()) ?: AuthCodeRegisterResponse.JSON_PARSE_ERROR
    }

    fun post(callback: Callback<AuthCodeRegisterResponse>) {
        // The body is built from InputField, so the wire keys follow its @Json names; for example,
        // userId is sent as callUsrid.
        val json = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(InputField::class.java)
                .toJson(InputField(SYSTEM_NAME, functionId, userId, authCode))

        val postRequest = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, API_URL).apply {
            // The UTF-8 entity encoding matches the charset declared in the Content-Type header
            // set next.
            entity = StringEntity(json, "UTF-8")
            addHeader("Content-Type", "application/json; charset=utf-8")
        }

        connect(postRequest, callback)
    }

    /**
     * レスポンス Data Class
     *
     * @param resultCode 返却コード(詳細は　[Result] 参照)
     * @param resultMessage 返却コードに対応したエラーメッセージ
     */
    @JsonClass(generateAdapter = true)
    data class AuthCodeRegisterResponse(
            @Json(name = "resultCode") val resultCode: String = "",
            @Json(name = "resultMessage") val resultMessage: String = "") {
        /**
         * ResultCode Enum Class
         * IDとメッセージを対応させる
         *
         * @property code コード
         */
        enum class Result(val code: String) {
            SUCCESS("0"),
            ERROR_OTHERS("-1"),
            ERROR_ILLEGAL_HTC_NUMBER("-2"),
            ERROR_HTC_NUMBER_NOT_CONNECTED_MEMBER("-3"),
            ERROR_ALREADY_AUTH_CODE_IS_REGISTERED("-4"),
            ERROR_INFORMATION_UPDATE_BY_OTHER("-5"),
            ERROR_FAILED_ENCRYPTION("-6"),
            ERROR_FAILED_AUTH_CODE_REGISTER("-7"),
            ERROR_EXCEPTION_OF_APP("-90"),
            ERROR_ON_MAINTENANCE("-91"),
            ERROR_EXCEPTION("-99");

            companion object {
                fun fromCode(code: String?): Result {
                    // Lookup is by exact string. For example, "-4" gives
                    // ERROR_ALREADY_AUTH_CODE_IS_REGISTERED, while null, an empty resultCode or
                    // any unlisted code such as "-100" falls back to ERROR_EXCEPTION.
                    return values().find { it.code == code } ?: ERROR_EXCEPTION
                }
            }
        }

        companion object {
            /**
             * Its code "-100" has no Result entry, so fromCode reports it as ERROR_EXCEPTION.
             */
            val JSON_PARSE_ERROR = AuthCodeRegisterResponse("-100", "Json parse error.")
        }
    }

    /**
     * リクエスト Data Class
     *
     * @param systemName  システム名
     * @param functionId 登録要求機能ID
     * @param userId ユーザーID
     * @param authCode 認証コード
     */
    @JsonClass(generateAdapter = true)
    data class InputField(
            @Json(name = "callSystemMei") val systemName: String,
            @Json(name = "callFuncId") val functionId: String,
            @Json(name = "callUsrid") val userId: String,
            @Json(name = "authCd") val authCode: String)
}
