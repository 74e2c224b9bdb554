/*
 * Posts a car's model type and frame number as JSON to the maintenance reservation endpoint, then
 * binds the JSON passed to parse into a response with a return code, a message and a list of
 * reservations. post builds the request body with Moshi from the constructor values, cutting the
 * frame number down to one hyphen-separated segment. parse falls back to the shared
 * JSON_PARSE_ERROR instance when binding fails, and Result.fromCode maps the raw return code onto
 * an enum.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import jp.co.ralvivia.htc.hondatotalcare.bean.MainteReservedInfo
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication
import org.apache.http.Header
import org.apache.http.entity.StringEntity
import org.json.JSONObject

/** 整備予約　アプリサーバ接続API */
class MaintenanceReservedApi(private val carKatasiki: String = "", private val frameNumber: String = "", context: Context) : HondaApiWrapper<MaintenanceReservedApi.MaintenanceReservedResponse>(context) {

    companion object {
        /**
         * Read once, when the companion object first loads, so TaldevoApplication must already
         * have an instance by then.
         */
        private val API_URL = TaldevoApplication.getInstance().getString(R.string.url_maintenance_reserved)
        private const val hyphen = "-"
    }

    override fun parse(headers: Array<out Header>?, json: JSONObject?): MaintenanceReservedResponse {
        // Unlike the request body's builder, this one adds NullToEmptyListAdapter.FACTORY, because
        // the response holds a list.
        val reserveInfo = Moshi.Builder()
                .add(NullToEmptyStringAdapter)
                .add(NullToEmptyListAdapter.FACTORY)
                .add(KotlinJsonAdapterFactory())
                .build().adapter(MaintenanceReservedResponse::class.java).fromJsonOrNull(json.toString())
        // The same JSON_PARSE_ERROR instance is returned on every failure. As a data class, it
        // compares equal to any response with identical field values.
        return reserveInfo ?: MaintenanceReservedResponse.JSON_PARSE_ERROR
    }

    fun post(callback: Callback<MaintenanceReservedResponse>) {
        // Keeps only the second hyphen-separated segment: "ABC1-1234567" becomes "1234567" and
        // "A-B-C" becomes "B". A value with no hyphen is sent whole.
        val frameNo = if (frameNumber.indexOf(hyphen) != -1) frameNumber.split(hyphen)[1] else frameNumber
        val body = Moshi.Builder().add(NullToEmptyStringAdapter).add(KotlinJsonAdapterFactory()).build()
                .adapter(InputField::class.java).toJson(InputField(carKatasiki, frameNo))
        val wrapper = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, API_URL)
                .apply {
                    addHeader("Content-Type", "application/json; charset=utf-8")
                    // The body is encoded as UTF-8 to match the charset declared in the
                    // Content-Type header.
                    setEntity(StringEntity(body, "UTF-8"))
                }
        connect(wrapper, callback)
    }

    @JsonClass(generateAdapter = true)
    internal data class InputField(
            @Json(name = "carType") val carType: String = "",
            @Json(name = "frameNumber") val frameNumber: String = ""
    )

    /** 整備予約APIレスポンス */
    @JsonClass(generateAdapter = true)
    data class MaintenanceReservedResponse(
            /** リターンコード */
            @Json(name = "returnCd") val returnCode: String = "",
            /** エラーメッセージ */
            @Json(name = "message") val resultMessage: String = "",
            /** 取得データ一覧 */
            @Json(name = "reserveInfoList") val reservedInfoList: List<MainteReservedInfo> = emptyList()
    ) {
        companion object {
            val JSON_PARSE_ERROR = MaintenanceReservedResponse(
                    returnCode = "-100",
                    resultMessage = "json parse error.",
                    reservedInfoList = emptyList()
            )
        }

        enum class Result(val code: String) {
            SUCCESS("0000"),                // 正常
            ERROR_RESERVE_DATA_NOTHING("0002"),      // 予約データ無し
            ERROR_FORMAT("0004"),           // 型式不正
            ERROR_SYSTEM_MAINTENANCE("9000"),        // システムメンテナンス
            ERROR_UNEXPECTED("9999"),       // 予期せぬエラー
            ERROR_EXCEPTION("-99");         // 例外

            companion object {
                /**
                 * Any code not listed, including the "-100" of JSON_PARSE_ERROR, maps to
                 * ERROR_EXCEPTION, so callers always get a non-null Result.
                 */
                fun fromCode(code: String) = values().firstOrNull { it.code == code } ?: ERROR_EXCEPTION
            }
        }
    }
}
