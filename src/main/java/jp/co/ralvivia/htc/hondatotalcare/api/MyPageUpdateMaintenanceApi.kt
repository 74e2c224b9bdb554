/*
 * Sends one POST request that switches on periodic maintenance recommendations, then hands the
 * reply to the callback as RowData. The form fields are fixed: cmd=updateAll, mail_send_flg=0 and
 * appl_code=AVE_smp_tc. The body is encoded as EUC-JP, and the URL comes from an application
 * string resource.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context

import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.entity.StringEntity

/**
 * 定期メンテナンスレコメンド有効化処理を行う。
 */
class MyPageUpdateMaintenanceApi(
    context: Context
) : LincApiWrapper<MyPageUpdateMaintenanceApi.RowData>(RowData::class, context) {

    companion object {
        private const val ENCODING = "EUC-JP"
    }

    fun post(callback: Callback<RowData>) {
        val api = TaldevoApplication.getInstance()
            .applicationContext.getString(R.string.url_maintenancerecommend)
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, api)

        val body = parameterOf(
            "cmd" to "updateAll",
            "mail_send_flg" to "0",
            "appl_code" to "AVE_smp_tc"
        )
        // The body bytes are EUC-JP, so any non-ASCII value would reach the server in that
        // charset.
        request.entity = StringEntity(body, ENCODING)
        // This marks the body as form fields.
        request.addHeader("Content-Type", "application/x-www-form-urlencoded")

        connect(request, callback)
    }

    data class RowData(
        @Tsv("recid")
        val recId: String = ""
    )
}
