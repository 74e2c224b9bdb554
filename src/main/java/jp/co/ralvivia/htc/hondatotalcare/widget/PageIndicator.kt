/*
 * A row of radio buttons that cannot be focused or clicked, showing which page of a pager is
 * current. setPageCount rebuilds the buttons, setCurrentPosition clamps a position into range and
 * checks its button, and the next and previous calls step from the stored position, wrapping when
 * isLoop is set. The XML constructor reads the drawable before the page count, so the buttons it
 * builds already use the custom drawable.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import jp.co.ralvivia.htc.hondatotalcare.R

/**
 * ViewpagerのIndicatorとして使用するViewクラス
 */
class PageIndicator : RadioGroup {

    /** ページ枚数 */
    private var pageCount: Int = 0

    /** 表示ページ位置のポジション */
    private var pagePosition: Int = 0

    /** インジケーターのボタンに使用するDrawableのリソースID */
    private var buttonDrawable: Int = 0

    /** ページを閉ループでめくるかどうか */
    var isLoop: Boolean = true

    @JvmOverloads
    constructor(context: Context) : super(context)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // 中央配置で表示
        orientation = LinearLayout.HORIZONTAL
        gravity = Gravity.CENTER


        context.obtainStyledAttributes(attrs, R.styleable.PageIndicator, 0, 0)?.apply {

            // A value of 0 means no custom drawable, and the buttons keep the default.
            buttonDrawable = this.getResourceId(R.styleable.PageIndicator_design, 0)

            // ページ枚数設定
            this.getInteger(R.styleable.PageIndicator_pageCount, -1)?.also {
                if (it < 0) {
                    // 値が不正な場合はデフォルト値「3」を設定
                    setPageCount(DEFAULT_COUNT)
                } else {
                    setPageCount(it)
                }
            }

            // 表示位置の設定
            this.getInteger(R.styleable.PageIndicator_position, -1)?.also {
                if (it >= 0) {
                    // 値が不正な場合は変更せず
                    setCurrentPosition(it)
                } else {
                    // With no position attribute, the initial position 0 is applied, which checks
                    // the first button when there is at least one page.
                    setCurrentPosition(pagePosition)
                }
            }

            this.getBoolean(R.styleable.PageIndicator_loop, true)?.also {
                isLoop = it
            }

            recycle()
        }
    }

    /**
     * PageIndicatorのページ枚数をセットする
     *
     * @param count 枚数
     */
    fun setPageCount(count: Int) {
        // Rebuilding drops the checked state, and pagePosition keeps its old value even if it is
        // past the new count; setIndicatorDrawable re-applies the position afterwards for this
        // reason.
        removeAllViews()
        pageCount = count

        // The range 1..count is empty for zero or a negative count, so no buttons are added,
        // although pageCount still stores the value.
        for (i in 1..count) {
            val button = RadioButton(context).apply {
                isFocusable = false
                // With clicks off, a tap cannot change the selection; only setCurrentPosition
                // checks a button.
                isClickable = false
                if (this@PageIndicator.buttonDrawable != 0) {
                    setButtonDrawable(this@PageIndicator.buttonDrawable)
                }
            }

            this.addView(button)
        }
    }

    /**
     * ページ枚数を取得する
     * @return ページ枚数
     */
    fun getPageCount(): Int {
        return pageCount
    }

    fun setIndicatorDrawable(res: Int) {
        buttonDrawable = res

        // 一度変更したリソースで再度生成し直す
        setPageCount(pageCount)
        setCurrentPosition(pagePosition)
    }

    fun setNextPage() {
        val next = pagePosition + 1
        // nextがページ枚数を超えた場合、先頭のPageIndexを指定する
        setCurrentPosition(if (isLoop && next >= pageCount) 0 else next)
    }

    fun setPrevPage() {
        val next = pagePosition - 1
        // nextが0より未満の場合、最後のPageIndexを指定する
        setCurrentPosition(if (isLoop && next < 0) pageCount - 1 else next)
    }

    /**
     * Indicatorの表示ポジションの設定
     * @param position ポジション
     */
    fun setCurrentPosition(position: Int) {
        // With 3 pages, position 5 becomes 2 and -4 becomes 0. With 0 pages, any position fails
        // the range check below, and pagePosition is left unchanged.
        val lastPageIndex = pageCount - 1

        val current : Int
        // 値が上限を超えている場合は最大値を設定
        if (position >= pageCount) {
            current = lastPageIndex
        } else if (position < 0) {
            // 値が下限以下の場合は0を設定(表示なしの場合は-1)
            current = if (pageCount > 0) 0 else - 1
        } else {
            current = position
        }

        // 範囲外の場合は何もしない
        if (current >= 0 && current <= lastPageIndex) {
            val child = getChildAt(current) as RadioButton
            // Checking a button inside a RadioGroup unchecks the one checked before it, so only
            // one page is shown as current.
            child.isChecked = true
            pagePosition = current
        }
    }

    fun getCurrentPosition(): Int {
        return pagePosition
    }

    companion object {
        /** ページ件数が未指定な場合にデフォルト表示する枚数 */
        private const val DEFAULT_COUNT = 3
    }
}
