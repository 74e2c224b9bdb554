/*
 * Holds one category's share of a yearly expense: a code, its display name and an amount that may
 * be absent, decoded by Moshi and parcelable for Android.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class YearlyOccurrenceExpense(
       @Json(name= "occurrence_kbn") var occurrenceKbn: String = "",
       @Json(name="occurrence_kbn_name") var occurrenceKbnName: String = "",
       @Json(name="occurrence_amount") var occurrenceAmount: Int? = null
) : Parcelable {
       /**
        * The amount uses readValue so that a null written by writeValue comes back as null instead
        * of 0; the as? cast also yields null if the stored value isn't an Int.
        */
       constructor(parcel: Parcel) : this(
           parcel.readString() ?: "",
           parcel.readString() ?: "",
           parcel.readValue(Int::class.java.classLoader) as? Int) {
       }

       override fun writeToParcel(parcel: Parcel, flags: Int) {
              parcel.writeString(occurrenceKbn)
              parcel.writeString(occurrenceKbnName)
              // writeValue, unlike writeInt, can store null.
              parcel.writeValue(occurrenceAmount)
       }

       override fun describeContents(): Int {
              return 0
       }

       companion object CREATOR : Parcelable.Creator<YearlyOccurrenceExpense> {
              override fun createFromParcel(parcel: Parcel): YearlyOccurrenceExpense {
                     return YearlyOccurrenceExpense(parcel)
              }

              override fun newArray(size: Int): Array<YearlyOccurrenceExpense?> {
                     return arrayOfNulls(size)
              }
       }
}
