package jp.co.ralvivia.htc.hondatotalcare.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * サービス利用状況情報リスト
 */
@JsonClass(generateAdapter = true)
data class UsageSituationList(
    @Json(name = "package_list")
    val usageSituationList: List<UsageSituation> = emptyList(),
)
