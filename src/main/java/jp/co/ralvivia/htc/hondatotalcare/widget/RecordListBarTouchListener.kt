/*
 * Extends the chart's touch handling so that a finished gesture snaps the chart into place and may
 * load more data. Any touch first cancels the running fix animation. When the action ends, the
 * animation starts again and the code checks whether the visible range is near either end of the
 * loaded entries. If it is, dataLoadFunction is asked for one block of LOAD_SIZE x values beyond
 * that end.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget

import android.graphics.Matrix
import android.view.MotionEvent
import android.view.View

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.listener.BarLineChartTouchListener

import jp.co.ralvivia.htc.hondatotalcare.widget.view.RecordListBarChart

/**
 * Custom listener for touched event in Bar Chart
 *
 * @property chart instance of bar chart for handling touch event
 * @property fixAnimator smooth animation instance for fix last position
 * on scroll finished
 * @property dataLoadFunction load function for the data in the given range
 */
class RecordListBarTouchListener(private val chart: RecordListBarChart,
                                 touchMatrix: Matrix,
                                 dragTriggerDistance: Float = 3f,
                                 private val fixAnimator: RecordListBarAnimator,
                                 private val dataLoadFunction: (from: Int, to: Int) -> Unit)
    : BarLineChartTouchListener(chart, touchMatrix, dragTriggerDistance) {

    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        fixAnimator.cancel()
        return super.onTouch(v, event)
    }

    override fun endAction(me: MotionEvent?) {
        fixAnimator.start()
        additionalLoad()
    }

    private fun additionalLoad() {
        val dataSet = (chart.data as BarData).getDataSetByIndex(0) as? BarDataSet
                ?: return
        val entries = dataSet.values
        // With fewer than six entries, no more data is requested.
        if (entries.size < 6f) {
            return
        }

        val lowest = chart.realLowestVisibleX
        val startingYear = entries.first().x
        val yearInterval = 6f
        // The visible window is taken to be 6 x units wide, starting at the lowest visible x.
        val highest = lowest + yearInterval
        val lastYear = entries.last().x

        // Only the first matching case runs. For example, first x 24 with lowest 24.05 loads
        // 12..23; if that does not match, last x 30 with lowest 25 (highest 31 > 30.1) loads
        // 31..42.
        when {
            startingYear.toInt() > 0
                    && lowest < startingYear + LOAD_PLAYING
            -> dataLoadFunction(startingYear.toInt() - LOAD_SIZE, startingYear.toInt() - 1)

            lastYear < chart.nowMonth
                    && lastYear + LOAD_PLAYING < highest
            -> lastYear.toInt().let {
                dataLoadFunction(it + 1, it + LOAD_SIZE)
            }
        }
    }

    companion object {
        const val LOAD_PLAYING = 0.1f
        const val LOAD_SIZE = 12
    }
}
