/*
 * Carries a repayment status and its update date as non-null strings that default to empty. The
 * values are parsed by Moshi and carried through a Parcel in a fixed order.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RepaymentInfoDTO(
    val repaymentStatus: String = "",
    val repaymentUpdDate: String = ""
) : Parcelable {
    /**
     * readString can return null, and the elvis operator turns that into "" so the non-null
     * properties still hold.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: ""
        ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(repaymentStatus)
        parcel.writeString(repaymentUpdDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * repaymentStatus is stored as a raw String, not as this enum; each constant's code is that
     * string form, for example DONE is "2".
     */
    enum class RepaymentStatus(val code: String) {
        REQUESTING("1"), DONE("2"), ERROR("3")
    }

    companion object CREATOR : Parcelable.Creator<RepaymentInfoDTO> {
        override fun createFromParcel(parcel: Parcel): RepaymentInfoDTO {
            return RepaymentInfoDTO(parcel)
        }

        override fun newArray(size: Int): Array<RepaymentInfoDTO?> {
            return arrayOfNulls(size)
        }
    }
}
