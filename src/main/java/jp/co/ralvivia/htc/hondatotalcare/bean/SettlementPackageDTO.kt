/*
 * Holds one settlement package's ID, charge method code, sale method ID and purchase number,
 * filled from JSON by a generated Moshi adapter or rebuilt from a Parcel. The Parcel constructor
 * must read the four strings in the order writeToParcel writes them.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

/**
 * 決済パッケージ
 */
@JsonClass(generateAdapter = true)
data class SettlementPackageDTO (
    /**
     * 決済パッケージID
     */
    val packageId: String = "",
    /**
     * 課金方法
     */
    val chargeMethodCd: String = "",
    val saleMethodId: String = "",
    val purchaseNumber: String = ""
) : Parcelable {

    /**
     * chargeMethodCd keeps the raw string, so compare it with a constant's code: "2" matches
     * MONTHLY.
     */
    enum class ChargeMethodCd(val code: String) {
        /**
         * 販売数量応分
         */
        QUANTITY("1"),
        /**
         * 月額
         */
        MONTHLY("2")
    }

    /**
     * A null string read from the Parcel becomes empty, the same as the defaults.
     */
    constructor(parcel: Parcel): this(
        packageId = parcel.readString() ?: "",
        chargeMethodCd = parcel.readString() ?: "",
        saleMethodId = parcel.readString() ?: "",
        purchaseNumber = parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageId)
        parcel.writeString(chargeMethodCd)
        parcel.writeString(saleMethodId)
        parcel.writeString(purchaseNumber)
    }

    override fun describeContents(): Int = 0

    /**
     * Android finds this object by the name CREATOR; newArray returns slots that are all null.
     */
    companion object CREATOR : Parcelable.Creator<SettlementPackageDTO> {
        override fun createFromParcel(parcel: Parcel): SettlementPackageDTO = SettlementPackageDTO(parcel)
        override fun newArray(size: Int): Array<SettlementPackageDTO?> = arrayOfNulls(size)
    }
}
