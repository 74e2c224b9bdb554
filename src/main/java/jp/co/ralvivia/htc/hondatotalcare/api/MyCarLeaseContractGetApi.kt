/*
 * Fetches lease contract details for one contract number: get builds a GET URL from a string
 * resource plus the cntrNoCre query parameter and passes it to connect on HondaApiWrapper, which
 * hands the result to parse. parse reads return and error codes from the response headers, decodes
 * the JSON body into Response with Moshi, and then writes the header codes onto it. If decoding
 * gives null, the fixed JSON_PARSE_ERROR response is returned instead.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.json.JSONObject

/**
 * MyCarリース契約情報取得APIラッパー
 */
class MyCarLeaseContractGetApi(private val cntrNoCre: String, context: Context) : HondaApiWrapper<MyCarLeaseContractGetApi.Response>(context) {
    companion object {
        private const val QUERY_CNTR_NO_CRE = "cntrNoCre"

        /**
         * These are response header names that parse matches exactly, not keys read from the JSON
         * body.
         */
        private const val API_RETURN_CODE = "rtnCd"
        private const val API_ERROR_CODE = "errCd"
    }

    data class Response(
        @Json(name = "seikyAmtCls") val seikyAmtCls: String? = null,

        @Json(name = "amtCtaxgSeiky") val amtCtaxgSeiky: String? = null,

        @Json(name = "calcYmdSeiky") val calcYmdSeiky: String? = null,

        @Json(name = "cmdtyClsCls") val cmdtyClsCls: String? = null,

        @Json(name = "cntrYears") val cntrYears: String? = null,

        @Json(name = "paymYmSykai") val paymYmSykai: String? = null,

        @Json(name = "paymYmSskai") val paymYmSskai: String? = null,

        @Json(name = "lsryoAmtSykai") val lsryoAmtSykai: String? = null,

        @Json(name = "lsryoCtaxSykai") val lsryoCtaxSykai: String? = null,

        @Json(name = "glsAmtKei") val glsAmtKei: String? = null,

        @Json(name = "glsCtaxKei") val glsCtaxKei: String? = null,

        @Json(name = "kasnAmtBnsm") val kasnAmtBnsm: String? = null,

        @Json(name = "paymMmBns1") val paymMmBns1: String? = null,

        @Json(name = "paymMmBns2") val paymMmBns2: String? = null,

        @Json(name = "zanPrc") val zanPrc: String? = null,

        @Json(name = "updYmd") val updYmd: String? = null,

        // 戻り値コード(レスポンスヘッダーから設定)
        @Json(name = "rtnCd") var rtnCd: Int? = null,
        // エラーコード(レスポンスヘッダーから設定)
        @Json(name = "errCd") var errCd: Int? = null
    ) {
        companion object {
            /**
             * Uses the same 1 and 99 that parse starts from.
             */
            val JSON_PARSE_ERROR = Response(
                rtnCd = 1,
                errCd = 99
            )
        }
    }

    fun get(callback: Callback<Response>) {
        val url = TaldevoApplication.getInstance().getString(R.string.url_my_car_lease_contract)
        val buidler = Uri.parse(url).buildUpon()
        // appendQueryParameter encodes the contract number, so special characters are escaped in
        // the URL.
        buidler.appendQueryParameter(QUERY_CNTR_NO_CRE, cntrNoCre)
        connect(HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, buidler.toString()), callback)
    }

    override fun parse(headers: Array<Header>?, json: JSONObject?): Response {
        // These defaults remain when a header is absent; with null headers the result carries
        // rtnCd 1 and errCd 99.
        var rtnCd = 1
        var errCd = 99

        // If a header name repeats, the last value wins.
        headers?.forEach {
            if (it.name == API_RETURN_CODE) {
                // A non-numeric header value makes Integer.parseInt throw NumberFormatException.
                rtnCd = Integer.parseInt(it.value)
            } else if (it.name == API_ERROR_CODE) {
                errCd = Integer.parseInt(it.value)
            }
        }

        // Moshi tries adapters in the order they were added, so NullToEmptyStringAdapter is
        // checked before the reflective Kotlin factory.
        val adapter: JsonAdapter<Response> =
            Moshi.Builder().add(NullToEmptyStringAdapter).add(KotlinJsonAdapterFactory()).build()
                .adapter(Response::class.java)

        // Any rtnCd or errCd in the body is overwritten here, so only the header values reach the
        // caller.
        return adapter.fromJsonOrNull(json.toString())?.also {
            it.rtnCd = rtnCd
            it.errCd = errCd
        }
        // レスポンスが取得できない場合は決め打ちのエラーレスポンス
            ?: Response.JSON_PARSE_ERROR
    }
}
