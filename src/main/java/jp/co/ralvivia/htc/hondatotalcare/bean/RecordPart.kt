/*
 * Describes one part entry of a record, read from JSON by Moshi and passed between components as a
 * Parcelable. The Parcel constructor and writeToParcel rely on one shared field order.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecordPart(

    /**
     * パーツ区分
     */
    @Json(name = "part_kbn")
    val partClass:Int = -1,

    /**
     * パーツ名
     */
    @Json(name = "part_name")
    val partName:String? = null,

    /**
     * メモ
     */
    @Json(name = "memo")
    val memo: String? = null,

    /**
     * 費用
     */
    @Json(name = "part_cost")
    val partCost: Int? = null

) : Parcelable {
    /**
     * partClass is a non-null Int that defaults to -1 when the key is absent, so plain readInt is
     * enough; partCost stays nullable and is read through readValue.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(Int::class.java.classLoader) as? Int) {
    }

    /**
     * The write order must match the constructor above: int, string, string, then the nullable
     * cost.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(partClass)
        writeString(partName)
        writeString(memo)
        writeValue(partCost)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RecordPart> {
        override fun createFromParcel(parcel: Parcel): RecordPart {
            return RecordPart(parcel)
        }

        override fun newArray(size: Int): Array<RecordPart?> {
            return arrayOfNulls(size)
        }
    }
}
