/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a plain bar
 * chart written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.data;

/**
 * A bar: one value, or a stack of values whose sum is the bar's y.
 */
public class BarEntry extends Entry {
    private float[] mYVals;

    public BarEntry(float x, float y) {
        super(x, y);
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    public float[] getYVals() {
        return mYVals;
    }

    public boolean isStacked() {
        return mYVals != null;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float v : vals) {
                sum += v;
            }
        }
        return sum;
    }
}
