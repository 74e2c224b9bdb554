/*
 * Wraps the JSON array of settlement records held under settlementInfoDTOList.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SettlementInfoDTOList(
    val settlementInfoDTOList: List<SettlementInfoDTO> = emptyList()
)
