/*
 * Queries settlement information through a chainable request builder. callFuncId, callUsrid and
 * targetYear store query parameters in a shared map next to the fixed callSystemMei entry. get
 * turns every entry into a query parameter of a GET request. parse wraps the headers and body in a
 * Response that extracts resultCode, resultMessage and the settlement list. Call the setters
 * before get, because the URL is built from the map at the moment get runs.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.net.Uri

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.ralvivia.htc.hondatotalcare.bean.SettlementInfoDTO
import jp.co.ralvivia.htc.hondatotalcare.bean.SettlementInfoDTOList
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.api.wrapper.ApiRequestWrapper
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.connect.CertificationHttpRequest

import org.apache.http.Header
import org.json.JSONException
import org.json.JSONObject

/**
 *  ソリューション用 決済情報照会API
 */
class SolutionSettlementInfoListGetApi(context: Context) : HondaApiWrapper<SolutionSettlementInfoListGetApi.Response>(context) {

    companion object {
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_connected_settlement_list)
    }

    /**
     * mutableMapOf keeps insertion order, so parameters appear in the order they were first set;
     * setting a key again overwrites its value without moving it.
     */
    private val params = mutableMapOf<String, String>().apply {
        // アプリIDを指定
        put("callSystemMei", "INVAPP")
    }

    /**
     * 呼出IDを指定して API リクエストをセットします。
     */
    fun callFuncId(param: String): SolutionSettlementInfoListGetApi {
        // Returning this lets calls chain, e.g. callFuncId(a).callUsrid(b).targetYear(y).get(cb).
        params["callFuncId"] = param
        return this
    }

    /**
     * ユーザーID：認証APIから取得した統合IDを指定してリクエストをセットします。
     */
    fun callUsrid(param: String): SolutionSettlementInfoListGetApi {
        params["callUsrid"] = param
        return this
    }

    /**
     * 年度（yyyy形式）を指定してリクエストをセットします。
     */
    fun targetYear(param: String): SolutionSettlementInfoListGetApi {
        params["targetYear"] = param
        return this
    }

    override fun parse(headers: Array<Header>?, json: JSONObject?): Response {
        return Response(headers, json)
    }

    fun get(callback: Callback<Response>?) {
        // appendQueryParameter percent-encodes each key and value, and any query already present
        // in API_URL is kept ahead of the added ones.
        val url = Uri.parse(API_URL)
                .buildUpon()
                .apply {
                    params.forEach {
                        appendQueryParameter(it.key, it.value)
                    }
                }
                .toString()

        connect(ApiRequestWrapper(CertificationHttpRequest.MethodType.GET, url), callback)
    }

    class Response(
            headers: Array<Header>?,
            json: JSONObject?
    ) {
        /**
         * All three fields stay null when json is null; each one also stays null when its key is
         * absent.
         */
        var resultCode: Int? = null
        var resultMessage: String? = null
        var settlementInfoList: List<SettlementInfoDTO>? = null

        init {
            json?.run {
                // resultCode arrives as a string and is converted with toInt, so a non-numeric
                // value throws NumberFormatException from the constructor.
                resultCode = getJsonData("resultCode", this)?.run { toInt() }
                resultMessage = getJsonData("resultMessage", this)

                val adapter = Moshi.Builder()
                        .add(NullToEmptyStringAdapter)
                        .add(NullToEmptyListAdapter.FACTORY)
                        .add(KotlinJsonAdapterFactory())
                        .build()
                        .adapter(SettlementInfoDTOList::class.java)
                // The whole body is decoded a second time for the list; if decoding gives null,
                // settlementInfoList stays null while resultCode and resultMessage remain set.
                adapter.fromJsonOrNull(json.toString())?.run {
                    settlementInfoList = this.settlementInfoDTOList
                }
            }
        }

        /**
         * Returns null for a key that is absent or holds JSON null; a JSONException from getString
         * is printed and then rethrown to the constructor.
         */
        private fun getJsonData(key: String, json: JSONObject): String? {
            return if (json.has(key) && !json.isNull(key)) {
                try {
                    json.getString(key)
                } catch (e: JSONException) {
                    e.printStackTrace()
                    throw e
                }
            } else {
                null
            }
        }

        companion object {
            /**
             * The resultCode value callers compare against; Response itself never checks it.
             */
            const val RESULT_OK = 0
        }
    }
}
