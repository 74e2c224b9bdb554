/*
 * Requests reissue of an authentication code with a plain GET and turns the reply into
 * AuthCodeResetResponse. parse first reads the X-Api-Status and X-Api-Error-Code headers. A status
 * of 0 yields an empty response carrying those header values, while any other status deserializes
 * the body to get the destination mail address. statusCode and errorCode are mutable body
 * properties that are set after construction.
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
import org.json.JSONObject

/**
 * 認証コード再発行API
 */
class ConnectedAuthCodeResetApi(context: Context) : HondaApiWrapper<ConnectedAuthCodeResetApi.AuthCodeResetResponse>(context) {
    companion object {
        private const val API_ERROR_CODE = "X-Api-Error-Code"
        private const val API_STATUS = "X-Api-Status"

        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_connected_pinsreset_create)
    }

    override fun parse(headers: Array<out Header>?, json: JSONObject?): AuthCodeResetResponse {
        // Stays 0 when the status header is absent, so a missing header takes the same branch as
        // an explicit 0.
        var apiStatus = 0
        var errorCode: Int? = null

        headers?.forEach {
            if (it.name == API_STATUS) {
                // toInt throws NumberFormatException for a non-numeric value. A header value of
                // "1" sends parsing to the JSON branch.
                apiStatus = it.value.toInt()
            }
            if (it.name == API_ERROR_CODE) {
                errorCode = it.value.toInt()
            }
        }

        if (apiStatus == 0) {
            return AuthCodeResetResponse().apply {
                statusCode = apiStatus
                this.errorCode = errorCode
            }
        } else {
            // Header values are not copied onto this result. A parse failure returns
            // jsonParseError, which pairs STATUS_NG with UNKNOWN_ERROR.
            return  Moshi.Builder()
                    .add(NullToEmptyStringAdapter)
                    .add(KotlinJsonAdapterFactory())
                    .build().adapter(AuthCodeResetResponse::class.java)
                    .fromJsonOrNull(json.toString()) ?: AuthCodeResetResponse.jsonParseError()
        }
    }

    /**
     * GET リクエスト送信
     */
    fun get(callback: Callback<AuthCodeResetResponse>) {
        val getRequest = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, API_URL)
        connect(getRequest, callback)
    }

    /**
     * 認証コード再発行レスポンス JsonField
     */
    @JsonClass(generateAdapter = true)
    data class AuthCodeResetResponse(@Json(name = "to_address") val mailAddress: String = "") {
        companion object {
            const val STATUS_OK = 1       // 処理結果正常 (送信完了)
            const val STATUS_NG = 0       // 処理結果異常 (送信失敗)
            /**
             * These codes are values for errorCode, a separate field from statusCode, so
             * PARAMETER_ERROR sharing 1 with STATUS_OK does not clash.
             */
            const val PARAMETER_ERROR = 1 // パラメータエラー
            const val EXTERNAL_COOPERATION_ERROR = 2 // 外部連携エラー
            const val INTERNAL_ERROR = 3  // 内部エラー
            const val ADDRESS_ERROR = 5   // アドレスエラー
            const val UNKNOWN_ERROR = 9   // 不明エラー

            fun jsonParseError(): AuthCodeResetResponse {
                return AuthCodeResetResponse().apply {
                    statusCode = STATUS_NG
                    errorCode = UNKNOWN_ERROR
                }
            }
        }
        /**
         * Because they are declared in the body, these two properties are left out of the data
         * class's equals, hashCode, copy and toString.
         */
        var statusCode = STATUS_OK
        var errorCode: Int? = null
    }
}
