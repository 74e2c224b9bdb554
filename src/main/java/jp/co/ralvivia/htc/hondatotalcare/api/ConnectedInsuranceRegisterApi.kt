/*
 * Registers connected insurance for one recId by POSTing {"recid": recId} as JSON through the
 * inherited connect, and parse maps the reply into a Response. The URL is read from resources on
 * every post call, and this client sets no timeout of its own.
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
 * コネクテッド保険登録APIクライアント
 */
class ConnectedInsuranceRegisterApi(
    private val recId: String,
    context: Context
    ) : HondaApiWrapper<ConnectedInsuranceRegisterApi.Response>(context) {

    /**
     * コネクテッド保険登録API.
     */
    fun post(callback: Callback<Response>) {
        val postUrl = TaldevoApplication.getInstance().getString(R.string.url_connected_insurance_register)
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, postUrl)
        val json = mapOf("recid" to recId);
        val jsonStr = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(Map::class.java)
            .toJson(json)
        request.entity = StringEntity(jsonStr,"UTF-8")
        request.addHeader("Content-Type", "application/json; charset=utf-8")
        connect(request, callback)
    }

    override fun parse(headers: Array<Header>, json: JSONObject): Response {
        val adapter = Moshi.Builder()
            .add(NullToEmptyStringAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(Response::class.java)
        // A reply without result_status cannot be mapped, since that field has no default. It then
        // ends as JSON_PARSE_ERROR, like any other body that fromJsonOrNull cannot map.
        return fromJsonOrNull(adapter, json.toString())
            ?: Response.JSON_PARSE_ERROR
    }

    @JsonClass(generateAdapter = true)
    data class Response(
            val resultCode: Int? = null,
            @Json(name = "result_status") val resultStatus: String,
            @Json(name = "error_message") val errorMessage: String? = null
    ) {

        companion object {
            /**
             * The message is a string resource that is resolved once, through the
             * TaldevoApplication instance, when this companion is first used.
             */
            val JSON_PARSE_ERROR = Response(
                    resultStatus = "",
                    errorMessage = TaldevoApplication.getInstance().applicationContext.getString(jp.co.ralvivia.htc.hondatotalcare.R.string.connected_filed_communication_api)
            )
        }
    }
}
