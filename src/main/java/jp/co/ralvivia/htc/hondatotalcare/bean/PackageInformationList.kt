/*
 * Holds trial period start and end date strings and a list of PackageDTO entries. A
 * Moshi-generated adapter builds it from JSON, and it travels between Android components as a
 * Parcelable. CREATOR rebuilds it through the Parcel constructor.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * パッケージ情報一覧
 */
@JsonClass(generateAdapter = true)
data class PackageInformationList(
    var trialPeriodStartDate: String = "",
    var trialPeriodEndDate: String = "",
    var packageDTOList: List<PackageDTO> = emptyList()
) : Parcelable {
    /**
     * Fields must be read in the order writeToParcel writes them. A null string or list reads back
     * as an empty value, so the fields stay non-null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(PackageDTO.CREATOR) ?: listOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(trialPeriodStartDate)
        parcel.writeString(trialPeriodEndDate)
        parcel.writeTypedList(packageDTOList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PackageInformationList> {
        override fun createFromParcel(parcel: Parcel): PackageInformationList {
            return PackageInformationList(parcel)
        }

        override fun newArray(size: Int): Array<PackageInformationList?> {
            return arrayOfNulls(size)
        }
    }
}
