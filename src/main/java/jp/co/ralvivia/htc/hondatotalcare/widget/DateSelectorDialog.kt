/*
 * Builds and shows a calendar dialog for picking one day, with optional minimum and maximum dates
 * as bounds. Callers set it up through chained setters and then call show(), which inflates the
 * layout, binds the lateinit views, pulls the starting date into range and attaches the listeners.
 * Four paths change the month: the prev and next labels, page swipes inside the calendar, a month
 * picker opened from the header, and taps on days of another month. Each path ends in
 * setCalendarHeader, which refreshes the labels and sets the enable flags that the prev and next
 * listeners read. The positive button reports the calendar's first selected date, while cancelling
 * or pressing the negative button reports onCancel.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.applandeo.materialcalendarview.CalendarDay
import com.applandeo.materialcalendarview.CalendarView
import com.applandeo.materialcalendarview.listeners.OnCalendarDayClickListener
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.util.DateUtil
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder

class DateSelectorDialog(private val context: Context) {

    /**
     * Formats every month label: the centre header and the text of the previous and next buttons.
     */
    private val headerFormat = SimpleDateFormat(context.getString(R.string.lbl_il_yyyy_mm), Locale.JAPAN)
    private var onDateSelectorListener: OnDateSelectorListener? = null
    private var positiveButtonText: String = DEFAULT_POSITIVE_BUTTON_TEXT
    private var negativeButtonText: String = DEFAULT_NEGATIVE_BUTTON_TEXT
    private var minimumDate: Calendar? = null
    private var maximumDate: Calendar? = null
    /**
     * Defaults to the moment this object is built; show() may replace it with the minimumDate or
     * maximumDate instance itself when it falls outside the range.
     */
    private var selectDate: Calendar = Calendar.getInstance()

    fun setSelectDate(date: Calendar): DateSelectorDialog {
        selectDate = date
        return this
    }

    fun setOnSelectDayListener(l: OnDateSelectorListener?): DateSelectorDialog {
        onDateSelectorListener = l
        return this
    }

    /**
     * Wraps the two lambdas in an OnDateSelectorListener; onCancel defaults to a no-op, so a
     * caller can pass only the selection handler.
     */
    fun setOnSelectDayListener(onSelectDay: (Calendar) -> Unit, onCancel: () -> Unit = {}): DateSelectorDialog {
        onDateSelectorListener = object : OnDateSelectorListener {
            override fun onSelectDay(day: Calendar) {
                onSelectDay(day)
            }

            override fun onCancel() {
                onCancel()
            }
        }
        return this
    }

    fun setPositiveButtonText(text: String): DateSelectorDialog {
        positiveButtonText = text
        return this
    }

    fun setNegativeButtonText(text: String): DateSelectorDialog {
        negativeButtonText = text
        return this
    }

    fun setMinimumDate(date: Calendar): DateSelectorDialog {
        minimumDate = date
        return this
    }

    fun setMaximumDate(date: Calendar): DateSelectorDialog {
        maximumDate = date
        return this
    }

    fun show(): AlertDialog {
        val inflater = LayoutInflater.from(context)
        val rootView = inflater.inflate(R.layout.dialog_date_selecter, null) as ViewGroup
        calendarView = rootView.findViewById(R.id.calendar_view)
        calendarHeader = rootView.findViewById(R.id.header_text)
        prevMonth = rootView.findViewById(R.id.prev_month)
        nextMonth = rootView.findViewById(R.id.next_month)

        calendarHeader.setOnClickListener(headerClickListener)
        rootView.findViewById<View>(R.id.header_text_arrow).setOnClickListener(headerClickListener)
        prevMonth.setOnClickListener(prevMonthClickListener)
        nextMonth.setOnClickListener(nextMonthClickListener)

        // The calendar's own month label is hidden because header_text, filled by
        // setCalendarHeader, shows the month instead.
        calendarView.findViewById<View>(com.applandeo.materialcalendarview.R.id.currentDateLabel).visibility = View.GONE
        minimumDate?.let {
            calendarView.setMinimumDate(it)
        }

        maximumDate?.let {
            calendarView.setMaximumDate(it)
        }

        // The starting date is pulled into range before the first page is set. The maximum check
        // runs second, so if the bounds cross, the maximum wins.
        minimumDate?.let {
            if (DateUtil.isDay1BeforeDay2(selectDate, it, false)) {
                selectDate = it
            }
        }

        maximumDate?.let {
            if (DateUtil.isDay1AfterDay2(selectDate, it, false)) {
                selectDate = it
            }
        }

        calendarView.setDate(selectDate)
        setCalendarHeader(selectDate)

        calendarView.setOnPreviousPageChangeListener(pageChangeListener)
        calendarView.setOnForwardPageChangeListener(pageChangeListener)

        // Tapping a day of another month moves the page to that month, within the allowed range
        calendarView.setOnCalendarDayClickListener(object : OnCalendarDayClickListener {
            // A tap on a day of the page's own month skips this block and leaves selection to the
            // calendar. A tap on a day outside the bounds returns without changing the page.
            override fun onClick(calendarDay: CalendarDay) {
                val currentPageDate = calendarView.currentPageDate
                val calendar = calendarDay.calendar
                if (currentPageDate.get(Calendar.YEAR) != calendar.get(Calendar.YEAR) ||
                        currentPageDate.get(Calendar.MONTH) != calendar.get(Calendar.MONTH)) {
                    minimumDate?.let {
                        if (DateUtil.isDay1BeforeDay2(calendar, it)) {
                            return
                        }
                    }

                    maximumDate?.let {
                        if (DateUtil.isDay1AfterDay2(calendar, it)) {
                            return
                        }
                    }
                    calendarView.setDate(calendar)
                    setCalendarHeader(calendar)
                }
            }
        })

        // Only the positive button reads the selection, and it reads firstSelectedDate from the
        // calendar at the moment of the press, not selectDate.
        val dlg = AlertDialog.Builder(context, R.style.HTCDatePickerAlertStyle)
                .setView(rootView)
                .setPositiveButton(positiveButtonText) { _, _ ->
                    onDateSelectorListener?.onSelectDay(calendarView.firstSelectedDate)
                }
                .setOnCancelListener {
                    // Back press or outside touch goes to the same onCancel as the negative
                    // button, so a listener sees one path for both.
                    onDateSelectorListener?.onCancel()
                }
                .setNegativeButton(negativeButtonText) { _, _ ->
                    onDateSelectorListener?.onCancel()
                }
                .create()
        dlg.showInOrder()
        return dlg
    }

    private lateinit var calendarView: CalendarView
    private lateinit var calendarHeader: TextView
    private lateinit var prevMonth: TextView
    private lateinit var nextMonth: TextView
    /**
     * These flags mirror the visibility of prev and next. Only setCalendarHeader sets them, and
     * the click listeners do nothing while they are false.
     */
    private var isPrevListenerEnable = true
    private var isNextListenerEnable = true

    /**
     * Created with the object but called only after show() has bound calendarView, so the lateinit
     * access in onChange is safe at that time.
     */
    private val pageChangeListener = object : OnCalendarPageChangeListener {
        override fun onChange() {
            setCalendarHeader(calendarView.currentPageDate)
        }
    }

    /**
     * Opens a month picker limited to the same bounds and starting at the page now shown. An OK
     * press moves the calendar, and the close button does nothing.
     */
    private val headerClickListener = View.OnClickListener {
        val picker = MonthPicker(context)
        minimumDate?.let { picker.setMinMonth(it) }
        maximumDate?.let { picker.setMaxMonth(it) }
        picker.setMonth(calendarView.currentPageDate)
        val dlg = AlertDialog.Builder(context, R.style.HTCAlertStyle)
                .setView(picker)
                .setPositiveButton(context.getString(R.string.btn_il_ok)) { _, i ->
                    if (i != 0) {
                        var month = picker.getMonth()
                        // The picked month is pulled into the bounds again; if it lies before
                        // minimumDate, the page jumps to the minimum date itself.
                        minimumDate?.let { long ->
                            if (DateUtil.isDay1BeforeDay2(month, long)) {
                                month = long
                            }
                        }
                        maximumDate?.let { long ->
                            if (DateUtil.isDay1AfterDay2(month, long)) {
                                month = long
                            }
                        }
                        calendarView.setDate(month)
                        setCalendarHeader(month)
                    }
                }
                .setNegativeButton(R.string.btn_il_close) { _, _ ->

                }
                .create()
        dlg.show()
    }

    private val prevMonthClickListener = View.OnClickListener {
        if (isPrevListenerEnable) {
            val date = calendarView.currentPageDate
            // Setting day 1 first makes the target the first of the previous month; for example, a
            // page date of 15 March becomes 1 February, which is then compared with the bounds.
            date.set(Calendar.DAY_OF_MONTH, 1)
            date.add(Calendar.MONTH, -1)
            minimumDate?.let {
                // The move goes ahead only when the previous month lies wholly after minimumDate's
                // month; with a minimum of 10 February and a page in March, this returns.
                if (!DateUtil.isMonth1AfterMonth2(date, it)) {
                    return@OnClickListener
                }
            }

            // If the first of the target month is still not after the minimum, the calendar is set
            // to the minimum date and the header to the target month.
            minimumDate?.let {
                if (!DateUtil.isDay1AfterDay2(date, it)) {
                    calendarView.setDate(it)
                    setCalendarHeader(date)
                    return@OnClickListener
                }
            }
            calendarView.setDate(date)
            setCalendarHeader(date)
        }
    }

    private val nextMonthClickListener = View.OnClickListener {
        if (isNextListenerEnable) {
            val date = calendarView.currentPageDate
            // Mirrors the previous-month listener: the first of the next month is checked against
            // maximumDate, so a page of 15 March becomes 1 April.
            date.set(Calendar.DAY_OF_MONTH, 1)
            date.add(Calendar.MONTH, 1)
            maximumDate?.let {
                // The move goes ahead only when the next month lies wholly before maximumDate's
                // month.
                if (!DateUtil.isMonth1BeforeMonth2(date, it)) {
                    return@OnClickListener
                }
            }

            maximumDate?.let {
                if (!DateUtil.isDay1BeforeDay2(date, it)) {
                    calendarView.setDate(it)
                    setCalendarHeader(date)
                    return@OnClickListener
                }
            }
            calendarView.setDate(date)
            setCalendarHeader(date)
        }
    }

    /**
     * Must run only after show(), because it writes to the lateinit views. It works on a clone, so
     * the passed Calendar, which may be minimumDate itself, is not shifted by the add calls below.
     */
    internal fun setCalendarHeader(c: Calendar) {
        val calendar = c.clone() as Calendar
        calendarHeader.text = headerFormat.format(calendar.time)

        // A single clone serves all three labels: it moves back one month for prev, then forward
        // two for next. A June page gives May and July.
        calendar.add(Calendar.MONTH, -1)
        prevMonth.text = headerFormat.format(calendar.time)
        val minDate = minimumDate
        if (minDate != null) {
            // The previous button is hidden and disabled when the month before the page is not
            // after minimumDate's month; with a minimum of 10 April and a May page, April fails
            // the check.
            if (!DateUtil.isMonth1AfterMonth2(calendar, minDate)) {
                prevMonth.visibility = View.INVISIBLE
                isPrevListenerEnable = false
            } else {
                prevMonth.visibility = View.VISIBLE
                isPrevListenerEnable = true
            }
        } else {
            prevMonth.visibility = View.VISIBLE
            isPrevListenerEnable = true
        }

        calendar.add(Calendar.MONTH, 2)
        nextMonth.text = headerFormat.format(calendar.time)
        val maxDate = maximumDate
        if (maxDate != null) {
            // The same rule applies for the next month against maximumDate; with no maximum, the
            // button always stays visible and enabled.
            if (!DateUtil.isMonth1BeforeMonth2(calendar, maxDate)) {
                nextMonth.visibility = View.INVISIBLE
                isNextListenerEnable = false
            } else {
                nextMonth.visibility = View.VISIBLE
                isNextListenerEnable = true
            }
        } else {
            nextMonth.visibility = View.VISIBLE
            isNextListenerEnable = true
        }
    }

    /**
     * Callback for the result: onSelectDay gets the chosen day on confirm, and onCancel fires on
     * the negative button or on cancel.
     */
    interface OnDateSelectorListener {
        fun onSelectDay(day: Calendar)
        fun onCancel()
    }

    companion object {
        /**
         * Button labels used unless setPositiveButtonText or setNegativeButtonText is called
         * before show().
         */
        private const val DEFAULT_POSITIVE_BUTTON_TEXT = "OK"
        private const val DEFAULT_NEGATIVE_BUTTON_TEXT = "閉じる"
    }

}
