/*
 * Fetches one page of connected-solution purchase records for a user over an HTTP GET and maps the
 * JSON reply to a typed response. get puts the fixed system name and the constructor's function
 * ID, user ID, start position and count into the query string, then passes the request and
 * caller's callback to connect from HondaApiWrapper. parse turns the returned JSONObject into a
 * PurchaseListResponse with Moshi. Result interprets the response's string result code.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.net.Uri

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.ralvivia.htc.hondatotalcare.bean.PurchaseDTO
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.Header
import org.json.JSONObject

class ConnectedSolutionPurchaseListGetApi(private val functionId: String, private val userId: String, private val startPos: String, private val retCnt: String, context: Context) : HondaApiWrapper<ConnectedSolutionPurchaseListGetApi.PurchaseListResponse>(context) {

    /**
     * Every field has a default, so a reply missing a key still parses, to an empty string or
     * empty list.
     */
    @JsonClass(generateAdapter = true)
    data class PurchaseListResponse(@Json(name = "resultCode") val resultCode: String = "",
                                    @Json(name = "resultMessage") val resultMessage: String = "",
                                    @Json(name = "totalCount") val totalCount: String = "",
                                    @Json(name = "firstRecordNo") val firstNo: String = "",
                                    @Json(name = "lastRecordNo") val lastNo: String = "",
                                    @Json(name = "purchaseDTOList") val purchaseList: List<PurchaseDTO> = emptyList()) {

        companion object {
            /**
             * The "-100" code is not among Result's codes, so fromCode maps it to ERROR_EXCEPTION.
             */
            val JSON_PARSE_ERROR = PurchaseListResponse("-100", "Json parse error.")
        }

        enum class Result(val code: String) {
            /** 正常 */
            SUCCESS("0"),
            /** 任意のエラー */
            ERROR_OTHERS("-1"),
            /** 検索条件不正  */
            ERROR_ILLEGAL_SEARCH_CONDITION("-2"),
            /** HTC番号不正 */
            ERROR_ILLEGAL_HTC_NUMBER("-3"),
            /** 該当するデータなし */
            ERROR_NOT_FOUND_PURCHASE("-4"),
            /** iNaviアプリ例外  */
            ERROR_EXCEPTION_OF_APP("-90"),
            /** iNavi運用例外  */
            ERROR_ON_MAINTENANCE("-91"),
            /** 例外  */
            ERROR_EXCEPTION("-99");

            companion object {
                fun fromCode(code: String?): Result {
                    // A null or unlisted code, such as "-100" or "5", falls back to
                    // ERROR_EXCEPTION rather than throwing.
                    return values().firstOrNull { it.code == code } ?: ERROR_EXCEPTION
                }
            }
        }
    }

    companion object {
        /**
         * Read from string resources once, when the companion is first used, so the application
         * instance must already exist.
         */
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_connected_package_appllist)
        private const val QUERY_SYSTEM_NAME = "callSystemMei"
        private const val QUERY_FUNCTION_ID = "callFuncId"
        private const val QUERY_USER_ID = "callUsrid"
        private const val QUERY_START_POSITION = "startPos"
        private const val QUERY_REQUEST_COUNT = "retCnt"
        private const val SYSTEM_NAME = "INVAPP"
    }

    override fun parse(headers: Array<out Header>?, json: JSONObject?): PurchaseListResponse {
        // Moshi tries adapters in the order they were added, so the two null-handling adapters
        // take precedence over the reflective Kotlin factory.
        val moshi = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(NullToEmptyListAdapter.FACTORY)
                .add(KotlinJsonAdapterFactory()).build()
        val response = moshi.adapter(PurchaseListResponse::class.java).fromJsonOrNull(json.toString())
        // A null parse result becomes JSON_PARSE_ERROR, so callers always receive a non-null
        // response.
        return response ?: PurchaseListResponse.JSON_PARSE_ERROR
    }

    fun get(callback: Callback<PurchaseListResponse>) {
        // Parameters are appended in this order and encoded by Uri.Builder, giving a query like
        // "?callSystemMei=INVAPP&callFuncId=…&retCnt=…".
        val url = Uri.parse(API_URL).buildUpon().apply {
            appendQueryParameter(QUERY_SYSTEM_NAME, SYSTEM_NAME)
            appendQueryParameter(QUERY_FUNCTION_ID, functionId)
            appendQueryParameter(QUERY_USER_ID, userId)
            appendQueryParameter(QUERY_START_POSITION, startPos)
            appendQueryParameter(QUERY_REQUEST_COUNT, retCnt)
        }.toString()

        connect(HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, url), callback)
    }
}
