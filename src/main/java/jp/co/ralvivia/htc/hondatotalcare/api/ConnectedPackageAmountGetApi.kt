/*
 * Fetches a package's price information with an HTTP GET. The four constructor arguments and a
 * fixed system name become query parameters on a URL read from app string resources, and the
 * request is handed to the inherited connect together with the caller's callback. The overridden
 * parse maps the JSON body into Response and substitutes a "-100" error response instead of
 * failing when mapping yields nothing.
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
import jp.ne.taldevo.framework.api.wrapper.ApiRequestWrapper
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.connect.CertificationHttpRequest
import org.apache.http.Header
import org.json.JSONObject

/**
 * パッケージの料金情報を取得するAPI
 *
 */
class ConnectedPackageAmountGetApi(
        private val callFuncId: String, private val callUsrid: String,
        private val packageId: String, private val saleMethodId: String,
        context: Context) : HondaApiWrapper<ConnectedPackageAmountGetApi.Response>(context) {

    companion object {
        /**
         * Resolved once, when the companion object is first initialized, through the application
         * singleton, so that instance must already exist before this class is first used.
         */
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_connected_package_amount)
        private const val CALL_SYSTEM_MEI = "INVAPP"
    }

    override fun parse(headers: Array<Header>, json: JSONObject): Response {
        // NullToEmptyStringAdapter is added before KotlinJsonAdapterFactory, and Moshi consults
        // adapters in the order they were added, so it is tried first. A new Moshi instance is
        // built on every parse.
        val adapter = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(Response::class.java)
        // A null result from fromJsonOrNull falls back to the shared error constant, so callers
        // always receive a Response.
        return adapter.fromJsonOrNull(json.toString()) ?: Response.JSON_PARSE_ERROR

    }

    /**
     * パッケージの料金情報の取得を行う
     */
    fun get(callback: Callback<Response>) {
        // Uri.Builder percent-encodes each value, so IDs containing spaces or symbols are sent
        // safely.
        val builder = Uri.parse(API_URL).buildUpon().apply {
            appendQueryParameter("callSystemMei", CALL_SYSTEM_MEI)
            appendQueryParameter("callFuncId", callFuncId)
            appendQueryParameter("callUsrid", callUsrid)
            appendQueryParameter("packageId", packageId)
            appendQueryParameter("saleMethodId", saleMethodId)
        }
        connect(ApiRequestWrapper(CertificationHttpRequest.MethodType.GET,
                builder.toString()), callback)
    }

    /**
     * APIのレスポンスを格納するデータモデル
     */
    @JsonClass(generateAdapter = true)
    data class Response(
            @Json(name = "resultCode")
            val resultCode: String = "",
            @Json(name = "resultMessage")
            val resultMessage: String = "",
            @Json(name = "dailyFlg")
            val dailyFlg: String = "",
            @Json(name = "days")
            val days: String = "",
            @Json(name = "taxExAmount")
            val taxExAmount: String = "",
            @Json(name = "taxInAmount")
            val taxInAmount: String = "",
            @Json(name = "nextTaxExAmount")
            val nextTaxExAmount: String = "",
            @Json(name = "taxRate")
            val taxRate: String = "") {
        companion object {
            const val RESULT_OK = "0"
            /**
             * Only the code and message are set, so every price field stays "".
             */
            val JSON_PARSE_ERROR = Response("-100", "Json parse error.")
            /**
             * Values to compare with dailyFlg.
             */
            val DAILY_FLAG_ON = "1"
            val DAILY_FLAG_OFF = "0"
        }
    }
}
