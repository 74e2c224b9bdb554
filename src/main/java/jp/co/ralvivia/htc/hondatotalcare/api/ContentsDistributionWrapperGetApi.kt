/*
 * Fetches the contents-distribution data with a GET request and decodes its JSON body into a
 * Response, falling back to a fixed error Response when decoding yields nothing.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.api.wrapper.ApiRequestWrapper
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.connect.CertificationHttpRequest
import org.apache.http.Header
import org.json.JSONObject

/**
 コンテンツ配信ラッパー GET
 */
class ContentsDistributionWrapperGetApi(context: Context) : HondaApiWrapper<ContentsDistributionWrapperGetApi.Response>(context) {

    fun get(callback: Callback<Response>){
        // The endpoint comes from a string resource read through the application instance, so the
        // call needs no parameters.
        val uri = Uri.parse(TaldevoApplication.getInstance().getString(R.string.url_contents_distribution))
        connect(ApiRequestWrapper(CertificationHttpRequest.MethodType.GET, uri.toString()), callback)
    }

    /**
     * Builds a new Moshi instance on each call and ignores headers; a null from fromJsonOrNull
     * becomes JSON_PARSE_ERROR, so the result is never null.
     */
    override fun parse(headers: Array<Header>, json: JSONObject): Response {
        return fromJsonOrNull(
            Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(KotlinJsonAdapterFactory())
                .build()
                .adapter(Response::class.java),
            json.toString()
        ) ?: Response.JSON_PARSE_ERROR
    }

    /**
     * Fields absent from the JSON keep their defaults: null code, empty message, false flag.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "code") val resultCode: String? = null,
        @Json(name = "message") val message: String = "",
        @Json(name = "vehicleOmUrlExists") val vehicleOmUrlExists: Boolean = false
    ) {
        companion object {
            /**
             * Has code "-100" and keeps vehicleOmUrlExists at its default of false.
             */
            val JSON_PARSE_ERROR = Response("-100", "Json parse error.")
        }
    }
}
