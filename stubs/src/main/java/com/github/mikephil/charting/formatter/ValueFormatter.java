/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a plain bar
 * chart written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/**
 * Turns a value into the text of its label; subclasses override the form they need.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }

    public String getAxisLabel(float value, AxisBase axis) {
        return getFormattedValue(value);
    }
}
