/*
 * Carries a package ID and name. A Moshi-generated adapter builds it from JSON, and CREATOR
 * rebuilds it from a Parcel through the secondary constructor.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/**
 * パッケージ情報DTO
 */
@JsonClass(generateAdapter = true)
data class PremisePackageDTO(
    var packageId: String = "",
    var packageName: String = ""
) : Parcelable {
    /**
     * Reads the strings in the same order writeToParcel writes them, so reordering either side
     * would swap ID and name. A null string becomes empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageId)
        parcel.writeString(packageName)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PremisePackageDTO> {
        override fun createFromParcel(parcel: Parcel): PremisePackageDTO {
            return PremisePackageDTO(parcel)
        }

        override fun newArray(size: Int): Array<PremisePackageDTO?> {
            return arrayOfNulls(size)
        }
    }
}
