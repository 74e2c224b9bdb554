/*
 * Holds one user place record of five string fields, each tagged with a Tsv key, and passes it
 * between Android components as a Parcelable. The Parcel constructor and writeToParcel form a pair
 * that must write and read the fields in the same order, and CREATOR sends unparcelling to that
 * constructor. SiyouKubun maps two separate numeric code sets onto one category.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import jp.co.ralvivia.htc.hondatotalcare.api.Tsv

data class UserPlaceDTO(
    @Tsv("recid") val recId: String = "",
    @Tsv("point_num") val pointNum: String = "",
    @Tsv("point_name") val pointName: String = "",
    @Tsv("location") val location: String = "",
    @Tsv("image_id") val imageId: String = ""
) : Parcelable {
    /**
     * Reads in writeToParcel's order; a null string in the parcel becomes an empty field.
     */
    constructor(
        source: Parcel
    ) : this(
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: "",
        source.readString() ?: ""
    )

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(recId)
        writeString(pointNum)
        writeString(pointName)
        writeString(location)
        writeString(imageId)
    }

    override fun describeContents() = 0

    enum class SiyouKubun(val occurenceKbnCode: Int, val useKbnCode: Int) {
        UNEXPECTED(-1, -1), PARKING_AREA(202, 6), PARTS(1, 1), CAR_WASHING(203, 5), GASOLINE(2, 2), OTHERS(299, 4);
        companion object {
            /**
             * Returns the first entry whose code matches, else UNEXPECTED; for example 203 gives
             * CAR_WASHING.
             */
            fun findByOccurenceKbnCode(code: Int): SiyouKubun {
                return values().find { it.occurenceKbnCode == code } ?: UNEXPECTED
            }
            /**
             * Same lookup on the other code set: 5 also gives CAR_WASHING, so a category can be
             * converted from one code to the other.
             */
            fun findByUseKbnCode(code: Int): SiyouKubun {
                return values().find { it.useKbnCode == code } ?: UNEXPECTED
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserPlaceDTO> = object : Parcelable.Creator<UserPlaceDTO> {
            override fun createFromParcel(source: Parcel): UserPlaceDTO = UserPlaceDTO(source)
            override fun newArray(size: Int): Array<UserPlaceDTO?> = arrayOfNulls(size)
        }
    }
}
