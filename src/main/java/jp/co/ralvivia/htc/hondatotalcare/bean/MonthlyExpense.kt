/*
 * Holds one month's expense summary, filled from JSON by Moshi's generated adapter and carried
 * between Android components as a Parcelable. The parcel constructor reads fields in exactly the
 * order writeToParcel writes them (string, int, then the OccurrenceExpense list), so the two must
 * be changed together or the fields read back shifted.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class MonthlyExpense(
    /** 年月 */
    @Json(name = "ym")
    var ym: String = "",

    /** 合計金額 */
    @Json(name = "total_amount")
    var totalAmount: Int = 0,

    /** 発生区分別支出情報 */
    @Json(name = "occurrence_expenses")
    var occurrenceExpenses: List<OccurrenceExpense> = listOf()
) : Parcelable {
    /**
     * A null string or list read from the parcel falls back to the same empty defaults the primary
     * constructor declares, so no field comes back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.createTypedArrayList(OccurrenceExpense.CREATOR) ?: listOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(ym)
        parcel.writeInt(totalAmount)
        parcel.writeTypedList(occurrenceExpenses)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MonthlyExpense> {
        override fun createFromParcel(parcel: Parcel): MonthlyExpense {
            return MonthlyExpense(parcel)
        }

        override fun newArray(size: Int): Array<MonthlyExpense?> {
            return arrayOfNulls(size)
        }
    }
}
