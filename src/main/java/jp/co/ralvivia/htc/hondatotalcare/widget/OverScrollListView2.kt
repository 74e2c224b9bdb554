/*
 * A ListView that allows over-scroll only in a chosen direction, caps its depth, and calls a
 * listener once per gesture when the finger lifts after the list was pulled past a threshold.
 * overScrollBy filters and caps each move, onOverScrolled records the resulting scrollY, and
 * onTouchEvent checks that value on ACTION_UP. ACTION_DOWN clears the once-per-gesture flag. The
 * limit, threshold and direction come from XML attributes or from the setters, and the threshold
 * is kept at or below the limit.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ListView
import jp.co.ralvivia.htc.hondatotalcare.R

/**
 * 最大スクロール値見通しのListView
 */
class OverScrollListView2 : ListView {

    /** スクロール制限最大値*/
    private var maxOverScrollY: Int = DEFAULT_MAX_OVER_SCROLL_Y

    /** スクロール判定を行う閾値 */
    private var overScrollThreshold: Int = maxOverScrollY

    /** 対象となるスクロール範囲 */
    private var overScrollDirection: OverScrollDirection = OverScrollDirection.ALWAYS

    /**
     * Set when the listener fires and cleared on the next ACTION_DOWN, so a single gesture fires
     * at most once.
     */
    private var isOverScroll: Boolean = false

    /**
     * Written only in onOverScrolled and read on ACTION_UP, so the check uses the last scroll
     * position reached before the finger lifted.
     */
    private var nowScrollY: Int = 0

    private var listener: OnOverScrollListener? = null

    enum class OverScrollDirection(val attribute: Int) {
        UPWARD(1),
        UNDER(2),
        ALWAYS(0);

        companion object {

            /**
             * An unknown attribute value falls back to ALWAYS; for example, 5 gives ALWAYS.
             */
            fun fromAttribute(attribute: Int): OverScrollDirection {
                return values()?.firstOrNull() { direction ->
                    direction.attribute == attribute
                } ?: ALWAYS
            }
        }
    }

    interface OnOverScrollListener {
        fun onOverScroll()
    }

    @JvmOverloads
    constructor(context: Context) : super(context)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
        context.obtainStyledAttributes(attrs, R.styleable.OverScrollListView2, defStyleAttr, 0).also {
            maxOverScrollY = it.getInteger(R.styleable.OverScrollListView2_max_over_scroll_y, DEFAULT_MAX_OVER_SCROLL_Y)

            val verScrollThreshold = it.getInteger(R.styleable.OverScrollListView2_over_scroll_threshold, -1)
            // With a limit of 200, a missing threshold (-1) or a threshold of 300 both become 200,
            // while 150 stays 150.
            overScrollThreshold = when {
            // 閾値指定がない、もしくは最大見通し値を超える場合は最大見通し値を使用
                verScrollThreshold < 0 || maxOverScrollY < verScrollThreshold -> maxOverScrollY
                else -> verScrollThreshold
            }

            val direction: Int = it.getInteger(R.styleable.OverScrollListView2_over_scroll_direction, 0)
            overScrollDirection = OverScrollDirection.fromAttribute(direction)
            // The TypedArray is recycled only after all three attributes have been read from it.
            it.recycle()
        }
    }

    /**
     * UPWARD lets through only moves whose new scrollY is at or above 0, UNDER only those at or
     * below scrollRangeY; other moves return false without scrolling.
     */
    override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, scrollRangeX: Int, scrollRangeY: Int, maxOverScrollX: Int, maxOverScrollY: Int, isTouchEvent: Boolean): Boolean {
        when (overScrollDirection) {
            OverScrollDirection.UPWARD -> {
                if (!(scrollY + deltaY >= 0)) {
                    return false
                }
            }
            OverScrollDirection.UNDER -> {
                if (!(scrollY + deltaY <= scrollRangeY)) {
                    return false
                }
            }
            OverScrollDirection.ALWAYS -> {
                // 処理なし
            }
        }

        // Passes this view's own maxOverScrollY in place of the caller's value, so the configured
        // limit bounds the distance.
        return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX, this.maxOverScrollY, isTouchEvent)
    }

    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY)
        nowScrollY = scrollY
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        when {
            ev.action == MotionEvent.ACTION_UP -> {
                if (!isOverScroll) {
                    when (overScrollDirection) {
                        OverScrollDirection.UPWARD -> {
                            // UPWARD fires only when scrollY is positive and reaches the
                            // threshold, UNDER only when it is negative and reaches -threshold,
                            // and ALWAYS fires on either. With threshold 150 and scrollY -160,
                            // UNDER and ALWAYS fire but UPWARD does not.
                            if (nowScrollY >= overScrollThreshold) {
                                listener?.onOverScroll()
                                isOverScroll = true
                            }
                        }
                        OverScrollDirection.UNDER -> {
                            if (nowScrollY <= -overScrollThreshold) {
                                listener?.onOverScroll()
                                isOverScroll = true
                            }
                        }
                        OverScrollDirection.ALWAYS -> {
                            when {
                                nowScrollY >= overScrollThreshold -> {
                                    listener?.onOverScroll()
                                    isOverScroll = true
                                }
                                nowScrollY <= -overScrollThreshold -> {
                                    listener?.onOverScroll()
                                    isOverScroll = true
                                }
                                else -> {
                                    // 処理なし
                                }
                            }
                        }
                    }
                }
            }
            ev.action == MotionEvent.ACTION_DOWN -> {
                isOverScroll = false
            }
            else -> {
                // 処理なし
            }
        }

        // The listener runs before super handles the event, so it sees the scroll position as it
        // was before ListView processes the lift.
        return super.onTouchEvent(ev)
    }

    /**
     * スクロール時の見通し最大値を設定する
     *
     * @param maxOverScrollY 最大見通し値
     */
    fun setMaxOverScrollY(maxOverScrollY: Int) {
        // Lowering the limit below the threshold pulls the threshold down with it, so a threshold
        // of 200 becomes 100 when the limit is set to 100; raising the limit leaves the threshold
        // as it is.
        this.maxOverScrollY = maxOverScrollY
        // 最大見通し値が判定値より小さい場合は判定値に合わせる
        if (maxOverScrollY < this.overScrollThreshold) {
            this.overScrollThreshold = maxOverScrollY
        }
    }

    /**
     * スクロール時の閾値を設定する
     *
     * @param overScrollThreshold 判定の閾値
     */
    fun setOverScrollThreshold(overScrollThreshold: Int) {
        // A threshold larger than the current limit is ignored and the old one is kept; negative
        // values are accepted.
        if (overScrollThreshold <= this.maxOverScrollY) {
            this.overScrollThreshold = overScrollThreshold
        }
    }

    /**
     * スクロール範囲の指定
     *
     * @param overScrollDirection スクロール範囲
     */
    fun setOverScrollDirection(overScrollDirection: OverScrollDirection) {
        this.overScrollDirection = overScrollDirection
    }

    /**
     * OnOverScrollListenerの設定
     *
     * @param listener 設定するリスナー
     */
    fun setOnOverScrollListener(listener: OnOverScrollListener?) {
        this.listener = listener
    }

    companion object {
        private const val DEFAULT_MAX_OVER_SCROLL_Y = 200
    }
}
