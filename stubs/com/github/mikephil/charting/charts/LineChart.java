// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.LineChart (MPAndroidChart is
// jitpack-only, not served here): draws each line data set as a path through its entries (straight,
// stepped or curved by its mode), with optional fill below, circles, values and the selection's
// cross-hair.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

public class LineChart extends BarLineChartBase<LineData> {

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas, RectF c) {
        List<ILineDataSet> sets = mData.getDataSets();
        boolean valuesFit = mData.getEntryCount() < mMaxVisibleValueCount;
        for (int i = 0; i < sets.size(); i++) {
            ILineDataSet set = sets.get(i);
            int n = set.getEntryCount();
            if (n == 0) {
                continue;
            }
            YAxis.AxisDependency side = set.getAxisDependency();
            float[][] p = new float[n][];
            for (int j = 0; j < n; j++) {
                p[j] = toPixels(set.getEntryForIndex(j).getX(), set.getEntryForIndex(j).getY(), side);
            }
            Path line = new Path();
            line.moveTo(p[0][0], p[0][1]);
            for (int j = 1; j < n; j++) {
                float[] a = p[j - 1];
                float[] b = p[j];
                switch (set.getMode()) {
                    case STEPPED:
                        line.lineTo(b[0], a[1]);
                        line.lineTo(b[0], b[1]);
                        break;
                    case HORIZONTAL_BEZIER:
                        float mid = (a[0] + b[0]) / 2f;
                        line.cubicTo(mid, a[1], mid, b[1], b[0], b[1]);
                        break;
                    case CUBIC_BEZIER:
                        // Control points follow the slope between each point's neighbours.
                        float[] before = p[Math.max(j - 2, 0)];
                        float[] after = p[Math.min(j + 1, n - 1)];
                        // The 0.2 here is a fixed intensity. MPAndroidChart instead takes it from
                        // the data set's cubic intensity, which is 0.2 by default.
                        line.cubicTo(a[0] + (b[0] - before[0]) * 0.2f, a[1] + (b[1] - before[1]) * 0.2f,
                                b[0] - (after[0] - a[0]) * 0.2f, b[1] - (after[1] - a[1]) * 0.2f, b[0], b[1]);
                        break;
                    default:
                        line.lineTo(b[0], b[1]);
                }
            }
            if (set.isDrawFilledEnabled()) {
                // Filled down to zero, or to the axis end nearest zero when zero is off the axis.
                YAxis axis = getAxis(side);
                float base = Math.max(axis.mAxisMinimum, Math.min(axis.mAxisMaximum, 0f));
                float baseY = toPixels(0f, base, side)[1];
                Path fill = new Path(line);
                fill.lineTo(p[n - 1][0], baseY);
                fill.lineTo(p[0][0], baseY);
                fill.close();
                Drawable drawable = set.getFillDrawable();
                if (drawable != null) {
                    int saveId = canvas.save();
                    canvas.clipPath(fill);
                    drawable.setBounds((int) c.left, (int) c.top, (int) c.right, (int) c.bottom);
                    drawable.draw(canvas);
                    canvas.restoreToCount(saveId);
                } else {
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getFillColor());
                    // Alpha is fixed at 85 in this stub, while MPAndroidChart uses the data set's
                    // fill alpha, 85 by default.
                    mPaint.setAlpha(85);
                    canvas.drawPath(fill, mPaint);
                }
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(dp(set.getLineWidth()));
            mPaint.setColor(set.getColor());
            canvas.drawPath(line, mPaint);
            if (set.isDrawCirclesEnabled()) {
                // Circles are drawn solid in this stub, without the hole MPAndroidChart draws in
                // them by default.
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getCircleColor());
                for (float[] point : p) {
                    canvas.drawCircle(point[0], point[1], dp(set.getCircleRadius()), mPaint);
                }
            }
            if (mHighlight != null && mHighlight.getDataSetIndex() == i && mHighlightedEntry != null
                    && set.isDrawHighlightIndicatorsEnabled()) {
                float[] h = toPixels(mHighlightedEntry.getX(), mHighlightedEntry.getY(), side);
                mPaint.setStyle(Paint.Style.STROKE);
                // The width is fixed at 0.5 dp here, whereas MPAndroidChart uses the data set's
                // highlight line width, 0.5 dp by default.
                mPaint.setStrokeWidth(dp(0.5f));
                mPaint.setColor(set.getHighLightColor());
                canvas.drawLine(h[0], c.top, h[0], c.bottom, mPaint);
                canvas.drawLine(c.left, h[1], c.right, h[1], mPaint);
            }
            if (set.isDrawValuesEnabled() && valuesFit) {
                for (int j = 0; j < n; j++) {
                    Entry e = set.getEntryForIndex(j);
                    canvas.drawText(valueText(set, i, e, e.getY()), p[j][0], p[j][1] - dp(5f), mTextPaint);
                }
            }
        }
    }
}
