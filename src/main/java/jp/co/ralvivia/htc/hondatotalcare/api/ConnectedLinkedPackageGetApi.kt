/*
 * Fetches the packages linked to one packageId. get appends the caller's ids to the configured URL
 * as query parameters and sends a GET through the inherited connect, and parse maps the reply into
 * a Response. ResultCode turns the reply's string resultCode into an enum and falls back to
 * ERROR_EXCEPTION for any code it does not list. The URL is read from resources once, when the
 * companion is first used.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.ralvivia.htc.hondatotalcare.bean.LinkPackageDTO
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.json.JSONObject

/**
 * life ホンダ商品の紐づきパッケージ取得APIクライアント
 */
class ConnectedLinkedPackageGetApi(
        private val callFuncId: String,
        private val callUsrid: String,
        private val packageId: String,
        context: Context
) : HondaApiWrapper<ConnectedLinkedPackageGetApi.Response>(context) {

    /**
     * life ホンダ商品の紐づきパッケージ取得API.
     */
    fun get(callback: Callback<Response>) {
        // Uri.Builder encodes each value and keeps the parameters in this order, after any query
        // already in API_URL. For example, packageId P1 makes the URL end with &packageId=P1,
        // after callSystemMei=INVAPP.
        val url = Uri.parse(API_URL).buildUpon().apply {
            appendQueryParameter("callSystemMei", CALL_SYSTEM_MEI)
            appendQueryParameter("callFuncId", callFuncId)
            appendQueryParameter("callUsrid", callUsrid)
            appendQueryParameter("packageId", packageId)
        }.toString()
        connect(HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, url), callback)
    }

    override fun parse(headers: Array<Header>, json: JSONObject): Response {
        // Moshi consults adapters in the order they are added, so the two custom adapters are
        // tried before KotlinJsonAdapterFactory.
        val adapter = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(NullToEmptyListAdapter.FACTORY)
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(Response::class.java)
        return fromJsonOrNull(adapter, json.toString())
                ?: Response.JSON_PARSE_ERROR
    }

    companion object {
        private val API_URL = TaldevoApplication
                .getInstance()
                .getString(R.string.url_connected_linkpackage)

        private const val CALL_SYSTEM_MEI = "INVAPP"
    }

    @JsonClass(generateAdapter = true)
    data class Response(
            @Json(name = "resultCode") val resultCode: String = "",
            @Json(name = "resultMessage") val resultMessage: String = "",
            @Json(name = "linkPackageDTOList") val linkPackageDTOList : List<LinkPackageDTO> = emptyList()
    ) {

        enum class ResultCode(val value: String) {
            SUCCESS("0"),
            ERROR_OTHER("-1"),
            ERROR_ILLEGAL_HTC_NUMBER("-2"),
            ERROR_NOT_FOUND_HTC_NUMBER_OR_CAR_NUMBER("-3"),
            ERROR_FAILED_TO_GET_LINKED_PACKAGE("-4"),
            ERROR_LINKED_PACKAGE_NOT_FOUND("-5"),
            ERROR_EXCEPTION_OF_APP("-90"),
            ERROR_ON_MAINTENANCE("-91"),
            ERROR_EXCEPTION("-99");

            companion object {
                fun fromCode(resultCode: String): ConnectedLinkedPackageGetApi.Response.ResultCode {
                    // This is a linear search over the nine codes. Any other value, such as -100
                    // from the local JSON_PARSE_ERROR, maps to ERROR_EXCEPTION.
                    return values().find { it.value == resultCode } ?: ERROR_EXCEPTION
                }
            }
        }

        companion object {
            val JSON_PARSE_ERROR = Response(
                    resultCode = "-100",
                    resultMessage = "Json parse error."
            )
        }
    }
}
