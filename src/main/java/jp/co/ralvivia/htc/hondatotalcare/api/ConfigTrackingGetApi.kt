/*
 * Reads the vehicle-tracking configuration with a GET request to a URL from the string resources.
 * parse wraps the headers and JSON in a ConfigTrackingGetResponse, whose init takes the status and
 * error codes from the response headers and isAllowed, code and message from the body. Each value
 * falls back to a default when its source is absent or unreadable.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.api.wrapper.ApiRequestWrapper
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.connect.CertificationHttpRequest
import org.apache.http.Header
import org.json.JSONException
import org.json.JSONObject

/**
 * 車両追跡 設定取得API
 */
class ConfigTrackingGetApi(context: Context) :
    HondaApiWrapper<ConfigTrackingGetApi.ConfigTrackingGetResponse>(context) {

    /**
     * GETリクエストでConfig情報を取得
     * @param callback コールバック
     */
    fun get(callback: Callback<ConfigTrackingGetResponse>) {
        val url = TaldevoApplication.getInstance().getString(R.string.url_config_tracking)
        connect(ApiRequestWrapper(CertificationHttpRequest.MethodType.GET, url), callback)
    }

    override fun parse(headers: Array<Header>?, json: JSONObject?): ConfigTrackingGetResponse {
        return ConfigTrackingGetResponse(headers, json)
    }

    class ConfigTrackingGetResponse(headers: Array<Header>?, json: JSONObject?) {
        var statusCode: Int? = null
        var errorCode: Int? = null
        val isAllowed: Boolean
        val code: String?
        val errorMessage: String?

        init {
            // If a header appears more than once, the later value overwrites the earlier one. A
            // non-numeric value makes toInt throw NumberFormatException, which is not caught here.
            headers?.run {
                for (header in headers) {
                    when (header.name) {
                        "X-Api-Status" -> statusCode = header.value.toInt()
                        "X-Api-Error-Code" -> errorCode = header.value.toInt()
                    }
                }
            }

            // Defaults to true when the body is null, the key is missing, or the value cannot be
            // read as a boolean.
            isAllowed = json?.getBoolean("isAllowed", true) ?: true
            code = json?.getString("code", null)
            errorMessage = json?.getString("message", null)
        }

        /**
         * Inside these helpers, the one-argument getString and getBoolean calls resolve to the
         * JSONObject members, not back to these two-argument extensions, so there is no recursion.
         */
        private fun JSONObject.getString(key: String, default: String?): String? =
            try {
                if (has(key)) {
                    getString(key)
                } else {
                    default
                }
            } catch (ignore: JSONException) {
                default
            }

        private fun JSONObject.getBoolean(key: String, default: Boolean): Boolean =
            try {
                if (has(key)) {
                    getBoolean(key)
                } else {
                    default
                }
            } catch (ignore: JSONException) {
                default
            }
    }
}
