/*
 * Requests a customer's loan balance with a GET whose query string carries a fixed system name
 * plus the function id, user id and two credit numbers given to the constructor. The JSON passed
 * to parse is read twice: once directly for the top-level result code and message, and once by
 * Moshi to bind a LoanBalance. Construct with the identifiers, then call get with a callback.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.net.Uri
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.ralvivia.htc.hondatotalcare.bean.LoanBalance
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.json.JSONObject

class LoanBalanceApi(private val funcId: String, private val userId: String, private val custNoCre: String, private val cntrNoCre: String, context: Context): HondaApiWrapper<LoanBalanceApi.Response>(context) {

    companion object {
        private const val QUERY_CALL_SYSTEM_MEI = "callSystemMei"
        private const val QUERY_CALL_FUNC_ID = "callFuncId"
        private const val QUERY_CALL_USER_ID = "callUsrid"
        private const val QUERY_CUST_NO_CRE = "custNoCre"
        private const val QUERY_CNTR_NO_CRE = "cntrNoCre"
    }

    override fun parse(headers: Array<out Header>?, json: JSONObject?): LoanBalanceApi.Response {
        // has() is checked first because JSONObject.getString throws when the key is absent, so a
        // missing key yields null instead of an exception.
        val resultCode: String? = json?.run { if(has("resultCode")) getString("resultCode") else null }
        val resultMessage: String? = json?.run { if(has("resultMessage")) getString("resultMessage") else null }
        // NullToEmptyStringAdapter is added before the reflective factory, so Moshi consults it
        // first for the types it handles.
        val balance = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(KotlinJsonAdapterFactory())
                .build().adapter(LoanBalance::class.java).fromJsonOrNull(json.toString())
        return if (balance != null) {
            LoanBalanceApi.Response(resultCode, resultMessage, balance)
        } else {
            // Reached when Moshi cannot bind a LoanBalance. "-100" is not among the ResultCode
            // values, so a caller matching against that enum finds no entry, and loanBalance takes
            // its default empty LoanBalance.
            Response("-100", "Json parse error.")
        }
    }

    fun get(callback: Callback<LoanBalanceApi.Response>) {
        val url = TaldevoApplication.getInstance().getString(R.string.url_loan_balance)
        val builder = Uri.parse(url).buildUpon()
        // The system name is fixed at "INVAPP". The other four values come from the constructor,
        // and appendQueryParameter URL-encodes each of them.
        builder.appendQueryParameter(QUERY_CALL_SYSTEM_MEI, "INVAPP")
        builder.appendQueryParameter(QUERY_CALL_FUNC_ID, funcId)
        builder.appendQueryParameter(QUERY_CALL_USER_ID, userId)
        builder.appendQueryParameter(QUERY_CUST_NO_CRE, custNoCre)
        builder.appendQueryParameter(QUERY_CNTR_NO_CRE, cntrNoCre)
        connect(HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, builder.toString()), callback)
    }

    /**
     * resultCode stays a raw string; compare it with ResultCode.code, for example "0" for SUCCESS.
     */
    data class Response(val resultCode: String? = null, val resultMessage: String? = null, val loanBalance: LoanBalance = LoanBalance()) {
        enum class ResultCode(val code: String) {
            /** 成功 */
            SUCCESS("0"),
            /** その他 エラー（例外エラーを除く） */
            ERROR_OTHERS("-1"),
            /** HTC番号長さ不正 */
            ERROR_ILLEGAL_HTC_NUMBER("-2"),
            /** ユーザー情報に紐づくHTC番号が存在しない */
            ERROR_NOT_FOUND_HTC_NUMBER("-3"),
            /** データ取得処理（トランザクション）の失敗 */
            ERROR_FAILED_TO_GET_DATA("-4"),
            /** アプリサーバ（EX方式）で発生したエラー */
            ERROR_EXCEPTION_OF_APP("-90"),
            /** アプリサーバ（EX方式）のメンテ中 */
            ERROR_ON_MAINTENANCE("-91"),
            /** その他例外エラー */
            ERROR_EXCEPTION("-99");
        }
    }
}
