/*
 * Holds a collection schedule's one-time cost total and its monthly expense list, read from
 * snake_case JSON keys through Moshi and passed between Android components as a Parcelable. The
 * Parcel constructor reads the values in the same order writeToParcel writes them.
 */
package jp.co.ralvivia.htc.hondatotalcare.bean

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 回収スケジュール
 */
@JsonClass(generateAdapter = true)
data class Schedule(
    /** 一時費用計 */
    @Json(name = "total_amount")
    var totalAmount: Int = 0,
    /** 月別費用リスト */
    @Json(name = "monthly_expenses")
    var monthlyExpenses: List<ScheduleMonthlyExpense> = listOf()
) : Parcelable {
    /**
     * If the parcel holds a null list, it becomes an empty list, so monthlyExpenses is never null.
     */
    constructor(parcel: Parcel) : this(
        totalAmount = parcel.readInt(),
        monthlyExpenses = parcel.createTypedArrayList(ScheduleMonthlyExpense.CREATOR) ?: listOf()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(totalAmount)
        parcel.writeTypedList(monthlyExpenses)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel): Schedule {
            return Schedule(parcel)
        }

        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }
}
