// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.BarChart (MPAndroidChart is
// jitpack-only, not served here): draws each bar entry as a bar from zero (a stacked entry as its
// parts, one on another), with optional shadow, values and the selected bar or part shaded.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/**
 * Bars are drawn straight onto the canvas, each part stacked from zero with positive parts going
 * up and negative parts going down. A tap finds its stack part by walking the parts in the same
 * order.
 */
public class BarChart extends BarLineChartBase<BarData> {
    private boolean drawBarShadow = false;
    private boolean drawValueAboveBar = true;
    private boolean highlightFullBar = false;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    /** Values go beyond the bar's end when set, else just inside it. */
    public void setDrawValueAboveBar(boolean enabled) {
        drawValueAboveBar = enabled;
    }

    /** When set, a tap selects a whole stacked bar (stack index -1) rather than one part. */
    public void setHighlightFullBarEnabled(boolean enabled) {
        highlightFullBar = enabled;
    }

    @Override
    protected float getXPadding() {
        return mData == null ? 0f : mData.getBarWidth() / 2f;
    }

    @Override
    protected int stackIndexAt(Entry e, float x, float y, YAxis.AxisDependency dependency) {
        float[] vals = ((BarEntry) e).getYVals();
        if (highlightFullBar || vals == null) {
            return -1;
        }
        float value = yValueAt(x, y, dependency);
        float pos = 0f, neg = 0f;
        for (int k = 0; k < vals.length; k++) {
            float from = vals[k] >= 0 ? pos : neg;
            float to = from + vals[k];
            if (value >= Math.min(from, to) && value <= Math.max(from, to)) {
                return k;
            }
            if (vals[k] >= 0) {
                pos = to;
            } else {
                neg = to;
            }
        }
        return value > 0 ? vals.length - 1 : 0;
    }

    @Override
    protected void drawData(Canvas canvas, RectF c) {
        float half = mData.getBarWidth() / 2f;
        // Values are hidden once the entry count reaches the max visible count. MPAndroidChart
        // scales that limit by the current zoom, but here the zoom never changes, so the count
        // alone decides.
        boolean valuesFit = mData.getEntryCount() < mMaxVisibleValueCount;
        List<IBarDataSet> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            IBarDataSet set = sets.get(i);
            YAxis.AxisDependency side = set.getAxisDependency();
            YAxis axis = getAxis(side);
            for (int j = 0; j < set.getEntryCount(); j++) {
                BarEntry e = set.getEntryForIndex(j);
                float x = e.getX();
                if (drawBarShadow) {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(Color.rgb(215, 215, 215));
                    canvas.drawRect(barRect(x, half, axis.mAxisMinimum, axis.mAxisMaximum, axis), mPaint);
                }
                float[] vals = e.isStacked() ? e.getYVals() : new float[]{e.getY()};
                float pos = 0f, neg = 0f;
                for (int k = 0; k < vals.length; k++) {
                    float from = vals[k] >= 0 ? pos : neg;
                    float to = from + vals[k];
                    if (vals[k] >= 0) {
                        pos = to;
                    } else {
                        neg = to;
                    }
                    RectF bar = barRect(x, half, from, to, axis);
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getColor(e.isStacked() ? k : j));
                    canvas.drawRect(bar, mPaint);
                    if (mHighlight != null && mHighlight.getDataSetIndex() == i && mHighlightedEntry == e
                            && (mHighlight.getStackIndex() < 0 || mHighlight.getStackIndex() == k)) {
                        mPaint.setColor(set.getHighLightColor());
                        mPaint.setAlpha(120);
                        canvas.drawRect(bar, mPaint);
                    }
                    if (set.isDrawValuesEnabled() && valuesFit && (e.isStacked() || k == 0)) {
                        drawValue(canvas, set, i, e, vals[k], bar, e.isStacked(), vals[k] < 0);
                    }
                }
            }
        }
    }

    private RectF barRect(float x, float half, float from, float to, YAxis axis) {
        from = Math.max(axis.mAxisMinimum, Math.min(axis.mAxisMaximum, from));
        to = Math.max(axis.mAxisMinimum, Math.min(axis.mAxisMaximum, to));
        float[] a = toPixels(x - half, from, axis.getAxisDependency());
        float[] b = toPixels(x + half, to, axis.getAxisDependency());
        return new RectF(Math.min(a[0], b[0]), Math.min(a[1], b[1]), Math.max(a[0], b[0]), Math.max(a[1], b[1]));
    }

    /** A part's value goes in its middle; a single bar's value beyond or just inside its end. */
    private void drawValue(Canvas canvas, IBarDataSet set, int setIndex, BarEntry e, float value, RectF bar,
                           boolean middle, boolean negative) {
        String text = valueText(set, setIndex, e, value);
        float textHeight = mTextPaint.getTextSize();
        float gap = dp(4f);
        float x = bar.centerX();
        float y = bar.centerY() + textHeight / 2f;
        if (!middle) {
            boolean outward = drawValueAboveBar;
            if (isHorizontal()) {
                float halfWidth = mTextPaint.measureText(text) / 2f;
                x = outward ? bar.right + gap + halfWidth : bar.right - gap - halfWidth;
                if (negative) {
                    x = outward ? bar.left - gap - halfWidth : bar.left + gap + halfWidth;
                }
            } else {
                y = outward ? bar.top - gap : bar.top + gap + textHeight;
                if (negative) {
                    y = outward ? bar.bottom + gap + textHeight : bar.bottom - gap;
                }
            }
        }
        canvas.drawText(text, x, y, mTextPaint);
    }
}
