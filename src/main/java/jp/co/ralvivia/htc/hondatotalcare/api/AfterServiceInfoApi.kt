/*
 * Fetches the full after-service information with a GET request, then turns the JSON body into an
 * AfterServiceInfo. The query string carries a fixed system name plus the funcId and userId given
 * to the constructor. parse reads resultCode and resultMessage straight from the JSON,
 * deserializes the whole body with Moshi, and splits the warranty entries into two lists before
 * wrapping the result in a Response. If deserialization yields nothing, the call returns a
 * Response with code "-100" rather than throwing.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.ralvivia.htc.hondatotalcare.bean.AfterServiceInfo
import jp.co.ralvivia.htc.hondatotalcare.bean.ExtWarrantyInfo
import jp.co.ralvivia.htc.hondatotalcare.bean.RakumaruWarrantyInfo
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.json.JSONObject

/**
 * アフターサービス情報api
 *
 * @param funcId 機能ID
 * @param userId ユーザID
 */
class AfterServiceInfoApi(context: Context, private val funcId: String, private val userId: String) : HondaApiWrapper<AfterServiceInfoApi.Response>(context) {

    /**
     * APIを実行する
     *
     * @param callback [Callback]
     */
    fun get(callback: Callback<Response>) {
        val url = TaldevoApplication.getInstance().getString(R.string.url_afterservice_allinfo)
        // Uri.Builder URL-encodes each value, so funcId "F01" and userId "u1" add
        // "?callSystemMei=INVAPP&callFuncId=F01&callUsrid=u1" to the configured URL.
        val builder = Uri.parse(url).buildUpon().apply {
            // callSystemMei システム名(APP区分)
            appendQueryParameter(QUERY_CALL_SYSTEM_MEI, "INVAPP")
            // callFuncId 機能ID(共通)
            appendQueryParameter(QUERY_CALL_FUNC_ID, funcId)
            // callUsrid ユーザーID(共通)
            appendQueryParameter(QUERY_CALL_USER_ID, userId)
        }
        val urlWithParameters = builder.toString()
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, urlWithParameters)
        connect(request, callback)
    }

    override fun parse(headers: Array<Header>?, json: JSONObject?): Response {
        // The has() checks turn a missing key into null instead of a JSONException, and a null
        // json gives null for both values.
        val resultCode = if (json != null && json.has("resultCode")) json.getString("resultCode") else null
        val resultMessage = if (json != null && json.has("resultMessage")) json.getString("resultMessage") else null

        // Moshi tries adapters in the order they are added, so the two custom adapters take
        // precedence over the reflective KotlinJsonAdapterFactory for the types they handle.
        val moshi = Moshi.Builder()
            .add(NullToEmptyStringAdapter)
            .add(NullToEmptyListAdapter.FACTORY)
            .add(KotlinJsonAdapterFactory())
            .build()
        val adapter: JsonAdapter<AfterServiceInfo> = moshi.adapter(AfterServiceInfo::class.java)
        // A null json becomes the text "null" here, because toString is called on a nullable
        // receiver. On the -100 path, the resultCode and resultMessage read above are dropped.
        val afterServiceInfo = adapter.fromJsonOrNull(json.toString())
            ?: return Response(resultCode = "-100", resultMessage = "Json parse error.")

        // 保証番号が「EL」で始まる保証情報は延長保証とは別のリストに分ける
        val extWarrantyInfoList = mutableListOf<ExtWarrantyInfo>()
        val rakumaruWarrantyInfoList = mutableListOf<RakumaruWarrantyInfo>()
        // The "EL" prefix check is case-sensitive and keeps the original order. For example,
        // "EL123" is copied field by field into a RakumaruWarrantyInfo, while "AB456" stays in the
        // extended list unchanged.
        afterServiceInfo.extWarrantyInfoList.forEach {
            if (it.warrantyNo.startsWith("EL")) {
                rakumaruWarrantyInfoList.add(RakumaruWarrantyInfo(
                    hanskCdHnsya = it.hanskCdHnsya,
                    knbnYagoCntnt = it.knbnYagoCntnt,
                    kyotnCd = it.kyotnCd,
                    kyotnName = it.kyotnName,
                    mskmNo = it.mskmNo,
                    mskmDate = it.mskmDate,
                    hakkoDate = it.hakkoDate,
                    kaiykDate = it.kaiykDate,
                    warrantyPlan = it.warrantyPlan,
                    warrantyName = it.warrantyName,
                    warrantyNo = it.warrantyNo,
                    warrantyStDate = it.warrantyStDate,
                    warrantyEnDate = it.warrantyEnDate,
                    warrantyFee = it.warrantyFee,
                    warrantyStatus = it.warrantyStatus,
                    warrantyStatusName = it.warrantyStatusName
                ))
            } else {
                extWarrantyInfoList.add(it)
            }
        }
        // The decoded object is changed in place. Its extended list no longer holds any "EL"
        // entries, and any rakumaru list that came from the JSON is overwritten by the one built
        // here.
        afterServiceInfo.apply {
            this.extWarrantyInfoList = extWarrantyInfoList
            this.rakumaruWarrantyInfoList = rakumaruWarrantyInfoList
        }

        // resultCode is passed through as the raw server string and is not checked against
        // ResultCode.
        return Response(resultCode = resultCode,
            resultMessage = resultMessage,
            afterServiceInfo = afterServiceInfo)
    }

    /**
     * レスポンス
     *
     * @property resultCode 処理結果
     * @property resultMessage 処理結果メッセージ
     * @property afterServiceInfo アフターサービス情報
     */
    data class Response(
        val resultCode: String? = null,
        val resultMessage: String? = null,
        val afterServiceInfo: AfterServiceInfo = AfterServiceInfo()
    ) {
        /**
         * Callers compare these codes as strings. The "-100" parse-failure code that parse can
         * return has no entry here.
         */
        enum class ResultCode(val code: String) {
            SUCCESS("0"),
            ERROR_OTHERS("-1"),
            ERROR_ILLEGAL_HTC_NUMBER("-2"),
            ERROR_ILLEGAL_PARAMETER("-3"),
            ERROR_NOT_FOUND_CAR_NUMBER("-4"),
            ERROR_FAILED_TO_GET_DATA("-5"),
            ERROR_EXCEPTION_OF_APP("-90"),
            ERROR_ON_MAINTENANCE("-91"),
            ERROR_EXCEPTION("-99")
        }
    }

    companion object {
        private const val QUERY_CALL_SYSTEM_MEI = "callSystemMei"
        private const val QUERY_CALL_FUNC_ID = "callFuncId"
        private const val QUERY_CALL_USER_ID = "callUsrid"
    }
}
