/*
 * Draws a bar chart of stacked expense amounts, one bar per month or per year, and shows them six
 * at a time across pages. Assigning `items` computes the selected item and splits the data into
 * pages. Assigning the pages sets `currentPage`, and that setter redraws the chart and notifies
 * `listener`. The axis formatter and the label renderer both read `visibleItems` and
 * `selectedItem` back from the view, so they always follow the current page and selection. Taps
 * select a bar, and `before`, `next`, `selectPage` and `selectIndex` move between pages.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.view

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.ViewPortHandler

import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.bean.OccurrenceExpense

class OccurrenceChartView(context: Context, attrs: AttributeSet?) : BarChart(context, attrs), OnChartValueSelectedListener {

    var items: List<OccurrenceExpenseChartData> = emptyList()
        set(value) {
            // An empty list clears the chart data but leaves `pageItems` and `selectedIndex` as
            // they were.
            if (value.isEmpty()) {
                data = null
                field = value
                return
            }
            // Keeps the old selection when the new list has the same year and month. Otherwise it
            // picks the last item with a positive total, and failing that, the last item.
            // `selectedIndex` is set before `field` is replaced, so `field[selectedIndex]` still
            // reads the old list.
            val selectedItem = if (field.isNotEmpty()) field[selectedIndex] else null
            val index = value.indexOfFirst {
                it.year == selectedItem?.year && it.month == selectedItem?.month
            }.takeIf { it != -1 } ?: value.indexOfLast {
                it.totalAmount > 0
            }.takeIf { it != -1 } ?: value.size - 1
            selectedIndex = index

            field = value
            if (value.any { it.month != null }) {
                // Months are keyed as year*100+month, so 2023/8 becomes 202308. Pages are cut from
                // the newest item backwards, so only the oldest page can be short. For example,
                // Jan–Aug gives pages [Jan, Feb] and [Mar..Aug]. Each page is sorted oldest first.
                pageItems = value
                        .sortedByDescending { it.year * 100 + (it.month ?: 0) }
                        .chunked(visibleCount)
                        .map { items -> items.sortedBy { it.year * 100 + (it.month ?: 0) } }
                        .reversed()
            } else {
                // Yearly data is cut from the oldest year forwards, so here only the last page can
                // be short.
                pageItems = value
                        .sortedBy { it.year }
                        .chunked(visibleCount)
            }
        }

    private val visibleCount = 6
    private var pageItems: List<List<OccurrenceExpenseChartData>> = emptyList()
        set(value) {
            // Stays on the page that contains the last item of the old current page, and otherwise
            // goes to the last page. `field` must be replaced before `currentPage` is set, because
            // that setter redraws from `pageItems`.
            val selectedItem = if (field.isNotEmpty() && field[currentPage].lastOrNull() != null) field[currentPage].last() else null
            val index = value.indexOfLast {it.indexOfFirst { it.year == selectedItem?.year && it.month == selectedItem?.month } != -1 }
                    .takeIf { it != -1 } ?: value.size - 1

            field = value
            currentPage = index
        }

    var selectedIndex = 0
        private set

    val visibleItems: List<OccurrenceExpenseChartData>
        get() = if (pageItems.isNotEmpty()) pageItems[currentPage] else emptyList()

    val selectedItem: OccurrenceExpenseChartData?
        get() = if (items.isNotEmpty()) items[selectedIndex] else null

    var currentPage: Int = 0
        /**
         * Every assignment redraws the chart, even when the page number does not change.
         */
        private set(value) {
            field = value
            updateChart()
        }

    var listener: Listener? = null
    val canBefore: Boolean
        get() = if (currentPage > 0) {
            val firstVisibleItem = visibleItems.firstOrNull()
            if (firstVisibleItem != null) {
                val firstVisibleMonth = firstVisibleItem.month
                if (firstVisibleMonth != null) {
                    firstVisibleItem.year >= 1963 && firstVisibleMonth >= 1
                } else {
                    firstVisibleItem.year >= 1963
                }
            } else {
                false
            }
        } else {
            false
        }


    val canNext: Boolean get() = currentPage < pageItems.size - 1

    init {
        setOnChartValueSelectedListener(this)
        setDrawBarShadow(false)
        setDrawValueAboveBar(false)
        setPinchZoom(false)

        description = Description().apply {
            text = ""
        }
        setScaleYEnabled(false)
        setScaleXEnabled(false)
        setDoubleTapToZoomEnabled(false)

        // Replaces the default X axis renderer so that the label of the selected bar gets its own
        // colour.
        mXAxisRenderer = HighlightAxisRenderer(viewPortHandler, xAxis, mLeftAxisTransformer, this)

        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = 14f
        xAxis.valueFormatter = DayAxisValueFormatter(this)
        xAxis.granularity = 1f
        xAxis.labelCount = visibleCount
        xAxis.setDrawGridLines(false)
        extraBottomOffset = 5f

        axisLeft.textSize = 9f
        // The left axis keeps its scale, but its labels are blank.
        axisLeft.valueFormatter = AmountAxisValueFormatter()
        axisLeft.spaceTop = 0.15f
        axisLeft.axisMinimum = 0f

        axisRight.isEnabled = false

        legend.isEnabled = false
    }

    override fun onNothingSelected() {}

    /**
     * `e.x` is the bar's position within the current page. It is mapped back to `items` by year
     * and month, and `selectedIndex` changes and the listener is called only when a match is
     * found.
     */
    override fun onValueSelected(e: Entry?, h: Highlight?) {
        e?.let {
            val index = e.x
            highlightValues((0 until visibleCount).map { Highlight(index, it.toFloat(), 0) }.toTypedArray())

            val item = visibleItems[index.toInt()]
            val itemIndex = items.indexOfFirst { it.year == item.year && it.month == item.month }
            if (itemIndex >= 0) {
                selectedIndex = itemIndex
                listener?.onChartSelected(this, item)
            }
        }
    }

    /**
     * `selectPage` redraws and highlights the selected item. After that, the highlight is moved to
     * slot `visibleCount - 1`.
     */
    fun before() {
        selectPage(currentPage - 1)
        highlightValue((visibleCount - 1).toFloat(), 0)
    }

    fun next() {
        selectPage(currentPage + 1)
        highlightValue((visibleCount - 1).toFloat(), 0)

    }

    /**
     * Page numbers outside the range are ignored and nothing is redrawn.
     */
    fun selectPage(page: Int) {
        if (page in 0 until pageItems.size) {
            currentPage = page
        }
    }

    /**
     * If no page holds the item, nothing changes. `selectedIndex` is set before the page changes
     * so that the redraw highlights this item.
     */
    fun selectIndex(index: Int) {
        if (index in 0 until items.size) {
            val item = items[index]
            val selectIndexPage = pageItems.indexOfFirst {
                it.firstOrNull { it.year == item.year && it.month == item.month } != null
            }
            if (selectIndexPage < 0) {
                return
            }
            this.selectedIndex = index
            selectPage(selectIndexPage)
        }
    }

    private fun updateChart() {
        // Finds the highest stacked total among the visible bars. If it is below 1000, the axis is
        // capped at 1000, so a total of 250 fills a quarter of the height instead of the whole
        // chart.
        var maxValue = visibleItems.maxOf { it.expenses.map { it.amount.toFloat() }.sum() }

        if (maxValue < 1000) {
            axisLeft.axisMaximum = 1000f
        } else {
            axisLeft.resetAxisMaximum()
        }
        // Each bar is one stacked entry with one segment per expense, in list order. The x value
        // is the bar's position on the page.
        val values = pageItems[currentPage].mapIndexed { i, data ->
            BarEntry(i.toFloat(), data.expenses.map { it.amount.toFloat() }.toFloatArray())
        }
        val set = BarDataSet(values, "").apply {
            setDrawValues(false)
            setHighLightColor(ContextCompat.getColor(context, R.color.white))
            setHighLightAlpha(25)
            // Gives one colour per `OccurrenceKbn` value, highest priority first. Stack segments
            // take these colours in order.
            colors = OccurrenceExpense.OccurrenceKbn.values().sortedByDescending { it.priority }.map {
                ContextCompat.getColor(context, it.colorResId)
            }

        }
        val data = BarData(set).apply {
            setDrawValues(false)
            barWidth = 0.5f
        }
        this.data = data
        invalidate()

        // Highlights the selected item's bar when it is on this page, and otherwise the last slot.
        val size = values.size
        val selectedItem = selectedItem
        if (selectedItem != null) {
            val selectIndex = visibleItems.indexOfFirst {
                selectedItem.year == it.year && selectedItem.month == it.month
            }
            if (selectIndex >= 0) {
                highlightValues((0 until size).map { Highlight(selectIndex.toFloat(), it.toFloat(), 0) }.toTypedArray())
            } else {
                highlightValues((0 until size).map { Highlight((visibleCount - 1).toFloat(), it.toFloat(), 0) }.toTypedArray())
            }
        } else {
            highlightValues((0 until size).map { Highlight((visibleCount - 1).toFloat(), it.toFloat(), 0) }.toTypedArray())
        }


        listener?.onChartChanged(this)
    }

    private class AmountAxisValueFormatter : ValueFormatter() {
        /**
         * Blank text hides the amount labels on the left axis.
         */
        override fun getFormattedValue(value: Float) = ""
    }

    private class DayAxisValueFormatter(private val chartView: OccurrenceChartView) : ValueFormatter() {
        override fun getFormattedValue(value: Float): String {
            val visibleItems = chartView.visibleItems
            val index = value.toInt()
            // Slots past the end of a short page get no label.
            if (index >= visibleItems.size) {
                return ""
            }
            return chartView.context.run {

                // Items with a month are labelled with the month, and the others with the year.
                val formattedText = visibleItems[index].month?.let {
                    String.format(getString(R.string.mypage_monthly_chart_month), it)
                }

                formattedText ?: String.format(getString(R.string.mypage_monthly_chart_year), visibleItems[index].year)
            }
        }
    }

    private class HighlightAxisRenderer(
            viewPortHandler: ViewPortHandler,
            xAxis: XAxis,
            trans: Transformer,
            private val chartView: OccurrenceChartView
    ) : XAxisRenderer(viewPortHandler, xAxis, trans) {

        override fun drawLabel(c: Canvas, formattedLabel: String?, x: Float, y: Float, anchor: MPPointF, angleDegrees: Float) {
            mAxisLabelPaint.color = ContextCompat.getColor(chartView.context, R.color.black)

            if (formattedLabel != null && chartView.selectedItem != null) {

                // Keeps only the digits of the label and compares them with the selected item's
                // month, or with its year when the month is null.
                val number = formattedLabel.replace("[^0-9]+".toRegex(), "").toInt()
                val isEquals = chartView.selectedItem!!.month?.let {
                    number == it
                } ?: (number == chartView.selectedItem!!.year)
                mAxisLabelPaint.color = if (isEquals) {
                    ContextCompat.getColor(chartView.context, R.color.mypage_chart_tint_checked)
                } else {
                    ContextCompat.getColor(chartView.context, R.color.black)
                }
            }
            super.drawLabel(c, formattedLabel, x, y, anchor, angleDegrees)
        }
    }

    /**
     * `onChartSelected` fires after a tapped bar is matched to an item. `onChartChanged` fires
     * after every redraw.
     */
    interface Listener {
        fun onChartSelected(chartView: OccurrenceChartView, data: OccurrenceExpenseChartData)
        fun onChartChanged(chartView: OccurrenceChartView)
    }
}
