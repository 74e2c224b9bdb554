/*
 * Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by Maven Central): a plain bar
 * chart written from the app's calls, with only the members the app uses.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.listener.BarLineChartTouchListener;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * A bar chart view: it holds the data it is given and draws one bar per entry (x is the bar's slot,
 * each slot one x unit wide) scaled to the left axis's range, with the x labels under them. It can
 * show a window of slots and be dragged sideways, and a tap highlights the bar under it and tells the
 * value-selected listener.
 */
public class BarChart extends View implements BarDataProvider {
    protected BarData mData;
    protected XAxis mXAxis;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected Description mDescription;
    protected Legend mLegend;
    protected ViewPortHandler mViewPortHandler;
    protected ChartAnimator mAnimator;
    protected DataRenderer mRenderer;
    protected XAxisRenderer mXAxisRenderer;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected ChartTouchListener mChartTouchListener;
    protected OnChartValueSelectedListener mSelectionListener;
    protected Highlight[] mIndicesToHighlight;

    /** The x range of the chart: half a slot before the first entry to half a slot after the last. */
    protected float mXChartMin = 0f;
    protected float mXChartMax = 0f;
    protected float mDeltaX = 1f;

    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDoubleTapToZoomEnabled = true;
    private boolean mDragXEnabled = true;
    private boolean mDragYEnabled = true;
    private boolean mDragDecelerationEnabled = true;
    private boolean mPinchZoomEnabled = false;
    private boolean mDrawBarShadow = false;
    private boolean mDrawValueAboveBar = true;
    private float mExtraBottomOffset = 0f;
    private final Paint mDescPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        super(context);
        init();
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /** Creates the axes, the view port and the default renderers and touch handling. */
    protected void init() {
        mViewPortHandler = new ViewPortHandler();
        mAnimator = new ChartAnimator(animation -> postInvalidate());
        mXAxis = new XAxis();
        mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
        mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
        mDescription = new Description();
        mLegend = new Legend();
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mChartTouchListener = new BarLineChartTouchListener(this, mViewPortHandler.getMatrixTouch(), 3f);
        if (getWidth() > 0 && getHeight() > 0) {
            mViewPortHandler.setChartDimens(getWidth(), getHeight());
            calculateOffsets();
        }
    }

    // ---- data ----

    public BarData getData() {
        return mData;
    }

    @Override
    public BarData getBarData() {
        return mData;
    }

    /** Shows new data (null clears the chart) and drops the highlight. */
    public void setData(BarData data) {
        mData = data;
        mIndicesToHighlight = null;
        if (data != null) {
            notifyDataSetChanged();
        }
        invalidate();
    }

