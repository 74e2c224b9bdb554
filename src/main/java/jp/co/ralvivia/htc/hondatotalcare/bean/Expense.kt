/*
 * Holds one expense record that a Moshi-generated adapter fills from JSON, and lets it travel
 * between Android components as a Parcelable. The parcel constructor must read fields in exactly
 * the order writeToParcel writes them. The nullable Int fields go through writeValue and readValue
 * so that null survives the trip. Nested enums pair names with code strings, numbers or prefixes.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class Expense(@Json(name = "occurrence_seq")  var occurrenceSequence:String="",
              @Json(name = "occurrence_name")  var occurrenceName:String="",
              @Json(name = "payment_date")  var paymentDate:String="",
              @Json(name = "amount")  var amount:Int?=null,
              @Json(name = "recur_seq")  var recurSeq:Int?=null,
              @Json(name = "recur_freq")  var recurFreq:String="",
              @Json(name = "recur_start")  var recurStart:String="",
              @Json(name = "recur_until")  var recurUntil:String="",
              @Json(name = "recur_day")  var recurDay:Int?=null,
              @Json(name = "triplog_flg")  var triplogFlg:String="",
              @Json(name = "payment_hide_flg")  var paymentHideFlg:String="") : Parcelable {
    /**
     * Reads in the same order writeToParcel writes. A null string becomes "", and any value that
     * is not an Int becomes null through as?.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readValue(Int::class.java.classLoader) as? Int,
        parcel.readString() ?: "",
        parcel.readString() ?: ""
    )

    /**
     * This field order is the parcel format. A new field needs its write and read placed at the
     * same position in both methods, or every later field shifts.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(occurrenceSequence)
        parcel.writeString(occurrenceName)
        parcel.writeString(paymentDate)
        parcel.writeValue(amount)
        parcel.writeValue(recurSeq)
        parcel.writeString(recurFreq)
        parcel.writeString(recurStart)
        parcel.writeString(recurUntil)
        parcel.writeValue(recurDay)
        parcel.writeString(triplogFlg)
        parcel.writeString(paymentHideFlg)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android rebuilds instances through the companion named CREATOR. newArray only sizes an array
     * filled with nulls.
     */
    companion object CREATOR : Parcelable.Creator<Expense> {
        override fun createFromParcel(parcel: Parcel): Expense {
            return Expense(parcel)
        }

        override fun newArray(size: Int): Array<Expense?> {
            return arrayOfNulls(size)
        }
    }
    enum class RecurDay(val day:Int){ LAST(-1) }
    enum class RecurFreq(val code:String) { MONTHLY("MONTHLY"),YEARLY("YEARLY") }
    enum class TriplogFlg(val code:String) { OTHER("0"),TRIPLOG("1") }
    enum class PaymentHideFlg(val code: String) { SHOW("0"),HIDE("1"),HYPHEN("2") }
    enum class AfterService(val prefix:String){
        PERIODIC_CHECK_PACK_CHAO("1"),
        EXTENDED_WARRANTY_MAMORU("2"),
        HOTTO_WARRANTY("3"),
        RAKUMARU_WARRANTY("4"),
        UNKNOWN("-");
        companion object {
            /**
             * Returns the first constant, in declaration order, whose prefix starts the sequence.
             * For example, "3A" gives HOTTO_WARRANTY, while "9A" matches no prefix and falls back
             * to UNKNOWN.
             */
            fun fromPrefix(afterserviceSeq:String):AfterService {
                return values().find { afterserviceSeq.startsWith(it.prefix)} ?: UNKNOWN
            }
        }
    }


}
