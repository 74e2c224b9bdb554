/*
 * Posts the user's agreement state as a form-encoded body to the connected-agreements URL and
 * builds the result only from the response headers. post builds the request, and parse reads the
 * X-Api-Status and X-Api-Error-Code headers.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.apache.http.entity.StringEntity
import org.json.JSONObject

/**
 * 連携設定変更API実装
 */
class ConnectedAgreementRegisterApi(context: Context) : HondaApiWrapper<ConnectedAgreementRegisterApi.Response>(context) {

    /**
     * 規約同意状態コード(0：未同意、1：同意)
     *
     * @property code コード
     */
    enum class Agreement(val code: String) {
        /**
         * The code is sent as the form value, so AGREE produces the body "agreement_kbn=1".
         */
        NOT_AGREE("0"),
        AGREE("1"),
        ;
    }

    /**
     * レスポンス
     *
     * @property resultCode 処理結果(0：エラー、1：正常)
     * @property errorCode エラーコード
     */
    data class Response(
            val resultCode: Int,
            val errorCode: Int? = null
    ) {
        /**
         * resultCode is compared with RESULT_ERROR and RESULT_OK, and errorCode with the ERROR_*
         * values.
         */
        companion object {
            const val RESULT_ERROR = 0
            const val RESULT_OK = 1

            const val ERROR_PARAMETER = 1
            const val ERROR_EX_COOP = 2
            const val ERROR_INTERNAL = 3
            const val ERROR_UNKNOWN = 9
        }
    }

    /**
     * APIを実行する
     *
     * @param state 規約同意状態
     * @param callback [Callback]
     */
    fun post(state: Agreement, callback: Callback<Response>) {
        // API_URL is read when the companion object is first used, not each time post runs.
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, API_URL)

        request.addHeader(CONTENT_TYPE_KEY, CONTENT_TYPE_VALUE)
        // StringEntity is built without an explicit charset, which is enough for the single ASCII
        // digit inserted here.
        request.setEntity(StringEntity(String.format(BODY_FORMAT, state.code)))

        connect(request, callback)
    }

    /**
     * The JSON body is ignored. A missing X-Api-Status header becomes RESULT_ERROR, errorCode
     * stays null when its header is absent, and a non-numeric header value throws from toInt.
     */
    override fun parse(headers: Array<Header>?, json: JSONObject?): Response {
        var resultCode: Int? = null
        var errorCode: Int? = null

        headers?.forEach {
            when (it.name) {
                API_STATUS -> resultCode = it.value.toInt()
                API_ERROR_CODE -> errorCode = it.value.toInt()
            }
        }

        return Response(resultCode ?: Response.RESULT_ERROR, errorCode)
    }

    companion object {
        /**
         * This is read once, when the companion object is first used, so TaldevoApplication must
         * already have an instance by then.
         */
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_connected_agreements)

        private const val CONTENT_TYPE_KEY = "Content-Type"
        private const val CONTENT_TYPE_VALUE = "application/x-www-form-urlencoded"

        private const val BODY_FORMAT = "agreement_kbn=%s"

        private const val API_STATUS = "X-Api-Status"
        private const val API_ERROR_CODE = "X-Api-Error-Code"
    }
}
