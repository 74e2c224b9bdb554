/*
 * Fetches a members-online token URL with a GET request and turns the reply into a Response. get
 * builds the request and passes it, with the caller's callback, to connect from HondaApiWrapper.
 * parse reads the status and error code from headers and the url field from the JSON body. A body
 * without url yields status NG, error code -100 and an empty url, and any header values are
 * dropped.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.json.JSONObject

/**
 * メンバーズオンライントークン取得クラス(Get)
 * */
class MembersOnlineGetTokenApi(context: Context) : HondaApiWrapper<MembersOnlineGetTokenApi.Response>(context) {

    /**
     * トークン取得
     * @param callback 結果を受け取るコールバック
     * */
    fun get(callback: Callback<Response>) {
        // The endpoint is read from a framework string resource through the application singleton,
        // not from the context passed in.
        val url =
            TaldevoApplication.getInstance().getString(R.string.url_tokenauth_create)
        val hondaApi = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, url)

        connect(hondaApi, callback)
    }


    /**
     * レスポンス解析
     * @param headers 　成功レスポンスのヘッダ、
     * @param json 　 成功レスポンスのボディ、
     * @return レスポンス
     * */
    override fun parse(
        headers: Array<out Header>?,
        json: JSONObject?
    ): Response {
        var friendListStatus: Int? = null
        var friendListErrorCode: Int? = null

        headers?.forEach {
            if (it.name == "X-Api-Status") {
                // parseInt throws NumberFormatException on a non-numeric value, and a missing
                // header leaves the field null.
                friendListStatus = Integer.parseInt(it.value)
            }
            if (it.name == "X-Api-Error-Code") {
                friendListErrorCode = Integer.parseInt(it.value)
            }
        }
        var url: String? = null
        if (json != null) {
            if (json.has("url")) {
                url = json.getString("url")
            }
        }

        // For example, a body of {"url":"x"} with X-Api-Status 1 gives Response(1, errorCode,
        // "x").
        return if (url == null) {
            // URLが取得できない場合は内部エラー
            Response(
                Response.Status.NG.code,
                -100,
                ""
            )
        } else {
            Response(
                friendListStatus,
                friendListErrorCode,
                url
            )
        }
    }

    /**
     * レスポンス */
    data class Response(
        val status: Int? = null,
        val errorCode: Int? = null,
        val url: String = ""
    ) {

        /**
         * ステータス */
        enum class Status(val code: Int) {
            NG(0),
            OK(1)
        }

        /**
         * 内部エラーを含むエラーコード */
        enum class ErrorCode(val code: Int) {
            /**
             * The -100 that parse sets for a missing url is not one of these codes.
             */
            PARAM(1),
            EXTERNAL_COOPERATION(2),
            INTERNAL(3),
            UNKNOWN(9)
        }
    }
}
