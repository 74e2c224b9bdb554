/*
 * Shows a paged month calendar of scheduled expenses, from the first day of next month through ten
 * years ahead, with a list of the selected day's expenses and a monthly total. Attaching creates a
 * SchedulePresenter. Once the view exists and the page is visible, initCalendar asks the presenter
 * to open either the month from the arguments or minMonth. The presenter then drives the view
 * through the SchedulePresenter.Listener callbacks (title, events, total, default day, errors).
 * Taps on a day read the month's expenses directly from LocalData, so they rely on the presenter
 * having loaded that month. needsInitialize and daysHasExpense are the state shared between these
 * paths: onDestroyView resets needsInitialize, while daysHasExpense keeps growing for the life of
 * the fragment.
 */
package jp.co.ralvivia.htc.hondatotalcare.fragment.mypage

import android.app.Activity
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.applandeo.materialcalendarview.CalendarDay
import com.applandeo.materialcalendarview.EventDay
import com.applandeo.materialcalendarview.listeners.OnCalendarDayClickListener
import com.applandeo.materialcalendarview.listeners.OnCalendarPageChangeListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerActivity
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordControllerScreen
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageScheduleMaintenanceLicenseActivity
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense
import jp.co.ralvivia.htc.hondatotalcare.bean.ScheduleExpense
import jp.co.ralvivia.htc.hondatotalcare.databinding.FragmentMypageScheduleBinding
import jp.co.ralvivia.htc.hondatotalcare.framework.model.LocalData
import jp.co.ralvivia.htc.hondatotalcare.util.DateUtil
import jp.co.ralvivia.htc.hondatotalcare.util.TextUtil
import jp.co.ralvivia.htc.hondatotalcare.util.midnight
import jp.co.ralvivia.htc.hondatotalcare.util.showInOrder
import jp.co.ralvivia.htc.hondatotalcare.util.toYm
import jp.co.ralvivia.htc.hondatotalcare.widget.MonthPicker
import jp.ne.taldevo.framework.app.TaldevoApplication
import jp.ne.taldevo.framework.util.FontUtil
import jp.ne.taldevo.framework.util.Utility

/**
 * Implements SchedulePresenter.Listener so the presenter can update this view. The host context
 * may implement the nested Listener to show or hide a loading indicator.
 */
class ScheduleFragment : Fragment(), SchedulePresenter.Listener {

    companion object {

        // カレンダーのキャッシュページ数
        private const val CACHE_CALENDAR_PAGES = 1

        /**
         * Passed unchanged to the SchedulePresenter constructor in onAttachContext.
         */
        private const val PRELOAD_UNIT = 2

        /**
         * Argument key for a date string in the form read by
         * Utility.parseDateStringNoSlashYYYYMMDD in initCalendar.
         */
        private const val INIT_DATE_KEY = "INIT_DATE_KEY"

        /**
         * Arguments are set only for a non-null date. With null, arguments stays null and
         * initCalendar opens at minMonth.
         */
        fun createInstance(initDate: String?): ScheduleFragment {
            val f = ScheduleFragment()

            if (initDate != null) {
                val args = Bundle()
                args.putString(INIT_DATE_KEY, initDate)
                f.arguments = args
            }

            return f
        }
    }

    private var _binding: FragmentMypageScheduleBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * because of the !! operator.
     */
    private val binding get() = _binding!!

    private var listener: Listener? = null
    /**
     * Stays null until onAttach(Context). initCalendar checks for this.
     */
    private var presenter: SchedulePresenter? = null

