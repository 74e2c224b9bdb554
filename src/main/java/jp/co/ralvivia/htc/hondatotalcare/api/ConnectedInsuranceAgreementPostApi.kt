/*
 * Asks the server whether connected insurance can be taken for one recId. post builds a JSON POST
 * body from that id and hands it, with the caller's callback, to the inherited connect; parse maps
 * the reply into a Response. The endpoint comes from a string resource that is read once, when the
 * companion object is first used, so TaldevoApplication must already be running at that point.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.ralvivia.htc.hondatotalcare.bean.ConnectedInsuranceAgreementInfo
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.apache.http.entity.StringEntity
import org.json.JSONObject

/**
 * コネクテッド保険加入可否判定APIクライアント
 */
class ConnectedInsuranceAgreementPostApi(
    private val recId: String,
    context: Context
) : HondaApiWrapper<ConnectedInsuranceAgreementPostApi.Response>(context) {

    /**
     * コネクテッド保険加入可否判定API.
     */
    fun post(callback: Callback<Response>) {
        // Set before connect, so this request waits up to 35 seconds.
        setTimeOutMillis(35000)
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, API_URL)
        // Moshi turns this single-entry map into the body; for example, recId A1 gives
        // {"recid":"A1"}.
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
        // When fromJsonOrNull yields null, the body could not be mapped and becomes
        // JSON_PARSE_ERROR. Its status -100 differs from each STATUS_ code below.
        return fromJsonOrNull(adapter, json.toString())
            ?: Response.JSON_PARSE_ERROR
    }

    companion object {
        private val API_URL = TaldevoApplication
            .getInstance()
            .getString(R.string.url_connected_insurance_agreement)
    }

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "result_status") val resultStatus: String = "",
        @Json(name = "error_message") val errorMessage: String = "",
        @Json(name = "result_data") val resultData: ConnectedInsuranceAgreementInfo? = null
    ) {

        companion object {
            val JSON_PARSE_ERROR = Response(
                resultStatus = "-100",
                errorMessage = "Json parse error."
            )

            // ステータスコード(00：エラーではない)
            val STATUS_OK: String = "00"
            // ステータスコード(10：recIDパラメータ・車種マスタ編集エラー)
            val STATUS_FORMAT_ERROR: String = "10"
            // ステータスコード(90：システムエラー)
            val STATUS_SYSTEM_ERROR: String = "90"
            // 保険加入可否フラグ値(0：不可から新規加入)
            val NOT_AGREE: String = "0"
            // 保険加入可否フラグ値(1：既加入)
            val AGREE: String = "1"
        }
    }
}
