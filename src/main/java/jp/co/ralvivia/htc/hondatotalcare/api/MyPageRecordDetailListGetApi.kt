/*
 * Builds a GET request for a list of record expenses and turns the server's reply into a Response.
 * The request is either for one occurrence sequence or for a month range plus an occurrence kind.
 * The constructor used decides which fields initialize fills, and get() appends only that mode's
 * query parameters before handing the request and callback to connect. parse takes status and
 * error code from response headers and decodes the JSON body with Moshi only for a status other
 * than init or error. When the error code is maintenance, it also shows an alert.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.RecordExpenses
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.json.JSONObject

/**
 * マイページ　実績詳細一覧 Http GET[My用]
 *
 */
class MyPageRecordDetailListGetApi : HondaApiWrapper<MyPageRecordDetailListGetApi.Response> {
    /** API のレスポンス  */
    data class Response(
            val status: Int = STATUS_INIT,
            val errorCode: Int? = null,
            val recordDetailList: List<RecordExpenses> = emptyList()
    ) {

        /**
         * Status values are compared against the X-Api-Status header in parse; error codes are
         * compared against the X-Api-Error-Code header.
         */
        companion object {

            /** 通信結果ステータス(失敗)  */
            const val STATUS_ERROR = 0

            /** 通信結果ステータス(成功)  */
            const val STATUS_SUCCESS = 1

            /** 通信結果ステータス(未初期化)  */
            const val STATUS_INIT = -1
            /** エラーコード(9：その他エラー)  */
            const val ERROR_UNKNOWN = 9
            /** エラーコード(2：サーバ間通信エラー)  */
            const val ERROR_EXTERNAL = 2
            /** エラーコード(3：内部エラー)  */
            const val ERROR_INTERNAL = 3

            /** エラーコード(4：メンテナンスエラー)  */
            const val ERROR_MAINTENANCE = 4

            /** エラーコード(1：パラメータエラー)  */
            const val ERROR_PARAMETER = 1
        }
    }

    /** 以下、APIのレスポンスのパース用クラス */
    @JsonClass(generateAdapter = true)
        data class Expenses(
            @Json(name = "expenses") val list: List<RecordExpenses> = emptyList()
    )

    /**
     * Month bounds are set only by the range constructor and stay null in sequence mode.
     */
    private var fromMonth: Calendar? = null
    private var toMonth: Calendar? = null
    /**
     * Assigned in initialize, which both constructors call, so it is set before get() can run.
     */
    private lateinit var monthFormat: SimpleDateFormat

    private var occurrenceKbn: OccurrenceExpense.OccurrenceKbn? = null
    private var occurrenceSequence : String? = null

    constructor(context: Context, occurrenceSequence:String)
            : super(context) {
        initialize(occurrenceSequence = occurrenceSequence)
    }

    constructor(context: Context, fromMonth: Calendar, toMonth: Calendar,
                        occurrenceKbn: OccurrenceExpense.OccurrenceKbn)
            : super(context) {
        initialize(fromMonth, toMonth, occurrenceKbn)
    }

    /**
     * Arguments left out default to null, so only one mode's fields are filled: sequence mode
     * leaves the months and kind null, and range mode leaves the sequence null.
     */
    private fun initialize(fromMonth: Calendar? = null, toMonth: Calendar? = null,
                          occurrenceKbn: OccurrenceExpense.OccurrenceKbn? = null, occurrenceSequence : String? = null) {
        this.monthFormat = SimpleDateFormat("yyyyMM", Locale.JAPAN)
        this.fromMonth = fromMonth
        this.toMonth = toMonth
        this.occurrenceKbn = occurrenceKbn

        this.occurrenceSequence = occurrenceSequence
    }

    /**
     * 一覧取得APIを実行します
     * @param callback コールバック
     */
    fun get(callback: Callback<Response>) {

        val url = TaldevoApplication.getInstance().getString(R.string.url_mypage_detail)
        val builder = Uri.parse(url).buildUpon()
        // A non-null sequence appends only occurrence_seq; otherwise the run block appends both
        // months and the kind. For example, a Calendar in April formats as its year followed by
        // 04.
        occurrenceSequence?.let {
            builder.appendQueryParameter(QUERY_OCCURRENCE_SEQ,it) }?: run {
            builder.appendQueryParameter(QUERY_FROM_MONTH, monthFormat.format(fromMonth?.time))
            builder.appendQueryParameter(QUERY_TO_MONTH, monthFormat.format(toMonth?.time))
            // In range mode the kind is always set by the constructor; in any other case the !!
            // would throw.
            builder.appendQueryParameter(QUERY_OCCURRENCE_KBN, occurrenceKbn!!.code)
        }
        // datum is appended in both modes with the same value.
        builder.appendQueryParameter(QUERY_DATUM, 2.toString())

        connect(HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, builder.toString()), callback)
    }

    override fun parse(headers: Array<Header>?, json: JSONObject?): Response {
        var status: Int
        var errorCode: Int? = null
        if (headers != null) {
            // Starting at INIT means a reply without a status header falls through to the error
            // path.
            status = Response.STATUS_INIT
            // 同名ヘッダが複数ある場合は後のものを採用する
            for (header in headers) {
                if (header.name == API_STATUS) {
                    // toInt throws NumberFormatException if a header value is not numeric.
                    status = header.value.toInt()
                }
                if (header.name == API_ERROR_CODE) {
                    errorCode = header.value.toInt()
                }
            }
        } else {
            status = Response.STATUS_INIT
        }

        // Only statuses other than -1 and 0 reach body parsing; for example, status 1 decodes the
        // expenses list.
        if (status != Response.STATUS_INIT && status != Response.STATUS_ERROR) {
            val parser = Moshi.Builder()
                    .add(NullToEmptyStringAdapter)
                    .add(NullToEmptyListAdapter.FACTORY)
                    .add(KotlinJsonAdapterFactory())
                    .build()
                    .adapter(Expenses::class.java)

            // If the body cannot be decoded, the result is an error with code -100, which differs
            // from every error code the server defines.
            return parser.fromJsonOrNull(json.toString())?.let { rawData ->
                Response(status, errorCode, rawData.list)
            } ?: Response(Response.STATUS_ERROR, -100)
        }
        // This is reached only on the error path; code 4 shows the maintenance alert through the
        // application context before returning.
        errorCode?.let { code ->
            if (code == Response.ERROR_MAINTENANCE) {
                val context = TaldevoApplication.getInstance().applicationContext
                Alerts.displayAlert(context,
                        Alerts.Type.MAINTENANCE_ERROR, "", true)
            }
        }
        // The error code is the one from the header, or null if the header was absent.
        return Response(Response.STATUS_ERROR, errorCode)
    }

    companion object {

        /**
         * These header names are matched exactly, case included, in parse.
         */
        private const val API_STATUS = "X-Api-Status"
        private const val API_ERROR_CODE = "X-Api-Error-Code"
        private const val QUERY_FROM_MONTH = "from_month"
        private const val QUERY_TO_MONTH = "to_month"
        private const val QUERY_OCCURRENCE_KBN = "occurrence_kbn"
        private const val QUERY_OCCURRENCE_SEQ = "occurrence_seq"
        private const val QUERY_DATUM = "datum"
    }
}
