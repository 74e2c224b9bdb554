/*
 * Reads the connected-service agreement state with a GET request to the same resource URL that
 * ConnectedAgreementRegisterApi posts to. ConnectedAgreementGetResponse takes the status and error
 * codes from the response headers and agreement_kbn from the body.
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
 * コネクテッドサービス申請状況取得API
 */
class ConnectedAgreementGetApi(context: Context) :
    HondaApiWrapper<ConnectedAgreementGetApi.ConnectedAgreementGetResponse>(context) {

    /**
     * GETリクエストでAgreementCode情報を取得
     * @param callback コールバック
     */
    fun get(callback: Callback<ConnectedAgreementGetResponse>) {
        val url = TaldevoApplication.getInstance().getString(R.string.url_connected_agreements)
        connect(ApiRequestWrapper(CertificationHttpRequest.MethodType.GET, url), callback)
    }

    class ConnectedAgreementGetResponse(headers: Array<Header>?, json: JSONObject?) {
        var statusCode: Int? = null
        var errorCode: Int? = null
        var agreementKbn: Int? = null

        init {
            // A later duplicate header overwrites an earlier one, and a non-numeric value throws
            // NumberFormatException.
            headers?.run {
                for (header in headers) {
                    when (header.name) {
                        "X-Api-Status" -> statusCode = header.value.toInt()
                        "X-Api-Error-Code" -> errorCode = header.value.toInt()
                    }
                }
            }

            // agreementKbn stays null only when the body is null. A missing or JSON-null key gives
            // AGREEMENT_KBN_NO (0), and "1" gives 1. A non-numeric string makes Integer.valueOf
            // throw.
            json?.run {
                agreementKbn =
                    getJsonData("agreement_kbn", json)?.let { Integer.valueOf(it) } ?: AGREEMENT_KBN_NO

            }
        }

        /**
         * Returns null for an absent key, a JSON null, or a JSONException. In the exception case
         * the stack trace is printed and the value is treated as missing.
         */
        private fun getJsonData(key: String, json: JSONObject): String? {
            try {
                return if (!json.has(key) || json.isNull(key)) {
                    null
                } else {
                    json.getString(key)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return null
        }

        /**
         * STATUS_OK has the same value, 1, as AGREEMENT_KBN_YES, but it is not referenced anywhere
         * in this file.
         */
        companion object {
            const val AGREEMENT_KBN_NO = 0
            const val AGREEMENT_KBN_YES = 1
            const val STATUS_OK = 1
        }
    }

    override fun parse(headers: Array<Header>?, json: JSONObject?): ConnectedAgreementGetResponse {
        return ConnectedAgreementGetResponse(headers, json)
    }
}
