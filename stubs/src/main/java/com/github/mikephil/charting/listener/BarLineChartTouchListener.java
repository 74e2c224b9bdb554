/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a plain bar
 * chart written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.listener;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.charts.BarChart;

/**
 * Drags the chart sideways (when x drag is enabled) once the finger moved further than the trigger
 * distance (dp); a tap without drag highlights the bar under it. Every gesture ends in endAction.
 */
public class BarLineChartTouchListener extends ChartTouchListener {
    protected BarChart mChart;
    protected Matrix mMatrix;
    protected final Matrix mSavedMatrix = new Matrix();
    private final float mDragTriggerDist;
    private float mStartX;
    private float mStartY;
    private boolean mDragging;

    public BarLineChartTouchListener(BarChart chart, Matrix touchMatrix, float dragTriggerDistance) {
        mChart = chart;
        mMatrix = touchMatrix;
        mDragTriggerDist = dragTriggerDistance * chart.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mSavedMatrix.set(mMatrix);
                mStartX = event.getX();
                mStartY = event.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - mStartX;
                float dy = event.getY() - mStartY;
                if (!mDragging && Math.hypot(dx, dy) > mDragTriggerDist) {
                    mDragging = true;
                    ViewParent parent = mChart.getParent();
                    if (parent != null && mChart.isDragXEnabled()) {
                        parent.requestDisallowInterceptTouchEvent(true);
                    }
                }
                if (mDragging && mChart.isDragXEnabled()) {
                    Matrix m = new Matrix(mSavedMatrix);
                    m.postTranslate(dx, 0f);
                    mChart.getViewPortHandler().refresh(m, mChart, true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!mDragging) {
                    mChart.highlightValue(mChart.getHighlightByTouchPoint(event.getX(), event.getY()), true);
                }
                endAction(event);
                break;
            case MotionEvent.ACTION_CANCEL:
                endAction(event);
                break;
            default:
                break;
        }
        return true;
    }
}
