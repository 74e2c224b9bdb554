/*
 * Requests my-page top information for a month range with a GET, raising either bound that is
 * below OLDEST_YM to OLDEST_YM. parse takes status and error code from the X-Api-Status and
 * X-Api-Error-Code headers, and decodes the body into MyPageTopInfo with Moshi. A body that fails
 * to decode gives status NG with error code -100.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.net.Uri

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import jp.co.ralvivia.htc.hondatotalcare.bean.MyPageTopInfo
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.Header
import org.json.JSONObject

/** マイページ トップ画面 API */
class MyPageTopWrapperApi(
        private val fromMonth: String,
        private val toMonth: String,
        context: Context) : HondaApiWrapper<MyPageTopWrapperApi.Response>(context) {

    /** マイページ トップ画面情報 を取得 */
    fun get(callback: Callback<Response>) {
        val url = TaldevoApplication.getInstance().getString(R.string.url_mypage_top)
        val uri = Uri.parse(url).buildUpon().run {
            // Both bounds are compared as integers. For example, fromMonth "195012" gives 195012 <
            // 196301, so "196301" is sent. A string that is not an integer makes toInt throw
            // NumberFormatException before any request is built.
            appendQueryParameter(QUERY_FROM_MONTH, when {
                fromMonth.toInt() < OLDEST_YM.toInt() -> OLDEST_YM
                else -> fromMonth
            })
            // Each bound is clamped on its own; nothing checks that fromMonth is not after
            // toMonth.
            appendQueryParameter(QUERY_TO_MONTH, when {
                toMonth.toInt() < OLDEST_YM.toInt() -> OLDEST_YM
                else -> toMonth
            })
            toString()
        }
        connect(HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, uri), callback)
    }

    /**
     * レスポンスボディの JSON を解析して [MyPageTopInfo] のインスタンスを生成
     * @param headers HTTPヘッダ
     * @param json レスポンスボディの JSONObject
     * @return パース済みインスタンス
     */
    override fun parse(headers: Array<Header>?, json: JSONObject?): Response {
        var status: Int? = null
        var errorCode: Int? = null
        // Header names are matched case-sensitively, and a repeated header overwrites the earlier
        // value. A value that is not an integer throws NumberFormatException out of parse.
        headers?.forEach {
            if (it.name == "X-Api-Status") status = it.value.toInt()
            if (it.name == "X-Api-Error-Code") errorCode = it.value.toInt()
        }

        val moshi = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(NullToEmptyListAdapter.FACTORY)
                .add(KotlinJsonAdapterFactory())
                .build().adapter(MyPageTopInfo::class.java)

        // A null json becomes the text "null" through Kotlin's null-safe toString before it is
        // decoded.
        val myPageTopInfo = fromJsonOrNull(moshi, json.toString())
        return if (myPageTopInfo==null) {
            // The header values are dropped here, so the callback sees status 0 with -100, a code
            // that matches no ErrorCode entry.
            Response(status = Response.Status.NG.code, errorCode = -100)
        } else {
            Response(status, errorCode, myPageTopInfo)
        }
    }

    /** レスポンスボディの JSON を変換したクラス */
    data class Response(
            val status: Int? = null,
            val errorCode: Int? = null,
            val myPageTopInfo: MyPageTopInfo = MyPageTopInfo()) {

        /**
         * These match the integer values carried in the X-Api-Status header.
         */
        enum class Status(val code: Int) {
            NG(0),
            OK(1)
        }

        /**
         * These cover the integers expected in X-Api-Error-Code; parse stores the raw integer
         * without mapping it to an entry.
         */
        enum class ErrorCode(val code: Int) {
            PARAM(1),
            EXTERNAL_COOPERATION(2),
            INTERNAL_COOPERATION(3),
            EXTERNAL_MAINTENANCE(4),
            UNKNOWN(9)
        }
    }

    companion object {
        private const val OLDEST_YM = "196301"
        private const val QUERY_FROM_MONTH = "from_month"
        private const val QUERY_TO_MONTH = "to_month"
    }
}
