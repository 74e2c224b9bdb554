/*
 * Deletes one record detail by sending a DELETE with a form-encoded body to the expenses URL. The
 * constructor values feed createParameter, del sends the request through connect, and parse builds
 * the result only from the X-Api-Status and X-Api-Error-Code response headers. The JSON body is
 * never read.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import jp.co.ralvivia.htc.hondatotalcare.util.RecursiveCount
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.apache.http.entity.StringEntity
import org.json.JSONObject

class MyPageRecordDetailDelApi(
        private val occurrenceSequence: String,
        private val recursiveCount: RecursiveCount?,
        private val userCode: String,
        context: Context) : HondaApiWrapper<MyPageRecordDetailDelApi.Response>(context) {

    companion object {
        private const val REQUEST_SEQUENCE = "occurrence_seq"
        private const val REQUEST_RECURSIVE = "recur_count"
        private const val REQUEST_USER_CODE = "appl_code"
        private const val API_STATUS = "X-Api-Status"
        private const val API_ERROR_CODE = "X-Api-Error-Code"
    }

    /**
     * MyPage 記録詳細削除APIをリクエストする
     * @param callback リクエスト完了時のコールバック
     */
    fun del(callback: Callback<MyPageRecordDetailDelApi.Response>) {
        val url = TaldevoApplication.getInstance().getString(R.string.url_expenses)
        val wrapper = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.DELETE, url)
        // The body comes from the constructor values and is encoded as UTF-8 to match the form
        // content type.
        val entity = StringEntity(createParameter(), "UTF-8")
        wrapper.setEntity(entity)
        wrapper.addHeader("Content-Type", "application/x-www-form-urlencoded")
        connect(wrapper, callback)
    }

    /**
     * リクエストのパラメータ生成
     */
    private fun createParameter(): String {
        // Example: sequence "12", no recursive count and user "A1" give
        // "occurrence_seq=12&appl_code=A1".
        val sb = StringBuilder()
        sb.append(REQUEST_SEQUENCE + "=" + occurrenceSequence)
        // recur_count is sent only when a count was given, using its code.
        if (recursiveCount != null) sb.append("&" + REQUEST_RECURSIVE + "=" + recursiveCount.code)
        sb.append("&" + REQUEST_USER_CODE + "=" + userCode)
        return sb.toString()
    }

    override fun parse(headers: Array<Header>?, json: JSONObject?): Response {
        // If the status header is missing, the status stays -1.
        var status = Response.STATUS_INIT
        var errorCode: Int? = null
        headers?.let {
            // A repeated header overwrites the earlier value, and a non-numeric value makes toInt
            // throw NumberFormatException.
            for (h in headers) {
                if (h.name == API_STATUS) {
                    status = h.value.toInt()
                }
                if (h.name == API_ERROR_CODE) {
                    errorCode = h.value.toInt()
                }
            }
        }
        // errorCode stays null when no error header came back.
        return Response(status, errorCode)
    }

    /**
     * Responseクラス
     */
    data class Response(val status: Int = Response.STATUS_INIT, val errorCode: Int? = null) {

        companion object {
            /**
             * STATUS_ values match X-Api-Status and ERROR_ values match X-Api-Error-Code, so equal
             * numbers in the two groups mean different things.
             */
            const val STATUS_INIT = -1
            const val STATUS_ERROR = 0
            const val STATUS_SUCCESS = 1

            const val ERROR_PARAMETER = 1
            const val ERROR_EXTERNAL = 2
            const val ERROR_INTERNAL = 3
            const val ERROR_TIMEOUT = 4
            const val ERROR_NOT_REGISTER = 5
            const val ERROR_UNKNOWN = 9
        }
    }
}
