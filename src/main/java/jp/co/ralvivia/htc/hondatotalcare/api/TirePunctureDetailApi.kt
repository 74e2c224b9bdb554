/*
 * Fetches tire puncture records with a GET that carries a per-instance unique key and an API key
 * as headers. get fills apiKey, builds the request and hands it with the callback to connect.
 * parse decodes the JSON with adapters that turn nulls into empty strings and lists. It then
 * reorders dataInfo by guaranteeExpirationDate, latest first. A body that cannot be decoded
 * becomes a Response with result code "-100".
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.UUID

import jp.co.ralvivia.htc.hondatotalcare.bean.TirePunctureDataInfo
import jp.co.ralvivia.htc.hondatotalcare.bean.TirePunctureErrorInfo
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.Header
import org.json.JSONObject

/** タイヤパンク修理予約 受付済みタイヤパンク情報取得API フレームワークAPI
 *
 * @param context context
 *
 * */
class TirePunctureDetailApi(context: Context) : HondaApiWrapper<TirePunctureDetailApi.Response>(context) {

    /**
     * lateinit, so it must be assigned before it is read. get sets it on every call.
     */
    private lateinit var apiKey: String
    /**　リクエストステータス用ユニークキー　*/
    val requestUniqueKey: String = UUID.randomUUID().toString()

    /**
     * API実行
     *
     * @param callback コールバックメソッド
     */
    fun get(callback: Callback<Response>) {
        // 認証鍵取得
        apiKey = "YOUR_TIRE_API_KEY"
        // url
        val url = TaldevoApplication.getInstance().getString(R.string.url_tire_puncture_detail)
        //リクエスト作成(GET)
        val wrapper = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, url)
        // The key is generated once per instance, so calling get again on the same object sends
        // the same value.
        wrapper.addHeader(HEADER_KEY_X_REQUEST_UNIQUE_KEY, requestUniqueKey)
        wrapper.addHeader(HEADER_KEY_X_API_KEY, apiKey)
        // 送信
        connect(wrapper, callback)
    }

    override fun parse(headers: Array<Header>?, json: JSONObject): Response? {
        // JsonParse
        val moshi = Moshi
            .Builder()
            .add(NullToEmptyStringAdapter)
            .add(NullToEmptyListAdapter.FACTORY)
            .add(KotlinJsonAdapterFactory()).build()
        // The fallback Response leaves requestUniqueKey null and both lists empty.
        val parsedResponse = moshi.adapter(Response::class.java).fromJsonOrNull(json.toString())
            ?: return Response("-100", "Json parse error.")
        // 保証有効期限日を昇順から降順へソート
        val sortedList = parsedResponse.dataInfo.sortedBy { it.guaranteeExpirationDate }.reversed()
        // sortedBy is a stable ascending sort, and reversed then flips it. Keys a, c, b become c,
        // b, a, and items with equal keys end up in the reverse of their received order.
        parsedResponse.dataInfo = sortedList
        return parsedResponse
    }

    /**
     * レスポンス
     * @property resultCode 処理結果コード
     * @property message 結果メッセージ
     * @property requestUniqueKey リクエストユニークキー
     * @property errorInfo エラー情報
     * @property dataInfo 受付済みタイヤパンク情報
     */
    data class Response(
        val resultCode: String? = null,
        val message: String? = null,
        var requestUniqueKey: String? = null,
        var errorInfo: List<TirePunctureErrorInfo> = listOf(),
        var dataInfo: List<TirePunctureDataInfo> = listOf()){
        /**　リクエストの結果　*/
        enum class Result(val code: String) {
            /** 正常終了 */
            SUCCESS("000")
        }

    }

    /**
     * Header names sent with the request in get.
     */
    companion object {
        /** X-api-key */
        val HEADER_KEY_X_API_KEY = "X-api-key"

        /** X-request-unique-key */
        val HEADER_KEY_X_REQUEST_UNIQUE_KEY = "X-request-unique-key"
    }
}
