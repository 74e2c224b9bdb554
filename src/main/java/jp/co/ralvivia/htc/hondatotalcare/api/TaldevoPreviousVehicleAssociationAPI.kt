/*
 * Posts a form-encoded changeGlobalId command to the userperson URL through LincApiWrapper. The
 * result rows are mapped onto RowData by their Tsv column names: record IDs, old global ID and new
 * global ID. post stores the product owner ID on BaseApiManager before connecting.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context

import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.api.abstracts.BaseApiManager
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.entity.StringEntity

class TaldevoPreviousVehicleAssociationAPI(
    private val productOwnId: String,
    context: Context
) : LincApiWrapper<TaldevoPreviousVehicleAssociationAPI.RowData>(RowData::class, context) {

    data class RowData(
        @Tsv("recids") val recids: String,
        @Tsv("old_global_id") val oldGlobalId: String,
        @Tsv("new_global_id") val newGlobalId: String
    ) {
        companion object {
            const val RESULT_OK = 1
        }
    }

    companion object {
        private const val APPL_ID = "appl_code"
        private const val CMD = "cmd"
        private const val ENCODING = "EUC-JP"
    }

    fun post(callback: LincApiWrapper.Callback<RowData>) {
        // This value is stored on BaseApiManager rather than on the request, so it has to be set
        // before connect runs.
        BaseApiManager.setProductOwnId(productOwnId)
        connect(
            HondaApiRequestWrapper(
                HondaApiRequestWrapper.MethodType.POST,
                TaldevoApplication.getInstance().applicationContext.getString(R.string.url_userperson))
                .apply {
                    // parameterOf turns the command and application code pairs into the body, and
                    // StringEntity encodes it as EUC-JP. productOwnId does not appear in the body.
                    entity = StringEntity(parameterOf(
                        CMD to "changeGlobalId",
                        APPL_ID to "AVE_smp_tc"),
                        ENCODING)
                    addHeader("Content-Type", "application/x-www-form-urlencoded")
                },
            callback
        )
    }
}
