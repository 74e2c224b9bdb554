/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a plain bar
 * chart written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.HashSet;
import java.util.Set;

/**
 * Draws each bar as a filled rectangle from 0 to its value (a stacked bar as one rectangle per
 * segment, each in its segment's colour), its height times the animation's y phase.
 */
public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        // Unlike MPAndroidChart, which maps each set through its own axis dependency, skips
        // invisible sets and also applies the x phase, this stub maps every set with the left
        // axis, draws all sets and scales only y.
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float half = data.getBarWidth() / 2f;
        float phaseY = mAnimator.getPhaseY();
        for (BarDataSet set : data.getDataSets()) {
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float[] vals = e.getYVals();
                if (vals == null) {
                    mRenderPaint.setColor(set.getColor(j));
                    drawBar(c, trans, e.getX() - half, e.getX() + half, 0f, e.getY() * phaseY, mRenderPaint);
                } else {
                    float base = 0f;
                    for (int k = 0; k < vals.length; k++) {
                        mRenderPaint.setColor(set.getColor(k));
                        drawBar(c, trans, e.getX() - half, e.getX() + half, base * phaseY,
                                (base + vals[k]) * phaseY, mRenderPaint);
                        base += vals[k];
                    }
                }
            }
        }
    }

    /** Lays the data set's highlight colour over each highlighted bar, once per bar. */
    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData data = mChart.getBarData();
        if (data == null || indices == null) {
            return;
        }
        Transformer trans = mChart.getTransformer(YAxis.AxisDependency.LEFT);
        float half = data.getBarWidth() / 2f;
        Set<String> drawn = new HashSet<>();
        for (Highlight h : indices) {
            BarDataSet set = data.getDataSetByIndex(h.getDataSetIndex());
            BarEntry e = set == null ? null : set.getEntryForXValue(h.getX());
            if (e == null || !drawn.add(h.getDataSetIndex() + ":" + h.getX())) {
                continue;
            }
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            // In MPAndroidChart a highlighted stacked bar is lit only over the selected segment's
            // range, but in this stub it is always lit from 0 to the entry's total.
            drawBar(c, trans, e.getX() - half, e.getX() + half, 0f, e.getY() * mAnimator.getPhaseY(), mHighlightPaint);
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    private void drawBar(Canvas c, Transformer trans, float left, float right, float from, float to,
                         android.graphics.Paint paint) {
        RectF rect = new RectF(left, Math.max(from, to), right, Math.min(from, to));
        trans.rectValueToPixel(rect);
        if (rect.height() > 0f && rect.width() > 0f) {
            c.drawRect(rect, paint);
        }
    }
}
