/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a plain bar
 * chart written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;

/**
 * The chart's touch handling; endAction runs when a gesture ends.
 */
public abstract class ChartTouchListener implements View.OnTouchListener {

    public void endAction(MotionEvent me) {
    }
}
