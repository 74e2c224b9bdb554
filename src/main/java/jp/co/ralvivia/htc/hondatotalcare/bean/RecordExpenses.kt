/*
 * Holds one expense record parsed from JSON by a Moshi-generated adapter, which maps the
 * snake_case keys onto the properties below. Every field is nullable and defaults to null, so
 * absent keys are allowed. The record is also a Parcelable so it can be passed between Android
 * components. The Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, with the nested detail handled as its own Parcelable.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 記録詳細
 */
@JsonClass(generateAdapter = true)
data class RecordExpenses(
    /** 記録ID */
    @Json(name = "occurrence_seq")
    val occurrenceSequence: String? = null,

    /** 内容 */
    @Json(name = "occurrence_name")
    val occurrenceName: String? = null,

    /** 記録区分 */
    @Json(name = "occurrence_kbn")
    val occurrenceKbn: String? = null,

    /** 支払日 */
    @Json(name = "payment_date")
    val paymentDate: String? = null,

    /** メモ */
    @Json(name = "memo")
    val memo: String? = null,

    /** 金額 */
    @Json(name = "amount")
    val amount: Int? = null,

    /** 繰り返しシーケンス */
    @Json(name = "recur_seq")
    val recursiveSequence: Int? = null,

    /** 繰り返し頻度 */
    @Json(name = "recur_freq")
    val recursiveFrequency: String? = null,

    /** 支払日繰り返し期限 */
    @Json(name = "recur_until")
    val recursiveUntil: String? = null,

    /** 繰り返しの日付 */
    @Json(name = "recur_day")
    val recursiveDay: Int? = null,

    /** 詳細情報 */
    @Json(name = "detail")
    val detail: RecordDetail? = null
) : Parcelable {
    /**
     * The nullable Ints are read with readValue so that a null that was written comes back as
     * null; the safe cast yields null rather than throwing if the value is not an Int.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as? Int,
        source.readValue(Int::class.java.classLoader) as? Int,
        source.readString(),
        source.readString(),
        source.readValue(Int::class.java.classLoader) as? Int,
        source.readParcelable<RecordDetail>(RecordDetail::class.java.classLoader)
    )

    override fun describeContents() = 0

    /**
     * The Ints go through writeValue, not writeInt, so that a null amount or recurrence value
     * survives the round trip. Reordering or adding a field here needs the same change in the
     * Parcel constructor, or every later field reads the wrong data.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(occurrenceSequence)
        writeString(occurrenceName)
        writeString(occurrenceKbn)
        writeString(paymentDate)
        writeString(memo)
        writeValue(amount)
        writeValue(recursiveSequence)
        writeString(recursiveFrequency)
        writeString(recursiveUntil)
        writeValue(recursiveDay)
        writeParcelable(detail, flags)
    }

    /**
     * It is named CREATOR because Android looks up a static field with that name when it rebuilds
     * the object from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<RecordExpenses> {
        override fun createFromParcel(source: Parcel): RecordExpenses = RecordExpenses(source)
        override fun newArray(size: Int): Array<RecordExpenses?> = arrayOfNulls(size)
    }
}
