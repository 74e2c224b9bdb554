/*
 * Sends a DELETE to the token auth URL and reads the outcome only from the X-Api-Status and
 * X-Api-Error-Code response headers, ignoring the JSON body.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.json.JSONObject

class MembersOnlineDelApi(context: Context): HondaApiWrapper<MembersOnlineDelApi.Response>(context) {

    override fun parse(headers: Array<out Header>?, json: JSONObject?): Response {
        var status: Int? = null
        var errorCode: Int? = null
        headers?.forEach {
            // toInt throws NumberFormatException on a non-numeric value. If a header repeats, the
            // last one wins, and a missing header leaves its field null.
            if (it.name == "X-Api-Status") status = it.value.toInt()
            if (it.name == "X-Api-Error-Code") errorCode = it.value.toInt()
        }
        return Response(status, errorCode)
    }

    fun execute(callback: Callback<Response>) {
        val url = TaldevoApplication.getInstance().getString(R.string.url_tokenauth)
        connect(HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.DELETE, url), callback)
    }

    /**
     * The fields hold raw ints; compare them with Status.code or ErrorCode.code, for example 1 for
     * OK.
     */
    data class Response(val status: Int? = null, val errorCode: Int? = null) {
        enum class Status(val code: Int) {
            NG(0), OK(1)
        }
        enum class ErrorCode(val code: Int) {
            PARAM(1),
            EXTERNAL_COOPERATION(2),
            INTERNAL_COOPERATION(3),
            TIMEOUT(4),
            ACCOUNT_UNREGISTERED(5),
            UNKNOWN(9)
        }
    }
}
