/*
 * Holds one scheduled expense entry. A Moshi-generated adapter fills it from JSON by mapping the
 * snake_case keys onto these properties, and it is passed between Android components as a
 * Parcelable. The parcel constructor reads the fields in exactly the order writeToParcel writes
 * them, so adding or reordering a property means changing both together.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleExpense(
    @Json(name = "occurrence_seq")
    var occurrenceSequence: String = "",
    @Json(name = "occurrence_kbn")
    var occurrenceKbn: String = "",
    @Json(name = "occurrence_kbn_name")
    var occurrenceKbnName: String = "",
    @Json(name = "occurrence_name")
    var occurrenceName: String = "",
    @Json(name = "payment_date")
    var paymentDate: String = "",
    @Json(name = "amount")
    var amount: Int? = null,
    @Json(name = "recur_seq")
    var recurSeq: Int? = null,
    @Json(name = "recur_freq")
    var recurFreq: String = "",
    @Json(name = "recur_until")
    var recurUntil: String = "",
    @Json(name = "recur_day")
    var recurDay: Int? = null
) : Parcelable {
    /**
     * A null string read back becomes an empty string. The nullable Int fields are read with
     * readValue, so a written null comes back as null instead of 0, and any non-Int value also
     * becomes null through the safe cast.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(occurrenceSequence)
        parcel.writeString(occurrenceKbn)
        parcel.writeString(occurrenceKbnName)
        parcel.writeString(occurrenceName)
        parcel.writeString(paymentDate)
        // writeValue records each value together with its type, so null can be written for amount,
        // recurSeq and recurDay, which writeInt could not do.
        parcel.writeValue(amount)
        parcel.writeValue(recurSeq)
        parcel.writeString(recurFreq)
        parcel.writeString(recurUntil)
        parcel.writeValue(recurDay)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleExpense> {
        override fun createFromParcel(parcel: Parcel): ScheduleExpense {
            return ScheduleExpense(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleExpense?> {
            return arrayOfNulls(size)
        }
    }
}
