/*
 * Holds one package record that Moshi builds from JSON and that Android can pass between
 * components as a Parcelable, with the secondary constructor reading fields in the order
 * writeToParcel writes them.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated Moshi adapter fills saleMethodNumber from the JSON key saleMethodId.
 */
@JsonClass(generateAdapter = true)
data class LinkPackageDTO(
    /**
     * パッケージID
     */
    @Json(name = "packageId")
    var packageId: String = "",
    /**
     * パッケージ名
     */
    @Json(name = "packageName")
    var packageName: String = "",
    /**
     * 販売方法コード
     */
    @Json(name = "saleMethodId")
    var saleMethodNumber: String = "",
    /**
     * 販売方法名前
     */
    @Json(name = "saleMethodName")
    var saleMethodName: String = "",
    /**
     * ソリューションDTOリスト
     */
    @Json(name = "solutionDTOList")
    var solutionDTOList: List<SolutionDTO> = listOf()
) : Parcelable {
    /**
     * Null strings read back as "" and a null list as an empty list.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.createTypedArrayList(SolutionDTO) ?: listOf()
    )

    /**
     * Any added field must be written here and read in the constructor at the same position.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageId)
        parcel.writeString(packageName)
        parcel.writeString(saleMethodNumber)
        parcel.writeString(saleMethodName)
        parcel.writeTypedList(solutionDTOList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks this object up by the name CREATOR when unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<LinkPackageDTO> {
        override fun createFromParcel(parcel: Parcel): LinkPackageDTO {
            return LinkPackageDTO(parcel)
        }

        override fun newArray(size: Int): Array<LinkPackageDTO?> {
            return arrayOfNulls(size)
        }
    }
}
