/*
 * Shows records as a bar chart that scrolls sideways only and keeps exactly RANGE_X bars in view;
 * each whole x value becomes an axis label through MyPageRecordListActivity.getCalendarFromDiff.
 * Every constructor runs the same setup: the custom renderer, zoom and vertical drag turned off, a
 * touch listener given loadFunctionWrapper, and one empty BarDataSet. Callers set loadFunction and
 * highlightX and then pass entries to appendGraphEntry. The first batch sets the y zoom, animates,
 * highlights and scrolls to highlightX, while later batches keep the current left edge.
 * calcMaxScaleY, calcFixedX and getViewEntries all find the visible window through
 * realLowestVisibleX.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.ralvivia.htc.hondatotalcare.R
import jp.co.ralvivia.htc.hondatotalcare.activity.MyPageRecordListActivity
import jp.co.ralvivia.htc.hondatotalcare.widget.RecordListBarAnimator
import jp.co.ralvivia.htc.hondatotalcare.widget.RecordListBarTouchListener
import kotlin.math.min

class RecordListBarChart : BarChart {
    /**
     * 画面に表示するグラフエントリーを取得するためのインターフェース
     */
    var loadFunction: (startMonth: Int, endMonth: Int) -> Unit = { _, _ -> }

    /**
     * Used only on the first appendGraphEntry call, as the x to highlight and scroll to; set it
     * before the first batch arrives.
     */
    var highlightX: Float = 0f

    var nowMonth: Float = 0f

    companion object {
        /**
         * The minimum and maximum visible range are both set to this, so exactly six x slots show,
         * and the window math uses startX..startX+5.
         */
        const val RANGE_X = 6f
    }

    /**
     * コンストラクタ
     * @param context Context
     */
    constructor(context: Context) : super(context) {
        super.init()

        // Replaces the renderer that init() created, so drawing goes through
        // CustomBarChartRenderer.
        mRenderer = CustomBarChartRenderer(this, mAnimator, mViewPortHandler)

        description.isEnabled = false
        legend.isEnabled = false
        isScaleXEnabled = false
        isScaleYEnabled = false
        isDoubleTapToZoomEnabled = false
        isDragXEnabled = true
        isDragYEnabled = false
        isDragDecelerationEnabled = false

        // The bound reference to loadFunctionWrapper reads loadFunction each time it is called, so
        // a loadFunction assigned after construction is still the one invoked.
        onTouchListener = RecordListBarTouchListener(
            this,
            viewPortHandler.matrixTouch,
            3f,
            RecordListBarAnimator(this),
            this::loadFunctionWrapper
        )

        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setDrawAxisLine(false)
            isGranularityEnabled = true
            // With granularity 1, labels fall on whole x values, so value.toInt() in the formatter
            // does not drop a fraction.
            granularity = 1f
            textSize = 10f
            yOffset = 0f
            valueFormatter = object : ValueFormatter() {
                // Built once per formatter from a resource pattern with Locale.JAPAN, so every
                // label call reuses the same format.
                private val dateFormat = SimpleDateFormat(
                    context.getString(R.string.record_list_graph_label_format),
                    Locale.JAPAN
                )

                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    return dateFormat.format(MyPageRecordListActivity.getCalendarFromDiff(value.toInt()).time)
                }
            }
        }

        axisLeft.apply {
            setDrawLabels(false)
            setDrawGridLines(false)
            setDrawAxisLine(false)
            // No space below zero, so bars start right at the bottom of the content area.
            spaceBottom = 0f
            axisMinimum = 0f
        }
        axisRight.isEnabled = false

        // A single, initially empty set at index 0; appendGraphEntry, calcMaxScaleY and
        // getViewEntries all read index 0.
        data = BarData(
            BarDataSet(ArrayList(), "").apply {
                setColor(ContextCompat.getColor(context, R.color.mypage_bar_chart), 255)
                highLightColor = ContextCompat.getColor(context, R.color.mypage_primary_red)
                highLightAlpha = 255
                setDrawValues(false)
            }
        )
    }

    /**
     * コンストラクタ
     * @param context Context
     * @param attrs AttributeSet
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Same setup as the single-argument constructor; a change to any constructor must be
        // copied to the other two.
        super.init()
        mRenderer = CustomBarChartRenderer(this, mAnimator, mViewPortHandler)

        description.isEnabled = false
        legend.isEnabled = false
        isScaleXEnabled = false
        isScaleYEnabled = false
        isDoubleTapToZoomEnabled = false
        isDragXEnabled = true
        isDragYEnabled = false
        isDragDecelerationEnabled = false

        onTouchListener = RecordListBarTouchListener(
            this,
            viewPortHandler.matrixTouch,
            3f,
            RecordListBarAnimator(this),
            this::loadFunctionWrapper
        )

        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setDrawAxisLine(false)
            isGranularityEnabled = true
            granularity = 1f
            textSize = 10f
            yOffset = 0f
            valueFormatter = object : ValueFormatter() {
                private val dateFormat = SimpleDateFormat(
                    context.getString(R.string.record_list_graph_label_format),
                    Locale.JAPAN
                )

                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    return dateFormat.format(MyPageRecordListActivity.getCalendarFromDiff(value.toInt()).time)
                }
            }
        }

        axisLeft.apply {
            setDrawLabels(false)
            setDrawGridLines(false)
            setDrawAxisLine(false)
            spaceBottom = 0f
            axisMinimum = 0f
        }
        axisRight.isEnabled = false

        data = BarData(
            BarDataSet(ArrayList(), "").apply {
                setColor(ContextCompat.getColor(context, R.color.mypage_bar_chart), 255)
                highLightColor = ContextCompat.getColor(context, R.color.mypage_primary_red)
                highLightAlpha = 255
                setDrawValues(false)
            }
        )
    }

    /**
     * コンストラクタ
     * @param context Context
     * @param attrs AttributeSet
     * @param defStyle Int
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Same setup as the other constructors; keep all three in step.
        super.init()

        mRenderer = CustomBarChartRenderer(this, mAnimator, mViewPortHandler)

        description.isEnabled = false
        legend.isEnabled = false
        isScaleXEnabled = false
        isScaleYEnabled = false
        isDoubleTapToZoomEnabled = false
        isDragXEnabled = true
        isDragYEnabled = false
        isDragDecelerationEnabled = false

        onTouchListener = RecordListBarTouchListener(
            this,
            viewPortHandler.matrixTouch,
            3f,
            RecordListBarAnimator(this),
            this::loadFunctionWrapper
        )

        xAxis.apply {
            position = XAxis.XAxisPosition.BOTTOM
            setDrawGridLines(false)
            setDrawAxisLine(false)
            isGranularityEnabled = true
            granularity = 1f
            textSize = 10f
            yOffset = 0f
            valueFormatter = object : ValueFormatter() {
                private val dateFormat = SimpleDateFormat(
                    context.getString(R.string.record_list_graph_label_format),
                    Locale.JAPAN
                )

                override fun getAxisLabel(value: Float, axis: AxisBase?): String {
                    return dateFormat.format(MyPageRecordListActivity.getCalendarFromDiff(value.toInt()).time)
                }
            }
        }

        axisLeft.apply {
            setDrawLabels(false)
            setDrawGridLines(false)
            setDrawAxisLine(false)
            spaceBottom = 0f
            axisMinimum = 0f
        }
        axisRight.isEnabled = false

        data = BarData(
            BarDataSet(ArrayList(), "").apply {
                setColor(ContextCompat.getColor(context, R.color.mypage_bar_chart), 255)
                highLightColor = ContextCompat.getColor(context, R.color.mypage_primary_red)
                highLightAlpha = 255
                setDrawValues(false)
            }
        )
    }

    /**
     * Exists so the touch listener gets a stable function that forwards to whatever loadFunction
     * holds at call time.
     */
    private fun loadFunctionWrapper(startMonth: Int, endMonth: Int) = loadFunction.invoke(startMonth, endMonth)

    fun appendGraphEntry(data: Collection<BarEntry>) {
        // Read before the data changes, so the view can be put back to the same first bar
        // afterwards.
        val currentViewPort = realLowestVisibleX
        // If index 0 is not a BarDataSet, the call returns without changing anything.
        val newEntries = this.data.getDataSetByIndex(0) as? BarDataSet ?: return
        val initialInsert = newEntries.values.isEmpty()

        // New entries come first, so distinctBy keeps them on an x clash: existing (3,10) plus new
        // (3,12) keeps (3,12). The list is then sorted by ascending x.
        newEntries.values =
            (data + newEntries.values).distinctBy { it.x }.sortedBy { it.x }

        // Both notifications are needed: the data recomputes its min and max, and the chart
        // recomputes its axes from them.
        this.data.notifyDataChanged()
        this.notifyDataSetChanged()

        setVisibleXRangeMinimum(RANGE_X)
        setVisibleXRangeMaximum(RANGE_X)

        if (initialInsert) {
            // The window start is capped so six bars still fit. For example, last x = 10 and
            // highlightX = 8 give min(8, 5) = 5, so the y zoom is computed over x 5..10.
            updateScaleY(calcMaxScaleY(min(highlightX, newEntries.values.last().x - 5)))
            animateY(1000)
            highlightValue(highlightX, 0, true)
            // Subtracting 0.5 puts the left edge half a slot before highlightX, which
            // realLowestVisibleX turns back into highlightX.
            moveViewToX(highlightX - 0.5f)
        } else {
            updatePositionX(currentViewPort)
        }
    }

    /**
     * Subtracting 0.5 converts a bar x to its left edge. centerViewPort then shifts the touch
     * matrix so that pixel lands at the content's top-left, which makes x the first bar shown.
     */
    fun updatePositionX(x: Float) {
        val pt = floatArrayOf(x - 0.5f, 0f)
        getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pt)
        viewPortHandler.centerViewPort(pt, this)
    }

    fun updateScaleY(scaleY: Float) {
        // With infinity as the minimum and scaleY as the maximum, clamping can only give scaleY,
        // so the y zoom is pinned to that value.
        viewPortHandler.setMinMaxScaleY(Float.POSITIVE_INFINITY, scaleY)
    }

    /**
     * Uses the window that is visible now; for a window that is not yet scrolled into view,
     * appendGraphEntry calls the private overload instead.
     */
    fun calcMaxScaleY(): Float = calcMaxScaleY(realLowestVisibleX)

    private fun calcMaxScaleY(lowestX: Float): Float {
        val entries = (this.data.getDataSetByIndex(0) as BarDataSet?)
            ?.values
            ?: return 0f

        // Rounds the left edge to a whole x and covers six slots, the same window as
        // getViewEntries.
        val startX = Math.round(lowestX).toFloat()
        val endX = startX + RANGE_X - 1
        val maxEntry = entries.filter { it.x in startX..endX }.maxByOrNull { it.y }
        val maxEntryValue = maxEntry?.y ?: 0f
        // 値が0の場合はデフォルトの倍率
        return if (maxEntryValue == 0f) {
            getAxisRange(YAxis.AxisDependency.LEFT) / 1.1f
        } else {
            // Zooms so the tallest visible bar fills 1/1.1 of the height. For example, an axis
            // range of 100 with a max y of 40 gives 100 / 44 ≈ 2.27.
            getAxisRange(YAxis.AxisDependency.LEFT) / (maxEntryValue * 1.1f)
        }
    }

    /**
     * 表示範囲の左端のX値を整数に丸めて取得する
     */
    fun calcFixedX(): Float = Math.round(realLowestVisibleX).toFloat()

    /**
     * The chart's lowest visible x sits half a slot before the first bar, so adding 0.5 gives that
     * bar's x. For example, 2.5 gives 3.
     */
    val realLowestVisibleX: Float
        get() = lowestVisibleX + 0.5f

    /**
     * Returns null when index 0 holds no BarDataSet, and an empty list when no entry falls inside
     * the six visible slots.
     */
    fun getViewEntries(): List<BarEntry>? {
        val entries = (this.data.getDataSetByIndex(0) as BarDataSet?)
            ?.values
            ?: return null
        val startX = Math.round(realLowestVisibleX).toFloat()
        val endX = startX + RANGE_X - 1
        return entries.filter { it.x in startX..endX }
    }
}
