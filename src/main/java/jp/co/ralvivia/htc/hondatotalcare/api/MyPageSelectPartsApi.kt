/*
 * Requests the owner part master list with a fixed, form-encoded POST body and passes the parsed
 * OwnerPartMasterDTO result to the callback through connect. The class keeps no state, so every
 * post call sends the same parameters.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context

import java.io.UnsupportedEncodingException

import jp.co.ralvivia.htc.hondatotalcare.bean.OwnerPartMasterDTO
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.entity.StringEntity

/** マイページ 部品マスター API */
class MyPageSelectPartsApi(context: Context) :
        LincApiWrapper<OwnerPartMasterDTO>(OwnerPartMasterDTO::class, context) {

    companion object {
        private const val ENCODING = "EUC-JP"
    }

    /** 部品マスター を取得 */
    @Throws(UnsupportedEncodingException::class)
    fun post(callback: Callback<OwnerPartMasterDTO>) {
        val url = TaldevoApplication.getInstance().applicationContext
                    .getString(R.string.url_ownerpartmaster_get)
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, url)
        // Only the command and application code are sent; there are no filter or sort parameters
        // here.
        val body = LincApiWrapper.parameterOf(
                "cmd" to "selectList",
                "appl_code" to "AVE_smp_tc")
        // The body is sent as EUC-JP, matching the maintenance API.
        request.entity = StringEntity(body, ENCODING)
        request.addHeader("Content-Type", "application/x-www-form-urlencoded")
        connect(request, callback)
    }
}
