/*
 * Sends a PUT request whose JSON body carries a fixed system name, a function id, a user id and a
 * list of solution status updates, then turns the JSON reply into a Response. put builds the body
 * and headers and hands the request and callback to the inherited connect, and parse is the hook
 * that decodes the reply's JSON. A reply that cannot be decoded becomes the shared
 * JSON_PARSE_ERROR value instead of null.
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

class ConnectedUpdateActivationPutApi(
    private val callFuncId: String,
    private val callUsrid: String,
    private val usedStatusUpdDTOList: List<UsedStatusUpdDTO>,
    context: Context
) : HondaApiWrapper<ConnectedUpdateActivationPutApi.Response>(context) {

    companion object {
        /**
         * Read from string resources once, when the companion is first used, so the application
         * instance must already exist by then.
         */
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_connected_updactivatesolution)
        private const val CALL_SYSTEM_MEI = "INVAPP"
    }

    /**
     * Decodes the reply text with Moshi; a null json becomes the text "null", and a null result
     * from the adapter falls back to JSON_PARSE_ERROR, so callers always get a Response.
     */
    override fun parse(headers: Array<out Header>?, json: JSONObject?): Response {
        return Moshi.Builder()
            .add(NullToEmptyStringAdapter)
            .add(KotlinJsonAdapterFactory())
            .build()
            .adapter(Response::class.java)
            .fromJsonOrNull(json.toString())
            ?: Response.JSON_PARSE_ERROR
    }

    fun put(callback: Callback<Response>) {
        val apiRequestWrapper = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.PUT, API_URL)

        // Keys are the JSON field names the server reads; mapOf keeps insertion order, so the
        // fields appear in the body in this order.
        val requestMap = mapOf(
            "callSystemMei" to CALL_SYSTEM_MEI,
            "callFuncId" to callFuncId,
            "callUsrid" to callUsrid,
            "usedStatusUpdDTOList" to usedStatusUpdDTOList
        )

        val moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .build()
        // The request body is serialized as a plain map
        val requestMapText = moshi.adapter(Map::class.java).toJson(requestMap)
        apiRequestWrapper.entity = StringEntity(requestMapText, "UTF-8")
        apiRequestWrapper.addHeader("Content-Type", "application/json; charset=utf-8")

        connect(apiRequestWrapper, callback)
    }

    /**
     * Codes for UsedStatusUpdDTO.processCls, which holds the raw string, so a caller passes for
     * example RESTART.code, which is "2".
     */
    enum class ProcessCls(val code: String) {
        STOP("1"),
        RESTART("2"),
        FORCE_STOPPED("3"),
        RELEASE_FORCE_STOPPED("4")
    }

    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "resultCode") val resultCode: String = "",
        @Json(name = "resultMessage") val resultMessage: String = "",
        @Json(name = "mailAddrs") val mailAddrs: String = ""
    ) {
        /**
         * Names the values of the raw resultCode string; for example "-4" is
         * ERROR_UNREGISTERED_MAIL_ADDRESS, and some negative codes, such as "-10", report an
         * action that succeeded while its email failed.
         */
        enum class Result(val code: String) {
            SUCCESS("0"),
            ERROR_OTHERS("-1"),
            ERROR_ILLEGAL_HTC_NUMBER("-2"),
            ERROR_NOT_FOUND("-3"),
            ERROR_UNREGISTERED_MAIL_ADDRESS("-4"),
            ERROR_DISABLED_INTERRUPTION("-5"),
            ERROR_NOT_RESTARTABLE("-6"),
            ERROR_DISABLED_FORCE_INTERRUPTION("-7"),
            ERROR_DISABLED_FORCE_RESTART_PACKAGE("-8"),
            ERROR_FAILED_INTERRUPTION("-9"),
            SUCCESS_INTERRUPTION_AND_FAILED_SENDING_EMAIL("-10"),
            ERROR_FAILED_RESTART("-11"),
            SUCCESS_RESTART_AND_FAILED_SENDING_EMAIL("-12"),
            ERROR_FAILED_FORCE_INTERRUPTION("-13"),
            SUCCESS_FORCE_INTERRUPTION_AND_FAILED_SENDING_EMAIL("-14"),
            ERROR_FAILED_FORCE_RESTART("-15"),
            SUCCESS_FORCE_RESTART_AND_FAILED_SENDING_EMAIL("-16"),
            ERROR_EXCEPTION_OF_APP("-90"),
            ERROR_ON_MAINTENANCE("-91"),
            ERROR_EXCEPTION("-99")
        }


        companion object {
            /**
             * Code "-100" matches no Result entry, which keeps local parse failures apart from
             * codes sent by the server.
             */
            val JSON_PARSE_ERROR = Response(resultCode = "-100", resultMessage = "Json parse error.")
        }
    }

    @JsonClass(generateAdapter = true)
    data class UsedStatusUpdDTO (
        @Json(name = "solutionId") var solutionId: String,
        @Json(name = "processCls") var processCls: String
    )
}
