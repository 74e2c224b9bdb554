/*
 * Retrieves whether a credit card is registered and whether the one-time-password security
 * information is registered and locked, via an HTTP GET. The function and user IDs are set
 * beforehand through chained setters that mutate private fields and return this, and get reads
 * those fields when it builds the URL. If a setter is not called, its parameter is sent with an
 * empty value. The overridden parse maps the JSON body into RegisterStateResponse and falls back
 * to a response with code "-100" when mapping yields null.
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
 * クレジットカード登録状態とワンタイムパスワードのセキュリティ情報の登録・ロック状態を受け取るAPI
 *
 */
class ConnectedRegisterStateGetApi(context: Context) : HondaApiWrapper<ConnectedRegisterStateGetApi.RegisterStateResponse>(context) {

    /**
     * Both start as "" and are read only when get builds the URL, so calling a setter after get
     * has no effect on a request already sent.
     */
    private var functionId = ""
    private var userId = ""

    companion object {
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_connected_mmbinfo_status)
        private const val CALL_FUNCTION_ID = "callFuncId"
        private const val CALL_USER_ID = "callUsrid"
        private const val CALL_SYSTEM_NAME = "callSystemMei"
        private const val SYSTEM_NAME = "INVAPP"
    }

    /**
     * Moshi consults adapters in the order they were added, so NullToEmptyStringAdapter is tried
     * before the reflective factory.
     */
    override fun parse(headers: Array<Header>, json: JSONObject): RegisterStateResponse {
        val adapter = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(RegisterStateResponse::class.java)
        val res = adapter.fromJsonOrNull(json.toString())
        // The fallback sets only the code and message, which leaves every status field as "".
        return if (res == null) RegisterStateResponse("-100", "Json parse Error.") else res
    }

    /**
     * クレジットカード登録状態及び、ワンタイムパスワードセキュリティ情報の登録・ロック状態の取得を行う
     *
     * @param callback 結果を受け取るコールバック
     */
    fun get(callback: Callback<RegisterStateResponse>){
        // パラメータに値を設定
        val builder = Uri.parse(API_URL).buildUpon()
        // The system name is always the fixed value INVAPP. The other two parameters take whatever
        // the setters last stored.
        builder.appendQueryParameter(CALL_SYSTEM_NAME, SYSTEM_NAME)
        builder.appendQueryParameter(CALL_FUNCTION_ID, this.functionId)
        builder.appendQueryParameter(CALL_USER_ID, this.userId)
        val url = builder.toString()
        // GETリクエスト送信
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, url)
        // The callback is passed straight to the inherited connect.
        connect(request, callback)
    }

    /**
     * 機能IDを指定する
     *
     * @return プロパティに値を設定したgetApiインスタンス
     */
    fun functionId(functionId: String): ConnectedRegisterStateGetApi{
        // Returning this allows chaining such as
        // ConnectedRegisterStateGetApi(ctx).functionId(f).userId(u).get(cb).
        this.functionId = functionId
        return this
    }

    /**
     * ユーザIDを指定する
     *
     * @return プロパティに値を設定したgetApiインスタンス
     */
    fun userId(userId: String): ConnectedRegisterStateGetApi{
        this.userId = userId
        return this
    }

    /**
     * レスポンスを格納するデータモデル
     */
    @JsonClass(generateAdapter = true)
    data class RegisterStateResponse(
            @Json(name = "resultCode")
            val resultCode: String = "",
            @Json(name = "resultMessage")
            val resultMessage: String = "",
            @Json(name = "creditCardAddStatus")
            val creditState: String = "",
            @Json(name = "authCdAddStatus")
            val authCodeRegisterState: String = "",
            @Json(name = "authCdLockStatus")
            val authCodeLockState: String = "") {
        companion object {
            /**
             * resultCode is compared against this to detect success.
             */
            const val RESULT_OK = "0"
            //クレジットカード登録済み
            const val CREDIT_REGISTERED = "1"
            //クレジットカード未登録
            const val CREDIT_UNREGISTERED = "0"
            //クレジットカード削除済み
            const val CREDIT_DELETED = "2"
            /**
             * These values apply to authCodeRegisterState.
             */
            const val AUTH_CODE_REGISTERED = "1"
            const val AUTH_CODE_UNREGISTERED = "0"
            /**
             * The lock constants reuse "1" and "0" from the registration constants, so each must
             * be compared only with authCodeLockState.
             */
            const val AUTH_CODE_LOCK = "1"
            const val AUTH_CODE_UNLOCK = "0"
        }
    }
}
