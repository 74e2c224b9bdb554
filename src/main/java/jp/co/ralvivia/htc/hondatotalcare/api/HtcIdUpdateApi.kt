/*
 * Asks the HTC ID update endpoint, using a GET with an encrypted ID token header, for an
 * authentication result that comes solely from response headers. parse ignores the body and builds
 * AuthHeaderResponse from two headers. When the status header is missing, the status defaults to
 * "0".
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.net.Uri

import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.crypt.CryptCIAM

import org.apache.http.Header
import org.json.JSONException
import org.json.JSONObject

class HtcIdUpdateApi(private val idToken: String, context: Context)
    : HondaApiWrapper<HtcIdUpdateApi.AuthHeaderResponse>(context) {

    companion object {
        private const val X_ID_TOKEN = "X-Id-Token"
    }

    data class AuthHeaderResponse(
        val authStatus: String = "0",
        val authErrorCode: String?
    ) {
        companion object {
            const val RESULT_OK = "1"
        }
    }

    /**
     * Callers can compare authStatus with RESULT_OK. For example, the header value "1" matches it,
     * while a missing header gives "0" and a null authErrorCode.
     */
    @Throws(JSONException::class)
    override fun parse(headers: Array<out Header>?, json: JSONObject?): AuthHeaderResponse =
        AuthHeaderResponse(
            authStatus = headers.getHeaderItem("X-Smartp-Auth-Status") ?: "0",
            authErrorCode = headers.getHeaderItem("X-Smartp-Auth-ErrorCode")
        )

    /**
     * A null array and a missing name both give null. When a name appears more than once, the
     * first match wins.
     */
    private fun Array<out Header>?.getHeaderItem(name: String): String? =
        this?.let {
            firstOrNull { it.name == name }?.value
        }

    fun get(callback: Callback<AuthHeaderResponse>) {
        connect(
            HondaApiRequestWrapper(
                HondaApiRequestWrapper.MethodType.GET,
                Uri.parse(TaldevoApplication.getInstance().getString(R.string.url_htc_id_update)).toString())
                .apply {
                    // The raw idToken from the constructor never goes into the request; only its
                    // CryptCIAM-encrypted form is placed in this header.
                    addHeader(X_ID_TOKEN, CryptCIAM.encryptIdToken(idToken)) },
            callback)
    }
}
