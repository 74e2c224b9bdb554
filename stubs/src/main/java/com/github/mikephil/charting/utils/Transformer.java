/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a plain bar
 * chart written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Maps chart values to pixels of the content box, through the touch matrix: x by the value range,
 * the x scale and the scroll; y upwards from the content's bottom by the axis range and the y scale.
 */
public class Transformer {
    protected ViewPortHandler mViewPortHandler;
    private float mXMin = 0f;
    private float mXRange = 1f;
    private float mYMin = 0f;
    private float mYRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        mXMin = xChartMin;
        mXRange = deltaX > 0f ? deltaX : 1f;
        mYMin = yChartMin;
        mYRange = deltaY > 0f ? deltaY : 1f;
    }

    public float valueToPixelX(float x) {
        return mViewPortHandler.contentLeft() + mViewPortHandler.getTransX()
                + (x - mXMin) / mXRange * mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX();
    }

    public float valueToPixelY(float y) {
        return mViewPortHandler.contentBottom()
                - (y - mYMin) / mYRange * mViewPortHandler.contentHeight() * mViewPortHandler.getScaleY();
    }

    /** The x value at a pixel; the range's start while the content has no width yet. */
    public float pixelToValueX(float px) {
        float width = mViewPortHandler.contentWidth() * mViewPortHandler.getScaleX();
        if (width <= 0f) {
            return mXMin;
        }
        return mXMin + (px - mViewPortHandler.contentLeft() - mViewPortHandler.getTransX()) * mXRange / width;
    }

    /** Converts (x, y) value pairs in place to pixels. */
    public void pointValuesToPixel(float[] pts) {
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = valueToPixelX(pts[i]);
            pts[i + 1] = valueToPixelY(pts[i + 1]);
        }
    }

    /** Converts a rectangle of values (left/right x, top/bottom y) in place to pixels. */
    public void rectValueToPixel(RectF r) {
        float left = valueToPixelX(r.left);
        float right = valueToPixelX(r.right);
        float top = valueToPixelY(r.top);
        float bottom = valueToPixelY(r.bottom);
        r.set(Math.min(left, right), Math.min(top, bottom), Math.max(left, right), Math.max(top, bottom));
    }
}
