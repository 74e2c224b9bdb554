/*
 * Draws the bars a second time after the base renderer's extras, giving each bar a minimum and
 * maximum height and clipping it to the content area. The grow-in animation is applied through
 * phaseY, and the highlighted bar is painted differently.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget.view

import android.graphics.Canvas

import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider
import com.github.mikephil.charting.renderer.BarChartRenderer
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomBarChartRenderer(chart: BarDataProvider, animator: ChartAnimator, viewPortHandler: ViewPortHandler)
    : BarChartRenderer(chart, animator, viewPortHandler) {
    override fun drawExtras(c: Canvas?) {
        super.drawExtras(c)

        (mChart as? RecordListBarChart)?.run {
            val entries = getViewEntries() ?: return
            val box = contentRect
            val boxHeight = box.height()
            val minimum = boxHeight * 0.1f
            // -1f stands for no highlight, so a bar at x -1 would also count as highlighted.
            val highlightX = highlighted?.get(0)?.x ?: -1f

            val phaseY = mAnimator.phaseY
            entries.forEach {
                val rect = getBarBounds(it)
                var height = rect.height()
                // Bars with zero or negative height keep their height, while positive heights stay
                // within 10%..100% of the box. For example, with a 500 px box a 20 px bar becomes
                // 50 px, and then 25 px at phaseY 0.5.
                if (0f < height) {
                    when {
                        height < minimum -> height = minimum
                        boxHeight < height -> height = boxHeight
                    }
                }
                rect.top = rect.bottom - height * phaseY

                if (box.right < rect.right) {
                    rect.right = box.right
                }
                if (rect.left < box.left) {
                    rect.left = box.left
                }
                if (it.x == highlightX) {
                    c?.drawRect(rect, mHighlightPaint)
                } else {
                    c?.drawRect(rect, mRenderPaint)
                }
            }
        }
    }
}
