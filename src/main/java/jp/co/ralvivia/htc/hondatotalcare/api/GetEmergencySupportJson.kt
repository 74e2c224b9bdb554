/*
 * Fetches the emergency support phone number with a GET to a URL read from string resources,
 * handing the request to connect from the base wrapper. parse turns the reply JSON into a
 * Response.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.net.Uri
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.json.JSONObject

class GetEmergencySupportJson(
    context: Context
) : HondaApiWrapper<GetEmergencySupportJson.Response>(context) {

    fun get(callback: Callback<Response>) {
        val url = Uri.parse(URL).toString()
        val requestWrapper = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, url)

        connect(requestWrapper, callback)
    }

    override fun parse(headers: Array<Header>?, json: JSONObject?): Response {
        // A null body, or one without the phone_number key, gives an empty phoneNumber rather than
        // an error.
        val phoneNumber = if (json != null && json.has(NAME_PHONE_NUMBER)) {
            json.getString(NAME_PHONE_NUMBER)
        } else {
            ""
        }
        return Response(phoneNumber)
    }

    data class Response(
        val phoneNumber: String = ""
    )

    companion object {
        /**
         * This is resolved once, on first use of the companion, through the application instance,
         * so that instance must already exist.
         */
        private val URL = TaldevoApplication.getInstance().getString(R.string.url_emergency_support)
        private const val NAME_PHONE_NUMBER = "phone_number"
    }
}
