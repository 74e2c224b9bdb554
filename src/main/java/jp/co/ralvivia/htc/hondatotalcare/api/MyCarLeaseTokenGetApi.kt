/*
 * Requests a lease token by POSTing to a URL taken from string resources, and turns the JSON reply
 * into a Response that holds either an error or a url. post builds the request and hands it to
 * connect from HondaApiWrapper. parse converts the returned JSONObject with Moshi and falls back
 * to JSON_PARSE_ERROR when conversion gives null.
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
import org.json.JSONException
import org.json.JSONObject

class MyCarLeaseTokenGetApi(context: Context) : HondaApiWrapper<MyCarLeaseTokenGetApi.Response>(context) {

    companion object {
        /**
         * Read once, when the companion is first used, so the application instance must already
         * exist by then.
         */
        private val API_URL =
            TaldevoApplication.getInstance().getString(R.string.url_my_car_lease_token)
    }

    @Throws(JSONException::class)
    override fun parse(headers: Array<out Header>?, json: JSONObject?): MyCarLeaseTokenGetApi.Response {
        // NullToEmptyStringAdapter is added before the reflective factory, so Moshi asks it first.
        val moshi = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(KotlinJsonAdapterFactory())
                .build()
        val jsonAdapter = moshi.adapter(Response::class.java)
        val response =  fromJsonOrNull(jsonAdapter, json.toString())
        if (response != null) {
            return response
        } else {
            // parse never returns null; a failed conversion shows up as error code -100 with no
            // url.
            return Response.JSON_PARSE_ERROR
        }
    }

    /**
     * マイカーリーストークン取得APIをリクエストする
     * @param callback リクエスト完了時のコールバック
     */
    fun post(callback: Callback<MyCarLeaseTokenGetApi.Response>) {
        val wrapper = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, API_URL)
        wrapper.addHeader("Content-Type", "application/json; charset=utf-8")
        connect(wrapper, callback)
    }

    /**
     * Responseクラス
     */
    data class Response(
            @Json(name = "error") val error: Error? = null,
            @Json(name = "url") val url: String? = null) {

        companion object {
            /**
             * One shared instance, so callers may compare against it by reference.
             */
            val JSON_PARSE_ERROR = Response(Error(-100, "Json parse error."))
        }
    }

    /**
     * Responseのerrorクラス
     */
    data class Error(
            @Json(name = "code") val code: Int,
            @Json(name = "message") val message: String)
}
