/*
 * Asks the server to unlink the lease by sending a DELETE with no body or extra headers, then maps
 * any JSON reply to a Response that may carry an error. delete builds the request and passes it to
 * connect. parse treats a missing body as success and otherwise decodes with Moshi, falling back
 * to JSON_PARSE_ERROR.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.json.JSONObject

class MyCarLeaseUnlinkInfoApi(context: Context) : HondaApiWrapper<MyCarLeaseUnlinkInfoApi.Response>(context){

    override fun parse(headers: Array<out Header>?, json: JSONObject?): MyCarLeaseUnlinkInfoApi.Response {
        // A reply with no JSON body yields a Response whose error is null, which callers read as
        // success.
        if (json == null) {
            return Response(null)
        }
        val moshi = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(KotlinJsonAdapterFactory())
                .build()
        val jsonAdapter = moshi.adapter(Response::class.java)
        val response =  fromJsonOrNull(jsonAdapter, json.toString())
        if (response != null) {
            return response
        } else {
            return Response.JSON_PARSE_ERROR
        }
    }

    fun delete(callback: Callback<MyCarLeaseUnlinkInfoApi.Response>){
        // The URL is looked up on every call rather than cached in a companion.
        val url = TaldevoApplication.getInstance().getString(R.string.url_my_car_lease_unlink)
        connect(HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.DELETE, url) , callback)
    }

    data class Response(@Json(name = "error") val error: Error? = null){

        companion object {
            /**
             * Same code -100 as the token API, so both parse failures can be handled alike.
             */
            val JSON_PARSE_ERROR = Response(Error(-100, "Json parse error."))
        }
    }

    data class Error(@Json(name = "code") val code: Int,
                     @Json(name = "message") val message: String )
}
