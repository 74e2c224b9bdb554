/*
 * Fetches one page of draft documents with a GET request and maps the reply into Response. The
 * constructor fixes the page start and size, get adds them as query parameters and sends the
 * request with a 60-second timeout, and the inherited wrapper passes the reply headers and body to
 * parse. parse checks the status headers first: a non-success status returns an error Response
 * without reading the body, otherwise Moshi parses the body, and a failed parse becomes
 * jsonParseError.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.net.Uri

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.ralvivia.htc.hondatotalcare.bean.VariousDraftFileDTO
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.Header
import org.json.JSONObject

class ConnectedVariousDraftListGetApi(
    private val startPosition: Int,
    private val requestSize: Int,
    context: Context
) : HondaApiWrapper<ConnectedVariousDraftListGetApi.Response>(context) {

    companion object {
        private const val HEADER_API_STATUS = "X-Api-Status"
        private const val HEADER_ERROR_CODE = "X-Api-Error-Code"
        private const val QUERY_START_POSITION = "start_pos"
        private const val QUERY_REQUEST_SIZE = "limit"
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_connected_solutiondocument)

    }

    override fun parse(headers: Array<Header>?, json: JSONObject?): Response {
        // Starts at 0, the same value as RESULT_STATE_ERROR, so a reply without the status header
        // is treated as a failure.
        var apiStatus = 0
        var errorCode: Int? = null
        headers?.forEach {
            if (it.name == HEADER_API_STATUS) {
                apiStatus = Integer.parseInt(it.value)
            }
            if (it.name == HEADER_ERROR_CODE){
                errorCode = Integer.parseInt(it.value)
            }
        }
        // エラーの場合はエラーを含むレスポンスを作成して返す
        if (apiStatus != Response.RESULT_STATE_SUCCESS) {
            return Response().apply {
                resultState = apiStatus
                if (errorCode != null){
                    this.errorCode = errorCode as Int
                    // Maintenance (code 4) also shows an alert through the application context
                    // before the error Response is returned.
                    if (errorCode == Response.ERROR_CODE_MAINTENANCE) {
                        val application = TaldevoApplication.getInstance().applicationContext
                        Alerts.displayAlert(application, Alerts.Type.MAINTENANCE_ERROR, "", true)
                    }
                }
            }
        }

        val moshi: Moshi = Moshi.Builder()
            .add(NullToEmptyStringAdapter)
            .add(NullToEmptyListAdapter.FACTORY)
            .add(KotlinJsonAdapterFactory()).build()
        val adapter: JsonAdapter<Response> =
            moshi.adapter(Response::class.java)
        val jsonList = fromJsonOrNull(adapter, json.toString())

        // A parsed body keeps the default resultState of success, which is set in the body of
        // Response.
        return jsonList ?: Response.jsonParseError()
    }

    fun get(callback: Callback<Response>) {

        // With startPosition 0 and requestSize 20, this adds start_pos=0&limit=20 to the
        // configured URL.
        val builder = Uri.parse(API_URL).buildUpon()
            .appendQueryParameter(QUERY_START_POSITION, startPosition.toString())
            .appendQueryParameter(QUERY_REQUEST_SIZE, requestSize.toString())
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, builder.toString())
        setTimeOutMillis(60 * 1000)
        connect(request, callback)
    }

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "total_count") val totalCount: Int? = null,
        @Json(name = "last_record_no") val lastRecordNo: Int? = null,
        @Json(name = "files") val files: List<VariousDraftFileDTO> = emptyList(),

        ) {
        /**
         * API Status
         * 1: success
         * 0: failure
         */
        var resultState: Int = RESULT_STATE_SUCCESS

        companion object {
            const val RESULT_STATE_ERROR = 0
            const val RESULT_STATE_SUCCESS = 1

            const val ERROR_CODE_UNKNOWN = 9

            const val ERROR_CODE_PARAMETER = 1
            const val ERROR_CODE_EXTERNAL_COOPERATION = 2
            const val ERROR_CODE_INTERNAL = 3
            const val ERROR_CODE_MAINTENANCE = 4

            /**
             * Marks a body that could not be read: resultState 0 and errorCode 9, with no files
             * and null counts.
             */
            fun jsonParseError(): Response {
                return Response().apply {
                    resultState = RESULT_STATE_ERROR
                    errorCode = ERROR_CODE_UNKNOWN
                }
            }
        }

        /**
         * Declared outside the constructor, so it is left out of the data class's equals,
         * hashCode, copy and toString.
         */
        var errorCode: Int? = null
    }


}
