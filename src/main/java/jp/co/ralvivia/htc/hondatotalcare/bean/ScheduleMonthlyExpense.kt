/*
 * Groups the scheduled expenses under one ym value with a subtotal; Moshi parses it from JSON and
 * it is parcelled by hand. The nested list is parcelled through ScheduleExpense's own CREATOR, so
 * that class's field order must match as well.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleMonthlyExpense(
    @Json(name = "ym")
    var ym: String = "",
    @Json(name = "subtotal_amount")
    var subtotalAmount: Int = 0,
    @Json(name = "expenses")
    var expenses: List<ScheduleExpense> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.createTypedArrayList(ScheduleExpense) ?: emptyList()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ym)
        parcel.writeInt(subtotalAmount)
        parcel.writeTypedList(expenses)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScheduleMonthlyExpense> {
        override fun createFromParcel(parcel: Parcel): ScheduleMonthlyExpense {
            return ScheduleMonthlyExpense(parcel)
        }

        override fun newArray(size: Int): Array<ScheduleMonthlyExpense?> {
            return arrayOfNulls(size)
        }
    }
}
