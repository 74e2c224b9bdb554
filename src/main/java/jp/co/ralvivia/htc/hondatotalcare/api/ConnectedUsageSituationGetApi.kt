/*
 * Builds and sends a POST request asking for usage history, then turns the reply into a usage list
 * plus error fields. Callers set the optional history flag and append package entries through the
 * chainable setters, then call get, which serializes them with Moshi into the JSON body and passes
 * the request to connect. The inherited wrapper hands the reply to parse, and the nested Response
 * does all its reading in its initializer. The flag and package list live on the instance, so they
 * carry over to later get calls.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context

import com.squareup.moshi.Json
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.ralvivia.htc.hondatotalcare.bean.UsageSituation
import jp.co.ralvivia.htc.hondatotalcare.bean.UsageSituationList
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.Header
import org.apache.http.entity.StringEntity
import org.json.JSONException
import org.json.JSONObject

class ConnectedUsageSituationGetApi(context: Context) :
    HondaApiWrapper<ConnectedUsageSituationGetApi.Response>(context) {

    companion object {
        /**
         * Resolved once from the application's string resources when the companion is first used,
         * so the application instance must exist by then.
         */
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_getusehistory)
    }

    private var showUsageHistoryFlg: ShowUsageHistoryFlg? = null
    /**
     * This list only grows: both package setters append and nothing clears it, so a reused
     * instance sends every entry ever added.
     */
    private val packageInfoList: MutableList<PackageInfo> = arrayListOf()

    fun showUsageHistory(param: ShowUsageHistoryFlg): ConnectedUsageSituationGetApi = apply {
        showUsageHistoryFlg = param
    }

    fun packageInfo(param: PackageInfo): ConnectedUsageSituationGetApi = apply {
        packageInfoList.add(param)
    }

    fun packageInfoList(param: List<PackageInfo>): ConnectedUsageSituationGetApi = apply {
        packageInfoList.addAll(param)
    }

    override fun parse(headers: Array<out Header>?, json: JSONObject?): Response {
        return Response(headers, json)
    }

    fun get(callback: Callback<Response>?) {
        val adapter = Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(Param::class.java)
        // The flag is sent as its numeric code in text, so YES becomes "1"; an unset flag stays
        // null, and Moshi leaves null properties out of the body by default.
        val json = adapter.toJson(Param(showUsageHistoryFlg?.code?.toString(), packageInfoList))
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, API_URL).also {
            it.entity = StringEntity(json, "UTF-8")
        }.apply {
            addHeader("Content-Type", "application/json; charset=utf-8")
        }
        connect(request, callback)
    }

    enum class ShowUsageHistoryFlg(val code: Int) {
        NO(0),
        YES(1)
    }

    @JsonClass(generateAdapter = true)
    data class Param(
        @Json(name = "show_use_history_flag") val showUsageHistoryFlg: String? = null,
        @Json(name = "package_list") val packageInfoList: List<ConnectedUsageSituationGetApi.PackageInfo>
    )

    @JsonClass(generateAdapter = true)
    data class PackageInfo(
        @Json(name = "package_id") val packageId: String,
        @Json(name = "sales_method_id") val salesType: String? = null,
        @Json(name = "contract_number") val contractSerialNumber: String? = null,
        @Json(name = "use_Ym_from") val purchaseYmFrom: String? = null,
        @Json(name = "use_Ym_to") val purchaseYmTo: String? = null,
        @Json(name = "solution_id") val solutionId: String? = null
    )

    class Response(headers: Array<out Header>?, json: JSONObject?) {

        companion object {
            const val JSON_PARSE_ERROR_CODE = -100
            const val JSON_PARSE_ERROR_MESSAGE = "Json parse error."
        }

        var usageSituationList: List<UsageSituation> = listOf()
        var errorCode: Int? = null
        var errorMessage: String? = null

        enum class Error(val code: Int) { PARAM(1), DB(2), OTHER_FATAL(3) }

        init {
            json?.run {
                // Both fields stay null when the key is absent or holds JSON null, because
                // getJsonData filters out those cases.
                errorCode = getJsonData("error_code", json)?.toInt()
                errorMessage = getJsonData("error_message", json)
                val moshi: Moshi = Moshi.Builder()
                    .add(NullToEmptyStringAdapter)
                    .add(NullToEmptyListAdapter.FACTORY)
                    .add(KotlinJsonAdapterFactory()).build()
                val adapter: JsonAdapter<UsageSituationList> =
                    moshi.adapter(UsageSituationList::class.java)
                // The whole reply is read again as a UsageSituationList with the null-tolerant
                // adapters above; when this gives no list, usageSituationList falls back to empty.
                val jsonList = fromJsonOrNull(adapter, toString())
                val list = jsonList?.usageSituationList
                usageSituationList = list ?: listOf()

                // A reply with neither a server error code nor a readable list is marked as a
                // local parse error (-100); a server error code is kept as it is, even if the list
                // also failed to parse.
                if (errorCode == null && list == null) {
                    errorCode = JSON_PARSE_ERROR_CODE
                    errorMessage = JSON_PARSE_ERROR_MESSAGE
                }
            }
        }
        /**
         * Returns the value as text only when the key exists and is not JSON null; a JSONException
         * from getString is printed and then rethrown to the caller.
         */
        private fun getJsonData(key: String?, json: JSONObject): String? {
            var jsonData: String? = null
            if (json.has(key) && !json.isNull(key)) {
                jsonData = try {
                    json.getString(key)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    throw e
                }
            }
            return jsonData
        }
    }
}