    /** Recomputes the x range and the axes from the data after it changed. */
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.notifyDataChanged();
        boolean empty = mData.getEntryCount() == 0;
        // The x range is padded by half a unit on each side whatever the bar width, whereas
        // MPAndroidChart pads by half the bar width, and only when fitting bars.
        mXChartMin = empty ? 0f : mData.getXMin() - 0.5f;
        mXChartMax = empty ? 0f : mData.getXMax() + 0.5f;
        mDeltaX = Math.max(mXChartMax - mXChartMin, 1f);
        mXAxis.mAxisMinimum = mData.getXMin();
        mXAxis.mAxisMaximum = empty ? -1f : mData.getXMax();
        float yMin = empty ? 0f : Math.min(0f, mData.getYMin());
        float yMax = empty ? 0f : Math.max(0f, mData.getYMax());
        mAxisLeft.calculate(yMin, yMax);
        mAxisRight.calculate(yMin, yMax);
        calculateOffsets();
        prepareTransformers();
        mViewPortHandler.refresh(mViewPortHandler.getMatrixTouch(), this, true);
    }

    protected void prepareTransformers() {
        mLeftAxisTransformer.prepareMatrixValuePx(mXChartMin, mDeltaX, mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
        mRightAxisTransformer.prepareMatrixValuePx(mXChartMin, mDeltaX, mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
    }

    /** Keeps room under the content for the x labels and the extra bottom offset. */
    protected void calculateOffsets() {
        float density = getResources().getDisplayMetrics().density;
        float bottom = mExtraBottomOffset * density;
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            bottom += mXAxis.getTextSize() * density * 1.4f + mXAxis.getYOffset() * density;
        }
        // The sides get a fixed 4 dp, and the room for x labels always goes under the content
        // whatever the axis position; unlike the library, no room is kept for y-axis labels or the
        // legend.
        float side = 4f * density;
        mViewPortHandler.restrainViewPort(side, side, side, bottom);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mViewPortHandler.setChartDimens(w, h);
        calculateOffsets();
        prepareTransformers();
        mViewPortHandler.refresh(mViewPortHandler.getMatrixTouch(), this, true);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        // Only the bars, the highlights, the extras, the x axis line and labels, and the
        // description are drawn here; unlike the library, no grid lines, y axis or legend are
        // drawn.
        prepareTransformers();
        int save = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (mIndicesToHighlight != null) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restoreToCount(save);
        mRenderer.drawExtras(canvas);
        mXAxisRenderer.renderAxisLine(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        if (mDescription.isEnabled() && mDescription.getText() != null && !mDescription.getText().isEmpty()) {
            float density = getResources().getDisplayMetrics().density;
            mDescPaint.setTextSize(mDescription.getTextSize() * density);
            mDescPaint.setColor(mDescription.getTextColor());
            mDescPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - mDescription.getXOffset() * density,
                    getHeight() - mDescription.getYOffset() * density, mDescPaint);
        }
    }

    /** The pixel bounds of a bar at its full height. */
    public RectF getBarBounds(BarEntry e) {
        float half = (mData != null ? mData.getBarWidth() : 0.85f) / 2f;
        RectF bounds = new RectF(e.getX() - half, Math.max(e.getY(), 0f), e.getX() + half, Math.min(e.getY(), 0f));
        mLeftAxisTransformer.rectValueToPixel(bounds);
        return bounds;
    }

    public RectF getContentRect() {
        return mViewPortHandler.getContentRect();
    }

    // ---- view port ----

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    @Override
    public Transformer getTransformer(YAxis.AxisDependency which) {
        return which == YAxis.AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    public float getAxisRange(YAxis.AxisDependency axis) {
        return axis == YAxis.AxisDependency.LEFT ? mAxisLeft.mAxisRange : mAxisRight.mAxisRange;
    }

    /** At most this many x units are visible at once. */
    public void setVisibleXRangeMaximum(float maxXRange) {
        mViewPortHandler.setMinimumScaleX(mDeltaX / maxXRange);
        mViewPortHandler.refresh(mViewPortHandler.getMatrixTouch(), this, true);
    }

    /** At least this many x units are visible at once. */
    public void setVisibleXRangeMinimum(float minXRange) {
        mViewPortHandler.setMaximumScaleX(mDeltaX / minXRange);
        mViewPortHandler.refresh(mViewPortHandler.getMatrixTouch(), this, true);
    }

    /** Scrolls so that the given x value is at the left edge of the content. */
    public void moveViewToX(float xValue) {
        // The move runs at once, even before the view has a size, whereas the library posts it as
        // a job that waits until the chart has its dimensions.
        float[] pts = new float[]{xValue, 0f};
        mLeftAxisTransformer.pointValuesToPixel(pts);
        mViewPortHandler.centerViewPort(pts, this);
    }

    public float getLowestVisibleX() {
        return Math.max(mXChartMin, mLeftAxisTransformer.pixelToValueX(mViewPortHandler.contentLeft()));
    }

    public float getHighestVisibleX() {
        return Math.min(mXChartMax, mLeftAxisTransformer.pixelToValueX(mViewPortHandler.contentRight()));
    }

    public void animateY(int durationMillis) {
        mAnimator.animateY(durationMillis);
    }

    // ---- highlight ----

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener l) {
        mSelectionListener = l;
    }

    public Highlight[] getHighlighted() {
        return mIndicesToHighlight;
    }

    /** Highlights the bars given (null or none clears the highlight), without telling the listener. */
    public void highlightValues(Highlight[] highs) {
        mIndicesToHighlight = highs == null || highs.length == 0 ? null : highs;
        invalidate();
    }

    public void highlightValue(float x, int dataSetIndex) {
        highlightValue(x, dataSetIndex, true);
    }

    /** Highlights the bar at x of the data set, or clears the highlight when there is none. */
    public void highlightValue(float x, int dataSetIndex, boolean callListener) {
        BarDataSet set = mData == null ? null : mData.getDataSetByIndex(dataSetIndex);
        BarEntry e = set == null ? null : set.getEntryForXValue(x);
        highlightValue(e == null ? null : new Highlight(x, e.getY(), dataSetIndex), callListener);
    }

    public void highlightValue(Highlight high, boolean callListener) {
        Entry e = null;
        if (high != null && mData != null) {
            BarDataSet set = mData.getDataSetByIndex(high.getDataSetIndex());
            e = set == null ? null : set.getEntryForXValue(high.getX());
        }
        mIndicesToHighlight = e == null ? null : new Highlight[]{high};
        invalidate();
        if (callListener && mSelectionListener != null) {
            if (e == null) {
                mSelectionListener.onNothingSelected();
            } else {
                mSelectionListener.onValueSelected(e, high);
            }
        }
    }

    /** The bar whose slot holds the pixel x, or null. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) {
            return null;
        }
        // Only a touch within a bar's width counts, and y is ignored; the first such bar in
        // data-set order wins and a gap between bars gives null, where the library picks the
        // nearest entry.
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            BarDataSet set = mData.getDataSetByIndex(i);
            for (BarEntry e : set.getValues()) {
                RectF bounds = getBarBounds(e);
                if (x >= bounds.left && x <= bounds.right) {
                    return new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return null;
    }

    // ---- touch ----

    public ChartTouchListener getOnTouchListener() {
        return mChartTouchListener;
    }

    public void setOnTouchListener(ChartTouchListener l) {
        mChartTouchListener = l;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mChartTouchListener == null || mData == null) {
            return false;
        }
        return mChartTouchListener.onTouch(this, event);
    }

    // ---- components and settings ----

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description desc) {
        mDescription = desc;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDragXEnabled() {
        return mDragXEnabled;
    }

    public void setDragXEnabled(boolean enabled) {
        mDragXEnabled = enabled;
    }

    public boolean isDragYEnabled() {
        return mDragYEnabled;
    }

    public void setDragYEnabled(boolean enabled) {
        mDragYEnabled = enabled;
    }

    public boolean isDragDecelerationEnabled() {
        return mDragDecelerationEnabled;
    }

    public void setDragDecelerationEnabled(boolean enabled) {
        mDragDecelerationEnabled = enabled;
    }

    public boolean isPinchZoomEnabled() {
        return mPinchZoomEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public boolean isDrawBarShadowEnabled() {
        return mDrawBarShadow;
    }

    public void setDrawBarShadow(boolean enabled) {
        mDrawBarShadow = enabled;
    }

    public boolean isDrawValueAboveBarEnabled() {
        return mDrawValueAboveBar;
    }

    public void setDrawValueAboveBar(boolean enabled) {
        mDrawValueAboveBar = enabled;
    }

    /** Extra room under the chart, in dp. */
    public float getExtraBottomOffset() {
        // The offset is kept and returned in dp and turned into pixels only in calculateOffsets,
        // while the library converts it to pixels in the setter and returns it in pixels.
        return mExtraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        mExtraBottomOffset = offset;
        calculateOffsets();
    }
}
