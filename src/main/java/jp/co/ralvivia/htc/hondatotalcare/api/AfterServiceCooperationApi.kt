/*
 * Sends a PUT request to the after-service cooperation URL, which is read from the framework
 * string resources, and always reports success. execute builds the request and passes it to the
 * inherited connect method along with the caller's callback.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.json.JSONObject

/**
 * アフターサービス連携api
 */
class AfterServiceCooperationApi(context: Context): HondaApiWrapper<AfterServiceCooperationApi.Response>(context) {

    /**
     * APIを実行する
     *
     * @param callback [Callback]
     */
    fun execute(callback: Callback<Response>) {
        val url = TaldevoApplication.getInstance().getString(R.string.url_afterservice_cooperation)
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.PUT, url)
        connect(request, callback)
    }

    /**
     * Both the headers and the JSON body are ignored, so every parsed Response carries result code
     * "0" whatever the server actually returned.
     */
    override fun parse(headers: Array<Header>?, json: JSONObject?): Response {
        return Response(Response.ResultCode.SUCCESS.code)
    }

    /**
     * レスポンス
     *
     * @property resultCode 処理結果
     */
    data class Response(
        val resultCode: String? = null
    ) {
        enum class ResultCode(val code: String) {
            SUCCESS("0")
        }
    }
}
