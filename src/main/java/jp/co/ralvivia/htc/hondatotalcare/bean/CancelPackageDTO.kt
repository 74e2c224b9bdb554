/*
 * Carries the three identifiers of a package cancellation, built from JSON by a Moshi adapter and
 * parcelled as three strings in constructor order.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelPackageDTO(
    var packageId: String = "",
    var saleMethodId: String = "",
    var purchaseNumber: String = ""
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageId)
        parcel.writeString(saleMethodId)
        parcel.writeString(purchaseNumber)
    }

    companion object CREATOR : Parcelable.Creator<CancelPackageDTO> {
        override fun createFromParcel(parcel: Parcel): CancelPackageDTO {
            // Reads positionally, matching the write order in writeToParcel; a null string from
            // the parcel falls back to the empty default.
            return CancelPackageDTO(
                parcel.readString() ?: "",
                parcel.readString() ?: "",
                parcel.readString() ?: ""
            )
        }

        override fun newArray(size: Int): Array<CancelPackageDTO?> {
            return arrayOfNulls(size)
        }
    }
}
