/*
 * Builds a GET request for the connected package list and turns the reply into a Response. Setters
 * fill a map of query parameters; the map starts with callSystemMei=INVAPP. get() appends each
 * entry to the URL and connects. The wrapper then calls parse, which builds a Response: it reads
 * resultCode and resultMessage, then decodes the whole JSON with Moshi into a
 * PackageInformationList.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.net.Uri

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.ralvivia.htc.hondatotalcare.bean.PackageInformationList
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.api.wrapper.ApiRequestWrapper
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.connect.CertificationHttpRequest

import org.apache.http.Header
import org.json.JSONException
import org.json.JSONObject

class PackageInformationListGetApi(
    context: Context
) : HondaApiWrapper<PackageInformationListGetApi.Response>(context) {

    companion object {
        /**
         * The URL is read once, when the companion object is first used, so the application
         * instance must exist by then.
         */
        private val API_URL =
            TaldevoApplication.getInstance().getString(R.string.url_connected_package_list)
    }

    class Response(
        headers: Array<out Header>?,
        json: JSONObject?
    ) {
        var resultCode: Int? = null

        var resultMessage: String? = null

        var packageInformationList: PackageInformationList? = null

        /**
         * This returns null when the key is missing or holds JSON null. A JSONException is logged
         * and rethrown, so it leaves the Response constructor.
         */
        private fun getJsonData(key: String, json: JSONObject): String? {
            var jsonData: String? = null
            if (json.has(key) && !json.isNull(key)) {
                try {
                    jsonData = json.getString(key)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    throw e
                }

            }
            return jsonData
        }

        companion object {

            const val RESULT_OK = 0
        }

        init {
            if (json != null) {
                // A non-numeric value such as "abc" throws NumberFormatException. The value "0"
                // equals RESULT_OK.
                resultCode = getJsonData("resultCode", json)?.toInt()
                resultMessage = getJsonData("resultMessage", json)
                // The two null adapters are added before KotlinJsonAdapterFactory, so Moshi asks
                // them first for String and List properties.
                val adapter = Moshi.Builder()
                    .add(NullToEmptyStringAdapter)
                    .add(NullToEmptyListAdapter.FACTORY)
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(PackageInformationList::class.java)
                // The whole reply object is decoded as the list bean, not one nested key.
                packageInformationList = adapter.fromJsonOrNull(json.toString())
            }
        }
    }

    /**
     * The map keeps insertion order, and calling a setter twice keeps only the last value.
     */
    private val params = mutableMapOf<String, String>()

    init {
        this.params["callSystemMei"] = "INVAPP"
    }

    fun callFuncId(callFuncId: String): PackageInformationListGetApi {
        this.params["callFuncId"] = callFuncId
        return this
    }

    fun callUsrid(callUsrid: String): PackageInformationListGetApi {
        this.params["callUsrid"] = callUsrid
        return this
    }

    fun targetCls(targetCls: TargetCls): PackageInformationListGetApi {
        // The enum's numeric code is sent, not its name or ordinal. For example, ALL is sent as
        // "10".
        this.params["targetCls"] = targetCls.code.toString()
        return this
    }

    fun targetChargeMethodCd(targetChargeMethodCd: TargetChargeMethodCd): PackageInformationListGetApi {
        this.params["targetChargeMethodCd"] = targetChargeMethodCd.code.toString()
        return this
    }

    override fun parse(headers: Array<out Header>?, response: JSONObject?): Response {
        return Response(headers, response)
    }

    /**
     * With callFuncId("X") set, the query becomes ?callSystemMei=INVAPP&callFuncId=X, and
     * appendQueryParameter encodes each value.
     */
    fun get(callback: Callback<Response>?) {
        val uri = Uri.parse(API_URL).buildUpon()
        params.forEach { p: Map.Entry<String, String> ->
            uri.appendQueryParameter(p.key, p.value)
        }
        val request = ApiRequestWrapper(CertificationHttpRequest.MethodType.GET, uri.toString())
        super.connect(request, callback)
    }

    enum class TargetCls(val code: Int) {
        AVAILABLE(1),
        APPLIED(2),
        CANCEL(3),
        UNDER_CONTRACT(4),
        ALL(10)
    }

    /**
     * Here ALL has code 0, while TargetCls.ALL has code 10.
     */
    enum class TargetChargeMethodCd(val code: Int) {
        ALL(0),
        QUANTITY(1),
        MONTHLY(2)
    }
}
