/*
 * Builds and sends an EUC-JP, form-encoded POST that asks the maintenance-record endpoint for a
 * list of MaintenanceRecDTO, and passes the result to the caller's callback through connect. The
 * chainable setters store an optional part class and sort property on the instance. get reads both
 * fields while it builds the body, so the setters must be called before get.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context

import java.io.UnsupportedEncodingException

import jp.co.ralvivia.htc.hondatotalcare.bean.MaintenanceRecDTO
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import kotlin.reflect.KProperty1
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.findParameterByName
import kotlin.reflect.full.primaryConstructor

import org.apache.http.entity.StringEntity

/** マイページ メンテナンス履歴 API */
class MyPageSelectMaintenanceApi(context: Context) :
        LincApiWrapper<MaintenanceRecDTO>(MaintenanceRecDTO::class, context) {

    private var partKbn: String? = null

    /**
     * This holds a DTO property rather than a column name; get turns it into the value of the Tsv
     * annotation on the primary-constructor parameter with the same name.
     */
    private var sortColumn: KProperty1<MaintenanceRecDTO, *>? = null

    /**
     * 部品区分を設定
     * @param partKbn 部品区分
     * @return インスタンス
     * */
    fun setPartKbn(partKbn: String?): MyPageSelectMaintenanceApi {
        this.partKbn = partKbn
        return this
    }

    /**
     * ソート対象をフィールドで設定
     * 内部で [Tsv] の値に変換される
     * @param sortColumn [MaintenanceRecDTO] のフィールド
     * @return インスタンス
     */
    fun setSortColumn(sortColumn: KProperty1<MaintenanceRecDTO, *>?): MyPageSelectMaintenanceApi {
        this.sortColumn = sortColumn
        return this
    }

    /** マイページ メンテナンス履歴を取得 */
    @Throws(UnsupportedEncodingException::class)
    fun get(callback: Callback<MaintenanceRecDTO>) {
        val url = TaldevoApplication.getInstance()
                .applicationContext.getString(R.string.url_maintenancerecommend)
        val request = HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.POST, url)
        val body = LincApiWrapper.parameterOf(
                "cmd" to "selectList",
                "part_kbn" to partKbn,
                "sort_name" to when (sortColumn) {
                    // With no sort property, sort_name is null; a property with no matching
                    // constructor parameter, or one without Tsv, also gives null.
                    null -> null
                    else -> MaintenanceRecDTO::class.primaryConstructor!!
                            .findParameterByName(sortColumn!!.name)
                            ?.findAnnotation<Tsv>()
                            ?.value
                },
                "appl_code" to "AVE_smp_tc")
        // The body is encoded as EUC-JP bytes, and StringEntity declares
        // UnsupportedEncodingException for the charset name, which is why get carries @Throws.
        request.entity = StringEntity(body, ENCODING)
        request.addHeader("Content-Type", "application/x-www-form-urlencoded")
        connect(request, callback)
    }

    companion object {
        const val ENCODING = "EUC-JP"
    }
}
