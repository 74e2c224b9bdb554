/*
 * Holds one extended new-car warranty record as eight strings. A Moshi-generated adapter fills it
 * from JSON, and any key the JSON lacks keeps its empty-string default. As a Parcelable it can be
 * passed between Android components. Dates stay as yyyyMMdd text and are not parsed here.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/** 新車保証延長プランの情報 */
@JsonClass(generateAdapter = true)
data class HotWarrantyInfo(
    /** 販売店屋号 */
    var knbnYagoCntnt: String = "",
    /** 拠点名 */
    var kyotnName: String = "",
    /** 表示名 */
    var hyojiNamHotto: String = "",
    /** 納車日(yyyyMMdd) */
    var noshaYmdHotto: String = "",
    /** 満了日(yyyyMMdd) */
    var manryYmdHotto: String = "",
    /** プラス満了日(yyyyMMdd) */
    var manryYmdHtpls: String = "",
    /** HEVプラス満了日(yyyyMMdd) */
    var manryYmdHev: String = "",
    /** 販売価格 */
    var hanbiPrcPlhry: String = ""
) : Parcelable {

    /** Reads the fields in the order writeToParcel writes them; a null string reads back as "". */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Writes the eight values in declaration order, and the Parcel constructor reads them back by
     * position. A field that is added or moved must change at the same position in both places, or
     * every later value lands in the wrong property.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(knbnYagoCntnt)
        parcel.writeString(kyotnName)
        parcel.writeString(hyojiNamHotto)
        parcel.writeString(noshaYmdHotto)
        parcel.writeString(manryYmdHotto)
        parcel.writeString(manryYmdHtpls)
        parcel.writeString(manryYmdHev)
        parcel.writeString(hanbiPrcPlhry)
    }

    /**
     * 0 marks the parcel as holding no file descriptors or other special objects.
     */
    override fun describeContents(): Int = 0

    /**
     * Android looks up a static field named CREATOR, and naming the companion object CREATOR makes
     * Kotlin emit that field.
     */
    companion object CREATOR : Parcelable.Creator<HotWarrantyInfo> {
        override fun createFromParcel(parcel: Parcel): HotWarrantyInfo = HotWarrantyInfo(parcel)

        /**
         * Every slot of the returned array starts as null; a size of 0 gives an empty array.
         */
        override fun newArray(size: Int): Array<HotWarrantyInfo?> = arrayOfNulls(size)
    }
}
