/*
 * Sends a POST request that stores vehicle-linked settings. The settings are severe-condition
 * flags and a yearly mileage. Call the two setters before post: they fill nullable fields, and
 * post adds a field to the form only if it was set. cmd=update and appl_code are always sent. The
 * values stay on the instance, so a later post sends them again.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context

import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.entity.StringEntity

/**
 * 車種/定点観測情報設定処理を行う。
 * 車両に紐づいた情報の登録を行う
 */
class MyPageUpdateMyCarInfoApi(
    context: Context
) : LincApiWrapper<MyPageUpdateMyCarInfoApi.RowData>(RowData::class, context) {

    companion object {
        private const val ENCODING = "EUC-JP"
    }

    /**
     * Once set, this always holds exactly five flags; null means the severe field is left out of
     * the form.
     */
    private var severe: BooleanArray? = null
    private var yearSoukouKyori: Int? = null

    fun severe(severe: List<Boolean>) {
        // A list shorter than five is rejected here; extra items past the fifth are ignored by the
        // copy below.
        if (severe.size < 5) {
            throw IllegalArgumentException("The argument 'severe'.size must be same or longer than 5: ${severe.size}")
        }

        this.severe = BooleanArray(5) { i -> severe[i] }
    }

    fun yearSoukouKyori(yearSoukouKyori: Int) {
        this.yearSoukouKyori = yearSoukouKyori
    }

    fun post(callback: Callback<RowData>) {
        val api = TaldevoApplication.getInstance()
            .applicationContext.getString(R.string.url_mycarinfo)
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, api)

        val params = mutableListOf<Pair<String, Any>>(
            "cmd" to "update",
            "appl_code" to "AVE_smp_tc"
        )

        if (severe != null) {
            val severeStr = severe!!.joinToString(separator = "") { b -> if (b) "1" else "0" }
            // Each flag becomes 1 or 0, and five zeros are appended. For example, [true, false,
            // true, false, false] becomes "10100", then "1010000000".
            params.add("severe" to "${severeStr}00000")
        }

        if (yearSoukouKyori != null) {
            // This field is left out unless yearSoukouKyori was called.
            params.add("year_soukou_kyori" to yearSoukouKyori!!)
        }

        val body = parameterOf(params)
        request.entity = StringEntity(body, ENCODING)
        request.addHeader("Content-Type", "application/x-www-form-urlencoded")

        connect(request, callback)
    }

    data class RowData(
        @Tsv("recid")
        val recId: String = "",

        @Tsv("invalidated_user_parts")
        val invalidatedUserParts: String = ""
    )
}