    // 費用が存在する日付のリスト
    private var daysHasExpense: List<Calendar> = mutableListOf()
    // カレンダーの初期化が必要かどうか
    private var needsInitialize = true
    /**
     * Midnight on day 1 of next month. Calendar is lenient by default, so setting MONTH past
     * December rolls into January of the following year.
     */
    private val minMonth: Calendar = run {
        var cal = Calendar.getInstance(Locale.JAPAN)
        cal = cal.midnight()
        // 來月から表示
        cal.set(Calendar.MONTH, cal.get(Calendar.MONTH) + 1)
        // 月初固定
        cal.set(Calendar.DAY_OF_MONTH, 1)
        cal
    }
    /**
     * One day before minMonth plus ten years, which is the last day of the month before minMonth's
     * month, ten years later. That makes 120 selectable months; for example, a start month of
     * April ends with a March ten years on.
     */
    private val maxMonth: Calendar = run {
        val cal = Calendar.getInstance(Locale.JAPAN)
        cal.time = minMonth.time
        cal.add(Calendar.YEAR, 10)
        cal.add(Calendar.DAY_OF_MONTH, -1)
        cal
    }

    /**
     * Fonts are loaded with the application context when the fragment is constructed, so they
     * exist before attach and before any row is bound.
     */
    private var regular: Typeface = FontUtil.getFontFromZip(
        "HondaTotalCareTP-Regular.ttf",
        TaldevoApplication.getInstance().applicationContext
    )
    private var bold: Typeface = FontUtil.getFontFromZip(
        "HondaTotalCareTP-Bold.ttf",
        TaldevoApplication.getInstance().applicationContext
    )

    /**
     * Only calls super. All setup is done in the Context overload.
     */
    override fun onAttach(activity: Activity) {

        super.onAttach(activity)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onAttachContext(context)
    }

    /**
     * listener is kept only when the host implements Listener. A new presenter is built on every
     * attach, using the fragment's activity.
     */
    private fun onAttachContext(context: Context) {
        if (context is Listener) {
            listener = context
        }
        presenter = SchedulePresenter(activity, this, PRELOAD_UNIT)
    }

