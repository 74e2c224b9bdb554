/*
 * Wraps a DatePicker so the user chooses only a year and month. The day spinner is hidden at
 * construction. The bounds and the selected value are set from Calendar values moved to fixed
 * days, and reads return the first day of the chosen month.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.DatePicker
import android.widget.NumberPicker
import android.widget.RelativeLayout
import jp.co.ralvivia.htc.hondatotalcare.R
import java.util.Calendar

class MonthPicker : RelativeLayout {

    private val view = LayoutInflater.from(context).inflate(R.layout.month_picker, this)
    private val datePicker = view?.findViewById(R.id.date_picker) as DatePicker

    constructor(context: Context) : this(context, null)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        // DayPickerのVisibilityをGoneにして月のみ表示する
        val dayField = datePicker.findViewById(Resources.getSystem().getIdentifier("day", "id", "android")) as NumberPicker?
        dayField?.visibility = View.GONE
    }

    /**
     * ピックする年月の上限を設定する
     *
     * @param month 最大値となる年月
     */
    fun setMaxMonth(month: Calendar) {
        // Cloning leaves the caller's Calendar unchanged when the day is overwritten.
        val target = month.clone() as Calendar
        // Moving to the 1st makes the limit the start of that month, so 20 May becomes 1 May and
        // May itself can still be picked.
        target.set(Calendar.DAY_OF_MONTH, 1)
        datePicker.maxDate = target.timeInMillis
        datePicker.invalidate()
    }

    /**
     * ピックする年月の下限を設定する
     *
     * @param month 最小値となる年月
     */
    fun setMinMonth(month: Calendar) {
        val target = month.clone() as Calendar
        target.set(Calendar.DAY_OF_MONTH, 1)
        // These two steps move to the month's last day: 1 May plus one month is 1 June, minus one
        // day is 31 May; the time of day comes from the input.
        target.add(Calendar.MONTH, 1)
        target.add(Calendar.DAY_OF_MONTH, -1)
        datePicker.minDate = target.timeInMillis
        datePicker.invalidate()
    }

    /**
     * PickerにセットされるMonthを設定する
     *
     * @param month 時刻
     */
    @Suppress("unused")
    fun setMonth(month: Calendar) {
        // The day is forced to 1, which matches what getMonth returns.
        datePicker.updateDate(month.get(Calendar.YEAR), month.get(Calendar.MONTH), 1)
        datePicker.invalidate()
    }

    /**
     * PickerにセットされているMonthを取得する
     *
     * @return 取得されるMonth
     */
    fun getMonth(): Calendar {
        // Hour, minute and second keep the current time; only year, month and day are replaced.
        val calendar = Calendar.getInstance()
        calendar.isLenient = true
        calendar.set(Calendar.YEAR, datePicker.year)
        calendar.set(Calendar.MONTH, datePicker.month)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return calendar
    }
}
