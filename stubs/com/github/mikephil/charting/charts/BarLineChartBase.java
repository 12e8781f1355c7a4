// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarLineChartBase (MPAndroidChart
// is jitpack-only, not served here): a chart with an x axis and a left and right value axis. It maps
// values into the area inside its offsets and draws grid, limit lines, data (by the subclass), axes,
// description, legend and the marker of the selected entry. There is no zooming or dragging: the
// whole x range is always in view.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.List;

/**
 * Each draw first lays out the data area and then paints, in order, the background, grid, limit
 * lines, the subclass's data, axes, borders, description, legend and marker. All of these share
 * two Paint objects, and each step resets the style, color or path effect it needs. Axis ranges
 * come from notifyDataSetChanged, and toPixels and yValueAt map values through them.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    private static final int LEFT = 0, TOP = 1, RIGHT = 2, BOTTOM = 3;

    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDrawGridBackground = false;
    protected int mGridBackgroundColor = Color.rgb(240, 240, 240);
    protected boolean mDrawBorders = false;
    protected int mBorderColor = Color.BLACK;
    // Recorded only: there are no zoom gestures here.
    protected boolean mDoubleTapToZoomEnabled = true;
    protected boolean mPinchZoomEnabled = false;
    protected boolean mScaleXEnabled = true;
    protected boolean mScaleYEnabled = true;

    protected final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws the data sets, their values and the selection. */
    protected abstract void drawData(Canvas canvas, RectF content);

    /** True when x runs up the chart and values run across it. */
    protected boolean isHorizontal() {
        return false;
    }

    /** Room added on both ends of the x range, in x units. */
    protected float getXPadding() {
        return 0f;
    }

    /** The part of a stacked entry at a tap, or -1. */
    protected int stackIndexAt(Entry e, float x, float y, YAxis.AxisDependency dependency) {
        return -1;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public YAxis getAxis(YAxis.AxisDependency dependency) {
        return dependency == YAxis.AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setBorderColor(int color) {
        mBorderColor = color;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
        mScaleYEnabled = enabled;
    }

    /** Fixed offsets of the data area from the view's edges, in px, instead of the automatic ones. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        mCustomOffsets = new float[]{left, top, right, bottom};
        invalidate();
    }

    /** The chart is never zoomed in, so x is already in view; only redraws. */
    public void moveViewToX(float xValue) {
        invalidate();
    }

    /** The chart is never zoomed in; only redraws. */
    public void zoomOut() {
        invalidate();
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        mData.notifyDataChanged();
        boolean empty = mData.getEntryCount() == 0;
        mXAxis.calculate(empty ? 0f : mData.getXMin() - getXPadding(), empty ? 0f : mData.getXMax() + getXPadding());
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            YAxis.AxisDependency side = axis.getAxisDependency();
            axis.calculate(empty ? 0f : mData.getYMin(side), empty ? 0f : mData.getYMax(side));
        }
        invalidate();
    }

    /** Pixel position of (x, y) on the given value axis. */
    protected float[] toPixels(float x, float y, YAxis.AxisDependency dependency) {
        RectF c = mViewPortHandler.getContentRect();
        YAxis axis = getAxis(dependency);
        float fx = fraction(x, mXAxis);
        float fy = fraction(y, axis);
        return isHorizontal() ? new float[]{c.left + fy * c.width(), c.bottom - fx * c.height()}
                : new float[]{c.left + fx * c.width(), c.bottom - fy * c.height()};
    }

    /** The value on the given axis at a pixel position. */
    protected float yValueAt(float px, float py, YAxis.AxisDependency dependency) {
        RectF c = mViewPortHandler.getContentRect();
        YAxis axis = getAxis(dependency);
        float f = isHorizontal() ? (px - c.left) / c.width() : (c.bottom - py) / c.height();
        return axis.mAxisMinimum + f * (axis.mAxisMaximum - axis.mAxisMinimum);
    }

    private static float fraction(float value, AxisBase axis) {
        float range = axis.mAxisMaximum - axis.mAxisMinimum;
        return range == 0f ? 0.5f : (value - axis.mAxisMinimum) / range;
    }

    /** Pixel position of value along an axis (x for values across the view, y for values up it). */
    private float pixelOf(float value, AxisBase axis, RectF c) {
        return alongWidth(axis) ? c.left + fraction(value, axis) * c.width() : c.bottom - fraction(value, axis) * c.height();
    }

    private boolean alongWidth(AxisBase axis) {
        return (axis == mXAxis) != isHorizontal();
    }

    @Override
    protected Highlight getHighlightByTouchPoint(float x, float y) {
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        List<? extends IDataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IDataSet<? extends Entry> set = sets.get(i);
            if (!set.isHighlightEnabled()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float[] p = toPixels(e.getX(), e.getY(), set.getAxisDependency());
                float distance = isHorizontal() ? Math.abs(p[1] - y) : Math.abs(p[0] - x);
                if (distance < bestDistance) {
                    bestDistance = distance;
                    best = new Highlight(e.getX(), e.getY(), i, stackIndexAt(e, x, y, set.getAxisDependency()));
                }
            }
        }
        return best;
    }

    protected float dp(float value) {
        return value * mDensity;
    }

    /** Sets the text paint up for a data set's values and formats one value. */
    protected String valueText(IDataSet<? extends Entry> set, int setIndex, Entry e, float value) {
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        mTextPaint.setColor(set.getValueTextColor());
        return set.getValueFormatter().getFormattedValue(value, e, setIndex, mViewPortHandler);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mViewPortHandler.setChartDimens(getWidth(), getHeight());
        float[] o = mCustomOffsets;
        if (o == null) {
            o = new float[4];
            for (int i = 0; i < 4; i++) {
                // The automatic offsets are a fixed 15 dp plus the extra offsets on each side.
                // They do not grow to fit axis labels or the legend, unlike MPAndroidChart, which
                // measures those when it calculates its offsets.
                o[i] = dp(15f + mExtraOffsets[i]);
            }
        }
        mViewPortHandler.restrainViewPort(o[0], o[1], o[2], o[3]);
        RectF c = mViewPortHandler.getContentRect();

        mPaint.setPathEffect(null);
        if (mData == null) {
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            mTextPaint.setTextSize(dp(12f));
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mGridBackgroundColor);
            canvas.drawRect(c, mPaint);
        }
        AxisBase[] axes = {mXAxis, mAxisLeft, mAxisRight};
        for (AxisBase axis : axes) {
            if (axis.isEnabled() && axis.isDrawGridLinesEnabled()) {
                drawGridLines(canvas, axis, c);
            }
        }
        for (AxisBase axis : axes) {
            drawLimitLines(canvas, axis, c);
        }
        drawData(canvas, c);
        for (AxisBase axis : axes) {
            if (axis.isEnabled()) {
                drawAxis(canvas, axis, c);
            }
        }
        if (mDrawBorders) {
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(1f));
            mPaint.setColor(mBorderColor);
            canvas.drawRect(c, mPaint);
        }
        drawDescriptionAndLegend(canvas);
        if (mMarker != null && mHighlight != null && mHighlightedEntry != null) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
            float[] p = toPixels(mHighlightedEntry.getX(), mHighlightedEntry.getY(), set.getAxisDependency());
            mMarker.refreshContent(mHighlightedEntry, mHighlight);
            mMarker.draw(canvas, p[0], p[1]);
        }
    }

    private void drawGridLines(Canvas canvas, AxisBase axis, RectF c) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(dp(1f));
        // Grid lines are always gray and 1 dp wide here. In MPAndroidChart they use the axis's own
        // grid color and grid line width.
        mPaint.setColor(Color.GRAY);
        for (float value : axis.getLabelValues()) {
            float pos = pixelOf(value, axis, c);
            if (alongWidth(axis)) {
                canvas.drawLine(pos, c.top, pos, c.bottom, mPaint);
            } else {
                canvas.drawLine(c.left, pos, c.right, pos, mPaint);
            }
        }
    }

    private void drawLimitLines(Canvas canvas, AxisBase axis, RectF c) {
        float gap = dp(4f);
        for (LimitLine line : axis.getLimitLines()) {
            if (!line.isEnabled()) {
                continue;
            }
            float pos = pixelOf(line.getLimit(), axis, c);
            boolean vertical = alongWidth(axis);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(line.getLineWidth()));
            mPaint.setColor(line.getLineColor());
            mPaint.setPathEffect(line.getDashPathEffect());
            if (vertical) {
                canvas.drawLine(pos, c.top, pos, c.bottom, mPaint);
            } else {
                canvas.drawLine(c.left, pos, c.right, pos, mPaint);
            }
            mPaint.setPathEffect(null);
            String label = line.getLabel();
            if (label == null || label.isEmpty()) {
                continue;
            }
            mTextPaint.setTextSize(dp(line.getTextSize()));
            mTextPaint.setColor(line.getTextColor());
            float textHeight = mTextPaint.getTextSize();
            LimitLine.LimitLabelPosition at = line.getLabelPosition();
            boolean left = at == LimitLine.LimitLabelPosition.LEFT_TOP || at == LimitLine.LimitLabelPosition.LEFT_BOTTOM;
            boolean top = at == LimitLine.LimitLabelPosition.LEFT_TOP || at == LimitLine.LimitLabelPosition.RIGHT_TOP;
            float x, y;
            if (vertical) {
                mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
                x = left ? pos - gap : pos + gap;
                y = top ? c.top + gap + textHeight : c.bottom - gap;
            } else {
                mTextPaint.setTextAlign(left ? Paint.Align.LEFT : Paint.Align.RIGHT);
                x = left ? c.left + gap : c.right - gap;
                y = top ? pos - gap : pos + gap + textHeight;
            }
            canvas.drawText(label, x, y, mTextPaint);
        }
    }

    /** The axis line and labels, on the side(s) of the data area the axis belongs to. */
    private void drawAxis(Canvas canvas, AxisBase axis, RectF c) {
        boolean inside = false;
        int[] sides;
        if (axis == mXAxis) {
            XAxis.XAxisPosition position = mXAxis.getPosition();
            inside = position == XAxis.XAxisPosition.TOP_INSIDE || position == XAxis.XAxisPosition.BOTTOM_INSIDE;
            int low = isHorizontal() ? LEFT : BOTTOM;
            int high = isHorizontal() ? RIGHT : TOP;
            sides = position == XAxis.XAxisPosition.BOTH_SIDED ? new int[]{low, high}
                    : position == XAxis.XAxisPosition.BOTTOM || position == XAxis.XAxisPosition.BOTTOM_INSIDE
                    ? new int[]{low} : new int[]{high};
        } else if (axis == mAxisLeft) {
            sides = new int[]{isHorizontal() ? TOP : LEFT};
        } else {
            sides = new int[]{isHorizontal() ? BOTTOM : RIGHT};
        }
        float[] values = axis.getLabelValues();
        boolean dropTop = axis instanceof YAxis && !((YAxis) axis).isDrawTopYLabelEntryEnabled();
        float gap = dp(4f);
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setColor(axis.getTextColor());
        float textHeight = mTextPaint.getTextSize();
        for (int side : sides) {
            if (axis.isDrawAxisLineEnabled()) {
                mPaint.setStyle(Paint.Style.STROKE);
                // The axis line is always 1 dp wide here, whereas MPAndroidChart uses the axis's
                // line width setting.
                mPaint.setStrokeWidth(dp(1f));
                mPaint.setColor(axis.getAxisLineColor());
                float x = side == RIGHT ? c.right : c.left;
                float y = side == BOTTOM ? c.bottom : c.top;
                if (side == LEFT || side == RIGHT) {
                    canvas.drawLine(x, c.top, x, c.bottom, mPaint);
                } else {
                    canvas.drawLine(c.left, y, c.right, y, mPaint);
                }
            }
            if (!axis.isDrawLabelsEnabled()) {
                continue;
            }
            for (int i = 0; i < values.length - (dropTop ? 1 : 0); i++) {
                String text = axis.getValueFormatter().getFormattedValue(values[i], axis);
                float pos = pixelOf(values[i], axis, c);
                float x, y;
                if (side == LEFT || side == RIGHT) {
                    boolean alignRight = (side == LEFT) != inside;
                    mTextPaint.setTextAlign(alignRight ? Paint.Align.RIGHT : Paint.Align.LEFT);
                    x = side == LEFT ? (inside ? c.left + gap : c.left - gap) : (inside ? c.right - gap : c.right + gap);
                    y = pos + textHeight / 2f;
                } else {
                    mTextPaint.setTextAlign(Paint.Align.CENTER);
                    x = pos;
                    if (axis == mXAxis && mXAxis.isAvoidFirstLastClippingEnabled()) {
                        float half = mTextPaint.measureText(text) / 2f;
                        x = Math.max(half, Math.min(getWidth() - half, x));
                    }
                    y = side == BOTTOM ? (inside ? c.bottom - gap : c.bottom + gap + textHeight)
                            : (inside ? c.top + gap + textHeight : c.top - gap);
                }
                canvas.drawText(text, x, y, mTextPaint);
            }
        }
    }

    private void drawDescriptionAndLegend(Canvas canvas) {
        String text = mDescription.getText();
        if (mDescription.isEnabled() && text != null && !text.isEmpty()) {
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setColor(mDescription.getTextColor());
            canvas.drawText(text, getWidth() - dp(5f), getHeight() - dp(5f), mTextPaint);
        }
        if (!mLegend.isEnabled()) {
            return;
        }
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setTextSize(dp(mLegend.getTextSize()));
        mTextPaint.setColor(mLegend.getTextColor());
        mPaint.setStyle(Paint.Style.FILL);
        float x = dp(5f);
        float baseline = getHeight() - dp(5f);
        float box = dp(8f);
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            if (set.getLabel() == null) {
                continue;
            }
            mPaint.setColor(set.getColor());
            canvas.drawRect(x, baseline - box, x + box, baseline, mPaint);
            x += box + dp(3f);
            canvas.drawText(set.getLabel(), x, baseline, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + dp(8f);
        }
    }
}