    /**
     * Clearing the flag makes the next view run initCalendar again. daysHasExpense is not cleared
     * here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        needsInitialize = true
    }

    /**
     * The presenter is released with the fragment itself, not with its view.
     */
    override fun onDestroy() {
        super.onDestroy()
        presenter?.unregister()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMypageScheduleBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Order matters: min and max dates are set on the calendar before the listeners are attached
     * and before initCalendar gives the presenter its first request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setTypeFace(view as ViewGroup)
        listener?.onFinishLoading()
        setUpCalendarPreference()

        binding.calendarView.setOnCalendarDayClickListener(object : OnCalendarDayClickListener {
            override fun onClick(calendarDay: CalendarDay) {
                val day = calendarDay.calendar
                // 表示月だけタップを許可
                val curDate = binding.calendarView.currentPageDate
                // Compares both year and month. Days from the neighbouring months that appear in
                // the grid are ignored.
                if (curDate.get(Calendar.YEAR) == day.get(Calendar.YEAR) && curDate.get(
                        Calendar.MONTH
                    ) == day.get(
                        Calendar.MONTH
                    )
                ) {
                    onDateSelected(day)
                }

            }
        })

        // カレンダー表示月の変更
        binding.calendarView.setOnForwardPageChangeListener(onForwardPageChangeListener)
        binding.calendarView.setOnPreviousPageChangeListener(onPreviousPageChangeListener)

        // 月入力ピッカー
        binding.labelYm.setOnClickListener {
            showMonthPicker()
        }
        // 維持費ページへの遷移ボタン
        binding.btnToMaintenance.setOnClickListener {
            // Does nothing if the fragment is not attached to an activity.
            activity?.let {
                it.startActivity(
                    Intent(this@ScheduleFragment.activity, MyPageScheduleMaintenanceLicenseActivity::class.java)
                )
            }
        }
        // イベント一覧のオーナメント
        val decorator = DividerItemDecoration(activity?.applicationContext, DividerItemDecoration.VERTICAL)
        // If no drawable is returned, the decoration keeps its default divider.
        activity?.applicationContext?.resources?.getDrawable(R.drawable.divider_leftmargin30)?.let {
            decorator.setDrawable(it)
        }
        binding.listEvents.addItemDecoration(decorator)
        // Starts with null items, so getItemCount returns 0 until a day is selected.
        binding.listEvents.adapter = ExpensesAdapter(null)
        binding.listEvents.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() {
                super.onChanged()
                // Re-measures the list with unspecified width and height (0, 0) after every full
                // data change, including each assignment to the adapter's items setter.
                binding.listEvents.measure(0, 0)
            }
        })


        initCalendar()
    }

    /**
     * The host pager calls this when the page becomes visible or hidden. The guards in
     * initCalendar make repeated calls harmless.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        initCalendar()
    }

    private fun setTypeFace(viewGroup: ViewGroup) {
        TextUtil.setTypeFace(viewGroup)
        binding.labelYm.typeface = bold
        binding.messageEmpty.typeface = bold
        binding.buttonReload.typeface = bold
    }

    /**
     * カレンダーの初期設定
     */
    private fun initCalendar() {
        // Runs at most once per view. It can be reached from setUserVisibleHint before attach, while
        // presenter is still null. It can also be reached from onViewCreated before the page is
        // visible. In both cases it waits for the next call.
        if (userVisibleHint && presenter != null && needsInitialize) {
            // The flag is cleared before calling the presenter, so any further call made during
            // the request does not start a second one.
            needsInitialize = false

            val ct = arguments?.getString(INIT_DATE_KEY)
            if (ct != null) {
                val cal = Calendar.getInstance()
                // Turns the argument string into a Date. jumpCalendar gets it at midnight,
                // together with the allowed range.
                cal.time = Utility.parseDateStringNoSlashYYYYMMDD(ct)
                presenter?.jumpCalendar(cal.midnight(), minMonth, maxMonth)
            } else {
                presenter?.initCalendar(minMonth)
            }
        }
    }

    /**
     * Reaches into the calendar library's own views by their library ids. The built-in title is
     * hidden because labelYm shows the month instead.
     */
    private fun setUpCalendarPreference() {
        // カレンダー標準の年月ラベルを非表示
        binding.calendarView.findViewById<View>(com.applandeo.materialcalendarview.R.id.currentDateLabel).visibility = View.GONE
        // カレンダーのページキャッシュ数を設定
        binding.calendarView.findViewById<ViewPager>(com.applandeo.materialcalendarview.R.id.calendarViewPager).offscreenPageLimit = CACHE_CALENDAR_PAGES

        // These bounds keep calendar paging within the same 120 months used by the picker and the
        // presenter.
        binding.calendarView.setMinimumDate(minMonth)
        binding.calendarView.setMaximumDate(maxMonth)
    }

    /**
     * The picker is limited to minMonth through maxMonth. OK jumps to the chosen month and passes
     * the calendar's first selected date as oldMonth. Close only dismisses the dialog.
     */
    private fun showMonthPicker() {
        MonthPicker(activity).apply {
            setMinMonth(this@ScheduleFragment.minMonth)
            setMaxMonth(this@ScheduleFragment.maxMonth)
        }.let { picker ->
            AlertDialog.Builder(activity, R.style.HTCAlertStyle)
                .setView(picker)
                .setPositiveButton(R.string.btn_il_ok) { _, _ ->
                    presenter?.jumpCalendar(
                        picker.getMonth(),
                        minMonth,
                        maxMonth,
                        oldMonth = binding.calendarView.firstSelectedDate
                    )
                }
                .setNegativeButton(getString(R.string.btn_il_close)) { _, _ -> }
                .create()
        }.also {
            showInOrder(it)
        }
    }

    /**
     * Fills the date labels for cal, then finds the month whose ym equals cal formatted with
     * lbl_il_format_yyyyMM. From that month it keeps the expenses whose paymentDate equals cal
     * formatted by Utility.formatDateStringToYYYYMMDD.
     */
    private fun onDateSelected(cal: Calendar) {

        binding.labelSelectedDate.text = SimpleDateFormat(
            getString(R.string.lbl_il_year_month_day), Locale.JAPAN
        ).format(cal.time)

        binding.labelEmpty.text = SimpleDateFormat(
            getString(R.string.mypage_schedule_no_expenses_format), Locale.JAPAN
        ).format(cal.time)

        val m = LocalData.getInstance().schedule.monthlyExpenses.firstOrNull {
            it.ym == SimpleDateFormat(getString(R.string.lbl_il_format_yyyyMM), Locale.JAPAN).format(cal.time)
        }
        val events = m?.expenses?.filter {
            it.paymentDate == Utility.formatDateStringToYYYYMMDD(cal.time)
        }

        (binding.listEvents.adapter as? ExpensesAdapter)?.items = events
        // A month that is not loaded (events is null) and a day with no expenses both show the
        // empty message.
        if (events?.isEmpty() == false) {
            binding.listEvents.visibility = View.VISIBLE
            binding.eventsEmpty.visibility = View.GONE
        } else {
            binding.listEvents.visibility = View.GONE
            binding.eventsEmpty.visibility = View.VISIBLE
        }
    }

    override fun onStartLoading() {
        listener?.onStartLoading()
    }

    override fun onFinishLoading() {
        listener?.onFinishLoading()
    }

    /**
     * Swaps the error layout back to the calendar container.
     */
    override fun onSuccessToGetData() {
        binding.container.visibility = View.VISIBLE
        binding.layoutEmpty.visibility = View.GONE
    }

    override fun onError(e: Exception) {
        AlertDialog
            .Builder(activity)
            .setMessage(e.message)
            .setPositiveButton(R.string.btn_il_ok, null)
            .create()
            .also {
                showInOrder(it)
            }
    }

    /**
     * Each failure replaces the reload listener, so the button always retries the month that
     * failed most recently.
     */
    override fun onFailedToGetData(e: Exception, cal: Calendar) {
        // Reload
        binding.buttonReload.setOnClickListener {
            presenter?.jumpCalendar(
                cal,
                minMonth,
                maxMonth
            )
        }
        binding.messageEmpty.text = e.message
        binding.container.visibility = View.GONE
        binding.layoutEmpty.visibility = View.VISIBLE
    }

    /**
     * On OK, the calendar is moved back to cal. No-op page listeners stand in during that move,
     * because the page changes made by updateCurrentMonthCalendar would otherwise reach
     * presenter.toNextMonth again. The real listeners are restored afterwards.
     */
    override fun onFailedBackMonth(e: Exception, cal: Calendar) {
        AlertDialog
            .Builder(activity)
            .setMessage(e.message)
            .setPositiveButton(R.string.btn_il_ok) { _, _ ->
                // 上書きしてリスナーを無効化
                binding.calendarView.setOnForwardPageChangeListener(object : OnCalendarPageChangeListener {
                    override fun onChange() {

                    }
                })
                binding.calendarView.setOnPreviousPageChangeListener(object : OnCalendarPageChangeListener {
                    override fun onChange() {
                        // do nothing
                    }
                })

                updateCurrentMonthCalendar(cal)
                showCurrentMonthTitle(cal)
                onDateSelected(cal)

                // リスナーを元に戻す
                binding.calendarView.setOnForwardPageChangeListener(onForwardPageChangeListener)
                binding.calendarView.setOnPreviousPageChangeListener(onPreviousPageChangeListener)

            }
            .create()
            .also {
                showInOrder(it)
            }
    }

    override fun hideCalendar() {
        binding.calendarView.visibility = View.INVISIBLE
    }

    /**
     * Hidden while the page is moved twice: first to a month three away from cal, then to cal
     * itself. The year-month strings are compared as integers. If cal plus three months is past
     * maxMonth's year-month (for example, cal is the final month of the range), the first move
     * goes three months back; otherwise it goes three months forward.
     */
    override fun updateCurrentMonthCalendar(cal: Calendar) {
        binding.calendarView.visibility = View.INVISIBLE
        val cacheMonths = 3
        val willGoForward = Integer.parseInt(DateUtil.plusMonths(cal.toYm(), cacheMonths)) >
                Integer.parseInt(maxMonth.toYm())

        val diffYearMonth = if (willGoForward) {
            -cacheMonths
        } else {
            cacheMonths
        }

        binding.calendarView.setDate(
            Calendar.getInstance(Locale.JAPAN).apply {
                time = cal.time
                add(Calendar.MONTH, diffYearMonth)
            }
        )
        binding.calendarView.setDate(cal)
        binding.calendarView.visibility = View.VISIBLE
    }


    /**
     * Formats cal with the lbl_il_yyyy_mm pattern in the Japanese locale.
     */
    override fun showCurrentMonthTitle(cal: Calendar) {
        binding.labelYm.text = SimpleDateFormat(
            getString(R.string.lbl_il_yyyy_mm), Locale.JAPAN
        ).format(cal.time)
    }

    /**
     * The amount is passed as the only format argument of the monthly-total string resource.
     */
    override fun showTotalAmountInMonth(amount: Long) {
        binding.labelAmount.visibility = View.VISIBLE
        binding.labelAmount.text = getString(
            R.string.mypage_schedule_monthly_total_expense_format,
            amount
        )
    }

    /**
     * INVISIBLE rather than GONE, so the label's space is kept in the layout.
     */
    override fun hideTotalAmountInMonth() {
        binding.labelAmount.visibility = View.INVISIBLE
    }

    /**
     * A null argument redraws the days already known. Otherwise the new days are merged in, and
     * duplicates are removed by their yyyyMMdd string. The list only grows, and each call hands
     * the whole accumulated set to setEvents.
     */
    override fun showDaysHasExpense(days: List<Calendar>?) {
        if (days != null) {
            // 既存のリストに重複しない日付を追加
            daysHasExpense = (daysHasExpense + days).distinctBy {
                Utility.formatDateStringToYYYYMMDD(it.time)
            }
        }
        val data = mutableListOf<EventDay>()
        daysHasExpense.forEach {
            data.add(EventDay(it, R.drawable.schedule_event))
        }
        binding.calendarView.setEvents(data)
    }

    /**
     * Moves the calendar to cal and fills the list exactly as a tap on that day would.
     */
    override fun selectDefaultDay(cal: Calendar) {
        binding.calendarView.setDate(cal)
        onDateSelected(cal)
    }

    interface Listener {
        fun onStartLoading()
        fun onFinishLoading()
    }

    /**
     * Inner class, so rows can use the fragment's fonts, resources, getString and startActivity.
     */
    inner class ExpensesAdapter(items: List<ScheduleExpense?>?) : RecyclerView.Adapter<ExpensesAdapter.Holder>() {

        private var recyclerView: RecyclerView? = null

        /**
         * Every assignment triggers a full notifyDataSetChanged, which reaches the fragment's data
         * observer and its re-measure.
         */
        var items: List<ScheduleExpense?>? = items
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onAttachedToRecyclerView(rv: RecyclerView) {
            super.onAttachedToRecyclerView(rv)
            recyclerView = rv
        }

        override fun onDetachedFromRecyclerView(rv: RecyclerView) {
            super.onDetachedFromRecyclerView(rv)
            recyclerView = null
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val view = LayoutInflater.from(TaldevoApplication.getInstance().applicationContext)
                .inflate(R.layout.line_iv_tv_tv, parent, false)
            // The row's position is looked up at click time from the attached RecyclerView. A
            // missing view, a position out of range or a null item is ignored. Disabled rows do
            // not deliver clicks, so only the row kinds enabled in onBindViewHolder open details.
            view.setOnClickListener {
                recyclerView?.let { rv ->
                    items?.let { i ->
                        val pos = rv.getChildAdapterPosition(it)
                        i.getOrNull(pos)?.let { item ->
                            toRecordDetail(item)
                        }
                    }
                }
            }
            return Holder(view)
        }

        override fun getItemCount(): Int {
            return items?.size ?: 0
        }

        /**
         * Clears the bitmap so a recycled row does not show the previous icon.
         */
        override fun onViewRecycled(holder: Holder) {
            super.onViewRecycled(holder)
            holder.icon.setImageBitmap(null)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {

            holder.name.typeface = regular
            holder.description.typeface = regular

            val item = items?.get(position)
            // An unknown or null code hides the icon and falls into the disabled branch below.
            val occurrenceKbn = OccurrenceExpense.OccurrenceKbn.fromCodeOrNull(item?.occurrenceKbn)

            if (occurrenceKbn != null) {
                holder.icon.setImageResource(occurrenceKbn.iconId)
                holder.icon.visibility = View.VISIBLE
            } else {
                holder.icon.visibility = View.GONE
            }

            holder.name.text = items?.get(position)?.occurrenceName
            val price = items?.get(position)?.amount
            // A null amount shows the "price not registered" text in the muted colour. Otherwise
            // the amount is formatted with the comma-yen resource in black.
            if (price == null) {
                holder.description.text = getString(R.string.lbl_il_price_not_registered)
                holder.description.setTextColor(resources.getColor(R.color.connected_empty_message_color))
            } else {
                holder.description.text = getString(R.string.lbl_il_comma_yen, price)
                holder.description.setTextColor(resources.getColor(R.color.COLOR_black))
            }

            // Only these four kinds are enabled and show the arrow. All other kinds, and null,
            // become non-clickable.
            when (occurrenceKbn) {
                OccurrenceExpense.OccurrenceKbn.VOLUNTARY_INSURANCE,
                OccurrenceExpense.OccurrenceKbn.PARKING,
                OccurrenceExpense.OccurrenceKbn.CAR_TAX,
                OccurrenceExpense.OccurrenceKbn.OTHER -> {
                    holder.itemView.isEnabled = true
                    holder.arrow.visibility = View.VISIBLE
                }
                else -> {
                    holder.itemView.isEnabled = false
                    holder.arrow.visibility = View.GONE
                }
            }
        }

        inner class Holder(itemView: View) : RecyclerView.ViewHolder(itemView) {
            val icon: ImageView = itemView.findViewById(R.id.icon)
            val name: TextView = itemView.findViewById(R.id.name)
            val description: TextView = itemView.findViewById(R.id.description)
            val arrow: ImageView = itemView.findViewById(R.id.arrow)
        }

        /**
         * Opens the record screen in Info mode from the schedule. fromCode is reached only for
         * enabled rows, and those rows always have one of the four known kinds.
         */
        private fun toRecordDetail(item: ScheduleExpense) {
            startActivity(
                MyPageRecordControllerActivity.IntentBuilder(
                    activity,
                    true,
                    item.occurrenceName,
                    OccurrenceExpense.OccurrenceKbn.fromCode(item.occurrenceKbn),
                    MyPageRecordControllerActivity.Mode.Info,
                    MyPageRecordControllerScreen.From.Schedule
                )
                    .setOccurrenceSequence(item.occurrenceSequence)
                    .setOccurrenceKbnName(item.occurrenceKbnName)
                    .build()
            )
        }
    }

    /**
     * Property initializers run when the fragment is constructed, but binding is read only when
     * the page changes, while the view exists. The presenter receives the page now shown, the
     * range, and the direction.
     */
    private val onForwardPageChangeListener = object : OnCalendarPageChangeListener {
        override fun onChange() {
            presenter?.toNextMonth(
                binding.calendarView.currentPageDate,
                minMonth,
                maxMonth,
                isForward = true
            )
        }
    }

    /**
     * Same as the forward listener, except that isForward is false.
     */
    private val onPreviousPageChangeListener = object : OnCalendarPageChangeListener {
        override fun onChange() {
            presenter?.toNextMonth(
                binding.calendarView.currentPageDate,
                minMonth,
                maxMonth,
                isForward = false
            )
        }
    }
}
