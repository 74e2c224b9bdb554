/*
 * Animates the bar chart from its current view to a fixed position over one second, moving the x
 * position and the vertical scale in two overlapping, sine-eased phases. start() captures the
 * begin and end values from the chart, then each animator update turns the shared 0..1 phase into
 * a new x and scaleY and pushes them back to the chart. When the animator ends, the callback given
 * to start() runs once. The end values are taken only inside start(), so one instance can be
 * restarted after each gesture.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget

import android.animation.Animator
import android.animation.ValueAnimator

import jp.co.ralvivia.htc.hondatotalcare.widget.view.RecordListBarChart

import kotlin.math.cos

class RecordListBarAnimator(private val chart: RecordListBarChart)
    : ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {
    private val animator = ValueAnimator.ofFloat(0f, 1f).apply {
        duration = 1000
        addUpdateListener(this@RecordListBarAnimator)
        addListener(this@RecordListBarAnimator)
    }

    private var startX = 0f
    private var endX = 0f
    private var startScaleY = 0f
    private var endScaleY = 0f
    private var callback: () -> Unit = {}

    /**
     * The end values come from the chart's own calculations at this moment, so they reflect the
     * data and viewport as they stand when start() is called.
     */
    fun start(callback: () -> Unit = {}) {
        startX = chart.realLowestVisibleX
        startScaleY = chart.viewPortHandler.maxScaleY
        endX = chart.calcFixedX()
        endScaleY = chart.calcMaxScaleY()
        this.callback = callback
        animator.start()
    }

    fun cancel() {
        animator.cancel()
    }

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val phase = animation.animatedValue as Float
        updatePositionX(phase)
        updateScaleY(phase)
    }

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        callback()
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    private fun updatePositionX(phase: Float) {
        // The x move uses only the first two-thirds of the phase, e.g. phase 0.5 gives linear
        // 0.751 and easeSine about 0.854 of the way to endX.
        val x = easeSine(linear(phase, 0f, 0.666f))
                .let { startX + (endX - startX) * it }
        chart.updatePositionX(x)
    }

    private fun updateScaleY(phase: Float) {
        // The y scale starts at one-third of the phase, e.g. phase 0.5 gives linear 0.250 and
        // easeSine about 0.147, so it overlaps the end of the x move.
        val scaleY = easeSine(linear(phase, 0.333f, 1f))
                .let {scaleY -> startScaleY + (endScaleY - startScaleY) * scaleY }
                .let {scaleY -> if (scaleY == 0f) 1f else scaleY }
        chart.updateScaleY(scaleY)
    }

    companion object {
        private fun linear(t: Float, tmin: Float, tmax: Float): Float {
            return when {
                t < tmin -> 0f
                tmax < t -> 1f
                // This is reached only when t equals tmin, and it avoids a division by zero.
                tmin == tmax -> 0f
                else -> (t - tmin) / (tmax - tmin)
            }
        }

        private fun easeCubic(t: Float): Float {
            return when {
                t < 0 -> 0f
                1f < t -> 1f
                t < 0.5f -> 4f * t * t * t
                else -> 1f + (t - 1f) * (2f * t - 2f).let { it * it }
            }
        }

        private fun easeSine(t: Float): Float {
            return when {
                t < 0 -> 0f
                1f < t -> 1f
                else -> (-cos(t * Math.PI) + 1).div(2).toFloat()
            }
        }
    }
}
