/*
 * Holds one year's expense total and its breakdown by occurrence category, decoded from JSON
 * through Moshi and parcelable for Android. The breakdown is parcelled as a typed list of
 * YearlyOccurrenceExpense entries, so each entry's own write and read order applies inside it.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class YearlyExpense(
       @Json(name="year") var year: String = "",
       @Json(name="year_amount") var yearAmount: Int = 0,
       @Json(name="occurrence_expenses") var occurrenceExpenses: List<YearlyOccurrenceExpense> = emptyList()
) : Parcelable {
       /**
        * Reads the year, the amount and then the list in writeToParcel's order; a missing string
        * or list becomes an empty value rather than null.
        */
       constructor(parcel: Parcel) : this(
           parcel.readString() ?: "",
           parcel.readInt(),
           parcel.createTypedArrayList(YearlyOccurrenceExpense.CREATOR) ?: emptyList()) {
       }

       override fun writeToParcel(parcel: Parcel, flags: Int) {
              parcel.writeString(year)
              parcel.writeInt(yearAmount)
              parcel.writeTypedList(occurrenceExpenses)
       }

       override fun describeContents(): Int {
              return 0
       }

       companion object CREATOR : Parcelable.Creator<YearlyExpense> {
              override fun createFromParcel(parcel: Parcel): YearlyExpense {
                     return YearlyExpense(parcel)
              }

              override fun newArray(size: Int): Array<YearlyExpense?> {
                     return arrayOfNulls(size)
              }
       }
}
