/*
 * Holds one warranty record as sixteen strings: dealer and branch, application and issue details,
 * and plan, number, period, fee and status. A Moshi-generated adapter fills it from JSON, leaving
 * "" for any missing key. As a Parcelable it can be handed between Android components. Both the
 * status code and its display name are carried, and start and end dates remain yyyyMMdd text.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass

/** ローン契約の保証情報(保証番号が EL で始まるもの) */
@JsonClass(generateAdapter = true)
data class RakumaruWarrantyInfo(
    /** 販社コード */
    var hanskCdHnsya: String = "",
    /** 販売店屋号 */
    var knbnYagoCntnt: String = "",
    /** 拠点コード */
    var kyotnCd: String = "",
    /** 拠点名 */
    var kyotnName: String = "",
    /** 申込番号 */
    var mskmNo: String = "",
    /** 申込日 */
    var mskmDate: String = "",
    /** 発行日 */
    var hakkoDate: String = "",
    /** 解約日 */
    var kaiykDate: String = "",
    /** 保証プラン */
    var warrantyPlan: String = "",
    /** 保証名 */
    var warrantyName: String = "",
    /** 保証番号 */
    var warrantyNo: String = "",
    /** 保証開始日(yyyyMMdd) */
    var warrantyStDate: String = "",
    /** 保証終了日(yyyyMMdd) */
    var warrantyEnDate: String = "",
    /** 料金 */
    var warrantyFee: String = "",
    /** 状態 */
    var warrantyStatus: String = "",
    /** 状態名 */
    var warrantyStatusName: String = ""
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
        parcel.readString() ?: "",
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
     * Writes all sixteen values in declaration order, which the Parcel constructor mirrors read by
     * read. With this many same-typed fields, a single insertion on one side silently shifts every
     * later value, for example moving warrantyNo into warrantyName.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(hanskCdHnsya)
        parcel.writeString(knbnYagoCntnt)
        parcel.writeString(kyotnCd)
        parcel.writeString(kyotnName)
        parcel.writeString(mskmNo)
        parcel.writeString(mskmDate)
        parcel.writeString(hakkoDate)
        parcel.writeString(kaiykDate)
        parcel.writeString(warrantyPlan)
        parcel.writeString(warrantyName)
        parcel.writeString(warrantyNo)
        parcel.writeString(warrantyStDate)
        parcel.writeString(warrantyEnDate)
        parcel.writeString(warrantyFee)
        parcel.writeString(warrantyStatus)
        parcel.writeString(warrantyStatusName)
    }

    /**
     * 0 reports that the parcel contains no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android requires
     * for Parcelable types.
     */
    companion object CREATOR : Parcelable.Creator<RakumaruWarrantyInfo> {
        /**
         * Delegates to the secondary constructor, which consumes sixteen strings from the parcel's
         * current position.
         */
        override fun createFromParcel(parcel: Parcel): RakumaruWarrantyInfo = RakumaruWarrantyInfo(parcel)

        /**
         * Creates an array of the requested length filled with nulls.
         */
        override fun newArray(size: Int): Array<RakumaruWarrantyInfo?> = arrayOfNulls(size)
    }
}
