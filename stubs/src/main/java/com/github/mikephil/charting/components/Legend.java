/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a plain bar
 * chart written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.components;

/**
 * The data sets' colour key; this stand-in draws none, so only whether it is enabled is kept.
 */
public class Legend extends ComponentBase {
}
