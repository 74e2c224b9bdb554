/*
 * Holds the main details of one maintenance reservation or recall as five strings. A
 * Moshi-generated adapter fills it from JSON, defaulting missing keys to "". As a Parcelable it
 * can move between Android components. Date and time stay as yyyyMMdd and HHmm text.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/** 整備予約/リコールメイン情報 */
@JsonClass(generateAdapter = true)
data class MainteReservedMainInfo(
    /** 予約状態 */
    var reserveStatus: String = "",
    /** 予約日(yyyyMMdd) */
    var reserveDate: String = "",
    /** 予約時刻(HHmm) */
    var reserveTime: String = "",
    /** 販売店名 */
    var shopName: String = "",
    /** 拠点名 */
    var kyotenName: String = ""
) : Parcelable {

    /** Reads the fields in the order writeToParcel writes them; a null string reads back as "". */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * Writes the five fields in declaration order, the same order the Parcel constructor reads
     * them in. Reordering one side alone swaps values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reserveStatus)
        parcel.writeString(reserveDate)
        parcel.writeString(reserveTime)
        parcel.writeString(shopName)
        parcel.writeString(kyotenName)
    }

    /**
     * 0 means no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * The companion is named CREATOR so that Kotlin exposes the static field Android needs to
     * rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<MainteReservedMainInfo> {
        override fun createFromParcel(parcel: Parcel): MainteReservedMainInfo = MainteReservedMainInfo(parcel)

        /**
         * The returned array holds size nulls.
         */
        override fun newArray(size: Int): Array<MainteReservedMainInfo?> = arrayOfNulls(size)
    }
}
