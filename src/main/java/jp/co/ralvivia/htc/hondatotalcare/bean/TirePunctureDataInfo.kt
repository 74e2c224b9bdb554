package jp.co.ralvivia.htc.hondatotalcare.bean

import com.squareup.moshi.JsonClass

/** 受付済みタイヤパンク情報 */
@JsonClass(generateAdapter = true)
data class TirePunctureDataInfo(
    /** サービス名 */
    var serviceName: String = "",
    /** 保証番号 */
    var warrantyNumber: String = "",
    /** 加入時期 */
    var timing: String = "",
    /** プラン名 */
    var planName: String = "",
    /** 保証開始日 */
    var guaranteeStartDate: String = "",
    /** 保証有効期限日 */
    var guaranteeExpirationDate: String = "",
    /** 状態 */
    var status: String = "",
    /** 販売価格(税込) */
    var salePriceTaxIncluded: String = "",
    /** タイヤ区分 */
    var tireCategory: String = "",
    /** 発行店看板名 */
    var issueSignboardStorename: String = "",
    /** 発行拠点名 */
    var issueBaseName: String = ""
)
