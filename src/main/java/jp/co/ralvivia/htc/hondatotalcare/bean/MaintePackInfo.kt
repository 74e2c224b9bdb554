/*
 * Holds one maintenance-pack record as seven strings, read from JSON through a Moshi-generated
 * adapter, with the empty string for any absent key. As a Parcelable it can be passed between
 * Android components. Start and end dates remain yyyyMMdd text, and fee and status are kept
 * exactly as received.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/** メンテナンスパック情報 */
@JsonClass(generateAdapter = true)
data class MaintePackInfo(
    /** 販売店屋号 */
    var knbnYagoCntnt: String = "",
    /** 拠点名 */
    var kyotnName: String = "",
    /** メンテナンスパック名 */
    var mainteName: String = "",
    /** 開始日(yyyyMMdd) */
    var mainteStDate: String = "",
    /** 終了日(yyyyMMdd) */
    var mainteEnDate: String = "",
    /** 料金 */
    var mainteFee: String = "",
    /** 状態 */
    var mainteStatus: String = ""
) : Parcelable {

    /** Reads the fields in the order writeToParcel writes them; a null string reads back as "". */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Writes the seven values in declaration order, and the Parcel constructor reads them back by
     * position. Both lists must keep the same order and length, or values shift into the wrong
     * fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(knbnYagoCntnt)
        parcel.writeString(kyotnName)
        parcel.writeString(mainteName)
        parcel.writeString(mainteStDate)
        parcel.writeString(mainteEnDate)
        parcel.writeString(mainteFee)
        parcel.writeString(mainteStatus)
    }

    /**
     * 0 declares that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Android finds the creator through a static CREATOR field, which this named companion object
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<MaintePackInfo> {
        override fun createFromParcel(parcel: Parcel): MaintePackInfo = MaintePackInfo(parcel)

        /**
         * Returns an array of the given size in which every entry is null.
         */
        override fun newArray(size: Int): Array<MaintePackInfo?> = arrayOfNulls(size)
    }
}
