/*
 * A LinearSnapHelper that limits a fling to at most maxDistance items away from the item snapped
 * now, and reports each computed target to registered callbacks. findTargetSnapPosition clamps the
 * parent's target and notifies the listeners before returning it.
 */
package jp.co.ralvivia.htc.hondatotalcare.widget

import android.view.View
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

class StoppableLinearSnapHelper(private val maxDistance: Int = 1)
    : LinearSnapHelper() {

    init {
        // Zero or negative values are rejected at construction, because the clamp below needs a
        // step of at least one.
        if (maxDistance <= 0) {
            throw IllegalArgumentException("[maxDistance] must be a positive integer.")
        }
    }

    interface OnSnapListener {
        fun onSnap(position: Int)
    }

    private val onSnapListener: MutableList<OnSnapListener> = mutableListOf()

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {

        val currentView: View? = findSnapView(layoutManager)

        // With no snap view, NO_POSITION is returned and the listeners are not called.
        currentView ?: return RecyclerView.NO_POSITION

        val currentPos = layoutManager.getPosition(currentView)
        if (currentPos == RecyclerView.NO_POSITION) {
            return RecyclerView.NO_POSITION
        }

        var snapPos = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
        val diff = snapPos - currentPos
        // With current 4 and maxDistance 1, a parent target of 9 becomes 5 and a target of 1
        // becomes 3.
        if (snapPos != RecyclerView.NO_POSITION && Math.abs(diff) > maxDistance) {
            snapPos =
                    if (diff > 0) currentPos + maxDistance
                    else currentPos - maxDistance
        }

        // NO_POSITION is -1, so when the parent finds no target this also applies, and the helper
        // snaps back to the current item.
        if (snapPos < 0) {
            snapPos = currentPos
        }

        // Listeners are called each time a fling target is computed, before the scroll runs.
        onSnapListener.forEach {
            it.onSnap(snapPos)
        }
        return snapPos
    }

    /**
     * Returns this so calls can be chained; listeners are only ever added, never removed.
     */
    fun addOnSnapListener(onSnap: (position: Int) -> Unit): StoppableLinearSnapHelper {
        onSnapListener.add(object : OnSnapListener {
            override fun onSnap(position: Int) {
                onSnap(position)
            }
        })
        return this
    }
}
