/*
 * GETs the contracted-services JSON and turns it into a Response in the parse override. parse
 * first reads the top-level code and message with org.json, then decodes the whole body with Moshi
 * into ServiceCategories, choosing a ServiceItem subclass for each item from its serviceKind
 * field. A server-maintenance code raises an alert. A body that fails to decode comes back as code
 * "-100" with empty default categories.
 */
package jp.co.ralvivia.htc.hondatotalcare.api

import android.content.Context

import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

import java.util.Date

import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceCategories
import jp.co.ralvivia.htc.hondatotalcare.bean.ServiceItem
import jp.co.ralvivia.htc.hondatotalcare.util.fromJsonOrNull
import jp.co.ralvivia.htc.hondatotalcare.widget.Alerts
import jp.ne.taldevo.framework.R
import jp.ne.taldevo.framework.app.TaldevoApplication

import org.apache.http.Header
import org.json.JSONException
import org.json.JSONObject

/** マイページ 契約しているサービス API */
class MyPageServiceWrapperApi(context: Context) : HondaApiWrapper<MyPageServiceWrapperApi.Response>(context) {

    /** 契約しているサービス を取得 */
    fun get(callback: Callback<Response>) {
        val url = TaldevoApplication.getInstance().getString(R.string.url_mypage_service)
        connect(HondaApiRequestWrapper(HondaApiRequestWrapper.MethodType.GET, url), callback)
    }

    /**
     * レスポンスボディの JSON を解析して [ServiceCategories] のインスタンスを生成
     * @param headers HTTPヘッダ
     * @param json レスポンスボディの JSONObject
     * @return パース済みインスタンス
     */
    @Throws(JSONException::class)
    override fun parse(headers: Array<Header>?, json: JSONObject?): Response {
        // Both stay null when json is null or the key is absent, so a successful body with no code
        // gives a Response with a null code.
        var code: String? = null
        var message: String? = null
        if (json!= null) {
            if (json.has("code")) {
                code = json.getString("code")
            }
            if (json.has("message")) {
                message = json.getString("message")
            }
        }

        // Each subtype label is the string form of its ServiceKind code. An unknown or missing
        // serviceKind decodes to null through withDefaultValue(null) and does not fail the parse.
        // The custom adapters are added before KotlinJsonAdapterFactory because Moshi tries
        // adapters in the order they were added. The builder and adapter are created again on
        // every parse call.
        val moshi = Moshi.Builder()
                .add(PolymorphicJsonAdapterFactory.of(ServiceItem::class.java, "serviceKind")
                        .withSubtype(ServiceItem.RoadService::class.java, ServiceItem
                                .ServiceKind.ROAD_SERVICE.code.toString())
                        .withSubtype(ServiceItem.VoluntaryInsurance::class.java, ServiceItem
                                .ServiceKind.VOLUNTARY_INSURANCE.code.toString())
                        .withSubtype(ServiceItem.AfterService::class.java, ServiceItem
                                .ServiceKind.AFTER_SERVICE.code.toString())
                        .withSubtype(ServiceItem.Premium::class.java, ServiceItem
                                .ServiceKind.PREMIUM.code.toString())
                        .withSubtype(ServiceItem.TaldeVo::class.java, ServiceItem
                                .ServiceKind.INTER_NAVI.code.toString())
                        .withSubtype(ServiceItem.Credit::class.java, ServiceItem
                                .ServiceKind.HONDAFINANCE.code.toString())
                        .withSubtype(ServiceItem.ConnectInsurance::class.java, ServiceItem
                                .ServiceKind.CONNECT_INSURANCE.code.toString())
                        .withSubtype(ServiceItem.TirePuncture::class.java, ServiceItem
                                .ServiceKind.TIRE_PUNCTURE.code.toString())
                        .withDefaultValue(null))
                .add(NullToEmptyStringAdapter)
                .add(NullToEmptyListAdapter.FACTORY)
                .add(Date::class.java, Rfc3339DateJsonAdapter().nullSafe())
                .add(KotlinJsonAdapterFactory())
                .build().adapter<ServiceCategories?>(ServiceCategories::class.java)

        // When json is null, Kotlin's toString on a null reference yields the text "null", and
        // that text is what gets decoded.
        val serviceCategories = fromJsonOrNull(moshi, json.toString())

        // メンテナンス判定
        if (code == Response.Code.SERVER_MAINTENANCE.code) {
            val context = TaldevoApplication.getInstance().getApplicationContext();
            Alerts.displayAlert(context, Alerts.Type.MAINTENANCE_ERROR, "", true);
        }

        // On a decode failure the server's code and message are discarded. A maintenance body that
        // fails to decode therefore reaches the callback as "-100" and "Json parse error.", not
        // E902.
        return if (serviceCategories == null) {
            Response("-100", "Json parse error.")
        } else {
            Response(code, message, serviceCategories)
        }
    }

    /**
     * レスポンスボディの JSON を変換したクラス
     * @param code レスポンスコード
     * @param message メッセージ
     */
    data class Response(
            val code: String? = null,
            val message: String? = null,
            val serviceCategories: ServiceCategories = ServiceCategories()
    ) {
        /**
         * These are the server's string codes; this class compares the code only against
         * SERVER_MAINTENANCE, and the callback receives the raw string.
         */
        enum class Code(val code: String) {
            REQUEST_FORMAT_ERROR("E101"),
            REQUIRED_PARAMS_ARE_MISSING("E201"),
            WRONG_FORMAT_PARAMS("E202"),
            ILLEGAL_PARAMS("E203"),
            NOT_EXISTS_HTC_ID("E301"),
            NOT_EXISTS_FRAME_NUMBER("E302"),
            INTERNAL_SERVER_ERROR("E901"),
            SERVER_MAINTENANCE("E902")
        }
    }
}
