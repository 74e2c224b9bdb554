/*
 * Holds one sale method's pricing details, parsed from JSON through a Moshi generated adapter and
 * passed between Android components as a Parcelable. Every scalar value is kept as a string, and
 * contracts are held as a list of ContractDTO. The nested enums give names to the string codes
 * that some of these fields carry, and CapacityQuantityCd also supplies a display unit.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * 料金詳細用DTO
 */
@JsonClass(generateAdapter = true)
data class SaleMethodDTO(
    /** 料金提示実施済情報 */
    var extrResultCls: String = "",
    /** 販売方法ID */
    var saleMethodId: String = "",
    /** 販売方法名 */
    var saleMethodName: String = "",
    /** 容量数値単位区分 */
    var capacityUnitCd: String = "",
    /** 容量数値 */
    var capacityQuantity: String = "",
    /** 容量数値単位コード */
    var capacityQuantityCd: String = "",
    /** 適用期間年月 */
    var applPeriodMonth: String = "",
    /** 有効期限日付 */
    var expirDate: String = "",
    /** 金額消費税抜計 */
    var taxExAmount: String = "",
    /** 金額消費税込計 */
    var taxInAmount: String = "",
    /** 試用期間フラグ */
    var trialPeriodFlg: String = "",
    /** 重複契約可否フラグ */
    var dupPurchaseFlg: String = "",
    /** 契約情報DTOリスト */
    var contractDTOList: List<ContractDTO> = listOf()
) : Parcelable {
    /**
     * A null string read from the parcel becomes an empty string, and a null list becomes an empty
     * list, so every property is non-null after unparceling.
     */
    constructor(parcel: Parcel) : this(
        extrResultCls = parcel.readString().orEmpty(),
        saleMethodId = parcel.readString().orEmpty(),
        saleMethodName = parcel.readString().orEmpty(),
        capacityUnitCd = parcel.readString().orEmpty(),
        capacityQuantity = parcel.readString().orEmpty(),
        capacityQuantityCd = parcel.readString().orEmpty(),
        applPeriodMonth = parcel.readString().orEmpty(),
        expirDate = parcel.readString().orEmpty(),
        taxExAmount = parcel.readString().orEmpty(),
        taxInAmount = parcel.readString().orEmpty(),
        trialPeriodFlg = parcel.readString().orEmpty(),
        dupPurchaseFlg = parcel.readString().orEmpty(),
        contractDTOList = parcel.createTypedArrayList(ContractDTO.CREATOR) ?: listOf()
    )

    /**
     * The write order must match the Parcel constructor's read order field for field. Adding or
     * reordering a property on one side only shifts every later value into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(extrResultCls)
        parcel.writeString(saleMethodId)
        parcel.writeString(saleMethodName)
        parcel.writeString(capacityUnitCd)
        parcel.writeString(capacityQuantity)
        parcel.writeString(capacityQuantityCd)
        parcel.writeString(applPeriodMonth)
        parcel.writeString(expirDate)
        parcel.writeString(taxExAmount)
        parcel.writeString(taxInAmount)
        parcel.writeString(trialPeriodFlg)
        parcel.writeString(dupPurchaseFlg)
        // writeTypedList depends on ContractDTO's own Parcelable implementation, and the
        // constructor rebuilds the list with ContractDTO.CREATOR.
        parcel.writeTypedList(contractDTOList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The Android framework looks up a static field named CREATOR to rebuild instances, which is
     * why the companion object carries that name.
     */
    companion object CREATOR : Parcelable.Creator<SaleMethodDTO> {
        override fun createFromParcel(parcel: Parcel): SaleMethodDTO {
            return SaleMethodDTO(parcel)
        }

        override fun newArray(size: Int): Array<SaleMethodDTO?> {
            return arrayOfNulls(size)
        }
    }

    /** 料金提示実施済区分 */
    enum class ExtrResultCls(val code: String) {
        AVAILABLE("1"),
        APPLIED("2"),
        CANCELED("3")
    }

    /** CapacityUnitCd */
    enum class CapacityUnitCd(val code: String) {
        NONE("0"),
        FREQUENCY("1"),
        DATA_TRAFFIC("2")
    }

    /** CapacityQuantityCd */
    enum class CapacityQuantityCd(val code: String, val unit: String) {
        NONE("0", ""),
        FREQUENCY("1", "回"),
        GB("2", "GB"),
        TB("3", "TB");
        companion object {
            /**
             * Any unmatched or null code falls back to NONE. For example, fromCode("3") gives TB
             * with unit "TB", while fromCode("9") or fromCode(null) gives NONE with an empty unit.
             */
            fun fromCode(code: String?) =
                values().find { it.code == code } ?: NONE
        }
    }

    /** 試用期間区分 */
    enum class TrialPeriodFlg(val code: String) {
        OFF("0"),
        ON("1")
    }

    /** 重複契約可否区分 */
    enum class DupPurchaseFlg(val code: String) {
        UNAVAILABLE("0"),
        AVAILABLE("1")
    }
}
