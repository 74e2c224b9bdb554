/*
 * Holds a reduced copy of sale method data and passes it between Android components through a
 * Parcel. createListOf builds one entry per SaleMethodDTO, copying its fields and deriving the
 * purchasable code. The Parcel constructor and writeToParcel must handle the same thirteen values
 * in the same order, so a new field has to be added to both and to createListOf.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable

/**
 * SaleMethodDTOの一部のフィールドのみを保持するDTOオブジェクト.
 */
data class SimpleSaleMethodDTO(
    var saleMethodId: String = "",
    var saleMethodName: String = "",
    var capacityUnitCd: String = "",
    var capacityQuantity: String = "",
    var capacityQuantityCd: String = "",
    var applPeriodMonth: String = "",
    var expirDate: String = "",
    var taxExAmount: String = "",
    var taxInAmount: String = "",
    var trialPeriodFlg: String = "",
    var dupPurchaseFlg: String = "",
    var isPurchasable: String = "",
    var contractDTOList: List<ContractDTO> = emptyList()
) : Parcelable {

    /**
     * Reads values in exactly the order writeToParcel writes them; a null string becomes "" and a
     * null list becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(ContractDTO.CREATOR) ?: emptyList()
    )

    /**
     * This order is the format the Parcel constructor reads back; swapping two lines here without
     * doing the same there puts values into the wrong properties.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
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
        parcel.writeString(isPurchasable)
        parcel.writeTypedList(contractDTOList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * 契約可能コード.
     */
    enum class Purchasable(val code: String) {
        DISABLED("0"),
        ENABLED("1")
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparceling.
     */
    companion object CREATOR : Parcelable.Creator<SimpleSaleMethodDTO> {
        override fun createFromParcel(parcel: Parcel): SimpleSaleMethodDTO {
            return SimpleSaleMethodDTO(parcel)
        }

        override fun newArray(size: Int): Array<SimpleSaleMethodDTO?> {
            return arrayOfNulls(size)
        }

        /**
         * Output keeps input order and size, and empty input gives an empty list. An entry is
         * ENABLED when any input with the same saleMethodId, itself included, has the AVAILABLE
         * extraction code, so all entries sharing an ID get the same value. Example: A
         * unavailable, A available, B unavailable gives ENABLED, ENABLED, DISABLED. The whole list
         * is scanned for each element, so the work grows with the square of its length.
         */
        fun createListOf(saleMethodDTOList: List<SaleMethodDTO>): List<SimpleSaleMethodDTO> {
            val list: ArrayList<SimpleSaleMethodDTO> = arrayListOf()
            saleMethodDTOList.forEach {
                list.add(
                    SimpleSaleMethodDTO(
                        it.saleMethodId,
                        it.saleMethodName,
                        it.capacityUnitCd,
                        it.capacityQuantity,
                        it.capacityQuantityCd,
                        it.applPeriodMonth,
                        it.expirDate,
                        it.taxExAmount,
                        it.taxInAmount,
                        it.trialPeriodFlg,
                        it.dupPurchaseFlg,
                        // 同じ販売方法IDで抽出結果が利用可能なものがあれば契約可能
                        if (saleMethodDTOList.filter { dto ->
                                dto.saleMethodId == it.saleMethodId &&
                                        dto.extrResultCls == SaleMethodDTO.ExtrResultCls.AVAILABLE.code
                            }.any()) {
                            Purchasable.ENABLED.code
                        } else {
                            Purchasable.DISABLED.code
                        },
                        it.contractDTOList
                    )
                )
            }

            return list
        }

    }
}
