// Stand-in for MPAndroidChart's com.github.mikephil.charting.charts.HorizontalBarChart (MPAndroidChart
// is jitpack-only, not served here): a BarChart turned on its side, x running up the chart from the
// bottom and values across it, the left axis along the top and the right axis along the bottom.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;

public class HorizontalBarChart extends BarChart {

    public HorizontalBarChart(Context context) {
        super(context);
    }

    public HorizontalBarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean isHorizontal() {
        return true;
    }
}
