/*
 * Maps the connected-insurance agreement JSON object onto Kotlin properties through explicit
 * snake_case @Json names; only the agreement field is required, while the three others may be null
 * or missing.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConnectedInsuranceAgreementInfo(
    /** コネクティッド保険の契約 */
    @Json(name = "connect_insurance_agreement")
    val connectInsuranceAgreement: String,
    /** 契約日 */
    @Json(name = "connect_insurance_agreement_date")
    val connectInsuranceAgreementDate: String?,
    /** 契約バージョン */
    @Json(name = "connect_insurance_agreement_version")
    val connectInsuranceAgreementVersion: String?,
    /** 第三者提供同意日 */
    @Json(name = "third_parties_agreement_date")
    val thirdPartiesAgreementDate: String?
) {}
