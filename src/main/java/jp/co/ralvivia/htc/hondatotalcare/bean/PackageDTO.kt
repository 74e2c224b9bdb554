/*
 * Holds one package's descriptive fields and nested premise, solution and sale-method lists, which
 * Moshi maps from JSON and Android's Parcelable machinery copies between components. Codes are
 * kept as raw strings, and the nested enums turn them into typed values on demand.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PackageDTO(
    var packageId: String = "",
    var packageName: String = "",
    var packageContent: String = "",
    var packageCls: String = "",
    var useExerciseFlg: String = "",
    var chargeMethodCd: String = "",
    var productDescriptionUrl: String = "",
    var iconUrl: String = "",
    var imageUrl: String = "",
    var premisePackageDTOList: List<PremisePackageDTO> = listOf(),
    var solutionDTOList: List<SolutionDTO> = listOf(),
    var saleMethodDTOList: List<SaleMethodDTO> = listOf()
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them, turning a null string or list
     * into an empty one so no field is ever null.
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
        parcel.createTypedArrayList(PremisePackageDTO.CREATOR) ?: listOf(),
        parcel.createTypedArrayList(SolutionDTO.CREATOR) ?: listOf(),
        parcel.createTypedArrayList(SaleMethodDTO.CREATOR) ?: listOf()
    )

    /**
     * The write order must mirror the parcel constructor, or each value after a mismatch lands in
     * the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(packageId)
        parcel.writeString(packageName)
        parcel.writeString(packageContent)
        parcel.writeString(packageCls)
        parcel.writeString(useExerciseFlg)
        parcel.writeString(chargeMethodCd)
        parcel.writeString(productDescriptionUrl)
        parcel.writeString(iconUrl)
        parcel.writeString(imageUrl)
        parcel.writeTypedList(premisePackageDTOList)
        parcel.writeTypedList(solutionDTOList)
        parcel.writeTypedList(saleMethodDTOList)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static CREATOR field that Android looks up to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<PackageDTO> {
        override fun createFromParcel(parcel: Parcel): PackageDTO {
            return PackageDTO(parcel)
        }

        override fun newArray(size: Int): Array<PackageDTO?> {
            return arrayOfNulls(size)
        }
    }

    enum class PackageCls(val code: String) {
        UNEXPECTED(""), STANDARD("1"), BASE("2"), NORMAL("3");

        companion object {
            /**
             * A null or unknown code falls back to UNEXPECTED, as does "", which is UNEXPECTED's
             * own code; for example, "2" gives BASE and "9" gives UNEXPECTED.
             */
            fun fromCode(code: String?) = values().find { it.code == code } ?: UNEXPECTED
        }
    }

    enum class ChargeMethodCd(val code: String) {
        UNEXPECTED(""), QUANTITY("1"), MONTHLY("2");

        companion object {
            fun fromCode(code: String?) = values().find { it.code == code } ?: UNEXPECTED
        }
    }

    enum class UseExerciseFlg(val code: String) {
        /**
         * The code "0" means AVAILABLE and "1" means UNAVAILABLE, not the other way round.
         */
        UNEXPECTED(""), AVAILABLE("0"), UNAVAILABLE("1");

        companion object {
            fun fromCode(code: String?) = values().find { it.code == code } ?: UNEXPECTED
        }
    }
}
