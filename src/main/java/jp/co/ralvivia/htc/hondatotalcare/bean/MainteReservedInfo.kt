/*
 * Holds a reserve ID together with its main reserve or recall record, serializable by Moshi and
 * passed between Android components as a Parcelable. The Parcel constructor reads the string and
 * then the nested object in the same order writeToParcel writes them. If either read returns null,
 * it falls back to an empty default.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/** 整備のリコール/予約 */
@JsonClass(generateAdapter = true)
data class MainteReservedInfo(

// 0、Field
    /** 整備リコールID */
    var reserveId: String = "",
    /** 整備予約/リコールメイン情報 */
    var reserveMain: MainteReservedMainInfo = MainteReservedMainInfo()
) : Parcelable {

    /**
     * If the write order in writeToParcel changes, this read order must change with it, or the
     * fields will be misread.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readParcelable(MainteReservedMainInfo::class.java.classLoader)
            ?: MainteReservedMainInfo())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reserveId)
        parcel.writeParcelable(reserveMain, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MainteReservedInfo> {
        override fun createFromParcel(parcel: Parcel): MainteReservedInfo {
            return MainteReservedInfo(parcel)
        }

        override fun newArray(size: Int): Array<MainteReservedInfo?> {
            return arrayOfNulls(size)
        }
    }
}
